/*
 * Info payload with only a partner ID and an id. Both are set in the constructor and serialized
 * under "partnerID" and "id".
 */
package com.dalvetix.empartner.webapi.models.postlogin.canceldscapplyiedusingmobilenumber.request;

import com.google.gson.annotations.SerializedName;

public class InfoCancelDscAppliedUsingMobileNoRequest
{
    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("id")
    private String id;

    public InfoCancelDscAppliedUsingMobileNoRequest(String partnerID, String id)
    {
        this.partnerID = partnerID;
        this.id = id;
    }

    public String getPartnerID()
    {
        return partnerID;
    }

    public String getId()
    {
        return id;
    }

    @Override
    public String toString()
    {
        // The label reads "Info" rather than the class name, so this object appears as
        // Info{partnerID = '...',id = '...'} nested inside the parent request's output.
        return "Info{" +
                "partnerID = '" + partnerID + '\'' +
                ",id = '" + id + '\'' +
                "}";
    }
}
