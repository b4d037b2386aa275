/*
 * Collects a certificate type, a validity period and a challenge code, then saves them into shared
 * static fields on emPartner when Next passes validation. onCreate reads an intent flag that sets
 * the code's length limit and maps each radio group to the codes "1" to "3". It takes the starting
 * codes from the layout's checked buttons and, if a completed entry is already saved, restores
 * that entry into the controls. Next checks the input in a fixed order, then writes userType, the
 * completion flag and a new CertificateDetails before closing. Back and the toolbar up arrow close
 * the screen without saving.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails.CertificateDetails;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public class CertificateInformation extends AppCompatActivity {

    /**
     * The certificate class is always "3"; it is passed as the third CertificateDetails argument
     * on every save.
     */
    private final String selectedClassOfCertificate = "3";
    /**
     * These defaults are replaced in onCreate by the codes of the layout's checked buttons, so
     * they matter only if setup throws before that point.
     */
    private String selectedCertificateType = "1";
    private String selectedCertificateValidity = "1";
    private TextInputEditText tiePdiScdChallengeCode, tiePdiScdRetypeCC;
    /**
     * 1 marks the quick flow, which caps both code fields at 6 characters instead of 16.
     */
    private int isQuickDSCFlow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_information);

        // inits
        try {

            // The flag is read only when extras exist; otherwise it stays 0 and the 16-character
            // limit applies.
            if (getIntent().getExtras() != null) {
                isQuickDSCFlow = getIntent().getIntExtra("isQuickDSCFlow", 0);
            }

            Toolbar toolbar = findViewById(R.id.toolbar_pdi_ind_certificate_info);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // The action bar title is blanked because a separate toolbar TextView shows the
                // title.
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText(getResources().getString(R.string.title_certificate_details));
            }

            RadioGroup rgPdiIndCiCertificateType = findViewById(R.id.rg_pdi_ind_ci_certificate_type);
            RadioGroup rgPdiIndCiCertificateValidity = findViewById(R.id.rg_pdi_ind_ci_certificate_validity);

            tiePdiScdChallengeCode = findViewById(R.id.tie_pdi_scd_challenge_code);
            tiePdiScdRetypeCC = findViewById(R.id.tie_pdi_scd_retype_challenge_code);

            Button btnPdiScdNext = findViewById(R.id.btn_pdi_scd_next);

            // With a 6-character cap and the later rule that the trimmed code must have at least 6
            // characters, the quick flow accepts only codes of exactly 6 characters.
            if (isQuickDSCFlow == 1) {
                tiePdiScdChallengeCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                tiePdiScdRetypeCC.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            } else {
                tiePdiScdChallengeCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                tiePdiScdRetypeCC.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            }

            // The listeners are set before the restore block below, so its check() calls fire them
            // and update the selected codes as well as the buttons.
            rgPdiIndCiCertificateType.setOnCheckedChangeListener((group, checkedId) -> {

                if (checkedId == R.id.rb_pdi_ind_ci_ct_signature) {

                    selectedCertificateType = "1";

                } else if (checkedId == R.id.rb_pdi_ind_ci_ct_encryption) {

                    selectedCertificateType = "2";
                } else if (checkedId == R.id.rb_pdi_ind_ci_ct_both) {

                    selectedCertificateType = "3";
                }

            });


            rgPdiIndCiCertificateValidity.setOnCheckedChangeListener((group, checkedId) -> {

                if (checkedId == R.id.rb_pdi_ind_ci_cv_one_year) {

                    selectedCertificateValidity = "1";
                } else if (checkedId == R.id.rb_pdi_ind_ci_cv_two_years) {

                    selectedCertificateValidity = "2";
                } else if (checkedId == R.id.rb_pdi_ind_ci_cv_three_years) {

                    selectedCertificateValidity = "3";
                }

            });

            // An id other than signature or encryption maps to "3", including -1, which RadioGroup
            // returns when no button is checked.
            if (rgPdiIndCiCertificateType.getCheckedRadioButtonId() == R.id.rb_pdi_ind_ci_ct_signature) {

                selectedCertificateType = "1";
            } else if (rgPdiIndCiCertificateType.getCheckedRadioButtonId() == R.id.rb_pdi_ind_ci_ct_encryption) {

                selectedCertificateType = "2";
            } else {
                selectedCertificateType = "3";
            }

            if (rgPdiIndCiCertificateValidity.getCheckedRadioButtonId() == R.id.rb_pdi_ind_ci_cv_one_year) {

                selectedCertificateValidity = "1";
            } else if (rgPdiIndCiCertificateValidity.getCheckedRadioButtonId() == R.id.rb_pdi_ind_ci_cv_two_years) {

                selectedCertificateValidity = "2";
            } else {
                selectedCertificateValidity = "3";
            }

            // Saved values are restored only after a save has set isCertificateInfoCompleted to 1.
            if (emPartner.certificateDetails != null && emPartner.isCertificateInfoCompleted == 1) {

                // A saved value other than "1", "2" or "3" matches no case and leaves the layout's
                // default button checked.
                switch (emPartner.certificateDetails.getUserSelectedCertificateValidity()) {

                    case "1":

                        rgPdiIndCiCertificateValidity.check(R.id.rb_pdi_ind_ci_cv_one_year);
                        break;

                    case "2":

                        rgPdiIndCiCertificateValidity.check(R.id.rb_pdi_ind_ci_cv_two_years);
                        break;

                    case "3":

                        rgPdiIndCiCertificateValidity.check(R.id.rb_pdi_ind_ci_cv_three_years);
                        break;
                }

                switch (emPartner.certificateDetails.getUserSelectedCertificateType()) {

                    case "1":

                        rgPdiIndCiCertificateType.check(R.id.rb_pdi_ind_ci_ct_signature);
                        break;

                    case "2":

                        rgPdiIndCiCertificateType.check(R.id.rb_pdi_ind_ci_ct_encryption);
                        break;

                    case "3":

                        rgPdiIndCiCertificateType.check(R.id.rb_pdi_ind_ci_ct_both);
                        break;
                }

                // Both fields get the saved code, so a returning user passes the match check
                // without typing it again.
                if (!emPartner.certificateDetails.getUserChallengeCode().equals("")) {

                    tiePdiScdChallengeCode.setText(emPartner.certificateDetails.getUserChallengeCode());
                    tiePdiScdRetypeCC.setText(emPartner.certificateDetails.getUserChallengeCode());
                }
            }

            // Only the first failing check shows a toast. The length checks use the trimmed
            // retyped field: with a 16 cap, "12345" fails the 6-character minimum, while "123456"
            // passes.
            btnPdiScdNext.setOnClickListener(v -> {
                if (TextUtils.isEmpty(Objects.requireNonNull(tiePdiScdChallengeCode.getText()).toString())) {
                    Helper.showDarkToastMsg(CertificateInformation.this, getResources().getString(R.string.msg_enter_challenge_code));
                } else if (TextUtils.isEmpty(Objects.requireNonNull(tiePdiScdRetypeCC.getText()).toString())) {
                    Helper.showDarkToastMsg(CertificateInformation.this, getResources().getString(R.string.msg_reenter_challenge_code));
                } else if (Objects.requireNonNull(tiePdiScdRetypeCC.getText()).toString().trim().length() < 6) {
                    Helper.showDarkToastMsg(CertificateInformation.this, getResources().getString(R.string.msg_challenge_code_should_be_min_6_digits));
                } else if (Objects.requireNonNull(tiePdiScdRetypeCC.getText()).toString().trim().length() > 16) {
                    Helper.showDarkToastMsg(CertificateInformation.this, getResources().getString(R.string.msg_challenge_code_should_be_max_16_digits));
                } else if (!tiePdiScdRetypeCC.getText().toString().equalsIgnoreCase(tiePdiScdChallengeCode.getText().toString())) {
                    Helper.showDarkToastMsg(CertificateInformation.this, getResources().getString(R.string.msg_challenge_code_n_confirm_challenge_code_not_matching));
                } else if (emPartner.userSelectedKYCType == 3) {

                    emPartner.userType = "6";
                    emPartner.isCertificateInfoCompleted = 1;
                    emPartner.certificateDetails = new CertificateDetails(selectedCertificateType, selectedCertificateValidity, selectedClassOfCertificate, tiePdiScdRetypeCC.getText().toString(), emPartner.userType);
                    finish();
                } else {
                    emPartner.userType = "1";
                    emPartner.isCertificateInfoCompleted = 1;
                    emPartner.certificateDetails = new CertificateDetails(selectedCertificateType, selectedCertificateValidity, selectedClassOfCertificate, tiePdiScdRetypeCC.getText().toString(), emPartner.userType);
                    finish();
                }
            });

        } catch (Exception e) {
            // Any exception during setup shows a generic toast, and the screen stays open with
            // whatever was wired before the failure.
            Helper.showDarkToastMsg(CertificateInformation.this, getResources().getString(R.string.msg_exception));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {

        // Closing here leaves emPartner unchanged, so values entered but not confirmed with Next
        // are dropped.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The check runs only on ACTION_DOWN, so the keyboard hides once when a touch starts, not
        // on every move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final View v = getCurrentFocus();
            if (v instanceof TextInputEditText) {
                Rect outRect = new Rect();
                // The focused field's visible bounds are compared with the touch's raw
                // coordinates; a touch inside the field keeps the focus and the keyboard.
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {

                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                }
            }
        }
        // The event is always passed on, so a tap that hides the keyboard still reaches the view
        // under it, such as the Next button.
        return super.dispatchTouchEvent(ev);
    }

}
