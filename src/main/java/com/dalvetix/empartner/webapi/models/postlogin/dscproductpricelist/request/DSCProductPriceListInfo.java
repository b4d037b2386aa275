/*
 * Info block of the DSC product price list request, carrying only the partner ID, which Gson
 * writes under partnerID.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.request;

import com.google.gson.annotations.SerializedName;

public class DSCProductPriceListInfo {

    @SerializedName("partnerID")
    private String partnerID;

    public DSCProductPriceListInfo(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPartnerID() {
        return partnerID;
    }
}
