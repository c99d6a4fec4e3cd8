/*
 * Shows the details form of the thank-a-trooper flow and binds two activity-scoped view models to
 * its layout, so the form state is shared with other screens in the same activity. The location
 * can come from the device's current position or from a full-screen Places autocomplete whose
 * picked coordinates are geocoded. Both paths push the result into formViewModel.address.
 * Submitting is handed to a parent fragment or host activity that implements
 * OnFragmentInteractionListener. The view models must be fetched in onCreate, because onCreateView
 * binds them.
 */
package com.gw.som.msp.thank_a_trooper.fragment

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentThankATrooperDetailsBinding
import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.view.ThankATrooperViewModel
import com.gw.som.msp.models.view.UploadAttachmentViewModel
import com.gw.som.msp.utility.LocationManager
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.reactivex.disposables.CompositeDisposable
import java.util.Arrays

class TATDetailsFragment : RootFragment() {

    //region variables
    private lateinit var binding: FragmentThankATrooperDetailsBinding
    internal lateinit var formViewModel: ThankATrooperViewModel
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var uploadViewModel: UploadAttachmentViewModel

    private val disposables = CompositeDisposable()
    //endregion

    //region lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If mainActivity is null here, both lateinit view models stay unset, and onCreateView
        // fails the first time it reads them.
        mainActivity?.let {
            formViewModel = ViewModelProviders.of(it).get(ThankATrooperViewModel::class.java)
            uploadViewModel = ViewModelProviders.of(it).get(UploadAttachmentViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentThankATrooperDetailsBinding.inflate(inflater, container, false)
        binding.form = formViewModel
        binding.uploadViewModel = uploadViewModel
        // Binding updates follow the activity's lifecycle rather than this fragment's view
        // lifecycle.
        binding.setLifecycleOwner(mainActivity)

        val phoneEditText = binding.phoneEditText
        // Each [000] group accepts three digits, so typing 5551234567 shows as (555) 123-4567.
        val phoneListener = MaskedTextChangedListener("([000]) [000]-[0000]", phoneEditText)
        phoneEditText.addTextChangedListener(phoneListener)
        // The same listener also handles focus changes, so the mask can react when the field gains
        // or loses focus.
        phoneEditText.onFocusChangeListener = phoneListener

        binding.messageEditText.requestFocus()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Listeners are set again on every resume, and each setter replaces the earlier handler
        // instead of adding another.
        setupButtons()
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface takes precedence over the activity.
        if (parentFragment is OnFragmentInteractionListener) {
            listener = parentFragment as OnFragmentInteractionListener
        } else if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    //endregion

    //region UI
    private fun setupButtons() {
        binding.locationButton.setOnClickListener {
            LocationManager.getCurrentLocation(object : LocationManager.GetLocationListener {
                override fun onCurrentLocation(latLng: LatLng, address: Address) {
                    formViewModel.address.onNext(OptionalWrapper(address))
                }
            })
        }

        binding.locationEditText.setOnClickListener {
            placeAutocomplete()
        }
        // The picker opens both on click and on gaining focus, so any tap that either focuses or
        // clicks the field launches autocomplete.
        binding.locationEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                placeAutocomplete()
            }
        }

        binding.submitButton.setOnClickListener {
            Log.e("MSP", "submit thank a trooper")
            // The form scrolls back to the top before the listener is told to submit.
            binding.scrollView.smoothScrollTo(0, 0)
            listener?.onSubmitSelected()
        }
    }

    private fun placeAutocomplete() {
        // The current address is cleared first, so a cancelled picker leaves the address empty.
        formViewModel.address.onNext(OptionalWrapper(null))
        // LAT_LNG must be requested, because onActivityResult reads place.latLng.
        val fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        val intent =
            Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(mainActivity!!.applicationContext)
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picks are ignored, and the address stays as cleared by
        // placeAutocomplete.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            // The coordinates are geocoded into an Address, so this path emits the same type as
            // the current-location button.
            formViewModel.address.onNext(OptionalWrapper(LocationManager.geocode(place.latLng!!.latitude, place.latLng!!.longitude)))
        }
    }
    //endregion

    interface OnFragmentInteractionListener {
        fun onSubmitSelected()
    }

    companion object {

        @JvmStatic
        fun newInstance() = TATDetailsFragment()

        /**
         * onActivityResult matches this code to recognise its own autocomplete result.
         */
        private const val AUTOCOMPLETE_REQUEST_CODE = 1
    }


}
