/*
 * Decodes one address of a most-wanted record and converts it into a database Address linked by
 * the most-wanted id.
 */
package com.gw.som.msp.models.json.mostWanted;

import com.gw.som.msp.models.json.CoordinateJson;
import com.gw.som.msp.models.mostWanted.Address;
import com.squareup.moshi.Json;

import java.util.UUID;

public class AddressJsonModel {
    @Json(name = "id")
    private String id;
    @Json(name = "title")
    private String title;
    @Json(name = "street")
    private String street;
    @Json(name = "city")
    private String city;
    @Json(name = "state")
    private String stateAbbr;
    @Json(name = "zip")
    private String zip;
    @Json(name = "coordinate")
    private CoordinateJson coordinate;

    public Address toDBAddress(String mostWantedId){
    	Address address = new Address();
    	address.setLocalId(UUID.randomUUID().toString());
    	address.setServerId(id);
    	address.setTitle(title);
    	address.setStreet(street);
    	address.setCity(city);
    	address.setStateAbbr(stateAbbr);
    	address.setZip(zip);
    	// Here the coordinate arrives as strings. Both values are parsed before either is stored,
    	// so a failure in one leaves both unset. For example, latitude 38.5 with longitude abc
    	// throws on the second parse, and the exception is swallowed with no lat or lng set.
    	if(coordinate != null){
    		try {
				double lat = Double.parseDouble(coordinate.getLatitude());
				double lng = Double.parseDouble(coordinate.getLongitude());
				address.setLat(lat);
				address.setLng(lng);
			} catch(NumberFormatException nfe){}
		}
		// The link to the owning record is set outside the coordinate branch, so it is present
		// even when parsing fails.
		address.setMostWantedId(mostWantedId);
		return address;
	}

}
