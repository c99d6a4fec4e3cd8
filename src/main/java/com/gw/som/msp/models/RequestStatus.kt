/*
 * Lists the states a request can be in, each paired with a readable label in value.
 */
package com.gw.som.msp.models

enum class RequestStatus(val value: String) {

    INACTIVE("Inactive"),
    FETCHING("Fetching"),
    COMPLETE("Complete"),
    FAILED("Failed")
}
