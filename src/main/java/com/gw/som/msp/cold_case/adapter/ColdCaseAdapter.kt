/*
 * Feeds cold cases to a RecyclerView, showing each in the article cell through ArticleViewHolder
 * with the given click listener. setData swaps the whole list and redraws every row.
 */
package com.gw.som.msp.cold_case.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.gw.som.msp.R
import com.gw.som.msp.models.cold_cases.ColdCase
import com.gw.som.msp.news.adapter.NewsAdapter
import com.gw.som.msp.news.viewholder.ArticleViewHolder

class ColdCaseAdapter(
        private val listener: NewsAdapter.OnArticleClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var coldCases: List<ColdCase> = emptyList()

    fun setData(coldCases: List<ColdCase>) {
        this.coldCases = coldCases
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.cell_article, parent, false)
        // Every row uses the same holder type, so viewType is ignored.
        return ArticleViewHolder(view, listener)
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ArticleViewHolder)?.bindViews(coldCases[position])
    }

    override fun getItemCount(): Int {
        return coldCases.size
    }
}
