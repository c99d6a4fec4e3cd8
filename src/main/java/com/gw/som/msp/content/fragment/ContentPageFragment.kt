/*
 * Shows one content page: the fragment arguments supply a title and identifier, and each resume
 * subscribes to the view model's request status and to the content for that identifier, binding
 * both into the layout and rebuilding one button per link. The subscriptions share one
 * CompositeDisposable that onPause clears, so they live only while the fragment is resumed.
 * Failures, either a missing identifier or a FAILED status, go to the host through
 * OnFragmentInteractionListener.
 */
package com.gw.som.msp.content.fragment

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentContentPageBinding
import com.gw.som.msp.models.RequestStatus
import com.gw.som.msp.models.content.ContentInfo
import com.gw.som.msp.models.content.ContentLink
import com.gw.som.msp.models.view.ContentPageViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Fragment controls a ContentPage and its requesting of the response from the [ContentPageViewModel]
 *
 */
class ContentPageFragment : RootFragment() {
    private var title: String? = null
    private var identifier: String? = null
    private lateinit var viewModel: ContentPageViewModel
    /**
     * Holds the subscriptions made in onResume; onPause uses clear rather than dispose, so the
     * same container still accepts new subscriptions on the next resume.
     */
    private val disposables = CompositeDisposable()
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var binding: FragmentContentPageBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(TITLE)
            identifier = it.getString(IDENTIFIER)
        }

        // ViewModelProviders scopes the view model to this fragment, so the same instance is kept
        // across configuration changes.
        viewModel = ViewModelProviders.of(this).get(ContentPageViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentContentPageBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        setToolbarTitle(title ?: "")

        // Without an identifier nothing can be requested, so the host is told at once and no
        // subscription is made.
        if (identifier == null) {
            listener?.onContentFailedToLoad()
        } else {
            viewModel.status
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { status ->
                                binding.status = status
                                // The status is bound before this check, so the layout already
                                // shows FAILED when the host reacts, even if it finishes right
                                // away.
                                if (status == RequestStatus.FAILED) {
                                    listener?.onContentFailedToLoad()
                                }
                            },
                            {
                                // Errors are ignored
                            }
                    )
                    .addTo(disposables)

            // The elvis only satisfies the type checker, because a mutable property cannot be
            // smart-cast; the null case was already handled above.
            viewModel.observeByIdentifier(identifier ?: "")
                    .subscribe {
                        // The same value feeds both the binding and the buttons; a null value
                        // leaves the button row empty.
                        binding.info = it.get()
                        setupLinkButtons(it.get())
                    }
                    .addTo(disposables)
        }
    }


    override fun onPause() {
        super.onPause()
        disposables.clear()
    }


    private fun setupLinkButtons(contentInfo: ContentInfo?) {
        // Old buttons are removed first, so each emission replaces the row instead of appending
        // duplicate links.
        binding.linearButtons.removeAllViews()

        contentInfo?.links?.forEach {
            createLinkButton(it)
        }
    }


    private fun createLinkButton(contentLink: ContentLink) {
        val inflater = LayoutInflater.from(activity)

        // Inflated with attachToRoot false so layout params come from the container, then added
        // explicitly at the end.
        val view = inflater.inflate(R.layout.cell_content_link, binding.linearButtons, false)
        view.findViewById<Button>(R.id.buttonLink).text = contentLink.title
        view.findViewById<Button>(R.id.buttonLink).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(contentLink.link)))
        }

        binding.linearButtons.addView(view)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface gets no failure callbacks; listener stays
        // null and every call is skipped.
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onContentFailedToLoad()
    }

    companion object {
        private const val TITLE = "TITLE"
        private const val IDENTIFIER = "IDENTIFIER"

        @JvmStatic
        fun newInstance(title: String?, identifier: String?): ContentPageFragment {
            val fragment = ContentPageFragment()
            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(IDENTIFIER, identifier)
            fragment.arguments = args
            return fragment
        }
    }
}
