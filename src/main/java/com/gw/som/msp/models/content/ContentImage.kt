/*
 * Holds one image that belongs to a Content row, in the Room table content_image. It has the same
 * shape as the icon table, so an ImageJson plus an owner id can become a row.
 */
package com.gw.som.msp.models.content

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import com.gw.som.msp.models.json.ImageJson

/**
 * Through the foreign key, each contentId must name an existing content id. Deleting that content
 * removes its images by cascade. The index on contentId serves queries by owner.
 */
@Entity(tableName = "content_image",
        indices = [Index(value = ["contentId"])],
        foreignKeys = [ForeignKey(
            entity = Content::class,
            onDelete = ForeignKey.CASCADE,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("contentId")
        )]
)
data class ContentImage(
    @PrimaryKey @ColumnInfo val id: String,
    @ColumnInfo val contentId: String,
    @ColumnInfo val url: String,
    @ColumnInfo val displayName: String,
    @ColumnInfo val extension: String?,
    @ColumnInfo val mimeType: String?,
    @ColumnInfo val caption: String?
) {

    // Room ignores this constructor. The image id is the JSON id, not one derived from contentId.
    @Ignore
    constructor(contentId: String, json: ImageJson) : this(
        id = json.id,
        contentId = contentId,
        url = json.url,
        displayName = json.displayName,
        extension = json.extension,
        mimeType = json.mimeType,
        caption = json.caption
    )
}
