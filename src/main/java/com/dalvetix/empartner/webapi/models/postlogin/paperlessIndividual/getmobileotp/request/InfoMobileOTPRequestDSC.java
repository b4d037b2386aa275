/*
 * Carries the two identifiers sent under info in the mobile OTP request; both are plain strings
 * set by the constructor and can be changed through setters before serialization.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.getmobileotp.request;

import com.google.gson.annotations.SerializedName;

public class InfoMobileOTPRequestDSC {

    /**
     * The Java field ends in ID but the JSON key is dscApplicationId, so serialization follows the
     * annotation, not the field name.
     */
    @SerializedName("dscApplicationId")
    private String dscApplicationID;

    @SerializedName("partnerID")
    private String partnerID;

    public InfoMobileOTPRequestDSC(String dscApplicationID, String partnerID) {
        this.dscApplicationID = dscApplicationID;
        this.partnerID = partnerID;
    }

    public String getDscApplicationID() {
        return dscApplicationID;
    }

    public void setDscApplicationID(String dscApplicationID) {
        this.dscApplicationID = dscApplicationID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }
}
