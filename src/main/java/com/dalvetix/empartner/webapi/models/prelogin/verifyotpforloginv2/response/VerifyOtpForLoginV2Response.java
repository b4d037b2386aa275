/*
 * Top-level login response that pairs the meta block with the info payload. Gson fills both, and
 * each getter returns null if its key was absent from the JSON.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpForLoginV2Response {

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("info")
    private InfoVerifyOtpForLoginV2Response info;

    public MetaPreLoginResponse getMeta(){
        return meta;
    }

    public InfoVerifyOtpForLoginV2Response getInfo(){
        return info;
    }

    @Override
    public String toString(){
        return
                "VerifyOtpForLoginV2Response{" +
                        "meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        "}";
    }
}
