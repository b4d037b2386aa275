/*
 * Holds the payment and partner IDs sent as the "info" object of an added-credits status request.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditsstatus.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsStatusInfoReq {

    @Expose
    @SerializedName("paymentID")
    private String paymentID;

    @Expose
    @SerializedName("partnerID")
    private String partnerID;

    public AddCreditsStatusInfoReq() {
    }

    /**
     * Takes the payment ID first and the partner ID second, the reverse of
     * AddCreditsRecheckStatusInfoReq; both are Strings, so a swapped call compiles without
     * warning.
     */
    public AddCreditsStatusInfoReq(String paymentID, String partnerID) {
        this.paymentID = paymentID;
        this.partnerID = partnerID;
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
