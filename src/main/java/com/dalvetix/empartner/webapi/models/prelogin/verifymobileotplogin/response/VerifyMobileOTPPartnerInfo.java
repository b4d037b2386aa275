/*
 * Holds the partner list and count from the mobile OTP login response. Gson fills it, and as a
 * Parcelable it passes between Android components together with its PartnerDetailsListItem
 * entries.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifymobileotplogin.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VerifyMobileOTPPartnerInfo implements Parcelable {
    @SerializedName("partnerList")
    private ArrayList<PartnerDetailsListItem> partnerDetailsListItem;
    /**
     * partnerCount comes from its own JSON key and is not derived from the list, so the two can
     * differ; an absent key leaves it 0.
     */
    @SerializedName("partnerCount")
    private int partnerCount;

    /**
     * A fresh list is created before readList because readList adds into an existing list, and the
     * class loader lets the parcel rebuild the entries; the list is read before the int to mirror
     * writeToParcel.
     */
    protected VerifyMobileOTPPartnerInfo(Parcel in) {
        partnerDetailsListItem = new ArrayList<>();
        in.readList(partnerDetailsListItem, PartnerDetailsListItem.class.getClassLoader());
        partnerCount = in.readInt();
    }

    public static final Creator<VerifyMobileOTPPartnerInfo> CREATOR = new Creator<VerifyMobileOTPPartnerInfo>() {
        @Override
        public VerifyMobileOTPPartnerInfo createFromParcel(Parcel in) {
            return new VerifyMobileOTPPartnerInfo(in);
        }

        @Override
        public VerifyMobileOTPPartnerInfo[] newArray(int size) {
            return new VerifyMobileOTPPartnerInfo[size];
        }
    };

    public ArrayList<PartnerDetailsListItem> getPartnerListItem() {
        return partnerDetailsListItem;
    }

    public int getPartnerCount() {
        return partnerCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(partnerDetailsListItem);
        dest.writeInt(partnerCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
