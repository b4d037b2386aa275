/*
 * Holds the "message" string Gson reads from the confirmation object of an OTP-validation
 * response.
 */
package com.dalvetix.empartner.webapi.models.prelogin.validateotpFP.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {
	@SerializedName("message")
	private String message;

	public String getMessage() {
		return message;
	}
}
