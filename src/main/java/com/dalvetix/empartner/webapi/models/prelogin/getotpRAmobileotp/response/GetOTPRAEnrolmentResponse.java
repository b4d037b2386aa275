/*
 * Gson target with the same "meta" and "info" keys as GetOTPRAEnrolementRequest. getInfo returns
 * null when the reply has no "info" key.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpRAmobileotp.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetOTPRAEnrolmentResponse {

    @SerializedName("info")
    private InfoGetOTPRAEnrolmentResponse infoGetOTPRAEnrolmentResponse;

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public InfoGetOTPRAEnrolmentResponse getInfo(){
        return infoGetOTPRAEnrolmentResponse;
    }
}
