/*
 * Shows gallery images as data-bound rows and passes a tapped image to the listener. setData
 * replaces the list and redraws every row. Each bind sets the image, uses its caption as the
 * content description, and installs a fresh click handler.
 */
package com.gw.som.msp.images.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.gw.som.msp.databinding.CellGalleryBinding
import com.gw.som.msp.images.model.GalleryImage

class GalleryAdapter(private val listener: GalleryAdapter.OnGalleryImageClickListener) :
    RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {
  private var images = listOf<GalleryImage>()

  fun setData(images: List<GalleryImage>) {
    this.images = images
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
    val binding = CellGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return GalleryViewHolder(binding, listener)
  }

  override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
    holder.bindViews(images[position])
  }

  override fun getItemCount() = images.size

  class GalleryViewHolder(
      private val binding: CellGalleryBinding,
      private val listener: OnGalleryImageClickListener
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bindViews(image: GalleryImage) {
      binding.image = image
      // The caption serves as the row's accessibility description, so screen readers announce it.
      binding.root.contentDescription = image.caption
      binding.root.setOnClickListener(null)
      // A new handler on each bind keeps taps on a recycled row tied to the image now shown.
      binding.root.setOnClickListener {
        listener.onImageClicked(image)
      }
    }
  }

  interface OnGalleryImageClickListener {
    fun onImageClicked(image: GalleryImage)
  }
}
