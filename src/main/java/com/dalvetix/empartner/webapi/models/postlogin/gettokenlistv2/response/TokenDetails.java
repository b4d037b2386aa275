/*
 * Token pricing and billing details from the token-list reply: the tax parts, price, balance,
 * quantity limits and address fields. Every value, amounts and quantities included, is kept as a
 * String just as the JSON gives it. Callers must therefore parse numbers themselves and handle
 * null for any key the reply leaves out.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.response;

import com.google.gson.annotations.SerializedName;

public class TokenDetails {

    /**
     * The three tax fields sgst, cgst and igst arrive as separate strings, and nothing in this
     * class adds them to the price.
     */
    @SerializedName("sgst")
    private String sgst;

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("country")
    private String country;

    /**
     * The JSON key is upper-case GSTIN while the field is gSTIN. Gson maps by the annotation, so
     * the field name can change freely but the key string cannot.
     */
    @SerializedName("GSTIN")
    private String gSTIN;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("tokenPrice")
    private String tokenPrice;

    @SerializedName("tokenSplPriceID")
    private String tokenSplPriceID;

    @SerializedName("cgst")
    private String cgst;

    @SerializedName("balanceAmount")
    private String balanceAmount;

    @SerializedName("igst")
    private String igst;

    /**
     * Gson matches keys exactly, so the spellings maxQuanitity and minQuanitity in these
     * annotations must equal the reply's keys letter for letter, or the fields stay null.
     */
    @SerializedName("maxQuanitity")
    private String maxQuanitity;

    @SerializedName("state")
    private String state;

    @SerializedName("minQuanitity")
    private String minQuanitity;

    @SerializedName("tokenMinQtyForWavier")
    private String tokenMinQtyForWavier;

    /**
     * This key starts with a capital T, unlike the other keys in this class.
     */
    @SerializedName("TokenCourierCharge")
    private String tokenCourierCharge;

    public String getSgst() {
        return sgst;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCountry() {
        return country;
    }

    public String getGSTIN() {
        return gSTIN;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getTokenPrice() {
        return tokenPrice;
    }

    public String getTokenSplPriceID() {
        return tokenSplPriceID;
    }

    public String getCgst() {
        return cgst;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getIgst() {
        return igst;
    }

    public String getMaxQuanitity() {
        return maxQuanitity;
    }

    public String getState() {
        return state;
    }

    public String getMinQuanitity() {
        return minQuanitity;
    }

    public String getTokenMinQtyForWavier() {
        return tokenMinQtyForWavier;
    }

    public String getTokenCourierCharge() {
        return tokenCourierCharge;
    }

    @Override
    public String toString() {
        return
                "TokenDetails{" +
                        "sgst = '" + sgst + '\'' +
                        ",pincode = '" + pincode + '\'' +
                        ",country = '" + country + '\'' +
                        ",gSTIN = '" + gSTIN + '\'' +
                        ",address = '" + address + '\'' +
                        ",city = '" + city + '\'' +
                        ",tokenPrice = '" + tokenPrice + '\'' +
                        ",tokenSplPriceID = '" + tokenSplPriceID + '\'' +
                        ",cgst = '" + cgst + '\'' +
                        ",balanceAmount = '" + balanceAmount + '\'' +
                        ",igst = '" + igst + '\'' +
                        ",maxQuanitity = '" + maxQuanitity + '\'' +
                        ",state = '" + state + '\'' +
                        ",minQuanitity = '" + minQuanitity + '\'' +
                        "}";
    }

}
