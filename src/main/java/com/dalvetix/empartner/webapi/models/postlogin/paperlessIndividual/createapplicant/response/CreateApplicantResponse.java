/*
 * Gson model for a create-applicant response with "meta" and "info" objects. Unlike the other
 * responses in this package, its meta uses the pre-login response type.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createapplicant.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class CreateApplicantResponse {

    /**
     * Typed as MetaPreLoginResponse, so any meta fields that exist only in the post-login type are
     * not parsed here.
     */
    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("info")
    private InfoCreateApplicantResponse infoCreateApplicantResponse;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public InfoCreateApplicantResponse getInfo() {
        return infoCreateApplicantResponse;
    }
}
