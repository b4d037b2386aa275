/*
 * Describes one line of a purchase request, giving a group ID, a category and a quantity.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so each line can be carried through Java serialization, for example inside a
 * Bundle or a saved list.
 */
public class ProductDetailsItem implements Serializable {
    /**
     * The quantity is sent as a String, so any number check or conversion happens in the caller.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("groupCategory")
    private String groupCategory;
    @SerializedName("groupId")
    private String groupId;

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
