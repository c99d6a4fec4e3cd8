/*
 * Opens a detail screen for one gallery image. Callers build the launch intent with newIntent,
 * which packs the image and an optional title as extras. onCreate reads them back, sets the
 * toolbar title when one is present, and embeds a detail fragment for the image.
 */
package com.gw.som.msp.images

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gw.som.msp.MainActivity
import com.gw.som.msp.R
import com.gw.som.msp.images.fragment.ImageDetailFragment
import com.gw.som.msp.images.model.GalleryImage
import com.gw.som.msp.utility.ToastUtil

class ImageDetailActivity : MainActivity() {
  companion object {
    private const val GALLERY_IMAGE = "GALLERY_IMAGE"

    private const val TITLE = "TITLE"

    @JvmStatic
    fun newIntent(context: Context, image: GalleryImage, title: String?): Intent {
      val intent = Intent(context, ImageDetailActivity::class.java)
      intent.putExtra(GALLERY_IMAGE, image)
      intent.putExtra(TITLE, title)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    //set title
    intent?.extras?.getString(TITLE)?.let {
      setToolbarTitle(it)
    }

    //show the image, or report an error and close when it is missing
    (intent?.extras?.getSerializable(GALLERY_IMAGE) as? GalleryImage)?.let {
      embedRootFragment(ImageDetailFragment.newInstance(it))
    } ?: run {
      ToastUtil.showMessage(R.string.error_message)
      finish()
    }
  }
}
