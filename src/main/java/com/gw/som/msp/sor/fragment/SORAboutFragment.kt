/*
 * Shows an about page whose content comes from a SorAboutViewModel. The view model is fetched in
 * onCreate and bound to the inflated layout in onCreateView, so it must exist before the view is
 * built. The lifecycle overrides only call through to the base class.
 */
package com.gw.som.msp.sor.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentSorAboutBinding
import com.gw.som.msp.sor.viewmodel.SorAboutViewModel

class SORAboutFragment : RootFragment() {

  companion object {
    @JvmStatic
    fun newInstance() = SORAboutFragment()
  }

  private lateinit var binding: FragmentSorAboutBinding

  private lateinit var viewModel: SorAboutViewModel
  private var page: SorAboutViewModel.AboutPage?= null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The provider is scoped to this fragment rather than to the activity, so this view model is
    // not shared with other screens.
    viewModel = ViewModelProviders.of(this).get(SorAboutViewModel::class.java)

  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentSorAboutBinding.inflate(inflater, container, false)
    // The page is read once, when the view is created; a later change to viewModel.page reaches
    // the layout only if the binding observes it.
    binding.page = viewModel.page
    // Make links in the about text clickable
    binding.root.findViewById<TextView>(R.id.about_text).movementMethod = LinkMovementMethod.getInstance()
    return binding.root
  }

  override fun onResume() {
    super.onResume()

  }

  override fun onPause() {
    super.onPause()

  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

  }

  override fun onDetach() {
    super.onDetach()

  }
}
