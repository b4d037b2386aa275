/*
 * Holds the partner and payment IDs for a recheck-status call on an added-credits payment, written
 * as the "info" object of that request.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditsrecheckstatus.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsRecheckStatusInfoReq {

    @Expose
    @SerializedName("partnerID")
    private String partnerID;

    /**
     * The JSON key here is "paymentId", with a lower-case d, while the status request uses
     * "paymentID"; each request keeps its own spelling.
     */
    @Expose
    @SerializedName("paymentId")
    private String paymentID;

    public AddCreditsRecheckStatusInfoReq() {
    }

    public AddCreditsRecheckStatusInfoReq(String partnerID, String paymentID) {
        this.partnerID = partnerID;
        this.paymentID = paymentID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }
}
