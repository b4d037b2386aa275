/*
 * Info block of the token price list reply, wrapping the list of price tiers that Gson reads from
 * devicePriceDetails.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenpricelistv2.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoGetTokenPriceListV2Response {

    @SerializedName("devicePriceDetails")
    private List<DevicePriceDetailsItem> devicePriceDetails;

    public List<DevicePriceDetailsItem> getDevicePriceDetails() {
        return devicePriceDetails;
    }

    /**
     * The list prints through List.toString, for example [DevicePriceDetailsItem{...}, ...], or as
     * null when the key is absent.
     */
    @Override
    public String toString() {
        return
                "Info{" +
                        "devicePriceDetails = '" + devicePriceDetails + '\'' +
                        "}";
    }

}
