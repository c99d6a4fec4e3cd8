package com.gw.som.msp.models.view

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.util.Log

import com.gw.som.msp.database.MSPRoomDatabase
import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.cold_cases.ColdCase
import com.gw.som.msp.models.cold_cases.ColdCaseAttachment
import com.gw.som.msp.models.cold_cases.ColdCaseImage
import com.gw.som.msp.services.ColdCaseHttpService

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * A [ViewModel] for observing  Cold Case information from the [ColdCaseHttpService].
 * Results are observed from a local [MSPRoomDatabase], which all calls to the
 * http service will persist their data into.
 *
 * Note: Data access from the database will default to [Schedulers.io] when called,
 * but the data is moved to [AndroidSchedulers.mainThread] before being
 * exposed to ensure it can be used to update UI views.
 */
class ColdCaseViewModel(application: Application): AndroidViewModel(application) {

    /** The [ColdCaseHttpService] used to fetch and post new resource information. */
    private val httpService = ColdCaseHttpService(application)

    /** The underlying [database] instance for observing [ColdCase] data from. */
    private val database = MSPRoomDatabase.getDatabase(application)

    /** Container of all disposables to clean up when [onCleared] is called. */
    private var disposables = CompositeDisposable()

    /**
     * Calls the http service to fetch a list of all cold cases, then observes the
     * database result for any changes to the list. The list is a deduplicated set
     * of only cold case resources stored in persisted data. Results are reported on
     * main thread.
     * @return [Flowable] deduplicated list of cold cases
     */
    fun observeAll(): Flowable<List<ColdCase>> {
        // Fetch any new data that may be available
        httpService.get().subscribe(
            {},
            { error -> Log.d("MSP", "COLD CASES GET ERROR", error) }
        ).addTo(disposables)

        // Observe data from the DB
        return database.coldCases().observeAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Observes a deduplicated source of a single cold case record by it's unique ID
     * value. If the resource isn't found in the db, the results will return [null].
     * The value is wrapped in an instance of [OptionalWrapper] to safely handle
     * when null values are encountered, preventing crashes in Rx.2
     * @param id the unique ID of the cold case to find
     * @return [Flowable] of [OptionalWrapper], that may or may not include a single [ColdCase]
     */
    fun observeById(id: String): Flowable<OptionalWrapper<ColdCase>> {
        // Fetch any new data that may be available
        httpService.get(id).subscribe(
            {},
            { error ->  Log.d("MSP", "COLD CASE GET($id) ERROR", error) }
        ).addTo(disposables)

        // Observe data from the DB
        return database.coldCases().observeById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { coldCaseList -> OptionalWrapper(coldCaseList.firstOrNull()) }
    }

    /**
     * Observes a list of [ColdCaseImage] values associated with the cold case
     * with a matching ID parameter. This list is expected to represent valid, supported
     * image data only.
     * @param coldCaseId the unique ID of the cold case to find associated gallery image resources for
     * @return [Flowable] list of [ColdCaseImage] entities matching the ID param
     */
    fun observeGalleryById(coldCaseId: String): Flowable<List<ColdCaseImage>>
            = database.coldCases().observeColdCaseImages(coldCaseId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Observes a list of [ColdCaseAttachment] values associated with the cold case
     * with a matching ID parameter. This list is expected to represent document
     * files of any supported or potential mime types.
     * @param coldCaseId the unique ID of the cold case to find associated attachment resources for
     * @return [Flowable] list of [ColdCaseAttachment] entities matching the ID param
     */
    fun observeAttachmentsById(coldCaseId: String): Flowable<List<ColdCaseAttachment>>
            = database.coldCases().observeColdCaseAttachments(coldCaseId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    /** Clears all composite [Disposable] objects. */
    override fun onCleared() {
        // Only the HTTP fetches started by observeAll and observeById are held here, one per call,
        // so they pile up until this runs. Clearing them drops their callbacks once the ViewModel
        // is gone. The database Flowables returned to callers are never added to this container,
        // so callers must dispose their own subscriptions. clear() is used instead of dispose():
        // clear() leaves the container usable, while dispose() would immediately dispose anything
        // added to it afterwards.
        disposables.clear()
        // Our own subscriptions are released first, and only then does the base class's clear hook
        // run. A fetch cancelled here never reaches its error logger, so an interrupted request
        // leaves no log entry. Rows already persisted before the cancel stay in the database, and
        // later observers still see them.
        super.onCleared()
    }

}
