/*
 * Top-level Gson model of the online-payment reply to a product key purchase, made of a meta
 * block, the payment info block and a token delivery address. Gson parses each nested object into
 * its own type, and only the delivery address can be replaced through a setter.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseonlinepayment;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.ResponseTokenDeliveryAdress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateProductKeyPurchaseOnlineResponse {
    @SerializedName(value = "meta")
    private MetaPostLoginResponse meta;

    @SerializedName(value = "info")
    private InfoInitiateProductKeyPurchaseOnlineResponse info;

    @Expose
    @SerializedName(value = "tokenDeliveryAdress")
    private ResponseTokenDeliveryAdress tokenDeliveryAdress;

    public ResponseTokenDeliveryAdress getTokenDeliveryAdress() {
        return tokenDeliveryAdress;
    }

    public void setTokenDeliveryAdress(ResponseTokenDeliveryAdress tokenDeliveryAdress) {
        this.tokenDeliveryAdress = tokenDeliveryAdress;
    }

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoInitiateProductKeyPurchaseOnlineResponse getInfo() {
        return info;
    }
}
