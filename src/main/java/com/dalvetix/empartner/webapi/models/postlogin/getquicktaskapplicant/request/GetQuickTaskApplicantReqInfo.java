/*
 * Info part of the quick task applicant request. It carries the DSC application ID and the partner
 * ID as strings, set once in the constructor.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getquicktaskapplicant.request;

import com.google.gson.annotations.SerializedName;

public class GetQuickTaskApplicantReqInfo {

    public GetQuickTaskApplicantReqInfo(String dscApplicationId, String partnerID) {
        this.dscApplicationId = dscApplicationId;
        this.partnerID = partnerID;
    }

    @SerializedName("dscApplicationId")
    private String dscApplicationId;

    @SerializedName("partnerID")
    private String partnerID;

    public String getDscApplicationId() {
        return dscApplicationId;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
