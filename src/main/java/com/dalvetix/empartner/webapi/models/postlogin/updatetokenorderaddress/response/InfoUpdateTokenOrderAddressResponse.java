/*
 * Gson response model whose only content is a status string, filled from the "status" key and
 * exposed read-only through getStatus.
 */
package com.dalvetix.empartner.webapi.models.postlogin.updatetokenorderaddress.response;

import com.google.gson.annotations.SerializedName;

public class InfoUpdateTokenOrderAddressResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
