/*
 * Room entity for the address rows of a most-wanted person. mostWantedId links each row to a
 * MostWanted localId through a foreign key, so removing that person removes their addresses.
 * Indices on serverId and mostWantedId let lookups by API id and by owner, and the cascade itself,
 * find rows without scanning the table.
 */
package com.gw.som.msp.models.mostWanted;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A known address of a most-wanted person. Deleting the person deletes the address.
 */
@Entity(tableName = "address_table",
        indices = {@Index("serverId"), @Index("mostWantedId")},
        foreignKeys = @ForeignKey(entity = MostWanted.class, parentColumns = "localId",
                                  childColumns = "mostWantedId", onDelete = ForeignKey.CASCADE))
public class Address {
    // Starts empty for the non-null primary key. Each row needs its own value before insert.
    @PrimaryKey @NonNull private String localId = "";
    @NonNull private String serverId = "";
    private String title;
    private String street;
    private String city;
    private String stateAbbr;
    private String zip;
    // Coordinates are doubles here, not text as in Location. They read 0.0 when the API gave none.
    private double lat;
    private double lng;
    // Holds the parent's localId, not its serverId, because the foreign key points at localId.
    // SQLite skips the foreign-key check on a null value, so a row with no owner can still be
    // stored.
    private String mostWantedId;

    @NonNull public String getLocalId() { return localId; }
    public void setLocalId(@NonNull String localId) { this.localId = localId; }
    @NonNull public String getServerId() { return serverId; }
    public void setServerId(@NonNull String serverId) { this.serverId = serverId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getStateAbbr() { return stateAbbr; }
    public void setStateAbbr(String stateAbbr) { this.stateAbbr = stateAbbr; }
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public String getMostWantedId() { return mostWantedId; }
    public void setMostWantedId(String mostWantedId) { this.mostWantedId = mostWantedId; }
}
