/*
 * Holds one contact as Moshi decodes it from JSON and converts it into a database Contact row tied
 * to a location.
 */
package com.gw.som.msp.models.json.location;

import com.gw.som.msp.models.json.ImageJson;
import com.gw.som.msp.models.location.Contact;
import com.squareup.moshi.Json;

import java.util.UUID;

public class ContactJsonModel {
    @Json(name = "id")
    private String id;
    @Json(name = "name")
    private String name;
    @Json(name = "title")
    private String title;
    @Json(name = "email")
    private String email;
    @Json(name = "phoneNumber")
    private String phoneNumber;
    @Json(name = "image")
    private ImageJson image;
    @Json(name = "sortOrder")
    private int sortOrder;

    public Contact toDBContact(String locationId){
        Contact contact = new Contact();
        // Each call draws a new random local id, so converting the same JSON twice gives two rows
        // with different local ids; only the server id matches them.
        contact.setLocalId(UUID.randomUUID().toString());
        contact.setServerId(id);
        contact.setName(name);
        contact.setTitle(title);
        contact.setEmail(email);
        contact.setPhoneNumber(phoneNumber);
        contact.setSortOrder(sortOrder);
        contact.setLocationId(locationId);
        // With no image object, the image URL is left unset instead of failing on null.
        if (image != null) {
            contact.setImageURL(image.getUrl());
        }
        return  contact;
    }
}
