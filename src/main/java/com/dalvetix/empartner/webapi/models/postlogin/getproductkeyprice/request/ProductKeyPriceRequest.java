/*
 * Request envelope for the product key price call, pairing post-login meta with the invoice and
 * partner info, which Gson writes under "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeyprice.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ProductKeyPriceRequest {

    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoProductKeyPriceRequest info;


    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoProductKeyPriceRequest getInfo() {
        return info;
    }

    /**
     * Both values are stored as given, without null checks, so a null part is simply left out or
     * sent as null according to Gson's settings.
     */
    public ProductKeyPriceRequest(MetaPostLoginRequest metaPostLoginRequest, InfoProductKeyPriceRequest info) {
        this.meta = metaPostLoginRequest;
        this.info = info;
    }

    /**
     * Nests whatever the meta's and info's own toString return inside quotes, so the info part
     * reads as info = 'Info{invoiceID = ...}'; a missing part prints as 'null'.
     */
    @Override
    public String toString() {
        return
                "ProductKeyPriceRequest{" +
                        "meta = '" + meta + '\'' +
                        ",info = '" + info + '\'' +
                        "}";
    }

}
