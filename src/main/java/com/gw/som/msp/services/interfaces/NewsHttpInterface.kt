/*
 * Declares Retrofit endpoints for news articles: a POST search sending the parameters as the JSON
 * body, and a GET of one article whose id fills the path segment, each as a one-shot Single.
 */
package com.gw.som.msp.services.interfaces

import com.gw.som.msp.models.json.JsonList
import com.gw.som.msp.models.json.news.ArticleJson
import com.gw.som.msp.models.json.news.ArticleSearchParameters

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NewsHttpInterface {
  @POST("api/v1/Articles/Search")
  fun search(
    @Body parameters: ArticleSearchParameters
  ): Single<JsonList<ArticleJson>>

  @GET("api/v1/Articles/{id}")
  fun get(
    @Path("id") id: String
  ): Single<ArticleJson>

}
