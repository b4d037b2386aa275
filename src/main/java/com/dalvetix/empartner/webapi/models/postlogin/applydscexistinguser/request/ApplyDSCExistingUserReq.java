/*
 * Envelope for the existing-user apply-DSC call. Gson writes the user's details under info and the
 * post-login meta block under meta. Both parts can be given at construction or set later, and are
 * read back unchanged.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyDSCExistingUserReq {

    /**
     * The JSON key is info, not the field name. Renaming the field leaves the wire format as it
     * is, while changing the annotation alters it.
     */
    @Expose
    @SerializedName("info")
    private ApplyDSCExistingUserInfo applyDSCExistingUserInfo;

    @Expose
    @SerializedName("meta")
    private MetaPostLoginRequest metaPostLoginRequest;

    /**
     * Both parts stay null until the setters run; a default Gson would then write an empty object.
     */
    public ApplyDSCExistingUserReq() {
    }

    public ApplyDSCExistingUserReq(ApplyDSCExistingUserInfo applyDSCExistingUserInfo, MetaPostLoginRequest metaPostLoginRequest) {
        this.applyDSCExistingUserInfo = applyDSCExistingUserInfo;
        this.metaPostLoginRequest = metaPostLoginRequest;
    }

    public ApplyDSCExistingUserInfo getApplyDSCExistingUserInfo() {
        return applyDSCExistingUserInfo;
    }

    public void setApplyDSCExistingUserInfo(ApplyDSCExistingUserInfo applyDSCExistingUserInfo) {
        this.applyDSCExistingUserInfo = applyDSCExistingUserInfo;
    }

    public MetaPostLoginRequest getMetaPostLoginRequest() {
        return metaPostLoginRequest;
    }

    public void setMetaPostLoginRequest(MetaPostLoginRequest metaPostLoginRequest) {
        this.metaPostLoginRequest = metaPostLoginRequest;
    }
}
