/*
 * Info block of the token details request, carrying only the partner ID under the partnerID key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.request;

import com.google.gson.annotations.SerializedName;

public class InfoGetDetailsOfPurchaseToken {

	@SerializedName("partnerID")
	private String partnerID;

	public InfoGetDetailsOfPurchaseToken(String partnerID) {
		this.partnerID = partnerID;
	}

	public String getPartnerID() {
		return partnerID;
	}
}
