/*
 * Holds the "message" text from the confirmation object of GetOTPForgorPasswordResponse.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpforgotpassword.response;

import com.google.gson.annotations.SerializedName;

public class Confirmation{

	@SerializedName("message")
	private String message;

	public String getMessage(){
		return message;
	}
}
