/*
 * Info block of the token-list reply, holding the device list and the cash balance, which Gson
 * reads as text rather than as a number.
 */
package com.dalvetix.empartner.webapi.models.postlogin.gettokenlistv2.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoGetTokenListV2Response {

    /**
     * Null when the key is absent, and an empty list when the JSON array is empty.
     */
    @SerializedName("deviceDetails")
    private List<DeviceDetailsItem> deviceDetails;

    @SerializedName("cashBalance")
    private String cashBalance;

    public List<DeviceDetailsItem> getDeviceDetails() {
        return deviceDetails;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    @Override
    public String toString() {
        return
                "Info{" +
                        "deviceDetails = '" + deviceDetails + '\'' +
                        "cashBalance = '" + cashBalance + '\'' +
                        "}";
    }

}
