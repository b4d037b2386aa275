/*
 * Reads the single "isKYCcompleted" value from the response as a String, so callers compare text
 * rather than a boolean.
 */
package com.dalvetix.empartner.webapi.models.postlogin.signpartneragreementforcompletekyc.response;

import com.google.gson.annotations.SerializedName;

public class InfoSignPartnerAgreementForCompleteKYCResponse {

    @SerializedName("isKYCcompleted")
    private String isKYCcompleted;

    public String getIsKYCcompleted() {
        return isKYCcompleted;
    }
}
