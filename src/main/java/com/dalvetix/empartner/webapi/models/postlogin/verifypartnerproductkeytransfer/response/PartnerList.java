/*
 * Holds a single partner record from the transfer verification response. Gson fills the String
 * fields by reflection, since there is no constructor or setter. The getters are the only access,
 * so a record does not change after parsing.
 */
package com.dalvetix.empartner.webapi.models.postlogin.verifypartnerproductkeytransfer.response;

import com.google.gson.annotations.SerializedName;

public class PartnerList {
    @SerializedName("name")
    private String name;
    @SerializedName("loginid")
    private String loginid;
    @SerializedName("contactnumber")
    private String contactnumber;
    @SerializedName("raid")
    private String raid;
    @SerializedName("emailid")
    private String emailid;

    public String getName() {
        return name;
    }

    public String getRaid() {
        return raid;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getEmailid() {
        return emailid;
    }

    public String getContactnumber() {
        return contactnumber;
    }
}
