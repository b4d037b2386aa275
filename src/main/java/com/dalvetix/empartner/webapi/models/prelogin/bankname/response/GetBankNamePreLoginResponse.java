/*
 * Top-level bank name response that Gson maps from "meta" and "bankDetails"; callers reach the
 * name through getBankDetails().getBankName().
 */
package com.dalvetix.empartner.webapi.models.prelogin.bankname.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetBankNamePreLoginResponse {
    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    /**
     * The value= form means the same as the plain annotation; no alternate keys are declared, so
     * only "bankDetails" is matched.
     */
    @SerializedName(value = "bankDetails")
    private BankDetails bankDetails;

    public GetBankNamePreLoginResponse() {
    }


    public BankDetails getBankDetails() {
        return bankDetails;
    }

    public MetaPreLoginResponse getMeta() {
        return meta;
    }
}
