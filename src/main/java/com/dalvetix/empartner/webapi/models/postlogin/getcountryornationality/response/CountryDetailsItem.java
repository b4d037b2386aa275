/*
 * Represents one entry of the country list in a country or nationality reply: the country id, its
 * name and the nationality, each a string read from the matching JSON key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getcountryornationality.response;

import com.google.gson.annotations.SerializedName;

public class CountryDetailsItem {

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("countryID")
    private String countryID;

    public String getNationality() {
        return nationality;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryID() {
        return countryID;
    }
}
