/*
 * Mutable "info" payload for the mobile OTP request, holding the mobile number, country code and
 * partner ID as strings under the keys "mobile", "countryCode" and "partnerID".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMobileOTPInfoReq {


    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @Expose
    @SerializedName("partnerID")
    private String partnerID;

    /**
     * Lets callers build the object step by step with the setters, and each field stays null until
     * it is set.
     */
    public GetMobileOTPInfoReq() {
    }

    /**
     * Mobile number and country code are kept as separate strings, and nothing here joins or
     * checks them.
     */
    public GetMobileOTPInfoReq(String mobile, String countryCode, String partnerID) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.partnerID = partnerID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }
}
