/*
 * Request body for generating a payment link, pairing post-login meta with an info block of
 * amount, email or application ID, and partner ID. Gson writes them under meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.generatepaymentlink.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GeneratePaymentLinkRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    /**
     * The field's long name does not affect the JSON, which uses the key info, and getInfo returns
     * this field.
     */
    @SerializedName("info")
    private InfoGeneratePaymentLinkRequest infoGeneratePaymentLinkRequest;

    public GeneratePaymentLinkRequest(MetaPostLoginRequest meta, InfoGeneratePaymentLinkRequest infoGeneratePaymentLinkRequest) {
        this.meta = meta;
        this.infoGeneratePaymentLinkRequest = infoGeneratePaymentLinkRequest;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGeneratePaymentLinkRequest getInfo() {
        return infoGeneratePaymentLinkRequest;
    }
}
