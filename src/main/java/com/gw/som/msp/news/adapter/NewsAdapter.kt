/*
 * Adapts a list of article summaries for a RecyclerView. The first row gets a larger featured cell
 * only when that article is flagged as featured, and every other row gets the standard cell. Both
 * holder kinds receive the same click listener.
 */
package com.gw.som.msp.news.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gw.som.msp.R
import com.gw.som.msp.models.news.ArticleCategory
import com.gw.som.msp.models.news.ArticleListInfo
import com.gw.som.msp.news.viewholder.ArticleViewHolder
import com.gw.som.msp.news.viewholder.FeaturedArticleViewHolder
import com.gw.som.msp.news.viewholder.NewsAdapterViewHolder

class NewsAdapter(private val listener: NewsAdapter.OnArticleClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain property with no custom setter, so assigning a new list does not refresh the
     * view by itself.
     */
    var articles: List<ArticleListInfo> = listOf()

    /**
     * For example, a featured article at index 2 still gets ARTICLE, because only index 0 can be
     * FEATURED_ARTICLE.
     */
    override fun getItemViewType(position: Int): Int =
        when (position == 0 && articles[position].article.featured) {
            true -> FEATURED_ARTICLE
            false -> ARTICLE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FEATURED_ARTICLE -> {
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.cell_article_featured, parent, false)
                FeaturedArticleViewHolder(view, listener)
            }
            else -> {
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.cell_article, parent, false)
                ArticleViewHolder(view, listener)
            }
        }
    }
    /**
     * The cast requires every holder built in onCreateViewHolder to be a NewsAdapterViewHolder;
     * otherwise binding throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsAdapterViewHolder).bindViews(articles[position])
    }

    override fun getItemCount() = articles.size

    interface OnArticleClickListener {
        fun onArticleSelected(id: String, category: ArticleCategory)
        fun onColdCaseSelected(id: String)
    }

    companion object {
        /**
         * These are view type ids returned by getItemViewType; in onCreateViewHolder any value
         * other than FEATURED_ARTICLE falls to the standard cell.
         */
        const val FEATURED_ARTICLE = 0
        const val ARTICLE = 1
    }
}
