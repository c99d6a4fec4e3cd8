/*
 * Holds one physical feature and formats it as one display string.
 */
package com.gw.som.msp.models.json.sor

data class OWPhysicalFeature(
    val id: String,
    val location: String?,
    val category: String?,
    val description: String?
) {
    /**
     * Category "scar", location "arm" and description "healed" give "scar on arm - healed".
     */
    val fullFeature: String
        get() = listOfNotNull(
            listOfNotNull(category, location).joinToString(" on "),
            description
        ).joinToString(" - ")
}
