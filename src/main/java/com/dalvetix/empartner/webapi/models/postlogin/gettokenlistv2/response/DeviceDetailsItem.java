/*
 * One device entry of the token-list reply, with product ID, description and name read by Gson
 * from lowercase keys.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.response;

import com.google.gson.annotations.SerializedName;

public class DeviceDetailsItem {

    @SerializedName("productid")
    private String productid;

    @SerializedName("productdescription")
    private String productdescription;

    @SerializedName("productname")
    private String productname;

    public String getProductid() {
        return productid;
    }

    public String getProductdescription() {
        return productdescription;
    }

    public String getProductname() {
        return productname;
    }

    /**
     * Returns only the product name, and returns null when the reply lacked it.
     */
    @Override
    public String toString() {
        return
                productname;
    }

}
