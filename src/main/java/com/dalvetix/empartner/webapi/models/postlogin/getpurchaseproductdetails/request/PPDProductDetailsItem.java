/*
 * One entry of the productDetails array in the purchase product details request, pairing a groupId
 * with a quantity.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.request;

import com.google.gson.annotations.SerializedName;

public class PPDProductDetailsItem {

    /**
     * Quantity is a string, so the caller formats the number before building the item.
     */
    public PPDProductDetailsItem(String groupId, String quantity) {
        this.groupId = groupId;
        this.quantity = quantity;
    }

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("quantity")
    private String quantity;

    public String getQuantity() {
        return quantity;
    }

    public String getGroupId() {
        return groupId;
    }

}
