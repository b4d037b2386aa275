/*
 * Info payload for the quick-task completion call: five strings fixed at construction and
 * serialized under their annotated keys, with no defaults or validation.
 */
package com.dalvetix.empartner.webapi.models.postlogin.compeletequicktaskapplicant.request;

import com.google.gson.annotations.SerializedName;

public class InfoCompleteQuickTaskApplicant
{
    @SerializedName("dscApplicationId")
    private String dscApplicationId;

    @SerializedName("partnerID")
    private String partnerID;

    /**
     * docMode and actionName are free-form strings. This class does not restrict their values, so
     * the accepted set is decided outside it.
     */
    @SerializedName("docMode")
    private String docMode;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("actionName")
    private String actionName;

    /**
     * All five parameters are String, so the order dscApplicationId, partnerID, docMode, remarks,
     * actionName must be kept exactly. A swap compiles and sends values under the wrong keys.
     */
    public InfoCompleteQuickTaskApplicant(String dscApplicationId, String partnerID, String docMode, String remarks, String actionName)
    {
        this.dscApplicationId = dscApplicationId;
        this.partnerID = partnerID;
        this.docMode = docMode;
        this.remarks = remarks;
        this.actionName = actionName;
    }

    public String getDscApplicationId()
    {
        return dscApplicationId;
    }

    public String getPartnerID()
    {
        return partnerID;
    }

    public String getDocMode() {
        return docMode;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public String getActionName()
    {
        return actionName;
    }
}
