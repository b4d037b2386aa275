/*
 * One row of the mobile list reply, with ten string fields that Gson fills from the matching JSON
 * keys and that are read only through getters. toString prints every field in declaration order.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.response;

import com.google.gson.annotations.SerializedName;

public class LedgerReportItem {
    @SerializedName("applicantMobile")
    private String applicantMobile;
    @SerializedName("dateAndTime")
    private String dateAndTime;
    @SerializedName("certificateDetails")
    private String certificateDetails;
    @SerializedName("applicationStatus")
    private String applicationStatus;
    @SerializedName("action")
    private String action;
    /**
     * id and applicationID are kept as separate keys, and neither is derived from the other here.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("applicationID")
    private String applicationID;
    /**
     * The serial number arrives as text, so sorting rows by it as strings would place "10" before
     * "2".
     */
    @SerializedName("slNo")
    private String slNo;
    /**
     * displayCancel and displayManage are plain strings rather than booleans, so whatever flag
     * text the server sends reaches callers unchanged.
     */
    @SerializedName("displayCancel")
    private String displayCancel;
    @SerializedName("displayManage")
    private String displayManage;




    public String getApplicantMobile() {
        return applicantMobile;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getCertificateDetails() {
        return certificateDetails;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public String getSlNo() {
        return slNo;
    }

    public String getDisplayCancel() {
        return displayCancel;
    }

    public String getDisplayManage() {
        return displayManage;
    }

    @Override
    public String toString() {
        // A null field prints as null inside the quotes, for example action = 'null'.
        return
                "LedgerReportItem{" +
                        "applicantMobile = '" + applicantMobile + '\'' +
                        ",dateAndTime = '" + dateAndTime + '\'' +
                        ",certificateDetails = '" + certificateDetails + '\'' +
                        ",applicationStatus = '" + applicationStatus + '\'' +
                        ",action = '" + action + '\'' +
                        ",id = '" + id + '\'' +
                        ",applicationID = '" + applicationID + '\'' +
                        ",slNo = '" + slNo + '\'' +
                        ",displayCancel = '" + displayCancel + '\'' +
                        ",displayManage = '" + displayManage + '\'' +
                        "}";
    }


}
