/*
 * Shows the detail of a missing person reported in a news article. Arguments give the article id
 * and category, onResume subscribes to the NewsViewModel for that id, and onPause clears the
 * subscription. Each non-null result is bound to the layout and wires the photo, detective phone
 * and submit-tip click handlers. The fragment extends RootFragment, and the mainActivityTitle
 * passed to the image viewer comes from there.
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

import com.gw.som.msp.RootFragment
import com.gw.som.msp.databinding.FragmentNewsDetailMissingPersonBinding
import com.gw.som.msp.images.ImageDetailActivity
import com.gw.som.msp.images.model.ImageUrl
import com.gw.som.msp.models.news.ArticleCategory
import com.gw.som.msp.models.news.ArticleInfo
import com.gw.som.msp.models.tip.TipInfo
import com.gw.som.msp.models.tip.TipType
import com.gw.som.msp.models.view.NewsViewModel
import com.gw.som.msp.tips.SubmitTipActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * A [Fragment] with detailed information of a missing person.
 */
class NewsDetailMissingPersonFragment : RootFragment() {
    lateinit private var binding: FragmentNewsDetailMissingPersonBinding
    private var listener: NewsDetailMissingPersonFragment.OnFragmentInteractionListener? = null
    /**
     * Must be present in the arguments, which newInstance supplies. onResume reads it, and a
     * lateinit that was never assigned throws.
     */
    private lateinit var id: String
    private var category: ArticleCategory? = null
    private lateinit var viewModel: NewsViewModel
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            id = it.getString(ID) ?: ""
            // A category string that ArticleCategory.from does not map becomes NEWS_RELEASE. A
            // missing key leaves category null.
            it.getString(CATEGORY)?.let { category = ArticleCategory.from(it) ?: ArticleCategory.NEWS_RELEASE }
        }
        viewModel = ViewModelProviders.of(this).get(NewsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewsDetailMissingPersonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Results whose get() is null are ignored. Each other result rebinds the layout and sets
        // the click handlers again, replacing the ones from earlier emissions.
        viewModel.observeById(id)
                .subscribe {
                    it.get()?.let {
                        binding.info = it
                        setupButtons(it)
                    }
                }
                .addTo(disposables)
    }

    override fun onPause() {
        super.onPause()
        // clear() keeps the CompositeDisposable reusable, so the next onResume can add a new
        // subscription without it being disposed at once.
        disposables.clear()
    }

    private fun setupButtons(articleInfo: ArticleInfo) {
        // The photo is only clickable when the article has an image URL. The context is looked up
        // at click time, so a click with no context does nothing.
        articleInfo.article.imageUrl?.let { imageUrl ->
            binding.imageMissingPerson.setOnClickListener {
                context?.let { startActivity(ImageDetailActivity.newIntent(it, ImageUrl(imageUrl), mainActivityTitle)) }
            }
        }
        articleInfo.missingPerson?.detectivePhoneNumber?.let { phoneNumber ->
            binding.textDetectivePhone.setOnClickListener {
                // The number is checked at click time, and the dial intent only fills in the
                // dialer rather than placing the call.
                if (!phoneNumber.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = articleInfo.missingPerson?.detectivePhoneUri
                    startActivity(intent)
                }
            }
        }
        // The missing person is held in a local val, so the non-null check also covers the click
        // lambda below, which reads missingPerson.name directly.
        val missingPerson = articleInfo.missingPerson
        if (missingPerson != null) {
            context?.let { context ->
                binding.buttonSubmitTip.setOnClickListener {
                    // Tips from this screen are typed MISSING_PERSON and titled with the person's
                    // name instead of the article title.
                    val tipInfo = TipInfo(TipType.MISSING_PERSON,
                            articleInfo.article.id,
                            missingPerson.name,
                            articleInfo.article.imageUrl)
                    startActivity(SubmitTipActivity.newIntent(context, tipInfo))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment can act as the listener here, and the host activity is not
        // consulted.
        if (parentFragment is NewsDetailMissingPersonFragment.OnFragmentInteractionListener) {
            listener = parentFragment as NewsDetailMissingPersonFragment.OnFragmentInteractionListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    interface OnFragmentInteractionListener

    companion object {
        private const val ID = "ID"
        private const val CATEGORY = "CATEGORY"

        @JvmStatic
        fun newInstance(id: String, category: ArticleCategory): NewsDetailMissingPersonFragment =
                NewsDetailMissingPersonFragment().apply {
                    arguments = Bundle().apply {
                        putString(ID, id)
                        // The category is stored as its value string, which onCreate maps back
                        // through ArticleCategory.from.
                        putString(CATEGORY, category.value)
                    }
                }
    }
}
