/*
 * Outer body of a payment product key request: Gson writes it as a JSON object with meta and info
 * keys, and the info part is an InfoPaymentProductKeyRequest.
 */
package com.dalvetix.empartner.webapi.models.postlogin.approvepaymentproductkey.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class PaymentProductKeyRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    /**
     * The field name differs from the JSON key info, which getInfo mirrors.
     */
    @SerializedName("info")
    private InfoPaymentProductKeyRequest infoPaymentProductKeyRequest;

    public PaymentProductKeyRequest( MetaPostLoginRequest meta, InfoPaymentProductKeyRequest infoPaymentProductKeyRequest) {
        this.meta = meta;
        this.infoPaymentProductKeyRequest = infoPaymentProductKeyRequest;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoPaymentProductKeyRequest getInfo() {
        return infoPaymentProductKeyRequest;
    }
}
