/*
 * Top-level reply to the transfer-history call: Gson fills meta and info from the JSON keys of the
 * same names, and either is null when its key is missing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetProductKeyTransferHistoryResponse {
    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoGetProductKeyTransferHistoryResponse info;

    // Getter Method
    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    // Getter Method
    public InfoGetProductKeyTransferHistoryResponse getInfo() {
        return info;
    }
}
