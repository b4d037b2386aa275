/*
 * Reads the partner and agreement data from the launching Intent, then runs one of two two-step
 * signings, each chosen by the sign-type radio group. In the first step an OTP request reveals the
 * OTP field, and for Aadhaar it keeps aadhaarOtpInfo, which the signing request later needs.
 * Consent key and text arrive through onActivityResult from AadhaarConsent. All four Retrofit
 * calls are asynchronous, share api(), isSuccess() and showFailure(), disable their OTP button or
 * show a non-cancellable dialog while running, and restore that UI on response, failure or
 * exception. Any successful sign replaces the task with Home.
 */
package com.dalvetix.empartner.postlogin.views.partnerkyc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityPartnerKycAuthNEsignBinding;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.AadhaarConsent;
import com.dalvetix.empartner.utils.AadhaarUtilities;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.metaresponse.MetaPostLoginResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getesignotpforpartnerkyc.request.GeteSignOTPforPartnerKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getesignotpforpartnerkyc.request.InfoGeteSignOTPforPartnerKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getesignotpforpartnerkyc.response.GeteSignOTPforPartnerKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.performsignaadhaarforcompletekyc.request.InfoPerformSignAadhaarForCompleteKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.performsignaadhaarforcompletekyc.request.PerformSignAadhaarForCompleteKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.performsignaadhaarforcompletekyc.response.PerformSignAadhaarForCompleteKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.signpartneragreementforcompletekyc.request.InfoSignPartnerAgreementForCompleteKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.signpartneragreementforcompletekyc.request.SignPartnerAgreementForCompleteKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.signpartneragreementforcompletekyc.response.SignPartnerAgreementForCompleteKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.verifyaadhaarforcompletekyc.request.InfoVerifyAadhaarForCompleteKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.verifyaadhaarforcompletekyc.request.VerifyAadhaarForCompleteKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.verifyaadhaarforcompletekyc.response.InfoVerifyAadhaarForCompleteKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.verifyaadhaarforcompletekyc.response.VerifyAadhaarForCompleteKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response.AgreementDetails;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response.InfoVerifyRAMobileOTPforCompleteKYCResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;

import org.bouncycastle.util.encoders.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The partner's own KYC e-sign of the partner agreement, reached from
 * PartnerKycVerifyProfileInfoActivity with its KEY_PARTNER_INFO and KEY_AGREEMENT_DETAILS extras.
 * Either by Aadhaar OTP (verifyAadhaarforCompleteKYC sends the OTP, performsignAadhaarforCompleteKYC
 * signs with it) or by the partner's certificate PIN and a mobile OTP (geteSignOTPforPartnerKYC,
 * then signPartnerAgreementForCompleteKYC). Success completes KYC and opens Home.
 */
public class PartnerKycAuthNeSignActivity extends AppCompatActivity {

    private ActivityPartnerKycAuthNEsignBinding binding;
    private ProgressDialog pdPartnerKyc;
    /**
     * Partner data from the Intent; it supplies the displayed name and number and the signer ID
     * sent in both certificate-PIN requests.
     */
    private InfoVerifyRAMobileOTPforCompleteKYCResponse info;
    /**
     * Agreement data from the Intent; its document hash, signature file name, enrolment ID and
     * e-sign transaction go into the requests.
     */
    private AgreementDetails details;
    /**
     * Filled by the Aadhaar OTP request and sent back with the sign request.
     */
    private InfoVerifyAadhaarForCompleteKYCResponse aadhaarOtpInfo;
    /**
     * Language key and consent text returned by AadhaarConsent.
     */
    private String consentKey = "", consentBase64 = "";
    /**
     * Tells the checkbox echo of a consent result from the user's own tap, as in
     * QIDAuthenticateAndESign.
     */
    private boolean isConsentShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartnerKycAuthNEsignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            setSupportActionBar(binding.toolbarPartnerKycAuthNEsign.mainToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.toolbarPartnerKycAuthNEsign.tvToolbarTitle.setText(getResources().getString(R.string.title_authenticate_esign));
            }
            // This dialog is used only by the two signing calls; the OTP calls use inline progress
            // bars.
            pdPartnerKyc = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            // Both extras are cast without checks. If the partner extra is missing, info is null,
            // the next line throws, and the outer catch shows a toast with no click listeners yet
            // attached.
            info = (InfoVerifyRAMobileOTPforCompleteKYCResponse) getIntent().getSerializableExtra(PartnerKycVerifyProfileInfoActivity.KEY_PARTNER_INFO);
            details = (AgreementDetails) getIntent().getSerializableExtra(PartnerKycVerifyProfileInfoActivity.KEY_AGREEMENT_DETAILS);
            binding.tvPkaneUserName.setText(info.getPartnerName());
            binding.tvPkaneMobileNumber.setText(info.getContactNumber());

