/*
 * Syncs news articles from the MSP server into the local Room database. get() requests pages of
 * search results and stores each one, while get(id) fetches and stores one article. No rows are
 * deleted here; pages are only stored, and completion of the whole sync is delivered on the main
 * thread.
 */
package com.gw.som.msp.services

import android.app.Application

import com.gw.som.msp.database.MSPRoomDatabase
import com.gw.som.msp.models.json.news.ArticleSearchParameters
import com.gw.som.msp.services.interfaces.NewsHttpInterface

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewsHttpService(private val application: Application) {
    fun get(): Completable {
        return database.flatMapCompletable{

            val dao = it.articles()
            // The DAO's last update date seeds the first request, and each later page reseeds from
            // that date after the previous page is stored.
            val params = ArticleSearchParameters(dao.lastUpdateDate())

            getWithParams(params)

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    private fun getWithParams(params: ArticleSearchParameters): Completable {
        val http = HttpClient.mspInstance().create(NewsHttpInterface::class.java)

        return http.search(params).flatMapCompletable{
            val dao = MSPRoomDatabase.getDatabase(application).articles()

            dao.store(it)

            // Keep requesting pages until the server reports the last one
            if(it.lastPage == false) {
                val nextParams = ArticleSearchParameters(dao.lastUpdateDate())

                // This Completable is returned into the chain, so get() finishes only after this
                // page and all following pages are stored.
                getWithParams(nextParams)
            } else {
                Completable.complete()
            }
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }

    fun get(id: String): Completable {
        return database.flatMapCompletable {
            val http = HttpClient.mspInstance().create(NewsHttpInterface::class.java)

            http.get(id).flatMapCompletable{ article ->
                it.articles().store(article)

                Completable.complete()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    private val database: Observable<MSPRoomDatabase>
        get() = Observable.just(MSPRoomDatabase.getDatabase(application))
}
