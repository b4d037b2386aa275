/*
 * Response block of account settings that Gson fills by reflection. There is no constructor or
 * setter, so values come only from parsed JSON.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.response;

import com.google.gson.annotations.SerializedName;

public class AccountDetails {

    /**
     * Every field is a String, not a boolean or number, so callers must compare text. A key
     * missing from the JSON leaves its field null.
     */
    @SerializedName("negativeCreditLimit")
    private String negativeCreditLimit;

    @SerializedName("isPartnerCreatedwithin72hours")
    private String isPartnerCreatedwithin72hours;

    @SerializedName("enableDirectPurchase")
    private String enableDirectPurchase;

    @SerializedName("enableAddCredits")
    private String enableAddCredits;

    /**
     * The field name matches the wire key's spelling exactly, and the key must stay as annotated
     * for the value to be read.
     */
    @SerializedName("isSpeacialPrice")
    private String isSpeacialPrice;

    public String getNegativeCreditLimit(){
        return negativeCreditLimit;
    }

    public String getIsPartnerCreatedwithin72hours(){
        return isPartnerCreatedwithin72hours;
    }

    public String getEnableDirectPurchase(){
        return enableDirectPurchase;
    }

    public String getEnableAddCredits(){
        return enableAddCredits;
    }

    public String getIsSpeacialPrice(){
        return isSpeacialPrice;
    }

    @Override
    public String toString(){
        return
                "AccountDetails{" +
                        "negativeCreditLimit = '" + negativeCreditLimit + '\'' +
                        ",isPartnerCreatedwithin72hours = '" + isPartnerCreatedwithin72hours + '\'' +
                        ",enableDirectPurchase = '" + enableDirectPurchase + '\'' +
                        ",enableAddCredits = '" + enableAddCredits + '\'' +
                        ",isSpeacialPrice = '" + isSpeacialPrice + '\'' +
                        "}";
    }
}
