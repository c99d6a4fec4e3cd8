/*
 * Describes the Room table of contacts for a location. Each row is keyed by its localId and also
 * carries the serverId, and it points to its Location through the foreign key on locationId.
 * Indexes on serverId, locationId and sortOrder cover lookups by id, by location and in display
 * order.
 */
package com.gw.som.msp.models.location;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A person to contact at a location. Deleting the location deletes its contacts.
 */
@Entity(tableName = "contact_table",
        indices = {@Index("serverId"), @Index("locationId"), @Index("sortOrder")},
        foreignKeys = @ForeignKey(entity = Location.class, parentColumns = "localId",
                                  childColumns = "locationId", onDelete = ForeignKey.CASCADE))
public class Contact {
    // Starts as an empty string so this non-null key is never null. Each row needs its own value
    // before insert, or the primary key rejects the second row.
    @PrimaryKey @NonNull private String localId = "";
    // Kept separate from localId and indexed, so a row can be found by the id the server uses.
    @NonNull private String serverId = "";
    private String name;
    private String title;
    private String email;
    private String phoneNumber;
    // Defaults to 0 when unset, so unsorted contacts tie at the front of an ascending order.
    private int sortOrder;
    private String imageURL;
    // Must hold a Location's localId (not its server id), or the foreign key check fails on
    // insert. A null value is not checked by SQLite.
    private String locationId;

    @NonNull public String getLocalId() { return localId; }
    public void setLocalId(@NonNull String localId) { this.localId = localId; }
    @NonNull public String getServerId() { return serverId; }
    public void setServerId(@NonNull String serverId) { this.serverId = serverId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    public String getImageURL() { return imageURL; }
    public void setImageURL(String imageURL) { this.imageURL = imageURL; }
    public String getLocationId() { return locationId; }
    public void setLocationId(String locationId) { this.locationId = locationId; }
}
