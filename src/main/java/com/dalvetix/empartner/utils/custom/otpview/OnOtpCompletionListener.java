package com.dalvetix.empartner.utils.custom.otpview;

/**
 * Told by an OtpView when all of its boxes have been filled.
 */
public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
