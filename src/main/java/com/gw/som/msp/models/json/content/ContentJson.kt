/*
 * Immutable content record: an HTML body, timestamps, a required image, an optional title and
 * icon, and link records.
 */
package com.gw.som.msp.models.json.content

import com.gw.som.msp.models.json.ImageJson
import java.util.Date

data class ContentJson(
    val id: String,
    val identifier: String,
    val title: String?,
    val html: String,
    val createdAt: Date,
    val updatedAt: Date,
    val image: ImageJson,
    val icon: ImageJson?,
    val links: List<ContentLinkJson>,
)
