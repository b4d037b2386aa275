/*
 * Request fragment for the partner KYC validation call that carries the partner ID plus an
 * individual PAN and an organization PAN. All three values are fixed by the constructor and
 * serialized under their annotated keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.validatedetailsforpartnerkyc.request;

import com.google.gson.annotations.SerializedName;

public class InfoValidateDetailsForPartnerKYCRequest {

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("individualPAN")
    private String individualPAN;

    @SerializedName("organizationPAN")
    private String organizationPAN;

    /**
     * Three adjacent String parameters in the order partner ID, individual PAN, organization PAN.
     * Swapping them still compiles, so a wrong order would silently send values under the wrong
     * keys.
     */
    public InfoValidateDetailsForPartnerKYCRequest(String partnerID,
                                                 String individualPAN, String organizationPAN) {
        this.partnerID = partnerID;
        this.individualPAN = individualPAN;
        this.organizationPAN = organizationPAN;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getIndividualPAN() {
        return individualPAN;
    }

    public String getOrganizationPAN() {
        return organizationPAN;
    }
}
