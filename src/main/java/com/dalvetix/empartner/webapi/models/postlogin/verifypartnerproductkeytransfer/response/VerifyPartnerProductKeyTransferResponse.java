/*
 * Top-level transfer verification response, holding "meta" and "info" as Gson reads them. It has
 * no setters or constructor, so all values come from parsing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class VerifyPartnerProductKeyTransferResponse {
    @SerializedName("meta")
    private MetaPostLoginResponse meta;
    @SerializedName("info")
    private InfoVerifyPartnerProductKeyTransferResponse info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoVerifyPartnerProductKeyTransferResponse getInfo() {
        return info;
    }
}
