/*
 * Serializable record describing a tip's type, related item and optional image.
 */
package com.gw.som.msp.models.tip

import java.io.Serializable

data class TipInfo(
        val tipType: TipType,
        val relatedItemId: String,
        val itemDescription: String,
        val imageUrl: String?
) : Serializable {
    /**
     * False only for COLD_CASE and INVESTIGATION tips.
     */
    val showImage: Boolean
        get() = tipType != TipType.COLD_CASE && tipType != TipType.INVESTIGATION
}
