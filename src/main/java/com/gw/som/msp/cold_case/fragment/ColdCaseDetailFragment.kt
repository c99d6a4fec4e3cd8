/*
 * Shows one cold case in a data-bound layout: onCreate reads the case id from the arguments that
 * newInstance stores and gets a fragment-scoped ColdCaseViewModel. onCreateView inflates the
 * binding. While the fragment is resumed, a subscription to that id pushes each non-null case into
 * the binding and rewires the submit-tip button, and onPause disposes that subscription. The
 * submit-tip button opens SubmitTipActivity with a TipInfo built from the case shown.
 */
package com.gw.som.msp.cold_case.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gw.som.msp.databinding.FragmentColdCaseDetailBinding
import com.gw.som.msp.models.cold_cases.ColdCase
import com.gw.som.msp.models.tip.TipInfo
import com.gw.som.msp.models.tip.TipType
import com.gw.som.msp.models.view.ColdCaseViewModel
import com.gw.som.msp.tips.SubmitTipActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * It is a detail object to display about the cold case.
 */
class ColdCaseDetailFragment : Fragment() {

    private lateinit var viewModel: ColdCaseViewModel

    private lateinit var binding: FragmentColdCaseDetailBinding

    private lateinit var coldCaseId: String

    private val disposables = CompositeDisposable()

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // If the bundle has no entry for the key, the id falls back to an empty string, and
            // that value is still passed to observeById.
            coldCaseId = it.getString(COLD_CASE_ID) ?: ""
        }

        // Scoping the ViewModel to this fragment lets it outlive configuration changes of the
        // fragment.
        viewModel = ViewModelProviders.of(this).get(ColdCaseViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentColdCaseDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // observe the cold case and update the binding when the value is ready.
        viewModel.observeById(coldCaseId)
                .subscribe {
                    // Each emission wraps an optional value; emissions whose get() returns null
                    // are skipped, so the previous case stays bound.
                    val coldCase = it.get()
                    if (coldCase != null) {
                        binding.coldCase = coldCase
                        // Rewiring on every emission makes the tip carry the latest id, title and
                        // image URL rather than those of the first value.
                        setupButtons(coldCase)
                    }
                }.addTo(disposables)
    }

    override fun onPause() {
        super.onPause()

        // clear() disposes the resumed subscription but keeps the container usable, so the next
        // onResume can add a fresh one without stacking duplicates.
        disposables.clear()
    }

    private fun setupButtons(coldCase: ColdCase) {
        // With no context the button gets no click listener, so it stays inert until a later
        // emission arrives while attached.
        this.context?.let { context ->
            binding.buttonSubmitTip.setOnClickListener{
                val tipInformation = TipInfo(TipType.COLD_CASE, coldCase.id, coldCase.title, coldCase.headerImageUrl)
                startActivity(SubmitTipActivity.newIntent(context, tipInformation))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            // Hosts that do not implement the interface are ignored and listener stays null.
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
    }

    companion object {
        private const val COLD_CASE_ID = "COLD_CASE_ID"

        /**
         * Putting the id in the arguments bundle lets the fragment be recreated with the same id,
         * which onCreate then reads back.
         */
        @JvmStatic
        fun newInstance(coldCaseId: String) =
                ColdCaseDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString(COLD_CASE_ID, coldCaseId)
                    }
                }
    }
}
