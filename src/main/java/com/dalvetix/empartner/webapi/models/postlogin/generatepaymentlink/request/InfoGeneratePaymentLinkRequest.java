/*
 * Info block of the payment link request, holding amount, emailIDOrApplicationID and partnerID as
 * strings that Gson writes under the same names.
 */
package com.dalvetix.empartner.webapi.models.postlogin.generatepaymentlink.request;

import com.google.gson.annotations.SerializedName;

public class InfoGeneratePaymentLinkRequest {

    /**
     * Amount is a String, so its format is left to the caller and it is serialized exactly as
     * given.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * One field holds either an email ID or an application ID, and this class keeps no flag saying
     * which.
     */
    @SerializedName("emailIDOrApplicationID")
    private String emailIDOrApplicationID;

    @SerializedName("partnerID")
    private String partnerID;

    public InfoGeneratePaymentLinkRequest(String amount, String emailIDOrApplicationID, String partnerID) {
        this.amount = amount;
        this.emailIDOrApplicationID = emailIDOrApplicationID;
        this.partnerID = partnerID;
    }

    public String getAmount() {
        return amount;
    }

    public String getEmailIDOrApplicationID() {
        return emailIDOrApplicationID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
