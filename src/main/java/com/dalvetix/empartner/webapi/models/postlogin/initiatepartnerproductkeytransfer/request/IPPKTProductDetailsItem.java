/*
 * Describes one product line in a partner product key transfer: group ID, quantity and group
 * category, all as strings.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatepartnerproductkeytransfer.request;

import com.google.gson.annotations.SerializedName;

public class IPPKTProductDetailsItem {

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("groupCategory")
    private String groupCategory;

    /**
     * Takes quantity, groupCategory, groupId in that order, not in field order; all three are
     * plain strings, so a wrong order is not caught at compile time.
     */
    public IPPKTProductDetailsItem(String quantity, String groupCategory, String groupId) {
        this.groupId = groupId;
        this.quantity = quantity;
        this.groupCategory = groupCategory;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getGroupCategory() {
        return groupCategory;
    }
}
