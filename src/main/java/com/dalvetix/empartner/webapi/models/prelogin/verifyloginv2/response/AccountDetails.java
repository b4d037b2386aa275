/*
 * Holds the accountDetails block of a login-verification response. Gson fills it by reflection
 * from the keys named in each @SerializedName; with no setters and no constructor arguments, each
 * field stays null unless the JSON supplies it.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.response;

import com.google.gson.annotations.SerializedName;

public class AccountDetails {
    /**
     * Every flag here is kept as a String, so callers compare text rather than booleans, and a key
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
    @SerializedName("isSpeacialPrice")
    private String isSpeacialPrice;

    public String getNegativeCreditLimit() {
        return negativeCreditLimit;
    }

    public String getIsPartnerCreatedwithin72hours() {
        return isPartnerCreatedwithin72hours;
    }

    public String getEnableDirectPurchase() {
        return enableDirectPurchase;
    }

    public String getEnableAddCredits() {
        return enableAddCredits;
    }

    public String getIsSpeacialPrice() {
        return isSpeacialPrice;
    }

    @Override
    public String toString() {
        // Builds a debug string in declaration order; a null field prints as the word null between
        // the quotes.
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
