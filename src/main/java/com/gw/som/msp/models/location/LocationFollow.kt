/*
 * Room entity for the location_follow table that links a topic name to a location id, keyed by a
 * string UUID and carrying a mutable synced flag.
 */
package com.gw.som.msp.models.location

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

import java.util.UUID

@Entity(tableName = "location_follow")
data class LocationFollow(
    @PrimaryKey @ColumnInfo val uuid: String,
    @ColumnInfo var synced: Boolean,
    @ColumnInfo val topicName: String,
    @ColumnInfo val locationId: String
) {
    /**
     * Builds a new record with a random UUID key and synced set to false.
     */
    @Ignore constructor(topicName: String, locationId: String) : this(
        UUID.randomUUID().toString(),
        false,
        topicName,
        locationId
    )
}
