/*
 * Reply to a payment product key request, read by Gson, holding a MetaPostLoginResponse under meta
 * and a Confirmation under confirmation; either one is null when its key is missing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.approvepaymentproductkey.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class PaymentProductKeyResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    @SerializedName("confirmation")
    private Confirmation confirmation;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }
}
