/*
 * Parses the city list reply into the shared pre-login meta and a list of CityListItem. Unlike the
 * other replies here, the list sits under "cityList", not "info".
 */
package com.dalvetix.empartner.webapi.models.prelogin.getcitylist.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCityListResponse {

    @SerializedName("meta")
    private MetaPreLoginResponse meta;

    @SerializedName("cityList")
    private List<CityListItem> cityList;

    public MetaPreLoginResponse getMeta() {
        return meta;
    }

    public List<CityListItem> getCityList() {
        return cityList;
    }
}
