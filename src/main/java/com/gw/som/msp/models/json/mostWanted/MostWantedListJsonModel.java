/*
 * Top-level shape of a most-wanted list response: a count and the decoded records under data.
 */
package com.gw.som.msp.models.json.mostWanted;

import com.squareup.moshi.Json;

import java.util.List;

public class MostWantedListJsonModel {

	@Json(name = "count")
	private int count;

	@Json(name = "data")
	public List<MostWantedJsonModel> data;


}
