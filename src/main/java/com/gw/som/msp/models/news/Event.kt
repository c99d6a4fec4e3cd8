/*
 * Represents one event as a database row that shares its id with an Article and is built from the
 * parsed EventJson through the secondary constructor. The computed properties turn the stored
 * dates and address fields into display strings. They format each time in the device's default
 * locale and time zone.
 */
package com.gw.som.msp.models.news

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

import com.gw.som.msp.models.json.news.EventJson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The foreign key requires an Article with the same id to exist, and deleting that Article deletes
 * this row too.
 */
@Entity(
    tableName = "event", foreignKeys = [
        ForeignKey(entity = Article::class, parentColumns = ["id"], childColumns = ["id"], onDelete = ForeignKey.CASCADE)
    ]
)
data class Event(
    @PrimaryKey
    @ColumnInfo
    val id: String,
    @ColumnInfo
    val title: String,
    @ColumnInfo
    val html: String?,
    @ColumnInfo
    val marketingName: String?,
    @ColumnInfo
    val marketingPhone: String?,
    @ColumnInfo
    val marketingEmail: String?,
    @ColumnInfo
    val address: String,
    @ColumnInfo
    val city: String,
    @ColumnInfo
    val state: String,
    @ColumnInfo
    val postalCode: String,
    @ColumnInfo
    val startAt: Date?,
    @ColumnInfo
    val endAt: Date?,
    @ColumnInfo
    val latitude: String,
    @ColumnInfo
    val longitude: String
) {
    /**
     * Room ignores this constructor and uses the primary one. The coordinate is read without a
     * null check, so the event JSON has to carry one.
     */
    @Ignore
    constructor(json: EventJson) : this(
        id = json.id,
        title = json.title,
        html = json.html,
        marketingName = json.marketingName,
        marketingPhone = json.marketingPhone,
        marketingEmail = json.marketingEmail,
        address = json.address,
        city = json.city,
        state = json.state,
        postalCode = json.postalCode,
        startAt = json.startAt,
        endAt = json.endAt,
        latitude = json.coordinate.latitude,
        longitude = json.coordinate.longitude
    )

    /**
     * This property gives null when there is no start date.
     */
    val dateDisplay: String? get()
    {
        startAt?.let {
            val sdf = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
            sdf.timeZone = TimeZone.getDefault()

            val startAtString = sdf.format(it)

            // When both ends format to the same day, only that date is shown. A range such as
            // "start - end" appears only when the days differ.
            endAt?.let {
                val endAtString = sdf.format(it)
                return (if (startAtString != endAtString) {
                    "${startAtString} - ${endAtString}"
                }
                else startAtString)
            }

            return startAtString
        }

        return null
    }

    /**
     * The time-level pattern has no year. Start and end collapse to one string only when they fall
     * in the same minute; otherwise a two-line "Start:/End:" text is built.
     */
    val startEndDisplay: String? get() {
        startAt?.let {
            val sdf = SimpleDateFormat("MMM d, h:mm a", Locale.getDefault())
            sdf.timeZone = TimeZone.getDefault()

            val startAtString = sdf.format(it)

            endAt?.let {
                val endAtString = sdf.format(it)
                return (if (startAtString != endAtString) {
                    "Start: ${startAtString}\nEnd: ${endAtString}"
                }
                    else startAtString)
            }

            return startAtString
        }

        return null
    }

    /**
     * The address, city, state and postal code are joined in that order with single spaces.
     */
    val fullAddress: String? get()
        = listOfNotNull(address, city, state, postalCode).joinToString(separator = " ").takeIf { it.isNotEmpty() }
}
