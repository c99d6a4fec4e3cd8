package com.gw.som.msp.models.json.sor.post

import android.location.Address

data class OWAddressSearch(
    val address: String,
    val city: String?,
    val state: String?,
    val zip: String?,
    val range: Int
) {
    /**
     * Null street parts are left out; a missing city, state or postal code is sent as absent.
     */
    constructor(address: Address, range: Int) : this(
        listOfNotNull(address.subThoroughfare, address.thoroughfare).joinToString(" "),
        address.locality,
        address.adminArea,
        address.postalCode,
        range
    )
}
