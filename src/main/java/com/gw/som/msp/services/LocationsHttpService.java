/*
 * Fetches location data from the remote API and stores it through LocationRepository, returning a
 * Completable that signals when the store step has run. Each public method builds a Retrofit
 * request and turns the parsed JSON model into a repository insert inside flatMapCompletable. The
 * network and database work runs on the io scheduler, and completion or error is delivered on the
 * Android main thread. The Application given at construction is the only shared state and goes to
 * a new repository for each result.
 */
package com.gw.som.msp.services;

import android.app.Application;

import com.gw.som.msp.database.location.LocationRepository;
import com.gw.som.msp.models.json.location.LocationDetailJsonModel;
import com.gw.som.msp.models.json.location.LocationListJsonModel;
import com.gw.som.msp.services.interfaces.LocationsHttpInterface;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LocationsHttpService
{
    private Application application;

    public LocationsHttpService(Application application)
    {
        this.application = application;
    }

    /**
     * Passing null for coord makes Retrofit leave that query parameter out, so only the fixed
     * hq=true filter is sent.
     */
    public Completable getAll()
    {
        //Create an instance of the LocationsHttpInterface and start the getAll request.
        Single<LocationListJsonModel> request = HttpClient.mspInstance()
                .create(LocationsHttpInterface.class).getAll(null);

        // The insert sits inside the chain, so a network or parse error skips it and reaches the
        // subscriber as onError; nothing runs until the returned Completable is subscribed.
        return request.flatMapCompletable(model -> {
            new LocationRepository(application).insertAll(model);
            return Completable.complete();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the position as a single coord value built by concatenating the two doubles, so 51.5
     * and -0.12 become "51.5,-0.12".
     */
    public Completable getAll(double latitude, double longitude)
    {
        //Create an instance of the LocationsHttpInterface and start the getAll request.
        Single<LocationListJsonModel> request = HttpClient.mspInstance()
                .create(LocationsHttpInterface.class).getAll(latitude + "," + longitude);

        return request.flatMapCompletable(model -> {
            new LocationRepository(application).insertAll(model);
            return Completable.complete();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable get(String id)
    {
        //Create an instance of the LocationsHttpInterface and start the get request.
        Single<LocationDetailJsonModel> request = HttpClient.mspInstance()
                .create(LocationsHttpInterface.class).get(id);

        return request.flatMapCompletable(model -> {
            new LocationRepository(application).insert(model);
            return Completable.complete();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
