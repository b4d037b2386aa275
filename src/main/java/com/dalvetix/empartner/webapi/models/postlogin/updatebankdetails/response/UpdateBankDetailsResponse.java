/*
 * Bank details update response that parses "meta" with MetaPreLoginResponse and carries the
 * "confirmation" object holding the returned message.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatebankdetails.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class UpdateBankDetailsResponse {

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("confirmation")
    private Confirmation confirmation;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }
}
