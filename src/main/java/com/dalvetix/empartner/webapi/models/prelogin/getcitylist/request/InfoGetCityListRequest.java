/*
 * Carries the one state name sent under "info" in a city list request, and it is set only at
 * construction.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getcitylist.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetCityListRequest {

    public InfoGetCityListRequest(String stateName)
    {
        this.stateName=stateName;
    }

    @SerializedName("stateName")
    private String stateName;

    public String getStateName() {
        return stateName;
    }
}
