/*
 * Shows a thank-a-trooper form's attachments in a three-column grid and lets the user pick one
 * JPEG image or MP4 video at a time. Both view models are taken from the hosting activity's scope,
 * so upload and form state are shared with the other fragments of that activity. Picked files and
 * submit taps are not processed here; they go to an OnFragmentInteractionListener, with the parent
 * fragment preferred over the activity. The upload stream is subscribed in onResume and disposed
 * in onPause, so the grid only updates while the fragment is in the foreground.
 */
package com.gw.som.msp.thank_a_trooper.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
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
import com.gw.som.msp.databinding.FragmentThankATrooperAttachmentsBinding
import com.gw.som.msp.images.adapter.AttachmentUploadAdapter
import com.gw.som.msp.models.upload.AttachmentType
import com.gw.som.msp.models.upload.AttachmentUpload
import com.gw.som.msp.models.upload.UploadType
import com.gw.som.msp.models.view.ThankATrooperViewModel
import com.gw.som.msp.models.view.UploadAttachmentViewModel
import com.gw.som.msp.tips.fragment.AttachmentUploadDetailFragment
import com.omega_r.libs.omegaintentbuilder.OmegaIntentBuilder
import com.omega_r.libs.omegaintentbuilder.handlers.ActivityResultCallback
import com.omega_r.libs.omegaintentbuilder.types.ImageTypes
import com.omega_r.libs.omegaintentbuilder.types.VideoTypes

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class TATAttachmentsFragment : RootFragment() {

    private val disposables = CompositeDisposable()

    private lateinit var binding: FragmentThankATrooperAttachmentsBinding

    private lateinit var formViewModel: ThankATrooperViewModel
    private lateinit var uploadViewModel: UploadAttachmentViewModel

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // Scoping to the activity returns the same view model instances to every fragment of that
        // activity. Both lateinit fields are only assigned when mainActivity is non-null.
        mainActivity?.let {
            uploadViewModel = ViewModelProviders.of(it).get(UploadAttachmentViewModel::class.java)
            formViewModel = ViewModelProviders.of(it).get(ThankATrooperViewModel::class.java)
        }
    }

    // region Fragment Overrides


    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: AttachmentUploadAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentThankATrooperAttachmentsBinding.inflate(inflater, container, false)
        binding.apply {
            // The qualifier is required because inside apply the bare name uploadViewModel
            // resolves to the binding's own variable.
            uploadViewModel = this@TATAttachmentsFragment.uploadViewModel
            form = formViewModel
            // Bound expressions are observed against the activity's lifecycle rather than this
            // fragment's view.
            lifecycleOwner = mainActivity
        }

        layoutManager = GridLayoutManager(activity, 3)

        // Tapping a tile pushes the detail screen for that upload, identified by its localId, onto
        // the activity's root fragment stack.
        viewAdapter = AttachmentUploadAdapter(object : AttachmentUploadAdapter.OnUploadClickListener {
            override fun onUploadClicked(upload: AttachmentUpload) {
                mainActivity?.let {
                    it.pushRootFragment(AttachmentUploadDetailFragment.newInstance(upload.localId))
                }
            }
        })

        binding.recyclerView.apply {
            // Without the qualifier, layoutManager would resolve to the RecyclerView's own
            // property inside apply.
            layoutManager = this@TATAttachmentsFragment.layoutManager
            adapter = viewAdapter
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.options_add, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_add -> {

                context?.let {
                    // Choices are dispatched by matching these label strings, so renaming an entry
                    // means changing its branch below as well.
                    val options = arrayOf<CharSequence>("Image Library", "Video Library", "Cancel")
                    AlertDialog.Builder(it, R.style.AlertDialog)
                        .setTitle("Add a photo/video (limit 2GB)")
                        .setItems(options, DialogInterface.OnClickListener { _, which ->
                            // "Cancel" only dismisses the dialog
                            when (options[which]) {
                                "Image Library" -> selectImage()
                                "Video Library" -> selectVideo()
                            }
                        }).create().show()
                }
                // The menu event is consumed even when context is null and no dialog appears.
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Each emission replaces the adapter data and toggles the empty-state text. For example,
        // an empty list shows the text and a list of two hides it.
        uploadViewModel.attachmentUploads.subscribe {
            binding.textNoAttachments.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
            viewAdapter.setData(it)
        }.addTo(disposables)

        // Running on every resume is harmless because setOnClickListener replaces the previous
        // listener instead of adding another.
        setupButtons()
    }

    override fun onPause() {
        super.onPause()

        // clear disposes the subscriptions but keeps the container usable, so the next onResume
        // can add to it. After dispose, later additions would be disposed immediately.
        disposables.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If neither the parent fragment nor the activity implements the interface, listener stays
        // null and picks and submit taps are silently dropped.
        if (parentFragment is OnFragmentInteractionListener) {
            listener = parentFragment as OnFragmentInteractionListener
        } else if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Dropping the reference keeps this fragment from holding its host after detach.
        listener = null
    }

    // endregion

    // region Private

    private fun selectImage() {
        context?.let {
            // multiply(false) restricts the picker to a single item, which is why only data.data
            // is read in the result.
            OmegaIntentBuilder.from(it).pick().image().imageType(ImageTypes.IMAGE_JPEG).multiply(false)
                .createIntentHandler(this)
                .startActivityForResult(object : ActivityResultCallback {
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        // A cancelled pick, or a result with no URI, adds nothing.
                        if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                            data.data?.let {
                                uploadAttachment(AttachmentUpload(it, AttachmentType.IMAGE, UploadType.THANK_A_TROOPER))
                            }
                        }
                    }
                })
        }
    }

    private fun selectVideo() {
        context?.let {
            // Mirrors selectImage, but limits the picker to MP4 video and tags the upload as
            // VIDEO.
            OmegaIntentBuilder.from(it).pick().video().videoType(VideoTypes.VIDEO_MP4).multiply(false)
                .createIntentHandler(this)
                .startActivityForResult(object : ActivityResultCallback {
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                            data.data?.let {
                                uploadAttachment(AttachmentUpload(it, AttachmentType.VIDEO, UploadType.THANK_A_TROOPER))
                            }
                        }
                    }
                })
        }
    }

    private fun uploadAttachment(attachmentUpload: AttachmentUpload) {
        // Nothing is uploaded here. The host decides what to do, and with no listener attached the
        // attachment is lost.
        listener?.onAttachmentUpload(attachmentUpload)
    }

    private fun setupButtons() {
        binding.buttonSubmit.setOnClickListener {
            listener?.onSubmitSelected()
        }
    }

    // endregion

    interface OnFragmentInteractionListener {
        /**
         * Receives each picked file, already tagged with its media type and the THANK_A_TROOPER
         * upload type.
         */
        fun onAttachmentUpload(attachmentUpload: AttachmentUpload)
        fun onSubmitSelected()
    }

    companion object {
        /**
         * JvmStatic lets Java callers write TATAttachmentsFragment.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance() = TATAttachmentsFragment()
    }
}
