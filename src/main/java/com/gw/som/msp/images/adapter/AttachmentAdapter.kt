/*
 * Shows a list of attachments, each as a name with an icon chosen from its MIME type, and reports
 * a tapped row to the listener given at construction. setData replaces the whole list and redraws
 * every row. onBindViewHolder hands the item at each position to a reused view holder, which
 * rebinds the text, the icon and the click handler.
 */
package com.gw.som.msp.images.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.gw.som.msp.R
import com.gw.som.msp.databinding.CellAttachmentBinding
import com.gw.som.msp.images.model.Attachment

class AttachmentAdapter(private val listener: AttachmentAdapter.OnAttachmentClickListener) :
    RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {
  private var attachments = listOf<Attachment>()

  fun setData(attachments: List<Attachment>) {
    this.attachments = attachments
    // Every row is redrawn, because no change is reported item by item.
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
    val binding = CellAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return AttachmentViewHolder(binding, listener)
  }

  override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
    holder.bindViews(attachments[position])
  }

  override fun getItemCount() = attachments.size

  class AttachmentViewHolder(
      private val binding: CellAttachmentBinding,
      private val listener: OnAttachmentClickListener
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bindViews(attachment: Attachment) {
      binding.textName.text = attachment.displayName
      binding.imageType.setImageDrawable(
          binding.root.context.getDrawable(getImageId(attachment))
      )
      binding.root.setOnClickListener(null)
      // Holders are recycled, so the handler is replaced on each bind to report the attachment now
      // shown rather than one bound earlier.
      binding.root.setOnClickListener {
        listener.onAttachmentClicked(attachment)
      }
    }

    private fun getImageId(attachment: Attachment): Int {
      // Any type not listed falls back to the same icon as PNG; for example, "image/jpeg" shows
      // image_doc, and both Word types share one icon.
      return when (attachment.mimeType) {
        "image/png" -> R.drawable.image_doc
        "application/pdf" -> R.drawable.pdf_doc
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword" -> R.drawable.word_doc
        else -> R.drawable.image_doc
      }
    }
  }

  interface OnAttachmentClickListener {
    fun onAttachmentClicked(attachment: Attachment)
  }
}
