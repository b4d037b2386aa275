/*
 * Names the partner in a product key transfer by partner ID, login ID and mobile number, and goes
 * in the request's "info" block.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatepartnerproductkeytransfer.request;

import com.google.gson.annotations.SerializedName;

public class InfoInitiatePartnerProductKeyTransferRequest {
    @SerializedName("partnerID")
    private String partnerID;
    @SerializedName("partnerLoginID")
    private String partnerLoginID;
    @SerializedName("partnerMobile")
    private String partnerMobile;

    /**
     * All three values are stored as given and cannot be changed later, because the class has no
     * setters.
     */
    public InfoInitiatePartnerProductKeyTransferRequest(String partnerID, String partnerLoginID, String partnerMobile) {
        this.partnerID = partnerID;
        this.partnerLoginID = partnerLoginID;
        this.partnerMobile = partnerMobile;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getPartnerMobile() {
        return partnerMobile;
    }

    public String getPartnerLoginID() {
        return partnerLoginID;
    }

}
