/*
 * Gson model for the "info" part of a response, carrying a message and two application
 * identifiers.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createaadharapplicant;

import com.google.gson.annotations.SerializedName;

public class InfoCreateAadharApplicant {

    /**
     * The capitalised Java name has no effect on parsing, because the annotation binds it to the
     * lowercase "message" key.
     */
    @SerializedName("message")
    private String Message;

    @SerializedName("DSCApplicationID")
    private String DSCApplicationID;

    @SerializedName("displayApplicationID")
    private String displayApplicationID;

    public String getDSCApplicationID() {

        return DSCApplicationID;
    }

    public String getMessage() {
        return Message;
    }

    public String getDisplayApplicationID() {
        return displayApplicationID;
    }

    /**
     * This is the only setter. It lets the caller replace the display identifier after parsing,
     * while the other two values stay as Gson read them.
     */
    public void setDisplayApplicationID(String displayApplicationID) {
        this.displayApplicationID = displayApplicationID;
    }
}
