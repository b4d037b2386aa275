/*
 * Holds one line of a bulk purchase request: a product group, a unit count and the price the
 * partner expects, all kept as strings that Gson writes under the annotated keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.initiatebulkpurchase.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IBPProductDetailsItem implements Serializable {

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("expectedPrice")
    private String expectedPrice;


    /**
     * Parameters run quantity, expectedPrice, groupId, which differs from the field order, so a
     * swapped argument compiles and silently sends the wrong values.
     */
    public IBPProductDetailsItem(String quantity, String expectedPrice, String groupId) {
        this.groupId = groupId;
        this.quantity = quantity;
        this.expectedPrice = expectedPrice;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getExpectedPrice() {
        return expectedPrice;
    }

    /**
     * The expected price is the only field that can change after construction.
     */
    public void setExpectedPrice(String expectedPrice) {
        this.expectedPrice = expectedPrice;
    }
}
