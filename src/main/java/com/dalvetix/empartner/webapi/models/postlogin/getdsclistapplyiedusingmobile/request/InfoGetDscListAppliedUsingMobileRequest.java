/*
 * Holds the "info" fields of the list request: a date range, page number, applicant type, a filter
 * value and partner ID, all as strings under their JSON keys. The values are set once in the
 * constructor, then read back through getters or printed by toString.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetDscListAppliedUsingMobileRequest {
    @SerializedName("toDate")
    private String toDate;
    @SerializedName("fromDate")
    private String fromDate;
    /**
     * Sent as a JSON string, not a number, so the caller must format it before construction.
     */
    @SerializedName("pageNumber")
    private String pageNumber;
    @SerializedName("applicantType")
    private String applicantType;
    /**
     * The field named applicationIDMobile goes out under the JSON key "filterType", not under its
     * own name.
     */
    @SerializedName("filterType")
    private String applicationIDMobile;
    @SerializedName("partnerID")
    private String partnerID;

    /**
     * The order puts toDate before fromDate, so the two date strings are easy to swap without any
     * compile error.
     */
    public InfoGetDscListAppliedUsingMobileRequest(String toDate, String fromDate, String pageNumber, String applicantType, String applicationIDMobile, String partnerID) {
        this.toDate = toDate;
        this.fromDate = fromDate;
        this.pageNumber = pageNumber;
        this.applicantType = applicantType;
        this.applicationIDMobile = applicationIDMobile;
        this.partnerID = partnerID;
    }



    public String getFromDate() {
        return fromDate;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getApplicantType() {
        return applicantType;
    }




    public String getToDate() {
        return toDate;
    }

    public String getApplicationIDMobile() {
        return applicationIDMobile;
    }

    public String getPartnerID() {
        return partnerID;
    }

    @Override
    public String toString() {
        return
                "Info{" +
                        "fromDate = '" + fromDate + '\'' +
                        ",pageNumber = '" + pageNumber + '\'' +
                        ",applicantType = '" + applicantType + '\'' +
                        ",toDate = '" + toDate + '\'' +
                        ",applicationID/Mobile = '" + applicationIDMobile + '\'' +
                        ",partnerID = '" + partnerID + '\'' +
                        "}";
    }
}
