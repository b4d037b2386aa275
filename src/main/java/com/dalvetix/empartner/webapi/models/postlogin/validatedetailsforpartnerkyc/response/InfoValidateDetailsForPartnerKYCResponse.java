/*
 * Info block of the partner KYC validation reply: Gson fills the five string fields from the
 * annotated JSON keys, and callers read them only through getters, as the class has no setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validatedetailsforpartnerkyc.response;

import com.google.gson.annotations.SerializedName;

public class InfoValidateDetailsForPartnerKYCResponse {

    @SerializedName("kycStatus")
    private String kycStatus;

    /**
     * Gson matches JSON keys by exact case, and this key starts with a capital Q unlike the field,
     * so the value stays null if the annotation and the JSON differ in case.
     */
    @SerializedName("QuickOrgLink")
    private String quickOrgLink;

    @SerializedName("successMessage")
    private String successMessage;

    @SerializedName("checkStatusLink")
    private String checkStatusLink;

    @SerializedName("paperlessDSCOrgLink")
    private String paperlessDSCOrgLink;

    public String getKycStatus() {
        return kycStatus;
    }

    public String getQuickOrgLink() {
        return quickOrgLink;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getCheckStatusLink() {
        return checkStatusLink;
    }

    public String getPaperlessDSCOrgLink() {
        return paperlessDSCOrgLink;
    }

}
