/*
 * Shows one article's detail screen as three tabs (news item, photos and files), using the article
 * id and category that newInstance stores in the arguments. onCreate must read those arguments
 * before onResume or any tab selection, because id and category are lateinit. The tabs are added
 * to a TabLayout inside rootView, which is used only after the TabbedFragment superclass
 * onCreateView has run. Selecting a tab compares its label with the string resources and embeds
 * the matching child fragment through embedRootFragment.
 */
package com.gw.som.msp.news.fragment

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gw.som.msp.R
import com.gw.som.msp.TabbedFragment
import com.gw.som.msp.models.news.ArticleCategory

class NewsDetailTabbedFragment : TabbedFragment(), NewsDetailHtmlArticleFragment.OnFragmentInteractionListener, NewsDetailMissingPersonFragment.OnFragmentInteractionListener {

    private lateinit var id: String
    private lateinit var category: ArticleCategory
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing ID argument becomes an empty string rather than leaving id uninitialized.
            id = it.getString(ID) ?: ""
            it.getString(CATEGORY)?.let {
                // A category string that ArticleCategory.from does not recognise falls back to
                // NEWS_RELEASE.
                category = ArticleCategory.from(it) ?: ArticleCategory.NEWS_RELEASE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView.findViewById<TabLayout>(R.id.tab_layout).run {
            addTab(newTab().setText(R.string.tab_news_item))
            addTab(newTab().setText(R.string.tab_photos))
            addTab(newTab().setText(R.string.tab_files))
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title is set again on every resume, so it shows this article's category even
        // after another screen has changed it.
        setToolbarTitle(category.display)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabText = tab.text

        // Tabs are matched by their visible label, so the comparison works only while these
        // resource ids are the same ones passed to setText in onCreateView.
        if (tabText == resources.getString(R.string.tab_news_item)) {
            //inflate the news item fragment
            embedRootFragment(getDetailFragmentForCategory())
        } else if (tabText == resources.getString(R.string.tab_photos)) {
            embedRootFragment(NewsImagesFragment.newInstance(id))
        } else if (tabText == resources.getString(R.string.tab_files)) {
            embedRootFragment(NewsAttachmentsFragment.newInstance(id))
        }
    }

    private fun getDetailFragmentForCategory(): Fragment {
        return when (category) {
            // MISSING_PERSON gets its own detail fragment, and every other category is rendered as
            // an HTML article.
            ArticleCategory.MISSING_PERSON -> NewsDetailMissingPersonFragment.newInstance(id, category)
            else -> NewsDetailHtmlArticleFragment.newInstance(id, category)
        }
    }

    companion object {

        private const val ID = "ID"
        private const val CATEGORY = "CATEGORY"

        @JvmStatic
        fun newInstance(id: String, category: ArticleCategory) =
            NewsDetailTabbedFragment().apply {
                arguments = Bundle().apply {
                    putString(ID, id)
                    // The category is stored as its value string, and onCreate turns it back into
                    // an ArticleCategory with ArticleCategory.from.
                    putString(CATEGORY, category.value)
                }
            }
    }
}
