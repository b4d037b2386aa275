/*
 * Describes one product group in a category, with a description, an ID and an available quantity.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.response;

import com.google.gson.annotations.SerializedName;

public class ProductListItem {
    @SerializedName("groupDescription")
    private String groupDescription;
    @SerializedName("groupID")
    private String groupID;
    /**
     * Declared as int, so a missing "availableQuantity" key leaves it at 0 and does not make it
     * null.
     */
    @SerializedName("availableQuantity")
    private int availableQuantity;

    /**
     * The parameters come in the order description, ID, quantity, not in field order.
     */
    public ProductListItem(String groupDescription, String groupID, int availableQuantity) {
        this.groupID = groupID;
        this.groupDescription = groupDescription;
        this.availableQuantity = availableQuantity;
    }

    /**
     * Returns the description, so a group turns into its readable label wherever it is used as
     * text.
     */
    @Override
    public String toString() {
        return groupDescription;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public int getAvailableQuantity() {
        return availableQuantity;
    }
}
