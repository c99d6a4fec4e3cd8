/*
 * Stores server JSON about locations in Room and reads it back: a location row plus its region,
 * county and contact rows, each linked to the location's local id. The two transactional upsert
 * methods are the write path. Each finds the stored row by server id and inserts or updates it,
 * carrying over fields kept only on the device. It then replaces the location's child rows by
 * deleting and re-inserting them. The protected insert, update and delete methods are building
 * blocks for those upserts, while the public queries serve readers, and the Flowable queries
 * re-emit when their table changes.
 */
package com.gw.som.msp.database.location;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;

import com.gw.som.msp.models.json.location.ContactJsonModel;
import com.gw.som.msp.models.json.location.LocationDetailJsonModel;
import com.gw.som.msp.models.json.location.LocationJsonModel;
import com.gw.som.msp.models.json.location.RegionJsonModel;
import com.gw.som.msp.models.location.Contact;
import com.gw.som.msp.models.location.County;
import com.gw.som.msp.models.location.Location;
import com.gw.som.msp.models.location.Region;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract class LocationDao {

    @Insert
    protected abstract void insert(Location location);

    @Insert
    protected abstract void insertRegion(Region region);

    @Update
    protected abstract void update(Location location);

    @Update
    protected abstract void updateRegion(Region region);

    @Insert
    protected abstract void insertCounty(County county);

    @Insert
    protected abstract void insertContact(Contact contact);

    @Query("DELETE FROM location_table")
    protected abstract void deleteAll();

    @Query("DELETE FROM county_table WHERE locationId = :locationId")
    protected abstract void deleteAllLocationCounties(String locationId);

    @Query("DELETE FROM contact_table WHERE locationId = :locationId")
    protected abstract void deleteAllLocationContacts(String locationId);

    @Query("SELECT * from location_table ORDER BY sortOrder ASC")
    public abstract Flowable<List<Location>> observeAll();

    @Query("SELECT * FROM location_table WHERE serverId IN(:locationServerIds)")
    @Transaction
    public abstract List<Location> findByIds(List<String> locationServerIds);

    @Query("SELECT * FROM location_table WHERE serverId = :serverId")
    public abstract Location getById(String serverId);

    @Query("SELECT * FROM location_table WHERE serverId = :serverId")
    public abstract Flowable<Location> observeById(String serverId);

    /**
     * Takes a region's local id, which is the value both upsert methods store in a location's
     * regionId.
     */
    @Query("SELECT * FROM region_table WHERE localId = :localId")
    public abstract Region getRegionByLocalId(String localId);

    @Query("SELECT * FROM region_table WHERE serverId = :serverId")
    public abstract Region getRegionById(String serverId);

    @Query("SELECT * FROM contact_table WHERE locationId = :locationId ORDER BY sortOrder ASC")
    public abstract List<Contact> getContactsByLocationId(String locationId);

    @Query("SELECT * FROM county_table WHERE locationId = :locationId")
    public abstract List<County> getCountiesByLocationId(String locationId);

    /**
     * Writes one entry of the location list; sortOrder is the entry's position in that list, so
     * observeAll returns locations in server order. All steps share one transaction, so a failure
     * partway leaves neither a half-written location nor a partial county set.
     */
    @Transaction
    public void upsert(LocationJsonModel locationJsonModel, int sortOrder) {
        Location dbLocation = locationJsonModel.toDBLocation();
        // Fetched before any write so the branch below can tell a new location from a known one.
        Location existingLocation = getById(dbLocation.getServerId());
        dbLocation.setSortOrder(sortOrder);

        // The JSON carries the region's server id, but the location row stores the region's local
        // id; if that region has not been stored yet, regionId is not set here.
        if(locationJsonModel.getRegionId() != null) {
            Region dbRegion = getRegionById(locationJsonModel.getRegionId());
            if(dbRegion != null) {
                dbLocation.setRegionId(dbRegion.getLocalId());
            }
        }

        if (existingLocation == null) {
            insert(dbLocation);
        } else {
            // Copying the stored localId and followed flag makes the update target the existing
            // record, ties the counties below to the same id, and keeps a user's follow across
            // list refreshes.
            dbLocation.setLocalId(existingLocation.getLocalId());
            dbLocation.setFollowed(existingLocation.isFollowed());
            update(dbLocation);
        }

        // Counties are replaced wholesale, so names the server dropped disappear and repeated
        // refreshes add no duplicates; after an update this uses the stored localId.
        deleteAllLocationCounties(dbLocation.getLocalId());
        for (String countyName : locationJsonModel.getCounties()){
            County dbCounty = new County(countyName, dbLocation.getLocalId());
            insertCounty(dbCounty);
        }
    }

    @Transaction
    public void upsertDetail(LocationDetailJsonModel detailJsonModel) {
        Location dbLocation = detailJsonModel.toDBLocation();
        Location existingLocation = getById(dbLocation.getServerId());

        RegionJsonModel regionJsonModel = detailJsonModel.getRegion();
        // Unlike upsert, this stores the region itself from the embedded JSON, reusing the stored
        // region's localId when one exists, and then links the location to that localId.
        if(regionJsonModel != null) {
            Region dbRegion = regionJsonModel.toDBRegion();
            Region existingRegion = getRegionById(dbRegion.getServerId());
            if(existingRegion == null) {
                insertRegion(dbRegion);
            } else {
                dbRegion.setLocalId(existingRegion.getLocalId());
                updateRegion(dbRegion);
            }

            dbLocation.setRegionId(dbRegion.getLocalId());
        }

        if (existingLocation == null) {
            insert(dbLocation);
        } else {
            dbLocation.setLocalId(existingLocation.getLocalId());
            // Only the list upsert knows a location's list position, so a detail refresh keeps the
            // stored sortOrder and the location does not move in observeAll.
            dbLocation.setSortOrder(existingLocation.getSortOrder());
            dbLocation.setFollowed(existingLocation.isFollowed());
            update(dbLocation);
        }

        deleteAllLocationCounties(dbLocation.getLocalId());
        for (String countyName : detailJsonModel.getCounties()){
            County dbCounty = new County(countyName, dbLocation.getLocalId());
            insertCounty(dbCounty);
        }

        // Contacts are replaced the same way as counties, each built with the location's localId
        // as its owner.
        deleteAllLocationContacts(dbLocation.getLocalId());
        for (ContactJsonModel contactJsonModel : detailJsonModel.getContacts()){
            Contact dbContact = contactJsonModel.toDBContact(dbLocation.getLocalId());
            insertContact(dbContact);
        }
    }
}
