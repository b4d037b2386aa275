/*
 * Wraps a credits-summary reply in two parts: the "meta" header and an "info" body that holds the
 * report rows together with the paging values.
 */
package com.dalvetix.empartner.webapi.models.postlogin.addcreditssummary.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.google.gson.annotations.SerializedName;

public class AddCreditsSummaryResponse{

	@SerializedName("info")
	private InfoAddCreditsSummaryResponse infoAddCreditsSummaryResponse;

	@SerializedName("meta")
	private MetaPostLoginResponse meta;

	public MetaPostLoginResponse getMeta(){
		return meta;
	}

	/**
	 * Returns the response-side info type, which differs from the request's info type even though
	 * both use the key "info".
	 */
	public InfoAddCreditsSummaryResponse getInfo(){
		return infoAddCreditsSummaryResponse;
	}
}
