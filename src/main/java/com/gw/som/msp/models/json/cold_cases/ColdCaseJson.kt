/*
 * Holds one cold case as read from JSON through Moshi, with its text and HTML body, header image,
 * publishing dates, location and coordinate, and optional gallery images and attachments.
 */
package com.gw.som.msp.models.json.cold_cases

import com.gw.som.msp.models.json.AttachmentJson
import com.gw.som.msp.models.json.CoordinateJson
import com.gw.som.msp.models.json.ImageJson
import com.squareup.moshi.Json
import java.util.Date

/**
 * The JSON key stateAbbr fills state; only id, title, both timestamps and published are
 * non-nullable.
 */
data class ColdCaseJson(
    val id: String,

    val title: String,

    val html: String?,

    val headerImageId: String?,

    val headerImageUrl: String?,

    val createdAt: Date,

    val updatedAt: Date,

    val published: Boolean,

    val publishAt: Date?,

    val sortBy: Date?,

    val address: String?,

    val city: String?,

    @Json(name = "stateAbbr")
    val state: String?,

    val postalCode: String?,

    val coordinate: CoordinateJson?,

    val galleryImages: List<ImageJson>?,

    val attachments: List<AttachmentJson>?
)
