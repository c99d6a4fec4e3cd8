/*
 * Hosts the offender detail screen as two tabs, details and addresses, and embeds the matching
 * child fragment whenever a tab is selected, passing along the people key from its own arguments.
 * The detail view model is created in onCreate scoped to this fragment, so children that look it
 * up through their parent fragment receive this same instance. While resumed, the fragment sets
 * the toolbar title and combines the view model's detail status with the offender stream, logging
 * each status.
 */
package com.gw.som.msp.sor.fragment.detail

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gw.som.msp.R
import com.gw.som.msp.TabbedFragment
import com.gw.som.msp.models.view.SORDetailViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

//
// MSP
//
// SORTabbedDetailFragment
//
// Description - Tabbed Fragment containing embedded fragments to show detailing
//               about an exact offender.
//

class SORTabbedDetailFragment : TabbedFragment() {

    // Events
    private var listener: OnFragmentInteractionListener? = null

    // ViewModels
    private lateinit var detailViewModel: SORDetailViewModel

    // Auto Dispose
    private val disposables = CompositeDisposable()

    private lateinit var peopleKey: String

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain this fragment's ViewModel, shared with the embedded fragments.
        detailViewModel = ViewModelProviders.of(this).get(SORDetailViewModel::class.java)

        arguments?.let {
            peopleKey = it.getString(PEOPLE_KEY) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Setup Tabs
        rootView.findViewById<TabLayout>(R.id.tab_layout).let {
            // These labels come from the same string resources that onTabSelected compares
            // against, so changing one without the other leaves a tab that embeds nothing.
            it.addTab(it.newTab().setText(R.string.tab_details))
            it.addTab(it.newTab().setText(R.string.tab_addresses))
        }

        return this.rootView
    }

    override fun onResume() {
        super.onResume()

        setToolbarTitle(R.string.sor_title)

        val detailStatusObservable = detailViewModel.detailStatusObservable
        // Only this call passes the second argument; the child tabs call getByPeopleKey with the
        // key alone.
        val offenderObservable = detailViewModel.getByPeopleKey(peopleKey, true)

        // combineLatest emits only after both streams have emitted at least once, and then on
        // every later emission from either. debounce drops any pair that is followed within 5 ms
        // by another, so a status and an offender arriving together produce one log line,
        // delivered on an io thread.
        Observables
            .combineLatest(detailStatusObservable, offenderObservable)
            .debounce(5, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe {
                Log.e("MSP","DETAIL STATUS ${it.first.get()}")
            }.addTo(disposables)
    }

    override fun onPause() {
        super.onPause()

        // clear() disposes the combined subscription but keeps the container usable for the next
        // resume.
        disposables.clear()
    }

    //endregion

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

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab whose text matches neither label falls through and embeds nothing.
        when (tab.text) {
            resources.getString(R.string.tab_details) -> embedRootFragment(SORDetailFragment.newInstance(this.peopleKey))
            resources.getString(R.string.tab_addresses) -> embedRootFragment(SORDetailAddressesFragment.newInstance(this.peopleKey))
        }
    }

    interface OnFragmentInteractionListener

    companion object {

        private const val PEOPLE_KEY = "PEOPLE_KEY"

        @JvmStatic
        fun newInstance(peopleKey: String) =
            SORTabbedDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(PEOPLE_KEY, peopleKey)
                }
            }
    }
}
