/*
 * Top-level reply of the partner KYC validation call: Gson splits the JSON into a meta object and
 * an info object, and callers reach the KYC status and links through getInfo().
 */
package com.dalvetix.empartner.webapi.models.postlogin.validatedetailsforpartnerkyc.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class ValidateDetailsForPartnerKYCResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoValidateDetailsForPartnerKYCResponse info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoValidateDetailsForPartnerKYCResponse getInfo() {
        return info;
    }

}
