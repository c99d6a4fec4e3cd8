/*
 * Stores news articles received as JSON and serves them through Room queries for the main list, a
 * per-location list, detail, attachments, gallery and the featured article. The list, detail and
 * featured reads keep only published rows whose sortBy is not later than SQLite's
 * CURRENT_TIMESTAMP, newest first. The single-article store rewrites the article row and every
 * child table. The list store refreshes only the article row, its event and its location links.
 * Both stores derive followed and hasLocations from the followed location server ids read once at
 * the start, so the flags reflect follows stored before the call.
 */
package com.gw.som.msp.database.news

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import android.arch.persistence.room.Update

import com.gw.som.msp.models.json.JsonList
import com.gw.som.msp.models.json.news.ArticleJson
import com.gw.som.msp.models.news.Article
import com.gw.som.msp.models.news.ArticleAttachment
import com.gw.som.msp.models.news.ArticleImage
import com.gw.som.msp.models.news.ArticleInfo
import com.gw.som.msp.models.news.ArticleListInfo
import com.gw.som.msp.models.news.ArticleLocation
import com.gw.som.msp.models.news.Event
import com.gw.som.msp.models.news.Investigation
import com.gw.som.msp.models.news.MissingPerson
import com.gw.som.msp.models.news.NewsRelease

import io.reactivex.Flowable

import java.util.Date

@Dao
abstract class ArticleDao {

    /**
     * Room re-emits on each change to article_attachment, so observers see attachment sets
     * replaced by store.
     */
    @Query("SELECT * FROM article_attachment WHERE articleId = :articleId")
    abstract fun observeArticleAttachments(articleId: String): Flowable<List<ArticleAttachment>>

    @Query("SELECT * FROM article_image WHERE articleId = :articleId")
    abstract fun observeArticleGallery(articleId: String): Flowable<List<ArticleImage>>

    /**
     * An article is listed only when it is linked to a followed location or has no locations at
     * all; articles whose locations are all unfollowed stay hidden.
     */
    @Query("""SELECT * FROM article WHERE published = 1 AND sortBy <= CURRENT_TIMESTAMP AND 
        (followed == 1 OR hasLocations == 0)
        ORDER BY sortBy DESC""")
    @Transaction
    abstract fun observeListInfo(): Flowable<List<ArticleListInfo>>

    /**
     * Unlike the main list, this ignores the followed flag, so every published article linked to
     * the location is included.
     */
    @Query("""SELECT * FROM article WHERE published = 1 AND sortBy <= CURRENT_TIMESTAMP AND id IN 
        (SELECT articleId FROM article_location WHERE locationId = :locationId)
        ORDER BY sortBy DESC""")
    @Transaction
    abstract fun observeLocationListInfo(locationId: String): Flowable<List<ArticleListInfo>>

    /**
     * Returned as a list so that an unknown, unpublished or not-yet-due id yields an empty list.
     */
    @Query("SELECT * FROM article WHERE id = :id AND published = 1 AND sortBy <= CURRENT_TIMESTAMP")
    @Transaction
    abstract fun observeInfoById(id: String): Flowable<List<ArticleInfo?>>

    @Transaction
    @Query("""SELECT * FROM article WHERE featured = 1 AND published = 1 AND sortBy <= CURRENT_TIMESTAMP 
        ORDER BY sortBy DESC LIMIT 1""")
    /**
     * Returns one snapshot, not a stream, and null when no featured article qualifies.
     */
    abstract fun featuredArticleListInfo(): ArticleListInfo?

    @Transaction
    open fun observeArticles(locationId: String?): Flowable<List<ArticleListInfo>> =
            if (locationId != null) observeLocationListInfo(locationId) else observeListInfo()


