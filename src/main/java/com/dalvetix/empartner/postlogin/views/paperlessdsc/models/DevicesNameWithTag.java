/*
 * Holds a device name with an int tag; toString returns only the name, for views that display
 * objects through toString.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.models;

import androidx.annotation.NonNull;

public class DevicesNameWithTag {

    public String deviceName;
    public int tag;

    public DevicesNameWithTag(String deviceName, int tag) {
        this.deviceName = deviceName;
        this.tag = tag;
    }

    @NonNull
    @Override
    public String toString() {
        return deviceName;
    }
}
