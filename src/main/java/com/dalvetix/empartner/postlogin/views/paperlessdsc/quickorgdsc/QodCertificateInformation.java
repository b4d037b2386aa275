/*
 * Collects certificate type, validity, a challenge code typed twice and an optional account PIN,
 * and checks them when Next is tapped. On success it writes the shared static emPartner fields
 * (userType, certificateDetails, then the completion flag) and closes. onCreate reads the same
 * statics when the flag is 1, so reopening the screen shows the last saved choices. Nothing is
 * saved until every check passes, and leaving by Back keeps whatever an earlier Next stored.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc.quickorgdsc;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityQodCertificateInfoBinding;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.webapi.models.postlogin.dscflowdetails.CertificateDetails;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Certificate step of the quick organization DSC flow. Like CertificateInformation in its quick
 * mode, it keeps type, validity and a 6-character challenge code in emPartner.certificateDetails
 * and marks the step done, which QuickOrganizationDSC checks before the applicant step.
 */
public class QodCertificateInformation extends AppCompatActivity {

    private ActivityQodCertificateInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQodCertificateInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Any exception during setup is caught and shown as a toast, so the screen stays open
        // instead of crashing, though setup steps after the failing one are skipped.
        try {
            setSupportActionBar(binding.toolbarQodCertificateInfo.mainToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.toolbarQodCertificateInfo.tvToolbarTitle.setText(getResources().getString(R.string.title_certificate_details));
            }

            // The 6-character cap drops a seventh typed character, so the later length checks only
            // ever have to reject entries that are too short.
            InputFilter[] sixChars = {new InputFilter.LengthFilter(6)};
            binding.tieQodChallengeCode.setFilters(sixChars);
            binding.tieQodRetypeChallengeCode.setFilters(sixChars);
            binding.tieQodCiPin.setFilters(sixChars);
            binding.tieQodCiConfirmPin.setFilters(sixChars);

            // The PIN fields show only while the account PIN switch is on.
            binding.swQodAccountPin.setOnCheckedChangeListener((buttonView, isChecked) ->
                    binding.llQodCiPin.setVisibility(isChecked ? View.VISIBLE : View.GONE));
            // The listener fires only on later changes, so this line sets the starting visibility
            // to match the switch's current state, including a state restored by the system.
            binding.llQodCiPin.setVisibility(binding.swQodAccountPin.isChecked() ? View.VISIBLE : View.GONE);

            // Defaults to signature and one year when nothing is selected, matching the "1"
            // fallbacks that saveAndClose uses when building the codes.
            if (binding.rgQodCiCertificateType.getCheckedRadioButtonId() == View.NO_ID) {
                binding.rbQodCiCtSignature.setChecked(true);
            }
            if (binding.rgQodCiCertificateValidity.getCheckedRadioButtonId() == View.NO_ID) {
                binding.rbQodCiCvOneYear.setChecked(true);
            }

            // Choices saved by an earlier Next are shown again.
            if (emPartner.certificateDetails != null && emPartner.isCertificateInfoCompleted == 1) {
                String type = emPartner.certificateDetails.getUserSelectedCertificateType();
                // Codes "1", "2" and "3" map to signature, encryption and both. Each button is set
                // from an equality test, so a stored code outside 1 to 3 leaves no button checked,
                // and saveAndClose then falls back to "1".
                binding.rbQodCiCtSignature.setChecked("1".equals(type));
                binding.rbQodCiCtEncryption.setChecked("2".equals(type));
                binding.rbQodCiCtBoth.setChecked("3".equals(type));
                String validity = emPartner.certificateDetails.getUserSelectedCertificateValidity();
                binding.rbQodCiCvOneYear.setChecked("1".equals(validity));
                binding.rbQodCiCvTwoYears.setChecked("2".equals(validity));
                binding.rbQodCiCvThreeYears.setChecked("3".equals(validity));
                binding.tieQodChallengeCode.setText(emPartner.certificateDetails.getUserChallengeCode());
                // Both fields get the same code because a save requires them to match.
                binding.tieQodRetypeChallengeCode.setText(emPartner.certificateDetails.getUserChallengeCode());
            }

            binding.btnQodNext.setOnClickListener(v -> saveAndClose());
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * A null Editable becomes an empty string. No trimming is done, so spaces count when the two
     * challenge codes are compared.
     */
    private static String text(TextInputEditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    /**
     * The checks run in order and the first failure shows its toast and stops; only the final
     * branch stores anything and finishes. For example, "abc123" with a retyped "abc12 " gives a
     * trimmed length of 5 and fails the minimum-length check before the match check is reached.
     * The four PIN checks apply only while the switch is on.
     */
    private void saveAndClose() {
        String challengeCode = text(binding.tieQodChallengeCode);
        String retypedCode = text(binding.tieQodRetypeChallengeCode);
        String pin = text(binding.tieQodCiPin);
        String confirmPin = text(binding.tieQodCiConfirmPin);

        if (challengeCode.isEmpty()) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_challenge_code));
        } else if (retypedCode.isEmpty()) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_reenter_challenge_code));
        } else if (retypedCode.trim().length() < 6) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_challenge_code_should_be_min_6_digits));
        } else if (!retypedCode.equals(challengeCode)) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_challenge_code_n_confirm_challenge_code_not_matching));
        } else if (binding.swQodAccountPin.isChecked() && pin.isEmpty()) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_desired_pin));
        } else if (binding.swQodAccountPin.isChecked() && pin.length() != 6) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_desired_pin_must_be_of_6_digits));
        } else if (binding.swQodAccountPin.isChecked() && confirmPin.isEmpty()) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_confirm_pin));
        } else if (binding.swQodAccountPin.isChecked() && !pin.equals(confirmPin)) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_desired_pin_n_confirm_pin_not_matching));
        } else {
            // Nested choice: encryption gives "2", both gives "3", and signature or no selection
            // gives "1"; validity is mapped the same way on the next line.
            String type = binding.rbQodCiCtEncryption.isChecked() ? "2" : binding.rbQodCiCtBoth.isChecked() ? "3" : "1";
            String validity = binding.rbQodCiCvTwoYears.isChecked() ? "2" : binding.rbQodCiCvThreeYears.isChecked() ? "3" : "1";
            // Class of certificate is always "3" and the user type "1", as CertificateInformation
            // sets them outside the foreign flow.
            emPartner.userType = "1";
            // retypedCode is stored, which equals challengeCode once the checks have passed.
            // userType is set first because it is also passed into the details object.
            emPartner.certificateDetails = new CertificateDetails(type, validity, "3", retypedCode, emPartner.userType);
            // The flag is set only after the details exist; onCreate needs both before it restores
            // the form.
            emPartner.isCertificateInfoCompleted = 1;
            finish();
        }
    }

    /**
     * The toolbar up arrow acts as Back and leaves without saving.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
