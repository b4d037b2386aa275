/*
 * Top-level shape of the login-verification response: Gson reads the meta key into a
 * MetaPreLoginResponse and the info key into an InfoVerifyLoginV2Response, whose toString output
 * is nested inside this one's.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class VerifyLoginV2Response {
    /**
     * Either part is null if its key is absent from the JSON.
     */
    @SerializedName("meta")
    private MetaPreLoginResponse meta;
    @SerializedName("info")
    private InfoVerifyLoginV2Response info;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public InfoVerifyLoginV2Response getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return
                "VerifyLoginV2Response{" +
                        "meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        "}";
    }
}
