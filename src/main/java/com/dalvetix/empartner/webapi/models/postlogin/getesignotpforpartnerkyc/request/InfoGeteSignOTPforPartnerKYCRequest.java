/*
 * Immutable "info" payload of the e-sign OTP request, sent under the keys "pin", "signerID" and
 * "partnerID".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getesignotpforpartnerkyc.request;

import com.google.gson.annotations.SerializedName;

public class InfoGeteSignOTPforPartnerKYCRequest {
    @SerializedName("pin")
    private String pin;
    @SerializedName("signerID")
    private String signerID;
    @SerializedName("partnerID")
    private String partnerID;

    /**
     * Stores the arguments as given, with no checks. All three are strings in the order pin,
     * signerID, partnerID, so swapped arguments still compile.
     */
    public InfoGeteSignOTPforPartnerKYCRequest(String pin, String signerID, String partnerID) {
        this.pin = pin;
        this.signerID = signerID;
        this.partnerID = partnerID;
    }

    public String getPin() {
        return pin;
    }

    public String getSignerID() {
        return signerID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
