package com.gw.som.msp.models.json.sor.post

import android.location.Address

data class OWAddressSearch(
    val address: String,
    val city: String,
    val state: String,
    val zip: String?,
    val range: Int
) {
    /**
     * Null street parts render as the text "null"; a missing postal code gets a fixed zip.
     */
    constructor(address: Address, range: Int) : this(
        "${address.subThoroughfare} ${address.thoroughfare}",
        address.locality,
        address.adminArea,
        address.postalCode ?: "48906",
        range
    )
}
