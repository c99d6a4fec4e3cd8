/*
 * Loads one offender's details by people key through SORHttpService and exposes them as an
 * Observable. Request progress is tracked in a data-binding field. The last fetched offender is
 * held in a BehaviorSubject, so each subscriber gets the current value at once and later fetches
 * reach existing subscribers. Passing httpRequest = true starts a fetch; without it, a call only
 * reads the cached offender.
 */
package com.gw.som.msp.models.view

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.databinding.ObservableField
import android.util.Log

import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.RequestStatus
import com.gw.som.msp.models.json.sor.OWOffender
import com.gw.som.msp.services.SORHttpService
import com.gw.som.msp.utility.RxDataBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class SORDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val sorHttpService = SORHttpService(application)

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Only the most recent detail request is kept, so a new fetch can cancel the previous one.
     */
    private var detailDisposable: Disposable? = null

    /**
     * Starts with an empty wrapper, so the first subscriber gets an emission before any fetch
     * finishes; it is replaced only on success.
     */
    private val detailOffender: BehaviorSubject<OptionalWrapper<OWOffender>> = BehaviorSubject.createDefault(OptionalWrapper<OWOffender>(null))
    val detailStatus: ObservableField<RequestStatus> = ObservableField(RequestStatus.INACTIVE)
    /**
     * Each access builds a new Observable over detailStatus.
     */
    val detailStatusObservable: Observable<OptionalWrapper<RequestStatus>> get() = RxDataBinding.toRx(detailStatus)

    fun getByPeopleKey(peopleKey: String, httpRequest: Boolean = false): Observable<OptionalWrapper<OWOffender>> {
        if (httpRequest) {
            detailStatus.set(RequestStatus.FETCHING)
            // Disposing the previous request stops an older response from overwriting the newer
            // one.
            if (detailDisposable != null) {
                detailDisposable?.dispose()
            }
            detailDisposable = sorHttpService.details(peopleKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        // Status becomes COMPLETE before the offender is published, and both run
                        // on an io thread rather than the main thread.
                        detailStatus.set(RequestStatus.COMPLETE)
                        detailOffender.onNext(OptionalWrapper(it))
                    }, {
                        // On failure the subject keeps its previous offender, so subscribers get
                        // no new value, only the FAILED status.
                        detailStatus.set(RequestStatus.FAILED)
                        Log.e("MSP", "GET OFFENDER DETAIL", it)
                    })
            disposables.add(detailDisposable as Disposable)
        }
        // Only pass through the cached offender when it belongs to the requested key
        return detailOffender.map({
                    // Example: with offender A cached, a call for B first emits an empty wrapper,
                    // then B once its fetch completes.
                    if (it.get()?.peopleKey == peopleKey)
                        OptionalWrapper(it.get())
                    else
                        OptionalWrapper<OWOffender>(null)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
