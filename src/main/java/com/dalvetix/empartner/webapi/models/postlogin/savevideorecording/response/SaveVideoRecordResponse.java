/*
 * Reply to the save-video call, where Gson fills "meta" as a MetaPreLoginResponse and
 * "confirmation" as a Confirmation. The payload sits under "confirmation", not under "info" as in
 * the other replies here.
 */
package com.dalvetix.empartner.webapi.models.postlogin.savevideorecording.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class SaveVideoRecordResponse {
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
