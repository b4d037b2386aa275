/*
 * Holds the reply to a recheck-status call, mapping "meta" to the post-login response metadata and
 * "info" to an AddCreditsRecheckStatusInfoResp. Gson can fill it through the no-argument
 * constructor, while the two-argument constructor and setters let code build or change one
 * directly.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditsrecheckstatus.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsRecheckStatusResp {

    @Expose
    @SerializedName("meta")
    private MetaPostLoginResponse metaPostLoginResponse;

    @Expose
    @SerializedName("info")
    private AddCreditsRecheckStatusInfoResp addCreditsRecheckStatusInfoResp;

    /**
     * Gives Gson a plain way to create the object before it sets fields by reflection; a reply
     * missing a key leaves that field null.
     */
    public AddCreditsRecheckStatusResp() {
    }

    public AddCreditsRecheckStatusResp(MetaPostLoginResponse metaPostLoginResponse, AddCreditsRecheckStatusInfoResp addCreditsRecheckStatusInfoResp) {
        this.metaPostLoginResponse = metaPostLoginResponse;
        this.addCreditsRecheckStatusInfoResp = addCreditsRecheckStatusInfoResp;
    }

    public MetaPostLoginResponse getMetaPostLoginResponse() {
        return metaPostLoginResponse;
    }

    public void setMetaPostLoginResponse(MetaPostLoginResponse metaPostLoginResponse) {
        this.metaPostLoginResponse = metaPostLoginResponse;
    }

    public AddCreditsRecheckStatusInfoResp getAddCreditsRecheckStatusInfoResp() {
        return addCreditsRecheckStatusInfoResp;
    }

    public void setAddCreditsRecheckStatusInfoResp(AddCreditsRecheckStatusInfoResp addCreditsRecheckStatusInfoResp) {
        this.addCreditsRecheckStatusInfoResp = addCreditsRecheckStatusInfoResp;
    }
}
