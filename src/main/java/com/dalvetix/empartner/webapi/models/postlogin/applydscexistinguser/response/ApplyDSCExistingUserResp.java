/*
 * Top-level Gson target for the existing-user apply-DSC reply. It splits the JSON into a
 * post-login meta block and the info block, and its setters allow building one by hand.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyDSCExistingUserResp {

    /**
     * Null whenever the reply has no info key. Callers reading the application ID from it need a
     * null check first.
     */
    @Expose
    @SerializedName("info")
    private ApplyDSCExistingUserInfoResp applyDSCExistingUserInfoResp;

    @Expose
    @SerializedName("meta")
    private MetaPostLoginResponse metaPostLoginResponse;

    public MetaPostLoginResponse getMetaPostLoginResponse() {
        return metaPostLoginResponse;
    }

    public void setMetaPostLoginResponse(MetaPostLoginResponse metaPostLoginResponse) {
        this.metaPostLoginResponse = metaPostLoginResponse;
    }

    public ApplyDSCExistingUserInfoResp getApplyDSCExistingUserInfoResp() {
        return applyDSCExistingUserInfoResp;
    }

    public void setApplyDSCExistingUserInfoResp(ApplyDSCExistingUserInfoResp applyDSCExistingUserInfoResp) {
        this.applyDSCExistingUserInfoResp = applyDSCExistingUserInfoResp;
    }
}
