/*
 * Fills one recycled row of the news list from either an ArticleListInfo or a ColdCase: image,
 * title, type label, location, date and an "updated" badge. Because a row view is reused for other
 * items, each bind cancels the earlier image load, clears the image, resets the optional views'
 * visibility and sets a new click listener, so nothing from the previous item stays on screen.
 * Both binds show the badge only when sortBy differs from publishAt and the current time is within
 * three days after sortBy. Taps go to the NewsAdapter.OnArticleClickListener given at
 * construction.
 */
package com.gw.som.msp.news.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gw.som.msp.R
import com.gw.som.msp.models.cold_cases.ColdCase
import com.gw.som.msp.models.news.ArticleListInfo
import com.gw.som.msp.news.adapter.NewsAdapter
import com.squareup.picasso.Picasso
import java.util.Calendar
import java.util.Date

class ArticleViewHolder(itemView: View,
                        private val listener: NewsAdapter.OnArticleClickListener)
    : RecyclerView.ViewHolder(itemView), NewsAdapterViewHolder {

    override fun bindViews(articleListInfo: ArticleListInfo) {
        // Without the cancel, a slower load started for the item this view showed before could
        // finish later and overwrite this row's image.
        Picasso.get().cancelRequest(itemView.findViewById<ImageView>(R.id.imageArticle))
        // Cleared first so an article without iconUrl shows an empty image, not the previous
        // item's picture.
        itemView.findViewById<ImageView>(R.id.imageArticle).setImageDrawable(null)
        if (articleListInfo.article.iconUrl != null) {
            Picasso.get()
                    .load(articleListInfo.article.iconUrl)
                    .into(itemView.findViewById<ImageView>(R.id.imageArticle))
        }

        itemView.findViewById<TextView>(R.id.textArticleTitle).text = articleListInfo.article.title
        itemView.findViewById<TextView>(R.id.textArticleType).text = articleListInfo.article.category.display

        val locationCitiesDisplay = articleListInfo.locationCitiesDisplay
        // GONE rather than INVISIBLE, so a row without cities also gives up the space of that
        // line.
        if (!locationCitiesDisplay.isNullOrBlank()) {
            itemView.findViewById<TextView>(R.id.textArticleLocation).text = articleListInfo.locationCitiesDisplay
            itemView.findViewById<TextView>(R.id.textArticleLocation).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.textArticleLocation).visibility = View.GONE
        }

        val dateDisplay = articleListInfo.event?.dateDisplay
        // The event date wins when there is one and it is not blank; otherwise the article's
        // publish date is shown.
        if (articleListInfo.event == null || dateDisplay.isNullOrBlank()) {
            itemView.findViewById<TextView>(R.id.textArticleDate).text = articleListInfo.article.publishAtDisplay
        } else {
            itemView.findViewById<TextView>(R.id.textArticleDate).text = dateDisplay
        }

        // Hidden by default and shown only by the check below.
        itemView.findViewById<TextView>(R.id.textArticleUpdated).visibility = View.GONE

        val article = articleListInfo.article

        val sortByDate = article.sortBy
        // Example: if sortBy is 10:00 on day 0, the badge shows from just after 10:00 on day 0
        // until just before 10:00 on day 3. Both comparisons are strict, so the badge is hidden at
        // those exact moments and whenever sortBy lies in the future.
        if (article.publishAt != null && sortByDate != null && article.publishAt != sortByDate) {
            val sortByPlusThreeDays = Calendar.getInstance()
            sortByPlusThreeDays.time = sortByDate
            sortByPlusThreeDays.add(Calendar.DAY_OF_YEAR, 3) // show "UPDATED" state for first 3 days
            val currentDate = Date()

            if (currentDate > sortByDate && currentDate < sortByPlusThreeDays.time) {
                itemView.findViewById<TextView>(R.id.textArticleUpdated).visibility = View.VISIBLE
            }
        }

        itemView.setOnClickListener(null)
        // The lambda captures this item's id and category, so each bind replaces what a recycled
        // row reports when tapped.
        itemView.setOnClickListener{
            listener.onArticleSelected(article.id, article.category)
        }
    }


    /**
     * Not part of NewsAdapterViewHolder. It uses the same layout but always hides the location,
     * uses a fixed type label and takes the date only from publishAtDisplay.
     */
    fun bindViews(coldCase: ColdCase) {
        Picasso.get().cancelRequest(itemView.findViewById<ImageView>(R.id.imageArticle))
        itemView.findViewById<ImageView>(R.id.imageArticle).setImageDrawable(null)
        if (coldCase.headerImageUrl != null) {
            Picasso.get()
                    .load(coldCase.headerImageUrl)
                    .into(itemView.findViewById<ImageView>(R.id.imageArticle))
        }

        itemView.findViewById<TextView>(R.id.textArticleTitle).text = coldCase.title
        itemView.findViewById<TextView>(R.id.textArticleType).text = "Cold Case"
        itemView.findViewById<TextView>(R.id.textArticleLocation).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.textArticleDate).text = coldCase.publishAtDisplay
        itemView.findViewById<TextView>(R.id.textArticleUpdated).visibility = View.GONE

        val publishAtDate = coldCase.publishAt
        val sortByDate = coldCase.sortBy
        // The badge rule is the same as for articles: three days after sortBy, and only when
        // sortBy differs from publishAt.
        if (publishAtDate != null && sortByDate != null && publishAtDate != sortByDate) {
            val sortByPlusThreeDays = Calendar.getInstance()
            sortByPlusThreeDays.time = sortByDate
            sortByPlusThreeDays.add(Calendar.DAY_OF_YEAR, 3) // show "UPDATED" state for first 3 days
            val currentDate = Date()

            if (currentDate > sortByDate && currentDate < sortByPlusThreeDays.time) {
                itemView.findViewById<TextView>(R.id.textArticleUpdated).visibility = View.VISIBLE
            }
        }

        itemView.setOnClickListener(null)
        itemView.setOnClickListener{
            // Only the id is reported, through onColdCaseSelected; NewsListFragment ignores this
            // callback.
            listener.onColdCaseSelected(coldCase.id)
        }
    }

}
