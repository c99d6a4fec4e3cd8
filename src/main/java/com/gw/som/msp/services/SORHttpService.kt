/*
 * Wraps the offender search and detail calls of SORHttpInterface in RxJava Singles that run each
 * request on the io scheduler and deliver the result on the Android main thread. Each method
 * builds the interface from HttpClient.mspInstance() again on every call. The application field is
 * held but never read here.
 */
package com.gw.som.msp.services

import android.app.Application
import com.gw.som.msp.models.json.sor.OWOffender
import com.gw.som.msp.models.json.sor.post.OWAddressSearch
import com.gw.som.msp.models.json.sor.post.OWNameSearch
import com.gw.som.msp.services.interfaces.SORHttpInterface
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SORHttpService(private val application: Application) {

    fun nameSearch(parameters: OWNameSearch): Single<List<OWOffender>> {
        return HttpClient.mspInstance().create(SORHttpInterface::class.java).search(parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Calls the search overload that takes an OWAddressSearch.
     */
    fun addressSearch(parameters: OWAddressSearch): Single<List<OWOffender>> {
        return HttpClient.mspInstance().create(SORHttpInterface::class.java).search(parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits the single offender found for the given key.
     */
    fun details(peopleKey: String): Single<OWOffender> {
        return HttpClient.mspInstance().create(SORHttpInterface::class.java).details(peopleKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
