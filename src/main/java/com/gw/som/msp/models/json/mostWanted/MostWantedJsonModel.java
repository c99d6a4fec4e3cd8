/*
 * Decodes one most-wanted record from JSON and converts it into a database MostWanted through
 * toDBMostWanted. Its addresses are not copied; getAddresses exposes them for separate conversion
 * with AddressJsonModel. Text fields are copied as they arrive, and age, height and weight stay
 * strings. The three timestamps are parsed from UTC strings into dates.
 */
package com.gw.som.msp.models.json.mostWanted;

import com.gw.som.msp.models.json.ImageJson;
import com.gw.som.msp.models.mostWanted.MostWanted;
import com.squareup.moshi.Json;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class MostWantedJsonModel {
    @Json(name = "id")
    private String id;
    @Json(name = "firstName")
    private String firstName;
    @Json(name = "middleName")
    private String middleName;
    @Json(name = "lastName")
    private String lastName;
    @Json(name = "dateOfBirth")
    private String dateOfBirth;
    @Json(name = "age")
    private String age;
    @Json(name = "alias")
    private String alias;
    @Json(name = "height")
    private String height;
    @Json(name = "weight")
    private String weight;
    @Json(name = "hair")
    private String hair;
    @Json(name = "sex")
    private String sex;
    @Json(name = "race")
    private String race;
    @Json(name = "eyes")
    private String eyes;
    @Json(name = "offensesShort")
    private String offensesShort;
    @Json(name = "offensesDetails")
    private String offensesDetails;
    @Json(name = "scarsTattoos")
    private String scarsTattoos;
    @Json(name = "vehicleDetails")
    private String vehicleDetails;
    @Json(name = "notes")
    private String notes;
    @Json(name = "addresses")
    List<AddressJsonModel> addresses;
    @Json(name = "headShotImage")
    private ImageJson headShotImage;
    @Json(name = "visible")
    private boolean visible;
    @Json(name = "createdAt")
    private String createdAt;
    @Json(name = "updatedAt")
    private String updatedAt;

    /**
     * Null when the response has no addresses key, so callers must check before converting each
     * address.
     */
    public List<AddressJsonModel> getAddresses() {
        return addresses;
    }

    public MostWanted toDBMostWanted(){
        MostWanted mostWanted = new MostWanted();
        // A new random local id is drawn on every call; the server id is what links the row to the
        // server record.
        mostWanted.setLocalId(UUID.randomUUID().toString());
        mostWanted.setServerId(id);
        mostWanted.setFirstName(firstName);
        mostWanted.setMiddleName(middleName);
        mostWanted.setLastName(lastName);
        mostWanted.setAlias(alias);
        mostWanted.setOffensesShort(offensesShort);
        mostWanted.setOffensesDetails(offensesDetails);
        mostWanted.setAge(age);
        mostWanted.setHeight(height);
        mostWanted.setWeight(weight);
        mostWanted.setHair(hair);
        mostWanted.setSex(sex);
        mostWanted.setRace(race);
        mostWanted.setEyes(eyes);
        mostWanted.setScarsTattoos(scarsTattoos);
        mostWanted.setVehicleDetails(vehicleDetails);
        mostWanted.setNotes(notes);
        mostWanted.setVisible(visible);
        // The Z is matched as literal text, not as a zone, so the formatter is set to UTC, the
        // zone that the Z names.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        // All three dates share one try block. A bad dateOfBirth skips both timestamps, and a bad
        // createdAt skips updatedAt. Only a stack trace is printed, and the record is still
        // returned with those dates unset.
        try {
        	// dateOfBirth is optional, so a null value is skipped instead of being passed to
        	// parse.
        	if(dateOfBirth != null) {
        		mostWanted.setDateOfBirth(df.parse(dateOfBirth));
        	}
            mostWanted.setCreatedAt(df.parse(createdAt));
            mostWanted.setUpdatedAt(df.parse(updatedAt));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A missing head shot leaves the image URL unset.
        if (headShotImage != null) {
            mostWanted.setImageURL(headShotImage.getUrl());
        }
        return mostWanted;
    }
}
