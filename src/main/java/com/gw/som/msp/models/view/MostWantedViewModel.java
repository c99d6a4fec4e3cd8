/*
 * Android view model that exposes most-wanted data to the UI as Flowable streams. It passes both
 * queries to a MostWantedRepository that it builds from the application.
 */
package com.gw.som.msp.models.view;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.gw.som.msp.database.mostWanted.MostWantedRepository;
import com.gw.som.msp.models.mostWanted.MostWanted;
import com.gw.som.msp.models.mostWanted.MostWantedInfo;

import io.reactivex.Flowable;

import java.util.List;

public class MostWantedViewModel extends AndroidViewModel {
    private MostWantedRepository mRepository;


    public MostWantedViewModel(Application application) {
        super(application);
        mRepository = new MostWantedRepository(application);
    }

    /**
     * Streams the full list of records and emits again whenever the repository's source changes.
     */
    public Flowable<List<MostWanted>> observeAll() {
        return mRepository.observeAll();
    }

    /**
     * Streams the record with the given id, paired with its address, in the form the repository
     * builds.
     */
    public Flowable<MostWantedInfo> observeByID(String mostWantedId) {
        return mRepository.observeById(mostWantedId);
    }
}
