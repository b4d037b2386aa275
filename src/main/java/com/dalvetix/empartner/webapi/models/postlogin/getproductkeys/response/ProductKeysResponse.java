/*
 * Top-level product-key response: Gson fills the meta block, the info block and the address
 * details from keys of the same names, and each getter returns that object, or null if its key was
 * absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class ProductKeysResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoProductKeysResponse info;

    @SerializedName("addressDetails")
    private AddressDetails addressDetails;

    // Getter Method
    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    // Getter Method
    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    // Getter Method
    public InfoProductKeysResponse getInfo() {
        return info;
    }
}
