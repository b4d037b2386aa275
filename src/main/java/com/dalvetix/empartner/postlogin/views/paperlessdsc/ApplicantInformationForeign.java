/*
 * Collects a foreign applicant's details for a certificate application, looks the applicant up by
 * mobile number, and sends the result to a post-login web API. On start it loads a country list
 * into a spinner, and a retry button repeats that load. Tapping proceed searches by ISD code plus
 * mobile number, and the search result picks the next step: an existing-application dialog, a
 * continue-as-existing-user request, a form prefilled from the server, or an empty form with the
 * number locked. Submit validates the form, can require an OTP fetched with a 60-second resend
 * countdown, posts a create-applicant request, stores the returned application ID in preferences
 * and emPartner static fields, and finishes. One shared ProgressDialog and several selection
 * fields (ISD code, gender, DOB, country) carry state between the listeners and the network
 * callbacks.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.CountryISDCodes;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.request.ApplyDSCExistingUserInfo;
import com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.request.ApplyDSCExistingUserReq;
import com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.response.ApplyDSCExistingUserResp;
import com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.request.GetMobileOTPInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.request.GetMobileOTPReq;
import com.dalvetix.empartner.webapi.models.postlogin.getmobileotp.response.GetMobileOTPResp;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createapplicant.request.CreateApplicantRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createapplicant.request.InfoCreateApplicantRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createapplicant.response.CreateApplicantResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.request.InfoSearchApplicantRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.request.SearchApplicantRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.response.SearchApplicantResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.response.UserDetails;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.request.GetCountryListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.response.CountryListItem;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.response.GetCountryListResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.android.material.textfield.TextInputEditText;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Each request builder reads the selection fields below rather than the widgets, so every listener
 * that changes a widget must also update its matching field.
 */
public class ApplicantInformationForeign extends AppCompatActivity {

    /**
     * A single ProgressDialog is reused for the search, OTP, existing-user and create calls; each
     * caller shows it and the matching callbacks dismiss it.
     */
    private ProgressDialog pdPdiFiApplicantInfo;

    /**
     * These loading and error views and the scroll view are switched only through toggleUI, and
     * only for the country-list load.
     */
    private ContentLoadingProgressBar pbPdiFiApplicantInfo;
    private LinearLayoutCompat llPdiFiAiErrorMsg;
    private AppCompatTextView tvPdiFiAiErrorMsg;
    private Button btnPdiFiAiRetry;
    private NestedScrollView nsvPdiFiApplicantInfo;

    /**
     * The ISD field shows "+ " and the code, but requests read the bare code from mSelectedISDCode
     * instead of this text.
     */
    private TextInputEditText tiePdiFiAiISDCode,tiePdiFiAiMobileNo;
    private Button btnPdiFiAiMobileNoProceed;

    private LinearLayoutCompat llPdiFiAiMain;
    private TextInputEditText tiePdiFiAiPAN, tiePdiFiAiName, tiePdiFiAiDOB;
    private AppCompatRadioButton rbPdiFiAiGenderMale,rbPdiFiAiGenderFemale,rbPdiFiAiGenderOthers;
    private TextInputEditText tiePdiFiAiAddress, tiePdiFiAiPincode, tiePdiFiAiState, tiePdiFiAiCity;
    private AppCompatSpinner spPdiFiAiCountry;
    private TextInputEditText tiePdiFiAiEmail;
    private RelativeLayout rlPdiIndSuiCredentialsHeader;
    private SwitchCompat swPdiFiAiSuiSkipCredentials;
    private LinearLayoutCompat llPdiIndSuiSkipCredentials;
    /**
     * These credential fields are validated and sent only while isLoginSkipped is false.
     */
    private TextInputEditText tiePdiFiAiDesiredName, tiePdiFiAiDesiredPIN, tiePdiFiAiConfirmPIN, tiePdiFiAiMobileOTP;
    private Button btnPdiFiAiGetMobileOTP;
    private Button btnPdiFiAiSubmit;

    /**
     * mSdfApiDOB gives the yyyy-MM-dd form sent to the API. mSdfDisplayDOB gives the dd-MMM-yyyy
     * form shown in the DOB field.
     */
    private SimpleDateFormat mSdfApiDOB, mSdfDisplayDOB;
    /**
     * mCalendarSelectedDOB seeds the date picker and keeps the last accepted birth date.
     * mCalendarCurrentDate is captured once in onCreate and caps the picker's maximum date.
     */
    private Calendar mCalendarSelectedDOB,mCalendarCurrentDate;
    /**
     * Mirrors the skip-credentials switch and chooses which request shape
     * callCreateApplicantPANAPI builds.
     */
    private boolean isLoginSkipped = false;
    /**
     * Sent as the DOB. The picker sets it in yyyy-MM-dd form, while the prefill path copies the
     * server's DOB text unchanged.
     */
    private String mSelectedDOB;
    /**
     * Country name to country ID, keyed by the name shown in the spinner; if two list items share
     * a name, the later put replaces the earlier ID.
     */
    private final LinkedHashMap<String, String> mHashMapCountryList = new LinkedHashMap<>();
    /**
     * Starts as "m", and the gender listener and prefill only ever assign "m", "f" or "o".
     */
    private String mSelectedGender = "m";
    /**
     * Both country fields are empty while the spinner shows the placeholder entry.
     */
    private String mSelectedCountryName = "";
    private String mSelectedCountryID = "";
    private CountDownTimer otpTimer;
    /**
     * Defaults to "91" until the ISD picker returns a code through onActivityResult.
     */
    private String mSelectedISDCode = "91";
    /**
     * Parallel to the spinner adapter: the item listener indexes it by position, so it must be
     * replaced whenever the adapter is rebuilt.
     */
    private String[] countryArray = {"Select"};

