/*
 * Gson target for a reply with three independent parts: a confirmation message, partner info under
 * "info", and the meta block. Each getter returns null when its key is absent.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getotpforgotpassword.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class GetOTPForgorPasswordResponse{

	@SerializedName("confirmation")
	private Confirmation confirmation;

	@SerializedName("info")
	private InfoGetOTPForgotPassword infoGetOTPForgotPassword;

	@SerializedName("meta")
	private MetaPreLoginResponse meta;

	public MetaPreLoginResponse getMeta(){
		return meta;
	}

	public Confirmation getConfirmation(){
		return confirmation;
	}

	public InfoGetOTPForgotPassword getInfo(){
		return infoGetOTPForgotPassword;
	}
}
