/*
 * Connects the location screens to the Room DAOs, which both come from the shared database fetched
 * in the constructor. Reads are Flowables that query on the io scheduler and deliver results on
 * the Android main thread. Writes go to AsyncTasks so the DAO calls run off the main thread. The
 * write methods return nothing, so callers see the stored data when the observed Flowables emit
 * again.
 */
package com.gw.som.msp.database.location;

import android.app.Application;
import android.os.AsyncTask;

import com.gw.som.msp.database.MSPRoomDatabase;
import com.gw.som.msp.database.follow.FollowDao;
import com.gw.som.msp.models.json.location.LocationDetailJsonModel;
import com.gw.som.msp.models.json.location.LocationJsonModel;
import com.gw.som.msp.models.json.location.LocationListJsonModel;
import com.gw.som.msp.models.location.Contact;
import com.gw.som.msp.models.location.County;
import com.gw.som.msp.models.location.Location;
import com.gw.som.msp.models.location.LocationInfo;
import com.gw.som.msp.models.location.Region;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LocationRepository {

    private LocationDao mLocationDao;
    private FollowDao mFollowDao;

    public LocationRepository(Application application) {
        MSPRoomDatabase db = MSPRoomDatabase.getDatabase(application);
        mLocationDao = db.locationDao();
        mFollowDao = db.followDao();
    }

    public Flowable<List<Location>> observeAll() {
        return mLocationDao.observeAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()
        );
    }

    /**
     * Combines the location with its region, contacts and counties into one LocationInfo for each
     * emission. The extra lookups are synchronous queries made inside map, before observeOn
     * switches to the main thread. The region is found through regionId, which holds the region's
     * local id.
     */
    public Flowable<LocationInfo> observeById(String locationId) {
        return mLocationDao.observeById(locationId)
                .map(location -> {
                    if(location != null) {
                        Region region = mLocationDao.getRegionByLocalId(location.getRegionId());
                        List<Contact> contacts = mLocationDao.getContactsByLocationId(location.getLocalId());
                        List<County> counties = mLocationDao.getCountiesByLocationId(location.getLocalId());

                        return new LocationInfo(location, region, contacts, counties);
                    }

                    return null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()
        );
    }

    public void toggleFollow(String locationId) {
        new FollowAsyncTask(mFollowDao).execute(locationId);
    }

    /**
     * Static, so the task holds only the DAO and no reference to the repository.
     */
    private static class FollowAsyncTask extends AsyncTask<String, Void, Void> {

        private FollowDao mAsyncTaskDao;

        FollowAsyncTask(FollowDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final String... params) {
            // Guards against execute() being called with no arguments; only the first id is used.
            if(params.length == 0) return null;
            String locationId = params[0];
            mAsyncTaskDao.toggleFollow(locationId);
            return null;
        }
    }

    public void insertAll(LocationListJsonModel json) {
        new InsertAsyncTask(mLocationDao).execute(json);
    }

    private static class InsertAsyncTask extends AsyncTask<LocationListJsonModel, Void, Void> {

        private LocationDao mAsyncTaskDao;

        InsertAsyncTask(LocationDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final LocationListJsonModel... params) {
            if(params.length == 0) return null;

            LocationListJsonModel locationListJsonModel = params[0];

            // The loop index becomes sortOrder, so the first entry gets 0 and the third gets 2,
            // and observeAll keeps the server's order. Each upsert is its own transaction, so if
            // one throws, the entries before it stay saved.
            for(int i = 0; i < locationListJsonModel.data.size(); i++) {
                LocationJsonModel locationJsonModel = locationListJsonModel.data.get(i);
                mAsyncTaskDao.upsert(locationJsonModel, i);
            }

            return null;
        }
    }

    /**
     * Stores one location detail payload in the background through upsertDetail.
     */
    public void insert(LocationDetailJsonModel json) {
        new InsertDetailAsyncTask(mLocationDao).execute(json);
    }

    private static class InsertDetailAsyncTask extends AsyncTask<LocationDetailJsonModel, Void, Void> {

        private LocationDao mAsyncTaskDao;

        InsertDetailAsyncTask(LocationDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final LocationDetailJsonModel... params) {
            if(params.length == 0) return null;

            LocationDetailJsonModel json = params[0];
            mAsyncTaskDao.upsertDetail(json);
            return null;
        }
    }
}
