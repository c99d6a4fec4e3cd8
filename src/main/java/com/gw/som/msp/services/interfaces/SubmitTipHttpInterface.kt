/*
 * Posts a tip as a JSON body; because the result is wrapped in Response, Retrofit emits non-2xx
 * replies as values, so callers must check the status.
 */
package com.gw.som.msp.services.interfaces

import com.gw.som.msp.models.json.tip.SubmitTipJson

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SubmitTipHttpInterface {
  @POST("api/v1/Tips")
  fun submit(@Body tip: SubmitTipJson): Single<Response<ResponseBody>>
}
