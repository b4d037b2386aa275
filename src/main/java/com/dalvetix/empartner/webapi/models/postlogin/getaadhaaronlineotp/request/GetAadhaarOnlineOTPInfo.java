package com.dalvetix.empartner.webapi.models.postlogin.getaadhaaronlineotp.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent under "info". uid carries the UID token from the initiate reply, and uidType says so ("T").
 * transactionId and responseCode come from the same reply.
 */
public class GetAadhaarOnlineOTPInfo {

    @SerializedName("partnerID")
    @Expose
    private String partnerID;

    @SerializedName("uid")
    @Expose
    private String uid;

    @SerializedName("uidType")
    @Expose
    private String uidType;

    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    public GetAadhaarOnlineOTPInfo(String partnerID, String uid, String uidType, String transactionId, String responseCode) {
        this.partnerID = partnerID;
        this.uid = uid;
        this.uidType = uidType;
        this.transactionId = transactionId;
        this.responseCode = responseCode;
    }
}
