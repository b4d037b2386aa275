/*
 * Holds one row of the pending bulk purchase history, filled by Gson from the JSON keys named in
 * each @SerializedName and read back through getters only. Every value, including amounts,
 * quantities and dates, is kept as a String, so callers must parse any numbers themselves. A key
 * absent from the JSON leaves its getter returning null.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.response;

import com.google.gson.annotations.SerializedName;

public class BulkPurchaseHistoryItem{

	@SerializedName("bulkReqID")
	private String bulkReqID;

	@SerializedName("courierCharge")
	private String courierCharge;

	@SerializedName("createdDate")
	private String createdDate;

	@SerializedName("documentNumber")
	private String documentNumber;

	@SerializedName("noteToDalvetix")
	private String noteToDalvetix;

	@SerializedName("payment")
	private String payment;

	@SerializedName("paymentMode")
	private String paymentMode;

	/**
	 * Price before tax, tax, courier charge and total amount arrive as separate strings, and no
	 * arithmetic links them here, so any total shown is exactly what the server sent.
	 */
	@SerializedName("priceExcludingTax")
	private String priceExcludingTax;

	@SerializedName("product")
	private String product;

	@SerializedName("purchaseReqID")
	private String purchaseReqID;

	@SerializedName("slNO")
	private String slNO;

	@SerializedName("status")
	private String status;

	@SerializedName("tax")
	private String tax;

	/**
	 * Gson matches this key literally, so the spelling must stay as the JSON has it or the field
	 * stays null.
	 */
	@SerializedName("tokenMinQtyForWavier")
	private String tokenMinQtyForWavier;

	@SerializedName("tokenQty")
	private String tokenQty;

	@SerializedName("totalAmount")
	private String totalAmount;

	public String getTax(){
		return tax;
	}

	public String getSlNO(){
		return slNO;
	}

	public String getStatus(){
		return status;
	}

	public String getProduct(){
		return product;
	}

	public String getPayment(){
		return payment;
	}

	public String getTokenQty(){
		return tokenQty;
	}

	public String getBulkReqID(){
		return bulkReqID;
	}

	public String getPaymentMode(){
		return paymentMode;
	}

	public String getTotalAmount(){
		return totalAmount;
	}

	public String getCreatedDate(){
		return createdDate;
	}
	public String getNoteToDalvetix(){
		return noteToDalvetix;
	}
	public String getPurchaseReqID(){
		return purchaseReqID;
	}
	public String getCourierCharge(){
		return courierCharge;
	}
	public String getDocumentNumber(){
		return documentNumber;
	}
	public String getPriceExcludingTax(){
		return priceExcludingTax;
	}
	public String getTokenMinQtyForWavier(){
		return tokenMinQtyForWavier;
	}

}
