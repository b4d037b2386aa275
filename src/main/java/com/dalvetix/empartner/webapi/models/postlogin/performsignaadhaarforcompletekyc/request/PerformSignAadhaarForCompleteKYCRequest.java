/*
 * Wraps the post-login meta block and the signing info block into one request body with top-level
 * keys meta and info; both are set once in the constructor and exposed only through getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.performsignaadhaarforcompletekyc.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class PerformSignAadhaarForCompleteKYCRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoPerformSignAadhaarForCompleteKYCRequest info;

    public PerformSignAadhaarForCompleteKYCRequest(MetaPostLoginRequest meta, InfoPerformSignAadhaarForCompleteKYCRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoPerformSignAadhaarForCompleteKYCRequest getInfo() {
        return info;
    }
}
