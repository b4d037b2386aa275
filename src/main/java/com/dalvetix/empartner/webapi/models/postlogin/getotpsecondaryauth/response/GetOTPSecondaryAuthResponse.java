/*
 * Reply to the secondary-auth OTP request, which Gson reads from the keys "meta" and
 * "confirmation". Its meta is typed as MetaPreLoginResponse, and its payload comes under
 * "confirmation" rather than "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getotpsecondaryauth.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetOTPSecondaryAuthResponse {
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
