/*
 * Holds one news release as immutable values with value-based equality.
 */
package com.gw.som.msp.models.json.news

/**
 * Only id and title are required; every other field may be null.
 */
data class NewsReleaseJson (
    val id: String,
    val title: String,
    val subtitle: String?,
    val html: String?,
    val marketingName: String?,
    val marketingPhone: String?,
    val marketingEmail: String?
)
