// Stand-in for the PayU India SDK (not on Maven Central): the server-made hashes handed to
// PayUBaseActivity. Only the members the app calls.
package com.payu.india.Model;

import java.io.Serializable;

/**
 * Stores each hash unchecked; only paymentHash can be read back here, so the other six setters
 * keep values nothing reads.
 */
public class PayuHashes implements Serializable {

    private String paymentHash;
    private String vasForMobileSdkHash;
    private String paymentRelatedDetailsForMobileSdkHash;
    private String deleteCardHash;
    private String storedCardsHash;
    private String editCardHash;
    private String saveCardHash;

    public String getPaymentHash() {
        return paymentHash;
    }

    public void setPaymentHash(String paymentHash) {
        this.paymentHash = paymentHash;
    }

    public void setVasForMobileSdkHash(String vasForMobileSdkHash) {
        this.vasForMobileSdkHash = vasForMobileSdkHash;
    }

    public void setPaymentRelatedDetailsForMobileSdkHash(String paymentRelatedDetailsForMobileSdkHash) {
        this.paymentRelatedDetailsForMobileSdkHash = paymentRelatedDetailsForMobileSdkHash;
    }

    public void setDeleteCardHash(String deleteCardHash) {
        this.deleteCardHash = deleteCardHash;
    }

    public void setStoredCardsHash(String storedCardsHash) {
        this.storedCardsHash = storedCardsHash;
    }

    public void setEditCardHash(String editCardHash) {
        this.editCardHash = editCardHash;
    }

    public void setSaveCardHash(String saveCardHash) {
        this.saveCardHash = saveCardHash;
    }
}
