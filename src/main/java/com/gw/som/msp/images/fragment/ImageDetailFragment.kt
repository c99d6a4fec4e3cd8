/*
 * Displays one GalleryImage passed in through the fragment arguments and offers a share action in
 * the options menu. newInstance stores the image in the arguments bundle under GALLERY_IMAGE,
 * onCreate reads it back into image, and onCreateView hands it to the data binding. Choosing share
 * downloads the image's file and then starts the share activity, or shows an error toast if the
 * download fails.
 */
package com.gw.som.msp.images.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentImageDetailBinding
import com.gw.som.msp.images.model.GalleryImage
import com.gw.som.msp.utility.ToastUtil
import com.omega_r.libs.omegaintentbuilder.OmegaIntentBuilder
import com.omega_r.libs.omegaintentbuilder.downloader.DownloadCallback

/**
 * Shows a single gallery image and lets the user share it.
 */
class ImageDetailFragment : RootFragment() {

    private var listener: OnFragmentInteractionListener? = null
    private lateinit var image: GalleryImage
    private lateinit var binding: FragmentImageDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the share action never appears.
        setHasOptionsMenu(true)

        // A missing argument, or one that is not a GalleryImage, leaves image unset; onCreateView
        // reads it, so the fragment must be built through newInstance.
        arguments?.getSerializable(GALLERY_IMAGE)?.let { image = it as? GalleryImage ?: return }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentImageDetailBinding.inflate(inflater, container, false)
        binding.image = image
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.options_image_detail, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_share -> {
                context?.let {
                    // The file at image.url is downloaded first, and the share activity starts
                    // from the download callback; a failed download says so instead.
                    OmegaIntentBuilder.from(it)
                        .share()
                        .fileUrlWithMimeType(image.url, image.mimeType)
                        .download(DownloadCallback { success, contextIntentHandler ->
                            if (success) contextIntentHandler.startActivity() else ToastUtil.showMessage(R.string.error_message)
                        })
                }
                // The item counts as handled even when context is null and nothing is shared.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is kept as listener only if it implements the interface; otherwise
        // listener stays null.
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to a detached activity.
        listener = null
    }

    interface OnFragmentInteractionListener

    companion object {

        private const val GALLERY_IMAGE = "GALLERY_IMAGE"

        @JvmStatic
        fun newInstance(image: GalleryImage) = ImageDetailFragment().apply {
            arguments = Bundle().apply { putSerializable(GALLERY_IMAGE, image) }
        }
    }
}
