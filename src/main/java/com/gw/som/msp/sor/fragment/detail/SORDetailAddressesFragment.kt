/*
 * Shows the addresses of one offender inside the detail screen. The people key comes from the
 * arguments written by newInstance, and the offender comes from the view model held by the parent
 * fragment. On each resume the fragment subscribes, binds the offender to the layout, wires the
 * photo tap and rebuilds one row per address. The subscription lasts only until onPause.
 */
package com.gw.som.msp.sor.fragment.detail

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.CellOffenderAddressBinding
import com.gw.som.msp.databinding.FragmentSorDetailAddressesBinding
import com.gw.som.msp.images.ImageDetailActivity
import com.gw.som.msp.images.model.ImageUrl
import com.gw.som.msp.models.json.sor.OWAddress
import com.gw.som.msp.models.json.sor.OWOffender
import com.gw.som.msp.models.view.SORDetailViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

//
// MSP
//
// SORDetailAddressesFragment
//
// Description - Fragment displaying SOR addresses detail
//

class SORDetailAddressesFragment : RootFragment() {

    private var listener: OnFragmentInteractionListener? = null
    private lateinit var detailViewModel: SORDetailViewModel

    // Auto Dispose
    private val disposables = CompositeDisposable()

    // Databinding
    private lateinit var binding: FragmentSorDetailAddressesBinding

    private lateinit var peopleKey: String

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain the parent fragments ViewModel.
        parentFragment?.let {
            // Scoping the provider to the parent fragment returns the parent's existing instance,
            // so this tab reads the same offender source as its sibling tab instead of creating a
            // new one.
            detailViewModel = ViewModelProviders.of(it).get(SORDetailViewModel::class.java)
        }

        arguments?.let {
            peopleKey = it.getString(PEOPLE_KEY) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // Databinding
        binding = FragmentSorDetailAddressesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // A new subscription starts on every resume, and each emission rebinds the whole screen.
        val disposable = detailViewModel.getByPeopleKey(peopleKey)
                .subscribe {
                    val offender = it.get()
                    binding.offender = offender

                    setupImage(offender)
                    setupAddresses(offender)
                }
        disposable.addTo(disposables)
    }

    override fun onPause() {
        super.onPause()

        // clear() disposes the active subscription but keeps the container usable, so the next
        // onResume can add to it again.
        disposables.clear()
    }

    //endregion



    private fun setupImage(offender: OWOffender?) {
        offender?.imageUrl?.let { imageUrl ->
            binding.imageOffender.setOnClickListener {
                // The context is checked at tap time because the fragment may already be detached
                // when the click arrives.
                context?.let { context ->
                    startActivity(ImageDetailActivity.newIntent(context, ImageUrl(imageUrl), mainActivityTitle))
                }
            }
        }
    }

    private fun setupAddresses(offender: OWOffender?) {
        val layoutInflater = LayoutInflater.from(context)
        // Old rows are removed first because this runs on every emission; an offender with three
        // addresses, resumed twice, still shows three rows, not six.
        binding.linearAddresses.removeAllViews()
        offender?.addresses?.forEach { address ->
            createAddressView(layoutInflater, address)
        }
    }

    private fun createAddressView(inflater: LayoutInflater, address: OWAddress) {
        // Passing the container with attachToRoot false gives the row correct layout params and
        // leaves the actual add to the next line.
        val addressViewBinding = CellOffenderAddressBinding.inflate(inflater, binding.linearAddresses, false)
        addressViewBinding.address = address
        binding.linearAddresses.addView(addressViewBinding.root)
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

    interface OnFragmentInteractionListener

    companion object {

        private const val PEOPLE_KEY = "PEOPLE_KEY"
        @JvmStatic
        fun newInstance(peopleKey: String) =
            SORDetailAddressesFragment().apply {
                // Keeping the key in arguments rather than a plain field lets it be restored when
                // the system recreates the fragment.
                arguments = Bundle().apply {
                    putString(PEOPLE_KEY, peopleKey)
                }
            }
    }
}
