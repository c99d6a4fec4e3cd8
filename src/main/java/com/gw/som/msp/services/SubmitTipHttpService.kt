/*
 * Posts a tip through SubmitTipHttpInterface and turns the reply into a Completable. It completes
 * when the HTTP status is successful and otherwise fails with the app's generic error message,
 * doing the network work on io and signalling on the main thread.
 */
package com.gw.som.msp.services

import android.app.Application
import com.gw.som.msp.R
import com.gw.som.msp.models.json.tip.SubmitTipJson
import com.gw.som.msp.services.interfaces.SubmitTipHttpInterface
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubmitTipHttpService(private val application: Application) {

    fun submit(tip: SubmitTipJson): Completable {
        return HttpClient.mspInstance().create(SubmitTipHttpInterface::class.java).submit(tip)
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
