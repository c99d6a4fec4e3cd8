/*
 * Shows the main details of one offender as a tab of the detail screen. The people key comes from
 * the arguments written by newInstance, and the offender comes from the view model held by the
 * parent fragment. On each resume the fragment subscribes, binds the offender to the layout and
 * wires the photo tap, and it clears the subscription on pause. A text view below the details
 * opens a fixed web page through an ACTION_VIEW intent.
 */
package com.gw.som.msp.sor.fragment.detail

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentSorDetailBinding
import com.gw.som.msp.images.ImageDetailActivity
import com.gw.som.msp.images.model.ImageUrl
import com.gw.som.msp.models.json.sor.OWOffender
import com.gw.som.msp.models.view.SORDetailViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

//
// MSP
//
// SORDetailFragment
//
// Description - Fragment displaying SOR Detail information related to an exact offender.
//

class SORDetailFragment : RootFragment() {

    private var listener: OnFragmentInteractionListener? = null
    private lateinit var detailViewModel: SORDetailViewModel

    // Auto Dispose
    private val disposables = CompositeDisposable()

    // Databinding
    private lateinit var binding: FragmentSorDetailBinding

    private lateinit var peopleKey: String

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain the parent fragments ViewModel.
        parentFragment?.let {
            // Looking the view model up through the parent fragment yields the parent's instance,
            // so this tab and the addresses tab share one offender source.
            detailViewModel = ViewModelProviders.of(it).get(SORDetailViewModel::class.java)
        }

        arguments?.let {
            // When the bundle lacks the key, an empty string is used so the lateinit field is
            // still assigned.
            peopleKey = it.getString(PEOPLE_KEY) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Databinding
        binding = FragmentSorDetailBinding.inflate(inflater, container, false)
        // This listener is set once, when the view is created, because its target does not depend
        // on the offender.
        binding.textAdditionalInfo.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.communitynotification.com/cap_main.php?office=55242")))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val disposable = detailViewModel.getByPeopleKey(peopleKey)
            .subscribe {
                val offender = it.get()
                binding.offender = offender

                setupImage(offender)
            }
        disposable.addTo(disposables)
    }

    override fun onPause() {
        super.onPause()

        // clear() disposes the subscription made in onResume while leaving the container reusable
        // for the next resume.
        disposables.clear()
    }

    //endregion

    private fun setupImage(offender: OWOffender?) {
        // The photo tap handler is attached only when the offender has an image URL, and the
        // context is checked at tap time in case the fragment has detached.
        offender?.imageUrl?.let { imageUrl ->
            binding.imageOffender.setOnClickListener {
                context?.let { context ->
                    startActivity(ImageDetailActivity.newIntent(context, ImageUrl(imageUrl), mainActivityTitle))
                }
            }
        }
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
            SORDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(PEOPLE_KEY, peopleKey)
                }
            }
    }
}
