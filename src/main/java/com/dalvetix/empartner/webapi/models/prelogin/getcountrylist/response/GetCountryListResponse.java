/*
 * Gson target for the country list reply, pairing a list of CountryListItem entries with the
 * shared meta block. getCountryList returns null when the "countryList" key is missing.
 */
package com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.response;

import com.dalvetix.empartner.webapi.models.metaresponse.MetaPreLoginResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCountryListResponse{

	@SerializedName("countryList")
	private List<CountryListItem> countryList;

	@SerializedName("meta")
	private MetaPreLoginResponse meta;

	public MetaPreLoginResponse getMeta(){
		return meta;
	}

	public List<CountryListItem> getCountryList(){
		return countryList;
	}
}
