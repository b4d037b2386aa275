/*
 * Wraps the partner identifier sent inside the dashboard request's info object; it is set once
 * through the constructor and has no setter.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dashboard.request;

import com.google.gson.annotations.SerializedName;

public class InfoDashboard {

    @SerializedName("partnerID")
    private String partnerID;

    public InfoDashboard(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
