/*
 * Carries applicant details, partner balance, stock and product-key flags, and price and tax
 * figures, all as Strings, and lets Android pass them between components through Parcelable.
 * writeToParcel and the Parcel constructor must handle the same twenty fields in the same order,
 * because a Parcel holds values by position, not by name. CREATOR is what Android calls to rebuild
 * an instance from that stream. Each field has a getter and setter, so values can be read or
 * changed after construction.
 */
package com.dalvetix.empartner.webapi.models.postlogin;

import android.os.Parcel;
import android.os.Parcelable;

public class TempApplicationDetails implements Parcelable {
    /**
     * Every field is a String, numbers and flags included, so any arithmetic on amounts needs
     * parsing outside this class.
     */
    private String applicantName;
    private String applicantOrganization;
    private String applicantAddress;
    private String applicantState;
    private String applicantLocality;
    private String applicantPincode;
    private String applicantGSTIN;
    private String partnerBalance;
    private String isStockAvailable;

    public String getIsDisplayTechnicalFee() {
        return isDisplayTechnicalFee;
    }

    public void setIsDisplayTechnicalFee(String isDisplayTechnicalFee) {
        this.isDisplayTechnicalFee = isDisplayTechnicalFee;
    }

    /**
     * Declared after its accessors; placement does not affect parceling, which follows the
     * explicit order in writeToParcel.
     */
    private String isDisplayTechnicalFee;

    private String isSpecialUser;

    private String isProductKeyAvailable;

    public String getIsProductKeyAvailable() {
        return isProductKeyAvailable;
    }

