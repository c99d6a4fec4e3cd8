/*
 * Shows the detail of one news article. onCreate reads the article id and category from the
 * arguments that newInstance writes and gets a NewsViewModel. onCreateView inflates the
 * data-binding layout. onResume subscribes to the view model for that id, and each non-null result
 * is bound to the layout and used to wire the location, phone, media-contact and tip click
 * handlers. onPause drops the subscription, so updates only arrive while the fragment is resumed.
 */
package com.gw.som.msp.news.fragment

import android.content.Context
import android.content.Intent
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gw.som.msp.databinding.FragmentNewsDetailHtmlArticleBinding
import com.gw.som.msp.models.news.ArticleCategory
import com.gw.som.msp.models.news.ArticleInfo
import com.gw.som.msp.models.tip.TipInfo
import com.gw.som.msp.models.tip.TipType
import com.gw.som.msp.models.view.NewsViewModel
import com.gw.som.msp.tips.SubmitTipActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class NewsDetailHtmlArticleFragment : Fragment() {
    lateinit private var binding: FragmentNewsDetailHtmlArticleBinding
    private var listener: NewsDetailHtmlArticleFragment.OnFragmentInteractionListener? = null
    /**
     * Assigned from the arguments in onCreate and read in onResume. The fragment must therefore be
     * built with arguments, as newInstance does, or the lateinit access throws.
     */
    private lateinit var id: String
    private var category: ArticleCategory? = null
    lateinit private var viewModel: NewsViewModel
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            id = it.getString(ID) ?: ""
            it.getString(CATEGORY)?.let {
                // If the CATEGORY key is missing, category stays null. If the stored string is one
                // that ArticleCategory.from does not map, category falls back to NEWS_RELEASE.
                category = ArticleCategory.from(it) ?: ArticleCategory.NEWS_RELEASE
            }
        }
        viewModel = ViewModelProviders.of(this).get(NewsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewsDetailHtmlArticleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Emissions whose get() yields null are skipped. Every other emission rebinds the layout
        // and registers the click handlers again, and each setOnClickListener call replaces the
        // handler left by an earlier emission.
        viewModel.observeById(id)
                .subscribe { it ->
                    it.get()?.let {
                        binding.info = it
                        setupButtons(it)
                    }
                }
                .addTo(disposables)
    }

    override fun onPause() {
        super.onPause()
        // clear() is used rather than dispose() so the CompositeDisposable stays usable. After
        // dispose(), the subscription added by the next onResume would be disposed as soon as it
        // was added.
        disposables.clear()
    }

    private fun setupButtons(articleInfo: ArticleInfo) {
        // The location handler is only attached when the article has a full address, and the view
        // intent is built from addressUri.
        if (articleInfo.fullAddress != null) {
            binding.viewLocation.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, articleInfo.addressUri))
            }
        }
        articleInfo.investigation?.detectivePhoneNumber?.let { phoneNumber ->
            binding.textDetectivePhone.setOnClickListener {
                // The number is checked at click time. ACTION_DIAL opens the dialer with the
                // number filled in rather than placing the call.
                if (!phoneNumber.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = articleInfo.investigation?.detectivePhoneUri
                    startActivity(intent)
                }
            }
        }
        articleInfo.mediaContact?.let { mediaContact ->
            if (mediaContact.phone != null) {
                binding.textMediaContactPhone.setOnClickListener {
                    if (!mediaContact.phone.isNullOrEmpty()) {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = mediaContact.phoneUri
                        startActivity(intent)
                    }
                }
            }
            if (mediaContact.email != null) {
                binding.textMediaContactEmail.setOnClickListener {
                    // The email uses a blank check while the phones use an empty check, so an
                    // email made only of whitespace also does nothing on click.
                    if (!mediaContact.email.isNullOrBlank()) {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = mediaContact.emailUri
                        startActivity(intent)
                    }
                }
            }
        }
        if (articleInfo.investigation != null) {
            // The context is captured when the handlers are set up. If the fragment has no context
            // at that moment, no tip handler is attached.
            context?.let { context ->
                binding.buttonSubmitTip.setOnClickListener {
                    // Tips from this screen are typed INVESTIGATION and carry the article's id,
                    // title and image URL.
                    val tipInfo = TipInfo(TipType.INVESTIGATION,
                            articleInfo.article.id,
                            articleInfo.article.title,
                            articleInfo.article.imageUrl)
                    startActivity(SubmitTipActivity.newIntent(context, tipInfo))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener takes precedence over the host context.
        if (parentFragment is NewsDetailHtmlArticleFragment.OnFragmentInteractionListener) {
            listener = parentFragment as NewsDetailHtmlArticleFragment.OnFragmentInteractionListener
        } else if (context is NewsDetailHtmlArticleFragment.OnFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    interface OnFragmentInteractionListener

    companion object {
        const val ID = "ID"
        const val CATEGORY = "CATEGORY"

        @JvmStatic
        fun newInstance(id: String, category: ArticleCategory): NewsDetailHtmlArticleFragment =
                NewsDetailHtmlArticleFragment().apply {
                    arguments = Bundle().apply {
                        putString(ID, id)
                        // The category is stored as its value string, which onCreate turns back
                        // into an ArticleCategory through ArticleCategory.from.
                        putString(CATEGORY, category.value)
                    }
                }
    }
}
