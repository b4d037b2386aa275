/*
 * Parses the reply to the email OTP request into the shared pre-login response meta and an info
 * part holding one message. Either getter returns null if its key is absent.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getRAemailotp.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetEmailOTPRAEnrolResponse {

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("info")
    private InfoGetEmailOTPRAEnrolResponse infoGetEmailOTPRAEnrolResponse;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public InfoGetEmailOTPRAEnrolResponse getInfo() {
        return infoGetEmailOTPRAEnrolResponse;
    }
}
