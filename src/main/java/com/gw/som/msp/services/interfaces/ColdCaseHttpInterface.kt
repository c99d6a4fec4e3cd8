/*
 * Declares the Retrofit endpoints for cold cases: a POST search sending the parameters as the
 * body, a lookup by id and a full listing. Each returns an RxJava Single that emits the parsed
 * JSON once or fails.
 */
package com.gw.som.msp.services.interfaces

import com.gw.som.msp.models.json.JsonList
import com.gw.som.msp.models.json.cold_cases.ColdCaseJson
import com.gw.som.msp.models.json.cold_cases.ColdCaseSearchParameters

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ColdCaseHttpInterface {
  @POST("api/v1/ColdCases/Search")
  fun search(
    @Body parameters: ColdCaseSearchParameters
  ): Single<JsonList<ColdCaseJson>>

  @GET("api/v1/ColdCases/{id}")
  fun get(
    @Path("id") id: String
  ): Single<ColdCaseJson>

  @GET("api/v1/ColdCases")
  fun getAll(): Single<JsonList<ColdCaseJson>>
}
