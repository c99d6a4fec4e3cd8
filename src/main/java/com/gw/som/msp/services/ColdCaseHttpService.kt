/*
 * Syncs cold cases from the MSP server into the local Room database. get() runs a full refresh
 * that pages through search results, and get(id) fetches and stores a single case. Each page's
 * Completable chains the next request, so the caller's Completable completes only after the last
 * page is stored, and any failed page fails it.
 */
package com.gw.som.msp.services

import android.app.Application

import com.gw.som.msp.database.MSPRoomDatabase
import com.gw.som.msp.models.json.cold_cases.ColdCaseSearchParameters
import com.gw.som.msp.services.interfaces.ColdCaseHttpInterface

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ColdCaseHttpService(private val application: Application) {
    fun get(): Completable {
        return database.flatMapCompletable{

            val dao = it.coldCases()
            val params = ColdCaseSearchParameters(dao.lastUpdateDate())

            // With updatedAfter null, getWithParams treats this request as the first page and
            // deletes every stored cold case before saving the response.
            params.updatedAfter = null

            getWithParams(params)

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    private fun getWithParams(params: ColdCaseSearchParameters): Completable {
        val http = HttpClient.mspInstance().create(ColdCaseHttpInterface::class.java)

        return http.search(params).flatMapCompletable{
            val dao = MSPRoomDatabase.getDatabase(application).coldCases()

            // Only the first page (no cursor yet) replaces the stored cases; later pages add to it.
            if (params.updatedAfter == null) dao.deleteAll()
            dao.store(it)

            // Keep requesting pages until the server reports the last one
            if(it.lastPage == false) {
                val nextParams = ColdCaseSearchParameters(dao.lastUpdateDate())
                getWithParams(nextParams)
            } else {
                Completable.complete()
            }
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }

    fun get(id: String): Completable {
        return database.flatMapCompletable {
            val http = HttpClient.mspInstance().create(ColdCaseHttpInterface::class.java)

            http.get(id).flatMapCompletable{ coldCase ->
                it.coldCases().store(coldCase)

                Completable.complete()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Observable.just evaluates getDatabase when the property is read, on the caller's thread
     * rather than the io scheduler.
     */
    private val database: Observable<MSPRoomDatabase>
        get() = Observable.just(MSPRoomDatabase.getDatabase(application))
}
