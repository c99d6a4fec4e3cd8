/*
 * Shows news articles in a RecyclerView, either all news or only those for the location passed in
 * the LOCATION_ID argument. onCreate reads that argument and gets the NewsViewModel, onCreateView
 * builds the list and adapter, and onResume subscribes to the view model and pushes each emitted
 * list into the adapter. onPause ends that subscription and records the first visible row, which
 * the next non-empty emission scrolls back to. Article taps go to the hosting activity if it
 * implements OnFragmentInteractionListener.
 */
package com.gw.som.msp.news.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.models.news.ArticleCategory
import com.gw.som.msp.models.view.NewsViewModel
import com.gw.som.msp.news.adapter.NewsAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class NewsListFragment : RootFragment() {

    private var listener: OnFragmentInteractionListener? = null
    /**
     * Null means all news; otherwise the list is limited to this location.
     */
    private var locationId: String? = null
    private lateinit var viewModel: NewsViewModel
    /**
     * Emptied with clear() rather than dispose() in onPause, so the same container can take the
     * new subscription on the next resume.
     */
    private val disposables = CompositeDisposable()

    interface OnFragmentInteractionListener {
        fun onArticleSelected(articleId: String, articleType: ArticleCategory)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: NewsAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            locationId = it.getString(LOCATION_ID)
        }

        viewModel = ViewModelProviders.of(this).get(NewsViewModel::class.java)

        // scrollPosition is shared through the companion object, so a freshly created fragment
        // drops any position left by an earlier one and starts at the top.
        scrollPosition = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recycler_view, container, false)
        layoutManager = LinearLayoutManager(activity)
        // Only article taps reach the host; cold-case taps are ignored in this list.
        viewAdapter = NewsAdapter(object: NewsAdapter.OnArticleClickListener{
            override fun onArticleSelected(id: String, category: ArticleCategory) {
                listener?.onArticleSelected(id, category)
            }

            override fun onColdCaseSelected(id: String) {
                // cold cases are not opened from this list
            }

        })

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            recyclerView = this
            // The qualifier is needed because inside apply a bare layoutManager names the
            // RecyclerView's own property.
            layoutManager = this@NewsListFragment.layoutManager
            adapter = viewAdapter
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        // With no location the fragment sets the general news title; with a location it leaves the
        // toolbar title unchanged.
        val showAllNews = locationId == null
        if (showAllNews) {
            setToolbarTitle(R.string.news)
        }

        viewModel.observeAll(locationId, showAllNews)
                .subscribe{ articles ->
                    recyclerView.post {
                        viewAdapter.articles = articles
                        viewAdapter.notifyDataSetChanged()

                        // The position saved in onPause is restored only once rows exist, and
                        // only once, so later updates keep the user's scrolling.
                        if (articles.isNotEmpty() && scrollPosition != null) {
                            recyclerView.layoutManager?.scrollToPosition(scrollPosition!!)
                            scrollPosition = null
                        }
                    }
                }.addTo(disposables)
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
        // Example: if rows 12 and up are on screen when the user leaves, 12 is stored and the
        // first non-empty list after resuming scrolls to row 12. The cast relies on the
        // LinearLayoutManager set in onCreateView.
        scrollPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement the interface, listener stays null and article taps
        // do nothing.
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        const val LOCATION_ID = "LOCATION_ID"
        /**
         * One value for every instance of this fragment, not one per fragment.
         */
        private var scrollPosition: Int? = null

        @JvmStatic
        fun newInstance(locationId: String? = null) =
            NewsListFragment().apply {
                arguments = Bundle().apply {
                    // The key is always written, even when locationId is null, so onCreate reads
                    // null and the fragment shows all news.
                    putString(LOCATION_ID, locationId)
                }
            }
    }
}
