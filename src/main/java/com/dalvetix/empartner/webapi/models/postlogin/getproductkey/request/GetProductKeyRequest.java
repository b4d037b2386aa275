/*
 * Request envelope for fetching a product key: the caller builds a post-login meta part and an
 * info part, and Gson serialises them under "meta" and "info".
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkey.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class GetProductKeyRequest{

	@SerializedName("meta")
	private MetaPostLoginRequest meta;

	/**
	 * The Java field name differs from the JSON key; the annotation makes it serialise as "info",
	 * and getInfo returns it.
	 */
	@SerializedName("info")
	private InfoGetProductKeyRequest infoGetProductKeyRequest;

	public GetProductKeyRequest(MetaPostLoginRequest meta, InfoGetProductKeyRequest infoGetProductKeyRequest) {
		this.meta = meta;
		this.infoGetProductKeyRequest = infoGetProductKeyRequest;
	}

	public MetaPostLoginRequest getMeta(){
		return meta;
	}

	public InfoGetProductKeyRequest getInfo(){
		return infoGetProductKeyRequest;
	}
}
