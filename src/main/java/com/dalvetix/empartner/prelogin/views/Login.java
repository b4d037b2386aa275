/*
 * Runs the app's unlock screen: a four-digit PIN typed on an on-screen keypad, or a fingerprint on
 * API 28 and later, leads to a token validation call. The hidden PIN field is the shared state;
 * onDigit, the backspace listener and showCircles all read it through pinText, so the circles
 * always follow its length. A correct PIN or a recognised fingerprint leads to
 * doCallValidateAccessTokenV2. That method shows pdLogin, posts the stored DPID and the device IP
 * to the stored API URL, and on success saves the returned flags before opening the next screen.
 */
package com.dalvetix.empartner.prelogin.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityLoginBinding;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.postlogin.views.partnerkyc.PartnerKycLinkKycActivity;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.DeviceDetailsValidateAccessTokenV2;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.InfoValidateAccessTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.ValidateAccessTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response.ValidateAccessTokenV2Response;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Re-entry screen shown by SplashScreen when high security is on. The four-digit App PIN saved
 * by CreateAppPIN (encrypted under "__PIN__") or, where "__FINGERPRINTENABLED__" is "true", the
 * fingerprint unlocks the app; the stored session is then validated as SplashScreen does.
 */
public class Login extends AppCompatActivity {

    /**
     * Set in onCreate and read by every other method, so no listener or callback may run before
     * onCreate has inflated it.
     */
    private ActivityLoginBinding binding;
    /**
     * One progress dialog is reused for every validation call; each path after it is shown
     * (response, failure, exception) dismisses it.
     */
    private ProgressDialog pdLogin;
    /**
     * The four indicator views in digit order; showCircles fills the first n of them for an
     * n-digit entry.
     */
    private TextView[] circles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A failure anywhere in setup only shows a generic toast, and the activity stays open.
        try {
            pdLogin = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);
            // The greeting shows the value Helper.decrypt returns for the stored "__PARTNERNAME__"
            // preference.
            binding.tvLoginPartnerName.setText(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__PARTNERNAME__")));

            circles = new TextView[]{binding.tvLoginCircleOne, binding.tvLoginCircleTwoLatest,
                    binding.tvLoginCircleThreeLatest, binding.tvLoginCircleFourLatest};
            TextView[] keys = {binding.tvLoginKeyZero, binding.tvLoginKeyOne, binding.tvLoginKeyTwo,
                    binding.tvLoginKeyThree, binding.tvLoginKeyFour, binding.tvLoginKeyFive,
                    binding.tvLoginKeySix, binding.tvLoginKeySeven, binding.tvLoginKeyEight,
                    binding.tvLoginKeyNine};
            // The index of each key is its digit.
            for (int i = 0; i < keys.length; i++) {
                final String digit = String.valueOf(i);
                // Each listener captures its own final string, so for example keys[7] always
                // appends "7".
                keys[i].setOnClickListener(v -> onDigit(digit));
            }
            binding.ivLoginKeyBackSpaceLatest.setOnClickListener(v -> {
                String pin = pinText();
                // Backspace on an empty entry does nothing; otherwise "123" becomes "12" and two
                // circles stay filled.
                if (!pin.isEmpty()) {
                    binding.edtLoginPinLatest.setText(pin.substring(0, pin.length() - 1));
                    showCircles();
                }
            });

            // The fingerprint row shows only when it was enabled in Settings and the platform
            // prompt exists (API 28+).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    && "true".equalsIgnoreCase(PrefUtils.getDataFromPrefs(this, "__FINGERPRINTENABLED__"))) {
                binding.llLoginFingerPrintLatest.setVisibility(View.VISIBLE);
                // Both the row and its icon open the same prompt.
                binding.llLoginFingerPrintLatest.setOnClickListener(v -> showFingerprintPrompt());
                binding.ivLoginFingerPrintLatest.setOnClickListener(v -> showFingerprintPrompt());
            } else {
                // The row is hidden below API 28, or when the flag is anything other than "true"
                // in any letter case.
                binding.llLoginFingerPrintLatest.setVisibility(View.GONE);
            }
            showCircles();
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    private String pinText() {
        // A null Editable counts as an empty entry, so length checks never see null.
        return binding.edtLoginPinLatest.getText() == null ? "" : binding.edtLoginPinLatest.getText().toString();
    }

