/*
 * Receives the "info" part of a bulk purchase reply, giving a status string and a request ID.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatebulkpurchase.response;

import com.google.gson.annotations.SerializedName;

public class InfoInitiateBulkPurchaseResponse {

    /**
     * There is no constructor or setter, so only Gson fills these fields by reflection, and a key
     * missing from the reply leaves its field null.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("requestID")
    private String requestID;

    public String getStatus() {
        return status;
    }

    public String getRequestID() {
        return requestID;
    }
}
