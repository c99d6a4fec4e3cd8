/*
 * Hosts a two-tab screen, details and attachments, for sending a thank-you, and swaps in the
 * matching child fragment whenever a tab is selected. Both children report back through the
 * listener methods here: attachments go to an upload view model, and the submit request opens a
 * terms dialog. The form and upload view models are taken from the host activity, so their state
 * is shared beyond this fragment. Agreeing builds one payload from both view models and submits
 * it. The last selected tab position sits in the companion object; it is saved on pause and
 * re-selected when the view is rebuilt.
 */
package com.gw.som.msp.thank_a_trooper.fragment

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import com.gw.som.msp.R
import com.gw.som.msp.TabbedFragment
import com.gw.som.msp.models.json.thankATrooper.ThankATrooperJson
import com.gw.som.msp.models.upload.AttachmentUpload
import com.gw.som.msp.models.view.ThankATrooperViewModel
import com.gw.som.msp.models.view.UploadAttachmentViewModel
import com.gw.som.msp.utility.ToastUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class TATTabbedFragment : TabbedFragment(),
    TATDetailsFragment.OnFragmentInteractionListener,
    TATAttachmentsFragment.OnFragmentInteractionListener {
    private var listener: OnFragmentInteractionListener? = null

    private val disposables = CompositeDisposable()

    private lateinit var formViewModel: ThankATrooperViewModel
    private lateinit var uploadViewModel: UploadAttachmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resetting the shared position here means a newly created fragment opens on the default
        // tab; only a view rebuilt for the same instance restores the saved tab.
        selectedTab = null

        // Both lateinit view models are set only when mainActivity is non-null; any later use of
        // them needs that to have held.
        mainActivity?.let {
            uploadViewModel =
                    ViewModelProviders.of(it).get(UploadAttachmentViewModel::class.java)
            formViewModel =
                    ViewModelProviders.of(it).get(ThankATrooperViewModel::class.java)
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
        // Selection is posted so it runs after the TabLayout is laid out; selecting a tab fires
        // onTabSelected, which embeds the matching child.
        selectedTab?.let {
            rootView.findViewById<TabLayout>(R.id.tab_layout).post {
                rootView.findViewById<TabLayout>(R.id.tab_layout).getTabAt(it)?.select()
            }
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.thank_a_trooper)
    }

    override fun onPause() {
        super.onPause()
        // Stores the current position for the next onCreateView, and clearing disposables drops
        // any pending submit callback once the fragment pauses.
        selectedTab = rootView.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition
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

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs are matched by their displayed text against the same string resources used to
        // create them; text matching neither does nothing.
        when (tab.text) {
            resources.getString(R.string.tab_details) -> {
                embedRootFragment(TATDetailsFragment.newInstance())
            }
            resources.getString(R.string.tab_tip_attachments) -> {
                embedRootFragment(TATAttachmentsFragment.newInstance())
            }
        }
    }

    override fun onAttachmentUpload(attachmentUpload: AttachmentUpload) {
        // The upload starts only while the fragment is attached to a context.
        context?.let { uploadViewModel.upload(attachmentUpload) }
    }

    override fun onSubmitSelected() {
        showDialog()
    }

    private fun showDialog() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only the two buttons close the dialog; agree submits before
        // dismissing.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_thank_trooper_terms_conditions)
        val agree = dialog.findViewById<Button>(R.id.agree_button)
        val cancel = dialog.findViewById<Button>(R.id.cancel_button)
        agree.setOnClickListener {
            submitThankYou()
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun submitThankYou() {
        val json = ThankATrooperJson(formViewModel, uploadViewModel)
        // Normalizes the number, e.g. "(555) 123 4567" becomes "(555)-123-4567" and then
        // "555-123-4567".
        json.phoneNumber?.let {
            json.phoneNumber = it.replace(" ", "-")
            json.phoneNumber = json.phoneNumber!!.replace("(", "")
            json.phoneNumber = json.phoneNumber!!.replace(")", "")
        }

        // Success shows a toast and finishes the host activity; failure logs and shows the error
        // message. The subscription is tied to disposables, so pausing cancels it.
        formViewModel.submit(json)
            .subscribe(
                Action {
                    ToastUtil.showMessageWithImage(
                        "Thank you for taking the time to share your gratitude!",
                        R.drawable.thumbs_up_small
                    )
                    mainActivity?.finish()
                },
                Consumer {
                    Log.e("MSP", "Submit Thank a Trooper", it)
                    ToastUtil.showMessage(it.message)
                }
            )
            .addTo(disposables)
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener

    companion object {
        @JvmStatic
        fun newInstance() = TATTabbedFragment()

        /**
         * Held in the companion object, so one value is shared by every instance in the process.
         */
        private var selectedTab : Int ?=  null
    }
}
