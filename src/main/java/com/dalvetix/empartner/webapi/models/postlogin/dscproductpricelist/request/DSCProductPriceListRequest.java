/*
 * Request body for the DSC product price list, combining post-login meta with the partner info
 * block under the JSON keys meta and info.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class DSCProductPriceListRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    /**
     * The field shares its type's name. Where the name appears as an expression, as in the
     * constructor's assignment, it means this field.
     */
    @SerializedName("info")
    private DSCProductPriceListInfo DSCProductPriceListInfo;

    public DSCProductPriceListRequest(MetaPostLoginRequest meta, DSCProductPriceListInfo info) {
        this.meta = meta;
        DSCProductPriceListInfo = info;
    }

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.request.DSCProductPriceListInfo getInfo() {
        return DSCProductPriceListInfo;
    }
}
