/*
 * Hosts a two-tab screen for submitting a tip, where each tab swaps in its own embedded child
 * fragment. onCreate reads an optional TipInfo from the arguments and gets the activity-scoped
 * upload and tip view models. onCreateView adds the tabs and restores the tab that onPause saved
 * in a companion-object field. The form's submit callback builds a SubmitTipJson from both view
 * models and the TipInfo. The attachments callback passes uploads to the upload view model.
 */
package com.gw.som.msp.tips.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gw.som.msp.R
import com.gw.som.msp.TabbedFragment
import com.gw.som.msp.models.json.tip.SubmitTipJson
import com.gw.som.msp.models.tip.TipInfo
import com.gw.som.msp.models.upload.AttachmentUpload
import com.gw.som.msp.models.view.SubmitTipViewModel
import com.gw.som.msp.models.view.UploadAttachmentViewModel
import com.gw.som.msp.utility.ToastUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * A [TabbedFragment] for submitting a tip, with a details tab and an attachments tab.
 * Use the [SubmitTipTabbedFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SubmitTipTabbedFragment : TabbedFragment(),
    SubmitTipFormFragment.OnFragmentInteractionListener,
    SubmitTipAttachmentsFragment.OnFragmentInteractionListener {

    // region Variables

    private var tipInfo: TipInfo? = null

    /**
     * Assigned only in onCreate when mainActivity is non-null; otherwise the first later use, such
     * as a submit, throws UninitializedPropertyAccessException.
     */
    private lateinit var tipViewModel: SubmitTipViewModel
    private lateinit var uploadViewModel: UploadAttachmentViewModel

    /**
     * Set only when the host context implements the interface, and cleared in onDetach.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Holds the submit subscription; clearing it in onPause disposes it, so a result arriving
     * after pause neither toasts nor finishes the activity.
     */
    private val disposables = CompositeDisposable()

    // endregion

    // region Life Cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each new creation forgets the companion-level tab, so only a view re-created within this
        // instance restores the tab saved in onPause.
        selectedTab = null

        // A missing or non-TipInfo argument leaves tipInfo null, and null is then passed on to the
        // form fragment and to SubmitTipJson.
        if (arguments != null) {
            (this.arguments?.getSerializable(TIP_INFO) as? TipInfo)?.let {
                this.tipInfo = it
            }
        }

        // Scoping to the activity lets these view models outlive this fragment and be shared with
        // anything else using the same activity scope.
        mainActivity?.let { activity ->
            uploadViewModel = ViewModelProviders.of(activity).get(UploadAttachmentViewModel::class.java)
            tipViewModel = ViewModelProviders.of(activity).get(SubmitTipViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        rootView.findViewById<TabLayout>(R.id.tab_layout).apply {
            addTab(newTab().setText(R.string.tab_details))
            addTab(newTab().setText(R.string.tab_tip_attachments))
        }

        // Posted to the view's queue so selection runs after the current layout pass; for example,
        // a saved 1 reselects the attachments tab.
        selectedTab?.let { tab ->
            rootView.findViewById<TabLayout>(R.id.tab_layout).post {
                rootView.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)?.select()
            }
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()

        setToolbarTitle(R.string.submit_a_tip)
    }

    override fun onPause() {
        super.onPause()

        rootView.findViewById<TabLayout>(R.id.tab_layout).apply {
            // Stores 0 for details or 1 for attachments, following the order the tabs are added.
            selectedTab = selectedTabPosition
        }

        disposables.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    // endregion

    // region TabSelectedListener

    override fun onTabSelected(tab: TabLayout.Tab) {

        mainActivity?.hideSoftKeyboard()

        // Tabs are matched by label text, so these strings must match the ones used in
        // onCreateView; any other text embeds nothing.
        when (tab.text) {
            resources.getString(R.string.tab_details) -> {
                embedRootFragment(SubmitTipFormFragment.newInstance(tipInfo))
            }
            resources.getString(R.string.tab_tip_attachments) -> {
                embedRootFragment(SubmitTipAttachmentsFragment.newInstance())
            }
        }
    }

    // endregion

    // region SubmitTipFormFragment

    override fun onSubmitTipSelected() {
        val json = SubmitTipJson(tipViewModel, uploadViewModel, tipInfo)
        // Phone normalization: "(555) 123 4567" becomes "(555)-123-4567", then "555)-123-4567",
        // then "555-123-4567"; a null number stays null.
        json.phoneNumber = json.phoneNumber?.replace(" ", "-")
        json.phoneNumber = json.phoneNumber?.replace("(", "")
        json.phoneNumber = json.phoneNumber?.replace(")", "")

        tipViewModel
            .submit(json)
            .subscribe(
                {
                    ToastUtil.showMessage("Tip submitted successfully.")
                    // On success, finishing the host activity closes the whole screen.
                    mainActivity?.finish()
                },
                {
                    Log.e("MSP", "Submit Tip", it)

                    // The throwable's message may be null.
                    ToastUtil.showMessage(it.message)
                }
            )
            .addTo(disposables)
    }

    // endregion

    // region SubmitTipAttachmentFragment

    override fun onAttachmentUpload(attachmentUpload: AttachmentUpload) {
        // Uploads are started only while the fragment is attached to a context.
        context?.let {
            uploadViewModel.upload(attachmentUpload)
        }
    }

    // endregion

    // region Inner Classes

    interface OnFragmentInteractionListener

    companion object {
        private const val TIP_INFO = "TIP_INFO"

        /**
         * Lives in the companion object, so every instance shares one remembered tab.
         */
        private var selectedTab: Int? = null

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param info Tip Information.
         */
        @JvmStatic
        fun newInstance(info: TipInfo? = null): SubmitTipTabbedFragment {

            return SubmitTipTabbedFragment().apply {
                arguments = Bundle().apply {
                    // The key is always written, even when info is null.
                    putSerializable(TIP_INFO, info)
                }
            }
        }
    }

    // endregion
}
