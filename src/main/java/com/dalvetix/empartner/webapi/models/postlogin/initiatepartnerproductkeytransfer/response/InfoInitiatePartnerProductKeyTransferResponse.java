package com.dalvetix.empartner.webapi.models.postlogin.initiatepartnerproductkeytransfer.response;

import com.google.gson.annotations.SerializedName;

public class InfoInitiatePartnerProductKeyTransferResponse {
    /**
     * The key is all lower case, matching the getter's spelling.
     */
    @SerializedName("referencenumber")
    private String referencenumber;

    public String getReferencenumber() {
        return referencenumber;
    }
}
