/*
 * One row of the application list, filled by Gson from the keys dscApplicationID and
 * applicantName. Either field stays null when its key is absent from the reply.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationlist.response;

import com.google.gson.annotations.SerializedName;

public class ManageApplicationItem {
    @SerializedName("dscApplicationID")
    private String dscApplicationID;


    @SerializedName("applicantName")
    private String applicantName;


    public String getDscApplicationID() {
        return dscApplicationID;
    }

    public String getApplicantName() {
        return applicantName;
    }
}
