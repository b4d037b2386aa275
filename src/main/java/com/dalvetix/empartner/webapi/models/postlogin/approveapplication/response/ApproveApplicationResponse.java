/*
 * Reply to an approval request, read by Gson: meta is read as a MetaPreLoginResponse, and the
 * result text sits under the confirmation key rather than info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.approveapplication.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class ApproveApplicationResponse {

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("confirmation")
    private Confirmation confirmation;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }
}
