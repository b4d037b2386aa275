/*
 * Request body for the token price list call, combining the post-login meta block with an info
 * block that names the product and the partner. Gson writes the two parts under the keys meta and
 * info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenpricelistv2.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetTokenPriceListV2Request {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoGetTokenPriceListV2Request info;

    public GetTokenPriceListV2Request(MetaPostLoginRequest meta,
                                      InfoGetTokenPriceListV2Request info) {
        this.meta = meta;
        this.info = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGetTokenPriceListV2Request getInfo() {
        return info;
    }

    /**
     * Calls info's own toString, so its output nests as Info{...} inside this one.
     */
    @Override
    public String toString() {
        return
                "GetTokenPriceListV2Request{" +
                        "meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        "}";
    }

}
