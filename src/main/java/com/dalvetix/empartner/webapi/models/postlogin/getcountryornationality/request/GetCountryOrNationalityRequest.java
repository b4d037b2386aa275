/*
 * Carries a "meta" block and an "info" block holding the partner id for a country or nationality
 * request, mapped to JSON by Gson. The class exposes getters only.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getcountryornationality.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetCountryOrNationalityRequest {
    @SerializedName("meta")
    private MetaPostLoginRequest meta;

    @SerializedName("info")
    private InfoGetCountryOrNationality infoGetCountryOrNationality;

    public MetaPostLoginRequest getMeta() {
        return meta;
    }

    public InfoGetCountryOrNationality getInfo() {
        return infoGetCountryOrNationality;
    }
}
