/*
 * Builds the top-level body of an added-credits status request, pairing an AddCreditsStatusInfoReq
 * under "info" with post-login metadata under "meta".
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditsstatus.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsStatusReq {

    @Expose
    @SerializedName("info")
    private AddCreditsStatusInfoReq addCreditsStatusInfoReq;

    @Expose
    @SerializedName("meta")
    private MetaPostLoginRequest metaPostLoginRequest;

    /**
     * Leaves both parts null until the setters run; Gson by default leaves null fields out of the
     * JSON.
     */
    public AddCreditsStatusReq() {
    }

    /**
     * Takes the info part first and the metadata second, matching the recheck request but reversed
     * from AddCreditsOnlineReq, whose constructor takes the metadata first.
     */
    public AddCreditsStatusReq(AddCreditsStatusInfoReq addCreditsStatusInfoReq, MetaPostLoginRequest metaPostLoginRequest) {
        this.addCreditsStatusInfoReq = addCreditsStatusInfoReq;
        this.metaPostLoginRequest = metaPostLoginRequest;
    }

    public AddCreditsStatusInfoReq getAddCreditsStatusInfoReq() {
        return addCreditsStatusInfoReq;
    }

    public void setAddCreditsStatusInfoReq(AddCreditsStatusInfoReq addCreditsStatusInfoReq) {
        this.addCreditsStatusInfoReq = addCreditsStatusInfoReq;
    }

    public MetaPostLoginRequest getMetaPostLoginRequest() {
        return metaPostLoginRequest;
    }

    public void setMetaPostLoginRequest(MetaPostLoginRequest metaPostLoginRequest) {
        this.metaPostLoginRequest = metaPostLoginRequest;
    }
}