    @Transaction
    open fun store(json: ArticleJson) {
        // Read before any writes, so the flags use follows already stored, not anything changed
        // during this call.
        val followedLocations = getFollowedLocationServerIds()
        val article = Article(json)
        saveArticle(article)
        // The insert ignores an existing row, so this update is what overwrites a stored article
        // with the new values.
        updateArticle(article)

        // Each optional section is saved when present and deleted when absent; the delete is keyed
        // by the article id.
        if (json.newsRelease != null) {
            saveNewsRelease(NewsRelease(json.newsRelease))
        } else {
            deleteNewsRelease(article.id)
        }

        if (json.event != null) {
            saveEvent(Event(json.event))
        } else {
            deleteEvent(article.id)
        }

        if (json.investigation != null) {
            saveInvestigation(Investigation(json.investigation))
        } else {
            deleteInvestigation(article.id)
        }

        if (json.missingPerson != null) {
            saveMissingPerson(MissingPerson(json.missingPerson))
        } else {
            deleteMissingPerson(article.id)
        }

        // Clearing first means a null or empty galleryImages leaves no stored images for the
        // article.
        deleteGalleryImages(article.id)
        if (json.galleryImages != null) {
            json.galleryImages.forEach {
                saveArticleImage(ArticleImage(article.id, it))
            }
        }

        // Same rebuild as the gallery: null attachments remove every stored attachment.
        deleteAttachments(article.id)
        if (json.attachments != null) {
            json.attachments.forEach {
                saveAttachment(ArticleAttachment(article.id, it))
            }
        }

        deleteArticleLocations(article.id)
        // locations is used when present; locationIds only when locations is null. Example:
        // followed ids {A} and locations [B, A] give two link rows with hasLocations and followed
        // true. If both are null or empty, neither flag is set here.
        when {
            json.locations != null ->
                json.locations.forEach {
                    article.hasLocations = true
                    if (followedLocations.contains(it.id)) {
                        article.followed = true
                    }
                    saveArticleLocation(ArticleLocation(article.id, it.id))
                }
            json.locationIds != null -> json.locationIds.forEach {
                article.hasLocations = true
                if (followedLocations.contains(it)) {
                    article.followed = true
                }
                saveArticleLocation(ArticleLocation(article.id, it))
            }
        }

        // Only this single-article path sets detailUpdatedAt; the list store leaves it as
        // Article(json) produced it.
        article.detailUpdatedAt = Date()
        updateArticle(article)
    }

    /**
     * Batch refresh inside one transaction; the followed ids are read once for the whole list.
     */
    @Transaction
    open fun store(jsonList: JsonList<ArticleJson>) {
        val followedLocations = getFollowedLocationServerIds()
        jsonList.data.forEach { json ->
            val article = Article(json)
            saveArticle(article)
            updateArticle(article)

            // Only the event section is refreshed here; news release, investigation, missing
            // person, gallery and attachment rows stay as stored.
            if (json.event != null) {
                saveEvent(Event(json.event))
            } else {
                deleteEvent(article.id)
            }

            deleteArticleLocations(article.id)
            when {
                json.locations != null ->
                    json.locations.forEach {
                        article.hasLocations = true
                        if (followedLocations.contains(it.id)) {
                            article.followed = true
                        }
                        saveArticleLocation(ArticleLocation(article.id, it.id))
                    }
                json.locationIds != null ->
                    json.locationIds.forEach {
                        article.hasLocations = true
                        if (followedLocations.contains(it)) {
                            article.followed = true
                        }
                        saveArticleLocation(ArticleLocation(article.id, it))
                    }
            }
            // This second update stores the flags computed from the locations loop.
            updateArticle(article)
        }
    }

    /**
     * Covers all articles, published or not; returns null when the table is empty.
     */
    @Query("SELECT updatedAt FROM article ORDER BY updatedAt DESC LIMIT 1")
    abstract fun lastUpdateDate(): Date?

    @Query("SELECT serverId FROM location_table WHERE followed == 1")
    protected abstract fun getFollowedLocationServerIds(): List<String>

    @Query("DELETE FROM news_release WHERE id = :id")
    protected abstract fun deleteNewsRelease(id: String)

    @Query("DELETE FROM event WHERE id = :id")
    protected abstract fun deleteEvent(id: String)

    @Query("DELETE FROM investigation WHERE id = :id")
    protected abstract fun deleteInvestigation(id: String)

    @Query("DELETE FROM missing_person WHERE id = :id")
    protected abstract fun deleteMissingPerson(id: String)

    @Query("DELETE FROM article_image WHERE articleId = :articleId")
    protected abstract fun deleteGalleryImages(articleId: String)

    @Query("DELETE FROM article_attachment WHERE articleId = :articleId")
    protected abstract fun deleteAttachments(articleId: String)

    @Query("DELETE FROM article_location WHERE articleId = :articleId")
    protected abstract fun deleteArticleLocations(articleId: String)

    /**
     * This query removes only the article row, not its child rows.
     */
    @Query("DELETE FROM article WHERE id = :id")
    abstract fun deleteArticle(id: String)

    /**
     * On conflict the stored row is kept, so callers follow it with updateArticle.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun saveArticle(article: Article)

    @Update
    protected abstract fun updateArticle(article: Article)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveNewsRelease(newsRelease: NewsRelease)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveEvent(event: Event)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveInvestigation(investigation: Investigation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveMissingPerson(missingPerson: MissingPerson)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveArticleImage(articleImage: ArticleImage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveAttachment(articleAttachment: ArticleAttachment)

    /**
     * A conflicting link row is replaced rather than making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun saveArticleLocation(articleLocation: ArticleLocation)
}
