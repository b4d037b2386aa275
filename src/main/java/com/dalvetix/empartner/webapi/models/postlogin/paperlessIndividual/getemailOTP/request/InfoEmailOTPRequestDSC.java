/*
 * Gson model of the "info" payload for an email OTP request. It carries a name, an email address
 * and a partner identifier under camel-case keys. There are no setters, so the values come only
 * from Gson's reflective population.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getemailOTP.request;

import com.google.gson.annotations.SerializedName;

public class InfoEmailOTPRequestDSC {
    @SerializedName("name")
    private String name;

    @SerializedName("emailID")
    private String emailID;

    @SerializedName("partnerID")
    private String partnerID;

    public String getName() {
        return name;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
