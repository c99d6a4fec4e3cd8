/*
 * Posts a thank-you as a JSON body; the Response wrapper makes non-2xx replies arrive as values
 * rather than errors, so callers check the status.
 */
package com.gw.som.msp.services.interfaces

import com.gw.som.msp.models.json.thankATrooper.ThankATrooperJson

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ThankTrooperHttpInterface {
  @POST("api/v1/Thanks")
  fun submit(@Body json: ThankATrooperJson): Single<Response<ResponseBody>>
}
