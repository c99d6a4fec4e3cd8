/*
 * Holds one address with coordinates and builds display text by joining the non-null parts with
 * spaces into a street line and a city line, then combining the two.
 */
package com.gw.som.msp.models.json.sor

data class OWAddress(val id: String, val primary: Boolean, val addressClass: String, val street: String?, val buildingText: String?, val city: String?, val state: String?, val postalCode: String?, val latitude: Double, val longitude: Double) {
    val lineOne: String
        get() {
            return listOfNotNull(street, buildingText).joinToString(" ")
        }
    val lineTwo: String
        get() {
            return listOfNotNull(city, state, postalCode).joinToString(" ")
        }
    val fullOneLine: String
        get() {
            // Both lines are non-null strings, so neither is dropped here; if every part is null,
            // this yields a single space.
            return listOfNotNull(lineOne, lineTwo).joinToString(" ")
        }
    val fullTwoLine: String
        get() {
            return listOfNotNull(lineOne, lineTwo).joinToString("\n")
        }
}
