/*
 * Holds the partner identifiers sent in the "info" part of the partner product key transfer
 * verification request. Gson writes each field under the key in its @SerializedName, and the
 * values are set only through the constructor.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.request;

import com.google.gson.annotations.SerializedName;

public class InfoVerifyPartnerProductKeyTransferRequest {
    @SerializedName("partnerID")
    private String partnerID;
    @SerializedName("partnerMobile")
    private String partnerMobile;
    @SerializedName("partnerLoginID")
    private String partnerLoginID;

    /**
     * The parameters come in the order ID, login ID, mobile, which differs from the field order,
     * so callers must pass the login ID second.
     */
    public InfoVerifyPartnerProductKeyTransferRequest(String partnerID, String partnerLoginID, String partnerMobile) {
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
