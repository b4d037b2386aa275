/*
 * Request body for the transfer-history call, pairing a meta block with the query info; both are
 * fixed at construction and Gson serializes them under the keys meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetProductKeyTransferHistoryRequest {

    @SerializedName("meta")
    private final MetaPostLoginRequest meta;

    @SerializedName("info")
    private final InfoGetProductKeyTransferHistoryRequest info;

    /**
     * Gson by default leaves out null fields when serializing, so passing null here drops that key
     * from the JSON.
     */
    public GetProductKeyTransferHistoryRequest(MetaPostLoginRequest meta, InfoGetProductKeyTransferHistoryRequest infoGetProductKeyTransferHistoryRequest) {
        this.meta = meta;
        this.info = infoGetProductKeyTransferHistoryRequest;
    }

    // Getter Methods

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGetProductKeyTransferHistoryRequest getInfo() {
        return info;
    }
}
