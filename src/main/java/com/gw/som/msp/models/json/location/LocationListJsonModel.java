/*
 * Top-level shape of a location list response: a count and the decoded locations under data.
 */
package com.gw.som.msp.models.json.location;

import com.squareup.moshi.Json;

import java.util.List;

public class LocationListJsonModel {
    @Json(name = "count")
    private int count;

    @Json(name = "data")
    public List<LocationJsonModel> data;


}
