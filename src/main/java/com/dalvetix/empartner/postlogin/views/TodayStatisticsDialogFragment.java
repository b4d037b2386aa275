/*
 * Shows a dialog that cannot be cancelled and lists three daily counts passed in as fragment
 * arguments. onCreate copies the strings stored under "NormalKYC", "AadhaarOTP" and "AadhaarBIO"
 * into fields. onCreateDialog builds the dialog and registers a show listener. When the dialog
 * appears, that listener parses each count, formats it with Helper.getCustomStringToDisplay and
 * writes "label value" into the matching text view.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;

import java.util.Objects;

/* It's a class which is used to represent a DialogFragment which shows today's statistics 'Normal KYC', 'Aadhaar eKYC OTP',
        'Aadhaar eKYC BIO' to the user. */

public class TodayStatisticsDialogFragment extends DialogFragment {
    /**
     * Each field starts empty, but getString returns null for a key that is absent from the
     * arguments, so a field can end up null.
     */
    private String normalKYC = "", eKycOTP = "", eKycBIO = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            normalKYC = getArguments().getString("NormalKYC");
            eKycOTP = getArguments().getString("AadhaarOTP");
            eKycBIO = getArguments().getString("AadhaarBIO");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull makes dialog creation fail at once if the fragment has no host activity.
        final AlertDialog alertDialog = new AlertDialog.Builder(Objects.requireNonNull(getActivity()))
                .setView(R.layout.dialog_todays_statistics)
                .setPositiveButton("CLOSE", (dialog, which) -> dismiss()).create();
        alertDialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.item_dialog_design_rounded, null));
        // The views are looked up here because AlertDialog inflates the layout given to setView
        // only when it is shown, so findViewById returns null before then.
        alertDialog.setOnShowListener(dialog -> {
            try {
                SpannableStringBuilder normalKYCStats = new SpannableStringBuilder(), eKycOTPStats = new SpannableStringBuilder(),
                        eKycBIOStats = new SpannableStringBuilder();
                // Long.parseLong throws on null, empty or non-numeric text, and the catch below
                // then logs it. The rows are filled in order, so if eKycOTP is bad, the Normal KYC
                // row is already set but the OTP and BIO rows stay blank.
                normalKYCStats.append(getResources().getString(R.string.title_stats_normal_kyc))
                        .append(" ")
                        .append(Helper.getCustomStringToDisplay(getContext(), Long.parseLong(normalKYC)));
                AppCompatTextView tvTSNormalKYC = ((AlertDialog) dialog).findViewById(R.id.tv_ts_normal_kyc);
                if(tvTSNormalKYC != null) tvTSNormalKYC.setText(normalKYCStats, TextView.BufferType.SPANNABLE);
                eKycOTPStats.append(getResources().getString(R.string.title_stats_aadhaar_ekyc_otp))
                        .append(" ")
                        .append(Helper.getCustomStringToDisplay(getContext(), Long.parseLong(eKycOTP)));
                AppCompatTextView tvTSAadhaarKYC_OTP = ((AlertDialog) dialog).findViewById(R.id.tv_ts_aadhaar_kyc_otp);
                if(tvTSAadhaarKYC_OTP != null) tvTSAadhaarKYC_OTP.setText(eKycOTPStats, TextView.BufferType.SPANNABLE);
                eKycBIOStats.append(getResources().getString(R.string.title_stats_aadhaar_ekyc_bio))
                        .append(" ")
                        .append(Helper.getCustomStringToDisplay(getContext(), Long.parseLong(eKycBIO)));
                AppCompatTextView tvTSAadhaarKYC_BIO = ((AlertDialog) dialog).findViewById(R.id.tv_ts_aadhaar_kyc_bio);
                if(tvTSAadhaarKYC_BIO != null) tvTSAadhaarKYC_BIO.setText(eKycBIOStats, TextView.BufferType.SPANNABLE);
            } catch(Exception e) {
                Log.e("TodayStatisticsDialog", "Could not display today's statistics", e);
            }
            // This runs after the try/catch, so the CLOSE button is recoloured even when the
            // counts fail. getButton only returns a button once the dialog has been shown.
            Button positiveButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.colorRed)); //change color of positive button
        });
        // The fragment is marked non-cancelable, so back presses and outside touches are ignored
        // and only CLOSE dismisses it.
        setCancelable(false);
        return alertDialog;
    }
}
