/*
 * Declares the Retrofit endpoints for location lists and location details, each returning a Single
 * of the parsed JSON model.
 */
package com.gw.som.msp.services.interfaces;

import com.gw.som.msp.models.json.location.LocationDetailJsonModel;
import com.gw.som.msp.models.json.location.LocationListJsonModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LocationsHttpInterface
{
    /**
     * Retrofit appends coord after the fixed hq=true query.
     */
    @GET("api/v1/Locations?hq=true")
    Single<LocationListJsonModel> getAll(@Query("coord") String coord);

    @GET("api/v1/Locations/{id}")
    Single<LocationDetailJsonModel> get(@Path("id") String id);
}
