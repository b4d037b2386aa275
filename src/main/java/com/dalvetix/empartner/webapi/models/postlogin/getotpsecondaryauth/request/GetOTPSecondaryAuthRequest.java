/*
 * Request envelope for the secondary-auth OTP call, serialized as "meta" for the post-login
 * request metadata and "info" for the mobile number and partner ID.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getotpsecondaryauth.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetOTPSecondaryAuthRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoGetOTPSecondaryAuth infoGetOTPSecondaryAuth;

    /**
     * The fields can be set only through this constructor, since there are no setters, so a
     * different payload needs a new instance.
     */
    public GetOTPSecondaryAuthRequest(MetaPostLoginRequest meta, InfoGetOTPSecondaryAuth infoGetOTPSecondaryAuth) {
        this.meta = meta;
        this.infoGetOTPSecondaryAuth = infoGetOTPSecondaryAuth;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }


    public InfoGetOTPSecondaryAuth getInfo() {
        return infoGetOTPSecondaryAuth;
    }
}
