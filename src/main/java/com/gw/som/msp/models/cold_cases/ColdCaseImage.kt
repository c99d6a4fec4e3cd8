/*
 * Defines a Room row for one gallery image of a cold case, stored in cold_case_image and usable
 * wherever a GalleryImage is expected. It links to a ColdCase by coldCaseId in the same way as the
 * attachment row, and is built from ImageJson through the secondary constructor.
 */
package com.gw.som.msp.models.cold_cases

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import com.gw.som.msp.images.model.GalleryImage
import com.gw.som.msp.models.json.ImageJson

/**
 * Deleting the parent ColdCase removes its images by CASCADE, and the coldCaseId index serves that
 * check and per-case queries.
 */
@Entity(
        tableName = "cold_case_image",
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
/**
 * displayName is stored but overrides nothing, and extension and mimeType may be null here, unlike
 * in ColdCaseAttachment.
 */
data class ColdCaseImage(
        @ColumnInfo
        @PrimaryKey
        val id: String,

        @ColumnInfo
        val coldCaseId: String,

        @ColumnInfo
        override val url: String,

        @ColumnInfo
        val displayName: String,

        @ColumnInfo
        override val extension: String?,

        @ColumnInfo
        override val mimeType: String?,

        @ColumnInfo
        override val caption: String?
): GalleryImage {

        // Room skips this @Ignore constructor; it pairs an ImageJson with the parent case id given
        // by the caller.
        @Ignore
        constructor(coldCaseId: String, json: ImageJson): this(
                id = json.id,
                coldCaseId = coldCaseId,
                url = json.url,
                displayName = json.displayName,
                extension = json.extension,
                mimeType = json.mimeType,
                caption = json.caption)
}
