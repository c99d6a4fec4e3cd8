/*
 * Submits a ThankATrooperJson through ThankTrooperHttpInterface and turns the reply into a
 * Completable. It completes on a successful HTTP status and fails with the app's generic error
 * text otherwise. The request runs on the io scheduler and the result arrives on the main thread.
 */
package com.gw.som.msp.services

import android.app.Application
import com.gw.som.msp.R
import com.gw.som.msp.models.json.thankATrooper.ThankATrooperJson
import com.gw.som.msp.services.interfaces.ThankTrooperHttpInterface
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ThankTrooperHttpService(private val application: Application) {

    fun submit(json: ThankATrooperJson): Completable {
        return HttpClient.mspInstance().create(ThankTrooperHttpInterface::class.java).submit(json)
            .flatMapCompletable { response ->
                if (!response.isSuccessful) {
                    return@flatMapCompletable Completable.error(Exception(application.applicationContext.getString(R.string.error_message)))
                }
                Completable.complete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
