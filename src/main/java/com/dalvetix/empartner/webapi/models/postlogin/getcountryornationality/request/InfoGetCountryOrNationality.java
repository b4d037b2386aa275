/*
 * Serves as the info block for the country or nationality request, holding only the partner id
 * under the JSON key "partnerID".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getcountryornationality.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetCountryOrNationality {
    @SerializedName("partnerID")
    private String partnerID;

    public String getPartnerID() {
        return partnerID;
    }
}
