/*
 * Represents one investigation as a database row tied by id to an Article, which cascades its
 * delete. The row is built from InvestigationJson, and every field except id and title is
 * nullable. The computed members turn those fields into an address line, an HTML label for the
 * detective phone number and a dial Uri.
 */
package com.gw.som.msp.models.news

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import android.net.Uri

import com.gw.som.msp.models.json.news.InvestigationJson

@Entity(
    tableName = "investigation", foreignKeys = [
        ForeignKey(entity = Article::class, parentColumns = ["id"], childColumns = ["id"], onDelete = ForeignKey.CASCADE)
    ]
)
data class Investigation(
    @PrimaryKey
    @ColumnInfo
    val id: String,
    @ColumnInfo
    val title: String,
    @ColumnInfo
    val html: String?,
    @ColumnInfo
    val address: String?,
    @ColumnInfo
    val city: String?,
    @ColumnInfo
    val state: String?,
    @ColumnInfo
    val postalCode: String?,
    @ColumnInfo
    val latitude: String?,
    @ColumnInfo
    val longitude: String?,
    @ColumnInfo
    val detectivePhoneNumber: String?
) {
    /**
     * A missing coordinate leaves both latitude and longitude null.
     */
    @Ignore
    constructor(json: InvestigationJson) : this(
        id = json.id,
        title = json.title,
        html = json.html,
        address = json.address,
        city = json.city,
        state = json.state,
        postalCode = json.postalCode,
        latitude = json.coordinate?.latitude,
        longitude = json.coordinate?.longitude,
        detectivePhoneNumber = json.detectivePhoneNumber
    )

    /**
     * Null parts are dropped before joining, so a missing city or state leaves no extra space.
     */
    val fullAddress: String? get() {
        val full = listOfNotNull(address, city, state, postalCode).joinToString(separator = " ")
        // A blank address or one that is only "MI" counts as no address
        return if (full.isNotBlank() && full != "MI") full else null
    }
    /**
     * Null when there is no number. Otherwise the label and the number are wrapped in font tags
     * with fixed colors, for HTML rendering.
     */
    fun getDetectivePhoneNumberHtmlDisplay(): String? {
        return detectivePhoneNumber?.let {
            "<font color='black'>Post/Detective Phone Number:</font> <font color='#003594'>${it}</font>"
        }
    }
    /**
     * A null or blank number gives Uri.EMPTY. Otherwise every character except digits and spaces
     * is removed, so "(555) 123-4567" becomes "tel:555 1234567".
     */
    val detectivePhoneUri: Uri get() = when {
        detectivePhoneNumber == null || detectivePhoneNumber.isBlank() -> Uri.EMPTY
        else -> Uri.parse("tel:${detectivePhoneNumber.replace("[^0-9 ]".toRegex(), "")}")
    }
}
