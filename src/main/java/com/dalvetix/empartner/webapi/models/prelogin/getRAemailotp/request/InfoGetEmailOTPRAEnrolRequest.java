/*
 * Wraps the single email ID sent under "info". The value is fixed at construction, as no setter
 * exists.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getRAemailotp.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetEmailOTPRAEnrolRequest {

    public InfoGetEmailOTPRAEnrolRequest(String emailID)
    {
        this.emailID=emailID;
    }

    @SerializedName("emailID")
    private String emailID;

    public String getEmailID() {
        return emailID;
    }
}
