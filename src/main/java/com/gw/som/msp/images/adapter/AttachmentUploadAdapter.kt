/*
 * Lists attachment uploads, binding each one to a data-bound row and loading its thumbnail with
 * Picasso when it has one. setData swaps the list and redraws all rows. On each bind, the recycled
 * row's image and click state are cleared before the new upload is applied. Taps reach the
 * listener only for uploads that have a local URI.
 */
package com.gw.som.msp.images.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.gw.som.msp.databinding.CellAttachmentUploadBinding
import com.gw.som.msp.models.upload.AttachmentUpload
import com.squareup.picasso.Picasso

class AttachmentUploadAdapter(private val listener: AttachmentUploadAdapter.OnUploadClickListener) :
    RecyclerView.Adapter<AttachmentUploadAdapter.UploadViewHolder>() {
  private var uploads = listOf<AttachmentUpload>()

  fun setData(uploads: List<AttachmentUpload>) {
    this.uploads = uploads
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadViewHolder {
    val binding = CellAttachmentUploadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return UploadViewHolder(binding, listener)
  }

  override fun onBindViewHolder(holder: UploadViewHolder, position: Int) {
    holder.bindViews(uploads[position])
  }

  override fun getItemCount() = uploads.size

  class UploadViewHolder(
      private val binding: CellAttachmentUploadBinding,
      private val listener: OnUploadClickListener
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bindViews(upload: AttachmentUpload) {
      binding.upload = upload

      // Cancelling the earlier request and clearing the drawable stop a recycled row from showing
      // a previous upload's thumbnail, whether that image arrives late or was already drawn; with
      // no thumbnailUri the image stays empty.
      Picasso.get().cancelRequest(binding.imageUpload)
      binding.imageUpload.setImageDrawable(null)
      upload.thumbnailUri?.let {
        Picasso.get()
            .load(it)
            .into(binding.imageUpload)
      }

      binding.root.setOnClickListener(null)
      binding.root.setOnClickListener {
        if (upload.localUri != null) {
          listener.onUploadClicked(upload)
        }
      }
    }
  }

  interface OnUploadClickListener {
    fun onUploadClicked(upload: AttachmentUpload)
  }
}
