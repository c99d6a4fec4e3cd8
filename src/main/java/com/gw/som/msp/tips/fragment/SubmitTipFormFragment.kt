/*
 * Shows a form for submitting a tip and binds it to view models shared through the host activity.
 * An optional TipInfo passed in the arguments is restored in onCreate, and the view models are
 * fetched there before onCreateView hands them to data binding. A location comes either from the
 * device's current position or from a full-screen Places autocomplete. Either way the resolved
 * Address is pushed into tipViewModel.address, and the submit tap is forwarded to the parent
 * fragment or activity.
 */
package com.gw.som.msp.tips.fragment

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentSubmitTipFormBinding
import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.tip.TipInfo
import com.gw.som.msp.models.view.SubmitTipViewModel
import com.gw.som.msp.models.view.UploadAttachmentViewModel
import com.gw.som.msp.utility.LocationManager
import com.redmadrobot.inputmask.MaskedTextChangedListener

import io.reactivex.disposables.CompositeDisposable

class SubmitTipFormFragment : RootFragment() {

    /**
     * Stays null when the fragment was created without tip info or the argument is not a TipInfo.
     */
    private var tipInfo: TipInfo?   = null
    private lateinit var binding : FragmentSubmitTipFormBinding
    private lateinit var uploadViewModel : UploadAttachmentViewModel
    lateinit var tipViewModel : SubmitTipViewModel
    private var listener : OnFragmentInteractionListener? = null

    private val disposables = CompositeDisposable()

    companion object {

        private const val TIP_INFO = "TIP_INFO"
        // Lets onActivityResult tell the autocomplete result apart from other activity results.
        private const val AUTOCOMPLETE_REQUEST_CODE = 1

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param tipInfo The tip info.
         * @return A new instance of fragment SubmitTip.
         */
        @JvmStatic fun newInstance(tipInfo: TipInfo? = null) =
            SubmitTipFormFragment().apply { arguments = Bundle().apply {
                // A null tipInfo is stored as a null entry, which onCreate leaves as a null field.
                putSerializable(TIP_INFO, tipInfo)
            } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { it.getSerializable(TIP_INFO)?.let { if (it is TipInfo) tipInfo = it } }

        // Scoping to the activity means other fragments of the same activity get these same view
        // model instances; if mainActivity is null here, the lateinit fields stay unset and
        // onCreateView fails on reading them.
        mainActivity?.let {
            uploadViewModel = ViewModelProviders.of(it).get(UploadAttachmentViewModel::class.java)
            tipViewModel    = ViewModelProviders.of(it).get(SubmitTipViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentSubmitTipFormBinding.inflate(inflater, container, false)
        binding.uploadViewModel = uploadViewModel
        binding.tipViewModel = tipViewModel
        // Binding observers follow the activity's lifecycle rather than this fragment's view.
        binding.lifecycleOwner = mainActivity
        binding.tipInfo = tipInfo

        // The mask formats the typed digits, so 5551234567 appears as (555) 123-4567; the same
        // listener serves as both the text watcher and the focus listener.
        val listener = MaskedTextChangedListener("([000]) [000]-[0000]", binding.textPhone)
        binding.textPhone.addTextChangedListener(listener)
        binding.textPhone.onFocusChangeListener = listener

        binding.textDetails.requestFocus()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but each set call replaces the previous listener, so handlers do
        // not pile up.
        setupButtons()
    }

    override fun onPause() {
        super.onPause()

        disposables.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val cb = parentFragment
        if (cb is OnFragmentInteractionListener)
            listener = cb
        else if (context is OnFragmentInteractionListener)
            listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun setupButtons() {

        binding.buttonLocation.setOnClickListener {

            LocationManager.getCurrentLocation(object : LocationManager.GetLocationListener {
                override fun onCurrentLocation(latLng: LatLng, address: Address) {
                    tipViewModel.address.onNext(OptionalWrapper(address))
                }
            })
        }

        binding.textLocation.setOnClickListener {
            placeAutocomplete()
        }

        // Opening on focus as well as on click means reaching the field by keyboard navigation
        // also launches the picker.
        binding.textLocation.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                placeAutocomplete()
        }

        binding.buttonSubmitTip.setOnClickListener {
            listener?.onSubmitTipSelected()
        }
    }

    private fun placeAutocomplete() {
        // Clearing first leaves the address empty if the picker is cancelled, because
        // onActivityResult then posts nothing.
        tipViewModel.address.onNext(OptionalWrapper(null))

        // Set the fields to specify which types of place data to return.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)

        // Start the autocomplete intent.
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.FULLSCREEN, fields).build(mainActivity!!.applicationContext)
        // The fragment's own startActivityForResult is used so the result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            // A cancelled or failed pick is ignored, so the address cleared in placeAutocomplete
            // remains empty.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val place = Autocomplete.getPlaceFromIntent(data)

                // Turns the chosen place's coordinates into an Address, the same type the
                // current-location button delivers.
                val address = LocationManager.geocode(
                    place.latLng!!.latitude,
                    place.latLng!!.longitude)

                tipViewModel.address.onNext(OptionalWrapper(address))
            }
        }
    }

    /**
     * This interface must be implemented by the parent fragment or the
     * activity that contains this fragment to allow an interaction in this
     * fragment to be communicated to it.
     */
    interface OnFragmentInteractionListener {
        fun onSubmitTipSelected()
    }
}
