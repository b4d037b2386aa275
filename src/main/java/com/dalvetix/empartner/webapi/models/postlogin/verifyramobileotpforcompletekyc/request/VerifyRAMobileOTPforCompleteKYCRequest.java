/*
 * Combines the info block and a MetaPostLoginRequest into the top-level body, which Gson writes as
 * a JSON object with "info" and "meta" keys; the constructor fixes both parts and getters expose
 * them.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class VerifyRAMobileOTPforCompleteKYCRequest {
    @SerializedName("info")
    private InfoVerifyRAMobileOTPforCompleteKYCRequest info;

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    /**
     * Neither argument is checked, so a null part is stored as it is, and with default Gson
     * settings a null field is left out of the JSON.
     */
    public VerifyRAMobileOTPforCompleteKYCRequest(InfoVerifyRAMobileOTPforCompleteKYCRequest info,
                                                  MetaPostLoginRequest meta) {
        this.info = info;
        this.meta = meta;
    }

    public InfoVerifyRAMobileOTPforCompleteKYCRequest getInfo() {
        return info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }
}
