/*
 * Holds the payment details returned for an online add-credits request, such as hashes, salt,
 * merchant key, transaction ID, contact details and amounts, each mapped from a fixed JSON key.
 * Gson fills the fields from the reply, and callers read them through getters; only udf3 and
 * amountWithGatewayCharges also have setters, so only those two can be replaced after parsing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcredits.online.response;

import com.google.gson.annotations.SerializedName;

public class InfoAddCreditsOnlineResponse {

    /**
     * Each field stays null when its key is absent from the reply, since Gson only sets fields
     * whose keys it finds.
     */
    @SerializedName("hashsequence")
    private String hashsequence;

    @SerializedName("mobilenumber")
    private String mobilenumber;

    @SerializedName("salt")
    private String salt;

    @SerializedName("vas_for_mobile_sdk_hash")
    private String vasForMobileSdkHash;

    @SerializedName("get_user_cards_hash")
    private String getUserCardsHash;

    @SerializedName("emailID")
    private String emailID;

    @SerializedName("udf1")
    private String udf1;

    /**
     * Unlike the other fields this is an int: a missing key leaves 0, and a value Gson cannot read
     * as a number makes parsing of the whole reply fail.
     */
    @SerializedName("udf2")
    private int udf2;

    @SerializedName("merchantKey")
    private String merchantKey;

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("responseURL")
    private String responseURL;

    @SerializedName("edit_user_card_hash")
    private String editUserCardHash;

    @SerializedName("partnername")
    private String partnername;

    @SerializedName("save_user_card")
    private String saveUserCard;

    @SerializedName("delete_user_card_hash")
    private String deleteUserCardHash;

    @SerializedName("payment_hash")
    private String paymentHash;

    @SerializedName("payment_related_details_for_mobile_sdk_hash")
    private String paymentRelatedDetailsForMobileSdkHash;

    @SerializedName("udf3")
    private String udf3;

    /**
     * The JSON key is spelled "amountwithGatewaycharges" with this exact casing; Gson matches keys
     * exactly, so a differently cased key leaves this field null.
     */
    @SerializedName("amountwithGatewaycharges")
    private String amountWithGatewayCharges;

    public String getHashsequence() {
        return hashsequence;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getSalt() {
        return salt;
    }

    public String getVasForMobileSdkHash() {
        return vasForMobileSdkHash;
    }

    public String getGetUserCardsHash() {
        return getUserCardsHash;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getUdf1() {
        return udf1;
    }

    public int getUdf2() {
        return udf2;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getResponseURL() {
        return responseURL;
    }

    public String getEditUserCardHash() {
        return editUserCardHash;
    }

    public String getPartnername() {
        return partnername;
    }

    public String getSaveUserCard() {
        return saveUserCard;
    }

    public String getDeleteUserCardHash() {
        return deleteUserCardHash;
    }

    public String getPaymentHash() {
        return paymentHash;
    }

    public String getPaymentRelatedDetailsForMobileSdkHash() {
        return paymentRelatedDetailsForMobileSdkHash;
    }

    public String getUdf3() {
        return udf3;
    }

    /**
     * Lets a caller overwrite the parsed value, while the other fields can only be read once Gson
     * has filled them.
     */
    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getAmountWithGatewayCharges() {
        return amountWithGatewayCharges;
    }

    public void setAmountWithGatewayCharges(String amountWithGatewayCharges) {
        this.amountWithGatewayCharges = amountWithGatewayCharges;
    }
}
