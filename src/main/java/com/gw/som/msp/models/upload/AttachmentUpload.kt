/*
 * Holds one pending media upload: its source Uri and routing, plus the progress, server id and
 * local Uris that are updated as it runs.
 */
package com.gw.som.msp.models.upload

import android.net.Uri
import java.util.UUID

data class AttachmentUpload(
        val originalUri: Uri,
        val attachmentType: AttachmentType,
        val uploadType: UploadType
) {
    /**
     * Random per instance and excluded from data-class equality, which compares only the
     * constructor values.
     */
    val localId: UUID
    var progress: Int = 0
    var complete: Boolean = false
    var id: String? = null
    var thumbnailUri: Uri? = null
    var localUri: Uri? = null

    val formName: String
        get() = attachmentType.value

    val uploadUrl: String
        get() = when (attachmentType) {
            AttachmentType.IMAGE -> when (uploadType) {
                UploadType.SUBMIT_A_TIP -> "api/v1/Tips/Image/Upload"
                UploadType.THANK_A_TROOPER -> "api/v1/ThanksAttachments/Upload/Image"
            }
            AttachmentType.VIDEO -> when (uploadType) {
                UploadType.SUBMIT_A_TIP -> "api/v1/Tips/Video/Upload"
                UploadType.THANK_A_TROOPER -> "api/v1/ThanksAttachments/Upload/Video"
            }
        }

    init {
        this.localId = UUID.randomUUID()
    }
}
