/*
 * Holds the identifier details of the OTP request: the uid, a string naming its type, and the
 * partner ID, all fixed by the constructor and serialized under the same key names.
 */
package com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.request;

import com.google.gson.annotations.SerializedName;

public class InfoAadhaarOnlineOTPRequest {

    @SerializedName("uid")
    private String uid;

    @SerializedName("uidType")
    private String uidType;

    @SerializedName("partnerID")
    private String partnerID;

    /**
     * Arguments go in the order uid, uid type, partner ID; all three are strings, so swapped
     * arguments compile without error.
     */
    public InfoAadhaarOnlineOTPRequest(final String uid, final String uidType, final String partnerID) {
        this.uid = uid;
        this.uidType = uidType;
        this.partnerID = partnerID;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUidType() {
        return this.uidType;
    }

    public String getPartnerID() {
        return this.partnerID;
    }
}
