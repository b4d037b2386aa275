/*
 * Immutable "info" payload for the secondary-auth OTP request, sent under the keys "mobileNumber"
 * and "partnerID".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getotpsecondaryauth.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetOTPSecondaryAuth {

    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("partnerID")
    private String partnerID;

    /**
     * The mobile number goes out as a single string, with no separate country code field.
     */
    public InfoGetOTPSecondaryAuth(String mobileNumber, String partnerID) {
        this.mobileNumber = mobileNumber;
        this.partnerID = partnerID;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
