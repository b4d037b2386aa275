/*
 * Holds the three string fields of the "info" object sent for a document-details lookup. Gson
 * writes them under their @SerializedName keys, and they can only be set through the constructor.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdocumentdetails.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetDocumentDetailsRequest {
    @SerializedName("dscApplicationID")
    private String dscApplicationID;
    @SerializedName("orgType")
    private String orgType;
    @SerializedName("partnerID")
    private String partnerID;

    /**
     * The argument order is application ID, org type, partner ID. All three are Strings, so
     * swapping two of them still compiles.
     */
    public InfoGetDocumentDetailsRequest(String dscApplicationID, String orgType, String partnerID) {
        this.dscApplicationID = dscApplicationID;
        this.orgType = orgType;
        this.partnerID = partnerID;
    }


    public String getDscApplicationID() {
        return dscApplicationID;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getPartnerID() {
        return partnerID;
    }

}
