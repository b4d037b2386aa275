/*
 * Models the bank-details reply: a "meta" block plus an "accountDetails" object, which sits as a
 * top-level key rather than nested under "info". Gson fills both fields, and the getters only read
 * them.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getbankdetails.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetBankDetailsResponse {
    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("accountDetails")
    private AccountDetails accountDetails;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }
}
