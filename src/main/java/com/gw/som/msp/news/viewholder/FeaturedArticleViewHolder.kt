/*
 * Binds one featured-article row of the news list: loads the article image and optional icon with
 * Picasso, shows the title and forwards taps to the adapter's listener. RecyclerView reuses
 * holders, so bindViews first cancels and clears whatever the previous item left before applying
 * the new article.
 */
package com.gw.som.msp.news.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gw.som.msp.R
import com.gw.som.msp.models.news.ArticleListInfo
import com.gw.som.msp.news.adapter.NewsAdapter
import com.squareup.picasso.Picasso

class FeaturedArticleViewHolder(itemView: View, private val listener: NewsAdapter.OnArticleClickListener): RecyclerView.ViewHolder(itemView), NewsAdapterViewHolder {

    override fun bindViews(articleListInfo: ArticleListInfo) {
        // Cancelling a load still pending for a previous item keeps it from landing in this reused
        // view after the new article is bound.
        Picasso.get().cancelRequest(itemView.findViewById<ImageView>(R.id.imageFeaturedArticle))

        itemView.findViewById<ImageView>(R.id.imageFeaturedArticle).setImageDrawable(null)
        if(articleListInfo.article.imageUrl != null) {
            Picasso.get().load(articleListInfo.article.imageUrl).into(itemView.findViewById<ImageView>(R.id.imageFeaturedArticle))
        }

        Picasso.get().cancelRequest(itemView.findViewById<ImageView>(R.id.imageFeaturedArticleIcon))

        // Clearing the drawable means a null iconUrl, or a slow load, never shows the previous
        // item's icon.
        itemView.findViewById<ImageView>(R.id.imageFeaturedArticleIcon).setImageDrawable(null)
        if(articleListInfo.article.iconUrl != null) {
            Picasso.get().load(articleListInfo.article.iconUrl).into(itemView.findViewById<ImageView>(R.id.imageFeaturedArticleIcon))
            itemView.findViewById<ImageView>(R.id.imageFeaturedArticleIcon).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.imageFeaturedArticleIcon).visibility = View.GONE
        }

        itemView.findViewById<TextView>(R.id.textFeaturedArticleTitle).text = articleListInfo.article.title

        itemView.setOnClickListener(null)
        // The lambda captures this bind's article, so a tap reports its id and category to
        // onArticleSelected.
        itemView.setOnClickListener {
            listener.onArticleSelected(articleListInfo.article.id, articleListInfo.article.category)
        }
    }
}
