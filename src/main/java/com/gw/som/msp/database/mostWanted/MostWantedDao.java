/*
 * Stores most-wanted records from server JSON in Room, together with their addresses, which point
 * back to a record through its local id, and reads them for display. upsert is the write path. In
 * one transaction it finds the stored record by server id, inserts or updates it, and then
 * replaces that record's addresses. Lists are observed sorted by last name.
 */
package com.gw.som.msp.database.mostWanted;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;

import com.gw.som.msp.models.json.mostWanted.AddressJsonModel;
import com.gw.som.msp.models.json.mostWanted.MostWantedJsonModel;
import com.gw.som.msp.models.mostWanted.Address;
import com.gw.som.msp.models.mostWanted.MostWanted;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract class MostWantedDao {

    @Insert
    protected abstract void insert(MostWanted mostWanted);

    @Insert
    protected abstract void insertAddress(Address address);

    @Update
    protected abstract void update(MostWanted mostWanted);

    @Update
    protected abstract void updateAddress(Address address);

    @Query("DELETE FROM most_wanted_table")
    protected abstract void deleteAll();

    @Query("DELETE FROM address_table WHERE mostWantedId = :mostWantedId")
    protected abstract void deleteMostWantedAddress(String mostWantedId);

    @Query("SELECT * from most_wanted_table ORDER BY lastName ASC")
    public abstract Flowable<List<MostWanted>> observeAll();

    @Query("SELECT * FROM most_wanted_table WHERE serverId = :serverId")
    public abstract MostWanted getById(String serverId);

    @Query("SELECT * FROM most_wanted_table WHERE serverId = :serverId")
    public abstract Flowable<MostWanted> observeById(String serverId);

    @Query("SELECT * FROM address_table WHERE localId = :localId")
    public abstract Address getAddressByLocalId(String localId);

    @Query("SELECT * FROM address_table WHERE serverId = :serverId")
    public abstract Address getAddressById(String serverId);

    /**
     * The return type is a single Address, so when several rows match, Room returns only the
     * first.
     */
    @Query("SELECT * FROM address_table WHERE mostWantedId = :mostWantedId")
    public abstract Address getAddressByMostWantedId(String mostWantedId);

    @Transaction
    public void upsert(MostWantedJsonModel mostWantedJsonModel) {
        MostWanted dbMostWanted = mostWantedJsonModel.toDBMostWanted();
        // Looked up before writing so the stored localId can be reused.
        MostWanted existingMostWanted = getById(dbMostWanted.getServerId());

        if (existingMostWanted == null){
            insert(dbMostWanted);
        } else {
            // Reusing the stored localId makes the update hit the existing row and keeps the
            // addresses below tied to the same id.
            dbMostWanted.setLocalId(existingMostWanted.getLocalId());
            update(dbMostWanted);
        }

        // Deleting before inserting makes each upsert replace the whole address set, so a refresh
        // neither duplicates addresses nor keeps ones the server dropped.
        deleteMostWantedAddress(dbMostWanted.getLocalId());
        for (AddressJsonModel addressJsonModel : mostWantedJsonModel.getAddresses()){
            Address dbAddress = addressJsonModel.toDBAddress(dbMostWanted.getLocalId());
            insertAddress(dbAddress);
        }
    }
}
