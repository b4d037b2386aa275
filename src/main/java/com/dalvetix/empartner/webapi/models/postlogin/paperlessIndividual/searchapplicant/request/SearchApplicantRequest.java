/*
 * Combines the post-login meta block with the search info block into the applicant search request,
 * serialized as meta and info; both parts are set once in the constructor and only read
 * afterwards.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class SearchApplicantRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoSearchApplicantRequest infoSearchApplicantRequest;

    public SearchApplicantRequest(MetaPostLoginRequest meta, InfoSearchApplicantRequest infoSearchApplicantRequest){
        this.meta = meta;
        this.infoSearchApplicantRequest = infoSearchApplicantRequest;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoSearchApplicantRequest getInfo() {
        return infoSearchApplicantRequest;
    }
}
