/*
 * Describes one partner entry in the list, read by Gson from four JSON keys; only the login ID can
 * be changed after parsing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.response;

import com.google.gson.annotations.SerializedName;

public class GetPartnerListInfoItem {

    @SerializedName("accountType")
    private String accountType;
    /**
     * The JSON key is lowercase "loginid", unlike the field, so changing the annotation would stop
     * this field being filled.
     */
    @SerializedName("loginid")
    private String loginID;
    @SerializedName("partnerID")
    private String partnerID;
    @SerializedName("partnerName")
    private String partnerName;

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }
}
