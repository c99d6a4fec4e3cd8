/*
 * Immutable link entry held in ContentJson's links list, with its own timestamps.
 */
package com.gw.som.msp.models.json.content

import java.util.Date

data class ContentLinkJson(
    val id: String,
    val title: String,
    val link: String,
    val createdAt: Date,
    val updatedAt: Date,
)
