/*
 * Stores one attachment of an article as a row of the article_attachment Room table and exposes it
 * through the Attachment interface. Rows come either from Room, through the primary constructor,
 * or from an AttachmentJson through the secondary one. Each row points at its parent Article by
 * articleId, so deleting that article also deletes its attachments through the cascading foreign
 * key.
 */
package com.gw.som.msp.models.news

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import com.gw.som.msp.images.model.Attachment
import com.gw.som.msp.models.json.AttachmentJson

/**
 * The index on articleId lets SQLite find the child rows for a cascade delete or a per-article
 * query without scanning the whole table.
 */
@Entity(
    tableName = "article_attachment",
    foreignKeys = [ForeignKey(
        entity = Article::class,
        parentColumns = ["id"],
        childColumns = ["articleId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["articleId"])]
)
data class ArticleAttachment(
        @ColumnInfo @PrimaryKey val id : String,
        @ColumnInfo val articleId : String,
        @ColumnInfo override val url : String,
        @ColumnInfo override val displayName : String,
        @ColumnInfo override val extension : String,
        @ColumnInfo override val mimeType : String,
        @ColumnInfo override val caption: String?) : Attachment {

    @Ignore
    constructor(articleId : String, json : AttachmentJson) :
            this(
                    json.id,
                    articleId,
                    json.url,
                    json.displayName,
                    json.extension,
                    json.mimeType,
                    json.caption)
}
