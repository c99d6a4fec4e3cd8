/*
 * Saves content received as JSON into Room and streams stored content back by identifier. store
 * writes the main content row in two steps: it inserts with IGNORE, then updates. It then rebuilds
 * the link, image and icon rows for that content id by deleting them all and inserting the new
 * ones. The list overload runs this per item inside a single transaction.
 */
package com.gw.som.msp.database.content

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import android.arch.persistence.room.Update

import com.gw.som.msp.models.content.Content
import com.gw.som.msp.models.content.ContentIcon
import com.gw.som.msp.models.content.ContentImage
import com.gw.som.msp.models.content.ContentInfo
import com.gw.som.msp.models.content.ContentLink
import com.gw.som.msp.models.json.JsonList
import com.gw.som.msp.models.json.content.ContentJson

import io.reactivex.Flowable

import java.util.Date

@Dao
abstract class ContentDao {

    /**
     * Room re-emits this list whenever the queried tables change; an unknown identifier gives an
     * empty list.
     */
    @Query("SELECT * FROM content WHERE identifier = :identifier")
    @Transaction
    abstract fun observeInfoByIdentifier(identifier: String): Flowable<List<ContentInfo>>

    @Transaction
    open fun store(jsonList: JsonList<ContentJson>) {
        jsonList.data.forEach { store(it) }
    }

    @Transaction
    open fun store(json: ContentJson) {
        val content = Content(json)
        //save content
        saveContent(content)
        // Because the insert ignores an existing row, this update is what writes new values over a
        // stored row, without the delete-and-reinsert that REPLACE performs.
        updateContent(content)

        // save links
        deleteContentLinks(content.id)
        // Deleting first means links absent from the new JSON disappear; an empty links list
        // leaves the content with none.
        json.links.forEach { saveContentLink(ContentLink(content.id, it)) }

        deleteContentImages(content.id)
        saveContentImage(ContentImage(content.id, json.image))

        deleteContentIcons(content.id)
        // A null icon leaves the content with no icon row, since the old one was just deleted.
        json.icon?.let { saveContentIcon(ContentIcon(content.id, it)) }

        // A second update is needed so this refresh time is stored after the child rows have been
        // replaced.
        content.detailUpdatedAt = Date()
        updateContent(content)
    }


    @Query("DELETE FROM content_link WHERE contentId = :contentId")
    protected abstract fun deleteContentLinks(contentId: String)

    @Query("DELETE FROM content_image WHERE contentId = :contentId")
    protected abstract fun deleteContentImages(contentId: String)

    @Query("DELETE FROM content_icon WHERE contentId = :contentId")
    protected abstract fun deleteContentIcons(contentId: String)


    /**
     * On conflict the existing row stays untouched, so store relies on the following update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun saveContent(content: Content)

    @Update
    protected abstract fun updateContent(content: Content)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveContentLink(contentLink: ContentLink)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveContentImage(contentImage: ContentImage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveContentIcon(contentIcon: ContentIcon)
}
