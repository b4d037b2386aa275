/*
 * Outer body of the secondary-auth OTP request, pairing a post-login meta object with the OTP
 * info; both parts are set once in the constructor and written by Gson under meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validateotpsecondaryauth.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ValidateOTPSecondaryAuthRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoValidateOTPSecAuth infoValidateOTPSecAuth;

    public ValidateOTPSecondaryAuthRequest(MetaPostLoginRequest meta, InfoValidateOTPSecAuth infoValidateOTPSecAuth) {
        this.meta = meta;
        this.infoValidateOTPSecAuth = infoValidateOTPSecAuth;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    /**
     * Named after the JSON key info, though the field has a longer name; Gson takes the key from
     * the annotation, not the field name.
     */
    public InfoValidateOTPSecAuth getInfo() {
        return infoValidateOTPSecAuth;
    }
}
