/*
 * Join row linking an article to a location id. Deleting the article deletes its rows, and the
 * articleId index serves lookups by article.
 */
package com.gw.som.msp.models.news

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import java.util.UUID

@Entity(
        tableName = "article_location",
        foreignKeys = [
            ForeignKey(
                    entity = Article::class,
                    parentColumns = ["id"],
                    childColumns = ["articleId"],
                    onDelete = ForeignKey.CASCADE
            )
        ],
        indices = [
            Index(value = ["articleId"])
        ]
)
data class ArticleLocation(@PrimaryKey @ColumnInfo val id: String, @ColumnInfo val articleId: String, @ColumnInfo val locationId: String) {
    @Ignore constructor(articleId: String, locationId: String) : this(UUID.randomUUID().toString(), articleId, locationId)
}
