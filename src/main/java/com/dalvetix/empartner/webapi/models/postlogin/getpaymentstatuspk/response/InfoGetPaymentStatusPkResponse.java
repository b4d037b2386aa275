/*
 * Holds the payment status and token ID read from the reply; the token can be replaced after
 * parsing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpaymentstatuspk.response;

import com.google.gson.annotations.SerializedName;

public class InfoGetPaymentStatusPkResponse {
    @SerializedName("paymentStatus")
    private String paymentStatus;
    /**
     * Matches the JSON key "TokenID" with a capital T.
     */
    @SerializedName("TokenID")
    private String TokenID;

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getTokenID() {
        return TokenID;
    }

    public void setTokenID(String tokenID) {
        TokenID = tokenID;
    }
}
