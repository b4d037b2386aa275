/*
 * Paging counters of the application-list reply, kept as strings. A caller comparing pages must
 * parse them first, for example "3" to 3.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationlist.response;

import com.google.gson.annotations.SerializedName;

public class ManageApplicationsResponseInfo {
    @SerializedName("totalPage")
    private String totalPage;

    @SerializedName("currentPage")
    private String currentPage;

    public String getTotalPage() {
        return totalPage;
    }

    public String getCurrentPage() {
        return currentPage;
    }
}
