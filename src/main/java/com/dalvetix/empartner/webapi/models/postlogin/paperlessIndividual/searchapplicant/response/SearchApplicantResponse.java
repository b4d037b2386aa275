/*
 * Receives the applicant search reply; Gson fills meta and the userDetails object by reflection,
 * and when the reply has no userDetails key, getUserDetails returns null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class SearchApplicantResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("userDetails")
    private UserDetails userDetails;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }
}
