/*
 * Request body holding only the pre-login meta. It is set in the constructor and written by Gson
 * under the single key "meta".
 */
package com.dalvetix.empartner.webapi.models.prelogin.getstatelist.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetStateListRequest {

    @SerializedName("meta")
    private MetaPreLoginRequest meta;

    public GetStateListRequest(MetaPreLoginRequest meta) {
        this.meta = meta;
    }

    public MetaPreLoginRequest getMeta() {
        return meta;
    }

}
