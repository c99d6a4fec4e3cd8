/*
 * Decodes one region from JSON and converts it into a database Region with a fresh random local
 * id.
 */
package com.gw.som.msp.models.json.location;

import com.gw.som.msp.models.location.Region;
import com.squareup.moshi.Json;

import java.util.List;
import java.util.UUID;

public class RegionJsonModel {
	@Json(name = "id")
	private String id;
	@Json(name = "name")
	private String name;
	@Json(name = "number")
	private int number;
	/**
	 * Decoded but not read by toDBRegion, so these ids do not reach the Region row.
	 */
	@Json(name = "locationIds")
	private List<String> locationIds;

	public Region toDBRegion() {
		Region region = new Region();
		region.setLocalId(UUID.randomUUID().toString());
		region.setServerId(id);
		region.setName(name);
		region.setNumber(number);
		return region;
	}
}
