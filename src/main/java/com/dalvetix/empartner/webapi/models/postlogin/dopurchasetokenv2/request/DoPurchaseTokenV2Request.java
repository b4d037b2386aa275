/*
 * Gson request body for the purchase-token v2 call, built by passing delivery address details,
 * post-login meta and the info block to the constructor. Gson writes them under the JSON keys
 * deliveryAddressDetails, meta and info. There are no setters, so all three parts are fixed once
 * the object is built.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dopurchasetokenv2.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class DoPurchaseTokenV2Request {

    @SerializedName("deliveryAddressDetails")
    private DeliveryAddressDetails deliveryAddressDetails;

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoDoPurchaseTokenV2Request info;

    public DoPurchaseTokenV2Request(DeliveryAddressDetails deliveryAddressDetails, MetaPostLoginRequest meta, InfoDoPurchaseTokenV2Request info){
        this.deliveryAddressDetails = deliveryAddressDetails;
        this.meta = meta;
        this.info = info;
    }

    public DeliveryAddressDetails getDeliveryAddressDetails() {
        return deliveryAddressDetails;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoDoPurchaseTokenV2Request getInfo() {
        return info;
    }

    @Override
    public String toString() {
        // The label reads DoPurchaseTokenV2 rather than the full class name, and each nested
        // object is printed through its own toString.
        return "DoPurchaseTokenV2{" +
                "deliveryAddressDetails = '" + deliveryAddressDetails + '\'' +
                ",meta = '" + meta + '\'' +
                ",info = '" + info + '\'' +
                "}";
    }
}
