/*
 * Declares the Retrofit endpoints for the most-wanted list and for a single entry, whose id fills
 * the {id} path segment.
 */
package com.gw.som.msp.services.interfaces;

import com.gw.som.msp.models.json.mostWanted.MostWantedJsonModel;
import com.gw.som.msp.models.json.mostWanted.MostWantedListJsonModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MostWantedHttpInterface
{
    @GET("api/v1/MostWanted")
    Single<MostWantedListJsonModel> getAll();

    @GET("api/v1/MostWanted/{id}")
    Single<MostWantedJsonModel> get(@Path("id") String id);
}
