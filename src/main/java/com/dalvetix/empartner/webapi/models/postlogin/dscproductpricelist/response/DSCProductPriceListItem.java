/*
 * One product group in the price list response, with a description and ID that Gson reads from
 * groupDescription and groupID.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.response;

import com.google.gson.annotations.SerializedName;

public class DSCProductPriceListItem {

    @SerializedName("groupDescription")
    private String groupDescription;

    @SerializedName("groupID")
    private String groupID;

    /**
     * Gson can fill this class without calling this constructor, and the setters let callers
     * replace either value afterwards.
     */
    public DSCProductPriceListItem(String groupDescription,String groupID){
        this.groupDescription = groupDescription;
        this.groupID = groupID;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
}
