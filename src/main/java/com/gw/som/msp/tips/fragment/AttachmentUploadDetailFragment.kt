package com.gw.som.msp.tips.fragment

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentAttachmentUploadDetailBinding
import com.gw.som.msp.models.upload.AttachmentType
import com.gw.som.msp.models.view.UploadAttachmentViewModel
import com.squareup.picasso.Picasso

import java.util.UUID

/**
 * Shows one upload of the host activity's [UploadAttachmentViewModel]: the image, or the video
 * with a play button. Its Remove action takes the upload out of the attachments.
 */
class AttachmentUploadDetailFragment : RootFragment() {

    private lateinit var binding: FragmentAttachmentUploadDetailBinding
    private var uploadViewModel: UploadAttachmentViewModel? = null
    private var uploadId: UUID? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar then holds this screen's Remove in place of the attachments tab's Add.
        setHasOptionsMenu(true)
        uploadId = arguments?.getSerializable(UPLOAD_ID) as? UUID

        // Scoped to the activity, so this is the instance the attachments list uploads through.
        mainActivity?.let {
            uploadViewModel = ViewModelProviders.of(it).get(UploadAttachmentViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAttachmentUploadDetailBinding.inflate(inflater, container, false)

        val upload = uploadId?.let { uploadViewModel?.attachmentById(it) }
        binding.upload = upload
        binding.executePendingBindings()

        upload?.localUri?.let { uri ->
            when (upload.attachmentType) {
                AttachmentType.IMAGE -> Picasso.get().load(uri).into(binding.imageView)
                AttachmentType.VIDEO -> {
                    binding.videoView.setVideoURI(uri)
                    // The play button hides while the video plays and comes back at its end.
                    binding.videoView.setOnCompletionListener { binding.imagePlay.visibility = View.VISIBLE }
                    binding.imagePlay.setOnClickListener {
                        it.visibility = View.GONE
                        binding.videoView.start()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.options_attachment_detail, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return if (item?.itemId == R.id.action_remove) {
            // Back on the attachments tab the grid no longer lists it, and its id is not sent.
            uploadId?.let { uploadViewModel?.removeAttachmentById(it) }
            fragmentManager?.popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val UPLOAD_ID = "UPLOAD_ID"

        @JvmStatic
        fun newInstance(uploadId: UUID) =
                AttachmentUploadDetailFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(UPLOAD_ID, uploadId)
                    }
                }
    }
}
