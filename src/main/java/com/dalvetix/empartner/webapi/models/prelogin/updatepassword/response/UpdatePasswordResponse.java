/*
 * Gson target for the update-password reply; with no explicit constructor or setters, Gson fills
 * meta and confirmation and leaves either null when the JSON lacks that key.
 */
package com.dalvetix.empartner.webapi.models.prelogin.updatepassword.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class UpdatePasswordResponse {
	@SerializedName("meta")
	private MetaPreLoginResponse meta;

	@SerializedName("confirmation")
	private Confirmation confirmation;

	public MetaPreLoginResponse getMeta() {
		return meta;
	}

	public Confirmation getConfirmation() {
		return confirmation;
	}

}
