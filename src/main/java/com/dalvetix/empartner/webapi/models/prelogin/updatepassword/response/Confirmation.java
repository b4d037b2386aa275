/*
 * Holds the "message" string Gson reads from an update-password response's confirmation object.
 */
package com.dalvetix.empartner.webapi.models.prelogin.updatepassword.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation {
	@SerializedName("message")
	private String message;

	public String getMessage() {
		return message;
	}
}
