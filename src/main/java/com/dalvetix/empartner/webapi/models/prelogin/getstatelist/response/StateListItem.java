/*
 * One entry of the state-list reply, a state name and its code, both read from JSON by Gson.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getstatelist.response;

import com.google.gson.annotations.SerializedName;

public class StateListItem {
    @SerializedName("state")
    private String state;
    @SerializedName("stateCode")
    private String stateCode;

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return stateCode;
    }

    /**
     * This is the only setter, so the code can be replaced after parsing while the name keeps its
     * parsed value.
     */
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
