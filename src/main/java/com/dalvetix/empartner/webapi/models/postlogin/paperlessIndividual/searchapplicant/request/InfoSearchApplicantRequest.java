/*
 * Builds the info block of the applicant search request from four strings fixed at construction,
 * with no setters, so a new instance is needed to change a search value.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.request;

import com.google.gson.annotations.SerializedName;

public class InfoSearchApplicantRequest {

    @SerializedName("ForeignOrganizationName")
    private String ForeignOrganizationName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("PAN")
    private String PAN;

    public InfoSearchApplicantRequest(String foreignOrganizationName, String mobile, String partnerID, String PAN) {
        // Assigns the capitalized field without this because the lowercase parameter differs from
        // it only in case.
        ForeignOrganizationName = foreignOrganizationName;
        this.mobile = mobile;
        this.partnerID = partnerID;
        this.PAN = PAN;
    }

    public String getForeignOrganizationName() {
        return ForeignOrganizationName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getPAN() {
        return PAN;
    }
}
