/*
 * Which feature an upload belongs to; selects its server endpoint.
 */
package com.gw.som.msp.models.upload

enum class UploadType {
    SUBMIT_A_TIP,
    THANK_A_TROOPER
}
