/*
 * Top-level request body for the product key summary call. Gson writes the meta block under "meta"
 * and the partner payload under "info", and both are fixed at construction.
 */
package com.dalvetix.empartner.webapi.models.postlogin.showproductkeysummary.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ShowProductKeySummaryRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    /**
     * The field name differs from its JSON key, so serialization uses "info", and getInfo returns
     * this field.
     */
    @SerializedName("info")
    private InfoShowProductKeySummaryRequest infoShowProductKeySummaryRequest;

    public ShowProductKeySummaryRequest(MetaPostLoginRequest meta, InfoShowProductKeySummaryRequest infoShowProductKeySummaryRequest) {
        this.meta = meta;
        this.infoShowProductKeySummaryRequest = infoShowProductKeySummaryRequest;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoShowProductKeySummaryRequest getInfo() {
        return infoShowProductKeySummaryRequest;
    }
}
