/*
 * Info block read by Gson that carries one message string; getMessage returns null when the JSON
 * omits that key.
 */
package com.dalvetix.empartner.webapi.models.postlogin.applydscusingmobilenumber.response;

import com.google.gson.annotations.SerializedName;

public class InfoApplyDscUsingMobileNumberResponse
{
	@SerializedName("message")
	private String message;

	public String getMessage() {
		return message;
	}
}
