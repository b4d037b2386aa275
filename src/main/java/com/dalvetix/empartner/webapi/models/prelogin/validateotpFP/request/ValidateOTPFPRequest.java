/*
 * Wraps MetaValidateOTP and InfoValidateOTPFP into the validateotpFP request body under "meta" and
 * "info", using its own meta type rather than MetaPreLoginRequest.
 */
package com.dalvetix.empartner.webapi.models.prelogin.validateotpFP.request;

import com.google.gson.annotations.SerializedName;

public class ValidateOTPFPRequest {
	@SerializedName("meta")
	private MetaValidateOTP meta;

	@SerializedName("info")
	private InfoValidateOTPFP infoValidateOTPFP;

	public ValidateOTPFPRequest(MetaValidateOTP meta, InfoValidateOTPFP infoValidateOTPFP) {
		this.meta = meta;
		this.infoValidateOTPFP = infoValidateOTPFP;
	}

	public MetaValidateOTP getMeta() {
		return meta;
	}

	public InfoValidateOTPFP getInfo() {
		return infoValidateOTPFP;
	}

}
