/*
 * Reply to a mobile OTP login: the pre-login meta block plus an info block carrying a message,
 * read from JSON by Gson.
 */
package com.dalvetix.empartner.webapi.models.prelogin.mobilelotplogin.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

/*
 * Model that matches the JSON object
 */
public class MobileOTPLoginResponse {

    @SerializedName("meta")
    private MetaPreLoginResponse meta;
    @SerializedName("info")
    private InfoMobileOTPLoginResponse info;

    /**
     * Gson sets the fields directly and does not call this constructor, so only code that builds a
     * reply itself uses it.
     */
    public MobileOTPLoginResponse(MetaPreLoginResponse meta, InfoMobileOTPLoginResponse info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public InfoMobileOTPLoginResponse getInfo() {
        return info;
    }
}
