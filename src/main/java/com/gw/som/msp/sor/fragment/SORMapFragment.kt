/*
 * Shows offenders from a search view model as markers on a Google map and drives an info bubble
 * for the selected one. The view model is scoped to the activity, and onResume subscribes to its
 * offenders and selectedOffender streams. Both streams redraw every marker through
 * updateMapMarkers, but only an offender-list change refits the camera. Map work is passed as
 * callbacks to googleMap.get, and googleMap.set runs once getMapAsync delivers the map.
 * Subscriptions are cleared in onPause and rebuilt on each resume, and the details button reports
 * back through a listener resolved in onAttach.
 */
package com.gw.som.msp.sor.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentSorMapBinding
import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.json.sor.OWOffender
import com.gw.som.msp.models.view.SORSearchViewModel
import com.gw.som.msp.utility.InstanceController
import com.gw.som.msp.utility.LocationManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SORMapFragment: RootFragment(), GoogleMap.OnMarkerClickListener {

    private var listener: OnFragmentInteractionListener? = null

    /**
     * Holds only the subscriptions made in onResume; clear() in onPause drops them but keeps the
     * container usable for the next resume.
     */
    private val disposables = CompositeDisposable()
    private val googleMap = InstanceController<GoogleMap>()

    /**
     * Assigned only in onCreate when mainActivity is non-null, and onCreateView reads it, so
     * mainActivity must exist by then.
     */
    private lateinit var searchViewModel: SORSearchViewModel
    private lateinit var binding: FragmentSorMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity rather than this fragment makes every fragment of that activity
        // share the same search state.
        mainActivity?.let { mainActivity ->
            searchViewModel = ViewModelProviders.of(mainActivity).get(SORSearchViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentSorMapBinding.inflate(inflater, container, false)

        binding.searchViewModel = searchViewModel
        binding.setLifecycleOwner(mainActivity)

        // The cast requires the child at R.id.map to be a SupportMapFragment and throws otherwise.
        val supportMapFragment = childFragmentManager.findFragmentById(R.id.map)
        (supportMapFragment as SupportMapFragment).getMapAsync { map ->

            if (map != null) {
                googleMap.set(map)
            }
            else {
                Log.e("MSP", "MAP NULL")
            }
        }

        // Stays hidden until showLocationOnMap runs after the location permission check succeeds.
        binding.buttonCurrentLocation.visibility = View.GONE
        binding.buttonCurrentLocation.setOnClickListener {
            parentFragment?.let { parentFragment ->
                if (parentFragment is SORTabbedFragment) {
                    // Clears the selection first so the info bubble closes before the parent
                    // starts a location-based search.
                    searchViewModel.selectedOffender.onNext(OptionalWrapper(null))
                    parentFragment.getByCurrentLocation()
                }
            }
        }

        // Pressed when a offender info bubble is active and the close button is pressed.
        binding.buttonClose.setOnClickListener {
            searchViewModel.selectedOffender.onNext(OptionalWrapper(null))
        }

        // Pressed when a offender info bubble is active and the details button is pressed.
        binding.buttonDetails.setOnClickListener {
            // Reads the latest selection, and does nothing when the wrapper holds no offender.
            searchViewModel.selectedOffender.value?.get()?.let { offender ->
                listener?.offenderSelected(offender.peopleKey)
            }
        }

        // Map configuration is handed to googleMap.get here, while the getMapAsync request above
        // is still pending.
        setupMap()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        /*
        Update the marker icons and camera bounds whenever the offenders list updates in the view model.
         */
        searchViewModel.offenders
            .observeOn(AndroidSchedulers.mainThread())
            .map { it to searchViewModel.selectedOffender.value?.get() }
            .subscribe({ (offenders, selectedOffender) ->
                           updateMapMarkers(selectedOffender, offenders)
                       }, { error ->
                           Log.e("MSP", "ADD POINTS", error)
                       })
            .addTo(disposables)

        /*
        Update the points' icons whenever the selected offender updates in the view model.
         */
        searchViewModel.selectedOffender
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.get() to searchViewModel.offenders.value }
            .subscribe({ (offender, offenders) ->

                           binding.offender = offender

                           // The offender list may have no value yet; false keeps the camera
                           // still, so picking a marker only recolours icons.
                           if (offenders != null) {
                               updateMapMarkers(offender, offenders, false)
                           }
                       }, { error ->
                           Log.e("MSP", "SELECTED OFFENDER", error)
                       })
            .addTo(disposables)
    }

    override fun onPause() {
        super.onPause()

        disposables.clear()
    }

    fun showLocationOnMap() {

        // Setting isMyLocationEnabled throws SecurityException without location permission; the
        // exception is logged and the map stays unchanged.
        binding.buttonCurrentLocation.visibility = View.VISIBLE

        googleMap.get { map ->

            try {
                map.isMyLocationEnabled = true
            }
            catch (e: SecurityException) {
                Log.e("MSP", "SHOW LOCATION ON MAP", e)
            }
        }
    }

    private fun setupMap() {

        googleMap.get{ map ->

            map.uiSettings.isMapToolbarEnabled = false
            // The built-in button is turned off because buttonCurrentLocation provides this action
            // and also triggers a new search.
            map.uiSettings.isMyLocationButtonEnabled = false
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(mainActivity as Context, R.raw.gm_style))
            // This is the starting view until the first offender list moves the camera.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(42.6686401, -84.664491), 6f))
            // Without this listener, marker taps would never reach onMarkerClick and the selection
            // could not change from the map.
            map.setOnMarkerClickListener(this)
        }

        LocationManager.hasLocationPermission(object: LocationManager.LocationPermissionCheckListener {
            override fun onCheckComplete(permissionGranted: Boolean) {
                if (permissionGranted) {
                    showLocationOnMap()
                }
            }
        })
    }

    /**
     * Removes all markers, then adds one per primary address. An offender with two primary
     * addresses gives two markers, and one with none gives no marker. Markers whose peopleKey
     * equals the selected offender's use the blue icon.
     */
    private fun updateMapMarkers(selectedOffender: OWOffender?, offenders: List<OWOffender>, updateCameraBounds: Boolean = true) {

        // Clearing first is needed because each call redraws everything. Without it, old markers
        // would pile up.
        googleMap.get { map ->
            map.clear()
        }

        offenders?.let {offenders ->

            googleMap.get { map ->

                val points = offenders.map { offender ->
                    offender.addresses
                        .filter { primaryAddress -> primaryAddress.primary }
                        .map { primaryAddress ->

                            val latLng = LatLng(primaryAddress.latitude, primaryAddress.longitude)
                            // The snippet carries peopleKey so onMarkerClick can map a tapped
                            // marker back to its offender.
                            val nameMarker = MarkerOptions()
                                .position(latLng)
                                .title(offender.fullName)
                                .snippet(offender.peopleKey)

                            map.addMarker(nameMarker.icon(BitmapDescriptorFactory.fromResource(
                                if (offender.peopleKey == selectedOffender?.peopleKey) R.drawable.map_point_blue else R.drawable.map_point
                            )))

                            latLng
                        }
                }.flatten()

                // LatLngBounds.Builder.build throws when nothing was included, so an empty result
                // leaves the camera where it is.
                if (updateCameraBounds && points.isNotEmpty()) {

                    val cameraBuilder = LatLngBounds.builder()
                    points.forEach { latLng ->
                        cameraBuilder.include(latLng)
                    }

                    // Including the user's position keeps it in view together with the results
                    // when it is known.
                    searchViewModel.currentLocationLatLng?.let { currentLocationLatLng ->
                        cameraBuilder.include(currentLocationLatLng)
                    }

                    // The 25 is pixel padding between the bounds and the map edge.
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(cameraBuilder.build(), 25)

                    map.moveCamera(cameraUpdate)
                }
            }
        }
    }

    /**
     * Always returns true, which consumes the tap, so the map's default info window and camera
     * move never happen.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {

        marker?.let {
            searchViewModel.offenders.value?.let { offenders ->

                offenders.find {
                    // Matching is by peopleKey stored in the snippet. If keys repeat, the first
                    // offender in the list wins, and a marker with no match changes nothing.
                    marker.snippet == it.peopleKey
                }?.let { offender ->

                    (parentFragment as? SORTabbedFragment)?.hideSearch()

                    searchViewModel.selectedOffender.onNext(OptionalWrapper(offender))
                }
            }
        }

        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment implementing the interface takes precedence over the hosting activity.
        if (parentFragment is OnFragmentInteractionListener) {
            listener = parentFragment as OnFragmentInteractionListener
        }
        else if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the details button cannot call back into a detached host.
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun offenderSelected(peopleKey: String)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SORMapFragment {
            return SORMapFragment()
        }
    }
}
