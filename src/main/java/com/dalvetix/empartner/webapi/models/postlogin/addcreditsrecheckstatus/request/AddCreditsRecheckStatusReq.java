/*
 * Assembles the top-level body of an added-credits recheck-status request from an
 * AddCreditsRecheckStatusInfoReq and the post-login metadata, serialized under "info" and "meta".
 * An object can be built whole through the two-argument constructor, or built empty and then
 * filled by the setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditsrecheckstatus.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsRecheckStatusReq {

    @Expose
    @SerializedName("info")
    private AddCreditsRecheckStatusInfoReq addCreditsRecheckStatusInfoReq;

    @Expose
    @SerializedName("meta")
    private MetaPostLoginRequest metaPostLoginRequest;

    public AddCreditsRecheckStatusReq() {
    }

    public AddCreditsRecheckStatusReq(AddCreditsRecheckStatusInfoReq addCreditsRecheckStatusInfoReq, MetaPostLoginRequest metaPostLoginRequest) {
        this.addCreditsRecheckStatusInfoReq = addCreditsRecheckStatusInfoReq;
        this.metaPostLoginRequest = metaPostLoginRequest;
    }

    public AddCreditsRecheckStatusInfoReq getAddCreditsRecheckStatusInfoReq() {
        return addCreditsRecheckStatusInfoReq;
    }

    /**
     * Sets the same field that getAddCreditsRecheckStatusInfoReq returns.
     */
    public void setInfo(AddCreditsRecheckStatusInfoReq addCreditsRecheckStatusInfoReq) {
        this.addCreditsRecheckStatusInfoReq = addCreditsRecheckStatusInfoReq;
    }

    public MetaPostLoginRequest getMetaPostLoginRequest() {
        return metaPostLoginRequest;
    }

    public void setMetaPostLoginRequest(MetaPostLoginRequest metaPostLoginRequest) {
        this.metaPostLoginRequest = metaPostLoginRequest;
    }
}
