/*
 * Lighter article view for lists: Room loads the article, its matching events and its linked
 * location ids, while the location objects are assigned afterwards and feed the city text.
 */
package com.gw.som.msp.models.news

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Relation

import com.gw.som.msp.models.location.Location

class ArticleListInfo(@Embedded val article: Article) {
    @Relation(entity = Event::class, parentColumn = "id", entityColumn = "id")
    var events: List<Event> = arrayListOf()

    // The stored value is never read; the getter always yields the first related event
    @Ignore
    var event: Event? = null
        get() = events.firstOrNull()

    @Relation(entity = ArticleLocation::class, parentColumn = "id", entityColumn = "articleId", projection = ["locationId"])
    var locationIds: List<String> = arrayListOf()

    @Ignore
    var locations: List<Location> = arrayListOf()

    /**
     * As with event, the stored value is never read; cities are joined with ", " or give null when
     * empty.
     */
    @Ignore
    var locationCitiesDisplay: String? = null
        get() = if (locations.isNotEmpty()) locations.map { it.city }.joinToString(", ") else null
}
