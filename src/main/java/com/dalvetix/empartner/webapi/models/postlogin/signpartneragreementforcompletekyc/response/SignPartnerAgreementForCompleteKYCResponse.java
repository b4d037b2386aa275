/*
 * Parsed reply to the agreement signing call, pairing the post-login "meta" block with an "info"
 * object that holds the KYC completion value. Either getter returns null when its key is missing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.signpartneragreementforcompletekyc.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class SignPartnerAgreementForCompleteKYCResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoSignPartnerAgreementForCompleteKYCResponse info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoSignPartnerAgreementForCompleteKYCResponse getInfo() {
        return info;
    }
}
