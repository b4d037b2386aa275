/*
 * Serves as the info block of a bank-name lookup, pairing the partner id with an IFSC code; Gson
 * writes them as "partnerID" and "ifscCode".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getbankname.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetBankName {

    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("ifscCode")
    private String ifscCode;

    public InfoGetBankName(String partnerID, String ifscCode) {
        this.partnerID = partnerID;
        this.ifscCode = ifscCode;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getIfscCode() {
        return ifscCode;
    }
}
