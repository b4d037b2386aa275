/*
 * One priced product group from the result array of the purchase product details reply, with its
 * description, type, quantity, tax and prices, filled by Gson.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.response;

import com.google.gson.annotations.SerializedName;

public class ResultItem {

    /**
     * JSON keys here are mostly lower case, such as salesprice and totalprice, while groupID is
     * camel case. Each SerializedName value must stay exact when a field is renamed.
     */
    @SerializedName("salesprice")
    private double salesprice;

    @SerializedName("groupdescription")
    private String groupdescription;

    /**
     * Quantity arrives as a string, while the price fields are doubles that default to 0 if
     * absent.
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("totalprice")
    private double totalprice;

    @SerializedName("groupID")
    private String groupID;

    @SerializedName("tax")
    private double tax;

    @SerializedName("displayPriceList")
    private String displayPriceList;

    @SerializedName("grouptype")
    private String grouptype;

    public double getSalesprice() {
        return salesprice;
    }

    public String getGroupdescription() {
        return groupdescription;
    }

    public String getQuantity() {
        return quantity;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public String getGroupID() {
        return groupID;
    }

    public double getTax() {
        return tax;
    }

    public String getDisplayPriceList() {
        return displayPriceList;
    }

    public String getGrouptype() {
        return grouptype;
    }

}