            // The listener is attached before the default selection so that setChecked(true)
            // already triggers showSignType; the direct call below covers a group that already had
            // a checked button, where no change event fires.
            binding.rgPkaneSignType.setOnCheckedChangeListener((group, checkedId) -> showSignType());
            if (binding.rgPkaneSignType.getCheckedRadioButtonId() == View.NO_ID) {
                binding.rbPkaneAadhaarEsign.setChecked(true);
            }
            showSignType();
            // Both OTP entry blocks stay hidden until their own OTP request succeeds.
            binding.llPkaneOTP.setVisibility(View.GONE);
            binding.llPkaneEsignOTP.setVisibility(View.GONE);
            binding.pbPkaneAadhaarOTP.setVisibility(View.GONE);
            binding.pbPkaneMobileOTP.setVisibility(View.GONE);

            // Each change of the box flips the flag: a change while it is false opens
            // AadhaarConsent, and the next change only resets it. A cancelled consent unchecks the
            // box in onActivityResult, and that change is the one that resets the flag instead of
            // reopening the consent screen.
            binding.chkboxPkaneAadharConsent.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isConsentShown) {
                    isConsentShown = false;
                } else {
                    isConsentShown = true;
                    startActivityForResult(new Intent(this, AadhaarConsent.class), Helper.LAUNCH_AADHAAR_CONSENT);
                }
            });

            // The number is trimmed, then must be exactly 12 digits: "123456789012" passes, while
            // "1234 5678 9012" fails because of its inner spaces. Format is checked before
            // connectivity.
            binding.btnPkaneAadhaarOTP.setOnClickListener(v -> {
                String aadhaarNumber = text(binding.tiePkaneAadhaarNumber);
                if (aadhaarNumber.isEmpty()) {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_aadhaar_number));
                } else if (!aadhaarNumber.matches("[0-9]{12}")) {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_valid_aadhaar_number));
                } else if (!NetworkUtil.isOnline(this)) {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_connect_to_internet));
                } else {
                    doCallVerifyAadhaar(aadhaarNumber);
                }
            });

            binding.btnPkaneMobileOTP.setOnClickListener(v -> {
                // PIN validity is checked before connectivity, so the connection message appears
                // only when the PIN is valid and the device is offline.
                if (isValidPin() && NetworkUtil.isOnline(this)) {
                    doCallGetESignOTP();
                } else if (isValidPin()) {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_connect_to_internet));
                }
            });

            // The Aadhaar branch needs a successful Aadhaar OTP request (aadhaarOtpInfo set) and
            // reports its absence with the same message as an empty OTP. It then checks length 6,
            // the consent box, both agreements and connectivity. The certificate branch checks
            // PIN, mobile OTP, agreements, then connectivity.
            binding.btnPkanePerformEsign.setOnClickListener(v -> {
                if (binding.rbPkaneAadhaarEsign.isChecked()) {
                    String otp = text(binding.tiePkaneAadhaarOTP);
                    if (aadhaarOtpInfo == null || otp.isEmpty()) {
                        Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_aadhaar_otp));
                    } else if (otp.length() != 6) {
                        Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_aadhaar_otp_should_be_6_digits));
                    } else if (!binding.chkboxPkaneAadharConsent.isChecked()) {
                        Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_agree_to_aadhaar_consent));
                    } else if (hasAgreed() && isOnlineWithToast()) {
                        doCallPerformSignAadhaar(otp);
                    }
                } else if (isValidPin()) {
                    String otp = text(binding.tiePkaneMobileOTP);
                    if (otp.isEmpty()) {
                        Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_mobile_otp));
                    } else if (otp.length() != 6) {
                        Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_valid_mobile_otp));
                    } else if (hasAgreed() && isOnlineWithToast()) {
                        doCallSignPartnerAgreement(otp);
                    }
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Trimming here means surrounding spaces do not count toward the 12- and 6-character checks.
     */
    private static String text(TextInputEditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Exactly one block is visible: any state other than the Aadhaar button being checked shows
     * the certificate block.
     */
    private void showSignType() {
        boolean aadhaar = binding.rbPkaneAadhaarEsign.isChecked();
        binding.llPkaneAadhaarESignBlock.setVisibility(aadhaar ? View.VISIBLE : View.GONE);
        binding.llPkaneDalveTixESignBlock.setVisibility(aadhaar ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows its own toast, so callers only act on the result. The rule is a trimmed length of 6;
     * the characters themselves are not checked.
     */
    private boolean isValidPin() {
        String pin = text(binding.tiePkanePin);
        if (pin.isEmpty()) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_auth_pin));
            return false;
        } else if (pin.length() != 6) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_valid_auth_pin));
            return false;
        }
        return true;
    }

    /**
     * The partner agreement box is checked first, so when both boxes are clear only its message
     * appears.
     */
    private boolean hasAgreed() {
        if (!binding.chkboxPkaneAgreement.isChecked()) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_agree_to_tc_of_partner_agreement));
            return false;
        } else if (!binding.chkboxPkaneAuthNEsign.isChecked()) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_agree_to_subscriber_agreement));
            return false;
        }
        return true;
    }

    private boolean isOnlineWithToast() {
        if (NetworkUtil.isOnline(this)) {
            return true;
        }
        Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_connect_to_internet));
        return false;
    }

    /**
     * The partner ID is stored encrypted under "__DPID__" and is read and decrypted again on each
     * call, with the package name passed to Helper.decrypt.
     */
    private String partnerId() {
        return Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));
    }

    /**
     * A new client is built for each request from the request's JSON and the base URL stored under
     * "__APIURL__". requireNonNull throws if no client comes back, and the caller's catch then
     * resets its UI and shows a toast.
     */
    private ApiPostLogin api(Object request) {
        return Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request),
                PrefUtils.getDataFromPrefs(this, "__APIURL__"))).create(ApiPostLogin.class);
    }

    /**
     * The custom layout is set after show() because the dialog installs its own content when first
     * shown, which would replace a layout set earlier. Being non-cancellable, Back cannot dismiss
     * it while a request is running.
     */
    private void showProgress() {
        pdPartnerKyc.show();
        pdPartnerKyc.setContentView(R.layout.item_progress_dialog);
        pdPartnerKyc.setCancelable(false);
    }

    /**
     * True for success. A rejected session logs out; any other error is shown.
     */
    private boolean isSuccess(MetaPostLoginResponse meta) {
        // Status "1", in any case, is success. Otherwise error code EMP-118 or EMP-117 logs the
        // user out with no message, and any other code shows the server's message. For example,
        // status "0" with "EMP-117" logs out and returns false. A null field throws, and the
        // callback's catch turns that into the generic exception toast.
        if (meta.getStatus().equalsIgnoreCase("1")) {
            return true;
        }
        if (meta.getErrorCode().equalsIgnoreCase("EMP-118") || meta.getErrorCode().equalsIgnoreCase("EMP-117")) {
            Helper.doLocalUserLogout(this);
        } else {
            Helper.showDarkToastMsg(this, meta.getErrorMessage());
        }
        return false;
    }

    /**
     * A NoConnectivityException gets the no-internet message; every other failure gets the generic
     * error message.
     */
    private void showFailure(Throwable t) {
        if (t instanceof NoConnectivityException) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_no_internet));
        } else {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    /**
     * Sends the Aadhaar number with the agreement's document hash; the server sends the OTP and
     * returns the transaction values the sign request needs.
     */
    private void doCallVerifyAadhaar(String aadhaarNumber) {
        // The button is disabled while the request runs, and it is re-enabled on response, on
        // failure and when building the request throws.
        try {
            binding.pbPkaneAadhaarOTP.setVisibility(View.VISIBLE);
            binding.btnPkaneAadhaarOTP.setEnabled(false);
            // Only the partner ID, document hash and Aadhaar number carry values; the blank
            // positional slots and the fixed final "A" must keep this order.
            InfoVerifyAadhaarForCompleteKYCRequest infoRequest = new InfoVerifyAadhaarForCompleteKYCRequest(partnerId(),
                    details.getDocumentHash(), aadhaarNumber, "", "", "", "", "", "", "", "", "", "A");
            VerifyAadhaarForCompleteKYCRequest request = new VerifyAadhaarForCompleteKYCRequest(Helper.getMetaPostLoginRequest(this), infoRequest);
            api(request).doVerifyAadhaarForCompleteKYC(request).enqueue(new Callback<VerifyAadhaarForCompleteKYCResponse>() {
                @Override
                public void onResponse(@NonNull Call<VerifyAadhaarForCompleteKYCResponse> call, @NonNull Response<VerifyAadhaarForCompleteKYCResponse> response) {
                    binding.pbPkaneAadhaarOTP.setVisibility(View.GONE);
                    binding.btnPkaneAadhaarOTP.setEnabled(true);
                    try {
                        if (response.body() == null) {
                            Helper.showDarkToastMsg(PartnerKycAuthNeSignActivity.this, getResources().getString(R.string.msg_exception_or_error));
                        } else if (isSuccess(response.body().getMeta())) {
                            // Resend reuses this button, and each successful reply replaces
                            // aadhaarOtpInfo, so the sign request always uses the latest OTP
                            // transaction.
                            aadhaarOtpInfo = response.body().getInfo();
                            binding.llPkaneOTP.setVisibility(View.VISIBLE);
                            binding.btnPkaneAadhaarOTP.setText(getResources().getString(R.string.title_resend_otp));
                            Helper.showDarkToastMsg(PartnerKycAuthNeSignActivity.this, getResources().getString(R.string.msg_aadhaar_otp_sent_successfully));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(PartnerKycAuthNeSignActivity.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<VerifyAadhaarForCompleteKYCResponse> call, @NonNull Throwable t) {
                    binding.pbPkaneAadhaarOTP.setVisibility(View.GONE);
                    binding.btnPkaneAadhaarOTP.setEnabled(true);
                    showFailure(t);
                }
            });
        } catch (Exception e) {
            binding.pbPkaneAadhaarOTP.setVisibility(View.GONE);
            binding.btnPkaneAadhaarOTP.setEnabled(true);
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Signs with the Aadhaar OTP. The OTP travels only inside the Pid block, encrypted with a new
     * session key that is itself encrypted with the UIDAI certificate, as QIDAuthenticateAndESign
     * does.
     */
    private void doCallPerformSignAadhaar(String otp) {
        // The progress dialog is dismissed in every path: response, failure, and an exception
        // while building the request.
        try {
            showProgress();
            // "__APIURLTYPE__" equal to "1" selects the production certificate; any other value
            // selects pre-production. A null preference throws and is caught below.
            String certName = PrefUtils.getDataFromPrefs(this, "__APIURLTYPE__").equalsIgnoreCase("1")
                    ? "UIDAI-EncryptionKey-Production.cer" : "UIDAI-EncryptionKey-Pre-Production.cer";
            // One timestamp is shared by the Pid ts attribute, the data encryption, and the IV and
            // AAD used for the Hmac, so all parts of one request use the same value.
            String ts = AadhaarUtilities.getIsoDateIst();
            // A fresh session key is generated on each call, so retrying builds a new Skey, Data
            // and Hmac.
            byte[] sessionKey = AadhaarUtilities.generateSessionKey();
            String encryptedSessionKey = new String(Base64.encode(AadhaarUtilities.encryptUsingPublicKey(sessionKey, this, certName)));
            byte[] pid = ("<Pid xmlns=\"http://www.uidai.gov.in/authentication/uid-auth-request-data/2.0\" ts=\"" + ts
                    + "\" ver=\"2.0\" wadh=\"\"><Pv otp=\"" + otp + "\"/></Pid>").getBytes(StandardCharsets.UTF_8);
            String data = new String(Base64.encode(AadhaarUtilities.encryptAadhaar(pid, sessionKey, ts)));
            // The Hmac is the SHA-256 hash of the plain Pid bytes, passed through
            // encryptDecryptUsingSessionKey with the same session key and an IV and AAD both
            // derived from ts.
            String hmac = new String(Base64.encode(AadhaarUtilities.encryptDecryptUsingSessionKey(true, sessionKey,
                    AadhaarUtilities.generateIv(ts), AadhaarUtilities.generateAad(ts), AadhaarUtilities.generateSha256Hash(pid))));
            // Skey, Data and Hmac are each wrapped in their XML element and then Base64-encoded
            // again, so each field sent is Base64 of XML that holds Base64. The Skey ci attribute
            // comes from the certificate's expiry date.
            String sKeyBase64 = new String(Base64.encode(("<Skey ci=\"" + AadhaarUtilities.getExpiryDate(this, certName) + "\">"
                    + encryptedSessionKey + "</Skey>").getBytes(StandardCharsets.UTF_8)));
            String dataBase64 = new String(Base64.encode(("<Data type=\"X\">" + data + "</Data>").getBytes(StandardCharsets.UTF_8)));
            String hmacBase64 = new String(Base64.encode(("<Hmac>" + hmac + "</Hmac>").getBytes(StandardCharsets.UTF_8)));

            // Positional request: the three transaction values and the UID token come from the OTP
            // step, the consent key and text from AadhaarConsent, and the file name, enrolment ID
            // and transaction from the agreement details. "1.0" and "O" are fixed, and the blank
            // slots must stay in place.
            InfoPerformSignAadhaarForCompleteKYCRequest infoRequest = new InfoPerformSignAadhaarForCompleteKYCRequest(partnerId(),
                    aadhaarOtpInfo.getUidToken(), consentKey, aadhaarOtpInfo.getAadhaarTxnId(), aadhaarOtpInfo.getOtpTxnId(),
                    aadhaarOtpInfo.eSignTransactionReference(), "1.0", consentBase64, details.getSigFileName(),
                    details.getKYCenrolmentID(), details.getEsigntxn(), "", "", "", "", "",
                    sKeyBase64, dataBase64, hmacBase64, "O", "");
            PerformSignAadhaarForCompleteKYCRequest request = new PerformSignAadhaarForCompleteKYCRequest(Helper.getMetaPostLoginRequest(this), infoRequest);
            api(request).doPerformSignAadhaarForCompleteKYC(request).enqueue(new Callback<PerformSignAadhaarForCompleteKYCResponse>() {
                @Override
                public void onResponse(@NonNull Call<PerformSignAadhaarForCompleteKYCResponse> call, @NonNull Response<PerformSignAadhaarForCompleteKYCResponse> response) {
                    pdPartnerKyc.dismiss();
                    try {
                        if (response.body() == null) {
                            Helper.showDarkToastMsg(PartnerKycAuthNeSignActivity.this, getResources().getString(R.string.msg_exception_or_error));
                        } else if (isSuccess(response.body().getMeta())) {
                            openHome();
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(PartnerKycAuthNeSignActivity.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PerformSignAadhaarForCompleteKYCResponse> call, @NonNull Throwable t) {
                    pdPartnerKyc.dismiss();
                    showFailure(t);
                }
            });
        } catch (Exception e) {
            pdPartnerKyc.dismiss();
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * The certificate PIN goes out hashed, as AuthenticateAndEsign sends it; the server then sends
     * an OTP to the partner's mobile.
     */
    private void doCallGetESignOTP() {
        // The response message is shown above the OTP field, and the button becomes Resend. Each
        // resend sends the PIN as it stands in the field at that moment.
        try {
            binding.pbPkaneMobileOTP.setVisibility(View.VISIBLE);
            binding.btnPkaneMobileOTP.setEnabled(false);
            InfoGeteSignOTPforPartnerKYCRequest infoRequest = new InfoGeteSignOTPforPartnerKYCRequest(
                    Helper.sha256hash(text(binding.tiePkanePin)), info.getSignerID(), partnerId());
            GeteSignOTPforPartnerKYCRequest request = new GeteSignOTPforPartnerKYCRequest(Helper.getMetaPostLoginRequest(this), infoRequest);
            api(request).geteSignOTPforPartnerKYC(request).enqueue(new Callback<GeteSignOTPforPartnerKYCResponse>() {
                @Override
                public void onResponse(@NonNull Call<GeteSignOTPforPartnerKYCResponse> call, @NonNull Response<GeteSignOTPforPartnerKYCResponse> response) {
                    binding.pbPkaneMobileOTP.setVisibility(View.GONE);
                    binding.btnPkaneMobileOTP.setEnabled(true);
                    try {
                        if (response.body() == null) {
                            Helper.showDarkToastMsg(PartnerKycAuthNeSignActivity.this, getResources().getString(R.string.msg_exception_or_error));
                        } else if (isSuccess(response.body().getMeta())) {
                            binding.llPkaneEsignOTP.setVisibility(View.VISIBLE);
                            binding.tvPkaneOtpMsg.setText(response.body().getInfo().getMessage());
                            binding.btnPkaneMobileOTP.setText(getResources().getString(R.string.title_resend_otp));
                            Helper.showDarkToastMsg(PartnerKycAuthNeSignActivity.this, getResources().getString(R.string.msg_mobile_otp_sent_successfully));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(PartnerKycAuthNeSignActivity.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GeteSignOTPforPartnerKYCResponse> call, @NonNull Throwable t) {
                    binding.pbPkaneMobileOTP.setVisibility(View.GONE);
                    binding.btnPkaneMobileOTP.setEnabled(true);
                    showFailure(t);
                }
            });
        } catch (Exception e) {
            binding.pbPkaneMobileOTP.setVisibility(View.GONE);
            binding.btnPkaneMobileOTP.setEnabled(true);
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * The PIN is read and hashed again at signing time, so the value sent is whatever the field
     * holds now, not what was sent with the OTP request. The OTP goes through Helper.encrypt, and
     * the agreement fields come from the Intent details.
     */
    private void doCallSignPartnerAgreement(String otp) {
        try {
            showProgress();
            InfoSignPartnerAgreementForCompleteKYCRequest infoRequest = new InfoSignPartnerAgreementForCompleteKYCRequest(
                    Helper.sha256hash(text(binding.tiePkanePin)), Helper.encrypt(otp), info.getSignerID(), details.getEsigntxn(),
                    partnerId(), details.getSigFileName(), details.getDocumentHash(), details.getKYCenrolmentID());
            SignPartnerAgreementForCompleteKYCRequest request = new SignPartnerAgreementForCompleteKYCRequest(Helper.getMetaPostLoginRequest(this), infoRequest);
            api(request).doSignPartnerAgreementForCompleteKYC(request).enqueue(new Callback<SignPartnerAgreementForCompleteKYCResponse>() {
                @Override
                public void onResponse(@NonNull Call<SignPartnerAgreementForCompleteKYCResponse> call, @NonNull Response<SignPartnerAgreementForCompleteKYCResponse> response) {
                    pdPartnerKyc.dismiss();
                    try {
                        if (response.body() == null) {
                            Helper.showDarkToastMsg(PartnerKycAuthNeSignActivity.this, getResources().getString(R.string.msg_exception_or_error));
                        } else if (isSuccess(response.body().getMeta())) {
                            openHome();
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(PartnerKycAuthNeSignActivity.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SignPartnerAgreementForCompleteKYCResponse> call, @NonNull Throwable t) {
                    pdPartnerKyc.dismiss();
                    showFailure(t);
                }
            });
        } catch (Exception e) {
            pdPartnerKyc.dismiss();
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * KYC is complete: Home becomes the only screen, so Back cannot return to the signing steps.
     */
    private void openHome() {
        Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_esign_auth_completed_successfully));
        Intent intent = new Intent(this, Home.class);
        // Home receives "forScreen" set to "Dashboard"; the two flags clear the existing task so
        // Home starts a new one.
        intent.putExtra("forScreen", "Dashboard");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * An OK result with data stores the consent key and text and checks the box; any other outcome
     * unchecks it, so the Aadhaar sign branch refuses until a consent returns OK. A missing extra
     * is stored as null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Helper.LAUNCH_AADHAAR_CONSENT) {
            if (resultCode == RESULT_OK && data != null) {
                consentKey = data.getStringExtra("key");
                consentBase64 = data.getStringExtra("consentBase64");
                binding.chkboxPkaneAadharConsent.setChecked(true);
            } else {
                binding.chkboxPkaneAadharConsent.setChecked(false);
            }
        }
    }

    /**
     * The toolbar up arrow acts as Back; no request is cancelled and no state is cleared.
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
