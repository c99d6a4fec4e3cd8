/*
 * Describes a news event as read from JSON by Moshi: its text, marketing contact, street location
 * and optional time span.
 */
package com.gw.som.msp.models.json.news

import com.gw.som.msp.models.json.CoordinateJson
import com.squareup.moshi.Json
import java.util.Date

/**
 * The JSON key stateAbbr fills state.
 */
data class EventJson(
    val id: String,
    val title: String,
    val html: String?,
    val marketingName: String?,
    val marketingPhone: String?,
    val marketingEmail: String?,
    val address: String,
    val city: String,
    @Json(name = "stateAbbr") val state: String,
    val postalCode: String,
    val startAt: Date?,
    val endAt: Date?,
    val coordinate: CoordinateJson
)
