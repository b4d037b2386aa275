/*
 * Serializes to a body with "meta" and "info" keys, where the info part carries one email ID. It
 * is the request type of the getRAemailotp package.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getRAemailotp.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetEmailOTPRAEnrolRequest {

    public GetEmailOTPRAEnrolRequest(MetaPreLoginRequest meta,InfoGetEmailOTPRAEnrolRequest infoGetEmailOTPRAEnrolRequest)
    {
        this.meta=meta;
        this.infoGetEmailOTPRAEnrolRequest=infoGetEmailOTPRAEnrolRequest;
    }

    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    @SerializedName("info")
    private InfoGetEmailOTPRAEnrolRequest infoGetEmailOTPRAEnrolRequest;

    public MetaPreLoginRequest getMeta() {
        return meta;
    }

    /**
     * The getter is named getInfo to match the "info" key, not the field name.
     */
    public  InfoGetEmailOTPRAEnrolRequest getInfo() {
        return infoGetEmailOTPRAEnrolRequest;
    }
}
