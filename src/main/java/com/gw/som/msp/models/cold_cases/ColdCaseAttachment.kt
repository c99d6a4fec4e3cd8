/*
 * Defines a Room row for one attachment of a cold case, stored in cold_case_attachment and usable
 * wherever an Attachment is expected. Rows are built from AttachmentJson through the secondary
 * constructor, which takes the parent case id from the caller rather than from the JSON object.
 */
package com.gw.som.msp.models.cold_cases

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import com.gw.som.msp.images.model.Attachment
import com.gw.som.msp.models.json.AttachmentJson

/**
 * coldCaseId must match an existing ColdCase id, and deleting that ColdCase deletes its
 * attachments by CASCADE; the index keeps lookups by coldCaseId from scanning the table.
 */
@Entity(
        tableName = "cold_case_attachment",
        indices = arrayOf(Index(value = ["coldCaseId"])),
        foreignKeys = arrayOf(
                ForeignKey(
                        entity = ColdCase::class,
                        childColumns = arrayOf("coldCaseId"),
                        parentColumns = arrayOf("id"),
                        onDelete = ForeignKey.CASCADE
                )
        )
)
data class ColdCaseAttachment(

        @ColumnInfo @PrimaryKey val id: String,

        @ColumnInfo val coldCaseId: String,

        @ColumnInfo override val url: String,

        @ColumnInfo override val displayName: String,

        @ColumnInfo override val extension: String,

        @ColumnInfo override val mimeType: String,

        @ColumnInfo override val caption: String?
) : Attachment {

    // @Ignore keeps Room from using this constructor, so Room reads rows through the primary one;
    // every field except coldCaseId is copied from json.
    @Ignore
    constructor(coldCaseId: String, json: AttachmentJson): this(
            id          = json.id,
            coldCaseId  = coldCaseId,
            url         = json.url,
            displayName = json.displayName,
            extension   = json.extension,
            mimeType    = json.mimeType,
            caption     = json.caption)
}
