package com.dalvetix.empartner.webapi.models.postlogin.dashboard.response;

import com.google.gson.annotations.SerializedName;

/**
 * One point of the dashboard graph: a month label and its count, both kept as text straight from
 * the JSON.
 */
public class GraphDetailsItem {
    @SerializedName("count")
    private String count;
    @SerializedName("monthName")
    private String monthName;

    public String getMonthName() {
        return monthName;
    }

    public String getCount() {
        return count;
    }
}
