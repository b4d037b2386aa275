/*
 * Credentials block of a verify-login-v2 request, carrying user name, password, date of birth and
 * OTP as strings set once in the constructor.
 */
package com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.request;

import com.google.gson.annotations.SerializedName;

public class InfoVerifyLoginV2Request{

	@SerializedName("userName")
	private String userName;

	@SerializedName("password")
	private String password;

	/**
	 * Serialized under the upper-case key "DOB", and the getter is named getDOB to match.
	 */
	@SerializedName("DOB")
	private String dob;
	@SerializedName("otp")
	private String otp;



	public InfoVerifyLoginV2Request(String userName, String password, String dob, String otp) {
		this.userName = userName;
		this.password = password;
		this.dob = dob;
		this.otp = otp;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getDOB() {
		return dob;
	}

	public String getOtp() {
		return otp;
	}

	/**
	 * Masks password and OTP as "****" when present and prints "null" when they are absent, while
	 * date of birth and user name appear unmasked.
	 */
	@Override
	public String toString() {
		return
				"Info{" +
						"password = '" + (password == null ? null : "****") + '\'' +
						",dob = '" + dob + '\'' +
						",otp = '" + (otp == null ? null : "****") + '\'' +
						",username = '" + userName + '\'' +
						"}";
	}
}
