/*
 * Holds the info block of the bank name lookup: a partner ID and an IFSC code, both fixed by the
 * constructor.
 */
package com.dalvetix.empartner.webapi.models.prelogin.bankname.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetBankNamePreLoginRequest {
    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("ifscCode")
    private String ifscCode;

    /**
     * partnerID comes first, and both are Strings; no format check on the IFSC code happens here.
     */
    public InfoGetBankNamePreLoginRequest(String partnerID, String ifscCode) {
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
