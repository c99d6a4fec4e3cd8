/*
 * Common binding contract that the news adapter's view holders implement.
 */
package com.gw.som.msp.news.viewholder

import com.gw.som.msp.models.news.ArticleListInfo

interface NewsAdapterViewHolder {
    fun bindViews(articleListInfo: ArticleListInfo)
}
