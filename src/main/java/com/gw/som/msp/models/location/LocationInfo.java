/*
 * Bundles a location with its region, contacts and counties so they can be read together; there
 * are no setters after construction.
 */
package com.gw.som.msp.models.location;

import java.util.List;

public class LocationInfo {
    private Location location;
    private Region region;
    private List<Contact> contacts;
    private List<County> counties;

    /**
     * Stores the given references as they are, lists included, so later changes to those lists
     * show through the getters.
     */
    public LocationInfo(Location location, Region region, List<Contact> contacts, List<County> counties) {
        this.location = location;
        this.region = region;
        this.contacts = contacts;
        this.counties = counties;
    }

    public Location getLocation() {
        return location;
    }

    public Region getRegion() {
        return region;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public List<County> getCounties() {
        return counties;
    }
}
