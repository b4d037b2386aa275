/*
 * Gson-filled holder for the partner list: a reported count and the list of entries.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPartnerListInfo {
    /**
     * Taken as sent; nothing here checks it against the list's size.
     */
    @SerializedName("partnerCount")
    private int partnerCount;
    @SerializedName("partnerList")
    private List<GetPartnerListInfoItem> partnerList;

    public List<GetPartnerListInfoItem> getPartnerList() {
        return partnerList;
    }

    public int getPartnerCount() {
        return partnerCount;
    }
}
