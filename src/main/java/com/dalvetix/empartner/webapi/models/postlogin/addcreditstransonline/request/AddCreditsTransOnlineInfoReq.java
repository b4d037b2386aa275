/*
 * Holds the two values sent as the "info" object of a request body, a partner id and a page
 * number, which Gson writes under the keys named in @SerializedName.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsTransOnlineInfoReq {
    @Expose
    @SerializedName("partnerID")
    private String partnerID;
    /**
     * The page number is held as a string, so a caller holding a number must convert it before
     * setting it.
     */
    @Expose
    @SerializedName("pageNumber")
    private String pageNumber;

    public AddCreditsTransOnlineInfoReq() {
    }

    public AddCreditsTransOnlineInfoReq(String partnerID, String pageNumber) {
        this.partnerID = partnerID;
        this.pageNumber = pageNumber;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }
}
