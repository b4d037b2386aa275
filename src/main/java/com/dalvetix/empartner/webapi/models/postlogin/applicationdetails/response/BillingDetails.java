/*
 * Six text fields reach this object either from Gson, which sets them by their JSON keys, or from
 * a Parcel through CREATOR, which calls the protected constructor. Nothing is validated on either
 * path, so any field may be null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The application's billing details, filled by Gson and handed to the edit screen as a
 * Parcelable. The Parcel constructor reads the strings in the order writeToParcel writes them.
 */
public class BillingDetails implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("state")
    private String state;
    @SerializedName("locality")
    private String locality;
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("gstin")
    private String gstin;

    /**
     * Adding a field means adding a read here and a write in writeToParcel at the same position;
     * otherwise every later field shifts by one slot.
     */
    protected BillingDetails(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.state = in.readString();
        this.locality = in.readString();
        this.pincode = in.readString();
        this.gstin = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }

    public String getLocality() {
        return locality;
    }

    public String getPincode() {
        return pincode;
    }

    public String getGstin() {
        return gstin;
    }

    @Override
    public int describeContents() {
        // Zero, because no field is a file descriptor, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.state);
        dest.writeString(this.locality);
        dest.writeString(this.pincode);
        dest.writeString(this.gstin);
    }

    /**
     * Android looks up this static field by name to rebuild the object after it crosses a Parcel.
     * newArray only allocates an empty typed array.
     */
    public static final Creator<BillingDetails> CREATOR = new Creator<BillingDetails>() {
        @Override
        public BillingDetails createFromParcel(Parcel source) {
            return new BillingDetails(source);
        }

        @Override
        public BillingDetails[] newArray(int size) {
            return new BillingDetails[size];
        }
    };
}
