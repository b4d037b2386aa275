/*
 * Gson target for the document-details reply: a post-login meta block plus the list read from the
 * "documentDetails" array.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdocumentdetails.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDocumentDetailsResponse {
    @SerializedName("meta")
    private MetaPostLoginResponse meta;
    /**
     * Filled from "documentDetails" despite the field name, and stays null when the reply has no
     * such key.
     */
    @SerializedName("documentDetails")
    private List<RejectedDocsItemDocumentDetails> rejectedDocs;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public List<RejectedDocsItemDocumentDetails> getRejectedDocs() {
        return rejectedDocs;
    }


}
