/*
 * One row of the transfer-history list; every field is a String copied from JSON and exposed only
 * through a getter, with no setters, so values stay as parsed.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.response;

import com.google.gson.annotations.SerializedName;

public class ProductKeyTransferHistoryItem {

    /**
     * The quantity stays a String; callers that do arithmetic must parse it and handle text that
     * is not a number.
     */
    @SerializedName("qty")
    private String qty;

    @SerializedName("date")
    private String date;

    @SerializedName("name")
    private String name;

    @SerializedName("slNO")
    private String slNO;

    @SerializedName("loginID")
    private String loginID;

    @SerializedName("stockRefID")
    private String stockRefID;

    // Getter Method
    public String getQty() {
        return qty;
    }


    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }


    public String getSlNO() {
        return slNO;
    }


    public String getLoginID() {
        return loginID;
    }


    public String getStockRefID() {
        return stockRefID;
    }

}
