/*
 * One read-only name and ID pair from the document-type list, filled by Gson.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdocumenttypelist.response;

import com.google.gson.annotations.SerializedName;

public class RejectedDocsItemDocumentType {
    @SerializedName("name")
    private String name;
    /**
     * Reads the upper-case JSON key "ID".
     */
    @SerializedName("ID")
    private String iD;


    public String getName() {
        return name;
    }


    public String getID() {
        return iD;
    }
}
