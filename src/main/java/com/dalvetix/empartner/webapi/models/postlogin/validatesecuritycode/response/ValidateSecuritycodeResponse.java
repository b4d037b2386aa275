/*
 * Reply to the security-code call as read by Gson: a meta part typed MetaPreLoginResponse and a
 * confirmation part holding the message; either is null when its key is missing from the JSON.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validatesecuritycode.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

/*
Response for Calling the ValidateSecurityCode
 */
public class ValidateSecuritycodeResponse {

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
