/*
 * Holds a Gson-parsed payment-link reply made of a "meta" block and an "info" block. The link
 * itself is read through getInfo().getPaymentURL(), and each getter returns null when its key is
 * missing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.generatepaymentlink.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GeneratePaymentLinkResponse {

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("info")
    private InfoGeneratePaymentLinkResponse infoGeneratePaymentLinkResponse;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public InfoGeneratePaymentLinkResponse getInfo() {
        return infoGeneratePaymentLinkResponse;
    }
}
