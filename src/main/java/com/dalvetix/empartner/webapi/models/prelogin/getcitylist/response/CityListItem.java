/*
 * One entry of the city list reply, holding a single city name read by Gson.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getcitylist.response;

import com.google.gson.annotations.SerializedName;

public class CityListItem {

    @SerializedName("cityName")
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
