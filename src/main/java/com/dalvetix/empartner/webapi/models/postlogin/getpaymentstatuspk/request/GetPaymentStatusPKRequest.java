/*
 * Request body asking for the payment status of an invoice request. The constructor takes a
 * post-login meta block and an info block holding the invoice request ID and partner ID, and Gson
 * sends them as "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpaymentstatuspk.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetPaymentStatusPKRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;
    @SerializedName("info")
    private InfoGetPaymentStatusPKRequest info;

    public GetPaymentStatusPKRequest(MetaPostLoginRequest meta, InfoGetPaymentStatusPKRequest info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGetPaymentStatusPKRequest getInfo() {
        return info;
    }
}
