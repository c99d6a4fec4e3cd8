/*
 * Holds a first and last name; name is always "-".
 */
package com.gw.som.msp.models.json.sor.post

data class OWNameSearch(
    val firstName: String,
    val lastName: String
) {
    val name = "-"
}
