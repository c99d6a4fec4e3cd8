/*
 * Exposes news articles from the local Room database to the UI as Flowables delivered on the main
 * thread. The list and detail queries also start an HTTP refresh through NewsHttpService. Those
 * refresh requests are collected in one CompositeDisposable, which onCleared clears. Each database
 * stream belongs to the caller's own subscription. The list and detail streams fill in each
 * article's locations from its location ids before emitting.
 */
package com.gw.som.msp.models.view

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.util.Log

import com.gw.som.msp.database.MSPRoomDatabase
import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.news.ArticleAttachment
import com.gw.som.msp.models.news.ArticleImage
import com.gw.som.msp.models.news.ArticleInfo
import com.gw.som.msp.models.news.ArticleListInfo
import com.gw.som.msp.services.NewsHttpService

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class NewsViewModel(application: Application) : AndroidViewModel(application) {

    private val newsHttpService = NewsHttpService(application)
    internal val database = MSPRoomDatabase.getDatabase(application)

    /**
     * Holds only the fire-and-forget refresh requests; the returned Flowables are not added here,
     * so callers must dispose their own subscriptions.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    fun observeAll(locationId: String?, includeFeatured: Boolean = false): Flowable<List<ArticleListInfo>> {
        // The refresh starts when observeAll is called, not when the result is subscribed, so each
        // call issues another request; its value is ignored and errors are only logged.
        newsHttpService.get().subscribe({}, { err -> Log.d("MSP", "NEWS GET ERROR", err) }).addTo(disposables)
        // Wraps the Room stream so each emission can be post-processed with further synchronous
        // queries; LATEST keeps only the newest list when the subscriber falls behind.
        return Flowable.create<List<ArticleListInfo>>({ subscriber ->
            val disposable = database.articles().observeArticles(locationId)
                    .doOnNext {
                        var articles = it
                        if (includeFeatured) {
                            // Example: database rows [a, b] plus a featured article f give [f, a,
                            // b]; a null featured result leaves the list unchanged.
                            database.articles().featuredArticleListInfo()?.let { articles = listOf(it) + articles }
                        }

                        articles.forEach { article ->
                            if (article.locationIds.isNotEmpty()) {
                                // Articles with no location ids skip the query and keep whatever
                                // locations they already had.
                                article.locations = database.locationDao().findByIds(article.locationIds)
                            }
                        }
                        subscriber.onNext(articles)
                    }
                    .subscribe()
            // Cancelling the outer Flowable disposes the inner database subscription, which would
            // otherwise keep running.
            subscriber.setCancellable { disposable.dispose() }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeById(id: String): Flowable<OptionalWrapper<ArticleInfo>> {
        newsHttpService.get(id).subscribe({}, { err -> Log.d("MSP", "NEWS GET($id) ERROR", err) }).addTo(disposables)
        return Flowable.create<OptionalWrapper<ArticleInfo>>({ subscriber ->
            val disposable = database.articles().observeInfoById(id)
                    .doOnNext {
                        // An empty query result gives a wrapper around null, so subscribers still
                        // receive an emission when the article is missing.
                        val article = it.firstOrNull()
                        article?.let {
                            if (article.locationIds.isNotEmpty()) {
                                article.locations = database.locationDao().findByIds(article.locationIds)
                            }
                        }
                        subscriber.onNext(OptionalWrapper<ArticleInfo>(article))
                    }
                    .subscribe()
            subscriber.setCancellable { disposable.dispose() }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Passes the database Flowable through unchanged, only moving subscription to the io scheduler
     * and delivery to the main thread; no HTTP refresh is triggered.
     */
    fun observeGalleryById(articleId: String): Flowable<List<ArticleImage>> {
        return database.articles().observeArticleGallery(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same pass-through as the gallery query, with no refresh.
     */
    fun observeAttachmentsById(articleId: String): Flowable<List<ArticleAttachment>> {
        return database.articles().observeArticleAttachments(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun onCleared() {
        // Disposes pending refresh requests while leaving the composite reusable.
        disposables.clear()
        super.onCleared()
    }
}
