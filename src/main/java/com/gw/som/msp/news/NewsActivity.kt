/*
 * Hosts the news screen: it starts two background loads whose results it ignores, shows the
 * article list as the root fragment, then either opens the article named by its launch extras or,
 * on a plain launch before the intro has been seen, opens the locations screen and the intro.
 * Picking an article in the list pushes the same detail fragment. Subscriptions go into one
 * composite that is cleared when the activity is destroyed.
 */
package com.gw.som.msp.news

import android.content.Intent
import android.os.Bundle
import com.gw.som.msp.MainActivity
import com.gw.som.msp.R
import com.gw.som.msp.intro.IntroActivity
import com.gw.som.msp.models.news.ArticleCategory
import com.gw.som.msp.news.fragment.NewsDetailTabbedFragment
import com.gw.som.msp.news.fragment.NewsListFragment
import com.gw.som.msp.services.ContentHttpService
import com.gw.som.msp.services.LocationsHttpService
import com.gw.som.msp.utility.Preferences
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class NewsActivity : MainActivity(), NewsListFragment.OnFragmentInteractionListener {

    // Http Clients
    private lateinit var locationHttpService: LocationsHttpService
    private lateinit var contentHttpService: ContentHttpService
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.news))
        locationHttpService =
                LocationsHttpService(application)
        // Both the result handler and the error handler are empty, so values and errors from these
        // loads are dropped here.
        locationHttpService.getAll()
            .subscribe({},{})
            .addTo(disposables)
        contentHttpService =
                ContentHttpService(application)
        contentHttpService.all()
                .subscribe( {}, {} )
                .addTo(disposables)
        embedRootFragment(NewsListFragment.newInstance())

        val articleId = intent?.extras?.getString(ARTICLE_ID)
        val articleCategory = intent?.extras?.getString(ARTICLE_CATEGORY)

        // If either extra is missing or blank, this counts as a plain launch; for example, an ID
        // with an empty category skips the detail view.
        if (articleId.isNullOrBlank() || articleCategory.isNullOrBlank()) {
            if(!Preferences.introSeen){
                // The flag is set before the activities start, so a later plain launch that reads
                // it as true skips this branch.
                Preferences.setIntroSeen(true)
                startActivity(R.id.nav_locations)
                startActivity(Intent(this, IntroActivity::class.java))
            }
        } else {
            // An unrecognised category gives null, so nothing is pushed and the list stays shown.
            ArticleCategory.from(articleCategory)?.let {
                pushRootFragment(NewsDetailTabbedFragment.newInstance(articleId, it))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onArticleSelected(id: String, category: ArticleCategory) {
        pushRootFragment(NewsDetailTabbedFragment.newInstance(id, category))
    }

    companion object {
        const val ARTICLE_ID = "ARTICLE_ID"
        const val ARTICLE_CATEGORY = "ARTICLE_CATEGORY"
    }
}
