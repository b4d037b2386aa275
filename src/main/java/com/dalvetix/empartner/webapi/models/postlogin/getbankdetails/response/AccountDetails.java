/*
 * Holds one account record from a bank-details reply. Gson fills each string field from the JSON
 * key of the same name, and the getters only read the values back. The class has no setters or
 * constructor, so its values come from parsing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getbankdetails.response;

import com.google.gson.annotations.SerializedName;

public class AccountDetails {

    /**
     * This and base64Image are kept as the raw strings from the reply; nothing here decodes or
     * checks them.
     */
    @SerializedName("cancelledChequeImage")
    private String cancelledChequeImage;

    @SerializedName("panForTds")
    private String panForTds;

    @SerializedName("beneficiaryName")
    private String beneficiaryName;

    @SerializedName("accountNo")
    private String accountNo;

    @SerializedName("accountType")
    private String accountType;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("gstin")
    private String gstin;

    /**
     * Any key missing from the reply leaves its field null, so each getter here may return null.
     */
    @SerializedName("ifscCode")
    private String ifscCode;

    @SerializedName("branch")
    private String branch;

    @SerializedName("base64Image")
    private String base64Image;

    public String getCancelledChequeImage() {
        return cancelledChequeImage;
    }

    public String getPanForTds() {
        return panForTds;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getGstin() {
        return gstin;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBranch() {
        return branch;
    }

    public String getBase64Image() {
        return base64Image;
    }
}
