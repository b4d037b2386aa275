/*
 * Info block of the Aadhaar verification request for completing KYC: thirteen string values are
 * passed positionally to the one constructor, and Gson writes each under the key in its
 * annotation. Only dpId can be changed after construction, through setDpId, so a caller can build
 * the object first and replace that value before it is serialized.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyaadhaarforcompletekyc.request;

import com.google.gson.annotations.SerializedName;

public class InfoVerifyAadhaarForCompleteKYCRequest {

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("documentHash")
    private String documentHash;

    @SerializedName("aadhaarNumber")
    private String aadhaarNumber;

    /**
     * The three Base64 fields are plain strings here; this class does no encoding or checking of
     * them and passes them on as given.
     */
    @SerializedName("sKeyBase64")
    private String sKeyBase64;

    @SerializedName("dataBase64")
    private String dataBase64;

    @SerializedName("hmacBase64")
    private String hmacBase64;

    @SerializedName("rdsId")
    private String rdsId;

    @SerializedName("rdsVer")
    private String rdsVer;

    @SerializedName("dc")
    private String dc;

    @SerializedName("mi")
    private String mi;

    @SerializedName("mc")
    private String mc;

    @SerializedName("dpId")
    private String dpId;

    @SerializedName("uidType")
    private String uidType;

    /**
     * All thirteen parameters are strings, so the compiler cannot catch two swapped arguments; the
     * order is partnerID, documentHash, aadhaarNumber, the three Base64 values, rdsId, rdsVer, dc,
     * mi, mc, dpId, uidType.
     */
    public InfoVerifyAadhaarForCompleteKYCRequest(String partnerID, String documentHash, String aadhaarNumber,
                                                  String sKeyBase64, String dataBase64, String hmacBase64,
                                                  String rdsId, String rdsVer, String dc, String mi,
                                                  String mc, String dpId, String uidType) {
        this.partnerID = partnerID;
        this.documentHash = documentHash;
        this.aadhaarNumber = aadhaarNumber;
        this.sKeyBase64 = sKeyBase64;
        this.dataBase64 = dataBase64;
        this.hmacBase64 = hmacBase64;
        this.rdsId = rdsId;
        this.rdsVer = rdsVer;
        this.dc = dc;
        this.mi = mi;
        this.mc = mc;
        this.dpId = dpId;
        this.uidType = uidType;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getDocumentHash() {
        return documentHash;
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public String getsKeyBase64() {
        return sKeyBase64;
    }

    public String getDataBase64() {
        return dataBase64;
    }

    public String getHmacBase64() {
        return hmacBase64;
    }

    public String getRdsId() {
        return rdsId;
    }

    public String getRdsVer() {
        return rdsVer;
    }

    public String getDc() {
        return dc;
    }

    public String getMi() {
        return mi;
    }

    public String getMc() {
        return mc;
    }

    public String getUidType() {
        return uidType;
    }

    public String getDpId() {
        return dpId;
    }

    /**
     * The only setter in the class; a later call replaces the dpId given to the constructor.
     */
    public void setDpId(String dpId) {
        this.dpId = dpId;
    }
}
