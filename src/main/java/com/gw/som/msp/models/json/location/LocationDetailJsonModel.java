/*
 * Extends the location JSON model with the nested contacts and region of a detailed response,
 * exposed through getters for separate conversion.
 */
package com.gw.som.msp.models.json.location;

import com.squareup.moshi.Json;

import java.util.List;

public class LocationDetailJsonModel extends LocationJsonModel {

    @Json(name = "contacts")
    private List<ContactJsonModel> contacts;
    @Json(name = "region")
    private RegionJsonModel region;

    public List<ContactJsonModel> getContacts() {
        return contacts;
    }

    public RegionJsonModel getRegion() {
        return region;
    }

}
