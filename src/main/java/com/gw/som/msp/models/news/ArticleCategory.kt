/*
 * Maps article category strings to enum values and back, and picks a category from whichever
 * section of an ArticleJson is filled.
 */
package com.gw.som.msp.models.news

import com.gw.som.msp.models.json.news.ArticleJson

enum class ArticleCategory(val value : String) {
    NEWS_RELEASE("Article"),
    EVENT("Event"),
    INVESTIGATION("Investigation"),
    MISSING_PERSON("Missing Person");

    val display : String get() {
        return when (this) {
            NEWS_RELEASE -> "News Release"
            // MISSING_PERSON shows under the Investigation label, while its stored value stays
            // distinct.
            MISSING_PERSON -> "Investigation"
            else -> value
        }
    }

    companion object {
        @JvmStatic
        fun from(value: String) : ArticleCategory? {
            // Matches the exact string, so "Event" gives EVENT, while "event" or an unknown string
            // gives null.
            for (category in values()) {
                if (category.value == value) {
                    return category
                }
            }
            return null
        }

        @JvmStatic
        fun category(article: ArticleJson) : ArticleCategory? {
            // The first non-null section wins, so a JSON with both event and investigation set
            // becomes EVENT.
            return when {
                article.newsRelease != null -> NEWS_RELEASE
                article.event != null -> EVENT
                article.investigation != null -> INVESTIGATION
                article.missingPerson != null -> MISSING_PERSON
                else -> null
            }
        }
    }
}
