/*
 * Response to the product key request, filled by Gson. Its meta uses the pre-login meta type,
 * unlike the post-login meta sent with the matching request, and getInfo exposes the info block.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkey.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetProductKeyResponse{

	@SerializedName("info")
	private InfoGetProductKeyResponse infoGetProductKeyResponse;

	@SerializedName("meta")
	private MetaPreLoginResponse meta;

	public MetaPreLoginResponse getMeta(){
		return meta;
	}

	public InfoGetProductKeyResponse getInfo(){
		return infoGetProductKeyResponse;
	}

}
