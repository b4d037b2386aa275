/*
 * Runs the partner sign-in screen, with three ways to log in: mobile number with an SMS OTP and
 * date of birth, username and password with an OTP, or username and password with a date of birth.
 * The tabs and a switch link set currentLoginType, and the Next button checks the inputs for that
 * mode before calling one of two verify endpoints. A successful verify stores encrypted identity
 * values in preferences and then calls access-token validation, which reads those stored values
 * back. Validation then opens either the KYC screen or Home. Every network call shows and hides
 * one shared progress dialog through changeLayout. Ten taps on the logo, followed by a passphrase
 * check, open a sheet that switches the API environment.
 */
package com.dalvetix.empartner.prelogin.views.login;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityLoginV2Binding;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.postlogin.views.partnerkyc.PartnerKycLinkKycActivity;
import com.dalvetix.empartner.prelogin.views.PassphraseAuthenticationFragment;
import com.dalvetix.empartner.prelogin.views.SelectPartnerAccount;
import com.dalvetix.empartner.prelogin.views.partnerregistration.PartnerRegistration;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.DeviceDetailsValidateAccessTokenV2;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.InfoValidateAccessTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.request.ValidateAccessTokenV2Request;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response.ValidateAccessTokenV2Response;
import com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.request.DeviceDetailsDeviceRegistration;
import com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.request.DeviceRegistrationRequest;
import com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.request.InfoDeviceRegistrationRequest;
import com.dalvetix.empartner.webapi.models.prelogin.deviceregistration.response.DeviceRegistrationResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getotpforloginv2.request.GetOtpForLoginV2Request;
import com.dalvetix.empartner.webapi.models.prelogin.getotpforloginv2.request.InfoGetOtpForLoginV2Request;
import com.dalvetix.empartner.webapi.models.prelogin.getotpforloginv2.response.GetOtpForLoginV2Response;
import com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.request.DeviceDetails;
import com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.request.InfoVerifyLoginV2Request;
import com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.request.VerifyLoginV2Request;
import com.dalvetix.empartner.webapi.models.prelogin.verifyloginv2.response.VerifyLoginV2Response;
import com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.request.InfoVerifyOtpForLoginV2Request;
import com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.request.VerifyOtpForLoginV2Request;
import com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.response.VerifyOtpForLoginV2Response;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The activity owns all login UI state. Callbacks run on the main thread and read its fields
 * directly, so each request method must run after onCreate has set binding and dialog.
 */
public class LoginV2 extends AppCompatActivity {
    /**
     * These codes are sent as otpType and compared again in the OTP response. The match decides
     * which Get OTP button gets the 60-second resend countdown.
     */
    public static final String OTP_TYPE_MOBILE = "2";
    public static final String OTP_TYPE_USERNAME = "1";

    /**
     * Set in onCreate. Every listener and callback reaches its views through it, so any method
     * called before inflation would throw NullPointerException.
     */
    private ActivityLoginV2Binding binding;

    /**
     * Created once in onCreate and shared by every request. changeLayout shows it for LOADING and
     * dismisses it for CONTENT or ERROR. Overlapping requests therefore share one spinner, and the
     * first response to finish hides it.
     */
    private ProgressDialog dialog;

    /**
     * changeLayout acts on these states. ERROR behaves exactly like CONTENT because its case has
     * no body of its own.
     */
    private enum LayoutStates {
        LOADING, ERROR, CONTENT
    }

    /**
     * The mobile mode uses the OTP and DOB fields of the mobile layout. Both username modes share
     * the username layout and differ only in whether the OTP block or the DOB field is visible.
     */
    private enum LoginType {LOGIN_TYPE_MOBILE, LOGIN_TYPE_USERNAME_OTP, LOGIN_TYPE_USERNAME_DOB}

    /**
     * Starts as the mobile mode, which matches tab 0. The Next button and the OTP/DOB switch read
     * it, and only switchLoginLayout writes it.
     */
    private LoginType currentLoginType = LoginType.LOGIN_TYPE_MOBILE;

    /**
     * Set by the first back press and cleared 2000 ms later. A second press inside that window
     * reaches the normal back handling.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * The logo tap counter. It counts up to 10, and clickTimer clears it after 180 seconds without
     * a new tap.
     */
    private CountDownTimer clickTimer;
    private int ivClickCount = 0;

    /**
     * Each is handed to showEmailOTPTimer, which cancels it when its own countdown finishes if the
     * field is non-null.
     */
    private CountDownTimer luMobileOTPTimer;
    private CountDownTimer luUsernameOTPTimer;

    /**
     * Shared by the date picker for parsing and formatting. The pattern has no separators, so 15
     * August 1990 is "15081990", which is the 8-character form the Next button checks for.
     */
    private final SimpleDateFormat dobDateFormat = new SimpleDateFormat("ddMMyyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This try covers only the setup and the registration of listeners. The lambda bodies run
        // later on user input, outside it, so an exception thrown inside a listener is not caught
        // here.
        try {
            // requestWindowFeature must run before setContentView, otherwise Android throws. The
            // window flags that follow make the layout draw edge-to-edge behind a transparent
            // status bar.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            binding = ActivityLoginV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // A null ripple color removes the press ripple on the login-type tabs.
            binding.tabsLv2LoginType.setTabRippleColor(null);

            // One instance serves every changeLayout call. Its style comes from resources, and its
            // content view is swapped in each time LOADING is shown.
            dialog = new ProgressDialog(LoginV2.this, R.style.dalveTixProgressDialogStyle);

            // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags, such as anti-aliasing,
            // and only adds the underline.
            binding.clLoginWithUsername.tvSwitchOtpDob.setPaintFlags(binding.clLoginWithUsername.tvSwitchOtpDob.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // set tab change listener for login type tab selection
            binding.tabsLv2LoginType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Any tab change clears the agreement checkbox, so the user has to agree again
                    // in the new mode before Next will submit.
                    binding.chkboxLv2AgreementLatest.setChecked(false);
                    // Tabs are matched by identity against positions 0 and 1. Tab 1 always lands
                    // in the username OTP mode, even if the username layout was last shown in DOB
                    // mode.
                    if (tab == binding.tabsLv2LoginType.getTabAt(0)) {
                        // Login with mobile No. is selected
                        switchLoginLayout(LoginType.LOGIN_TYPE_MOBILE);
                    } else if (tab == binding.tabsLv2LoginType.getTabAt(1)) {
                        // Login with Username is selected
                        switchLoginLayout(LoginType.LOGIN_TYPE_USERNAME_OTP);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


            // set click listener for the "Get OTP button" in "Login with Mobile No." layout
            binding.clLoginWithMobileNo.clLwmOtpLayout.btnGetOtp.setOnClickListener(v -> {
                // The number is trimmed before checking. Only digits are accepted, with at least 9
                // of them: "12345678" is rejected for length, "98765 4321" for the space, and
                // "987654321" passes. There is no upper limit.
                String mobileNumber = binding.clLoginWithMobileNo.tieLwmMobileNo.getText().toString().trim();

                if (mobileNumber.isEmpty()) {
                    Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_mobile_no));
                    return;
                } else if ((!TextUtils.isDigitsOnly(mobileNumber)) || mobileNumber.length() < 9) {
                    Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_valid_mobile_no));
                    return;
                }

                // get OTP for login with the mobile number entered in this layout
                callDoGetOtpForLoginV2(LoginV2.OTP_TYPE_MOBILE, "", "", mobileNumber);
            });

