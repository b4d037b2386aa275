/*
 * Gson-mapped response holder with a single "message" field, which only its getter exposes.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpforloginv2.response;

import com.google.gson.annotations.SerializedName;

public class InfoGetOtpForLoginV2Response {

	@SerializedName("message")
	private String message;

	public String getMessage(){
		return message;
	}
}
