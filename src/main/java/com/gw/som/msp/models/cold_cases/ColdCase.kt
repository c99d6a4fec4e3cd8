/*
 * Maps a cold case between its JSON model and a Room table row, and derives display values from
 * the stored fields. The secondary constructor copies the JSON fields one for one, flattens the
 * optional coordinate into latitude and longitude strings, and stamps detailUpdatedAt with the
 * conversion time. The getters recompute on every read, and none change state. They format dates
 * in the device's default locale and time zone, build a map directions URI from the address parts,
 * and wrap the HTML body in a styled page.
 */
package com.gw.som.msp.models.cold_cases

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import android.net.Uri
import com.gw.som.msp.models.json.cold_cases.ColdCaseJson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The index on sortBy lets queries that filter or order on that column use it instead of scanning
 * the table.
 */
@Entity(tableName = "cold_case", indices = [Index(value = ["sortBy"])])
data class ColdCase (
    @PrimaryKey @ColumnInfo val id: String,
    @ColumnInfo val title: String,
    @ColumnInfo val html: String?,
    @ColumnInfo val headerImageId: String?,
    @ColumnInfo val headerImageUrl: String?,
    @ColumnInfo val createdAt: Date,
    @ColumnInfo val updatedAt: Date,
    @ColumnInfo val published: Boolean,
    @ColumnInfo val publishAt: Date?,
    @ColumnInfo val sortBy: Date?,
    @ColumnInfo val address: String?,
    @ColumnInfo val city: String?,
    @ColumnInfo val state: String?,
    @ColumnInfo val postalCode: String?,
    @ColumnInfo val latitude: String?,
    @ColumnInfo val longitude: String?,
    @ColumnInfo var detailUpdatedAt: Date
) {
    @Ignore
    constructor(json: ColdCaseJson): this(
        id = json.id,
        title = json.title,
        html = json.html,
        headerImageId = json.headerImageId,
        headerImageUrl = json.headerImageUrl,
        createdAt = json.createdAt,
        updatedAt = json.updatedAt,
        published = json.published,
        publishAt = json.publishAt,
        sortBy = json.sortBy,
        address = json.address,
        city = json.city,
        state = json.state,
        postalCode = json.postalCode,
        latitude = json.coordinate?.latitude,
        longitude = json.coordinate?.longitude,
        detailUpdatedAt = Date()
    )

    /**
     * Formats with the pattern "MMM d, yyyy" and then uppercases the whole string, so both the
     * prefix and the month abbreviation come out in capitals, with the casing rules of the default
     * locale.
     */
    val publishAtDisplay: String
        get() {
            return if (publishAt != null) {
                val sdf = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                sdf.timeZone = TimeZone.getDefault()
                "Posted: ${sdf.format(publishAt)}".toUpperCase()

            } else {
                ""
            }
        }

    val publishAtString: String
        get() {
            return if (publishAt != null) {
                val sdf = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                sdf.timeZone = TimeZone.getDefault()
                sdf.format(publishAt)
            } else {
                ""
            }
        }

    /**
     * This uses the same pattern as publishAtString, but on sortBy, and gives an empty string
     * rather than null when sortBy is unset.
     */
    val sortByString: String
        get() {
            return if (sortBy != null) {
                val sdf = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                sdf.timeZone = TimeZone.getDefault()
                sdf.format(sortBy)
            } else {
                ""
            }
        }

    // True for three days after sortBy when it differs from publishAt.
    val updated: Boolean
        get() {
            val pa = publishAt
            val sb = sortBy
            // Date equality compares milliseconds, so the dates must match exactly for the case to
            // count as not updated. The local copies let the smart cast to non-null work.
            if (pa != null && sb != null && pa != sb) {
                val calEndDate = Calendar.getInstance()
                calEndDate.time = sb
                // Calendar.add carries across month and year ends, so a sortBy two days before a
                // new year ends its window one day into the new year.
                calEndDate.add(Calendar.DAY_OF_YEAR, 3)
                val currentDate = Date()

                // Both bounds are strict, so the result is false at the exact instant of sortBy
                // and at exactly three days after it.
                return currentDate > sb && currentDate < calEndDate.time
            }

            return false
        }

    val fullAddress: String?
        get() {
            // Null parts are dropped and the rest are joined by single spaces, so address "1 Elm
            // St", city "Springfield", state "IL" and no postal code give "1 Elm St Springfield
            // IL". If all four are null, the result is null, as for no address.
            return arrayOf(address, city, state, postalCode)
                .filterNotNull()
                .joinToString(separator = " ")
                .takeIf { it.isNotEmpty() }
        }

    val addressUri: Uri
        get() {
            // appendQueryParameter percent-encodes the address, so spaces and other characters in
            // the parts stay inside the destination value.
            fullAddress?.let {address ->
                return Uri.parse("https://www.google.com/maps/dir/?api=1").buildUpon()
                    .appendQueryParameter("destination", address)
                    .build()
            }
            // This gives Uri.EMPTY rather than null when no address part is set, so callers must
            // compare against Uri.EMPTY.
            return Uri.EMPTY
        }

    val fullHtml: String?
        get() {
            // The stored HTML goes into the body as it is, without escaping, so its markup renders
            // under the page's styles.
            html?.let {html ->
                return """
            <html>
                <head>
                    <style type="text/css">
                        body { font-family: sans-serif; }
                        body { margin: 0; padding: 0; }
                        p {
                            margin-top: 5px;
                            margin-bottom: 5px;
                        }
                        br {
                            content: "";
                            display: block;
                            margin-bottom: 30px;
                        }
                        h1, h2 {
                            color: #003594;
                        }
                    </style>
                    <meta name="viewport" content="initial-scale=1.0" />
                </head>
                <body>
                    $html
                </body>
            </html>
            """
            }
            return null
        }
}
