/*
 * Holds the state of the tip form. Bound text fields feed the form, valid is recomputed whenever
 * details changes, and submitting is true while the HTTP call runs. Each wrapped Address pushed
 * into address is formatted into locationText, and an empty wrapper clears it. The address
 * subscription sits in disposables and is cleared in onCleared.
 */
package com.gw.som.msp.models.view

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.location.Address

import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.json.tip.SubmitTipJson
import com.gw.som.msp.services.SubmitTipHttpService

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

class SubmitTipViewModel(application: Application) : AndroidViewModel(application) {
    private val httpService = SubmitTipHttpService(application)
    private val disposables = CompositeDisposable()

    val details = ObservableField("")
    val firstName = ObservableField("")
    val lastName = ObservableField("")
    val phoneNumber = ObservableField("")
    val locationText = ObservableField("")

    val valid = ObservableBoolean(false)
    val submitting = ObservableBoolean(false)

    val address = BehaviorSubject.createDefault(OptionalWrapper<Address>(null))

    init {
        // Only details is required, so valid stays false until details holds a non-blank value;
        // for example, "   " still counts as invalid.
        val requiredInputs = listOf(details)
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, fields: Int) {
                valid.set(requiredInputs.all { !it.get().isNullOrBlank() })
            }
        }
        requiredInputs.forEach { it.addOnPropertyChangedCallback(callback) }

        // BehaviorSubject replays its current value on subscribe, so the null default sets
        // locationText to "" as soon as init runs.
        address.subscribe {
            // With subThoroughfare "12" and thoroughfare "Main St" this gives "12 Main St". A
            // missing part is dropped, and if both are null the result is "".
            it.get()?.apply { locationText.set(listOfNotNull(subThoroughfare, thoroughfare).joinToString(" ")) }
                     ?: locationText.set("")
        }.addTo(disposables)
    }

    fun submit(tip: SubmitTipJson): Completable {
        submitting.set(true)
        // submitting is set as soon as submit is called, so the caller must subscribe for
        // doFinally to reset it after completion, error or disposal.
        return httpService.submit(tip).doFinally { submitting.set(false) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
