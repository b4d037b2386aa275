/*
 * One partner entry from the mobile OTP login response. Gson fills it from JSON, and as a
 * Parcelable it can pass between Android components, with the Parcel constructor reading fields in
 * the same order writeToParcel writes them.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PartnerDetailsListItem implements Parcelable {
    @SerializedName("partnerName")
    private String partnerName;
    @SerializedName("partnerID")
    private String partnerID;
    @SerializedName("accountType")
    private String accountType;
    /**
     * Mapped from the lowercase loginid key, unlike the loginID key used elsewhere in these
     * models.
     */
    @SerializedName("loginid")
    private String loginID;

    /**
     * Reads partnerName, partnerID, accountType and loginID in that order; this must match
     * writeToParcel exactly, or values land in the wrong fields.
     */
    protected PartnerDetailsListItem(Parcel in) {
        partnerName = in.readString();
        partnerID = in.readString();
        accountType = in.readString();
        loginID = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparceling.
     */
    public static final Creator<PartnerDetailsListItem> CREATOR = new Creator<PartnerDetailsListItem>() {
        @Override
        public PartnerDetailsListItem createFromParcel(Parcel in) {
            return new PartnerDetailsListItem(in);
        }

        @Override
        public PartnerDetailsListItem[] newArray(int size) {
            return new PartnerDetailsListItem[size];
        }
    };

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerID() {
        return partnerID;
    }
    
    public String getAccountType() {
        return accountType;
    }

    public String getLoginID() {
        return loginID;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partnerName);
        dest.writeString(partnerID);
        dest.writeString(accountType);
        dest.writeString(loginID);
    }
}
