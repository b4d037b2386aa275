/*
 * Gson target for the validateotpFP reply; meta uses the shared MetaPreLoginResponse type, and
 * confirmation stays null if the JSON omits it.
 */
package com.dalvetix.empartner.webapi.models.prelogin.validateotpFP.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

public class ValidateOTPFPResponse {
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
