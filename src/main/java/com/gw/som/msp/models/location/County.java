package com.gw.som.msp.models.location;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.UUID;

/**
 * A county that a location serves. Deleting the location deletes its counties.
 */
@Entity(tableName = "county_table",
        indices = {@Index("locationId")},
        foreignKeys = @ForeignKey(entity = Location.class, parentColumns = "localId",
                                  childColumns = "locationId", onDelete = ForeignKey.CASCADE))
public class County {
    @PrimaryKey @NonNull private String localId;
    private String name;
    private String locationId;

    /**
     * Each new county gets a fresh random localId; Room sets the stored one after reading a row.
     */
    public County(String name, String locationId) {
        this.localId = UUID.randomUUID().toString();
        this.name = name;
        this.locationId = locationId;
    }

    @NonNull public String getLocalId() { return localId; }
    public void setLocalId(@NonNull String localId) { this.localId = localId; }
    public String getName() { return name; }
    public String getLocationId() { return locationId; }
}
