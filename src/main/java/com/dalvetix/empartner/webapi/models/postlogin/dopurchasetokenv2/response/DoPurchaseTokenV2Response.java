/*
 * Response of the purchase-token v2 call, holding the confirmation object and post-login response
 * meta. With no constructor or setter, Gson sets these fields during deserialization, and a key
 * missing from the JSON leaves its field null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dopurchasetokenv2.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class DoPurchaseTokenV2Response {

    @SerializedName("confirmation")
    private Confirmation confirmation;

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    @Override
    public String toString() {
        return "DoPurchaseTokenV2Response{" +
                "meta = '" + meta + '\'' +
                ",confirmation = '" + confirmation + '\'' +
                "}";
    }
}
