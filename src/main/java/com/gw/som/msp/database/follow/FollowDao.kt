/*
 * Toggles whether the user follows a location, keeping the follow table, the location's followed
 * flag and its published articles' flags in step with a push messaging topic. toggleFollow finds
 * the location by server id and checks for a follow row under its local id. An existing row means
 * unfollow; otherwise a new follow is created. The database writes share one transaction. The
 * topic subscribe or unsubscribe finishes asynchronously and only reports its outcome through a
 * log line and a toast, so a failed call does not undo the stored change.
 */
package com.gw.som.msp.database.follow

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import android.arch.persistence.room.Update

import com.google.firebase.messaging.FirebaseMessaging
import com.gw.som.msp.models.location.Location
import com.gw.som.msp.models.location.LocationFollow
import com.gw.som.msp.models.news.Article
import com.gw.som.msp.utility.ToastUtil

import android.util.Log

@Dao
abstract class FollowDao {

    @Transaction
    open fun toggleFollow(serverId: String) {
        // An unknown server id ends the toggle without any change.
        val location = getById(serverId) ?: return
        // Articles are matched through article_location by the server id, while the follow row is
        // looked up by the location's local id.
        val articles = fetchAllArticlesByLocation(serverId)
        val id = location.localId
        val follow = getFollowedLocation(id)
        if (follow != null) {
            // remove follow
            FirebaseMessaging.getInstance().unsubscribeFromTopic(follow.topicName)
                    .addOnCompleteListener { task ->
                        val msg =
                                if (task.isSuccessful) "You have unfollowed ${location.name}"
                                else "Failed to unfollowed ${location.name}"
                        Log.d("MSP", msg)
                        ToastUtil.showFollowMessage(msg, false)
                    }
            // Only published articles are fetched, so unpublished articles linked to this location
            // keep their current followed flag.
            articles.forEach {
                it.followed = false
                updateArticle(it)
            }
            // The follow row is removed by its uuid, not by location id.
            deleteFollow(follow.uuid)
            location.followed = false
            updateLocation(location)
        } else {
            // save follow
            val newFollow = LocationFollow(location.topicName, location.localId)
            newFollow.synced = true
            articles.forEach {
                it.followed = true
                updateArticle(it)
            }
            saveFollow(newFollow)
            location.followed = true
            updateLocation(location)
            // Subscribing starts only after the rows are written, and the listener runs later, so
            // the location stays marked followed even if the subscription fails.
            FirebaseMessaging.getInstance().subscribeToTopic(newFollow.topicName)
                    .addOnCompleteListener { task ->
                        val msg =
                                if (task.isSuccessful) "You have followed ${location.name}"
                                else "Failed to follow ${location.name}"
                        Log.d("MSP", msg)
                        ToastUtil.showFollowMessage(msg, true)
                    }
        }
    }

    /**
     * The subquery limits the result to articles linked to the given location id through
     * article_location.
     */
    @Transaction
    @Query("""SELECT * FROM article WHERE published = 1 AND id IN 
        (SELECT articleId FROM article_location WHERE locationId = :locationId)""")
    abstract fun fetchAllArticlesByLocation(locationId: String): List<Article>

    /**
     * A null result is what toggleFollow treats as not followed.
     */
    @Query("SELECT * FROM location_follow WHERE locationId == :locationId")
    protected abstract fun getFollowedLocation(locationId: String): LocationFollow?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun saveFollow(follow: LocationFollow)

    @Query("DELETE FROM location_follow WHERE uuid = :uuid")
    protected abstract fun deleteFollow(uuid: String)

    @Query("SELECT * FROM location_table WHERE serverId = :serverId")
    abstract fun getById(serverId: String): Location?

    @Update
    protected abstract fun updateArticle(article: Article)

    @Update
    protected abstract fun updateLocation(location: Location)
}
