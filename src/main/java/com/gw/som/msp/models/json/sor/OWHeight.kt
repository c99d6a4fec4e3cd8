/*
 * Formats a height as feet plus optional inches, for example 5' 11".
 */
package com.gw.som.msp.models.json.sor

data class OWHeight(val feet: String, val inches: String?) {
    val fullHeight: String get() {
        return if (inches != null) "$feet' $inches\"" else "$feet'"
    }
}
