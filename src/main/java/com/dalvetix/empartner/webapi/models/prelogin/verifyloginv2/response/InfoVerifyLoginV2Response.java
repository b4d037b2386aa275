/*
 * Groups the accountDetails and userDetails objects that sit under the info key of the
 * login-verification response; Gson builds both from JSON, and either getter returns null when its
 * key is missing.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.response;

import com.google.gson.annotations.SerializedName;

public class InfoVerifyLoginV2Response {
    @SerializedName("accountDetails")
    private AccountDetails accountDetails;
    @SerializedName("userDetails")
    private UserDetails userDetails;

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString methods.
        return
                "Info{" +
                        "accountDetails = '" + accountDetails + '\'' +
                        ",userDetails = '" + userDetails + '\'' +
                        "}";
    }
}
