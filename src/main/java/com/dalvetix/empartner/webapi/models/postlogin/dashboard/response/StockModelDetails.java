/*
 * Holds the application and product key counts shown on the dashboard, all as Strings read by
 * Gson, with no setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.dashboard.response;

import com.google.gson.annotations.SerializedName;

public class StockModelDetails {
    @SerializedName("processedApplications")
    private String processedApplications;
    @SerializedName("productKeysBalance")
    private String productKeysBalance;
    @SerializedName("pendingApplications")
    private String pendingApplications;
    /**
     * The wire key is spelled receviedApplications while the field is receivedApplications; the
     * annotation, not the field name, decides which JSON key fills it.
     */
    @SerializedName("receviedApplications")
    private String receivedApplications;

    public String getReceivedApplications() {
        return receivedApplications;
    }

    public String getPendingApplications() {
        return pendingApplications;
    }

    public String getProductKeysBalance() {
        return productKeysBalance;
    }

    public String getProcessedApplications() {
        return processedApplications;
    }
}
