/*
 * Room entity for the article table. Room builds it from stored columns, and the secondary
 * constructor builds it from an ArticleJson. Three computed properties turn publishAt or sortBy
 * into local-time text and return an empty string when that date is null.
 */
package com.gw.som.msp.models.news

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import com.gw.som.msp.models.json.news.ArticleJson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Entity(tableName = "article",
        indices = [Index(value = ["sortBy"])])
data class Article(
        @PrimaryKey @ColumnInfo val id: String,
        @ColumnInfo val createdAt: Date,
        @ColumnInfo val updatedAt: Date,
        @ColumnInfo val title: String,
        @ColumnInfo val published: Boolean,
        @ColumnInfo val publishAt: Date?,
        @ColumnInfo val sortBy: Date?,
        @ColumnInfo val featured: Boolean,
        @ColumnInfo val category: ArticleCategory,
        @ColumnInfo val iconId: String?,
        @ColumnInfo val iconUrl: String?,
        @ColumnInfo val imageId: String?,
        @ColumnInfo val imageUrl: String?,
        @ColumnInfo var detailUpdatedAt: Date,
        @ColumnInfo var followed: Boolean,
        @ColumnInfo var hasLocations: Boolean
) {
    /**
     * A category that ArticleCategory.from maps to null falls back to NEWS_RELEASE.
     * detailUpdatedAt is set to the current time, and followed and hasLocations start false.
     */
    @Ignore constructor(json: ArticleJson) : this(
            json.id,
            json.createdAt,
            json.updatedAt,
            json.title,
            json.published,
            json.publishAt,
            json.sortBy,
            json.featured,
            ArticleCategory.from(json.category) ?: ArticleCategory.NEWS_RELEASE,
            json.iconId,
            json.iconUrl,
            json.imageId,
            json.imageUrl,
            Date(),
            false,
            false
    )

    /**
     * Adds a "Posted: " prefix and uppercases the whole text in the default locale, so a month
     * abbreviation such as Mar becomes MAR.
     */
    val publishAtDisplay: String
        get() {
            return if (publishAt != null) {
                val formatter = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                // Uses the device's current time zone, so the shown day can differ from the
                // instant's day in UTC or on another device.
                formatter.timeZone = TimeZone.getDefault()
                "Posted: ${formatter.format(publishAt)}".toUpperCase()
            } else {
                ""
            }
        }

    /**
     * Uses the same pattern and zone as publishAtDisplay but adds no prefix and keeps the original
     * case.
     */
    val publishAtString: String
        get() {
            return if (publishAt != null) {
                val formatter = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                formatter.timeZone = TimeZone.getDefault()
                formatter.format(publishAt)
            } else {
                ""
            }
        }

    /**
     * Applies the same pattern and zone to sortBy, which is a separate column from publishAt and
     * can hold a different date.
     */
    val sortByString: String
        get() {
            return if (sortBy != null) {
                val formatter = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                formatter.timeZone = TimeZone.getDefault()
                formatter.format(sortBy)
            } else {
                ""
            }
        }
}
