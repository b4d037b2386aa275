/*
 * Receives the bankDetails block of the lookup response; Gson sets its single bankName field,
 * which stays null if the key is missing.
 */
package com.dalvetix.empartner.webapi.models.prelogin.bankname.response;

import com.google.gson.annotations.SerializedName;

public class BankDetails {
    @SerializedName("bankName")
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
