/*
 * Gson-serialized "info" payload for a password update, holding the new password and the partner
 * ID, which are set only by the constructor since there are no setters.
 */
package com.dalvetix.empartner.webapi.models.prelogin.updatepassword.request;

import com.google.gson.annotations.SerializedName;

public class InfoUpdatePassword {
	@SerializedName("password")
	private String password;

	@SerializedName("partnerID")
	private String partnerID;

	public InfoUpdatePassword(String password, String partnerID) {
		this.password = password;
		this.partnerID = partnerID;
	}

	public String getPassword() {
		return password;
	}

	public String getPartnerID() {
		return partnerID;
	}

}
