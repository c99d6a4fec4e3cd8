/*
 * Shows setting rows in a RecyclerView. setData swaps in the whole list, each row is inflated
 * through data binding and given its option, and a tap hands the row's title resource id back to
 * the listener, which uses that id to tell rows apart.
 */
package com.gw.som.msp.settings.adapter

import android.support.annotation.StringRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.gw.som.msp.databinding.CellSettingsBinding

class SettingsAdapter(private val listener: OnSettingClickListener): RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

  interface OnSettingClickListener {
    fun onOptionClicked(@StringRes title: Int)
  }

  /**
   * Both fields are string resource ids; subtitle is nullable for rows that have no second line.
   */
  data class SettingsOption(
    @StringRes
    val title: Int,
    @StringRes
    val subtitle: Int?
  )

  private var settings: List<SettingsOption> = listOf()

  /**
   * Redraws every row, since no per-item change is worked out.
   */
  fun setData(settings: List<SettingsOption>) {
    this.settings = settings
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
    val binding = CellSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return SettingsViewHolder(binding, listener)
  }

  override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
    holder.bindViews(settings[position])
  }

  override fun getItemCount(): Int = settings.size

  class SettingsViewHolder(
    private val binding: CellSettingsBinding,
    private val listener: OnSettingClickListener
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bindViews(option: SettingsOption) {
      binding.option = option
      // Each bind installs a fresh lambda capturing this option, so a recycled row never reports
      // the title it showed before.
      binding.root.setOnClickListener(null)
      binding.root.setOnClickListener {
        listener.onOptionClicked(option.title)
      }
    }
  }
}
