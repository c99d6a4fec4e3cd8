/*
 * Shows an article's gallery images in a three-column grid and opens ImageDetailActivity when an
 * image is tapped. The article id comes from the arguments written by newInstance, and onCreate
 * also obtains a NewsViewModel scoped to this fragment. onCreateView builds the grid and shows a
 * "no images" message by default. Each onResume subscribes to the view model's gallery stream for
 * the article and posts every emitted list onto the view, so the message visibility and the
 * adapter data change together. onPause clears that subscription, so updates arrive only while the
 * fragment is resumed.
 */
package com.gw.som.msp.news.fragment

import android.content.Context
import android.os.Bundle
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.images.ImageDetailActivity
import com.gw.som.msp.images.adapter.GalleryAdapter
import com.gw.som.msp.images.model.GalleryImage
import com.gw.som.msp.models.view.NewsViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Displays the images related to the given article
 */
class NewsImagesFragment : RootFragment() {

    private lateinit var articleId: String
    private var listener: OnFragmentInteractionListener? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: GalleryAdapter
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var rootView: View
    private val disposables = CompositeDisposable()

    private lateinit var viewModel: NewsViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing ARTICLE_ID argument becomes an empty string, so the lateinit field is
            // always set when arguments exist.
            articleId = it.getString(ARTICLE_ID) ?: ""
        }
        viewModel = ViewModelProviders.of(this).get(NewsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false)

        rootView.findViewById<TextView>(R.id.textMessage).run {
            // The empty-state message is visible from the start, so the screen reads "no images"
            // until the first list arrives and hides it.
            text = getString(R.string.no_images)
            visibility = View.VISIBLE
        }

        layoutManager = GridLayoutManager(activity, 3)
        viewAdapter = GalleryAdapter(object : GalleryAdapter.OnGalleryImageClickListener {
            override fun onImageClicked(image: GalleryImage) {
                context?.let {
                    // The detail activity receives the clicked image together with
                    // mainActivityTitle, and it is launched only while the fragment still has a
                    // context.
                    startActivity(ImageDetailActivity.newIntent(it, image, mainActivityTitle))
                }
            }
        })

        recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = this@NewsImagesFragment.layoutManager
            adapter = viewAdapter
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // This subscription is created on every resume and is removed in onPause, so two
        // subscriptions never run at once.
        viewModel.observeGalleryById(articleId).subscribe {
            // Posting to rootView runs the update on the view's UI thread, whichever thread the
            // stream emits on.
            rootView.post {
                rootView.findViewById<TextView>(R.id.textMessage).run {
                    // An empty list shows the message; a list with one or more images hides it.
                    visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                }
                viewAdapter.setData(it)
            }
        }.addTo(disposables)
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the current subscription but leaves the CompositeDisposable usable, so
        // the next onResume can add to it again, which dispose would not allow.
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

    interface OnFragmentInteractionListener {

    }

    companion object {

        private const val ARTICLE_ID = "ARTICLE_ID"

        @JvmStatic
        fun newInstance(articleId: String) =
                NewsImagesFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARTICLE_ID, articleId)
                    }
                }
    }
}
