/*
 * Immutable "info" payload of the partner list request, which sends one partner ID under the
 * "partnerID" key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetPartnerList {

    @SerializedName("partnerID")
    private String partnerID;

    public InfoGetPartnerList(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
