/*
 * Holds the info block of an online-payment reply to a product key purchase, filled by Gson from
 * JSON whose keys are given in each SerializedName. It carries contact and partner fields, a
 * merchant key, a transaction id, a salt, a response URL, a hash sequence, four udf values, the
 * amount with gateway charges, and a set of hash strings for card and payment operations. Callers
 * read these through getters, and only udf3 and the amount can be changed after parsing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.responseonlinepayment;

import com.google.gson.annotations.SerializedName;

public class InfoInitiateProductKeyPurchaseOnlineResponse {

    @SerializedName("mobilenumber")
    private String mobilenumber;
    @SerializedName("emailID")
    private String emailID;
    @SerializedName("partnername")
    private String partnername;
    @SerializedName("merchantKey")
    private String merchantKey;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("salt")
    private String salt;
    @SerializedName("responseURL")
    private String responseURL;
    @SerializedName("hashsequence")
    private String hashsequence;
    @SerializedName("udf1")
    private String udf1;
    /**
     * udf2 is an int, unlike the other udf fields, so Gson expects a JSON number or a quoted
     * number here. An absent key leaves 0, and a non-numeric value makes parsing of the whole
     * response fail.
     */
    @SerializedName("udf2")
    private int udf2;
    @SerializedName("udf3")
    private String udf3;
    @SerializedName("udf4")
    private String udf4;
    /**
     * The JSON key is spelled amountwithGatewaycharges, and SerializedName maps it onto the
     * camel-case field. Renaming the field does no harm, but changing the annotation stops the
     * value from being read.
     */
    @SerializedName("amountwithGatewaycharges")
    private String amountWithGatewayCharges;
    /**
     * From here down the hash keys use snake_case names in the JSON, and each annotation maps its
     * key onto a camel-case field.
     */
    @SerializedName("payment_hash")
    private String paymentHash;

    @SerializedName("payment_related_details_for_mobile_sdk_hash")
    private String paymentRelatedDetailsForMobileSdkHash;


    @SerializedName("vas_for_mobile_sdk_hash")
    private String vasForMobileSdkHash;


    @SerializedName("edit_user_card_hash")
    private String editUserCardHash;


    @SerializedName("delete_user_card_hash")
    private String deleteUserCardHash;


    @SerializedName("get_user_cards_hash")
    private String getUserCardsHash;

    @SerializedName("save_user_card")
    private String saveUserCard;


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

    public String getUdf4() {
        return udf4;
    }

    /**
     * udf3 and the amount are the only values with setters, so code can overwrite them after Gson
     * has filled the object. Every other field keeps the value that was parsed.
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
