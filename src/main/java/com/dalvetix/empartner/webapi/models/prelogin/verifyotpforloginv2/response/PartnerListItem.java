/*
 * One partner entry that Gson builds from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the four fields in the same
 * order.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PartnerListItem implements Parcelable {
    @SerializedName("commanName")
    private String commanName;

    @SerializedName("raid")
    private String raid;

    @SerializedName("no")
    private int no;

    @SerializedName("loginID")
    private String loginID;

    /**
     * This constructor sets only three fields, leaving no at its default of 0.
     */
    public PartnerListItem(String commanName, String raid, String loginID) {
        this.commanName = commanName;
        this.raid = raid;
        this.loginID = loginID;
    }

    public int getNo(){
        return no;
    }

    public String getLoginID(){
        return loginID;
    }

    public String getCommanName(){
        return commanName;
    }

    public String getRaid(){
        return raid;
    }

    @Override
    public String toString(){
        return
                "PartnerListItem{" +
                        "no = '" + no + '\'' +
                        ",loginID = '" + loginID + '\'' +
                        ",commanName = '" + commanName + '\'' +
                        ",raid = '" + raid + '\'' +
                        "}";
    }

    /**
     * Reads in the exact order that writeToParcel writes: commanName, raid, no, loginID.
     * Reordering either side would mix up the values read back.
     */
    protected PartnerListItem(Parcel in) {
        commanName = in.readString();
        raid = in.readString();
        no = in.readInt();
        loginID = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single items and arrays from a Parcel.
     */
    public static final Creator<PartnerListItem> CREATOR = new Creator<PartnerListItem>() {
        @Override
        public PartnerListItem createFromParcel(Parcel in) {
            return new PartnerListItem(in);
        }

        @Override
        public PartnerListItem[] newArray(int size) {
            return new PartnerListItem[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commanName);
        dest.writeString(raid);
        dest.writeInt(no);
        dest.writeString(loginID);
    }
}
