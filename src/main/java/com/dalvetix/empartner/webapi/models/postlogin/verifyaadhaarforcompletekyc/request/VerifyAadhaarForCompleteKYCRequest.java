/*
 * Outer body of the Aadhaar verification request for complete KYC, pairing the post-login meta
 * object with the thirteen-field info block; both are set once in the constructor and Gson writes
 * them under meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyaadhaarforcompletekyc.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class VerifyAadhaarForCompleteKYCRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoVerifyAadhaarForCompleteKYCRequest info;

    public VerifyAadhaarForCompleteKYCRequest(MetaPostLoginRequest meta, InfoVerifyAadhaarForCompleteKYCRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoVerifyAadhaarForCompleteKYCRequest getInfo() {
        return info;
    }
}
