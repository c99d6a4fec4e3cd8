/*
 * Media kinds an attachment can have, with a lookup by string value.
 */
package com.gw.som.msp.models.upload


enum class AttachmentType(val value: String) {
    IMAGE("Image"),
    VIDEO("Video");

    companion object {

        @JvmStatic
        fun from(value: String) = AttachmentType.values().firstOrNull { it.value == value }
    }
}
