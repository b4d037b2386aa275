/*
 * Models a product key transfer reply as a meta block plus an info block, read only through
 * getters after Gson fills them.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatepartnerproductkeytransfer.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class InitiatePartnerProductKeyTransferResponse {
    @SerializedName("meta")
    private MetaPostLoginResponse meta;
    @SerializedName("info")
    private InfoInitiatePartnerProductKeyTransferResponse info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    /**
     * This is null when the reply carries no "info" key.
     */
    public InfoInitiatePartnerProductKeyTransferResponse getInfo() {
        return info;
    }
}
