/*
 * Pairs a most-wanted record with one address and builds its display name.
 */
package com.gw.som.msp.models.mostWanted;

public class MostWantedInfo {
    private MostWanted mostWanted;
    private Address address;

    public MostWantedInfo(MostWanted mostWanted, Address address) {
        this.mostWanted = mostWanted;
        this.address = address;
    }

    /**
     * Joins the first, optional middle and last names with single spaces, skipping a null or empty
     * middle name. First A, middle empty and last C gives A C. A null first or last name appears
     * as the text null.
     */
    public String getFormattedName() {
        String fullName = mostWanted.getFirstName();
        String middleName = mostWanted.getMiddleName();

        if (middleName != null && !middleName.isEmpty()) {
            fullName += " " + middleName;
        }

        fullName += " " + mostWanted.getLastName();

        return fullName;
    }

    public MostWanted getMostWanted() {
        return mostWanted;
    }

    public Address getAddress() {
        return address;
    }
}
