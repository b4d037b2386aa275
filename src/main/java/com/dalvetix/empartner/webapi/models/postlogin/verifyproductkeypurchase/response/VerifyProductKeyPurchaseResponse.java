/*
 * Top-level purchase verification response, with "meta", "info" and a separate "addressDetails"
 * object, each read by Gson from the key of the same name.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class VerifyProductKeyPurchaseResponse {
    @SerializedName("meta")
    private MetaPostLoginResponse meta;
    @SerializedName("info")
    private InfoVerifyProductKeyPurchaseResponse info;
    /**
     * The address comes as its own top-level key next to "info", not inside it.
     */
    @SerializedName("addressDetails")
    private AddressDetails addressDetails;

    /**
     * Sets all three parts at once, and no setters follow.
     */
    public VerifyProductKeyPurchaseResponse(MetaPostLoginResponse meta, InfoVerifyProductKeyPurchaseResponse info, AddressDetails addressDetails) {
        this.meta = meta;
        this.info = info;
        this.addressDetails = addressDetails;
    }

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoVerifyProductKeyPurchaseResponse getInfo() {
        return info;
    }

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }
}
