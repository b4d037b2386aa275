/*
 * Top-level reply of the Aadhaar verification call: Gson reads the info block with the OTP and
 * transaction values and a post-login meta object, each null when its key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyaadhaarforcompletekyc.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class VerifyAadhaarForCompleteKYCResponse {

    @SerializedName("info")
    private InfoVerifyAadhaarForCompleteKYCResponse info;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    public InfoVerifyAadhaarForCompleteKYCResponse getInfo() {
        return info;
    }

    public MetaPostLoginResponse getMeta() {
        return meta;
    }
}
