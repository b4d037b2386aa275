/*
 * Wraps a post-login meta block and a pin-code lookup info block into the JSON body {"meta": ...,
 * "info": ...}, using the Gson key names from the annotations. Both parts are fixed at
 * construction, since the class exposes only getters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getstateandcitynamev2.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetStateAndCityNameV2Request {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoGetStateAndCityNameV2Request info;

    public GetStateAndCityNameV2Request(MetaPostLoginRequest meta,
                                        InfoGetStateAndCityNameV2Request info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGetStateAndCityNameV2Request getInfo() {
        return info;
    }

    /**
     * A null part prints as the text null, for example meta = 'null'.
     */
    @Override
    public String toString() {
        return
                "GetStateAndCityNameV2Request{" +
                        "meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        "}";
    }

}
