/*
 * Holds the filter part of an offline-transactions request: a partner ID and a page number, both
 * as strings, serialized under "partnerID" and "pageNumber".
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditstransoffline.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditsTransOfflineInfoReq {

    @SerializedName("partnerID")
    @Expose
    private String partnerID;

    /**
     * Note the key "pageNumber", which differs from the "PageNum" key used by the credits-summary
     * request.
     */
    @SerializedName("pageNumber")
    @Expose
    private String pageNumber;

    /**
     * Lets the caller build an empty object and set the fields one at a time; Gson can also use
     * this constructor.
     */
    public AddCreditsTransOfflineInfoReq() {
    }

    public AddCreditsTransOfflineInfoReq(String partnerID, String pageNumber) {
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
