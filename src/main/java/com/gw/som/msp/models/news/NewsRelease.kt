/*
 * Room entity for one news release, stored in `news_release` with an `id` that is also a cascading
 * foreign key to `Article.id`. Only `id` and `title` are required. The `NewsReleaseJson`
 * constructor copies each field across by position.
 */
package com.gw.som.msp.models.news

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

import com.gw.som.msp.models.json.news.NewsReleaseJson

@Entity(tableName = "news_release",
        foreignKeys = [ForeignKey(entity = Article::class,
                parentColumns = ["id"],
                childColumns = ["id"],
                onDelete = ForeignKey.CASCADE)])
data class NewsRelease(
        @PrimaryKey
        @ColumnInfo
        val id: String,

        @ColumnInfo
        val title: String,

        @ColumnInfo
        val subtitle: String?,

        @ColumnInfo
        val html: String?,

        @ColumnInfo
        val marketingName: String?,

        @ColumnInfo
        val marketingPhone: String?,

        @ColumnInfo
        val marketingEmail: String?
) {

    /**
     * Room ignores this constructor; its arguments must follow the order the properties are
     * declared in.
     */
    @Ignore
    constructor(json: NewsReleaseJson) : this(
            json.id,
            json.title,
            json.subtitle,
            json.html,
            json.marketingName,
            json.marketingPhone,
            json.marketingEmail
    )
}
