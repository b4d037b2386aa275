/*
 * Holds a parsed JSON reply with a meta part and an info part; Gson fills both fields from the
 * keys of the same names, and callers read them through the getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applydscusingmobilenumber.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class ApplyDscUsingMobileNumberResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoApplyDscUsingMobileNumberResponse info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoApplyDscUsingMobileNumberResponse getInfo() {
        return info;
    }

    @Override
    public String toString()
    {
        // Each part is wrapped in single quotes, so with both fields null the result is
        // ApplyDscUsingMobileNumberResponse{meta = 'null',info = 'null'}.
        return 
                "ApplyDscUsingMobileNumberResponse{" + 
                        "meta = '" + meta + '\'' + 
                        ",info = '" + info + '\'' +
                        "}";
    }
}
