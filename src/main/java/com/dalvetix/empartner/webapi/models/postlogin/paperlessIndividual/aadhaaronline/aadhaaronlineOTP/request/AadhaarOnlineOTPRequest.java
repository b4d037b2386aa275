/*
 * Builds the request body that asks for an Aadhaar online OTP: post-login meta data plus the uid,
 * uid type and partner info, written by Gson under the meta and info keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class AadhaarOnlineOTPRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoAadhaarOnlineOTPRequest infoAadhaarOnlineOTPRequest;

    public AadhaarOnlineOTPRequest(final MetaPostLoginRequest meta, final InfoAadhaarOnlineOTPRequest infoAadhaarOnlineOTPRequest) {
        this.meta = meta;
        this.infoAadhaarOnlineOTPRequest = infoAadhaarOnlineOTPRequest;
    }

    public MetaPostLoginRequest getMeta() {
        return this.meta;
    }

    /**
     * Named after the JSON key rather than the field, like the getInfo methods of the other
     * request wrappers.
     */
    public InfoAadhaarOnlineOTPRequest getInfo() {
        return this.infoAadhaarOnlineOTPRequest;
    }
}
