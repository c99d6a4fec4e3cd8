/*
 * Lets the user pick a search address from the Places autocomplete screen and publishes it into a
 * SORSearchViewModel shared at activity scope. onCreate gets that view model and moves a
 * current-location search into address mode. onCreateView binds the layout and installs the
 * view-model callbacks. Picking an address first clears addressSubject, then launches
 * autocomplete; onActivityResult geocodes the chosen place and pushes the named address back
 * through the same subject.
 */
package com.gw.som.msp.sor.fragment

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentSorSearchBinding
import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.view.SORSearchViewModel
import com.gw.som.msp.utility.LocationManager
import io.reactivex.disposables.CompositeDisposable

class SORSearchFragment : RootFragment() {
    private var listener: OnFragmentInteractionListener? = null
    private val disposables = CompositeDisposable()

    private lateinit var searchViewModel: SORSearchViewModel
    private lateinit var binding: FragmentSorSearchBinding

    interface OnFragmentInteractionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainActivity?.let {
            // Scoping by the activity gives this fragment and SORTabbedFragment the same view
            // model instance, so the search type and address outlive either fragment.
            searchViewModel = ViewModelProviders.of(it).get(SORSearchViewModel::class.java)

            // Opening this panel turns a current-location search into an address search; any other
            // search type is left unchanged.
            if (searchViewModel.searchType.get() == SORSearchViewModel.SearchType.CURRENT_LOCATION) {
                searchViewModel.setSearchType(SORSearchViewModel.SearchType.ADDRESS)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSorSearchBinding.inflate(inflater, container, false)

        binding.searchViewModel = searchViewModel
        // The activity, not this fragment, owns the binding's lifecycle, so bound observers follow
        // the activity's state.
        binding.setLifecycleOwner(mainActivity)

        searchViewModel.onSearchTypeChange = {
            mainActivity?.hideSoftKeyboard()
        }

        searchViewModel.onAddressSelected = {
            searchViewModel.addressSubject.onNext(OptionalWrapper(null))

            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)

            // Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                    .build(mainActivity!!.applicationContext)
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Clearing, not disposing, keeps the composite usable when the fragment resumes.
        disposables.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            // A cancelled or data-less result is ignored, so addressSubject keeps the empty value
            // posted when the picker opened.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val place = Autocomplete.getPlaceFromIntent(data)
                val lat = place.latLng!!.latitude
                val lng = place.latLng!!.longitude
                // Reverse-geocodes the place's coordinates; when this yields null, nothing is
                // published.
                val address = LocationManager.geocode(lat, lng)

                if (address != null) {
                    // Pairs the place's display name with the geocoded address.
                    searchViewModel.addressSubject.onNext(OptionalWrapper(SORSearchViewModel.SearchAddress(place.name.toString(), address)))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is kept only when the host implements the interface; otherwise it stays
        // null.
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): SORSearchFragment {
            return SORSearchFragment()
        }

        /**
         * Tags the autocomplete launch so onActivityResult handles only that result.
         */
        private const val AUTOCOMPLETE_REQUEST_CODE = 2
    }
}
