/*
 * "info" payload for the validateotpFP request, pairing the OTP string with the partner ID; both
 * are set only by the constructor.
 */
package com.dalvetix.empartner.webapi.models.prelogin.validateotpFP.request;

import com.google.gson.annotations.SerializedName;

public class InfoValidateOTPFP {
	@SerializedName("otp")
	private String otp;

	@SerializedName("partnerID")
	private String partnerID;

	public InfoValidateOTPFP(String otp, String partnerID) {
		this.otp = otp;
		this.partnerID = partnerID;
	}

	public String getOtp() {
		return otp;
	}

	public String getPartnerID() {
		return partnerID;
	}

}
