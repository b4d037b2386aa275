/*
 * Holds the application ID and partner ID for the "info" block of a request to send a status link.
 * Gson writes them under "dscApplicationId" and "partnerID", so the first key ends in lower-case
 * "Id".
 */
package com.dalvetix.empartner.webapi.models.postlogin.sendstatuslink.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendCESLinkInfoReq {
    @SerializedName("dscApplicationId")
    @Expose
    private String dscApplicationId;
    @SerializedName("partnerID")
    @Expose
    private String partnerID;

    /**
     * No args constructor for use in serialization
     *
     */
    public SendCESLinkInfoReq() {
    }

    /**
     * Arguments follow the field order, application ID then partner ID. The setters also let a
     * caller start from the no-argument constructor and fill the fields later.
     */
    public SendCESLinkInfoReq(String dscApplicationId, String partnerID) {
        this.dscApplicationId = dscApplicationId;
        this.partnerID = partnerID;
    }

    public String getDscApplicationId() {
        return dscApplicationId;
    }

    public void setDscApplicationId(String dscApplicationId) {
        this.dscApplicationId = dscApplicationId;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

}
