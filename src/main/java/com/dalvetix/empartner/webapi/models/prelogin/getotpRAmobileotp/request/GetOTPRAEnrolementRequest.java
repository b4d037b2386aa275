/*
 * Request body that pairs the pre-login meta with an InfoGetOTPRAEnrolmentRequest, both set once
 * in the constructor. Gson writes them under the keys "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpRAmobileotp.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetOTPRAEnrolementRequest {

    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    /**
     * The field name differs from its key, so only the annotation makes it appear as "info" in the
     * JSON.
     */
    @SerializedName("info")
    private InfoGetOTPRAEnrolmentRequest infoGetOTPRAEnrolmentRequest;

    public GetOTPRAEnrolementRequest(MetaPreLoginRequest meta, InfoGetOTPRAEnrolmentRequest infoGetOTPRAEnrolmentRequest) {
        this.meta = meta;
        this.infoGetOTPRAEnrolmentRequest = infoGetOTPRAEnrolmentRequest;
    }

    public MetaPreLoginRequest getMeta() {
        return meta;
    }

    public InfoGetOTPRAEnrolmentRequest getInfo(){
        return infoGetOTPRAEnrolmentRequest;
    }
}
