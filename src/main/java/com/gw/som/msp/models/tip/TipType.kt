/*
 * Tip categories, each carrying the string used to look it up and display it.
 */
package com.gw.som.msp.models.tip


enum class TipType(val value: String) {
    DEFAULT(""),
    MOST_WANTED("Most Wanted"),
    COLD_CASE("Cold Case"),
    INVESTIGATION("Investigation"),
    MISSING_PERSON("Missing Person");

    val display: String
        get() = when (this) {
          // Missing-person tips display as "Investigation" but keep their own value.
          MISSING_PERSON -> INVESTIGATION.value
          else -> value
        }

    companion object {

        @JvmStatic
        fun from(value: String) = TipType.values().firstOrNull { it.value == value }
    }
}
