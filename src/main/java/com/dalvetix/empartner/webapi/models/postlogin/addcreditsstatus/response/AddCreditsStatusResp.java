/*
 * Holds the reply to a payment-status check as Gson maps it: the JSON key "meta" fills the shared
 * post-login response header and "paymentStatus" fills a plain string that is kept exactly as the
 * server sent it, with no parsing or validation.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditsstatus.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsStatusResp {

    @SerializedName("meta")
    @Expose
    private MetaPostLoginResponse metaPostLoginResponse;

    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;

    /**
     * Gson can use this no-argument constructor, then fill the fields by reflection.
     */
    public AddCreditsStatusResp() {
    }

    public AddCreditsStatusResp(MetaPostLoginResponse metaPostLoginResponse, String paymentStatus) {
        this.metaPostLoginResponse = metaPostLoginResponse;
        this.paymentStatus = paymentStatus;
    }

    public MetaPostLoginResponse getMetaPostLoginResponse() {
        return metaPostLoginResponse;
    }

    public void setMetaPostLoginResponse(MetaPostLoginResponse metaPostLoginResponse) {
        this.metaPostLoginResponse = metaPostLoginResponse;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
