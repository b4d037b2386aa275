/*
 * Info part of the token-list request, holding only the partner ID, which Gson writes under the
 * key partnerID.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetTokenListV2Request {

    @SerializedName("partnerID")
    private String partnerID;

    /**
     * The ID is stored as given, with no check for null or empty text.
     */
    public InfoGetTokenListV2Request(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    @Override
    public String toString() {
        return
                "Info{" +
                        "partnerID = '" + partnerID + '\'' +
                        "}";
    }

}
