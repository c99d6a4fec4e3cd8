/*
 * Downloads most-wanted entries from the remote API and writes them through MostWantedRepository,
 * exposing each fetch as a Completable. Both methods chain the Retrofit request into a repository
 * write inside flatMapCompletable, run it on the io scheduler and report completion or error on
 * the Android main thread.
 */
package com.gw.som.msp.services;

import android.app.Application;

import com.gw.som.msp.database.mostWanted.MostWantedRepository;
import com.gw.som.msp.models.json.mostWanted.MostWantedJsonModel;
import com.gw.som.msp.models.json.mostWanted.MostWantedListJsonModel;
import com.gw.som.msp.services.interfaces.MostWantedHttpInterface;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MostWantedHttpService
{
    private Application application;

    public MostWantedHttpService(Application application)
    {
        this.application = application;
    }

    public Completable getAll()
    {
        //Create an instance of the MostWantedHttpInterface and start the getAll request.
        Single<MostWantedListJsonModel> request = HttpClient.mspInstance()
                .create(MostWantedHttpInterface.class).getAll();

        return request.flatMapCompletable(model -> {
            MostWantedRepository repository = new MostWantedRepository(application);
            // Clearing before inserting makes the stored list match the latest response, so
            // entries the server no longer returns do not linger; a failed request never reaches
            // this point and leaves the old data in place.
            repository.deleteAll();
            repository.insertAll(model);
            return Completable.complete();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable get(String id)
    {
        //Create an instance of the MostWantedHttpInterface and start the get request.
        Single<MostWantedJsonModel> request = HttpClient.mspInstance()
                .create(MostWantedHttpInterface.class).get(id);

        return request.flatMapCompletable(model -> {
            // Unlike getAll, this adds the single entry without clearing the others.
            new MostWantedRepository(application).insert(model);
            return Completable.complete();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
