/*
 * Shows a list of OWOffender rows in a RecyclerView through data binding. Each row binds its
 * offender to the cell layout, and a tap passes that offender to the listener given to the
 * adapter. The list is replaced as a whole through setData.
 */
package com.gw.som.msp.sor.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gw.som.msp.databinding.CellOffenderBinding
import com.gw.som.msp.models.json.sor.OWOffender

class SORListAdapter(private val listener: OnOffenderClickListener) : RecyclerView.Adapter<SORListAdapter.OffenderViewHolder>() {

  interface OnOffenderClickListener {
    fun onOffenderClicked(offender: OWOffender)
  }

  class OffenderViewHolder(private val binding: CellOffenderBinding, private val listener: OnOffenderClickListener) : RecyclerView.ViewHolder(binding.root) {
    fun bindViews(offender: OWOffender) {
      binding.offender = offender
      binding.root.setOnClickListener(null)
      binding.root.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
          listener.onOffenderClicked(offender)
        }
      })
    }
  }

  /**
   * Starts empty, so getItemCount is 0 and no rows are bound until setData is called.
   */
  private var offenders: List<OWOffender> = listOf()

  fun setData(offenders: List<OWOffender>) {
    this.offenders = offenders
    // With no diff computed, every visible row is rebound after each replacement.
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SORListAdapter.OffenderViewHolder {
    val binding = CellOffenderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return OffenderViewHolder(binding, listener)
  }

  override fun onBindViewHolder(holder: OffenderViewHolder, position: Int) {
    // The position always lies in 0 until offenders.size, because getItemCount reports that size.
    holder.bindViews(offenders[position])
  }

  override fun getItemCount() = offenders.size
}
