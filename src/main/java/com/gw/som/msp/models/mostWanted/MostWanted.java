/*
 * Room entity for a most-wanted person in most_wanted_table, keyed locally by localId and indexed
 * by the API's serverId. Physical details such as age, height and weight are stored as text
 * exactly as set, with no units or numbers derived from them. The three Date fields are the only
 * non-text, non-boolean columns. The display name is not stored; getFormattedName builds it each
 * time from the name fields. Address rows refer to a person by localId and are deleted along with
 * them.
 */
package com.gw.som.msp.models.mostWanted;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.Date;

/**
 * A most-wanted person as stored in most_wanted_table. Dates go through SqlConverters.
 */
@Entity(tableName = "most_wanted_table", indices = {@Index("serverId")})
public class MostWanted {
    // Starts empty so the non-null primary key has a value. It must be made distinct before
    // insert.
    @PrimaryKey @NonNull private String localId = "";
    // The id the API uses for this person, indexed for lookups when rows from the server are
    // matched.
    @NonNull private String serverId = "";
    private String firstName;
    private String middleName;
    private String lastName;
    private String alias;
    private String offensesShort;
    private String offensesDetails;
    // Age is text, not a number, so nothing here works it out from dateOfBirth.
    private String age;
    private Date dateOfBirth;
    private String height;
    private String weight;
    private String hair;
    private String sex;
    private String race;
    private String eyes;
    private String scarsTattoos;
    private String vehicleDetails;
    private String notes;
    // The two timestamps are kept as received. Nothing in this class compares or updates them.
    private Date createdAt;
    private Date updatedAt;
    // Defaults to false when the API sends no value.
    private boolean visible;
    private String imageURL;

    /**
     * Same rule as MostWantedInfo: first, middle when present, and last name.
     */
    public String getFormattedName() {
        // A new MostWantedInfo is built on each call, with this person and null as its second
        // argument, and only its name is used. Both classes therefore format names through one
        // code path.
        return new MostWantedInfo(this, null).getFormattedName();
    }

    @NonNull public String getLocalId() { return localId; }
    public void setLocalId(@NonNull String localId) { this.localId = localId; }
    @NonNull public String getServerId() { return serverId; }
    public void setServerId(@NonNull String serverId) { this.serverId = serverId; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getMiddleName() { return middleName; }
    public void setMiddleName(String middleName) { this.middleName = middleName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getOffensesShort() { return offensesShort; }
    public void setOffensesShort(String offensesShort) { this.offensesShort = offensesShort; }
    public String getOffensesDetails() { return offensesDetails; }
    public void setOffensesDetails(String offensesDetails) { this.offensesDetails = offensesDetails; }
    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public Date getDateOfBirth() { return dateOfBirth; }
    public void setDateOfBirth(Date dateOfBirth) { this.dateOfBirth = dateOfBirth; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    public String getHair() { return hair; }
    public void setHair(String hair) { this.hair = hair; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getRace() { return race; }
    public void setRace(String race) { this.race = race; }
    public String getEyes() { return eyes; }
    public void setEyes(String eyes) { this.eyes = eyes; }
    public String getScarsTattoos() { return scarsTattoos; }
    public void setScarsTattoos(String scarsTattoos) { this.scarsTattoos = scarsTattoos; }
    public String getVehicleDetails() { return vehicleDetails; }
    public void setVehicleDetails(String vehicleDetails) { this.vehicleDetails = vehicleDetails; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public Date getCreatedAt() { return createdAt; }
    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }
    public Date getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public String getImageURL() { return imageURL; }
    public void setImageURL(String imageURL) { this.imageURL = imageURL; }
}
