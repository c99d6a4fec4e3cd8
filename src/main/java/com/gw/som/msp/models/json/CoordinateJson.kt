package com.gw.som.msp.models.json

/**
 * Latitude and longitude are sent and stored as text.
 */
data class CoordinateJson(
    val latitude: String,
    val longitude: String
)
