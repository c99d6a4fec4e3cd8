/*
 * Stores one image of an article as a row of the article_image Room table and exposes it as a
 * GalleryImage. Rows come either from Room or from an ImageJson through the secondary constructor.
 * Deleting the parent Article deletes its images through the cascading foreign key, and the
 * articleId index keeps those deletes and per-article lookups from scanning the table.
 */
package com.gw.som.msp.models.news

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import com.gw.som.msp.images.model.GalleryImage
import com.gw.som.msp.models.json.ImageJson

@Entity(
    tableName = "article_image",
    foreignKeys = [ForeignKey(
        entity = Article::class,
        parentColumns = ["id"],
        childColumns = ["articleId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["articleId"])]
)
/**
 * Unlike ArticleAttachment, displayName here is not an override, and extension and mimeType may be
 * null.
 */
data class ArticleImage(
        @ColumnInfo @PrimaryKey val id : String,
        @ColumnInfo val articleId : String,
        @ColumnInfo override val url : String,
        @ColumnInfo val displayName : String,
        @ColumnInfo override val extension : String?,
        @ColumnInfo override val mimeType : String?,
        @ColumnInfo override val caption: String?) : GalleryImage {

    @Ignore constructor(articleId : String, json : ImageJson) :
            this(
                    json.id,
                    articleId,
                    json.url,
                    json.displayName,
                    json.extension,
                    json.mimeType,
                    json.caption
            )
}
