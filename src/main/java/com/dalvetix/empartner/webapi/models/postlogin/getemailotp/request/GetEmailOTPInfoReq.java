package com.dalvetix.empartner.webapi.models.postlogin.getemailotp.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent under "info". The constructor takes the e-mail address, then the name used in the mail,
 * then the partner ID.
 */
public class GetEmailOTPInfoReq {

    @Expose
    @SerializedName("emailID")
    private String emailID;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("partnerID")
    private String partnerID;

    public GetEmailOTPInfoReq(String emailID, String name, String partnerID) {
        this.emailID = emailID;
        this.name = name;
        this.partnerID = partnerID;
    }
}
