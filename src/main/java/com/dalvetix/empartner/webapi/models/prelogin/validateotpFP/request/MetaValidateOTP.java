/*
 * Request metadata for the validateotpFP call: version, client code, client token, transaction and
 * timestamp strings, all fixed at construction and serialized under their short JSON keys.
 */
package com.dalvetix.empartner.webapi.models.prelogin.validateotpFP.request;

import com.google.gson.annotations.SerializedName;

public class MetaValidateOTP {
	@SerializedName("ver")
	private String ver;

	@SerializedName("clientCode")
	private String clientCode;

	@SerializedName("clientToken")
	private String clientToken;

	@SerializedName("txn")
	private String txn;

	@SerializedName("ts")
	private String ts;

	public MetaValidateOTP(String ver, String clientCode, String clientToken, String txn, String ts) {
		this.ver = ver;
		this.clientCode = clientCode;
		this.clientToken = clientToken;
		this.txn = txn;
		this.ts = ts;
	}

	public String getVer() {
		return ver;
	}

	public String getClientCode() {
		return clientCode;
	}

	public String getClientToken() {
		return clientToken;
	}

	public String getTxn() {
		return txn;
	}

	public String getTs() {
		return ts;
	}
	
	/**
	 * The constructor does not set responseCode, so it stays null in objects built there, and by
	 * default Gson leaves null fields out when serializing.
	 */
	@SerializedName("responseCode")
	private String responseCode;
	
	public String getResponseCode() {
		return responseCode;
	}
}
