/*
 * Declares Retrofit GET endpoints that fetch content by id, by identifier, or all at once, each as
 * a one-shot Single.
 */
package com.gw.som.msp.services.interfaces

import com.gw.som.msp.models.json.JsonList
import com.gw.som.msp.models.json.content.ContentJson

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface ContentHttpInterface {

  @GET("api/v1/Content/{id}")
  fun get(
    @Path("id") id: String
  ): Single<ContentJson>

  @GET("api/v1/Content/Identifier/{identifier}")
  fun getByIdentifier(
    @Path("identifier") identifier: String
  ): Single<ContentJson>

  /**
   * The refs=true query is fixed in the path, so every listing request sends it.
   */
  @GET("api/v1/Content?refs=true")
  fun getAll(): Single<JsonList<ContentJson>>

}
