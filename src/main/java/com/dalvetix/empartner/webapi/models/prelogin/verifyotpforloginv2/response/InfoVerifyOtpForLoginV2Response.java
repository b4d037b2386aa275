/*
 * Info section of the login response: a list of partners, account and user detail blocks, and a
 * masked mobile number, all filled by Gson from JSON.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InfoVerifyOtpForLoginV2Response {

    @SerializedName("partnerList")
    private ArrayList<PartnerListItem> partnerList;

    @SerializedName("accountDetails")
    private AccountDetails accountDetails;

    @SerializedName("userDetails")
    private UserDetails userDetails;

    @SerializedName("maskedMobileNumber")
    private String maskedMobileNumber;

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this
     * response. The result is null when the key was absent from the JSON.
     */
    public ArrayList<PartnerListItem> getPartnerList(){
        return partnerList;
    }

    public String getMaskedMobileNumber(){
        return maskedMobileNumber;
    }

    public AccountDetails getAccountDetails(){
        return accountDetails;
    }

    public UserDetails getUserDetails(){
        return userDetails;
    }

    @Override
    public String toString(){
        return
                "Info{" +
                        "partnerList = '" + partnerList +'\''+
                        "accountDetails = '" + accountDetails +'\''+
                        "userDetails = '" + userDetails +'\''+
                        ",maskedMobileNumber = '" + maskedMobileNumber + '\'' +
                        "}";
    }

}
