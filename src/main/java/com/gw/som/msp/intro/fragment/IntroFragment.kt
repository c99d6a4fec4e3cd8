/*
 * Shows one intro page chosen by its title. newInstance stores the title in the arguments,
 * onCreate looks the page up through IntroViewModel, and onCreateView binds that page to the
 * layout. The get-started button is forwarded to the host activity when it implements
 * OnFragmentInteractionListener. The page must be resolved in onCreate before onCreateView reads
 * it.
 */
package com.gw.som.msp.intro.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gw.som.msp.databinding.FragmentIntroBinding
import com.gw.som.msp.intro.viewmodel.IntroViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [IntroFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class IntroFragment : Fragment() {

    private lateinit var page: IntroViewModel.IntroPage
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var viewModel: IntroViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProviders.of(this) scopes the model to this fragment, so each fragment gets its
        // own instance holding the same fixed page list.
        viewModel = ViewModelProviders.of(this).get(IntroViewModel::class.java)

        arguments?.let {
            // A missing title becomes an empty string, which matches no page, so page is only
            // assigned when the title matches one of the view model's pages.
            viewModel.pageByTitle(it.getString(PAGE_TITLE) ?: "")?.let {
                page = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding = FragmentIntroBinding.inflate(inflater, container, false)

        binding.page = page
        // listener is null when the host does not implement the interface, so the click then does
        // nothing.
        binding.buttonGetStarted.setOnClickListener { listener?.onGetStartedClicked() }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface is ignored rather than rejected.
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the detached fragment from holding on to its former
        // activity.
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onGetStartedClicked()
    }

    companion object {

        const val PAGE_TITLE = "PAGE_TITLE"

        @JvmStatic
        fun newInstance(title: String) =
                IntroFragment().apply {
                    arguments = Bundle().apply {
                        putString(PAGE_TITLE, title)
                    }
                }
    }
}
