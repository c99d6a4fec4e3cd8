/*
 * Holds one piece of content as a row of the Room table content, keyed by id and indexed on
 * identifier. Rows come either from Room or from the secondary constructor, which copies a parsed
 * ContentJson.
 */
package com.gw.som.msp.models.content

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import com.gw.som.msp.models.json.content.ContentJson

import java.util.Date

/**
 * Model class for content.
 */
@Entity(tableName = "content", indices = [Index(value = ["identifier"])])
data class Content(@PrimaryKey @ColumnInfo val id: String,
                   @ColumnInfo val identifier: String,
                   @ColumnInfo val title: String?,
                   @ColumnInfo val html: String,
                   @ColumnInfo val createdAt: Date,
                   @ColumnInfo val updatedAt: Date,
                   @ColumnInfo var detailUpdatedAt: Date) {

    /**
     * Room ignores this constructor and uses the primary one. detailUpdatedAt is not read from the
     * JSON; it is set to the moment of conversion.
     */
    @Ignore
    constructor(json: ContentJson) : this(
        id = json.id,
        identifier = json.identifier,
        title = json.title,
        html = json.html,
        createdAt = json.createdAt,
        updatedAt = json.updatedAt,
        detailUpdatedAt = Date()
    )
}