    public void setIsProductKeyAvailable(String isProductKeyAvailable) {
        this.isProductKeyAvailable = isProductKeyAvailable;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    private String productKey;

    private String certificatePrice;
    private String supportPrice;
    private String serviceMax;

    /**
     * The three tax values are written and read as the 16th, 17th and 18th entries of the parcel,
     * right after serviceMax.
     */
    private String CGST;
    private String SGST;
    private String IGST;
    private String verificationCharges;

    public String getVerificationCharges() {
        return verificationCharges;
    }

    public void setVerificationCharges(String verificationCharges) {
        this.verificationCharges = verificationCharges;
    }

    public String getIsSpecialUser() {
        return isSpecialUser;
    }

    public void setIsSpecialUser(String isSpecialUser) {
        this.isSpecialUser = isSpecialUser;
    }

    public String getCGST() {
        return CGST;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public String getSGST() {
        return SGST;
    }

    public void setSGST(String SGST) {
        this.SGST = SGST;
    }

    public String getIGST() {
        return IGST;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    /**
     * Takes twenty String parameters in the same order as the parcel layout. Because all share one
     * type, a swapped pair compiles and silently stores values in the wrong fields. No argument is
     * checked, so nulls are stored as given.
     */
    public TempApplicationDetails(String applicantName, String applicantOrganization, String applicantAddress, String applicantState, String applicantLocality, String applicantPincode, String applicantGSTIN, String partnerBalance, String isStockAvailable, String isSpecialUser, String isProductKeyAvailable, String productKey, String certificatePrice, String supportPrice, String serviceMax, String CGST, String SGST, String IGST,String verificationCharges,String isDisplayTechnicalFee) {
        this.applicantName = applicantName;
        this.applicantOrganization = applicantOrganization;
        this.applicantAddress = applicantAddress;
        this.applicantState = applicantState;
        this.applicantLocality = applicantLocality;
        this.applicantPincode = applicantPincode;
        this.applicantGSTIN = applicantGSTIN;
        this.partnerBalance = partnerBalance;
        this.isStockAvailable = isStockAvailable;
        this.isSpecialUser = isSpecialUser;
        this.isProductKeyAvailable = isProductKeyAvailable;
        this.productKey = productKey;
        this.certificatePrice = certificatePrice;
        this.supportPrice = supportPrice;
        this.serviceMax = serviceMax;
        this.CGST = CGST;
        this.SGST = SGST;
        this.IGST = IGST;
        this.verificationCharges = verificationCharges;
        this.isDisplayTechnicalFee = isDisplayTechnicalFee;

    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them, so any added field needs a read
     * here and a write there at the same position. For example, if the productKey read were
     * dropped, productKey would stay null and certificatePrice would receive the product key.
     * Every later field would then get its predecessor's value, and the twentieth string would be
     * left unread.
     */
    protected TempApplicationDetails(Parcel in) {
        this.applicantName = in.readString();
        this.applicantOrganization = in.readString();
        this.applicantAddress = in.readString();
        this.applicantState = in.readString();
        this.applicantLocality = in.readString();
        this.applicantPincode = in.readString();
        this.applicantGSTIN = in.readString();
        this.partnerBalance = in.readString();
        this.isStockAvailable = in.readString();
        this.isSpecialUser = in.readString();
        this.isProductKeyAvailable = in.readString();
        this.productKey = in.readString();
        this.certificatePrice = in.readString();
        this.supportPrice = in.readString();
        this.serviceMax = in.readString();

        this.CGST = in.readString();
        this.SGST = in.readString();
        this.IGST = in.readString();
        this. verificationCharges = in.readString();
        this.isDisplayTechnicalFee = in.readString();

    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantOrganization() {
        return applicantOrganization;
    }

    public void setApplicantOrganization(String applicantOrganization) {
        this.applicantOrganization = applicantOrganization;
    }

    public String getApplicantAddress() {
        return applicantAddress;
    }

    public void setApplicantAddress(String applicantAddress) {
        this.applicantAddress = applicantAddress;
    }

    public String getApplicantState() {
        return applicantState;
    }

    public void setApplicantState(String applicantState) {
        this.applicantState = applicantState;
    }

    public String getApplicantLocality() {
        return applicantLocality;
    }

    public void setApplicantLocality(String applicantLocality) {
        this.applicantLocality = applicantLocality;
    }

    public String getApplicantPincode() {
        return applicantPincode;
    }

    public void setApplicantPincode(String applicantPincode) {
        this.applicantPincode = applicantPincode;
    }

    public String getApplicantGSTIN() {
        return applicantGSTIN;
    }

    public void setApplicantGSTIN(String applicantGSTIN) {
        this.applicantGSTIN = applicantGSTIN;
    }

    public String getPartnerBalance() {
        return partnerBalance;
    }

    public void setPartnerBalance(String partnerBalance) {
        this.partnerBalance = partnerBalance;
    }

    public String getIsStockAvailable() {
        return isStockAvailable;
    }

    public void setIsStockAvailable(String isStockAvailable) {
        this.isStockAvailable = isStockAvailable;
    }

    public String getCertificatePrice() {
        return certificatePrice;
    }

    public void setCertificatePrice(String certificatePrice) {
        this.certificatePrice = certificatePrice;
    }

    public String getSupportPrice() {
        return supportPrice;
    }

    public void setSupportPrice(String supportPrice) {
        this.supportPrice = supportPrice;
    }

    public String getServiceMax() {
        return serviceMax;
    }

    public void setServiceMax(String serviceMax) {
        this.serviceMax = serviceMax;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors; only Strings are written here.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs by position with a readString in the Parcel constructor.
        // writeString accepts null and readString returns null for it, so unset fields survive the
        // round trip.
        dest.writeString(this.applicantName);
        dest.writeString(this.applicantOrganization);
        dest.writeString(this.applicantAddress);
        dest.writeString(this.applicantState);
        dest.writeString(this.applicantLocality);
        dest.writeString(this.applicantPincode);
        dest.writeString(this.applicantGSTIN);
        dest.writeString(this.partnerBalance);

        dest.writeString(this.isStockAvailable);
        dest.writeString(this.isSpecialUser);
        dest.writeString(this.isProductKeyAvailable);
        dest.writeString(this.productKey);
        dest.writeString(this.certificatePrice);
        dest.writeString(this.supportPrice);
        dest.writeString(this.serviceMax);

        dest.writeString(this.CGST);
        dest.writeString(this.SGST);
        dest.writeString(this.IGST);
        dest.writeString(this.verificationCharges);
        dest.writeString(this.isDisplayTechnicalFee);

    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class;
     * createFromParcel hands off to the protected Parcel constructor.
     */
    public static final Creator<TempApplicationDetails> CREATOR = new Creator<TempApplicationDetails>() {
        @Override
        public TempApplicationDetails createFromParcel(Parcel source) {
            return new TempApplicationDetails(source);
        }

        @Override
        public TempApplicationDetails[] newArray(int size) {
            return new TempApplicationDetails[size];
        }
    };
}
