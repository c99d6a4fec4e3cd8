package com.gw.som.msp.models.json

/**
 * A downloadable file as the API sends it. extension carries its dot, e.g. ".pdf".
 */
data class AttachmentJson(
    val id: String,
    val url: String,
    val displayName: String,
    val extension: String,
    val mimeType: String,
    val caption: String?
)
