/*
 * Room entity for one missing-person record, with a JSON-copying constructor and two computed
 * values used to display and dial the detective's phone number. Its primary key `id` is also a
 * foreign key to `Article.id` with cascade delete, so deleting an `Article` removes its matching
 * row here. The `MissingPersonJson` constructor copies every field across by position.
 */
package com.gw.som.msp.models.news

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import android.net.Uri

import com.gw.som.msp.models.json.news.MissingPersonJson

/**
 * The foreign key reuses the primary key column, so each row belongs to the `Article` with the
 * same id, and there is at most one row per `Article`.
 */
@Entity(tableName = "missing_person",
        foreignKeys = [ForeignKey(entity = Article::class,
                parentColumns = ["id"],
                childColumns = ["id"],
                onDelete = ForeignKey.CASCADE)])
data class MissingPerson(
        @PrimaryKey
        @ColumnInfo
        val id: String,

        @ColumnInfo
        val title: String,

        @ColumnInfo
        val name: String,

        @ColumnInfo
        val age: String,

        @ColumnInfo
        val gender: String,

        @ColumnInfo
        val located: Boolean,

        @ColumnInfo
        val lastSeen: String,

        @ColumnInfo
        val height: String,

        @ColumnInfo
        val weight: String,

        @ColumnInfo
        val hairColor: String,

        @ColumnInfo
        val eyeColor: String,

        @ColumnInfo
        val race: String,

        @ColumnInfo
        val clothing: String,

        @ColumnInfo
        val identifyingMarks: String?,

        @ColumnInfo
        val vehicle: String?,

        @ColumnInfo
        val additionalInformation: String?,

        @ColumnInfo
        val investigatingAgency: String?,

        @ColumnInfo
        val updates: String?,

        @ColumnInfo
        val detectivePhoneNumber: String?
) {

    @Ignore
    constructor(json: MissingPersonJson) : this(
            json.id,
            json.title,
            json.name,
            json.age,
            json.gender,
            json.located,
            json.lastSeen,
            json.height,
            json.weight,
            json.hairColor,
            json.eyeColor,
            json.race,
            json.clothing,
            json.identifyingMarks,
            json.vehicle,
            json.additionalInformation,
            json.investigatingAgency,
            json.updates,
            json.detectivePhoneNumber
    )

    /**
     * Puts the label in black and the number in a blue font; it returns null when there is no
     * number, letting callers skip the line.
     */
    fun getDetectivePhoneNumberHtmlDisplay(): String? {
        return if (detectivePhoneNumber != null) {
            "<font color='black'>Post/Detective Phone Number:</font> <font color='#003594'>" +
                    "${this.detectivePhoneNumber}</font>"
        } else {
            null
        }
    }

    val detectivePhoneUri: Uri get() {
        // The safe call yields null for a null number, and `null == false` is false, so only a
        // non-null, non-blank number reaches the `tel:` branch.
        return if (detectivePhoneNumber?.isBlank() == false) {
            // Only digits and spaces are kept for the dial URI
            // For example, "(517) 555-0100" becomes "tel:517 5550100".
            Uri.parse("tel:${detectivePhoneNumber.replace("[^0-9 ]".toRegex(), "")}")
        } else {
            // Null or blank numbers, such as "   ", give `Uri.EMPTY` instead of a `tel:` URI with
            // nothing to dial.
            Uri.EMPTY
        }
    }
}
