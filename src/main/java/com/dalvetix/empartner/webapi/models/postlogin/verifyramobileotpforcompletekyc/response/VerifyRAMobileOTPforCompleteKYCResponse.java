/*
 * Top-level response for the OTP verification call. Gson builds it from the JSON object's "info",
 * "meta" and "agreementDetails" keys into three nested models, and callers read each part through
 * its getter.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class VerifyRAMobileOTPforCompleteKYCResponse {
    @SerializedName("info")
    private InfoVerifyRAMobileOTPforCompleteKYCResponse info;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    /**
     * agreementDetails sits next to info and meta at the top level, not inside info, and it stays
     * null when the key is absent.
     */
    @SerializedName("agreementDetails")
    private AgreementDetails agreementDetails;

    public VerifyRAMobileOTPforCompleteKYCResponse() {
    }

    public InfoVerifyRAMobileOTPforCompleteKYCResponse getInfo() {
        return info;
    }

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public AgreementDetails getAgreementDetails() {
        return agreementDetails;
    }
}
