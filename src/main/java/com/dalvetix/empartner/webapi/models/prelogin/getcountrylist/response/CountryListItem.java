/*
 * Holds one country entry that Gson decodes from JSON. The serialized names, not the field names,
 * must match the server keys. Any field whose key is absent stays null.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.response;

import com.google.gson.annotations.SerializedName;

public class CountryListItem{

	@SerializedName("ISDCode")
	private String iSDCode;

	@SerializedName("nationality")
	private String nationality;

	@SerializedName("countryName")
	private String countryName;

	@SerializedName("countryID")
	private String countryID;

	public String getISDCode(){
		return iSDCode;
	}

	public String getNationality(){
		return nationality;
	}

	public String getCountryName(){
		return countryName;
	}

	public String getCountryID(){
		return countryID;
	}
}
