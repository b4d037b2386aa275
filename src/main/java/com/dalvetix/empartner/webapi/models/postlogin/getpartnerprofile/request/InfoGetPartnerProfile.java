/*
 * Carries the single partner ID that the profile request sends under "info"; it is fixed at
 * construction.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpartnerprofile.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetPartnerProfile {

    @SerializedName("partnerID")
    private String partnerID;

    public InfoGetPartnerProfile(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
