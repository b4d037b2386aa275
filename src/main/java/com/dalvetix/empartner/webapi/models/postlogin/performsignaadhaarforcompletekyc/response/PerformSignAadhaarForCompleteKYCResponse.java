/*
 * Response envelope for the sign-Aadhaar complete-KYC call, with meta and info mapped from the
 * JSON keys of the same names. The class has no constructor arguments and no setters, so only
 * deserialization fills the fields, and callers read them through the two getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.performsignaadhaarforcompletekyc.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class PerformSignAadhaarForCompleteKYCResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoPerformSignAadhaarForCompleteKYCResponse info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoPerformSignAadhaarForCompleteKYCResponse getInfo() {
        return info;
    }
}
