/*
 * Builds the body of a tip submission from the tip form, the uploaded attachments and optional tip
 * info. A secondary constructor reads the form's observable fields, copies the attachment ids, and
 * takes the related item type and id from the tip info, leaving both null when there is none.
 */
package com.gw.som.msp.models.json.tip

import com.gw.som.msp.models.tip.TipInfo
import com.gw.som.msp.models.view.SubmitTipViewModel
import com.gw.som.msp.models.view.UploadAttachmentViewModel

/**
 * Only phoneNumber is var. Details, names and phone pass through takeIf, so "  " becomes null. The
 * six address parts are copied unchecked, with adminArea as state and subAdminArea as county, and
 * all are null when no address is held.
 */
data class SubmitTipJson(
        val details: String?,
        val firstName: String?,
        val lastName: String?,
        var phoneNumber: String?,
        val streetNumber: String?,
        val streetName: String?,
        val city: String?,
        val state: String?,
        val county: String?,
        val zipCode: String?,
        val attachmentIds: List<String> = emptyList(),
        val relatedItemType: String?,
        val relatedItemId: String?
) {
    // Blank text fields are sent as null
    constructor(submitTipViewModel: SubmitTipViewModel, uploadAttachmentViewModel: UploadAttachmentViewModel, tipInfo: TipInfo?) : this(
            submitTipViewModel.details.get()?.takeIf { it.isNotBlank() },
            submitTipViewModel.firstName.get()?.takeIf { it.isNotBlank() },
            submitTipViewModel.lastName.get()?.takeIf { it.isNotBlank() },
            submitTipViewModel.phoneNumber.get()?.takeIf { it.isNotBlank() },
            submitTipViewModel.address.value?.get()?.subThoroughfare,
            submitTipViewModel.address.value?.get()?.thoroughfare,
            submitTipViewModel.address.value?.get()?.locality,
            submitTipViewModel.address.value?.get()?.adminArea,
            submitTipViewModel.address.value?.get()?.subAdminArea,
            submitTipViewModel.address.value?.get()?.postalCode,
            uploadAttachmentViewModel.attachmentIds,
            tipInfo?.tipType?.value,
            tipInfo?.relatedItemId
    )
}
