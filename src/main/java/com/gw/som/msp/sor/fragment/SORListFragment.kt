/*
 * Lists search results held in a SORSearchViewModel shared with the host activity. Between resume
 * and pause it subscribes to the latest offender list and scroll position, fills the adapter and
 * restores the scroll. On pause it drops the subscription and stores the first visible row back
 * into the view model. Row taps are forwarded as a peopleKey to a parent fragment or activity that
 * implements OnFragmentInteractionListener.
 */
package com.gw.som.msp.sor.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentSorListBinding
import com.gw.som.msp.models.json.sor.OWOffender
import com.gw.som.msp.models.view.SORSearchViewModel
import com.gw.som.msp.sor.adapter.SORListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

class SORListFragment : RootFragment() {

  companion object {
    @JvmStatic
    fun newInstance() = SORListFragment()
  }

  interface OnFragmentInteractionListener {
    fun offenderSelected(peopleKey: String)
  }

  private lateinit var binding: FragmentSorListBinding

  private lateinit var recyclerView: RecyclerView
  private lateinit var viewAdapter: SORListAdapter
  private lateinit var layoutManager: RecyclerView.LayoutManager
  private lateinit var searchViewModel: SORSearchViewModel
  private var listener: OnFragmentInteractionListener? = null
  /**
   * Cleared rather than disposed on pause, so the same container can accept the new subscription
   * on the next resume.
   */
  private val disposables = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Shared with the activity so search results survive fragment recreation
    mainActivity?.let {
      // This needs mainActivity to be non-null here; onCreateView reads searchViewModel without
      // checking whether it was set.
      searchViewModel = ViewModelProviders.of(it).get(SORSearchViewModel::class.java)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentSorListBinding.inflate(inflater, container, false)
    binding.searchViewModel = searchViewModel
    // Using the activity as lifecycle owner ties any LiveData observed by the binding to the
    // activity rather than to this fragment's view.
    binding.setLifecycleOwner(mainActivity)

    layoutManager = LinearLayoutManager(activity)

    viewAdapter = SORListAdapter(object : SORListAdapter.OnOffenderClickListener {
      override fun onOffenderClicked(offender: OWOffender) {
        // Only the peopleKey is handed on, and a tap is ignored while no listener is attached.
        listener?.offenderSelected(offender.peopleKey)
      }
    })

    recyclerView = binding.recyclerView
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = viewAdapter

    return binding.root
  }

  override fun onResume() {
    super.onResume()

    // combineLatest emits only after both streams have produced a value, and then again whenever
    // either one changes, pairing the newest list with the newest position.
    Observables.combineLatest(searchViewModel.offenders, searchViewModel.scrollPosition)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Consumer<Pair<List<OWOffender>, Int>?> {
          override fun accept(pair: Pair<List<OWOffender>, Int>?) {
            pair?.let {
              val offenders = pair.first
              viewAdapter.setData(offenders)
              // An empty list has no row to scroll to, so the stored position is only applied when
              // there are rows; for example, position 12 with 30 offenders brings row 12 into
              // view.
              if (!offenders.isEmpty()) {
                recyclerView.layoutManager?.scrollToPosition(pair.second)
              }
            }
          }
        }).addTo(disposables)
  }

  override fun onPause() {
    super.onPause()
    // The subscription is dropped before the position is published, so this fragment does not
    // react to its own onNext.
    disposables.clear()

    // Remember the scroll position so it can be restored on resume
    val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    searchViewModel.scrollPosition.onNext(position)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // A parent fragment, such as an enclosing tabbed fragment, takes priority over the host
    // activity; if neither implements the interface, listener stays null.
    if (parentFragment is OnFragmentInteractionListener) {
      listener = parentFragment as OnFragmentInteractionListener
    } else if (context is OnFragmentInteractionListener) {
      listener = context
    }
  }

  override fun onDetach() {
    super.onDetach()

    // Cleared so a detached fragment no longer forwards taps to its former host.
    listener = null
  }
}
