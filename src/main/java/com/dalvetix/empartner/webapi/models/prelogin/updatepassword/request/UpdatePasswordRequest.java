/*
 * Top-level password-update request body. Gson writes the meta under "meta" and the
 * InfoUpdatePassword under "info", and both are supplied once at construction with no setters.
 */
package com.dalvetix.empartner.webapi.models.prelogin.updatepassword.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.google.gson.annotations.SerializedName;

public class UpdatePasswordRequest {
	@SerializedName("meta")
	private MetaPreLoginRequest meta;

	/**
	 * The field name differs from its JSON key, and getInfo returns it.
	 */
	@SerializedName("info")
	private InfoUpdatePassword infoUpdatePassword;

	public UpdatePasswordRequest(MetaPreLoginRequest meta, InfoUpdatePassword infoUpdatePassword) {
		this.meta = meta;
		this.infoUpdatePassword = infoUpdatePassword;
	}

	public MetaPreLoginRequest getMeta() {
		return meta;
	}

	public InfoUpdatePassword getInfo() {
		return infoUpdatePassword;
	}

}
