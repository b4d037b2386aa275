/*
 * Holds the info block of the partner PAN update request, which pairs a partner ID with an
 * individual PAN, and Gson writes each field under the key given in its SerializedName annotation.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatepartnerpan.request;

import com.google.gson.annotations.SerializedName;

public class InfoUpdatePartnerPanRequest {
    @SerializedName("partnerID")
    private String partnerID;
    @SerializedName("individualPAN")
    private String individualPAN;

    public InfoUpdatePartnerPanRequest(String partnerID, String individualPAN) {
        this.partnerID = partnerID;
        this.individualPAN = individualPAN;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getIndividualPAN() {
        return individualPAN;
    }
}
