/*
 * Request envelope for the product keys history call, pairing post-login meta with the filter
 * info. Gson writes both under "meta" and "info", and the getters return them unchanged.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

public class ProductKeysHistory{

	@SerializedName("meta")
	private MetaPostLoginRequest meta;

	@SerializedName("info")
	private InfoProductKeysHistory info;

	public ProductKeysHistory(MetaPostLoginRequest meta, InfoProductKeysHistory info) {
		this.meta = meta;
		this.info = info;
	}

	public MetaPostLoginRequest getMeta(){
		return meta;
	}

	public InfoProductKeysHistory getInfo(){
		return info;
	}

}