            // set click listener for the "Get OTP button" in "Login with Username" layout
            binding.clLoginWithUsername.clLwuOtpLayout.btnGetOtp.setOnClickListener(v -> {
                // Both fields are trimmed. A password made only of spaces therefore counts as
                // empty, and the trimmed value is what gets sent.
                String username = binding.clLoginWithUsername.tieLwuUsername.getText().toString().trim();
                String password = binding.clLoginWithUsername.tieLwuPassword.getText().toString().trim();

                // The OTP request sends the username and password with an empty mobile number. The
                // mobile flow does the reverse, with empty username and password.
                if (username.isEmpty()) {
                    Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_username));
                    return;
                }

                if (password.isEmpty()) {
                    Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_password));
                    return;
                }

                // get OTP for login when username and password are entered in this layout
                callDoGetOtpForLoginV2(LoginV2.OTP_TYPE_USERNAME, username, password, "");
            });

            // Click listener for Next Button
            binding.btnLv2Next.setOnClickListener(v -> {
                // The mode chosen by the tabs and the switch link decides which fields are read
                // and which verify endpoint is called.
                switch (currentLoginType) {
                    case LOGIN_TYPE_MOBILE:
                        String mobileNo = binding.clLoginWithMobileNo.tieLwmMobileNo.getText().toString().trim();
                        String otp = binding.clLoginWithMobileNo.clLwmOtpLayout.tieOtp.getText().toString().trim();
                        String dateOfBirth = binding.clLoginWithMobileNo.tieLwmDob.getText().toString().trim();
                        // The OTP is encrypted before it is validated, but only the encrypted
                        // value is sent. The length check below runs on the plain text.
                        String encryptedOTP = Helper.encrypt(otp);

                        if (mobileNo.isEmpty()) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_mobile_no));
                            return;
                        } else if ((!TextUtils.isDigitsOnly(mobileNo)) || mobileNo.length() < 9) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_valid_mobile_no));
                            return;
                        } else if (otp.length() != 4) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_valid_otp));
                            return;
                        } else if (dateOfBirth.isEmpty()) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_dob));
                            return;
                        } else if (dateOfBirth.length() != 8) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_valid_dob));
                            return;
                        } else if (!binding.chkboxLv2AgreementLatest.isChecked()) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_agree_to_tc_of_partner_agreement));
                            return;
                        }

                        // The mobile mode goes to the OTP verify endpoint, which may come back
                        // with several partner accounts to choose from.
                        callDoVerifyOTPForLoginV2(mobileNo, dateOfBirth, encryptedOTP);
                        break;

                    case LOGIN_TYPE_USERNAME_OTP:
                        String username = binding.clLoginWithUsername.tieLwuUsername.getText().toString().trim();
                        String password = binding.clLoginWithUsername.tieLwuPassword.getText().toString().trim();
                        // The otp and encryptedOTP variables declared in the mobile case are
                        // reused. Their scope is the whole switch block, so only new assignments
                        // are made here.
                        otp = binding.clLoginWithUsername.clLwuOtpLayout.tieOtp.getText().toString().trim();
                        encryptedOTP = Helper.encrypt(otp);

                        if (username.isEmpty()) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_username));
                            return;
                        } else if (password.isEmpty()) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_password));
                            return;
                        } else if (otp.length() != 4) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_valid_otp));
                            return;
                        } else if (!binding.chkboxLv2AgreementLatest.isChecked()) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_agree_to_tc_of_partner_agreement));
                            return;
                        }

                        // An empty DOB tells the server this username login uses an OTP. The DOB
                        // mode below sends an empty OTP instead.
                        callDoVerifyLoginV2(username, password, "", encryptedOTP);
                        break;

                    case LOGIN_TYPE_USERNAME_DOB:
                        username = binding.clLoginWithUsername.tieLwuUsername.getText().toString().trim();
                        password = binding.clLoginWithUsername.tieLwuPassword.getText().toString().trim();
                        // The same username and password fields are read as in the OTP mode. Only
                        // the third factor comes from the username layout's own DOB field.
                        dateOfBirth = binding.clLoginWithUsername.tieLwuDob.getText().toString().trim();

                        if (username.isEmpty()) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_username));
                            return;
                        } else if (password.isEmpty()) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_password));
                            return;
                        } else if (dateOfBirth.isEmpty()) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_dob));
                            return;
                        } else if (dateOfBirth.length() != 8) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_enter_valid_dob));
                            return;
                        } else if (!binding.chkboxLv2AgreementLatest.isChecked()) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_agree_to_tc_of_partner_agreement));
                            return;
                        }

                        // The date of birth is sent as typed, with no encryption, unlike the OTP
                        // in the other two modes.
                        callDoVerifyLoginV2(username, password, dateOfBirth, "");
                        break;

                    default:
                        // Reached only if a new LoginType value is added without a matching case
                        // here.
                        throw new IllegalArgumentException();
                }
            });

            // Click listener for switching between OTP and DOB based username login
            binding.clLoginWithUsername.tvSwitchOtpDob.setOnClickListener(v -> {
                // The link toggles between the two username modes. In the mobile mode neither case
                // matches, so a tap does nothing.
                switch (currentLoginType) {
                    case LOGIN_TYPE_USERNAME_OTP:
                        switchLoginLayout(LoginType.LOGIN_TYPE_USERNAME_DOB);
                        break;

                    case LOGIN_TYPE_USERNAME_DOB:
                        switchLoginLayout(LoginType.LOGIN_TYPE_USERNAME_OTP);
                        break;
                }
            });


            // set DOB helper text when the edit text hints are shown or not based on focus changed
            binding.clLoginWithUsername.tieLwuDob.setOnFocusChangeListener((v, hasFocus) -> {
                // The DDMMYYYY hint is shown only while the field has focus and is cleared when it
                // loses focus. SHOW_FORCED opens the keyboard as soon as the field is focused.
                if (hasFocus) {
                    binding.clLoginWithUsername.tieLwuDob.setHint("DDMMYYYY");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                } else {
                    binding.clLoginWithUsername.tieLwuDob.setHint("");
                }
            });

            // set DOB helper text when the edit text hints are shown or not based on focus changed
            binding.clLoginWithMobileNo.tieLwmDob.setOnFocusChangeListener((v, hasFocus) -> {
                // Same hint and keyboard handling as the username DOB field, applied to the mobile
                // layout's DOB field.
                if (hasFocus) {
                    binding.clLoginWithMobileNo.tieLwmDob.setHint("DDMMYYYY");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                } else {
                    binding.clLoginWithMobileNo.tieLwmDob.setHint("");
                }
            });

            // click listener to Navigate user to "Partner Registration" screeen
            binding.tvLv2BecomePartner.setOnClickListener(l -> {
                // finish() removes the login screen, so pressing back from registration does not
                // come back here.
                startActivity(new Intent(LoginV2.this, PartnerRegistration.class));
                finish();
            });

            // click listener for the Logo at top
            binding.ivLv2Logo.setOnClickListener(view -> {
                // Each tap marks the flag as "1" until the timer finishes or onResume sets it back
                // to "0".
                PrefUtils.saveDataToPrefs(LoginV2.this, "__ISCLICKABLE__", "1");

                // Restarting the 180-second timer on every tap means the ten taps only need to be
                // less than three minutes apart from each other, not within three minutes overall.
                startClickTimer();

                ivClickCount++;
                // On the tenth tap the count resets and the timer is cancelled. Cancelling skips
                // onFinish, so the flag stays "1" until onResume clears it.
                if (ivClickCount == 10) {
                    // show passphrase alert dialog for authentication
                    showPassPhraseValidationDialog();
                    ivClickCount = 0;
                    clickTimer.cancel();
                }
            });

            // Opens the agreement document in whatever app handles ACTION_VIEW for that URI.
            binding.tvLv2TermsAndConditionsLatest.setOnClickListener(v -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.partner-portal.example/portal/PDF/DirectSalesPartnerAgreement-v1.03.pdf")));
            });

        } catch (Exception e) {
            // If setup fails partway, only the listeners registered before the failure are active.
            Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Coming back to the screen always clears the logo-tap flag, but it leaves ivClickCount as
        // it was.
        PrefUtils.saveDataToPrefs(LoginV2.this, "__ISCLICKABLE__", "0");

        // The stored environment type picks the banner: "2" shows the UAT title, "3" shows the QA
        // title, and any other value, including an empty one, hides it.
        if (PrefUtils.getDataFromPrefs(LoginV2.this, "__APIURLTYPE__").equalsIgnoreCase("2")) {
            binding.tvLv2CurrentEnv.setVisibility(View.VISIBLE);
            binding.tvLv2CurrentEnv.setText(getResources().getString(R.string.title_evn_connected_uat));
        } else if (PrefUtils.getDataFromPrefs(LoginV2.this, "__APIURLTYPE__").equalsIgnoreCase("3")) {
            binding.tvLv2CurrentEnv.setVisibility(View.VISIBLE);
            binding.tvLv2CurrentEnv.setText(getResources().getString(R.string.title_evn_connected_qa));
        } else {
            binding.tvLv2CurrentEnv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling clickTimer stops its onFinish from writing preferences after the activity is
        // gone.
        if (clickTimer != null) {
            clickTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The second press within the window falls through to the default back handling, which
        // closes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        doubleBackToExitPressedOnce = true;
        Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_press_again_to_exit));

        // After 2000 ms the flag is cleared, so a press more than two seconds after the first one
        // shows the toast again.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    public void switchLoginLayout(LoginType loginType) {
        // The mode is stored first, so the Next button and the switch link see the new mode even
        // though only the visibility changes below.
        currentLoginType = loginType;

        // The mobile case only swaps the two outer layouts. The username layout keeps whichever
        // inner OTP or DOB state it had until a username mode is set again.
        switch (currentLoginType) {
            case LOGIN_TYPE_MOBILE:
                // on selecting mobile number based login
                binding.clLoginWithMobileNo.getRoot().setVisibility(View.VISIBLE);
                binding.clLoginWithUsername.getRoot().setVisibility(View.GONE);
                break;

            case LOGIN_TYPE_USERNAME_OTP:
                // on selecting OTP based login with username and password
                binding.clLoginWithMobileNo.getRoot().setVisibility(View.GONE);
                binding.clLoginWithUsername.getRoot().setVisibility(View.VISIBLE);

                // In OTP mode the OTP block is shown, the DOB input is hidden, and the link offers
                // to switch to DOB.
                binding.clLoginWithUsername.clLwuOtpLayout.getRoot().setVisibility(View.VISIBLE);
                binding.clLoginWithUsername.tilLwuDob.setVisibility(View.GONE);

                binding.clLoginWithUsername.tvSwitchOtpDob.setText(R.string.title_use_dob);
                break;

            case LOGIN_TYPE_USERNAME_DOB:
                // on selecting DOB based login with username and password
                binding.clLoginWithMobileNo.getRoot().setVisibility(View.GONE);
                binding.clLoginWithUsername.getRoot().setVisibility(View.VISIBLE);

                // In DOB mode the OTP block is hidden, the DOB input is shown, and the link offers
                // to switch back to SMS OTP.
                binding.clLoginWithUsername.clLwuOtpLayout.getRoot().setVisibility(View.GONE);
                binding.clLoginWithUsername.tilLwuDob.setVisibility(View.VISIBLE);

                binding.clLoginWithUsername.tvSwitchOtpDob.setText(R.string.title_use_sms_otp);
                break;

            // Not reached by the three current LoginType values.
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Opens a date picker that starts on the date already in the given field and writes the chosen
     * date back in ddMMyyyy form.
     */
    public void showDatePickerDialog(TextInputEditText dobTieID) {

        final Calendar c = Calendar.getInstance();
        String dateToShowOnCalendar = dobTieID.getText().toString();
        try {
            // The field text is parsed with the shared format. Empty or unparsable text throws,
            // and the catch then starts from today minus 18 years.
            c.setTime(dobDateFormat.parse(dateToShowOnCalendar));
        } catch (Exception e) {
            // move the calendar back by 18yrs if no date has been selected by the user previously
            c.add(Calendar.YEAR, -18);
        }

        // Calendar.MONTH is zero-based, so "15081990" gives month 7. DatePickerDialog expects the
        // same zero-based month.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(LoginV2.this, (view, year1, monthOfYear, dayOfMonth) -> {
            // set the selected date in the Calendar
            c.set(year1, monthOfYear, dayOfMonth);
            dobTieID.setText(dobDateFormat.format(c.getTime()));
        }, year, month, day);
        // Before showing, the dialog performs a click on one touchable child of the picker. Below
        // API 23 that is the child at index 1, and from API 23 on it is the child at index 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            View v = dpd.getDatePicker().getTouchables().get(1);
            v.performClick();
        } else {
            View v = dpd.getDatePicker().getTouchables().get(0);
            v.performClick();
        }

        // The maximum date is the current time, so no future birth date can be chosen.
        dpd.getDatePicker().setMaxDate(new Date().getTime());
        dpd.show();
    }

    /**
     * Disables the given button and runs a 60-second countdown on it. The button is enabled again
     * as a Resend OTP action at the end.
     */
    private void showEmailOTPTimer(MaterialButton btnEmailOTP, CountDownTimer finalTimer) {
        try {
            // The button stays disabled for the whole countdown, so the same OTP request cannot be
            // sent again during those 60 seconds.
            btnEmailOTP.setEnabled(false);
            btnEmailOTP.setTextColor(getResources().getColor(R.color.colorPrimary));
            // The countdown lasts 60000 ms and ticks every 1000 ms. It is started inline and not
            // stored in any field.
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining milliseconds are split into whole minutes and leftover
                    // seconds. 75000 ms gives 1 and 15, and within this 60-second timer 42000 ms
                    // gives 0 and 42.
                    String timerValue = String.format(getResources().getString(R.string.title_otp_timer_for_resend), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    btnEmailOTP.setText(String.format(getResources().getString(R.string.title_resend_otp_timer_value), timerValue));
                }

                @Override
                public void onFinish() {
                    // The timer passed in is cancelled only when the countdown finishes, and only
                    // if it is non-null.
                    if (finalTimer != null) {
                        finalTimer.cancel();
                    }
                    btnEmailOTP.setEnabled(true);
                    btnEmailOTP.setText(getResources().getString(R.string.title_resend_otp));
                }
            }.start();
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
        }
    }

    // hide keyboard on touching out side edit text
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is examined, so the keyboard logic runs once per touch and not on every
        // move event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // TextInputEditText is a subclass of EditText, so any EditText with focus qualifies.
            if (v instanceof TextInputEditText | v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The focused field's on-screen rectangle is compared with the raw touch point. A
                // tap outside it hides the keyboard and clears focus, while a tap inside leaves
                // both as they are.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                }
            }
        }
        // The event is always passed on afterwards, so the touched view still receives it.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Asks the server to send a login OTP. The mobile flow fills mobileNo, and the username flow
     * fills emailID and password. Success starts the resend countdown on the matching Get OTP
     * button.
     */
    public void callDoGetOtpForLoginV2(String otpType, String emailID, String password, String mobileNo) {
        try {
            // The non-cancelable progress dialog blocks further taps until the callback or the
            // catch block hides it again.
            changeLayout(LayoutStates.LOADING, "");
            InfoGetOtpForLoginV2Request infoGetOtpForLoginV2Request = new InfoGetOtpForLoginV2Request(otpType, emailID, password, mobileNo);
            // The request wraps pre-login meta from Helper with the info block built from the four
            // arguments.
            GetOtpForLoginV2Request getOtpForLoginV2Request = new GetOtpForLoginV2Request(Helper.getMetaPreLoginRequest(this), infoGetOtpForLoginV2Request);

            String json = Helper.generateJsonString(getOtpForLoginV2Request);

            // The base URL is read from preferences on every call, so a change made in the
            // environment sheet applies to the next request without restarting.
            ApiPreLogin apiService = ApiClient.createClientForJsonAPIs(json, PrefUtils.getDataFromPrefs(LoginV2.this, "__APIURL__")).create(ApiPreLogin.class);

            // This endpoint takes the typed request object. The verify and device-registration
            // calls below send a URL-encoded string body instead.
            Call<GetOtpForLoginV2Response> call = apiService.doGetOtpForLoginV2(getOtpForLoginV2Request);
            call.enqueue(new Callback<GetOtpForLoginV2Response>() {
                @Override
                public void onResponse(@NonNull Call<GetOtpForLoginV2Response> call, @NonNull Response<GetOtpForLoginV2Response> response) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (response.body() != null) {
                            // A status of exactly "1" counts as success. Any other value shows the
                            // server's error message, and a null meta or status throws into the
                            // catch below, which shows the generic message.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                Helper.showDarkToastMsg(LoginV2.this, response.body().getInfo().getMessage());
                                // The otpType captured from the method argument picks the button.
                                // OTP_TYPE_MOBILE maps to the mobile layout and OTP_TYPE_USERNAME
                                // to the username layout.
                                if (otpType.equalsIgnoreCase(OTP_TYPE_MOBILE)) {
                                    showEmailOTPTimer(binding.clLoginWithMobileNo.clLwmOtpLayout.btnGetOtp, luMobileOTPTimer);
                                } else {
                                    if (otpType.equalsIgnoreCase(OTP_TYPE_USERNAME)) {
                                        showEmailOTPTimer(binding.clLoginWithUsername.clLwuOtpLayout.btnGetOtp, luUsernameOTPTimer);
                                    }
                                }
                            } else {
                                Helper.showDarkToastMsg(LoginV2.this, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            // A null body, for example from a non-2xx HTTP response, gets the
                            // generic exception message instead of server text.
                            Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetOtpForLoginV2Response> call, @NonNull Throwable t) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        // Offline failures get the connect-to-internet message, and every other
                        // failure gets the generic error.
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            // If building the request fails, the spinner opened above is closed before the toast.
            changeLayout(LayoutStates.CONTENT, "");
            Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Verifies a username login. Exactly one of dob and otp is expected to be non-empty, depending
     * on the mode. Device details go in the same request.
     */
    public void callDoVerifyLoginV2(String emailID, String password, String dob, String otp) {
        try {
            changeLayout(LayoutStates.LOADING, "");
            // create request for preLogin
            InfoVerifyLoginV2Request infoVerifyLoginV2Request = new InfoVerifyLoginV2Request(emailID, password, dob, otp);

            // Secure.ANDROID_ID and the stored push token identify the device to the server along
            // with the login.
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String pushNotificationToken = PrefUtils.getDataFromPrefs(this, "__PUSHNOTIFICATIONTOKEN__");

            // The device name joins manufacturer and model with a space.
            String deviceName = Build.MANUFACTURER + " " + Build.MODEL;

            DeviceDetails deviceDetails;

            // The device type comes from a string resource. The IP address comes from
            // Helper.getIPAddress(true).
            deviceDetails = new DeviceDetails(getResources().getString(R.string.title_device_type), "3.0.0", Helper.getIPAddress(true), deviceName, pushNotificationToken, androidId);

            VerifyLoginV2Request verifyLoginV2Request = new VerifyLoginV2Request(Helper.getMetaPreLoginRequest(this), infoVerifyLoginV2Request, deviceDetails);


            String jsonGenerated = Helper.generateJsonString(verifyLoginV2Request);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonGenerated, PrefUtils.getDataFromPrefs(LoginV2.this, "__APIURL__"));
            ApiPreLogin apiService = retrofit.create(ApiPreLogin.class);

            // The body is the URL-encoded form of the JSON, sent with an application/json media
            // type. Braces, quotes and colons reach the server percent-encoded, for example "{" as
            // "%7B".
            RequestBody requestBody = RequestBody.create(URLEncoder.encode(jsonGenerated), MediaType.parse("application/json"));

            Call<VerifyLoginV2Response> call = apiService.doVerifyLoginV2(requestBody);

            call.enqueue(new Callback<VerifyLoginV2Response>() {
                @Override
                public void onResponse(@NonNull Call<VerifyLoginV2Response> call, @NonNull Response<VerifyLoginV2Response> response) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (response.body() != null) {
                            // Identity values are stored encrypted, with the package name passed
                            // as the first argument, before validation runs.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                PrefUtils.saveDataToPrefs(LoginV2.this, "__DPID__", Helper.encrypt(getPackageName(), response.body().getInfo().getUserDetails().getUserID()));
                                PrefUtils.saveDataToPrefs(LoginV2.this, "__ACCESSTOKEN__", Helper.encrypt(getPackageName(), response.body().getMeta().getAccessToken()));

                                PrefUtils.saveDataToPrefs(LoginV2.this, "__PARTNERNAME__", Helper.encrypt(getPackageName(), response.body().getInfo().getUserDetails().getUserName()));
                                PrefUtils.saveDataToPrefs(LoginV2.this, "__MOBILENUMBER__", Helper.encrypt(getPackageName(), response.body().getInfo().getUserDetails().getMobileNumber()));

                                // call validate access token API and redirect to home
                                doCallValidateAccessTokenV2();
                            } else {
                                // A status other than "1" leaves the user on this screen with the
                                // server's message and stores nothing.
                                Helper.showDarkToastMsg(LoginV2.this, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<VerifyLoginV2Response> call, @NonNull Throwable t) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            changeLayout(LayoutStates.CONTENT, "");
            Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Verifies a mobile login with the date of birth and encrypted OTP. The response either signs
     * in a single account directly or returns a list of accounts to choose from.
     */
    public void callDoVerifyOTPForLoginV2(String mobileNumber, String dob, String otp) {
        try {
            changeLayout(LayoutStates.LOADING, "");

            VerifyOtpForLoginV2Request verifyOtpForLoginV2Request;

            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String pushNotificationToken = PrefUtils.getDataFromPrefs(this, "__PUSHNOTIFICATIONTOKEN__");

            String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
            // Uses the verify-OTP package's DeviceDetails by its full name, because the simple
            // name is already imported from the verify-login package.
            com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.request.DeviceDetails deviceDetails;

            deviceDetails = new com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.request.DeviceDetails(getResources().getString(R.string.title_device_type), "3.0.0", Helper.getIPAddress(true), deviceName, pushNotificationToken, androidId);

            // The mobile number and DOB are sent as entered. Only the OTP arrives already
            // encrypted.
            verifyOtpForLoginV2Request = new VerifyOtpForLoginV2Request(Helper.getMetaPreLoginRequest(this), new InfoVerifyOtpForLoginV2Request(mobileNumber, dob, otp), deviceDetails);

            String jsonGenerated = Helper.generateJsonString(verifyOtpForLoginV2Request);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonGenerated, PrefUtils.getDataFromPrefs(LoginV2.this, "__APIURL__"));
            ApiPreLogin apiService = retrofit.create(ApiPreLogin.class);

            RequestBody requestBody = RequestBody.create(URLEncoder.encode(jsonGenerated), MediaType.parse("application/json"));

            Call<VerifyOtpForLoginV2Response> call = apiService.doVerifyOTPForLoginV2(requestBody);

            call.enqueue(new Callback<VerifyOtpForLoginV2Response>() {
                @Override
                public void onResponse(@NonNull Call<VerifyOtpForLoginV2Response> call, @NonNull Response<VerifyOtpForLoginV2Response> response) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (response.body() != null) {
                            // As with the other calls, only an exact "1" status counts as success.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                // save mobile number to preferences
                                PrefUtils.saveDataToPrefs(LoginV2.this, "__MOBILENUMBER__", Helper.encrypt(getPackageName(), mobileNumber));

                                // A null partner list means one account. Its IDs, token and name
                                // are stored and validation runs at once. Any non-null list, even
                                // an empty one, goes to the selection screen instead.
                                if (response.body().getInfo().getPartnerList() == null) {
                                    PrefUtils.saveDataToPrefs(LoginV2.this, "__DPID__", Helper.encrypt(getPackageName(), response.body().getInfo().getUserDetails().getUserID()));
                                    PrefUtils.saveDataToPrefs(LoginV2.this, "__ACCESSTOKEN__", Helper.encrypt(getPackageName(), response.body().getMeta().getAccessToken()));

                                    PrefUtils.saveDataToPrefs(LoginV2.this, "__PARTNERNAME__", Helper.encrypt(getPackageName(), response.body().getInfo().getUserDetails().getUserName()));
                                    PrefUtils.saveDataToPrefs(LoginV2.this, "__MOBILENUMBER__", Helper.encrypt(getPackageName(), mobileNumber));

                                    // call validate access token API and redirect to home
                                    doCallValidateAccessTokenV2();
                                } else {
                                    // navigate user to another screen for selecting a partner
                                    Intent intent = new Intent(LoginV2.this, SelectPartnerAccount.class);
                                    // The list is passed under the "partnerList" key, and this
                                    // screen is finished so back does not return to a
                                    // half-finished login.
                                    intent.putParcelableArrayListExtra("partnerList", response.body().getInfo().getPartnerList());
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Helper.showDarkToastMsg(LoginV2.this, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<VerifyOtpForLoginV2Response> call, @NonNull Throwable t) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            changeLayout(LayoutStates.CONTENT, "");
            Helper.showDarkToastMsg(LoginV2.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Confirms the stored access token and loads feature flags, then routes the user. It runs
     * after every successful verify or device registration.
     */
    public void doCallValidateAccessTokenV2() {
        try {
            // The connectivity check runs first. When offline, only a toast is shown and the
            // progress dialog is never opened.
            if (NetworkUtil.isOnline(LoginV2.this)) {
                changeLayout(LayoutStates.LOADING, "");

                // create request for validateAccessToken
                DeviceDetailsValidateAccessTokenV2 deviceDetails = new DeviceDetailsValidateAccessTokenV2(Helper.getIPAddress(true));
                // The user ID is decrypted from __DPID__. Callers must therefore have saved it,
                // using the same package-name argument, before calling this.
                InfoValidateAccessTokenV2Request infoValidateAccessTokenRequest = new InfoValidateAccessTokenV2Request(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(LoginV2.this, "__DPID__")));
                // This call uses post-login meta, unlike the pre-login meta in the requests above.
                ValidateAccessTokenV2Request validateAccessTokenV2Request = new ValidateAccessTokenV2Request(deviceDetails, Helper.getMetaPostLoginRequest(LoginV2.this), infoValidateAccessTokenRequest);

                String jsonGenerated = Helper.generateJsonString(validateAccessTokenV2Request);

                Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonGenerated, PrefUtils.getDataFromPrefs(LoginV2.this, "__APIURL__"));
                ApiPostLogin apiService = retrofit.create(ApiPostLogin.class);

                // The typed request object is sent directly, as in the OTP request, not as an
                // encoded string body.
                Call<ValidateAccessTokenV2Response> call = apiService.doValidateAccessTokenV2(validateAccessTokenV2Request);
                call.enqueue(new Callback<ValidateAccessTokenV2Response>() {
                    @Override
                    public void onResponse(@NonNull Call<ValidateAccessTokenV2Response> call, @NonNull Response<ValidateAccessTokenV2Response> response) {
                        try {
                            changeLayout(LayoutStates.CONTENT, "");
                            if (response.body() != null) {
                                // Store isConvertToStockModel at Prefernce
                                if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                    // The five feature flags are stored as the server returned
                                    // them, without the encryption used for identity values.
                                    PrefUtils.saveDataToPrefs(LoginV2.this, "__ISCONVERTEDTOSTOCKMODEL__", response.body().getInfo().getIsConvertToStockModel());
                                    PrefUtils.saveDataToPrefs(LoginV2.this, "__ISADDCREDITSENABLED__", response.body().getInfo().getIsAddCreditsEnabled());
                                    PrefUtils.saveDataToPrefs(LoginV2.this, "__ISDIRECTPURCHASEENABLED__", response.body().getInfo().getIsDirectPurchaseEnabled());
                                    PrefUtils.saveDataToPrefs(LoginV2.this, "__ISPKAVAILABLE__", response.body().getInfo().getIsPkAvailable());
                                    PrefUtils.saveDataToPrefs(LoginV2.this, "__ISPARTNERUSER__", response.body().getInfo().getIsPartnerUser());

                                    // The logged-in marker is set only here, after a successful
                                    // validation, and not after the verify step.
                                    PrefUtils.saveDataToPrefs(LoginV2.this, "__ISUSERLOGGEDIN__", "1");

                                    // A KYC-pending value of "1", in any letter case, opens the
                                    // KYC screen with partner details, account manager details,
                                    // the skip option and the agreement link. Any other value
                                    // opens Home.
                                    if (response.body().getInfo().getIsPartnerKYCPending().equalsIgnoreCase("1")) {
                                        Intent intent = new Intent(LoginV2.this, PartnerKycLinkKycActivity.class);
                                        intent.putExtra("PARTNER_DETAILS", response.body().getPartnerDetails());
                                        intent.putExtra("ACCOUNT_MANAGER_DETAILS", response.body().getAccountManagerDetails());
                                        intent.putExtra("IS_SKIP_AVAILABLE", response.body().getInfo().getIsSkipAvailable());
                                        intent.putExtra("PARTNER_AGREEMENT_LINK", response.body().getInfo().getPartnerAgreementLink());
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        // The forScreen extra tells Home the user arrived from
                                        // this login screen.
                                        Intent intent = new Intent(LoginV2.this, Home.class).putExtra("forScreen", "loginv2");
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    // Either of these two error codes triggers a local logout
                                    // through Helper. Every other code shows the server message.
                                    if (response.body().getMeta().getErrorCode().equalsIgnoreCase("EMP-118") || response.body().getMeta().getErrorCode().equalsIgnoreCase("EMP-117")) {
                                        Helper.doLocalUserLogout(LoginV2.this);
                                    } else {
                                        Helper.showDarkToastMsg(LoginV2.this, response.body().getMeta().getErrorMessage());
                                    }
                                }
                            } else {
                                // A null body shows the generic error-or-exception message, not
                                // the plain exception message the other calls use.
                                Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ValidateAccessTokenV2Response> call, @NonNull Throwable t) {
                        try {
                            changeLayout(LayoutStates.CONTENT, "");
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_connect_to_internet));
                            } else {
                                Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception));
                        }
                    }
                });
            } else {
                Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_connect_to_internet));
            }
        } catch (Exception e) {
            // An exception thrown while building the request closes any spinner opened above
            // before the toast.
            changeLayout(LayoutStates.CONTENT, "");
            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    /**
     * Method to call Device Registration API
     */

    public void doCallDeviceRegistrationAPI() {
        // The partner ID is read from preferences, so __DPID__ must already be stored before this
        // call.
        try {
            changeLayout(LayoutStates.LOADING, "");

            // generate current date and time in ISO format
            Helper.getCurrentDateTimeISOFormat();
            // generate unique transaction id
            Helper.generateTransactionID();

            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            String deviceName = Build.MANUFACTURER + " " + Build.MODEL;

            DeviceDetailsDeviceRegistration deviceDetails = new DeviceDetailsDeviceRegistration(getResources().getString(R.string.title_device_type), "3.0.0", Helper.getIPAddress(true), deviceName, PrefUtils.getDataFromPrefs(LoginV2.this, "__PUSHNOTIFICATIONTOKEN__"), androidId);
            // Like validation, this decrypts __DPID__ with the package name, so it relies on the
            // same stored value.
            InfoDeviceRegistrationRequest infoDeviceRegistrationRequest = new InfoDeviceRegistrationRequest(Helper.decrypt(LoginV2.this.getPackageName(), PrefUtils.getDataFromPrefs(LoginV2.this, "__DPID__")));
            DeviceRegistrationRequest deviceRegistrationRequest = new DeviceRegistrationRequest(deviceDetails, Helper.getMetaPreLoginRequest(LoginV2.this), infoDeviceRegistrationRequest);

            String jsonGenerated = Helper.generateJsonString(deviceRegistrationRequest);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonGenerated, PrefUtils.getDataFromPrefs(LoginV2.this, "__APIURL__"));
            final ApiPreLogin apiService = retrofit.create(ApiPreLogin.class);

            // The body uses the same URL-encoded JSON string as the two verify calls.
            RequestBody requestBody = RequestBody.create(URLEncoder.encode(jsonGenerated), MediaType.parse("application/json"));

            Call<DeviceRegistrationResponse> call = apiService.doDeviceRegistration(requestBody);

            call.enqueue(new Callback<DeviceRegistrationResponse>() {
                @Override
                public void onResponse(@NonNull Call<DeviceRegistrationResponse> call, @NonNull Response<DeviceRegistrationResponse> response) {
                    try {
                        changeLayout(LayoutStates.CONTENT, "");
                        if (response.body() != null) {
                            DeviceRegistrationResponse deviceRegistrationResponse = response.body();
                            if (deviceRegistrationResponse.getMeta().getStatus().equalsIgnoreCase("1")) {
                                // On success the partner ID, access token and partner name replace
                                // what was stored before, and validation then runs with the new
                                // ID.
                                PrefUtils.saveDataToPrefs(LoginV2.this, "__DPID__", Helper.encrypt(LoginV2.this.getPackageName(), deviceRegistrationResponse.getInfo().getPartnerID()));
                                PrefUtils.saveDataToPrefs(LoginV2.this, "__ACCESSTOKEN__", Helper.encrypt(LoginV2.this.getPackageName(), deviceRegistrationResponse.getMeta().getAccessToken()));

                                PrefUtils.saveDataToPrefs(LoginV2.this, "__PARTNERNAME__", Helper.encrypt(LoginV2.this.getPackageName(), deviceRegistrationResponse.getInfo().getPartnerName()));

                                // call validate access token
                                doCallValidateAccessTokenV2();
                            } else {
                                // The spinner was already dismissed at the top of onResponse.
                                // Dismissing again here has no further visible effect.
                                changeLayout(LayoutStates.CONTENT, "");
                                Helper.showDarkToastMsg(LoginV2.this, deviceRegistrationResponse.getMeta().getErrorMessage());
                            }
                        } else {
                            changeLayout(LayoutStates.CONTENT, "");
                            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        changeLayout(LayoutStates.CONTENT, "");
                        Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DeviceRegistrationResponse> call, @NonNull Throwable t) {
                    // Unlike the other failure callbacks, this one has no try block, so an
                    // exception here is not caught locally.
                    changeLayout(LayoutStates.CONTENT, "");
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            changeLayout(LayoutStates.CONTENT, "");
            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    /**
     * Maps a layout state onto the shared progress dialog. The msg argument is not read in any
     * branch.
     */
    public void changeLayout(LayoutStates layoutState, String msg) {
        switch (layoutState) {
            case LOADING:
                // The dialog is shown before its content view is set. A fresh progress layout is
                // inflated on each LOADING call, and its message text is hidden.
                dialog.show();
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = (inflater.inflate(R.layout.item_progress_dialog, null));
                TextView tvMsg = dialogLayout.findViewById(R.id.tv_progress_msg);
                tvMsg.setVisibility(View.GONE);
                dialog.setContentView(dialogLayout);
                // Making it non-cancelable stops back presses from dismissing the spinner while a
                // request is still running.
                dialog.setCancelable(false);
                break;
            // ERROR has no statements of its own and falls through to CONTENT, so it dismisses the
            // dialog too.
            case ERROR:

            case CONTENT:
                dialog.dismiss();
                break;
        }
    }


    /**
     * Restarts the 180-second window for the logo taps. It is called on every tap.
     */
    private void startClickTimer() {
        try {
            // Any earlier timer is cancelled first, so only one window is ever running and an
            // older one cannot reset the count partway through.
            if (clickTimer != null) {
                clickTimer.cancel();
            }
            // 180000 ms is three minutes. Ticks are ignored, and only the finish matters.
            clickTimer = new CountDownTimer(180000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                // When the window ends, the tap count returns to 0 and the flag to "0", so the
                // next tap starts counting from 1 again.
                public void onFinish() {
                    ivClickCount = 0;
                    PrefUtils.saveDataToPrefs(LoginV2.this, "__ISCLICKABLE__", "0");
                }

            }.start();
        } catch (Exception e) {
            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Shows the passphrase check as a fragment. It is reached only after the tenth logo tap.
     */
    private void showPassPhraseValidationDialog() {
        PassphraseAuthenticationFragment skipLoginProcessBottomSheetFragment = new PassphraseAuthenticationFragment();
        Bundle bundle = new Bundle();
        // "fromScreen" set to "login" is the argument the fragment receives in its bundle.
        bundle.putString("fromScreen", "login");
        skipLoginProcessBottomSheetFragment.setArguments(bundle);
        skipLoginProcessBottomSheetFragment.show(getSupportFragmentManager(), skipLoginProcessBottomSheetFragment.getTag());
    }

    /**
     * Public entry that opens the environment sheet. It does nothing else.
     */
    public void authenticationSuccess() {
        showChangeEnvironmentDialog();
    }

    /**
     * Shows a bottom sheet for choosing the API environment. A check mark marks the current one,
     * and each choice updates the banner.
     */
    private void showChangeEnvironmentDialog() {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.component_environments, null);

            // This local dialog hides the progress-dialog field of the same name, so the dismiss
            // calls in the listeners below close this sheet only.
            Dialog dialog = new Dialog(this, R.style.dalveTixDialogSheet);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            // Full width, content height and bottom gravity make the dialog sit at the bottom of
            // the screen like a sheet.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            dialog.show();

            final AppCompatTextView tvEnvProduction = dialogView.findViewById(R.id.tv_ce_env_production);
            final AppCompatTextView tvEnvUAT = dialogView.findViewById(R.id.tv_ce_env_uat);
            final AppCompatTextView tvEnvStaging = dialogView.findViewById(R.id.tv_ce_env_staging);

            // Stored type "1" marks Production, "2" UAT and "3" Staging. Type "4" clears all three
            // marks, and any other value leaves the marks as the layout defines them.
            if (PrefUtils.getDataFromPrefs(this, "__APIURLTYPE__").equalsIgnoreCase("1")) {
                tvEnvProduction.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, null), null);
                tvEnvUAT.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvEnvStaging.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (PrefUtils.getDataFromPrefs(this, "__APIURLTYPE__").equalsIgnoreCase("2")) {
                tvEnvProduction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvEnvUAT.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, null), null);
                tvEnvStaging.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (PrefUtils.getDataFromPrefs(this, "__APIURLTYPE__").equalsIgnoreCase("3")) {
                tvEnvProduction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvEnvUAT.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvEnvStaging.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, null), null);
            } else if (PrefUtils.getDataFromPrefs(this, "__APIURLTYPE__").equalsIgnoreCase("4")) {
                tvEnvProduction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvEnvUAT.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvEnvStaging.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Choosing Production hides the banner, in line with onResume showing no banner for
            // values other than "2" and "3".
            tvEnvProduction.setOnClickListener(v -> {
                Helper.enableProductionEnv(LoginV2.this);
                binding.tvLv2CurrentEnv.setVisibility(View.GONE);
                dialog.dismiss();
            });

            // Choosing UAT shows the same banner text that onResume uses for type "2".
            tvEnvUAT.setOnClickListener(v -> {
                Helper.enableUATEnv(LoginV2.this);
                binding.tvLv2CurrentEnv.setVisibility(View.VISIBLE);
                binding.tvLv2CurrentEnv.setText(getResources().getString(R.string.title_evn_connected_uat));
                dialog.dismiss();
            });

            // The Staging row calls the QA setter and shows the QA banner, matching what onResume
            // shows for type "3".
            tvEnvStaging.setOnClickListener(v -> {
                Helper.enableQAEnv(LoginV2.this);
                binding.tvLv2CurrentEnv.setVisibility(View.VISIBLE);
                binding.tvLv2CurrentEnv.setText(getResources().getString(R.string.title_evn_connected_qa));
                dialog.dismiss();
            });

        } catch (Exception e) {
            // Any failure while building the sheet shows only a toast, and the environment stays
            // unchanged.
            Helper.showDarkToastMsg(LoginV2.this, getResources().getString(R.string.msg_exception));
        }
    }
}
