/*
 * Room entity for region_table: a local row key, the API's id, a name and a number, all set
 * through plain accessors.
 */
package com.gw.som.msp.models.location;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A region that groups posts, as stored in region_table.
 */
@Entity(tableName = "region_table")
public class Region {
    /**
     * Both ids start empty so the non-null columns always hold a value. localId needs a distinct
     * value before insert.
     */
    @PrimaryKey @NonNull private String localId = "";
    @NonNull private String serverId = "";
    private String name;
    private int number;

    @NonNull public String getLocalId() { return localId; }
    public void setLocalId(@NonNull String localId) { this.localId = localId; }
    @NonNull public String getServerId() { return serverId; }
    public void setServerId(@NonNull String serverId) { this.serverId = serverId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getNumber() { return number; }
    public void setNumber(int number) { this.number = number; }
}
