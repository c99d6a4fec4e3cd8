/*
 * Fetches content from the MSP server and writes it into the Room content table: all of it, one
 * item by id, or one item by identifier. Each method looks up the database, makes the request,
 * stores the result and completes, with work subscribed on io and completion delivered on the main
 * thread.
 */
package com.gw.som.msp.services

import android.app.Application

import com.gw.som.msp.database.MSPRoomDatabase
import com.gw.som.msp.services.interfaces.ContentHttpInterface

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContentHttpService(private val application: Application) {
    fun all(): Completable {
        return database.flatMapCompletable {
            val http = HttpClient.mspInstance().create(ContentHttpInterface::class.java)

            // A failure in the request or in store errors the returned Completable instead of
            // completing it.
            http.getAll().flatMapCompletable { content ->
                it.content().store(content)

                Completable.complete()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun get(id: String): Completable {
        return database.flatMapCompletable {
            val http = HttpClient.mspInstance().create(ContentHttpInterface::class.java)

            http.get(id).flatMapCompletable{ content ->
                it.content().store(content)

                Completable.complete()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getByIdentifier(identifier: String): Completable {
        return database.flatMapCompletable {
            val http = HttpClient.mspInstance().create(ContentHttpInterface::class.java)

            http.getByIdentifier(identifier).flatMapCompletable{ content ->
                it.content().store(content)

                Completable.complete()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each read builds a fresh Observable, and getDatabase runs at that moment on the caller's
     * thread.
     */
    private val database: Observable<MSPRoomDatabase>
        get() = Observable.just(MSPRoomDatabase.getDatabase(application))
}
