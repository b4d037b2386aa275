/*
 * Carries the single product key string from the response's info block; it is null if the key is
 * absent.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkey.response;

import com.google.gson.annotations.SerializedName;

public class InfoGetProductKeyResponse{

	public String getProductKey() {
		return productKey;
	}

	@SerializedName("productKey")
	private String productKey;
}
