/*
 * Shows the attachments of one cold case as a list and shares a tapped attachment. newInstance
 * stores the case id in the arguments, onCreate reads it and obtains the view model, and
 * onCreateView builds the list with the empty message showing. Each onResume subscribes to the
 * view model's attachments for that id and onPause clears the subscription, so updates arrive only
 * while the fragment is resumed.
 */
package com.gw.som.msp.cold_case.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.images.adapter.AttachmentAdapter
import com.gw.som.msp.images.model.Attachment
import com.gw.som.msp.models.view.ColdCaseViewModel
import com.gw.som.msp.utility.ToastUtil
import com.omega_r.libs.omegaintentbuilder.OmegaIntentBuilder
import com.omega_r.libs.omegaintentbuilder.downloader.DownloadCallback
import com.omega_r.libs.omegaintentbuilder.handlers.ContextIntentHandler

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_recycler_view.view.*

/**
 * A simple [Fragment] subclass.
 * Use the [ColdCaseAttachmentsFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class ColdCaseAttachmentsFragment : RootFragment() {

    // Read from the arguments in onCreate and needed by onResume; newInstance is where it gets
    // put.
    private lateinit var coldCaseId: String
    private var listener : ColdCaseAttachmentsFragment.OnFragmentInteractionListener? = null
    // Holds the onResume subscription; cleared in onPause and filled again on the next resume.
    private val disposables = CompositeDisposable()
    private lateinit var rootView: View
    private lateinit var viewModel: ColdCaseViewModel

    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: AttachmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing string becomes an empty string instead of null.
            coldCaseId = it.getString(COLD_CASE_ID).orEmpty()
        }
        // Scoped to this fragment, so the same view model outlives configuration changes of the
        // fragment.
        viewModel = ViewModelProviders.of(this).get(ColdCaseViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false)
        // The no-attachments message starts visible and is hidden once a non-empty list arrives in
        // onResume.
        rootView.textMessage.text = getString(R.string.no_attachments)
        rootView.textMessage.visibility = View.VISIBLE

        layoutManager = LinearLayoutManager(activity)
        viewAdapter = AttachmentAdapter(object : AttachmentAdapter.OnAttachmentClickListener {
            override fun onAttachmentClicked(attachment: Attachment) {
                // Taps are ignored while the fragment has no context, which also keeps the
                // following non-null assertion from throwing.
                if(context != null) {
                    // Downloads the file named display name plus extension, then starts the share
                    // intent from the callback's handler; a failed download says so instead.
                    OmegaIntentBuilder.from(context!!).share().fileUrlWithName(attachment.url, attachment.displayName + attachment.extension).download(object : DownloadCallback {
                        override fun onDownloaded(success: Boolean, contextIntentHandler: ContextIntentHandler) {
                            if (success) contextIntentHandler.startActivity() else ToastUtil.showMessage(R.string.error_message)
                        }
                    })
                }
            }
        })

        recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Qualified with this@ because inside apply the plain name would resolve to the
            // RecyclerView's own layoutManager property.
            setLayoutManager(this@ColdCaseAttachmentsFragment.layoutManager)
            adapter = viewAdapter
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeAttachmentsById(coldCaseId)
                .subscribe {
                    // View.post runs the update on the main thread whatever thread the view model
                    // emits on; each emission toggles the message and replaces the adapter data.
                    rootView.post{
                        rootView.textMessage.visibility =  if(it.isEmpty()) View.VISIBLE else View.GONE
                        viewAdapter.setData(it)
                    }
                }
                .addTo(disposables)
    }

    override fun onPause() {
        super.onPause()

        // Clear disposes the subscription but keeps the container usable, so the next onResume can
        // add a new one.
        disposables.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves the listener null.
        if (context is OnFragmentInteractionListener) {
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

        @JvmStatic
        fun newInstance(coldCaseId: String) =
                ColdCaseAttachmentsFragment().apply {
                    // The id travels in the arguments bundle, so it is restored when the system
                    // recreates the fragment.
                    arguments = Bundle().apply {
                        putString(COLD_CASE_ID, coldCaseId)
                    }
                }
    }
}
