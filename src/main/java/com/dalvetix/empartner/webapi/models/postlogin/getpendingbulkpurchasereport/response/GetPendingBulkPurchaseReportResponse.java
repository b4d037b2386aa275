/*
 * Top-level response for the pending bulk purchase report, filled by Gson from the "meta", "info"
 * and "addressDetails" keys. The address type is reused from the product keys response package,
 * and each part is null if its key is absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.response.AddressDetails;
import com.google.gson.annotations.SerializedName;

public class GetPendingBulkPurchaseReportResponse{

	@SerializedName("addressDetails")
	private AddressDetails addressDetails;

	@SerializedName("info")
	private InfoGetPendingBulkPurchaseReportResponse info;

	@SerializedName("meta")
	private MetaPostLoginResponse meta;

	public AddressDetails getAddressDetails(){
		return addressDetails;
	}

	public MetaPostLoginResponse getMeta(){
		return meta;
	}

	public InfoGetPendingBulkPurchaseReportResponse getInfo(){
		return info;
	}
}
