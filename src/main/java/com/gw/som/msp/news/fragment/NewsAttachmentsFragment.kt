/*
 * Shows the attachments of one article in a list and lets the user share any of them. The article
 * ID comes from arguments set by newInstance and is read in onCreate, while the list and an
 * empty-state message are built in onCreateView. While the fragment is resumed, it watches the
 * view model's attachments for that ID and, on each emission, toggles the message and hands the
 * list to the adapter. Tapping an attachment downloads the file and, on success, starts a share
 * for it.
 */
package com.gw.som.msp.news.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.images.adapter.AttachmentAdapter
import com.gw.som.msp.images.model.Attachment
import com.gw.som.msp.models.view.NewsViewModel
import com.gw.som.msp.utility.ToastUtil
import com.omega_r.libs.omegaintentbuilder.OmegaIntentBuilder
import com.omega_r.libs.omegaintentbuilder.downloader.DownloadCallback
import com.omega_r.libs.omegaintentbuilder.handlers.ContextIntentHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class NewsAttachmentsFragment : RootFragment() {

    private var listener: OnFragmentInteractionListener? = null

    private lateinit var viewAdapter: AttachmentAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var viewModel: NewsViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var rootView: View
    private val disposables = CompositeDisposable()
    private lateinit var articleId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A stored null becomes an empty string; with no arguments at all, articleId stays
            // unset and onResume would throw.
            articleId = it.getString(ARTICLE_ID) ?: ""
        }
        // The view model is scoped to this fragment, so it outlives configuration changes but not
        // the fragment itself.
        viewModel = ViewModelProviders.of(this).get(NewsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false)
        // The message starts visible, so the screen reads as empty until the first emission hides
        // it.
        rootView.findViewById<TextView>(R.id.textMessage).also { textView ->
            textView.text = getString(R.string.no_attachments)
            textView.visibility = View.VISIBLE
        }

        layoutManager = LinearLayoutManager(activity)
        viewAdapter = AttachmentAdapter(object : AttachmentAdapter.OnAttachmentClickListener {
            override fun onAttachmentClicked(attachment: Attachment) {
                with(context) {
                    // A null context means the fragment is detached, and the tap is then ignored.
                    if (this != null) {
                        // The shared file name joins displayName and extension with no separator,
                        // so "report" and ".pdf" give "report.pdf".
                        OmegaIntentBuilder.from(this)
                                .share()
                                .fileUrlWithName(attachment.url, attachment.displayName + attachment.extension)
                                .download(object : DownloadCallback {
                                    override fun onDownloaded(success: Boolean, contextIntentHandler: ContextIntentHandler) {
                                        // A failed download says so instead of sharing.
                                        if (success) contextIntentHandler.startActivity() else ToastUtil.showMessage(R.string.error_message)
                                    }
                                })
                    }
                }
            }
        })

        recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // use a linear layout manager
            layoutManager = this@NewsAttachmentsFragment.layoutManager
            // specify an viewAdapter
            adapter = viewAdapter
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeAttachmentsById(articleId)
                .subscribe { attachments ->
                    rootView.post {
                        rootView.findViewById<TextView>(R.id.textMessage).also {
                            // An empty list shows the message again, and any attachments hide it.
                            it.visibility = if (attachments.isEmpty()) View.VISIBLE else View.GONE
                        }
                        viewAdapter.setData(attachments)
                    }
                }
                .addTo(disposables)
    }

    override fun onPause() {
        super.onPause()
        // clear, unlike dispose, leaves the composite reusable, so the next onResume can subscribe
        // again; updates therefore arrive only between resume and pause.
        disposables.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host implements the interface; otherwise it stays
        // null until detach resets it anyway.
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener

    companion object {

        /**
         * The key is private, so newInstance is the only way this class sets the article ID.
         */
        private const val ARTICLE_ID = "ARTICLE_ID"

        @JvmStatic
        fun newInstance(articleId: String) = NewsAttachmentsFragment().apply {
            arguments = Bundle().apply {
                putString(ARTICLE_ID, articleId)
            }
        }
    }
}
