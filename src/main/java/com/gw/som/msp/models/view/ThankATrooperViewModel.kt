/*
 * Holds the state of the thank-a-trooper form: message is the required field behind valid, and
 * submitting is true while the HTTP call runs. Each Address pushed into address is written to
 * location as street number plus street name, and an empty wrapper clears it. addressDisplay
 * builds the same string on demand from the subject's current value. latitude and longitude start
 * at 0.0.
 */
package com.gw.som.msp.models.view

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.location.Address

import com.gw.som.msp.models.OptionalWrapper
import com.gw.som.msp.models.json.thankATrooper.ThankATrooperJson
import com.gw.som.msp.services.ThankTrooperHttpService

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

class ThankATrooperViewModel(application: Application) : AndroidViewModel(application) {
    private val httpService = ThankTrooperHttpService(application)
    private val disposables = CompositeDisposable()

    /**
     * These fields are var, but the validity callback is attached to the message instance that
     * exists at init. Assigning a new ObservableField to message would stop valid from updating.
     */
    var location = ObservableField("")
    var message = ObservableField("")
    var firstName = ObservableField("")
    var lastName = ObservableField("")
    var phone = ObservableField("")
    var email = ObservableField("")

    var latitude = ObservableField(0.0)
    var longitude = ObservableField(0.0)

    val valid = ObservableBoolean(false)
    val submitting = ObservableBoolean(false)
    val address = BehaviorSubject.createDefault(OptionalWrapper<Address>(null))

    init {
        // Only message is required; a message that is blank or only whitespace keeps valid false.
        val requiredInputs = listOf(message)
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, fields: Int) {
                valid.set(requiredInputs.all { !it.get().isNullOrBlank() })
            }
        }
        requiredInputs.forEach { it.addOnPropertyChangedCallback(callback) }

        address.subscribe {
            // Both address parts are optional, so "12" and null give "12". The elvis branch runs
            // only when the wrapper holds no Address.
            it.get()?.apply { location.set(listOfNotNull(subThoroughfare, thoroughfare).joinToString(" ")) }
                    ?: location.set("")
        }.addTo(disposables)
    }

    /**
     * Unlike location, this gives null rather than "" when no Address is held. It is computed on
     * each read.
     */
    val addressDisplay get() = address.value?.get()?.let { listOfNotNull(it.subThoroughfare, it.thoroughfare).joinToString(" ") }

    fun submit(thank: ThankATrooperJson): Completable {
        submitting.set(true)
        // Because submitting is set before anything subscribes, it stays true until the returned
        // Completable is subscribed and then completes, fails or is disposed.
        return httpService.submit(thank).doFinally { submitting.set(false) }
    }
}
