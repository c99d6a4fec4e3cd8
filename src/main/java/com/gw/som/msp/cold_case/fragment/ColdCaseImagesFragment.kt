/*
 * Shows the images of one cold case in a three-column grid with an empty-state message. onCreate
 * reads the case id from the arguments set by newInstance and gets a fragment-scoped
 * ColdCaseViewModel. onCreateView builds the grid and a GalleryAdapter whose click handler opens
 * ImageDetailActivity. While resumed, a gallery subscription for that id posts each image list to
 * the view. On each post the message is shown or hidden and the adapter data is replaced. onPause
 * clears that subscription.
 */
package com.gw.som.msp.cold_case.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.images.ImageDetailActivity
import com.gw.som.msp.images.adapter.GalleryAdapter
import com.gw.som.msp.images.model.GalleryImage
import com.gw.som.msp.models.view.ColdCaseViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * It is a detail object to display about the cold case.
 */
class ColdCaseImagesFragment : RootFragment() {

    private var listener: OnFragmentInteractionListener? = null

    private lateinit var viewModel: ColdCaseViewModel

    private lateinit var coldCaseId: String

    // The following variables are used in displaying an image in a RecyclerView.
    private lateinit var rootView: View

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: GalleryAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing entry becomes an empty string, which is then passed to observeGalleryById.
            coldCaseId = it.getString(COLD_CASE_ID) ?: ""
        }

        viewModel = ViewModelProviders.of(this).get(ColdCaseViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment.
        rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false)

        // set the message shown when there are no images
        rootView.findViewById<TextView>(R.id.textMessage).setText(getString(R.string.no_images))

        // The message starts visible, so an empty screen explains itself until the first gallery
        // list arrives.
        rootView.findViewById<TextView>(R.id.textMessage).visibility = View.VISIBLE

        // three-column grid
        layoutManager = GridLayoutManager(activity, 3)

        // Tapping an image passes it and mainActivityTitle to the detail activity; without a
        // context the tap does nothing.
        viewAdapter = GalleryAdapter(object : GalleryAdapter.OnGalleryImageClickListener {
            override fun onImageClicked(image: GalleryImage) {
                context?.let {
                    startActivity(ImageDetailActivity.newIntent(it, image, mainActivityTitle))
                }
            }
        })

        // Inside apply, a bare layoutManager would resolve to the RecyclerView's own property, so
        // the qualified this is needed to hand over the fragment's grid manager.
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // use a grid layout
            setLayoutManager(this@ColdCaseImagesFragment.layoutManager)
            adapter = viewAdapter
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()

        // observe the gallery by a cold case id when it is observable initially and
        // when changes occur in the field.
        viewModel.observeGalleryById(coldCaseId)
                .subscribe { coldCaseImages ->
                    rootView.post {
                        // Posting to rootView runs this update on the UI thread whatever thread
                        // emits; for example, an empty list shows the message and clears the grid,
                        // while three images hide it and fill one row.
                        rootView.findViewById<TextView>(R.id.textMessage).visibility = if (coldCaseImages.isEmpty()) View.VISIBLE else View.GONE
                        viewAdapter.setData(coldCaseImages)
                    }
                }.addTo(disposables)
    }

    override fun onPause() {
        super.onPause()

        // Clearing rather than disposing keeps the container reusable, so each onResume adds
        // exactly one live subscription.
        disposables.clear()
    }

    interface OnFragmentInteractionListener {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            // The listener is kept only when the host implements the interface, which declares no
            // methods.
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        private const val COLD_CASE_ID = "COLD_CASE_ID"

        @JvmStatic
        fun newInstance(coldCaseId: String) =
                ColdCaseImagesFragment().apply {
                    // The id rides in the arguments bundle so a recreated fragment gets it back in
                    // onCreate.
                    arguments = Bundle().apply {
                        putString(COLD_CASE_ID, coldCaseId)
                    }
                }
    }
}
