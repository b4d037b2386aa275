/*
 * Reply to the secondary-auth OTP call as read by Gson: the meta part is typed
 * MetaPreLoginResponse, and the confirmation part holds the message from this package's own
 * Confirmation class.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateotpsecondaryauth.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

/*
Response for Calling the ValidateOTPSecondaryAuth
 */
public class ValidateOTPSecondaryAuthResponse {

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
