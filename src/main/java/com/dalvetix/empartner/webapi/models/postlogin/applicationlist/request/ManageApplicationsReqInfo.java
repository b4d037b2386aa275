/*
 * Holds the three filter values for an application-list request. Each is sent as a JSON string
 * under the key in its annotation and is fixed at construction, as there are no setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationlist.request;

import com.google.gson.annotations.SerializedName;

public class ManageApplicationsReqInfo {
    @SerializedName("applicationType")
    private String applicationType;

    /**
     * A String, so page 2 goes out as "2" rather than as the number 2.
     */
    @SerializedName("pageNo")
    private String pageNo;

    @SerializedName("partnerID")
    private String partnerID;


    public ManageApplicationsReqInfo(String applicationType, String pageNo, String partnerID) {
        this.applicationType = applicationType;
        this.pageNo = pageNo;
        this.partnerID = partnerID;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
