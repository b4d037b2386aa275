/*
 * Payload for signing the partner agreement that completes KYC. The constructor takes eight String
 * values in a fixed order, and Gson writes each one under its own key, mixing camelCase with
 * capitalized names such as "DocumentHash" and "KYCenrolmentID".
 */
package com.dalvetix.empartner.webapi.models.postlogin.signpartneragreementforcompletekyc.request;

import com.google.gson.annotations.SerializedName;

public class InfoSignPartnerAgreementForCompleteKYCRequest {
    @SerializedName("pin")
    private String pin;

    @SerializedName("otp")
    private String otp;

    @SerializedName("signerID")
    private String signerID;

    @SerializedName("esigntxn")
    private String esigntxn;

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("sigFileName")
    private String sigFileName;

    @SerializedName("DocumentHash")
    private String documentHash;

    /**
     * The JSON key comes from the annotation, not from the field name with its lowercase k or from
     * the getter named getKYCenrolmentID.
     */
    @SerializedName("KYCenrolmentID")
    private String kYCenrolmentID;

    /**
     * The arguments are pin, otp, signerID, esigntxn, partnerID, sigFileName, documentHash,
     * kYCenrolmentID. Because all of them are Strings, swapping two still compiles but sends the
     * values under the wrong keys.
     */
    public InfoSignPartnerAgreementForCompleteKYCRequest(String pin, String otp, String signerID, String esigntxn, String partnerID, String sigFileName, String documentHash, String kYCenrolmentID) {
        this.pin = pin;
        this.otp = otp;
        this.signerID = signerID;
        this.esigntxn = esigntxn;
        this.partnerID = partnerID;
        this.sigFileName = sigFileName;
        this.documentHash = documentHash;
        this.kYCenrolmentID = kYCenrolmentID;
    }

    public String getPin() {
        return pin;
    }

    public String getOtp() {
        return otp;
    }

    public String getSignerID() {
        return signerID;
    }

    public String getEsigntxn() {
        return esigntxn;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getSigFileName() {
        return sigFileName;
    }

    public String getDocumentHash() {
        return documentHash;
    }

    public String getKYCenrolmentID() {
        return kYCenrolmentID;
    }
}
