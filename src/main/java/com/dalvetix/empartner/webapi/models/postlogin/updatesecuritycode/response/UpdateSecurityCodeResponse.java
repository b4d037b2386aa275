/*
 * Reply to a security code update, which Gson reads into meta and this package's confirmation, and
 * both getters return null when the matching key is missing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatesecuritycode.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class UpdateSecurityCodeResponse {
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
