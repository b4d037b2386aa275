/*
 * Partner name and ID read from the "info" object of GetOTPForgorPasswordResponse. Each stays null
 * if its key is missing.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpforgotpassword.response;

import com.google.gson.annotations.SerializedName;

public class InfoGetOTPForgotPassword{

	@SerializedName("partnerName")
	private String partnerName;

	@SerializedName("partnerID")
	private String partnerID;

	public String getPartnerName(){
		return partnerName;
	}

	public String getPartnerID(){
		return partnerID;
	}
}
