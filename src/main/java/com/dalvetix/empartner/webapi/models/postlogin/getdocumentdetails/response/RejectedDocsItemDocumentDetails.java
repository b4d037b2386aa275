/*
 * Describes one entry of the document-details array as five string fields. Gson fills them from
 * JSON, and callers can read and overwrite each one through its getter and setter.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdocumentdetails.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RejectedDocsItemDocumentDetails {
    @SerializedName("documentType")
    private String documentType;
    @SerializedName("documentName")
    private String documentName;
    @Expose
    @SerializedName("documentID")
    private String documentID;
    @Expose
    @SerializedName("fileName")
    private String fileName;
    /**
     * Held as a String rather than a boolean, so the flag text arrives exactly as sent and callers
     * must compare the text themselves.
     */
    @Expose
    @SerializedName("isDocumentTypeRequired")
    private String isDocumentTypeRequired;


    public String getDocumentID() {
        return documentID;
    }

    public String getIsDocumentTypeRequired() {
        return isDocumentTypeRequired;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public void setIsDocumentTypeRequired(String isDocumentTypeRequired) {
        this.isDocumentTypeRequired = isDocumentTypeRequired;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
