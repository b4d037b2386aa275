/*
 * Holds the "info" object of a payment-link reply and exposes the string under the JSON key
 * "paymentURL", which is null if that key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.generatepaymentlink.response;

import com.google.gson.annotations.SerializedName;

public class InfoGeneratePaymentLinkResponse {

    @SerializedName("paymentURL")
    private String paymentURL;

    public String getPaymentURL() {
        return paymentURL;
    }
}
