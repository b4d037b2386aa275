/*
 * Gson target holding the meta block and an InfoGetOtpForLoginV2Response under "info".
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpforloginv2.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetOtpForLoginV2Response{

	@SerializedName("meta")
	private MetaPreLoginResponse meta;

	@SerializedName("info")
	private InfoGetOtpForLoginV2Response info;

	public MetaPreLoginResponse getMeta(){
		return meta;
	}

	public InfoGetOtpForLoginV2Response getInfo(){
		return info;
	}

	/**
	 * String concatenation prints "null" for a missing part instead of throwing.
	 */
	@Override
	public String toString(){
		return 
			"GetOtpForLoginV2Response{" +
			"meta = '" + meta + '\'' + 
			",info = '" + info + '\'' + 
			"}";
		}
}
