/*
 * Info part of the product keys history request. The constructor takes the partner, page, date
 * range, payment mode, purchase ID and payment status filters, all as strings, and Gson writes
 * them under their annotated keys. The nested classes hold the string codes for the payment status
 * and mode of payment filters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.request;

import com.google.gson.annotations.SerializedName;

public class InfoProductKeysHistory {


    @SerializedName("partnerID")
    private String partnerID;

    @SerializedName("pageNumber")
    private String pageNumber;

    @SerializedName("fromDate")
    private String fromDate;

    @SerializedName("modeOfPayment")
    private String modeOfPayment;

    @SerializedName("purchaseID")
    private String purchaseID;

    @SerializedName("toDate")
    private String toDate;

    @SerializedName("paymentStatus")
    private String paymentStatus;

    /**
     * The arguments are positional and all Strings, so swapping two, such as fromDate and toDate,
     * still compiles but sends the wrong filter; nothing here validates them.
     */
    public InfoProductKeysHistory(String partnerID, String pageNumber, String fromDate,
                                  String modeOfPayment, String purchaseID, String toDate, String paymentStatus) {
        this.partnerID = partnerID;
        this.pageNumber = pageNumber;
        this.fromDate = fromDate;
        this.modeOfPayment = modeOfPayment;
        this.purchaseID = purchaseID;
        this.toDate = toDate;
        this.paymentStatus = paymentStatus;
    }


    public String getFromDate() {
        return fromDate;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getPurchaseID() {
        return purchaseID;
    }

    public String getToDate() {
        return toDate;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }


    /**
     * The codes are strings to match the paymentStatus field, and their numbers do not follow
     * declaration order: APPROVED is "2" while REJECTED is "4". Refer to them by constant, not by
     * position.
     */
    public static class PaymentStatus{
        public static final String SUCCESS = "1";
        public static final String REJECTED = "4";
        public static final String APPROVED = "2";
        public static final String FAILED = "3";
        public static final String PENDING = "5";
    }

    /**
     * Codes for the modeOfPayment filter, kept as strings so they can go straight into the
     * constructor.
     */
    public  static class  ModeOfPayment{
        public static final String ONLINE = "1";
        public static final String OFFLINE = "2";
    }
}
