/*
 * Info block of the Aadhaar verification reply, filled by Gson from five JSON keys, some of which
 * differ from the field names in case, such as aadhaartxnId and esigntransactionreference; any key
 * missing from the JSON leaves its field null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyaadhaarforcompletekyc.response;

import com.google.gson.annotations.SerializedName;

public class InfoVerifyAadhaarForCompleteKYCResponse {

    @SerializedName("aadhaartxnId")
    private String aadhaarTxnId;

    @SerializedName("esigntransactionreference")
    private String eSignTransactionReference;

    @SerializedName("otpTxnId")
    private String otpTxnId;

    @SerializedName("uidToken")
    private String uidToken;

    @SerializedName("otpSentTime")
    private String otpSentTime;

    public String getOtpTxnId() {
        return otpTxnId;
    }

    public String getUidToken() {
        return uidToken;
    }

    public String getOtpSentTime() {
        return otpSentTime;
    }

    public String getAadhaarTxnId() {
        return aadhaarTxnId;
    }

    public String eSignTransactionReference() {
        return eSignTransactionReference;
    }
}
