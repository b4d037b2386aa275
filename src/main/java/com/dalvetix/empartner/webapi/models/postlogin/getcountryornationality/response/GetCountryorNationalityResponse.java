/*
 * Models the country or nationality reply: a "meta" block and a "countryDetails" JSON array, which
 * Gson turns into a list of CountryDetailsItem.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getcountryornationality.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCountryorNationalityResponse {

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    /**
     * This is null, not empty, when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("countryDetails")
    private List<CountryDetailsItem> countryDetails;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public List<CountryDetailsItem> getCountryDetails() {
        return countryDetails;
    }
}
