/*
 * Login screen that checks a 10-digit mobile number, asks the pre-login API to send an OTP, and on
 * the expected success message opens VerifyMobileNo with the number and a screen tag. It also
 * holds an environment switcher. Ten logo taps, each within three minutes of the one before, open
 * PassphraseAuthenticationFragment. When that calls authenticationSuccess, a bottom dialog offers
 * production, UAT or staging; Helper saves the choice and onResume shows it in a banner. A
 * progress dialog is shown before the request and dismissed in every response, failure and
 * exception branch.
 */
package com.dalvetix.empartner.prelogin.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.prelogin.views.partnerregistration.PartnerRegistration;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.dalvetix.empartner.webapi.models.prelogin.mobilelotplogin.request.CredentialsMobileOTPLogin;
import com.dalvetix.empartner.webapi.models.prelogin.mobilelotplogin.request.MobileOTPLoginRequest;
import com.dalvetix.empartner.webapi.models.prelogin.mobilelotplogin.response.MobileOTPLoginResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.android.material.textfield.TextInputEditText;

import org.jetbrains.annotations.NotNull;

import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginWithMobileNo extends AppCompatActivity {

    // Variables -----------------------------------------------------------------------------------------------------------------------------------------------------------
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Non-cancellable spinner shown during the OTP request; each branch of the callback must
     * dismiss it or the screen stays blocked.
     */
    private ProgressDialog pdLoginWithMobileNo;
    private TextInputEditText tieLwmMobileNumber;
    private AppCompatTextView tvLwmCurrentEnv;
    /**
     * At most one timer is alive: startClickTimer cancels the old one before making a new one, and
     * onDestroy cancels the last one.
     */
    private CountDownTimer clickTimer;
    /**
     * Sent to VerifyMobileNo as the "forScreen" extra; onCreate sets it to "Dashboard".
     */
    private String screenName = "";
    private Dialog mBottomSheetDialog;
    /**
     * Logo taps since the last reset; it goes back to 0 on the tenth tap or when the timer
     * finishes.
     */
    private int ivClickCount = 0;

    // Functions -----------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen window properties ---
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These flags make the window full screen with a transparent status bar; they are set
        // before setContentView.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Fullscreen window properties ---

        setContentView(R.layout.activity_login_with_mobile_no);

        try {
            // If anything below throws, the catch shows a toast, and the listeners after the
            // failing line are not attached.
            screenName = "Dashboard";
            pdLoginWithMobileNo = new ProgressDialog(LoginWithMobileNo.this, R.style.dalveTixProgressDialogStyle);

            AppCompatImageView ivLwmLogo = findViewById(R.id.iv_lwm_logo);
            tieLwmMobileNumber = findViewById(R.id.tie_lwm_mobile_no);
            Button btnNext = findViewById(R.id.btn_lwm_next);
            AppCompatTextView tvBecomePartner = findViewById(R.id.tv_lwm_become_partner);
            tvLwmCurrentEnv = findViewById(R.id.tv_lwm_current_env);

            // Every tap restarts the 3-minute timer; when it finishes the count and flag reset.
            ivLwmLogo.setOnClickListener(v -> {
                // "__ISCLICKABLE__" is set to "1" on every tap and back to "0" in onResume and in
                // the timer's onFinish.
                PrefUtils.saveDataToPrefs(LoginWithMobileNo.this, "__ISCLICKABLE__", "1");
                startClickTimer();
                ++ivClickCount;
                // On the tenth tap the timer is cancelled.
                if (ivClickCount == 10) {
                    showPassPhraseValidationDialog();
                    // The count is cleared and the timer cancelled, so a new run of ten taps
                    // starts from zero.
                    ivClickCount = 0;
                    clickTimer.cancel();
                }
            });

            btnNext.setOnClickListener(v -> {
                try {
                    // requireNonNull throws if the field has no Editable; the inner catch turns
                    // that into the error toast.
                    if (Objects.requireNonNull(tieLwmMobileNumber.getText()).toString().equals("")) {
                        tieLwmMobileNumber.requestFocus();
                        Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_enter_mobile_no));
                    } else if (tieLwmMobileNumber.getText().length() != 10 || !tieLwmMobileNumber.getText().toString().matches("^[6-9]{1}[0-9]{9}$")) {
                        tieLwmMobileNumber.requestFocus();
                        Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_enter_valid_mobile_no));
                    } else {
                        if (NetworkUtil.isOnline(LoginWithMobileNo.this)) {
                            pdLoginWithMobileNo.show();
                            pdLoginWithMobileNo.setContentView(R.layout.item_progress_dialog);
                            // Made non-cancellable so the user cannot dismiss the spinner and
                            // submit again while the request is running.
                            pdLoginWithMobileNo.setCancelable(false);
                            doCallLoginWithMobileNo();
                        } else {
                            Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_connect_to_internet));
                        }
                    }
                } catch (Exception e) {
                    Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_exception_or_error));
                }
            });

            tvBecomePartner.setOnClickListener(v -> {
                Intent partnerRegistrationIntent = new Intent(LoginWithMobileNo.this, PartnerRegistration.class);
                startActivity(partnerRegistrationIntent);
                // finish removes the login screen, so back from registration does not return here.
                finish();
            });

        } catch (Exception e) {
            Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the tap flag every time the screen comes back. The banner follows the saved URL
        // type: "2" shows UAT, "3" shows QA, and any other value hides it.
        PrefUtils.saveDataToPrefs(LoginWithMobileNo.this, "__ISCLICKABLE__", "0");
        if (PrefUtils.getDataFromPrefs(LoginWithMobileNo.this, "__APIURLTYPE__").equalsIgnoreCase("2")) {
            tvLwmCurrentEnv.setVisibility(View.VISIBLE);
            tvLwmCurrentEnv.setText(getResources().getString(R.string.title_evn_connected_uat));
        } else if (PrefUtils.getDataFromPrefs(LoginWithMobileNo.this, "__APIURLTYPE__").equalsIgnoreCase("3")) {
            tvLwmCurrentEnv.setVisibility(View.VISIBLE);
            tvLwmCurrentEnv.setText(getResources().getString(R.string.title_evn_connected_qa));
        } else {
            tvLwmCurrentEnv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from writing prefs after the activity is gone.
        if (clickTimer != null) {
            clickTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first back press arms the flag and shows a toast, and a second press within 2000 ms
        // exits. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms
        // need a third press.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            doubleBackToExitPressedOnce = true;
            Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_press_again_to_exit));
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the focused text field, the keyboard is hidden and focus
        // cleared. The event is still passed to super, so the touched view gets it too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Function to generate otp by sending user entered mobile number.
     * When this function call returns success from the API then it will navigate to the verification screen
     * and pass the same user entered mobile number.
     */
    private void doCallLoginWithMobileNo() {
        try {
            // The number is trimmed before sending, while the number passed to VerifyMobileNo
            // later is read untrimmed.
            CredentialsMobileOTPLogin credentials = new CredentialsMobileOTPLogin(Objects.requireNonNull(tieLwmMobileNumber.getText()).toString().trim());
            MetaPreLoginRequest meta = Helper.getMetaPreLoginRequest(LoginWithMobileNo.this);
            MobileOTPLoginRequest mobileOtpLoginRequest = new MobileOTPLoginRequest(credentials, meta);
            // The same JSON string goes to ApiClient and, URL-encoded, becomes the request body.
            String strJsonBody = Helper.generateJsonString(mobileOtpLoginRequest);

            // The base URL comes from prefs, so an environment switch takes effect on the next
            // request without rebuilding anything.
            String BaseUrl = PrefUtils.getDataFromPrefs(LoginWithMobileNo.this, "__APIURL__");
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(strJsonBody, BaseUrl);
            Objects.requireNonNull(retrofit);
            ApiPreLogin apiPreLogin = retrofit.create(ApiPreLogin.class);
            // The body is the URL-encoded form of the JSON, sent with the application/json media
            // type.
            RequestBody jsonBody = RequestBody.create(URLEncoder.encode(strJsonBody), MediaType.parse("application/json"));
            Call<MobileOTPLoginResponse> call = apiPreLogin.doMobileOtpLogin(jsonBody);
            // enqueue runs the request in the background; on Android, Retrofit delivers these
            // callbacks on the main thread, so the UI can be touched directly in them.
            call.enqueue(new Callback<MobileOTPLoginResponse>() {
                @Override
                public void onResponse(@NotNull Call<MobileOTPLoginResponse> call, @NotNull Response<MobileOTPLoginResponse> response) {
                    try {
                        if (response.body() != null) {
                            pdLoginWithMobileNo.dismiss();
                            MobileOTPLoginResponse mobileOTPLoginResponse = response.body();
                            // Status "1" counts as success, but the app only moves on when the
                            // message equals "OTP sent successfully", ignoring case. Any other
                            // success message just closes the spinner and leaves the user here.
                            if (mobileOTPLoginResponse.getMeta().getStatus().equals("1")) {
                                if (mobileOTPLoginResponse.getInfo().getMessage().equalsIgnoreCase("OTP sent successfully")) {
                                    Intent verifyMobileNo = new Intent(LoginWithMobileNo.this, VerifyMobileNo.class);
                                    Helper.showDarkToastMsg(LoginWithMobileNo.this, mobileOTPLoginResponse.getInfo().getMessage());
                                    verifyMobileNo.putExtra("forScreen", screenName);
                                    verifyMobileNo.putExtra("mobileNumber", Objects.requireNonNull(tieLwmMobileNumber.getText()).toString());
                                    startActivity(verifyMobileNo);
                                    finish();
                                }
                            } else {
                                // This one known server message is shown as a localized string;
                                // every other error message is shown as the server sent it.
                                if ("Invalid credentials.".equals(mobileOTPLoginResponse.getMeta().getErrorMessage())) {
                                    Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_invalid_credentials));
                                } else {
                                    Helper.showDarkToastMsg(LoginWithMobileNo.this, mobileOTPLoginResponse.getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            pdLoginWithMobileNo.dismiss();
                            Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        pdLoginWithMobileNo.dismiss();
                        Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NotNull Call<MobileOTPLoginResponse> call, @NotNull Throwable t) {
                    // NoConnectivityException gets the connect-to-internet message; every other
                    // failure gets the generic error.
                    if (t instanceof NoConnectivityException) {
                        pdLoginWithMobileNo.dismiss();
                        Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        pdLoginWithMobileNo.dismiss();
                        Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            pdLoginWithMobileNo.dismiss();
            Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * The function is used to start the timer after the clicking on the logo.
     * If user clicks 10 times the logo within 3 minutes a "Passphrase Authentication" view will show and then user needs
     * to enter a authentication key passphrase to change the environment-
     * 1) Production,
     * 2) UAT,
     * 3) STAGING
     */
    private void startClickTimer() {
        try {
            // 3 × 60000 = 180000 ms. The 1000 ms tick is not used, since onTick is empty.
            long millisInFuture = 3 * 60000;
            long countDownInterval = 1000;
            // Cancelling and recreating on every tap means the window counts from the latest tap,
            // not the first. Taps at minutes 0, 2 and 4 keep counting, but a gap of more than
            // three minutes resets the count.
            if (clickTimer != null) {
                clickTimer.cancel();
            }
            clickTimer = new CountDownTimer(millisInFuture, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Expiry clears the count and the flag, so earlier taps no longer count toward
                    // ten.
                    ivClickCount = 0;
                    PrefUtils.saveDataToPrefs(LoginWithMobileNo.this, "__ISCLICKABLE__", "0");
                }
            };
            clickTimer.start();
        } catch (Exception e) {
            Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_exception));
        }
    }

    // Function to show passphrase dialog---
    private void showPassPhraseValidationDialog() {
        PassphraseAuthenticationFragment passphraseAuthentication = new PassphraseAuthenticationFragment();
        Bundle args = new Bundle();
        // Tells the passphrase fragment it was opened from the login screen.
        args.putString("fromScreen", "login");
        passphraseAuthentication.setArguments(args);
        passphraseAuthentication.show(getSupportFragmentManager(), passphraseAuthentication.getTag());
    }

    // Called after a successful passphrase authentication.
    public void authenticationSuccess() {
        // Public so code outside this activity can call it once the passphrase is accepted.
        showChangeEnvironmentDialog();
    }

    // Function to show change environment dialog properly.
    private void showChangeEnvironmentDialog() {
        try {
            // Inflated without a parent; the dialog window's layout settings below decide its
            // size.
            View changeEnvironment = this.getLayoutInflater().inflate(R.layout.component_environments, null);
            mBottomSheetDialog = new Dialog(LoginWithMobileNo.this, R.style.dalveTixDialogSheet);
            mBottomSheetDialog.setContentView(changeEnvironment);
            mBottomSheetDialog.setCancelable(true);
            // The window size and gravity are set after setContentView, so the sheet spans the
            // full width at the bottom with its height fitted to the content.
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();

            AppCompatTextView tvCeEnvProduction = changeEnvironment.findViewById(R.id.tv_ce_env_production);
            AppCompatTextView tvCeEnvUAT = changeEnvironment.findViewById(R.id.tv_ce_env_uat);
            AppCompatTextView tvCeEnvStaging = changeEnvironment.findViewById(R.id.tv_ce_env_staging);

            // A check mark goes on the row for the saved URL type ("1" production, "2" UAT, "3"
            // staging). "4" clears all three rows, and any other value leaves the icons from the
            // layout.
            if (PrefUtils.getDataFromPrefs(LoginWithMobileNo.this, "__APIURLTYPE__").equalsIgnoreCase("1")) {
                tvCeEnvProduction.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, null), null);
                tvCeEnvUAT.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvCeEnvStaging.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (PrefUtils.getDataFromPrefs(LoginWithMobileNo.this, "__APIURLTYPE__").equalsIgnoreCase("2")) {
                tvCeEnvProduction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvCeEnvUAT.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, null), null);
                tvCeEnvStaging.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (PrefUtils.getDataFromPrefs(LoginWithMobileNo.this, "__APIURLTYPE__").equalsIgnoreCase("3")) {
                tvCeEnvProduction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvCeEnvUAT.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvCeEnvStaging.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, null), null);
            } else if (PrefUtils.getDataFromPrefs(LoginWithMobileNo.this, "__APIURLTYPE__").equalsIgnoreCase("4")) {
                tvCeEnvProduction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvCeEnvUAT.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvCeEnvStaging.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            tvCeEnvProduction.setOnClickListener(v -> {
                // Production hides the banner, which matches onResume hiding it for any type other
                // than "2" or "3".
                Helper.enableProductionEnv(LoginWithMobileNo.this);
                tvLwmCurrentEnv.setVisibility(View.GONE);
                mBottomSheetDialog.dismiss();
            });
            tvCeEnvUAT.setOnClickListener(v -> {
                Helper.enableUATEnv(LoginWithMobileNo.this);
                tvLwmCurrentEnv.setVisibility(View.VISIBLE);
                tvLwmCurrentEnv.setText(getResources().getString(R.string.title_evn_connected_uat));
                mBottomSheetDialog.dismiss();
            });
            tvCeEnvStaging.setOnClickListener(v -> {
                // The staging row switches to QA and shows the QA banner, which matches onResume's
                // handling of type "3".
                Helper.enableQAEnv(LoginWithMobileNo.this);
                tvLwmCurrentEnv.setVisibility(View.VISIBLE);
                tvLwmCurrentEnv.setText(getResources().getString(R.string.title_evn_connected_qa));
                mBottomSheetDialog.dismiss();
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(LoginWithMobileNo.this, getResources().getString(R.string.msg_exception));
        }
    }
}
