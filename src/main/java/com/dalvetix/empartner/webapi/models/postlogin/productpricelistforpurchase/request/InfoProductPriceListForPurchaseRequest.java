/*
 * Info block of the product price list for purchase request, carrying a group category, a group ID
 * and a partner ID under JSON keys with the same names.
 */
package com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.request;

import com.google.gson.annotations.SerializedName;

public class InfoProductPriceListForPurchaseRequest {

    @SerializedName("groupCategory")
    private String groupCategory;

    @SerializedName("groupID")
    private String groupID;

    @SerializedName("partnerID")
    private String partnerID;

    /**
     * Takes the arguments in the order category, ID, partner. All three are strings, so swapped
     * arguments still compile but send the wrong values. There are no setters, so the values stay
     * fixed after construction.
     */
    public InfoProductPriceListForPurchaseRequest(String groupCategory, String groupID, String partnerID) {
        this.groupCategory = groupCategory;
        this.groupID = groupID;
        this.partnerID = partnerID;
    }

    public String getGroupCategory() {
        return groupCategory;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
