package com.gw.som.msp.models.upload

import kotlin.jvm.JvmStatic

enum class AttachmentType(val value: String) {
    IMAGE("Image"),
    VIDEO("Video");

    companion object {

        @JvmStatic
        fun from(value: String) = AttachmentType.values().firstOrNull { it.value == value }
    }
}
