/*
 * Gson model for the email OTP response. It wraps the post-login "meta" object and an "info"
 * object with a message, each read through a getter.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getemailOTP.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetEmailOTPResponseDSC {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    /**
     * Stays null when "info" is missing from the JSON.
     */
    @SerializedName("info")
    private InfoEmailOTPResponseDSC infoEmailOTPResponseDSC;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoEmailOTPResponseDSC getInfo() {
        return infoEmailOTPResponseDSC;
    }
}
