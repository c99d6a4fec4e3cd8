/*
 * Holds one offense record and builds display text from its nullable charge fields.
 */
package com.gw.som.msp.models.json.sor

data class OWOffense(
    val id: String,
    val chargeIdentificationID: String?,
    val chargeDescription: String?,
    val chargeCount: String?,
    val comments: String?
) {
    /**
     * Null parts are skipped, and comments get a blank-line "Notes:" prefix before all parts are
     * joined with spaces.
     */
    val fullOffense: String
        get() = listOf(
            chargeIdentificationID,
            chargeDescription,
            comments?.let { "\n\nNotes: $it" }
        ).filterNotNull().joinToString(" ")

    val shortOffense: String
        get() = listOfNotNull(chargeIdentificationID, chargeDescription)
            .joinToString(" ")
}
