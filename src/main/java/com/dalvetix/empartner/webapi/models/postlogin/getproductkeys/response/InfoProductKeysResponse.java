/*
 * Holds the "info" block of a product-key response as Gson fills it: three string settings, a page
 * of purchase-history rows, and a count. Every value, the count included, arrives as a String, so
 * callers parse it themselves.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoProductKeysResponse {

    @SerializedName("TokenCourierCharge")
    private String tokenCourierCharge;

    /**
     * The annotation string must match the server's key exactly, spelling and case included,
     * because Gson matches keys case-sensitively; renaming the Java field is safe but changing
     * this string is not.
     */
    @SerializedName("tokenMinQtyForWavier")
    private String tokenMinQtyForWavier;

    @SerializedName("gstin")
    private String gstin;

    @SerializedName("productKeyPurchaseHistory")
    private List<ProductKeyPurchaseHistoryItem> productKeyPurchaseHistory;


    @SerializedName("totalCount")
    private String totalCount;

    /**
     * Returns the list exactly as Gson built it; it is null when the response has no such key, and
     * there is no setter for it.
     */
    public List<ProductKeyPurchaseHistoryItem> getProductKeyPurchaseHistory() {
        return productKeyPurchaseHistory;
    }

    // Getter and Setter
    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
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

}
