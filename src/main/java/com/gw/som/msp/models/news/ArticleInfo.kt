/*
 * Wraps an Article row loaded by Room together with its related Event, NewsRelease, Investigation
 * and MissingPerson rows and its linked location ids, then derives display values from them. Each
 * relation arrives as a list and only its first entry is used. Room does not fill locations, so
 * the caller must set it before the location text returns anything. Where several related rows
 * could supply a value, each derived value checks them in its own fixed order and stops at the
 * first row that exists.
 */
package com.gw.som.msp.models.news

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Relation
import android.net.Uri

import com.gw.som.msp.models.location.Location

import java.util.Calendar
import java.util.Date

class ArticleInfo(@Embedded val article: Article) {
    /**
     * Events are matched on their own id equal to the article id, so an event shares the article's
     * key; event is the first match or null.
     */
    @Relation(entity = Event::class, parentColumn = "id", entityColumn = "id")
    var events: List<Event> = arrayListOf()
    val event get() = events.firstOrNull()

    @Relation(entity = NewsRelease::class, parentColumn = "id", entityColumn = "id")
    var newsReleases: List<NewsRelease> = arrayListOf()
    val newsRelease get() = newsReleases.firstOrNull()

    @Relation(entity = Investigation::class, parentColumn = "id", entityColumn = "id")
    var investigations: List<Investigation> = arrayListOf()
    val investigation get() = investigations.firstOrNull()

    @Relation(entity = MissingPerson::class, parentColumn = "id", entityColumn = "id")
    var missingPersons: List<MissingPerson> = arrayListOf()
    val missingPerson get() = missingPersons.firstOrNull()

    /**
     * Only the locationId column of the join rows is loaded, so this yields bare ids that must be
     * resolved into locations separately.
     */
    @Relation(entity = ArticleLocation::class, parentColumn = "id", entityColumn = "articleId", projection = ["locationId"])
    var locationIds: List<String> = arrayListOf()

    @Ignore
    var locations: List<Location> = arrayListOf()
    /**
     * Gives null rather than an empty string when there are no locations; names "A" and "B" give
     * "A, B".
     */
    val locationNamesDisplay
        get() = if (locations.isNotEmpty()) locations.map { it.name }.joinToString(", ") else null

    val subTitle get() = newsRelease?.subtitle

    // True while the article was changed after publishing and the change is at most three days old
    val updated get() = article.publishAt != null && article.sortBy != null && article.publishAt != article.sortBy && Date() > article.sortBy && Date() < Calendar.getInstance().apply { time = article.sortBy; add(Calendar.DAY_OF_YEAR, 3); }.time

    /**
     * An event's start/end text wins; otherwise differing publish and sort strings give two lines,
     * the second starting "UPDATED:", and the whole text is uppercased.
     */
    val dateDisplay
        get() = event?.startEndDisplay ?: article.run {
            if (publishAtString != sortByString) "$publishAtString\nUPDATED: $sortByString".toUpperCase()
            else publishAtString.toUpperCase()
        }

    /**
     * When an event exists its address is used even if null, and the investigation is not
     * consulted.
     */
    val fullAddress
        get() = if (event != null) event?.fullAddress else investigation?.fullAddress

    /**
     * Builds a map directions link with the address as the destination parameter, and gives
     * Uri.EMPTY instead of null when there is no address.
     */
    val addressUri get() = fullAddress?.run { Uri.parse("https://www.google.com/maps/dir/?api=1").buildUpon().appendQueryParameter("destination", this).build() } ?: Uri.EMPTY

    /**
     * An existing news release with null html yields null without falling back to the event; found
     * HTML is wrapped in a page with fixed styles and a viewport.
     */
    val html
        get() = (if (newsRelease != null) newsRelease?.html else if (event != null) event?.html else investigation?.html)?.run {
            """
                <html>
                    <head>
                        <style type="text/css">
                            body { font-family: sans-serif; }
                            body { margin: 0; padding: 0; }
                            p {
                                margin-top: 5px;
                                margin-bottom: 5px;
                            }
                            br {
                                content: "";
                                display: block;
                                margin-bottom: 30px;
                            }
                            h1, h2 {
                                color: #003594;
                            }
                        </style>
                        <meta name="viewport" content="initial-scale=1.0" />
                    </head>
                    <body>
                        $this
                    </body>
                </html>
                """
        }

    /**
     * A contact is only built when a marketing name is present; a news release without one gives
     * null without checking the event.
     */
    val mediaContact
        get() = if (newsRelease != null) newsRelease?.run { marketingName?.let { MediaContact(it, marketingPhone, marketingEmail) } }
                else event?.run { marketingName?.let { MediaContact(it, marketingPhone, marketingEmail) } }

    data class MediaContact(val name: String, val phone: String?, val email: String?) {
        /**
         * Removes every character except digits and spaces, so "(555) 123-4567" becomes "tel:555
         * 1234567"; a null or blank phone gives Uri.EMPTY.
         */
        val phoneUri get() = phone?.run { if (isNotBlank()) Uri.parse("tel:${replace(Regex("[^0-9 ]"), "")}") else Uri.EMPTY } ?: Uri.EMPTY
        val emailUri get() = email?.run { if (isNotBlank()) Uri.parse("mailto:$this") else Uri.EMPTY } ?: Uri.EMPTY
    }
}
