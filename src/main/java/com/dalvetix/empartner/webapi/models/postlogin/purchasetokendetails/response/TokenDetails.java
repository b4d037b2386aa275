/*
 * Holds the partner's token pricing, tax, balance and address values from the userDetails block of
 * the token details response. Every value is a string filled by Gson from its annotated key. A few
 * fields also have setters so callers can overwrite them after parsing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.response;

import com.google.gson.annotations.SerializedName;

public class TokenDetails {

    /**
     * sgst, cgst and igst arrive as separate strings, and nothing here relates them. Any sum or
     * rate check must parse them first.
     */
    @SerializedName("sgst")
    private String sgst;

    @SerializedName("tokenPrice")
    private String tokenPrice;

    @SerializedName("address")
    private String address;

    @SerializedName("cgst")
    private String cgst;

    /**
     * Gson fills this field only from a key spelled exactly maxQuanitity, so that spelling must be
     * kept for maxQuantity to be set.
     */
    @SerializedName("maxQuanitity")
    private String maxQuantity;

    @SerializedName("state")
    private String state;

    @SerializedName("tokenSplPriceID")
    private String tokenSplPriceID;

    @SerializedName("igst")
    private String igst;

    /**
     * balanceAmount is a string, so it must be parsed before it is compared with tokenPrice or
     * another amount.
     */
    @SerializedName("balanceAmount")
    private String balanceAmount;

    @SerializedName("city")
    private String city;

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("country")
    private String country;

    /**
     * The key starts with a capital T, and the courier charge stays a string.
     */
    @SerializedName("TokenCourierCharge")
    private String tokenCourierCharge;

    /**
     * The key, the field, and its getter and setter all use the spelling tokenMinQtyForWavier.
     */
    @SerializedName("tokenMinQtyForWavier")
    private String tokenMinQtyForWavier;

    @SerializedName("GSTIN")
    private String gstin;

    public String getSgst() {
        return sgst;
    }

    public String getAddress() {
        return address;
    }

    public String getMaxQuantity() {
        return maxQuantity;
    }

    public String getTokenPrice() {
        return tokenPrice;
    }

    public String getTokenSplPriceID() {
        return tokenSplPriceID;
    }

    public String getState() {
        return state;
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

    public String getCity() {
        return city;
    }

    /**
     * Setters exist only for city, pincode, country, tokenCourierCharge, tokenMinQtyForWavier and
     * gstin. The other fields can only be read once parsed.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTokenCourierCharge() {
        return tokenCourierCharge;
    }

    public void setTokenCourierCharge(String tokenCourierCharge) {
        this.tokenCourierCharge = tokenCourierCharge;
    }

    public String getTokenMinQtyForWavier() {
        return tokenMinQtyForWavier;
    }

    public void setTokenMinQtyForWavier(String tokenMinQtyForWavier) {
        this.tokenMinQtyForWavier = tokenMinQtyForWavier;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }
}
