/*
 * Models the bank-name reply parsed by Gson: a "meta" block and a top-level "bankDetails" object.
 * getBankDetails() returns null when that key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getbankname.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetBankNameResponse {

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("bankDetails")
    private BankDetails bankDetails;

    public BankDetails getBankDetails() {
        return bankDetails;
    }

    public MetaPreLoginResponse getMeta() {
        return meta;
    }
}
