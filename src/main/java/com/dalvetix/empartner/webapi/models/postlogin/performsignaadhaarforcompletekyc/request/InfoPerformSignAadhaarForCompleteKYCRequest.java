/*
 * Holds the info block of the request wrapped by PerformSignAadhaarForCompleteKYCRequest, as
 * twenty-one strings set once by the single constructor. Values such as sKeyBase64, dataBase64 and
 * hmacBase64 are held as already-encoded text and passed through as given; this class neither
 * encodes nor checks them. Only dpId has a setter, so it is the one value that can change after
 * construction.
 */
package com.dalvetix.empartner.webapi.models.postlogin.performsignaadhaarforcompletekyc.request;

import com.google.gson.annotations.SerializedName;

public class InfoPerformSignAadhaarForCompleteKYCRequest {

    @SerializedName("consentVersion")
    private String consentVersion;

    @SerializedName("sKeyBase64")
    private String sKeyBase64;

    @SerializedName("rdsId")
    private String rdsId;

    @SerializedName("pidType")
    private String pidType;

    @SerializedName("consentText")
    private String consentText;

    /**
     * The key transactionid is all lowercase, unlike otpTxnId, which is camel case; the two are
     * separate values.
     */
    @SerializedName("transactionid")
    private String transactionid;

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("otpTxnId")
    private String otpTxnId;

    @SerializedName("mc")
    private String mc;

    @SerializedName("dataBase64")
    private String dataBase64;

    @SerializedName("hmacBase64")
    private String hmacBase64;

    @SerializedName("uidToken")
    private String uidToken;

    /**
     * The JSON key and the field use the spelling kycenrolmentIDToUpdate while the constructor
     * parameter is kycEnrollmentIdToUpdate; the parameter name has no effect on the output.
     */
    @SerializedName("kycenrolmentIDToUpdate")
    private String kycenrolmentIDToUpdate;

    @SerializedName("partnerID")
    private String partnerID;

    /**
     * The JSON key starts with a capital C (ConsentLanguage), unlike the other keys here; the
     * receiver sees exactly that spelling.
     */
    @SerializedName("ConsentLanguage")
    private String consentLanguage;

    @SerializedName("sigFileName")
    private String sigFileName;

    @SerializedName("mi")
    private String mi;

    @SerializedName("rdsVer")
    private String rdsVer;

    @SerializedName("dc")
    private String dc;

    /**
     * Serialized under the all-lowercase key esigntxn and read through geteSignTxn, whose
     * lowercase e follows the field name.
     */
    @SerializedName("esigntxn")
    private String eSignTxn;

    @SerializedName("dpId")
    private String dpId;

    /**
     * All twenty-one parameters are Strings in an order unlike the field order, so arguments are
     * matched by position only; swapping two still compiles and sends each value under the other's
     * key. For example, otpTxnId must be passed fifth and responseCode sixth, because the body
     * assigns parameter five to otpTxnId.
     */
    public InfoPerformSignAadhaarForCompleteKYCRequest(String partnerId, String uidToken, String consentlanguage,
                                                       String transactionid, String otpTxnId, String responseCode,
                                                       String consentVersion, String consentText,
                                                       String sigFileName, String kycEnrollmentIdToUpdate,
                                                       String eSignTxn, String rdsId,
                                                       String dc, String mi, String mc, String rdsVer,
                                                       String sKeyBase64, String dataBase64, String hmacBase64, String pidType, String dpId) {
        this.consentVersion = consentVersion;
        this.sKeyBase64 = sKeyBase64;
        this.rdsId = rdsId;
        this.pidType = pidType;
        this.consentText = consentText;
        this.transactionid = transactionid;
        this.responseCode = responseCode;
        this.otpTxnId = otpTxnId;
        this.mc = mc;
        this.dataBase64 = dataBase64;
        this.hmacBase64 = hmacBase64;
        this.uidToken = uidToken;
        this.kycenrolmentIDToUpdate = kycEnrollmentIdToUpdate;
        this.partnerID = partnerId;
        this.consentLanguage = consentlanguage;
        this.sigFileName = sigFileName;
        this.mi = mi;
        this.rdsVer = rdsVer;
        this.dc = dc;
        this.eSignTxn = eSignTxn;
        this.dpId = dpId;
    }

    public String getConsentVersion() {
        return consentVersion;
    }

    public String getSKeyBase64() {
        return sKeyBase64;
    }

    public String getRdsId() {
        return rdsId;
    }

    public String getPidType() {
        return pidType;
    }

    public String getConsentText() {
        return consentText;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getOtpTxnId() {
        return otpTxnId;
    }

    public String getMc() {
        return mc;
    }

    public String getDataBase64() {
        return dataBase64;
    }

    public String getHmacBase64() {
        return hmacBase64;
    }

    public String getUidToken() {
        return uidToken;
    }

    public String getKycenrolmentIDToUpdate() {
        return kycenrolmentIDToUpdate;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getConsentLanguage() {
        return consentLanguage;
    }

    public String getSigFileName() {
        return sigFileName;
    }

    public String getMi() {
        return mi;
    }

    public String getRdsVer() {
        return rdsVer;
    }

    public String getDc() {
        return dc;
    }

    public String geteSignTxn(){
        return eSignTxn;
    }

    public String getDpId() {
        return dpId;
    }

    /**
     * The only mutator, so dpId can be replaced after construction while every other value stays
     * as passed in.
     */
    public void setDpId(String dpId) {
        this.dpId = dpId;
    }
}
