/*
 * Carries the partner identity and a free-text note that go in the "info" block of a bulk purchase
 * request.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatebulkpurchase.request;

import com.google.gson.annotations.SerializedName;

public class InfoInitiateBulkPurchaseRequest {

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("noteToDalvetix")
    private String noteToDalvetix;

    /**
     * Both values are stored as given, with no checks, so a null partner ID or note is accepted
     * here.
     */
    public InfoInitiateBulkPurchaseRequest(String partnerID, String noteToDalvetix) {
        this.partnerID = partnerID;
        this.noteToDalvetix = noteToDalvetix;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getNoteToDalvetix() {
        return noteToDalvetix;
    }
}
