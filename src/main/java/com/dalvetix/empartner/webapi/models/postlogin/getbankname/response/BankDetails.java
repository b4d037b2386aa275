/*
 * Holds the "bankDetails" object of a bank-name reply; only its "bankName" string is read.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getbankname.response;

import com.google.gson.annotations.SerializedName;

public class BankDetails {

    @SerializedName("bankName")
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
