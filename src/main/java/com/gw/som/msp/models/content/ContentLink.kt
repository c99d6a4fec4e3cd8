/*
 * Holds one link of a content page as a Room row, which comes either from Room reading the table
 * or from an API ContentLinkJson paired with the id of the page it belongs to. The contentId index
 * serves the foreign key that ties each link to a Content row.
 */
package com.gw.som.msp.models.content

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import com.gw.som.msp.models.json.content.ContentLinkJson

import java.util.Date

/**
 * A link button of a content page. Deleting the Content row deletes its links through CASCADE.
 */
@Entity(tableName = "content_link",
        indices = [Index(value = ["contentId"])],
        foreignKeys = [ForeignKey(
            entity = Content::class,
            onDelete = ForeignKey.CASCADE,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("contentId")
        )]
)
/**
 * The id is the server's id, not generated here. A contentId must match a stored Content id for
 * the foreign key to hold on insert.
 */
data class ContentLink(
    @PrimaryKey @ColumnInfo val id: String,
    @ColumnInfo val contentId: String,
    @ColumnInfo val title: String,
    @ColumnInfo val link: String,
    @ColumnInfo val createdAt: Date,
    @ColumnInfo val updatedAt: Date
) {

    // @Ignore keeps Room building rows through the primary constructor. The caller supplies
    // contentId, and every other field is copied from the json.
    @Ignore
    constructor(contentId: String, json: ContentLinkJson) : this(
        id = json.id,
        contentId = contentId,
        title = json.title,
        link = json.link,
        createdAt = json.createdAt,
        updatedAt = json.updatedAt
    )
}
