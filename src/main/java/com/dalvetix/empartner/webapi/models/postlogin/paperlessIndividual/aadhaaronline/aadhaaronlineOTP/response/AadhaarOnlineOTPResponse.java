/*
 * Holds the parsed reply of the OTP request; Gson fills the info object, with its message and OTP
 * transaction ID, and the post-login meta data from their JSON keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class AadhaarOnlineOTPResponse {

    @SerializedName("info")
    private InfoAadhaarOnlineOTPResponse infoAadhaarOnlineOTPResponse;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    public MetaPostLoginResponse getMeta() {
        return this.meta;
    }

    public InfoAadhaarOnlineOTPResponse getInfo() {
        return this.infoAadhaarOnlineOTPResponse;
    }
}
