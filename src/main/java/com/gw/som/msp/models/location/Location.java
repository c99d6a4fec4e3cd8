/*
 * Room entity for one row of location_table, holding a post's address, contact, map, region and
 * list-order fields, all read and written through getter and setter pairs. Two helpers build
 * display text from those fields: the region header and the city line. Both ids start out empty,
 * so the non-null columns hold a value before they are assigned. The serverId index serves lookups
 * by the API id, which is the id LocationViewModel.observeByID takes.
 */
package com.gw.som.msp.models.location;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.gw.som.msp.models.ListCellModel;

/**
 * A post or headquarters as stored in location_table. localId is the local key; serverId is the
 * API's id. followed is public so Kotlin callers can write location.followed.
 */
@Entity(tableName = "location_table", indices = {@Index("serverId"), @Index("sortOrder")})
public class Location implements ListCellModel {
    // Starts empty, so a new object already satisfies @NonNull. It must be given a distinct value
    // before insert, since the primary key allows only one row per value.
    @PrimaryKey @NonNull private String localId = "";
    // This is the id used across the view model (observeByID, toggleFollow). It is kept apart from
    // localId, which is only the row key.
    @NonNull private String serverId = "";
    private String name;
    // The int columns number, regionNumber and sortOrder read 0 when never set.
    private int number;
    private boolean isHeadquarters;
    private String regionName;
    private int regionNumber;
    private String topicName;
    private String ori;
    private String address;
    private String city;
    private String stateAbbr;
    private String postalCode;
    private String phoneNumber;
    private String faxNumber;
    private String hours;
    // Latitude and longitude are kept as text, so any numeric use has to parse them first.
    private String latitude;
    private String longitude;
    private String imageURL;
    private String regionId;
    private int sortOrder;
    // This flag can be read both as a field and through isFollowed/setFollowed.
    // LocationViewModel.toggleFollow flips it in the repository by serverId.
    public boolean followed;

    /**
     * The list header text; never null, so locations without a region share one empty header.
     */
    public String formattedRegionName() {
        // Trimming merges headers that differ only in spaces. For example, " North " and "North"
        // both give "North", while a null region gives "".
        return regionName == null ? "" : regionName.trim();
    }

    /**
     * "City, ST 12345", leaving out the parts that are missing.
     */
    public String formattedCityEtc() {
        // Each part is added only when non-null and non-empty, and a separator goes in only if
        // something came before it. For example, city null, state "MI" and postal "48906" give "MI
        // 48906". City "Lansing" alone gives "Lansing", and all three missing give "".
        StringBuilder sb = new StringBuilder();
        if (city != null && !city.isEmpty()) sb.append(city);
        if (stateAbbr != null && !stateAbbr.isEmpty()) sb.append(sb.length() > 0 ? ", " : "").append(stateAbbr);
        // The postal code follows a space, not a comma. City "Lansing" with postal "48906" and no
        // state gives "Lansing 48906".
        if (postalCode != null && !postalCode.isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(postalCode);
        return sb.toString();
    }

    @NonNull public String getLocalId() { return localId; }
    public void setLocalId(@NonNull String localId) { this.localId = localId; }
    @NonNull public String getServerId() { return serverId; }
    public void setServerId(@NonNull String serverId) { this.serverId = serverId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getNumber() { return number; }
    public void setNumber(int number) { this.number = number; }
    public boolean isHeadquarters() { return isHeadquarters; }
    public void setHeadquarters(boolean headquarters) { isHeadquarters = headquarters; }
    public String getRegionName() { return regionName; }
    public void setRegionName(String regionName) { this.regionName = regionName; }
    public int getRegionNumber() { return regionNumber; }
    public void setRegionNumber(int regionNumber) { this.regionNumber = regionNumber; }
    public String getTopicName() { return topicName; }
    public void setTopicName(String topicName) { this.topicName = topicName; }
    public String getOri() { return ori; }
    public void setOri(String ori) { this.ori = ori; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getStateAbbr() { return stateAbbr; }
    public void setStateAbbr(String stateAbbr) { this.stateAbbr = stateAbbr; }
    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getFaxNumber() { return faxNumber; }
    public void setFaxNumber(String faxNumber) { this.faxNumber = faxNumber; }
    public String getHours() { return hours; }
    public void setHours(String hours) { this.hours = hours; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getImageURL() { return imageURL; }
    public void setImageURL(String imageURL) { this.imageURL = imageURL; }
    public String getRegionId() { return regionId; }
    public void setRegionId(String regionId) { this.regionId = regionId; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    public boolean isFollowed() { return followed; }
    public void setFollowed(boolean followed) { this.followed = followed; }
}
