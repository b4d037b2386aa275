/*
 * Collects the four strings sent in the info part of an auth and e-sign request: the DSC
 * application ID, the OTP, the partner ID and the login PIN, each under the same key name.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.authandesign.request;

import com.google.gson.annotations.SerializedName;

public class InfoAuthAndEsignRequest {

    @SerializedName("dscApplicationID")
    private String dscApplicationID;

    @SerializedName("otp")
    private String otp;

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("loginPIN")
    private String loginPIN;

    /**
     * All four parameters are strings, so callers must keep the order dscApplicationID, otp,
     * partnerID, loginPIN; swapping two still compiles but sends values under the wrong keys.
     */
    public InfoAuthAndEsignRequest(final String dscApplicationID, final String otp, final String partnerID, final String loginPIN) {
        this.dscApplicationID = dscApplicationID;
        this.otp = otp;
        this.partnerID = partnerID;
        this.loginPIN = loginPIN;
    }


    public String getDscApplicationID() {
        return this.dscApplicationID;
    }

    public String getOtp() {
        return this.otp;
    }

    public String getPartnerID() {
        return this.partnerID;
    }

    public String getLoginPIN() {
        return this.loginPIN;
    }
}
