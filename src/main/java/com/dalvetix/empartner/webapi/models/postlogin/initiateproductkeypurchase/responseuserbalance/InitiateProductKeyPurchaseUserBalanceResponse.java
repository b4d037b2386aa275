/*
 * Top-level reply for a balance-paid product key purchase. It has the same meta and
 * tokenDeliveryAdress layout as the online-payment reply, but its info block holds the payment
 * outcome instead of gateway parameters. Gson fills all three fields, and only the delivery
 * address has a setter.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseuserbalance;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.ResponseTokenDeliveryAdress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateProductKeyPurchaseUserBalanceResponse {
    @SerializedName(value = "meta")
    private MetaPostLoginResponse meta;

    @SerializedName(value = "info")
    private InfoInitiateProductKeyPurchaseUserBalanceResponse info;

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

    public InfoInitiateProductKeyPurchaseUserBalanceResponse getInfo() {
        return info;
    }

}
