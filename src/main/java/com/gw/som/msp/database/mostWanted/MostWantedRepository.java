/*
 * Gives the screens access to most-wanted data through the DAO taken from the shared database in
 * the constructor. Reads are Flowables that query on the io scheduler and deliver results on the
 * Android main thread. Writes go through a background AsyncTask that calls MostWantedDao.upsert.
 */
package com.gw.som.msp.database.mostWanted;

import android.app.Application;
import android.os.AsyncTask;

import com.gw.som.msp.database.MSPRoomDatabase;
import com.gw.som.msp.models.json.mostWanted.MostWantedJsonModel;
import com.gw.som.msp.models.json.mostWanted.MostWantedListJsonModel;
import com.gw.som.msp.models.mostWanted.Address;
import com.gw.som.msp.models.mostWanted.MostWanted;
import com.gw.som.msp.models.mostWanted.MostWantedInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MostWantedRepository {

    private MostWantedDao mMostWantedDao;

    public MostWantedRepository(Application application) {
        MSPRoomDatabase db = MSPRoomDatabase.getDatabase(application);
        mMostWantedDao = db.mostWantedDao();
    }

    public Flowable<List<MostWanted>> observeAll() {
        return mMostWantedDao.observeAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()
        );
    }

    /**
     * Pairs each emitted record with the address found by the record's localId; the lookup runs
     * inside map, before the switch to the main thread.
     */
    public Flowable<MostWantedInfo> observeById(String serverId) {
        return mMostWantedDao.observeById(serverId)
                .map(mostWanted -> {
                    if(mostWanted != null) {
                        Address address = mMostWantedDao.getAddressByMostWantedId(mostWanted.getLocalId());

                        return new MostWantedInfo(mostWanted, address);
                    }

                    return null;
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()
        );
    }

    public void insert(MostWantedJsonModel json) {
        new InsertAsyncTask(mMostWantedDao).execute(json);
    }

    /**
     * Starts one task per record instead of one for the list, so each record gets its own
     * transaction. AsyncTask.execute queues them on the shared serial executor, so they run one at
     * a time in list order.
     */
    public void insertAll(MostWantedListJsonModel json) {

        for(int i = 0; i < json.data.size(); i++) {
            MostWantedJsonModel mostWantedJsonModel = json.data.get(i);

            new InsertAsyncTask(mMostWantedDao).execute(mostWantedJsonModel);
        }
    }

    private static class InsertAsyncTask extends AsyncTask<MostWantedJsonModel, Void, Void> {

        private MostWantedDao mAsyncTaskDao;

        InsertAsyncTask(MostWantedDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final MostWantedJsonModel... params) {
            // Guards against execute() with no arguments; any extra arguments are ignored.
            if(params.length == 0) return null;

            MostWantedJsonModel model = params[0];
            mAsyncTaskDao.upsert(model);
            return null;
        }
    }

    /**
     * Calls the DAO directly on the caller's thread instead of through a task like the insert
     * methods.
     */
    public void deleteAll() {
        mMostWantedDao.deleteAll();
    }
}
