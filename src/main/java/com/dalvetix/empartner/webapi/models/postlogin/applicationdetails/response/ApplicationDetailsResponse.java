/*
 * Top-level body of the application details response. It groups the certificate, applicant,
 * billing, payment and action objects with a status history list and a meta block. Gson decodes
 * each part from the key in its @SerializedName.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicationDetailsResponse {

    @SerializedName("certificateDetails")
    private CertificateDetails certificateDetails;

    /**
     * The meta block is typed as MetaPreLoginResponse, so it is decoded with that class's fields.
     */
    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("applicantDetails")
    private ApplicantDetails applicantDetails;

    /**
     * Null when the key is missing, while an empty JSON array yields an empty list, so callers
     * should check for both.
     */
    @SerializedName("applicantStatusList")
    private List<ApplicantStatusListItem> applicantStatusList;

    @SerializedName("billingDetails")
    private BillingDetails billingDetails;


    @SerializedName("paymentDetails")
    private PaymentDetails paymentDetails;


    @SerializedName("actions")
    private Actions actions;

    public List<ApplicantStatusListItem> getApplicantStatusList() {
        return applicantStatusList;
    }


    public CertificateDetails getCertificateDetails() {
        return certificateDetails;

    }

    public ApplicantDetails getApplicantDetails() {
        return applicantDetails;
    }

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public Actions getActions() {
        return actions;
    }

    public BillingDetails getBillingDetails() {
        return billingDetails;
    }
}
