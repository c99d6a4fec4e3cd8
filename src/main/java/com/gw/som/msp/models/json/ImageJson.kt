package com.gw.som.msp.models.json

/**
 * An image as the API sends it; url is absolute.
 */
data class ImageJson(
    val id: String,
    val url: String,
    val displayName: String,
    val extension: String?,
    val mimeType: String?,
    val caption: String?
)
