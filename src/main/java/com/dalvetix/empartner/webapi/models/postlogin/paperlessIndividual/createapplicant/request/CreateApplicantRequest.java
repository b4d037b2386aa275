/*
 * Outgoing request body that is fixed at construction. It pairs a meta object with the applicant
 * details, and Gson writes them under the "meta" and "info" keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createapplicant.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class CreateApplicantRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoCreateApplicantRequest infoCreateApplicantRequest;

    /**
     * Both references are stored as passed. There are no checks and no setters, so these values go
     * out unchanged.
     */
    public CreateApplicantRequest(MetaPostLoginRequest meta,
                                  InfoCreateApplicantRequest infoCreateApplicantRequest) {
        this.meta = meta;
        this.infoCreateApplicantRequest = infoCreateApplicantRequest;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoCreateApplicantRequest getInfo() {
        return infoCreateApplicantRequest;
    }
}
