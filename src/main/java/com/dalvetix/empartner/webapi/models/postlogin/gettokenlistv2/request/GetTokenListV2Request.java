/*
 * Request body for the token-list call, pairing the shared post-login meta block with an info
 * block that carries the partner ID. Gson serializes the two parts under the keys meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetTokenListV2Request {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoGetTokenListV2Request info;

    public GetTokenListV2Request(MetaPostLoginRequest meta,
                                 InfoGetTokenListV2Request info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGetTokenListV2Request getInfo() {
        return info;
    }

    /**
     * The label printed here reads GetTokenListV2 rather than the class name, so searches in logs
     * need that text.
     */
    @Override
    public String toString() {
        return
                "GetTokenListV2{" +
                        "meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        "}";
    }

}