    /**
     * Finds every view, installs the listeners, then starts the country-list load (or shows the
     * offline error). Any exception during this setup shows the error panel through toggleUI
     * instead of crashing the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicant_information_foreign);

        try {

            // The built-in title is blanked because the layout's own tv_toolbar_title view shows
            // the screen title.
            Toolbar toolbarPdiFiApplicantInfo = findViewById(R.id.toolbar_pdi_fi_applicant_info);
            setSupportActionBar(toolbarPdiFiApplicantInfo);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                AppCompatTextView toolbar_title = findViewById(R.id.tv_toolbar_title);
                toolbar_title.setText(getResources().getString(R.string.title_applicant_details));
            }

            // Built once here and shown again for each network call, so its custom content view is
            // set after every show.
            pdPdiFiApplicantInfo = new ProgressDialog(ApplicantInformationForeign.this, R.style.dalveTixProgressDialogStyle);

            mCalendarSelectedDOB = Calendar.getInstance();
            mCalendarCurrentDate = Calendar.getInstance();

            // Locale.US keeps the digits and the month abbreviation in the display form
            // independent of the device language.
            mSdfApiDOB = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            mSdfDisplayDOB = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

            pbPdiFiApplicantInfo = findViewById(R.id.pb_pdi_fi_applicant_info);
            llPdiFiAiErrorMsg = findViewById(R.id.ll_pdi_fi_ai_error_msg);
            tvPdiFiAiErrorMsg = findViewById(R.id.tv_pdi_fi_ai_error_msg);
            btnPdiFiAiRetry = findViewById(R.id.btn_pdi_fi_ai_retry);
            nsvPdiFiApplicantInfo = findViewById(R.id.nsv_pdi_fi_applicant_info);

            tiePdiFiAiISDCode = findViewById(R.id.tie_pdi_fi_ai_isd_code);
            tiePdiFiAiMobileNo = findViewById(R.id.tie_pdi_fi_ai_mobile_no);
            btnPdiFiAiMobileNoProceed = findViewById(R.id.btn_pdi_fi_ai_mobile_no_proceed);

            llPdiFiAiMain = findViewById(R.id.ll_pdi_fi_ai_main);

            tiePdiFiAiPAN = findViewById(R.id.tie_pdi_fi_ai_pan);
            tiePdiFiAiName = findViewById(R.id.tie_pdi_fi_ai_pan_name);

            tiePdiFiAiDOB = findViewById(R.id.tie_pdi_fi_ai_dob);

            RadioGroup rgPdiFiAiGender = findViewById(R.id.rg_pdi_fi_ai_gender);
            rbPdiFiAiGenderMale = findViewById(R.id.rb_pdi_fi_ai_gender_male);
            rbPdiFiAiGenderFemale = findViewById(R.id.rb_pdi_fi_ai_gender_female);
            rbPdiFiAiGenderOthers = findViewById(R.id.rb_pdi_fi_ai_gender_others);

            tiePdiFiAiAddress = findViewById(R.id.tie_pdi_fi_ai_address);
            tiePdiFiAiPincode = findViewById(R.id.tie_pdi_fi_ai_pincode);
            tiePdiFiAiState = findViewById(R.id.tie_pdi_fi_ai_state);
            tiePdiFiAiCity = findViewById(R.id.tie_pdi_fi_ai_city);

            spPdiFiAiCountry = findViewById(R.id.spinner_pdi_fi_ai_country);
            tiePdiFiAiEmail = findViewById(R.id.tie_pdi_fi_ai_email_id);

            rlPdiIndSuiCredentialsHeader = findViewById(R.id.rl_pdi_fi_ai_skip_credentials);
            swPdiFiAiSuiSkipCredentials = findViewById(R.id.sw_pdi_fi_ai_skip_credentials);
            llPdiIndSuiSkipCredentials = findViewById(R.id.ll_pdi_fi_ai_credentials_main);

            tiePdiFiAiDesiredName = findViewById(R.id.tie_pdi_fi_ai_credentials_username);
            tiePdiFiAiDesiredPIN = findViewById(R.id.tie_pdi_fi_ai_credentials_pin);
            tiePdiFiAiConfirmPIN = findViewById(R.id.tie_pdi_fi_ai_credentials_confirm_pin);
            tiePdiFiAiMobileOTP = findViewById(R.id.tie_pdi_fi_ai_credentials_mobile_otp);
            btnPdiFiAiGetMobileOTP = findViewById(R.id.btn_pdi_fi_ai_credentials_get_mobile_otp);

            btnPdiFiAiSubmit = findViewById(R.id.btn_pdi_fi_ai_submit);

            // Replaces any filters the PAN field already had with uppercase conversion and a
            // 10-character limit.
            tiePdiFiAiPAN.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});

            // Copies the name field's existing filters into an array one slot longer and adds
            // AllCaps at the end, so existing limits are kept.
            InputFilter[] filters = tiePdiFiAiName.getFilters();
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = new InputFilter.AllCaps();
            tiePdiFiAiName.setFilters(newFilters);

            // Request code 1 is the only code onActivityResult handles.
            tiePdiFiAiISDCode.setOnClickListener(view -> {

                startActivityForResult(new Intent(ApplicantInformationForeign.this, CountryISDCodes.class), 1);

            });

            // Checks run top to bottom and stop at the first failure with a toast, so only one
            // message shows per tap. For example, a blank address with a blank city reports only
            // the address.
            btnPdiFiAiSubmit.setOnClickListener(view -> {

                if (TextUtils.isEmpty(Objects.requireNonNull(tiePdiFiAiName.getText()).toString())) {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_name));
                } else if (TextUtils.isEmpty(Objects.requireNonNull(tiePdiFiAiDOB.getText()).toString())) {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_select_dob));
                } else if (mSelectedGender.equalsIgnoreCase("")) {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_select_gender));
                } else if (TextUtils.isEmpty(Objects.requireNonNull(tiePdiFiAiAddress.getText()).toString())) {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_address));
                } else if (TextUtils.isEmpty(Objects.requireNonNull(tiePdiFiAiPincode.getText()).toString())) {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_pincode));
                } else if (TextUtils.isEmpty(Objects.requireNonNull(tiePdiFiAiState.getText()).toString())) {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_state));
                } else if (TextUtils.isEmpty(Objects.requireNonNull(tiePdiFiAiCity.getText()).toString())) {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_city));
                } else if (TextUtils.isEmpty(Objects.requireNonNull(tiePdiFiAiMobileNo.getText()).toString())) {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_mobile_no));
                } else if (TextUtils.isEmpty(Objects.requireNonNull(tiePdiFiAiEmail.getText()).toString())) {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_email_id));
                } else if (!Helper.isValidEmail(Objects.requireNonNull(tiePdiFiAiEmail.getText()).toString())) {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_valid_email_id));
                } else {

                    // Credential checks run only when the switch is off: username of 6 or more
                    // characters, PIN and confirm PIN of exactly 6 characters and equal, and a
                    // non-empty OTP. A username "abc12" (5 characters) stops here.
                    if (!isLoginSkipped) {
                        if (Objects.requireNonNull(tiePdiFiAiDesiredName.getText()).toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_desired_username));
                        } else if (tiePdiFiAiDesiredName.getText().toString().length() < 6) {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_username_must_have_min_6_chars));
                        } else if (Objects.requireNonNull(tiePdiFiAiDesiredPIN.getText()).toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_desired_pin));
                        } else if (tiePdiFiAiDesiredPIN.getText().toString().length() != 6) {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_desired_pin_must_be_of_min_6_digits));
                        } else if (Objects.requireNonNull(tiePdiFiAiConfirmPIN.getText()).toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_confirm_pin));
                        } else if (tiePdiFiAiConfirmPIN.getText().toString().length() != 6) {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_confirm_pin_must_be_of_min_6_digits));
                        } else if (!tiePdiFiAiDesiredPIN.getText().toString().equals(tiePdiFiAiConfirmPIN.getText().toString())) {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_desired_pin_n_confirm_pin_not_matching));
                        } else if (Objects.requireNonNull(tiePdiFiAiMobileOTP.getText()).toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_enter_mobile_otp));
                        } else {
                            callCreateApplicantPANAPI();
                        }
                    } else {
                        // With credentials skipped, the form goes straight to submission;
                        // callCreateApplicantPANAPI repeats the connectivity check itself.
                        callCreateApplicantPANAPI();
                    }
                }

            });

            // The flag and the credentials section's visibility change together, so the validation
            // above always matches what is shown.
            swPdiFiAiSuiSkipCredentials.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (swPdiFiAiSuiSkipCredentials.isChecked()) {
                    isLoginSkipped = true;
                    llPdiIndSuiSkipCredentials.setVisibility(View.GONE);
                } else {
                    isLoginSkipped = false;
                    llPdiIndSuiSkipCredentials.setVisibility(View.VISIBLE);
                }


            });

            // The length counts the raw, untrimmed text, while the search request trims it.
            btnPdiFiAiMobileNoProceed.setOnClickListener(view -> {

                int lengthMobileNo = Objects.requireNonNull(tiePdiFiAiMobileNo.getText()).toString().length();

                if (TextUtils.isEmpty(Objects.requireNonNull(tiePdiFiAiMobileNo.getText()).toString())) {

                    Helper.showDarkToastMsg(ApplicantInformationForeign.this,getResources().getString(R.string.msg_enter_mobile_no));

                } else if (lengthMobileNo < 6 || lengthMobileNo > 17) {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this,getResources().getString(R.string.msg_enter_valid_mobile_no));
                } else {
                    // The progress dialog is not cancelable, so the search callbacks must dismiss
                    // it on every path.
                    if (NetworkUtil.isOnline(ApplicantInformationForeign.this)) {
                        pdPdiFiApplicantInfo.show();
                        pdPdiFiApplicantInfo.setContentView(R.layout.item_progress_dialog);
                        pdPdiFiApplicantInfo.setCancelable(false);
                        doCallSearchApplicantAPI();
                    } else {
                        Helper.showDarkToastMsg(ApplicantInformationForeign.this,getResources().getString(R.string.msg_no_internet));
                    }
                }
            });


            // The picker opens on the last accepted date, which is today until a date has been
            // accepted.
            tiePdiFiAiDOB.setOnClickListener(view -> {

                int year = mCalendarSelectedDOB.get(Calendar.YEAR);
                int month = mCalendarSelectedDOB.get(Calendar.MONTH);
                int day = mCalendarSelectedDOB.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(ApplicantInformationForeign.this, (view1, selectedYear, monthOfYear, dayOfMonth) -> {

                    GregorianCalendar date = new GregorianCalendar(selectedYear, monthOfYear, dayOfMonth);

                    // min18 is now minus 18 years, including the current time of day. A date one
                    // day later than that is rejected as under 18. Choosing the same calendar day
                    // gives midnight of that day, which is not after min18, so it is accepted.
                    Calendar min18 = new GregorianCalendar();
                    min18.add(Calendar.YEAR, -18);

                    if(min18.before(date)){

                        Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_applicant_should_be_18_yrs));

                    }else {

                        // Only an accepted date updates the calendar, the API value and the field
                        // text; a rejected pick leaves all three unchanged.
                        mCalendarSelectedDOB.set(selectedYear, monthOfYear, dayOfMonth);
                        mSelectedDOB = mSdfApiDOB.format(mCalendarSelectedDOB.getTime());
                        tiePdiFiAiDOB.setText(mSdfDisplayDOB.format(mCalendarSelectedDOB.getTime()));

                    }

                }, year, month, day);

                // Clicks one of the picker's touchable child views before showing it, choosing
                // index 1 below API 23 and index 0 from API 23 on.
                if (Build.VERSION.SDK_INT < 23) {
                    dialog.getDatePicker().getTouchables().get(1).performClick();
                } else {
                    dialog.getDatePicker().getTouchables().get(0).performClick();
                }

                // Days after the date captured in onCreate cannot be picked.
                dialog.getDatePicker().setMaxDate(mCalendarCurrentDate.getTimeInMillis());
                dialog.show();

            });


            spPdiFiAiCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // The position is mapped to a name through countryArray and then to an ID
                    // through the map. The placeholder or a "not available" entry clears both
                    // fields instead.
                    if (!countryArray[i].equalsIgnoreCase(getResources().getString(R.string.title_select)) && !countryArray[i].equalsIgnoreCase(getResources().getString(R.string.title_not_available))) {
                        mSelectedCountryID = mHashMapCountryList.get(countryArray[i]);
                        mSelectedCountryName = countryArray[i];
                    } else {
                        mSelectedCountryName = "";
                        mSelectedCountryID = "";
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            rgPdiFiAiGender.setOnCheckedChangeListener((group, checkedId) -> {
                // The radio IDs map to "m", "f" and "o"; any other ID falls through to "o".
                if (checkedId == R.id.rb_pdi_fi_ai_gender_male) {
                    mSelectedGender = "m";
                } else if (checkedId == R.id.rb_pdi_fi_ai_gender_female) {
                    mSelectedGender = "f";
                } else {
                    mSelectedGender = "o";
                }

            });


            // Requests an OTP for the number currently typed, not just for the one that was
            // searched.
            btnPdiFiAiGetMobileOTP.setOnClickListener(view -> {
                if (NetworkUtil.isOnline(ApplicantInformationForeign.this)) {
                    pdPdiFiApplicantInfo.show();
                    pdPdiFiApplicantInfo.setContentView(R.layout.item_progress_dialog);
                    pdPdiFiApplicantInfo.setCancelable(false);
                    doCallGetMobileOTPAPI();
                } else {
                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_connect_to_internet));
                }

            });

            // Repeats the start-up sequence: show loading and fetch the country list, or show the
            // offline error again with retry.
            btnPdiFiAiRetry.setOnClickListener(view -> {
                if (NetworkUtil.isOnline(ApplicantInformationForeign.this)) {
                    toggleUI(1, false, "");
                    doCallGetCountryListAPI();
                } else {
                    toggleUI(3, true, getResources().getString(R.string.msg_connect_to_internet));
                }
            });

            // The form scroll view becomes visible only when the country list has loaded and
            // toggleUI(2) runs.
            if (NetworkUtil.isOnline(ApplicantInformationForeign.this)) {
                toggleUI(1, false, "");
                doCallGetCountryListAPI();
            } else {
                toggleUI(3, true, getResources().getString(R.string.msg_connect_to_internet));
            }


        } catch (Exception e) {
            // Setup failures replace the form with the error panel and a retry button.
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }

    }


    /**
     * Handles only the ISD picker's request code. With no data, for example when the picker is
     * closed, the previous code is kept. The field shows "+ " before the code, while
     * mSelectedISDCode keeps the bare value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {

            if (data != null) {
                mSelectedISDCode = data.getStringExtra("isdCode");
                tiePdiFiAiISDCode.setText("+ " + mSelectedISDCode);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, which finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes without the default back handling, so the toolbar arrow and the back key both
        // close this screen.
        finish();
    }

    /**
     * On a touch down outside the focused text input, hides the keyboard and clears focus. The
     * event is always passed on, so the tapped view still gets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw screen coordinates are compared with the view's global visible rectangle
                // because both use the same screen frame.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Cancelling the countdown stops its ticks from updating the OTP button after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopOtpTimer();
    }

    /**
     * Fetches the country list with a pre-login request. The base URL comes from the "__APIURL__"
     * preference, and the request JSON is also handed to ApiClient. Success needs status "1" and a
     * non-empty list; every other outcome shows the error panel with retry.
     */
    public void doCallGetCountryListAPI() {

        try {
            // Cleared first so that a retry does not keep names or IDs from an earlier response.
            mHashMapCountryList.clear();

            GetCountryListRequest getCountryListRequest = new GetCountryListRequest(Helper.getMetaPreLoginRequest(this));
            Retrofit retrofit=ApiClient.createClientForJsonAPIs(Helper.generateJsonString(getCountryListRequest), PrefUtils.getDataFromPrefs(ApplicantInformationForeign.this, "__APIURL__"));
            Objects.requireNonNull(retrofit).create(ApiPreLogin.class).doGetCountryList(getCountryListRequest).enqueue(new Callback<GetCountryListResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetCountryListResponse> call, @NonNull Response<GetCountryListResponse> response) {

                    try {

                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equals("1")) {
                                if (response.body().getCountryList() != null && !response.body().getCountryList().isEmpty()) {

                                    for (CountryListItem item : response.body().getCountryList()) {

                                        mHashMapCountryList.put(item.getCountryName(), item.getCountryID());

                                    }


                                    // The TreeMap orders names by natural String order
                                    // (case-sensitive). The placeholder is then put at index 0:
                                    // names "India" and "Bhutan" become ["Select" text, "Bhutan",
                                    // "India"].
                                    TreeMap<String, String> countryTreeList = new TreeMap<>(mHashMapCountryList);
                                    Set<String> keyList = countryTreeList.keySet();
                                    List<String> tempArrayList = new ArrayList<>(keyList);
                                    tempArrayList.add(0, getResources().getString(R.string.title_select));

                                    // countryArray is replaced together with the adapter, so
                                    // spinner positions and listener lookups stay aligned.
                                    countryArray = tempArrayList.toArray(new String[0]);

                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(ApplicantInformationForeign.this,
                                            android.R.layout.simple_spinner_item, countryArray);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spPdiFiAiCountry.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();

                                    // Restores a previously chosen country by name; none chosen (-1) selects
                                    // the placeholder, since the listener indexes countryArray by position.
                                    int spinnerPosition = adapter.getPosition(mSelectedCountryName);
                                    spPdiFiAiCountry.setSelection(Math.max(spinnerPosition, 0));


                                    // Only this path reveals the form's scroll view.
                                    toggleUI(2, false, "");

                                } else {
                                    // Status "1" with a null or empty list counts as an error.
                                    toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                                }
                            } else {
                                // The server's own error message is shown, with the retry button.
                                toggleUI(3, true, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        toggleUI(3, true, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetCountryListResponse> call, @NonNull Throwable t) {
                    // NoConnectivityException gets the connect-to-internet message; any other
                    // failure gets the generic one.
                    if (t instanceof NoConnectivityException) {
                        toggleUI(3, true, getResources().getString(R.string.msg_connect_to_internet));

                    } else {
                        toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {

            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }


    /**
     * Searches for an applicant by ISD code plus mobile number. ISD "91" and mobile "12345678"
     * give "9112345678". The JSON is URL-encoded and sent as an application/json body, and the
     * same JSON string is passed to ApiClient.
     */
    private void doCallSearchApplicantAPI() {

        try {

            String mCurrentISDCode = mSelectedISDCode.trim();
            String mReqMobileNo = mCurrentISDCode + Objects.requireNonNull(tiePdiFiAiMobileNo.getText()).toString().trim();
            String mDPID = Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));

            InfoSearchApplicantRequest infoSearchApplicantRequest = new InfoSearchApplicantRequest("", mReqMobileNo, mDPID, "");
            MetaPostLoginRequest metaRequest = Helper.getMetaPostLoginRequest(this);
            SearchApplicantRequest mSearchApplicantRequest = new SearchApplicantRequest(metaRequest, infoSearchApplicantRequest);
            String jsonStr = Helper.generateJsonString(mSearchApplicantRequest);


            Retrofit retrofit=ApiClient.createClientForJsonAPIs(jsonStr, PrefUtils.getDataFromPrefs(ApplicantInformationForeign.this, "__APIURL__"));
            ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
            Call<SearchApplicantResponse> call = apiPostLogin.getSearchApplicant(
                    RequestBody.create(URLEncoder.encode(jsonStr), MediaType.parse("application/json"))
            );
            call.enqueue(new Callback<SearchApplicantResponse>() {
                @Override
                public void onResponse(@NonNull Call<SearchApplicantResponse> call, @NonNull Response<SearchApplicantResponse> response) {

                    try {

                        // Dismissed first, so every onResponse branch leaves the dialog closed.
                        pdPdiFiApplicantInfo.dismiss();
                        if (response.body() != null) {

                            SearchApplicantResponse resp = response.body();

                            if (resp.getMeta().getStatus().equals("1")) {

                                // For an existing user, remainingDays comes from
                                // Helper.calculateDays between today and the expiry date, both in
                                // yyyy-MM-dd form. An expiry that fails to parse throws into the
                                // catch below and shows the exception toast.
                                if (resp.getUserDetails().getIsUserExist().equals("1")) {

                                    String mCurrentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                                    int remainingDays = Integer.parseInt(String.valueOf(Helper.calculateDays(mCurrentDate, mSdfApiDOB.format(mSdfApiDOB.parse(resp.getUserDetails().getExpirydate())), "yyyy-MM-dd")));


                                    // KYC status "1" shows the existing-application dialog and
                                    // hides the form, header, credentials and submit button.
                                    if (resp.getUserDetails().getKycApprovalStatus().equals("1")) {

                                   UserDetails userDetails = resp.getUserDetails();
                                   showApplicationStatusDialog(userDetails.getDscApplicationId(), userDetails.getMobile(), userDetails.getEmail(), userDetails.getPAN());

                                        llPdiFiAiMain.setVisibility(View.GONE);
                                        rlPdiIndSuiCredentialsHeader.setVisibility(View.GONE);

                                        llPdiIndSuiSkipCredentials.setVisibility(View.GONE);
                                        btnPdiFiAiSubmit.setVisibility(View.GONE);

                                    } else if (resp.getUserDetails().getKycApprovalStatus().equals("2")) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(ApplicantInformationForeign.this);
                                        builder.setCancelable(false);
                                        builder.setMessage(getResources().getString(R.string.title_applicant_enrolled_with_dalvetix_click_continue_to_proceed));
                                        builder.setPositiveButton(getResources().getString(R.string.title_continue), (dialog, which) -> {
                                            if (NetworkUtil.isOnline(ApplicantInformationForeign.this)) {
                                                pdPdiFiApplicantInfo.show();
                                                pdPdiFiApplicantInfo.setContentView(R.layout.item_progress_dialog);
                                                pdPdiFiApplicantInfo.setCancelable(false);
                                                doCallGenerateApplicationIDForExistingUser();
                                            } else {
                                                Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_connect_to_internet));
                                            }


                                            dialog.cancel();

                                        });
                                        builder.setNegativeButton(getResources().getString(R.string.title_cancel), (dialog, which) -> dialog.cancel());
                                        AlertDialog dialog = builder.create();
                                        dialog.show();

                                    } else {

                                        // For any other KYC status, the form is prefilled and
                                        // shown only when fewer than 30 days remain. With 10 days
                                        // left it is prefilled; with 45 days nothing on screen
                                        // changes.
                                        if (remainingDays < 30) {

                                            // The number and ISD code are locked so later requests
                                            // use the same values that were searched.
                                            tiePdiFiAiMobileNo.setEnabled(false);
                                            tiePdiFiAiISDCode.setEnabled(false);

                                            tiePdiFiAiName.setText(resp.getUserDetails().getNameOnPAN());
                                            tiePdiFiAiDOB.setText(resp.getUserDetails().getDOB());
                                            tiePdiFiAiAddress.setText(resp.getUserDetails().getAddress());
                                            tiePdiFiAiPincode.setText(resp.getUserDetails().getPostalCode());
                                            // The DOB is copied exactly as the server sent it, not
                                            // reformatted through mSdfApiDOB.
                                            mSelectedDOB = Objects.requireNonNull(tiePdiFiAiDOB.getText()).toString();

                                            // Only the name is set here; mSelectedCountryID and
                                            // the spinner keep their current values until a later
                                            // country-list load restores the spinner by this name.
                                            mSelectedCountryName = resp.getUserDetails().getCountry();

                                            tiePdiFiAiEmail.setText(resp.getUserDetails().getEmail());
                                            tiePdiFiAiState.setText(resp.getUserDetails().getStateProvince());

                                            // The server's gender is compared case-insensitively.
                                            // "M" and "F" map to male and female, and any other
                                            // value, including an empty one, maps to others.
                                            if (resp.getUserDetails().getGender().equalsIgnoreCase("M")) {
                                                rbPdiFiAiGenderMale.setChecked(true);
                                                mSelectedGender = "m";
                                            } else if (resp.getUserDetails().getGender().equalsIgnoreCase("F")) {
                                                rbPdiFiAiGenderFemale.setChecked(true);
                                                mSelectedGender = "f";
                                            } else {
                                                rbPdiFiAiGenderOthers.setChecked(true);
                                                mSelectedGender = "o";
                                            }


                                            llPdiFiAiMain.setVisibility(View.VISIBLE);
                                            rlPdiIndSuiCredentialsHeader.setVisibility(View.VISIBLE);

                                            llPdiIndSuiSkipCredentials.setVisibility(View.VISIBLE);
                                            btnPdiFiAiSubmit.setVisibility(View.VISIBLE);

                                        }


                                    }
                                } else {

                                    // A new user gets an empty form, with the number and ISD code
                                    // locked to the searched values.
                                    tiePdiFiAiMobileNo.setEnabled(false);
                                    tiePdiFiAiISDCode.setEnabled(false);

                                    pdPdiFiApplicantInfo.dismiss();

                                    llPdiFiAiMain.setVisibility(View.VISIBLE);
                                    rlPdiIndSuiCredentialsHeader.setVisibility(View.VISIBLE);

                                    llPdiIndSuiSkipCredentials.setVisibility(View.VISIBLE);
                                    btnPdiFiAiSubmit.setVisibility(View.VISIBLE);

                                }
                            } else {
                                // Status other than "1": the server's message is shown and the
                                // form's visibility is left as it was.
                                Helper.showDarkToastMsg(ApplicantInformationForeign.this, resp.getMeta().getErrorMessage());

                            }
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception_or_error));
                        }

                    } catch (Exception e) {
                        // Any exception inside the response handling closes the dialog and shows
                        // the generic exception message.
                        pdPdiFiApplicantInfo.dismiss();
                        Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SearchApplicantResponse> call, @NonNull Throwable t) {

                    pdPdiFiApplicantInfo.dismiss();
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(ApplicantInformationForeign.this,getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(ApplicantInformationForeign.this,getResources().getString(R.string.msg_exception_or_error));
                    }

                }
            });


        } catch (Exception e) {
            // Failures while building or sending the request close the dialog opened by the
            // proceed button.
            pdPdiFiApplicantInfo.dismiss();
            Helper.showDarkToastMsg(ApplicantInformationForeign.this,getResources().getString(R.string.msg_exception_or_error));
        }

    }


    /**
     * Starts an application for an already-enrolled user. It reads the certificate choices from
     * emPartner.certificateDetails and the untrimmed mobile text. On status "1" it stores the
     * application ID, updates emPartner's static fields and finishes.
     */
    private void doCallGenerateApplicationIDForExistingUser() {

        try {

            String mClassType = emPartner.certificateDetails.getUserClassType();
            String mPlatform = emPartner.certificateDetails.getUserType();
            String mCertificateValidity = emPartner.certificateDetails.getUserSelectedCertificateValidity();
            String mCertificateType = emPartner.certificateDetails.getUserSelectedCertificateType();
            String mChallengeCode = emPartner.certificateDetails.getUserChallengeCode();
            String mRequestorID = Objects.requireNonNull(tiePdiFiAiMobileNo.getText()).toString();
            // This sends the bare mSelectedISDCode, as the other requests do, not the "+ " text
            // shown in the ISD field.
            String mISDCode = mSelectedISDCode.trim();
            String mDPID = Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(ApplicantInformationForeign.this, "__DPID__"));

            // The argument order must follow ApplyDSCExistingUserInfo's constructor; the two empty
            // strings are sent as given.
            ApplyDSCExistingUserInfo applyDSCExistingUserInfo = new ApplyDSCExistingUserInfo(mClassType, mPlatform, mCertificateValidity, mCertificateType, "", mChallengeCode, mRequestorID, mISDCode, "", mDPID);

            MetaPostLoginRequest metaRequest = Helper.getMetaPostLoginRequest(this);

            ApplyDSCExistingUserReq applyDSCExistingUserReq = new ApplyDSCExistingUserReq(applyDSCExistingUserInfo, metaRequest);

            String jsonString = Helper.generateJsonString(applyDSCExistingUserReq);

            Retrofit retrofit=ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(ApplicantInformationForeign.this, "__APIURL__"));
            Objects.requireNonNull(retrofit).create(ApiPostLogin.class).doCallApplyForDSCExistingUser(applyDSCExistingUserReq).enqueue(new Callback<ApplyDSCExistingUserResp>() {
                @Override
                public void onResponse(@NonNull Call<ApplyDSCExistingUserResp> call, @NonNull Response<ApplyDSCExistingUserResp> response) {
                    try {

                        pdPdiFiApplicantInfo.dismiss();
                        if (response.body() != null) {
                            if (response.body().getMetaPostLoginResponse().getStatus().equalsIgnoreCase("1")) {

                                // The ID is saved encrypted under "__DSCID__" with the package
                                // name as the first argument, the same pairing used for decrypting
                                // "__DPID__".
                                PrefUtils.saveDataToPrefs(ApplicantInformationForeign.this, "__DSCID__", Helper.encrypt(getPackageName(), response.body().getApplyDSCExistingUserInfoResp().getDSCApplicationID()));

                                emPartner.generatedApplicationID = response.body().getApplyDSCExistingUserInfoResp().getDSCApplicationID();
                                emPartner.displayApplicationID = response.body().getApplyDSCExistingUserInfoResp().getDisplayApplicationID();
                                emPartner.username = response.body().getApplyDSCExistingUserInfoResp().getUsername();
                                // These static fields carry the result to the rest of the app
                                // after this activity finishes; KYC status is set to 2 on this
                                // path.
                                emPartner.isApplicantInfoCompleted = 1;
                                emPartner.userKYCStatus = 2;

                                // The toast appends the raw application ID and a full stop to the
                                // prefix text.
                                Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.prefix_your_dsc_application_initiated_successfully_with_id) + response.body().getApplyDSCExistingUserInfoResp().getDSCApplicationID() + ".");

                                finish();

                            } else {
                                Helper.showDarkToastMsg(ApplicantInformationForeign.this, response.body().getMetaPostLoginResponse().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        pdPdiFiApplicantInfo.dismiss();
                        Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ApplyDSCExistingUserResp> call, @NonNull Throwable t) {
                    // The failure handling is wrapped in its own try, so an error while showing
                    // the message still ends with the dialog dismissed.
                    try {

                        pdPdiFiApplicantInfo.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception_or_error));
                        }

                    } catch (Exception e) {
                        pdPdiFiApplicantInfo.dismiss();
                        Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception));
                    }
                }
            });
        } catch (Exception e) {
            pdPdiFiApplicantInfo.dismiss();
            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception));
        }

    }


    /**
     * Requests a mobile OTP for the trimmed number, the bare ISD code and the decrypted "__DPID__"
     * value. On success it updates the button label and starts the 60-second resend countdown.
     */
    public void doCallGetMobileOTPAPI() {
        try {

            String mRequestorID = Objects.requireNonNull(tiePdiFiAiMobileNo.getText()).toString().trim();
            String mISDCode = mSelectedISDCode.trim();
            String mDPID = Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(ApplicantInformationForeign.this, "__DPID__"));

            GetMobileOTPInfoReq getMobileOTPInfoReq = new GetMobileOTPInfoReq(mRequestorID, mISDCode, mDPID);
            MetaPostLoginRequest metaRequest = Helper.getMetaPostLoginRequest(ApplicantInformationForeign.this);
            GetMobileOTPReq mGetMobileOTPReq = new GetMobileOTPReq(metaRequest, getMobileOTPInfoReq);
            String jsonStr = Helper.generateJsonString(mGetMobileOTPReq);

            Retrofit retrofit=ApiClient.createClientForJsonAPIs(jsonStr, PrefUtils.getDataFromPrefs(ApplicantInformationForeign.this, "__APIURL__"));
            ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
            Call<GetMobileOTPResp> call = apiPostLogin.doGetMobileOTPForDSCAPI(RequestBody.create(
                    URLEncoder.encode(jsonStr), MediaType.parse("application/json")));
            call.enqueue(new Callback<GetMobileOTPResp>() {
                @Override
                public void onResponse(@NonNull Call<GetMobileOTPResp> call,  @NonNull Response<GetMobileOTPResp> response) {

                    try{

                        pdPdiFiApplicantInfo.dismiss();

                        if (response.body() != null) {
                            if (response.body().getMeta().getStatus().equals("1")) {

                                // First sends and resends are told apart by the button label.
                                // After the first success the label becomes the resend text, and
                                // onFinish sets it back to that same text, so later successes show
                                // the resent message.
                                if(btnPdiFiAiGetMobileOTP.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_resend_otp))){
                                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_mobile_otp_resent_successfully));
                                }else{
                                    btnPdiFiAiGetMobileOTP.setText(getResources().getString(R.string.title_resend_otp));
                                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_mobile_otp_sent_successfully));
                                }

                                // The countdown starts only after a successful send, so a failed
                                // request leaves the button enabled for another try.
                                showOTPTimer();

                            } else {
                                // A non-"1" status shows the server message and starts no
                                // countdown.
                                Helper.showDarkToastMsg(ApplicantInformationForeign.this, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception_or_error));
                        }

                    }catch (Exception e){
                        pdPdiFiApplicantInfo.dismiss();
                        Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception));
                    }

                }

                @Override
                public void onFailure(@NonNull Call<GetMobileOTPResp> call, @NonNull Throwable t) {
                    pdPdiFiApplicantInfo.dismiss();
                    if (t instanceof NoConnectivityException) {
                       Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            pdPdiFiApplicantInfo.dismiss();
            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }


    /**
     * Builds and posts the create-applicant request. When offline it shows a toast and sends
     * nothing. Both branches send form type "2", the certificate choices from emPartner and the
     * ISD code; they differ in the credential, username and token positions of the constructor.
     */
    private void callCreateApplicantPANAPI() {

        try {
            if (NetworkUtil.isOnline(ApplicantInformationForeign.this)) {

                pdPdiFiApplicantInfo.show();
                pdPdiFiApplicantInfo.setContentView(R.layout.item_progress_dialog);
                pdPdiFiApplicantInfo.setCancelable(false);

                InfoCreateApplicantRequest infoCreateApplicantRequest;

                // Skipped credentials send empty strings in the alternate-mobile, username and
                // token positions.
                if (isLoginSkipped) {
                    String reqCountryID = mSelectedCountryID;
                    String reqCountry = mSelectedCountryName;
                    String reqPostalCode = Objects.requireNonNull(tiePdiFiAiPincode.getText()).toString().trim();
                    String reqAddress = Objects.requireNonNull(tiePdiFiAiAddress.getText()).toString().trim();
                    String reqGender = mSelectedGender;
                    String reqCity = Objects.requireNonNull(tiePdiFiAiCity.getText()).toString().trim();
                    String reqMobileNo = Objects.requireNonNull(tiePdiFiAiMobileNo.getText()).toString().trim();
                    String reqAlternateMobileNo = "";
                    String reqLandlineNo = "";
                    String reqEnteredEmailID = Objects.requireNonNull(tiePdiFiAiEmail.getText()).toString().trim();
                    String reqDOB = mSelectedDOB;
                    String reqCertificateValidity = emPartner.certificateDetails.getUserSelectedCertificateValidity();
                    String reqClassType = emPartner.certificateDetails.getUserClassType();
                    String reqFormTypeID = "2";
                    String reqChallengeCode = emPartner.certificateDetails.getUserChallengeCode();
                    String reqCertificateType = emPartner.certificateDetails.getUserSelectedCertificateType();


                    // The entered name and the name on PAN both come from the same name field.
                    String reqEnteredName = Objects.requireNonNull(tiePdiFiAiName.getText()).toString().trim();
                    String reqNameOnPAN = tiePdiFiAiName.getText().toString().trim();
                    String reqDPID = Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(ApplicantInformationForeign.this, "__DPID__"));
                    String reqState = Objects.requireNonNull(tiePdiFiAiState.getText()).toString().trim();
                    String reqPAN = Objects.requireNonNull(tiePdiFiAiPAN.getText()).toString().trim();
                    String reqPlatform = emPartner.userType;
                    String reqToken = "";
                    String reqRequestorISDCode = mSelectedISDCode.trim();

                    infoCreateApplicantRequest = new InfoCreateApplicantRequest(reqCountryID, reqCountry, reqPostalCode, reqAddress, reqGender, reqCity, reqMobileNo, reqAlternateMobileNo, reqLandlineNo, reqEnteredEmailID, reqDOB, reqCertificateValidity, "", reqClassType, reqFormTypeID, reqChallengeCode, reqCertificateType, reqEnteredName, reqNameOnPAN, reqDPID, reqState, reqPAN, reqPlatform, reqToken, reqRequestorISDCode);


                } else {

                    // With credentials, the PIN is hashed with Helper.sha256hash into the position
                    // the skip branch uses for an alternate mobile number. The username goes into
                    // the 13th argument, and the encrypted OTP takes the token's place.
                    String reqCountryID = mSelectedCountryID;
                    String reqCountry = mSelectedCountryName;
                    String reqPostalCode = Objects.requireNonNull(tiePdiFiAiPincode.getText()).toString().trim();
                    String reqAddress = Objects.requireNonNull(tiePdiFiAiAddress.getText()).toString().trim();
                    String reqGender = mSelectedGender;
                    String reqCity = Objects.requireNonNull(tiePdiFiAiCity.getText()).toString().trim();
                    String reqMobileNo = Objects.requireNonNull(tiePdiFiAiMobileNo.getText()).toString().trim();
                    String reqUserCredentials = Helper.sha256hash(Objects.requireNonNull(tiePdiFiAiDesiredPIN.getText()).toString().trim());
                    String reqLandlineNo = "";
                    String reqEnteredEmailID = Objects.requireNonNull(tiePdiFiAiEmail.getText()).toString().trim();
                    String reqDOB = mSelectedDOB;
                    String reqCertificateValidity = emPartner.certificateDetails.getUserSelectedCertificateValidity();
                    String reqEnteredUserName = Objects.requireNonNull(tiePdiFiAiDesiredName.getText()).toString().trim();
                    String reqClassType = emPartner.certificateDetails.getUserClassType();
                    String reqFormTypeID = "2";
                    String reqChallengeCode = emPartner.certificateDetails.getUserChallengeCode();
                    String reqCertificateType = emPartner.certificateDetails.getUserSelectedCertificateType();


                    String reqEnteredName = Objects.requireNonNull(tiePdiFiAiName.getText()).toString().trim();
                    String reqNameOnPAN = tiePdiFiAiName.getText().toString().trim();
                    String reqDPID = Helper.decrypt(this.getPackageName(), PrefUtils.getDataFromPrefs(ApplicantInformationForeign.this, "__DPID__"));
                    String reqState = Objects.requireNonNull(tiePdiFiAiState.getText()).toString().trim();
                    String reqPAN = Objects.requireNonNull(tiePdiFiAiPAN.getText()).toString();
                    String reqPlatform = emPartner.userType;
                    // This uses the one-argument Helper.encrypt, unlike the package-name form used
                    // for stored IDs.
                    String reqOTP = Helper.encrypt(Objects.requireNonNull(tiePdiFiAiMobileOTP.getText()).toString());
                    String reqRequestorISDCode = mSelectedISDCode.trim();

                    infoCreateApplicantRequest = new InfoCreateApplicantRequest(reqCountryID, reqCountry, reqPostalCode, reqAddress, reqGender, reqCity, reqMobileNo, reqUserCredentials, reqLandlineNo, reqEnteredEmailID, reqDOB, reqCertificateValidity, reqEnteredUserName, reqClassType, reqFormTypeID, reqChallengeCode, reqCertificateType, reqEnteredName, reqNameOnPAN, reqDPID, reqState, reqPAN, reqPlatform, reqOTP, reqRequestorISDCode);

                }

                MetaPostLoginRequest metaRequest = Helper.getMetaPostLoginRequest(ApplicantInformationForeign.this);
                CreateApplicantRequest createApplicantRequest = new CreateApplicantRequest(metaRequest, infoCreateApplicantRequest);
                String jsonStr = Helper.generateJsonString(createApplicantRequest);

                Retrofit retrofit=ApiClient.createClientForJsonAPIs(jsonStr, PrefUtils.getDataFromPrefs(ApplicantInformationForeign.this, "__APIURL__"));
                ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
                Call<CreateApplicantResponse> call = apiPostLogin.getCreatePANandForeignApplicant(RequestBody.create(
                        URLEncoder.encode(jsonStr), MediaType.parse("application/json"))
                );
                call.enqueue(new Callback<CreateApplicantResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CreateApplicantResponse> call,@NonNull Response<CreateApplicantResponse> response) {

                        try {

                            pdPdiFiApplicantInfo.dismiss();
                            if (response.body() != null) {
                                CreateApplicantResponse resp = response.body();

                                if (resp.getMeta().getStatus().equals("1")) {

                                    // On success the application ID is stored encrypted under
                                    // "__DSCID__", as in the existing-user path.
                                    PrefUtils.saveDataToPrefs(ApplicantInformationForeign.this, "__DSCID__", Helper.encrypt(getPackageName(), resp.getInfo().getDSCApplicationID()));

                                    emPartner.generatedApplicationID = resp.getInfo().getDSCApplicationID();
                                    emPartner.displayApplicationID = resp.getInfo().getDisplayApplicationID();
                                    // The username is read from the desired-username field
                                    // whatever the switch state, so it may be empty when
                                    // credentials were skipped.
                                    emPartner.username = Objects.requireNonNull(tiePdiFiAiDesiredName.getText()).toString();

                                    emPartner.isApplicantInfoCompleted = 1;
                                    // Records the switch state at the moment of success for code
                                    // that reads emPartner after this screen closes.
                                    emPartner.isCredentialsSkipped = swPdiFiAiSuiSkipCredentials.isChecked();

                                    finish();

                                } else {
                                    Helper.showDarkToastMsg(ApplicantInformationForeign.this, resp.getMeta().getErrorMessage());
                                }
                            } else {
                                Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception_or_error));
                            }

                        } catch (Exception e) {
                            pdPdiFiApplicantInfo.dismiss();
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CreateApplicantResponse> call,@NonNull Throwable t) {

                        pdPdiFiApplicantInfo.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception_or_error));
                        }

                    }
                });
            }else {
                Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_connect_to_internet));
            }

        } catch (Exception e) {
            // An exception while building the request shows the exception toast.
            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Shows a non-cancelable dialog saying an application already exists, with a red title built
     * through HTML. Confirm opens ConfirmCancelApplicationDialog with the application's mobile,
     * email, ID and PAN and the current ISD code.
     */
    private void showApplicationStatusDialog(String applicationIDInfo, String mobileNoInfo, String emailIDInfo, String panInfo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ApplicantInformationForeign.this);
        builder.setCancelable(false);
        String mDialogText = getResources().getString(R.string.info_application_already_exists, applicationIDInfo);
        builder.setMessage(mDialogText);

        String mAlertTitle = getResources().getString(R.string.title_cancel_existing_application);
        String coloredText = "<font color='#FF0000'>" + mAlertTitle + "</font>";

        builder.setTitle(Html.fromHtml(coloredText));

        builder.setPositiveButton(getResources().getString(R.string.title_confirm), (dialog, which) -> {
            // The first two callbacks are empty lambdas, and the third finishes this activity when
            // the dialog calls it.
            ConfirmCancelApplicationDialog confirmCancelApplicationDialog = new ConfirmCancelApplicationDialog(mobileNoInfo, emailIDInfo, applicationIDInfo, panInfo, mSelectedISDCode.trim(), () -> {

            }, () -> {

            }, ApplicantInformationForeign.this::finish);
            confirmCancelApplicationDialog.setCancelable(false);
            confirmCancelApplicationDialog.show(getSupportFragmentManager(), "cancelApplicationDialog");

        });

        // Cancel only closes the dialog and leaves the form hidden.
        builder.setNegativeButton(getResources().getString(R.string.title_cancel), (dialog, which) -> dialog.cancel());
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * t=1 shows loading, t=2 shows the form, and any other value shows the error panel with msg
     * and a retry button whose visibility follows showRetry. toggleUI(3, true, text) shows the
     * text with retry.
     */
    private void toggleUI(int t, boolean showRetry, String msg) {
        if (t == 1) {
            Helper.toggleVisibility(true, pbPdiFiApplicantInfo);
            Helper.toggleVisibility(false, llPdiFiAiErrorMsg);
            Helper.toggleVisibility(false, nsvPdiFiApplicantInfo);
        } else if (t == 2) {
            Helper.toggleVisibility(false, pbPdiFiApplicantInfo);
            Helper.toggleVisibility(false, llPdiFiAiErrorMsg);
            Helper.toggleVisibility(true, nsvPdiFiApplicantInfo);
        } else {
            Helper.toggleVisibility(false, pbPdiFiApplicantInfo);
            Helper.toggleVisibility(false, nsvPdiFiApplicantInfo);
            Helper.toggleVisibility(true, llPdiFiAiErrorMsg);
            tvPdiFiAiErrorMsg.setText(msg);
            Helper.toggleVisibility(showRetry, btnPdiFiAiRetry);
        }
    }


    /**
     * Counts down 60 seconds in 1-second ticks, keeping the OTP button disabled and showing the
     * time left. At 45000 ms left, minutes is 0 and seconds is 45; at 60000 ms it is 1 and 0.
     */
    private void showOTPTimer() {

        try {
            otpTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btnPdiFiAiGetMobileOTP.setEnabled(false);

                    // Seconds are the total seconds minus whole minutes: 75000 ms gives 75 − 60 =
                    // 15.
                    long minutes =  TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    long seconds =  TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

                    // The minute/second text is formatted first, then placed inside the outer
                    // button-label template.
                    String minutesFormatted = String.format(getResources().getString(R.string.title_otp_timer_for_resend), minutes, seconds);

                    btnPdiFiAiGetMobileOTP.setText(String.format(getResources().getString(R.string.title_resend_otp_timer_value), minutesFormatted));
                }

                @Override
                public void onFinish() {
                    // Re-enables the button and restores the resend label, which the next OTP
                    // success uses to report a resend.
                    if (otpTimer != null) {
                        otpTimer.cancel();
                    }
                    btnPdiFiAiGetMobileOTP.setEnabled(true);
                    btnPdiFiAiGetMobileOTP.setText(getResources().getString(R.string.title_resend_otp));
                }
            }.start();
        } catch (Exception e) {
            // If the timer cannot start, only a toast is shown and the button keeps its current
            // state.
            Helper.showDarkToastMsg(ApplicantInformationForeign.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * otpTimer stays null until the first successful OTP send, hence the check before cancelling.
     */
    private void stopOtpTimer() {
        if (otpTimer != null) {
            otpTimer.cancel();
        }
    }

}
