/*
 * Holds one location as Moshi decodes it from JSON and copies it field by field into a database
 * Location through toDBLocation. Counties and the region id are not copied into the Location;
 * their getters expose them so the caller can store them separately. The JSON key state lands in
 * the stateAbbr field.
 */
package com.gw.som.msp.models.json.location;

import com.gw.som.msp.models.json.CoordinateJson;
import com.gw.som.msp.models.json.ImageJson;
import com.gw.som.msp.models.location.Location;
import com.squareup.moshi.Json;

import java.util.List;
import java.util.UUID;

public class LocationJsonModel {
	@Json(name = "id")
	private String id;
	@Json(name = "name")
	private String name;
	@Json(name = "number")
	private int number;
	@Json(name = "isHeadquarters")
	private boolean isHeadquarters;
	@Json(name = "regionName")
	private String regionName;
	@Json(name = "regionNumber")
	private int regionNumber;
	@Json(name = "topicName")
	private String topicName;
	@Json(name = "ori")
	private String ori;
	@Json(name = "address")
	private String address;
	@Json(name = "city")
	private String city;
	@Json(name = "state")
	private String stateAbbr;
	@Json(name = "postalCode")
	private String postalCode;
	@Json(name = "phoneNumber")
	private String phoneNumber;
	@Json(name = "faxNumber")
	private String faxNumber;
	@Json(name = "hours")
	private String hours;
	@Json(name = "coordinate")
	private CoordinateJson coordinate;
	@Json(name = "counties")
	private List<String> counties;
	@Json(name = "regionId")
	private String regionId;
	@Json(name = "contactIds")
	private List<String> contactIds;
	@Json(name = "image")
	private ImageJson image;

	public Location toDBLocation() {
		Location location = new Location();
		// Each call draws a fresh random local id, so the local id is not stable across repeated
		// conversions of the same record; the server id is what ties the row back to the server.
		location.setLocalId(UUID.randomUUID().toString());
		location.setServerId(id);
		location.setName(name);
		location.setNumber(number);
		location.setHeadquarters(isHeadquarters);
		location.setRegionName(regionName);
		location.setRegionNumber(regionNumber);
		location.setTopicName(topicName);
		location.setOri(ori);
		location.setAddress(address);
		location.setCity(city);
		location.setStateAbbr(stateAbbr);
		location.setPostalCode(postalCode);
		location.setPhoneNumber(phoneNumber);
		location.setFaxNumber(faxNumber);
		location.setHours(hours);
		// Latitude and longitude are set only when a coordinate object is present; without one,
		// both are left unset.
		if (coordinate != null) {
			location.setLatitude(coordinate.getLatitude());
			location.setLongitude(coordinate.getLongitude());
		}
		// An absent image leaves the image URL unset.
		if (image != null) {
			location.setImageURL(image.getUrl());
		}
		return location;
	}

	/**
	 * Null when the response carries no counties key, so callers must check before iterating.
	 */
	public List<String> getCounties() {
		return counties;
	}

	public String getRegionId() {
		return regionId;
	}
}
