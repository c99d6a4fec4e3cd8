package com.gw.som.msp.models.view

import android.app.Application
import android.arch.lifecycle.AndroidViewModel

import com.gw.som.msp.database.MSPRoomDatabase
import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.RequestStatus
import com.gw.som.msp.models.content.ContentInfo
import com.gw.som.msp.services.ContentHttpService

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * A [ViewModel] for observing MSP  Page Content Information.
 * Data for the view is fetched from the [ContentHttpService] to update
 * the local database, then observed by views from the database's stored values.
 *
 * Note: Data access from the database will default to [Schedulers.io] when called,
 * but the data is moved to [AndroidSchedulers.mainThread] before being
 * exposed to ensure it can be used to update UI views.
 */
class ContentPageViewModel(application: Application): AndroidViewModel(application) {

    /** Member instance of [ContentHttpService]*/
    private val contentHttpService = ContentHttpService(application)

    /** Containing database to observe values from */
    private val database = MSPRoomDatabase.getDatabase(application)

    /** Container for all active disposables, cleared when [onCleared] is called */
    private var disposables = CompositeDisposable()

    /** Container for listening to [ContentPageViewModel] request [RequestStatus] changes. */
    val status: BehaviorSubject<RequestStatus> = BehaviorSubject.createDefault(RequestStatus.INACTIVE)

    /**
     * Observes a deduplicated source of a single content info record by its unique ID
     * value. If the resource isn't found in the db, the results will return [null].
     * The value is wrapped in an instance of [OptionalWrapper] to safely handle
     * when null values are encountered, preventing crashes in Rx.2
     * @param identifier the unique identifier value of the requested content info
     * @return [Flowable] of [OptionalWrapper], that may or may not include a single [ContentInfo]
     */
    fun observeByIdentifier(identifier: String): Flowable<OptionalWrapper<ContentInfo>> {
        // This runs before the database query is built, so each call starts a new request, even
        // for an identifier already fetched.
        requestContent(identifier)  // Pull down whatever the latest info is from the http service

        // Observe persisted data from the database
        return database.content().observeInfoByIdentifier(identifier)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { contentList -> OptionalWrapper(contentList.firstOrNull()) }
    }

    /**
     * Pulls down the latest identified content information from the endpoint service to
     * persist in the database.
     * @param identifier the unique identifier
     */
    private fun requestContent(identifier: String) {
        // status is a BehaviorSubject, so late subscribers get FETCHING at once. It is shared by
        // every identifier. With overlapping requests, whichever finishes last sets the final
        // state.
        status.onNext(RequestStatus.FETCHING)
        // Both callbacks run on an io thread, not the main thread, so UI observers of status must
        // switch threads themselves. The error consumer turns any failure into FAILED, so errors
        // don't reach RxJava's global error handler.
        contentHttpService.getByIdentifier(identifier)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { status.onNext(RequestStatus.COMPLETE) },
                { status.onNext(RequestStatus.FAILED) }
            ).addTo(disposables)
    }

    /** Overrides the call to clean up [Disposable] objects on clear. */
    override fun onCleared() {
        // Disposing a request still in flight skips both callbacks, so status can stay FETCHING.
        disposables.clear()
        super.onCleared()
    }

}