    private void onDigit(String digit) {
        String pin = pinText();
        // Any key press after four digits is ignored.
        if (pin.length() >= 4) {
            return;
        }
        pin = pin + digit;
        // The field is written before showCircles, because showCircles reads its length.
        binding.edtLoginPinLatest.setText(pin);
        showCircles();
        // Example: "123" plus "4" gives "1234"; all four circles fill, then the pad is emptied and
        // "1234" is checked.
        if (pin.length() == 4) {
            // The pad is cleared either way, so a failed validation can be retried.
            binding.edtLoginPinLatest.setText("");
            showCircles();
            // The PIN is compared with the one CreateAppPIN encrypted with the package name.
            if (pin.equals(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__PIN__")))) {
                doCallValidateAccessTokenV2();
            } else {
                // A wrong PIN only shows a toast; there is no limit on retries.
                Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_incorrect_app_pin));
            }
        }
    }

    /**
     * One circle is filled for each digit entered.
     */
    private void showCircles() {
        // Example: with two digits entered, circles 0 and 1 turn orange and circles 2 and 3 turn
        // light grey.
        int length = pinText().length();
        for (int i = 0; i < circles.length; i++) {
            circles[i].setBackgroundColor(ContextCompat.getColor(this, i < length ? R.color.colorOrange : R.color.lightGrey));
        }
    }

    private void showFingerprintPrompt() {
        // BiometricPrompt exists only from API 28, so the check is repeated here even though
        // onCreate already guards the listeners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // BiometricPrompt.Builder.build requires a negative button; its listener does nothing,
            // so choosing it leaves the user at the PIN pad.
            BiometricPrompt prompt = new BiometricPrompt.Builder(this)
                    .setTitle(getResources().getString(R.string.title_fingerprint_login))
                    .setNegativeButton(getResources().getString(R.string.title_use_app_pin), getMainExecutor(), (dialog, which) -> {
                    })
                    .build();
            // The callbacks run on the main executor, so they can update views directly.
            prompt.authenticate(new CancellationSignal(), getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    // A recognised fingerprint takes the same validation path as a correct PIN.
                    doCallValidateAccessTokenV2();
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Errors, including a cancel by the user, show the platform's own message
                    // under the fingerprint row.
                    binding.tvLoginFingerPrintMsg.setText(errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    // A finger that does not match only updates the message; the prompt stays open
                    // for another try.
                    binding.tvLoginFingerPrintMsg.setText(getResources().getString(R.string.msg_fingerprint_not_recognised));
                }
            });
        } catch (Exception e) {
            // If the prompt cannot be built or shown, the fingerprint row is hidden and the PIN
            // pad is the only way in.
            binding.llLoginFingerPrintLatest.setVisibility(View.GONE);
        }
    }

    /**
     * Same validation as SplashScreen: the stored token is checked and Home (or partner KYC, when
     * the server says it is pending) opens.
     */
    private void doCallValidateAccessTokenV2() {
        // The offline check comes before the dialog is shown, so there is nothing to dismiss on
        // this early return.
        if (!NetworkUtil.isOnline(this)) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_connect_to_internet));
            return;
        }
        try {
            pdLogin.show();
            // The dialog's layout is replaced after show(), and it cannot be cancelled, so back
            // cannot close it while the call is in flight.
            pdLogin.setContentView(R.layout.item_progress_dialog);
            pdLogin.setCancelable(false);

            DeviceDetailsValidateAccessTokenV2 deviceDetails = new DeviceDetailsValidateAccessTokenV2(Helper.getIPAddress(true));
            InfoValidateAccessTokenV2Request info = new InfoValidateAccessTokenV2Request(
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")));
            ValidateAccessTokenV2Request request = new ValidateAccessTokenV2Request(deviceDetails, Helper.getMetaPostLoginRequest(this), info);
            // requireNonNull turns a null client into an exception; the outer catch handles it by
            // dismissing the dialog and showing the generic error.
            Objects.requireNonNull(ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), PrefUtils.getDataFromPrefs(this, "__APIURL__")))
                    .create(ApiPostLogin.class).doValidateAccessTokenV2(request).enqueue(new Callback<ValidateAccessTokenV2Response>() {
                        @Override
                        public void onResponse(@NonNull Call<ValidateAccessTokenV2Response> call, @NonNull Response<ValidateAccessTokenV2Response> response) {
                            // The dialog is dismissed first, so every outcome of the response
                            // clears it.
                            pdLogin.dismiss();
                            try {
                                ValidateAccessTokenV2Response body = response.body();
                                // Retrofit gives a null body for a response that is not
                                // successful, so such responses end in the generic error toast.
                                if (body == null) {
                                    Helper.showDarkToastMsg(Login.this, getResources().getString(R.string.msg_exception_or_error));
                                } else if (body.getMeta().getStatus().equalsIgnoreCase("1")) {
                                    // On status "1" the server's flags are stored in preferences,
                                    // and the processing-charge setting goes into a static field
                                    // of emPartner, before any navigation.
                                    PrefUtils.saveDataToPrefs(Login.this, "__ISCONVERTEDTOSTOCKMODEL__", body.getInfo().getIsConvertToStockModel());
                                    PrefUtils.saveDataToPrefs(Login.this, "__ISADDCREDITSENABLED__", body.getInfo().getIsAddCreditsEnabled());
                                    PrefUtils.saveDataToPrefs(Login.this, "__ISDIRECTPURCHASEENABLED__", body.getInfo().getIsDirectPurchaseEnabled());
                                    PrefUtils.saveDataToPrefs(Login.this, "__ISPKAVAILABLE__", body.getInfo().getIsPkAvailable());
                                    PrefUtils.saveDataToPrefs(Login.this, "__ISPARTNERUSER__", body.getInfo().getIsPartnerUser());
                                    emPartner.isIncludeProcessingCharge = body.getInfo().getIncludeProcessingCharge();

                                    Intent intent;
                                    // A KYC-pending value of "1" opens partner KYC with the
                                    // partner, manager, skip and agreement extras; any other value
                                    // opens Home on "Dashboard".
                                    if (body.getInfo().getIsPartnerKYCPending().equalsIgnoreCase("1")) {
                                        intent = new Intent(Login.this, PartnerKycLinkKycActivity.class);
                                        intent.putExtra("PARTNER_DETAILS", body.getPartnerDetails());
                                        intent.putExtra("ACCOUNT_MANAGER_DETAILS", body.getAccountManagerDetails());
                                        intent.putExtra("IS_SKIP_AVAILABLE", body.getInfo().getIsSkipAvailable());
                                        intent.putExtra("PARTNER_AGREEMENT_LINK", body.getInfo().getPartnerAgreementLink());
                                    } else {
                                        intent = new Intent(Login.this, Home.class);
                                        intent.putExtra("forScreen", "Dashboard");
                                    }
                                    startActivity(intent);
                                    // The activity finishes, so back from the next screen does not
                                    // return to the PIN pad.
                                    finish();
                                } else if (body.getMeta().getErrorCode().equalsIgnoreCase("EMP-118")
                                        || body.getMeta().getErrorCode().equalsIgnoreCase("EMP-117")) {
                                    // For error code EMP-118 or EMP-117, the user is logged out
                                    // locally through Helper.doLocalUserLogout.
                                    Helper.doLocalUserLogout(Login.this);
                                } else {
                                    // Any other error shows the server's own message.
                                    Helper.showDarkToastMsg(Login.this, body.getMeta().getErrorMessage());
                                }
                            } catch (Exception e) {
                                // A missing meta or info object raises an exception here, which
                                // ends in the generic exception toast.
                                Helper.showDarkToastMsg(Login.this, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ValidateAccessTokenV2Response> call, @NonNull Throwable t) {
                            pdLogin.dismiss();
                            // A NoConnectivityException gets the connect-to-internet message; any
                            // other failure gets the generic error.
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(Login.this, getResources().getString(R.string.msg_connect_to_internet));
                            } else {
                                Helper.showDarkToastMsg(Login.this, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });
        } catch (Exception e) {
            // The dialog may already be showing if the exception came after show(), so it is
            // dismissed here.
            pdLogin.dismiss();
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception_or_error));
        }
    }
}
