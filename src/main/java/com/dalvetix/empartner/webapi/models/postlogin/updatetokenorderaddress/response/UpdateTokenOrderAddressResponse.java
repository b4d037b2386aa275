/*
 * Top-level Gson response model for the update-token-order-address call. It pairs the shared
 * post-login meta block with an info object that carries the status string. Gson fills both
 * private fields by reflection, and a field stays null when its JSON key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatetokenorderaddress.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class UpdateTokenOrderAddressResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("info")
    private InfoUpdateTokenOrderAddressResponse info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public InfoUpdateTokenOrderAddressResponse getInfo() {
        return info;
    }
}
