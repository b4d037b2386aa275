/*
 * Info payload carrying a DSC application ID and a partner ID. Its JSON key is "dscApplicationId"
 * with a lowercase d, unlike "dscApplicationID" in the cancellation request, so the two keys are
 * not interchangeable.
 */
package com.dalvetix.empartner.webapi.models.postlogin.checkemailverification.request;

import com.google.gson.annotations.SerializedName;

public class InfoCheckEmailVerification
{
    @SerializedName("dscApplicationId")
    private String dscApplicationId;

    @SerializedName("partnerID")
    private String partnerID;

    public InfoCheckEmailVerification(String dscApplicationId, String partnerID)
    {
        this.dscApplicationId = dscApplicationId;
        this.partnerID = partnerID;
    }

    public String getDscApplicationId()
    {
        return dscApplicationId;
    }

    public String getPartnerID()
    {
        return partnerID;
    }
}
