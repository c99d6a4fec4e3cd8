/*
 * Describes a news investigation read from JSON by Moshi, in which all fields but id and title may
 * be null.
 */
package com.gw.som.msp.models.json.news

import com.gw.som.msp.models.json.CoordinateJson
import com.squareup.moshi.Json

/**
 * Here too, state is filled from the JSON key stateAbbr.
 */
data class InvestigationJson(
    val id: String,
    val title: String,
    val html: String?,
    val address: String?,
    val city: String?,
    @Json(name = "stateAbbr") val state: String?,
    val postalCode: String?,
    val coordinate: CoordinateJson?,
    val detectivePhoneNumber: String?
)
