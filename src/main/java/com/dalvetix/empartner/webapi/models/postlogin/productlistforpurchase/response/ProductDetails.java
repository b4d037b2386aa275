/*
 * One purchasable group entry, read from the JSON keys groupDescription and groupId.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productlistforpurchase.response;

import com.google.gson.annotations.SerializedName;

public class ProductDetails {

    @SerializedName("groupDescription")
    private String groupDescription;

    /**
     * The key here is spelled groupId, while the price list request sends its ID under groupID.
     * The value has to be copied across by the caller.
     */
    @SerializedName("groupId")
    private String groupId;

    public ProductDetails(String groupDescription, String groupId) {
        this.groupDescription = groupDescription;
        this.groupId = groupId;
    }

    /**
     * Returns only groupDescription, so any text rendering of the object shows the description and
     * not groupId. It returns null when the description is missing.
     */
    @Override
    public String toString() {
        return groupDescription;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
