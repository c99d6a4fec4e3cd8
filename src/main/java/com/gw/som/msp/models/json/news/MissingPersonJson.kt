/*
 * Holds one missing-person record as immutable values; being a data class, it gets value-based
 * equals, hashCode, toString and copy.
 */
package com.gw.som.msp.models.json.news

/**
 * Only the six trailing fields, identifyingMarks through detectivePhoneNumber, may be null, and
 * age, height and weight are kept as text.
 */
data class MissingPersonJson (
    val id: String,
    val title: String,

    val name: String,
    val age: String,
    val gender: String,
    val located: Boolean,

    val lastSeen: String,
    val height: String,
    val weight: String,
    val hairColor: String,
    val eyeColor: String,
    val race: String,
    val clothing: String,
    val identifyingMarks: String?,
    val vehicle: String?,
    val additionalInformation: String?,
    val investigatingAgency: String?,
    val updates: String?,
    val detectivePhoneNumber: String?
)
