/*
 * Carries only the partner id for a bank-details request, written to JSON as "partnerID" and set
 * once in the constructor.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getbankdetails.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetBankDetails {

    @SerializedName("partnerID")
    private String partnerID;

    public InfoGetBankDetails(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
