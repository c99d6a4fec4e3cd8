/*
 * Declares Retrofit endpoints for offenders: a search by address, a search by name and a details
 * lookup by key, each emitting once through a Single.
 */
package com.gw.som.msp.services.interfaces

import com.gw.som.msp.models.json.sor.OWOffender
import com.gw.som.msp.models.json.sor.post.OWAddressSearch
import com.gw.som.msp.models.json.sor.post.OWNameSearch

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SORHttpInterface {

  /**
   * Both searches are named search; Kotlin picks the overload from the body's type, so the
   * argument type decides which URL is posted to.
   */
  @POST("api/v1/Offenders/AddressSearch")
  fun search(@Body parameters: OWAddressSearch): Single<List<OWOffender>>

  @POST("api/v1/Offenders/NameSearch")
  fun search(@Body parameters: OWNameSearch): Single<List<OWOffender>>

  @GET("api/v1/Offenders/{key}")
  fun details(@Path("key") peopleKey: String): Single<OWOffender>
}
