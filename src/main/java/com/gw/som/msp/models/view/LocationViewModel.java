/*
 * AndroidViewModel that creates one LocationRepository from the application and forwards each call
 * to it unchanged. The list screen observes all locations, the detail screen observes one by
 * server id, and either can flip the followed flag.
 */
package com.gw.som.msp.models.view;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.gw.som.msp.database.location.LocationRepository;
import com.gw.som.msp.models.location.Location;
import com.gw.som.msp.models.location.LocationInfo;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Exposes the location repository to the list and detail screens.
 */
public class LocationViewModel extends AndroidViewModel {
    private LocationRepository mRepository;

    public LocationViewModel(Application application) {
        super(application);
        // One repository per view model instance, built from the application rather than an
        // activity.
        mRepository = new LocationRepository(application);
    }

    public Flowable<List<Location>> observeAll() {
        return mRepository.observeAll();
    }

    /**
     * The key is the API's serverId, not the local row id.
     */
    public Flowable<LocationInfo> observeByID(String serverId) {
        return mRepository.observeById(serverId);
    }

    /**
     * Goes through the repository. Screens observing the Flowables above see the change only if
     * the repository writes it to the data they stream.
     */
    public void toggleFollow(String serverId) {
        mRepository.toggleFollow(serverId);
    }
}
