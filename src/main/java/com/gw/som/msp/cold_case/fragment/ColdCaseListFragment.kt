/*
 * Shows the published cold cases in a RecyclerView and forwards a tapped case id to the host
 * activity. onCreate gets the view model, onCreateView builds the adapter and list, and onResume
 * subscribes to the view model's stream, handing each emitted list to the adapter. onPause drops
 * that subscription, so the adapter is fed only between resume and pause. Taps travel from the
 * adapter's click callback to the listener that onAttach takes from the host.
 */
package com.gw.som.msp.cold_case.fragment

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
import com.gw.som.msp.cold_case.adapter.ColdCaseAdapter
import com.gw.som.msp.models.news.ArticleCategory
import com.gw.som.msp.models.view.ColdCaseViewModel
import com.gw.som.msp.news.adapter.NewsAdapter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Lists the stored cold cases; the view model refreshes them from the server on each resume. A tap
 * reports the case id to the host through [OnFragmentInteractionListener].
 */
class ColdCaseListFragment : RootFragment() {

    /**
     * Set in onAttach only when the host implements the interface, and cleared in onDetach; while
     * it is null, the safe call drops taps.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Scoped to this fragment through ViewModelProviders, so the same instance is returned after a
     * configuration change recreates the fragment.
     */
    private lateinit var viewModel: ColdCaseViewModel
    /**
     * Holds the subscription made in onResume; clear() disposes it but leaves the container
     * usable, so the next onResume can add a new one.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created in onCreateView, which runs before onResume subscribes and calls setData on it.
     */
    private lateinit var viewAdapter: ColdCaseAdapter

    interface OnFragmentInteractionListener {
        fun onColdCaseSelected(id: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(ColdCaseViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recycler_view, container, false)
        // The adapter takes NewsAdapter's listener type, so both callbacks must be implemented
        // even though only the cold case one does anything here.
        viewAdapter = ColdCaseAdapter(object : NewsAdapter.OnArticleClickListener {
            override fun onArticleSelected(id: String, category: ArticleCategory) {
                // only cold cases are listed here
            }

            override fun onColdCaseSelected(id: String) {
                listener?.onColdCaseSelected(id)
            }
        })

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = viewAdapter
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        // observeAll also starts a fetch through ColdCaseHttpService; the stored list arrives on
        // the main thread.
        viewModel.observeAll()
                .subscribe { viewAdapter.setData(it) }
                .addTo(disposables)
    }

    override fun onPause() {
        super.onPause()
        // Without this, the list would keep arriving and the view would keep updating while the
        // fragment is paused, and each resume would stack another subscription.
        disposables.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface still attaches, but taps on a case then do
        // nothing.
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        /**
         * Lets Java callers write ColdCaseListFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = ColdCaseListFragment()
    }
}
