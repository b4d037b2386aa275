/*
 * Email OTP reply envelope that Gson fills by reading "meta" into the post-login response metadata
 * and "info" into the message holder. With no setters, a key missing from the JSON leaves its
 * field null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getemailotp.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetEmailOTPResp {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private GetEmailOTPInfoResp getEmailOTPInfoResp;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public GetEmailOTPInfoResp getInfo() {
        return getEmailOTPInfoResp;
    }

}
