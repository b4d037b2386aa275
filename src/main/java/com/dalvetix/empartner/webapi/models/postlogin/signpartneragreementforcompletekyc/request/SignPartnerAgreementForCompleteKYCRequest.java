/*
 * Wraps the post-login meta block and the signing payload into one request body, which Gson writes
 * as "meta" and "info". Both are fixed at construction because there are no setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.signpartneragreementforcompletekyc.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class SignPartnerAgreementForCompleteKYCRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoSignPartnerAgreementForCompleteKYCRequest info;

    /**
     * Arguments are stored as given; by default Gson leaves null fields out when writing JSON.
     */
    public SignPartnerAgreementForCompleteKYCRequest(MetaPostLoginRequest meta, InfoSignPartnerAgreementForCompleteKYCRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoSignPartnerAgreementForCompleteKYCRequest getInfo() {
        return info;
    }
}
