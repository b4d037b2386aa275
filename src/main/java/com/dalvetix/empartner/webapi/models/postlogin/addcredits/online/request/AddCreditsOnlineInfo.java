/*
 * Builds the "info" part of an online add-credits request, holding the amount and partner ID as
 * strings that Gson writes under fixed JSON keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcredits.online.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsOnlineInfo {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("partnerID")
    @Expose
    private String partnerID;

    /**
     * Arguments go partner ID first, then amount; both are Strings, so swapping them still
     * compiles.
     */
    public AddCreditsOnlineInfo(String partnerID, String amount) {
        this.partnerID = partnerID;
        this.amount = amount;
    }

    public AddCreditsOnlineInfo(){

    }
    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
