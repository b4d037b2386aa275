/*
 * Reply to the payment-status request: Gson fills a post-login meta block and an info block with
 * the status and token ID, each null if its key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpaymentstatuspk.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetPaymentStatusPKResponse {
    @SerializedName("meta")
    private MetaPostLoginResponse meta;
    @SerializedName("info")
    private InfoGetPaymentStatusPkResponse info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoGetPaymentStatusPkResponse getInfo() {
        return info;
    }
}
