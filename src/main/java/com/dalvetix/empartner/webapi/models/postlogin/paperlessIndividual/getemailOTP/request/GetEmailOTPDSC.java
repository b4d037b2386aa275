/*
 * Request wrapper with "meta" and "info" keys for an email OTP call. It has no constructor
 * arguments and no setters, so its fields are only filled when Gson populates them by reflection.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getemailOTP.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetEmailOTPDSC {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    /**
     * Serialised under "info", the same key the other request wrappers in this package use.
     */
    @SerializedName("info")
    private InfoEmailOTPRequestDSC infoEmailOTPRequestDSC;

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoEmailOTPRequestDSC getInfo() {
        return infoEmailOTPRequestDSC;
    }
}
