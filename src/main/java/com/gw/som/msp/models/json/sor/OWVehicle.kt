/*
 * Holds one vehicle and formats it as a single display line.
 */
package com.gw.som.msp.models.json.sor

data class OWVehicle(
    val id: String,
    val plateIdentification: String?,
    val jurisdictionCode: String?,
    val make: String?,
    val model: String?,
    val modelYear: String?,
    val color: String?
) {
    val fullVehicle: String
        get() {
            // A "none reported" model, in any letter case, is returned alone and unchanged.
            if (model?.equals("none reported", ignoreCase = true) == true)
                return model

            // If every field is null or blank, the fallback "None Reported" is returned.
            return listOfNotNull(modelYear, color, make, model, jurisdictionCode, plateIdentification)
                .joinToString(" ")
                .trim()
                .ifBlank { "None Reported" }
        }
}
