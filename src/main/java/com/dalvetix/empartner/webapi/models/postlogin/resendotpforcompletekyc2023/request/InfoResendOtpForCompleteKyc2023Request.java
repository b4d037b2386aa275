/*
 * Holds the six strings sent as the "info" block of a request to resend a KYC OTP. Every value is
 * set once in the constructor and exposed read-only, with no setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.resendotpforcompletekyc2023.request;

import com.google.gson.annotations.SerializedName;

public class InfoResendOtpForCompleteKyc2023Request {

    @SerializedName("uid")
    private String uid;
    @SerializedName("signerID")
    private String signerID;
    @SerializedName("pin")
    private String pin;
    @SerializedName("uidType")
    private String uidType;
    @SerializedName("partnerID")
    private String partnerID;
    @SerializedName("type")
    private String type;

    /**
     * Parameters run partnerID, signerID, pin, type, uid, uidType, which differs from the field
     * order; all six are Strings, so a swapped argument still compiles and is sent under the wrong
     * key.
     */
    public InfoResendOtpForCompleteKyc2023Request(String partnerID, String signerID, String pin, String type, String uid, String uidType) {
        this.partnerID = partnerID;
        this.signerID = signerID;
        this.pin = pin;
        this.type = type;
        this.uid = uid;
        this.uidType = uidType;

    }

    public String getUid() {
        return uid;
    }

    public String getSignerID() {
        return signerID;
    }

    public String getPin() {
        return pin;
    }

    public String getUidType() {
        return uidType;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getType() {
        return type;
    }
}
