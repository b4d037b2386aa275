/*
 * Response of the DSC product price list call, holding the info block with the product list and a
 * meta block. Both fields have setters, so callers can replace them after deserialization.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DSCProductPriceListResponse {

    @Expose
    @SerializedName("info")
    private DSCProductPriceListInfoResp info;

    /**
     * Unlike the other post-login responses here, meta uses the pre-login response meta type.
     */
    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    public DSCProductPriceListInfoResp getInfo() {
        return info;
    }

    public void setInfo(DSCProductPriceListInfoResp info) {
        this.info = info;
    }

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public void setMeta(MetaPreLoginResponse meta) {
        this.meta = meta;
    }


}
