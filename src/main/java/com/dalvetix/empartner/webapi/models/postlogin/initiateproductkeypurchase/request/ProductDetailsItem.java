/*
 * Stands for one line of a product key purchase, giving quantity, group category and group ID as
 * strings. It implements Serializable, so it can be used wherever Java serialization is needed.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDetailsItem implements Serializable {
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("groupCategory")
    private String groupCategory;

    @SerializedName("groupId")
    private String groupId;

    /**
     * The parameters here are in the same order as the fields, unlike the other product line
     * types.
     */
    public ProductDetailsItem(String quantity, String groupCategory, String groupId) {
        this.quantity = quantity;
        this.groupCategory = groupCategory;
        this.groupId = groupId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getGroupCategory() {
        return groupCategory;
    }

    public String getGroupId() {
        return groupId;
    }
}
