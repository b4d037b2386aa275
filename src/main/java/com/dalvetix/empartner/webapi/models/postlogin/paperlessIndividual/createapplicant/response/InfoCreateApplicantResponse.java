/*
 * Gson model for the "info" part of a create-applicant response, holding two application
 * identifiers.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createapplicant.response;

import com.google.gson.annotations.SerializedName;

public class InfoCreateApplicantResponse {

    /**
     * The capitalised key must match the JSON exactly. If it does not, the value stays null.
     */
    @SerializedName("DSCApplicationID")
    private String DSCApplicationID;



    @SerializedName("displayApplicationID")
    private String displayApplicationID;

    public String getDSCApplicationID() {
        return DSCApplicationID;
    }


    public String getDisplayApplicationID() {
        return displayApplicationID;
    }

    /**
     * Lets the caller overwrite the display identifier after parsing. The DSCApplicationID has no
     * setter and keeps the parsed value.
     */
    public void setDisplayApplicationID(String displayApplicationID) {
        this.displayApplicationID = displayApplicationID;
    }
}
