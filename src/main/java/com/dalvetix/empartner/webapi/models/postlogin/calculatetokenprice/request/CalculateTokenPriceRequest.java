/*
 * Request body that Gson serializes as a JSON object holding a meta part and an
 * InfoCalculateTokenPrice under the key info; both parts are fixed when the constructor runs.
 */
package com.dalvetix.empartner.webapi.models.postlogin.calculatetokenprice.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class CalculateTokenPriceRequest
{
	@SerializedName("meta")
	private MetaPostLoginRequest meta;

	/**
	 * The key is info even though the field is named infoCalculateTokenPrice.
	 */
	@SerializedName("info")
	private InfoCalculateTokenPrice infoCalculateTokenPrice;

	public CalculateTokenPriceRequest( MetaPostLoginRequest meta, InfoCalculateTokenPrice infoCalculateTokenPrice)
	{
		this.meta = meta;
		this.infoCalculateTokenPrice = infoCalculateTokenPrice;
	}

	public MetaPostLoginRequest getMeta() {
		return meta;
	}

	public InfoCalculateTokenPrice getInfo() {
		return infoCalculateTokenPrice;
	}
}
