/*
 * Request body wrapping the pre-login meta and an InfoGetOtpForLoginV2Request. Both are set once
 * in the constructor and sent under "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpforloginv2.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetOtpForLoginV2Request {

    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    @SerializedName("info")
    private InfoGetOtpForLoginV2Request info;

    public GetOtpForLoginV2Request(MetaPreLoginRequest meta, InfoGetOtpForLoginV2Request info){
        this.meta = meta;
        this.info = info;
    }

    public MetaPreLoginRequest getMeta(){
        return meta;
    }

    public InfoGetOtpForLoginV2Request getInfo(){
        return info;
    }

    /**
     * Builds the text from each part's own toString, so the info part prints its password masked.
     * This string is meant for logs and is not what Gson sends.
     */
    @Override
    public String toString() {
        return "GetOtpForLoginV2Request{" +
                "meta = '" + meta + '\'' +
                ",info = '" + info + '\'' +
                "}";
    }
}
