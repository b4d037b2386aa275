/*
 * Carries the info block of the RA mobile OTP verification request. Gson writes each field under
 * the key named in its SerializedName annotation. In the shown code the values are set only in the
 * constructor and then only read through getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.request;

import com.google.gson.annotations.SerializedName;

public class InfoVerifyRAMobileOTPforCompleteKYCRequest {
    @SerializedName("individualPAN")
    private String individualPAN;

    @SerializedName("organizationPAN")
    private String organizationPAN;

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("otp")
    private String otp;

    /**
     * Arguments come in the order partnerID, individualPAN, organizationPAN, otp, which differs
     * from the field order; all four are Strings, so passing them in the wrong position still
     * compiles and sends mismatched values.
     */
    public InfoVerifyRAMobileOTPforCompleteKYCRequest(String partnerID, String individualPAN,
                                                      String organizationPAN, String otp) {
        this.otp = otp;
        this.partnerID = partnerID;
        this.individualPAN = individualPAN;
        this.organizationPAN = organizationPAN;
    }

    public String getOtp() {
        return otp;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getIndividualPAN() {
        return individualPAN;
    }

    public String getOrganizationPAN() {
        return organizationPAN;
    }
}
