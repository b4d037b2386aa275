/*
 * Gson reads a state-list reply into this holder: the pre-login meta block plus a list of
 * StateListItem entries.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getstatelist.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStateListResponse {
    @SerializedName("meta")
    private MetaPreLoginResponse meta;
    /**
     * Gson fills this from JSON, so it stays null when the reply has no stateList key.
     */
    @SerializedName("stateList")
    private List<StateListItem> stateList;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public List<StateListItem> getStateList() {
        return stateList;
    }
}
