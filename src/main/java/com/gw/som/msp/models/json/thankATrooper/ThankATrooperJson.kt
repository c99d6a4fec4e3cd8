/*
 * Collects a message, contact details, address parts and attachment ids into one data object,
 * built either field by field or from a form view model and an upload view model.
 */
package com.gw.som.msp.models.json.thankATrooper

import com.gw.som.msp.models.view.ThankATrooperViewModel
import com.gw.som.msp.models.view.UploadAttachmentViewModel

data class ThankATrooperJson(
    val message: String?,
    val firstName: String?,
    val lastName: String?,
    var phoneNumber: String?,
    val email: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val county: String?,
    val postalCode: String?,
    val attachmentIds: List<String> = emptyList()
) {
    /**
     * Text fields that are null, empty or whitespace-only become null, so a phone of "  " gives
     * null; addressDisplay is passed as given, and city, state, county and postal code are all
     * null whenever the address holder or its inner value is null.
     */
    constructor(
        thankViewModel: ThankATrooperViewModel,
        uploadAttachmentViewModel: UploadAttachmentViewModel
    ) : this(
        message = thankViewModel.message.get().takeUnless { it.isNullOrBlank() },
        firstName = thankViewModel.firstName.get().takeUnless { it.isNullOrBlank() },
        lastName = thankViewModel.lastName.get().takeUnless { it.isNullOrBlank() },
        phoneNumber = thankViewModel.phone.get().takeUnless { it.isNullOrBlank() },
        email = thankViewModel.email.get().takeUnless { it.isNullOrBlank() },
        address = thankViewModel.addressDisplay,
        city = thankViewModel.address.value?.get()?.locality,
        state = thankViewModel.address.value?.get()?.adminArea,
        county = thankViewModel.address.value?.get()?.subAdminArea,
        postalCode = thankViewModel.address.value?.get()?.postalCode,
        attachmentIds = uploadAttachmentViewModel.attachmentIds
    )
}
