/*
 * Carries the "info" fields of a document-type-list request: application ID, document type and
 * partner ID, each as a string under its @SerializedName key. Unlike the document-details info,
 * every field here also has a setter, so an instance can be changed after construction and before
 * it is serialized.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdocumenttypelist.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetDocumentTypeListRequest {
    @SerializedName("dscApplicationID")
    private String dscApplicationID;
    @SerializedName("docType")
    private String docType;
    @SerializedName("partnerID")
    private String partnerID;

    /**
     * The parameter order is application ID, doc type, partner ID.
     */
    public InfoGetDocumentTypeListRequest(String dscApplicationID, String docType, String partnerID) {
        this.dscApplicationID = dscApplicationID;
        this.docType = docType;
        this.partnerID = partnerID;
    }


    public String getDscApplicationID() {
        return dscApplicationID;
    }

    public void setDscApplicationID(String dscApplicationID) {
        this.dscApplicationID = dscApplicationID;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }
}
