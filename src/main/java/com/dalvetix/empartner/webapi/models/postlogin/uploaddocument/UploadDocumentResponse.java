/*
 * Gson response model for the upload-document call. It combines the shared post-login meta block
 * with a list of message items. Callers read the outcome through getMeta and getInfo.
 */
package com.dalvetix.empartner.webapi.models.postlogin.uploaddocument;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDocumentResponse {

    @SerializedName("meta")
    private MetaPostLoginResponse meta;

    /**
     * Expects a JSON array under "info", and each array element becomes one
     * InfoItemUploadDocument; the list is null when the key is missing, so callers must check it
     * before iterating.
     */
    @SerializedName("info")
    private List<InfoItemUploadDocument> info;

    public MetaPostLoginResponse getMeta() {
        return meta;
    }

    public List<InfoItemUploadDocument> getInfo() {
        return info;
    }
}
