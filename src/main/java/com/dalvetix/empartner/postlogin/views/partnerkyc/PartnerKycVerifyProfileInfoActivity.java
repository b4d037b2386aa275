/*
 * Shows the partner and controller details from the previous KYC step, makes the partner accept
 * the agreement, then sends both data objects on to PartnerKycAuthNeSignActivity. onCreate reads
 * two serializable extras and an optional link string, fills the read-only fields, and turns the
 * "Partner Agreement" phrase in the checkbox label into a link when a link was passed. It then
 * wires the submit button. Going back, by the toolbar arrow or the system back action, opens a
 * confirmation dialog whose Yes logs the user out. An exception anywhere in setup is caught and
 * shown as a generic toast.
 */
package com.dalvetix.empartner.postlogin.views.partnerkyc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityPartnerKycVerifyProfileInfoBinding;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response.AgreementDetails;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response.InfoVerifyRAMobileOTPforCompleteKYCResponse;

/**
 * This activity is used to display the partner information for the new partner registration and to sign esign agreement to become partner.
 */
public class PartnerKycVerifyProfileInfoActivity extends AppCompatActivity {
    /**
     * View binding for the layout, inflated once in onCreate before any view is touched.
     */
    ActivityPartnerKycVerifyProfileInfoBinding binding;
    /**
     * Partner profile read from the KEY_PARTNER_INFO extra; every text field below is filled from
     * it, and it is passed on unchanged to the next screen.
     */
    InfoVerifyRAMobileOTPforCompleteKYCResponse info;
    /**
     * Agreement data that this screen only carries through, from the KEY_AGREEMENT_DETAILS extra
     * to the next activity's extras.
     */
    AgreementDetails details;
    /**
     * Address opened when the agreement phrase in the checkbox label is tapped; null when the
     * extra is absent, and then the label stays plain text.
     */
    String partnerAgreementLink;
    /**
     * The same two keys are used both to read this screen's extras and to put the forwarded extras
     * for PartnerKycAuthNeSignActivity.
     */
    public static final String KEY_PARTNER_INFO = "KEY_PARTNER_INFO";
    public static final String KEY_AGREEMENT_DETAILS = "KEY_AGREEMENT_DETAILS";

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            binding = ActivityPartnerKycVerifyProfileInfoBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            setSupportActionBar(binding.toolbarPartnerKycVerifyProfile.getRoot());
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.toolbarPartnerKycVerifyProfile.tvToolbarTitle.setText(getResources().getString(R.string.title_authenticate_esign));
            }

            //get intent data.
            Intent intent = getIntent();
            if (intent != null) {
                // The casts need the sender to have put these exact types; a wrong type throws
                // ClassCastException, which lands in the catch below.
                info = (InfoVerifyRAMobileOTPforCompleteKYCResponse) intent.getSerializableExtra(KEY_PARTNER_INFO);
                details = (AgreementDetails) intent.getSerializableExtra(KEY_AGREEMENT_DETAILS);
                // This extra uses a literal key rather than a constant, so a sender must spell it
                // exactly the same way.
                partnerAgreementLink = intent.getStringExtra("PARTNER_AGREEMENT_LINK");
            }

            // Each ID line joins a name with its login ID in brackets, e.g. name "Alpha" and ID
            // "P01" give "Alpha (P01)". If info is null, this line throws, the catch shows the
            // error toast, and the submit button is never wired.
            String partnerIDInfo = info.getPartnerName() + " (" + info.getPartnerLoginID() + ")";
            String controllerIDInfo = info.getControllerName() + " (" + info.getControllerLoginID() + ")";

            binding.tvPkvpiControllerID.setText(controllerIDInfo);
            binding.tvPkvpiPartnerID.setText(partnerIDInfo);
            binding.tvPkvpiPartnerName.setText(info.getNameOnPAN());
            binding.tvPkvpiGstin.setText(info.getGstn());
            binding.tvPkvpiPAN.setText(info.getPAN());
            binding.tvPkvpiEmailID.setText(info.getEmailID());
            binding.tvPkvpiMobileNumber.setText(info.getContactNumber());
            binding.tvPkvpiOrganizationName.setText(info.getOrganizationName());
            binding.tvPkvpiOrganizationPAN.setText(info.getOrganizationPAN());

            // The partner type code is matched without regard to case: "I" shows the individual
            // label, and "O" or "E" shows the organization label. Any other code is shown as it
            // came.
            if (info.getPartnerType().equalsIgnoreCase("I")) {
                binding.tvPkvpiPartnerType.setText(getResources().getString(R.string.title_individual));
            } else if (info.getPartnerType().equalsIgnoreCase("O") || info.getPartnerType().equalsIgnoreCase("E")) {
                binding.tvPkvpiPartnerType.setText(getResources().getString(R.string.title_organization));
            } else {
                binding.tvPkvpiPartnerType.setText(info.getPartnerType());
            }

            if (partnerAgreementLink != null) {
                // The label text comes from the layout, so the phrase searched for below must
                // appear in it word for word.
                String checkboxText = binding.chkboxPdiSasEsignAgreement.getText().toString();

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(partnerAgreementLink));
                        startActivity(viewIntent);
                    }
                };

                SpannableString spannableString = new SpannableString(checkboxText);
                // indexOf gives -1 when the phrase is missing; setSpan then gets a negative start
                // and throws, which falls to the outer catch before the button listener is set.
                int start = checkboxText.indexOf("Partner Agreement");
                int end = start + "Partner Agreement".length();
                spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.chkboxPdiSasEsignAgreement.setText(spannableString);
                // Without LinkMovementMethod the ClickableSpan never receives taps, and the
                // checkbox would only toggle.
                binding.chkboxPdiSasEsignAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // The button only moves on when the checkbox is ticked; otherwise it shows a toast and
            // moves focus to the checkbox.
            binding.btnPkvpiESignNSubmit.setOnClickListener(v -> {
                //check for partner agreement acceptance
                if (!binding.chkboxPdiSasEsignAgreement.isChecked()) {
                    Helper.showDarkToastMsg(PartnerKycVerifyProfileInfoActivity.this, getResources().getString(R.string.msg_agree_to_tc_of_partner_agreement));
                    binding.chkboxPdiSasEsignAgreement.requestFocus();
                    return;
                }
                //next activity
                Intent authNPlatformLAActivity = new Intent(PartnerKycVerifyProfileInfoActivity.this, PartnerKycAuthNeSignActivity.class);
                authNPlatformLAActivity.putExtra(KEY_AGREEMENT_DETAILS, details);
                authNPlatformLAActivity.putExtra(KEY_PARTNER_INFO, info);
                startActivity(authNPlatformLAActivity);
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(PartnerKycVerifyProfileInfoActivity.this, getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow goes through the same exit confirmation as the system back action.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never just closes this screen: No only closes
        // the dialog, and Yes calls Helper.logoutUser.
        new AlertDialog.Builder(PartnerKycVerifyProfileInfoActivity.this)
                .setMessage(getResources().getString(R.string.title_exit_prompt))
                .setPositiveButton(getResources().getString(R.string.title_yes), (dialogInterface, i) -> Helper.logoutUser(PartnerKycVerifyProfileInfoActivity.this, PartnerKycVerifyProfileInfoActivity.this, true))
                .setNegativeButton(getResources().getString(R.string.title_no), (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }
}
