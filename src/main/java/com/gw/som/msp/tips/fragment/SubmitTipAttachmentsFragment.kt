/*
 * Shows the attachments picked for a tip in a three-column grid and lets the user add one image or
 * video from the device or open an upload's detail screen. Both view models come from the hosting
 * activity in onCreate, and onCreateView binds them, so if mainActivity is null then the lateinit
 * fields stay unset and binding throws. Each picked file is wrapped as an AttachmentUpload and
 * handed to the listener, which also receives submit clicks. The upload-list subscription lives
 * only between onResume and onPause.
 */
package com.gw.som.msp.tips.fragment

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentSubmitTipAttachmentsBinding
import com.gw.som.msp.images.adapter.AttachmentUploadAdapter
import com.gw.som.msp.models.upload.AttachmentType
import com.gw.som.msp.models.upload.AttachmentUpload
import com.gw.som.msp.models.upload.UploadType
import com.gw.som.msp.models.view.SubmitTipViewModel
import com.gw.som.msp.models.view.UploadAttachmentViewModel
import com.omega_r.libs.omegaintentbuilder.OmegaIntentBuilder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo


class SubmitTipAttachmentsFragment : RootFragment() {

    /**
     * Set in onAttach and cleared in onDetach; while null, picked files and submit clicks are
     * silently dropped.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Holds the attachmentUploads subscription; clear() rather than dispose() keeps it usable for
     * the next onResume.
     */
    private val disposables = CompositeDisposable()
    private lateinit var uploadViewModel: UploadAttachmentViewModel
    private lateinit var tipViewModel: SubmitTipViewModel

    private lateinit var binding: FragmentSubmitTipAttachmentsBinding

    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: AttachmentUploadAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Scoping to the activity makes these the same view model instances that other fragments
        // of that activity get.
        mainActivity?.run {
            uploadViewModel = ViewModelProviders.of(this).get(UploadAttachmentViewModel::class.java)
            tipViewModel = ViewModelProviders.of(this).get(SubmitTipViewModel::class.java)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSubmitTipAttachmentsBinding.inflate(inflater, container, false)
        binding.uploadViewModel = uploadViewModel
        binding.tipViewModel = tipViewModel
        // The activity, not this fragment's view, drives LiveData updates in the layout, so they
        // keep flowing while the view is gone.
        binding.lifecycleOwner = mainActivity
        layoutManager = GridLayoutManager(activity, 3)
        viewAdapter = AttachmentUploadAdapter(object : AttachmentUploadAdapter.OnUploadClickListener {
            override fun onUploadClicked(upload: AttachmentUpload) {
                // Taps on an upload are ignored while a tip submission is in progress.
                if(!tipViewModel.submitting.get()){
                    mainActivity?.pushRootFragment(AttachmentUploadDetailFragment.newInstance(upload.localId))
                }
            }
        })

        binding.recyclerView.apply {
            layoutManager = this@SubmitTipAttachmentsFragment.layoutManager
            adapter = viewAdapter
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.options_add, menu)
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The add action always returns true, consuming the event even when no dialog appears
        // because of no context or an ongoing submission.
        return if (item?.itemId == R.id.action_add) {
            context?.run {
                if(!tipViewModel.submitting.get()) {
                    val options = arrayOf<CharSequence>("Image Library", "Video Library", "Cancel")

                    // The choice is matched by its label text, so renaming an option also needs
                    // the when branch changed; "Cancel" falls to else.
                    AlertDialog.Builder(this, R.style.AlertDialog)
                            .setTitle("Add a photo/video (limit 2GB)")
                            .setItems(options) { _, which ->
                                when (options[which]) {
                                    "Image Library" -> selectImage()
                                    "Video Library" -> selectVideo()
                                    else -> {
                                        // do nothing, cancel
                                    }
                                }
                            }.create().show()
                }
            }
            true
        } else  {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Each emission replaces the adapter's whole list, and the empty-state text shows only for
        // an empty list.
        uploadViewModel.attachmentUploads.subscribe { attachments ->
            binding.textNoAttachments.visibility = if(attachments.isNotEmpty()) { View.GONE } else { View.VISIBLE }
            viewAdapter.setData(attachments)
        }.addTo(disposables)

        // Re-setting the click listener on every resume just replaces the previous one.
        setupButtons()
    }

    override fun onPause() {
        super.onPause()
        // Stops list updates while paused.
        disposables.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the interface takes precedence over the activity.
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

    /**
     * Opens a single-image picker; an upload is produced only for RESULT_OK with a non-null intent
     * and URI, so a cancelled pick does nothing.
     */
    private fun selectImage() {
        context?.run {
            OmegaIntentBuilder.from(this)
                    .pick()
                    .image()
                    .multiply(false)
                    .createIntentHandler(this@SubmitTipAttachmentsFragment)
                    .startActivityForResult { resultCode: Int, data: Intent? ->
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            val fileUri = data.data
                            fileUri?.let { uploadAttachment(AttachmentUpload(it, AttachmentType.IMAGE, UploadType.SUBMIT_A_TIP)) }
                        }
                    }
        }
    }

    /**
     * Same flow as selectImage, but picks a video and tags it VIDEO.
     */
    private fun selectVideo(): Unit {
        context?.run {
            OmegaIntentBuilder.from(this)
                    .pick()
                    .video()
                    .multiply(false)
                    .createIntentHandler(this@SubmitTipAttachmentsFragment)
                    .startActivityForResult { resultCode: Int, data: Intent? ->
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            val fileUri = data.data
                            fileUri?.let { uploadAttachment(AttachmentUpload(it, AttachmentType.VIDEO, UploadType.SUBMIT_A_TIP)) }
                        }
                    }
        }
    }

    /**
     * The fragment does no upload work itself; the listener owns it.
     */
    private fun uploadAttachment(attachmentUpload: AttachmentUpload) {
        listener?.onAttachmentUpload(attachmentUpload)
    }

    private fun setupButtons() {
        binding.buttonSubmitTip.setOnClickListener {
            listener?.onSubmitTipSelected()
        }
    }

    /**
     * Implemented by the parent fragment or activity to receive picked attachments and the submit
     * request.
     */
    interface OnFragmentInteractionListener {
        fun onAttachmentUpload(attachmentUpload: AttachmentUpload)
        fun onSubmitTipSelected()
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the activity-scoped view models.
         */
        @JvmStatic
        fun newInstance() =
                SubmitTipAttachmentsFragment()

    }
}
