/*
 * Collects the personal and organisation details for partner registration, gets email and mobile
 * OTPs from the pre-login API, and passes the checked data to the host activity. onCreateView
 * binds the form and installs listeners for the date picker (which enforces a minimum age of 18),
 * the gender and GSTIN radio groups, the two OTP buttons and submit. Each OTP button shows a modal
 * progress dialog and starts an async request whose callback dismisses it and reveals the OTP
 * field on status "1". Submit runs ordered checks, then doSavePartnerPersonalInfo writes the
 * shared emPartner.personalDetails, which onResume later reads back.
 */
package com.dalvetix.empartner.prelogin.views.partnerregistration;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getRAemailotp.request.GetEmailOTPRAEnrolRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getRAemailotp.request.InfoGetEmailOTPRAEnrolRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getRAemailotp.response.GetEmailOTPRAEnrolResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getotpRAmobileotp.request.GetOTPRAEnrolementRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getotpRAmobileotp.request.InfoGetOTPRAEnrolmentRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getotpRAmobileotp.response.GetOTPRAEnrolmentResponse;
import com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request.PersonalDetails;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Form state lives in the fields below and is shared by the listeners set up in onCreateView and
 * the two network callbacks, so each of them reads the current widget text at the moment it runs.
 */
public class PersonalInfoFragment extends Fragment {
    /* Context */
    private Context contextPersonalInfo;
    /* Calendar */
    private Calendar mCalendarCurrentDate;
    /* Simple Date Format */
    private SimpleDateFormat mSdfDisplayDOB;
    /**
     * Set to the current moment in onCreateView and used as the picker's starting year, month and
     * day. It changes only when a picked date passes the 18-year check, so reopening the picker
     * starts at the last accepted date. mSelectedDob holds that same date as dd-MMM-yyyy text,
     * stays null until a date is accepted, and is the value doSavePartnerPersonalInfo stores.
     */
    private Calendar mCalendarSelectedDOB;
    /* String */
    private String mSelectedDob;
    /**
     * Both are kept as the codes the saved details carry: gender "0" male, "1" female, "2" others;
     * GSTIN "1" yes, "0" no. Both start at "0", so a user who never touches either radio group
     * submits male and no GSTIN.
     */
    private String mSelectedGender = "0", isGSTINAvailable = "0";
    /* ProgressDialog */
    private ProgressDialog pdPartnerPersonalInfo;
    /* NestedScrollView */
    private NestedScrollView nsvPrPiPersonalInfo;
    /* TextInputEditText */
    private TextInputEditText tiePrPiName, tiePrPiDob, tiePrPiEmailID, tiePrPiMobileNo, tiePrPiOrgPAN, tiePrPiProfession,
            tiePrPiOrgName, tiePrPiContactPerson, tiePrPiDesignation, tiePrPiGSTIN, tiePrPiPAN, tiePrPiDesiredLoginID,
            tiePrPiEmailOTP, tiePrPiAlternateNo, tiePrPiMobileOTP;
    /* TextInputLayout */
    private TextInputLayout tilPrPiEmailOTP, tilPrPiMobileOTP, tilPrPiGSTIN;
    /* Button */
    private Button btnPrPiGetEmailOTP, btnPrPiGetMobileOTP;

    /**
     * Public no-argument constructor, which the fragment framework needs in order to re-create the
     * fragment.
     */
    public PersonalInfoFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for toasts, the date picker and both network callbacks; the callbacks read
        // strings through this context rather than through the fragment's getResources().
        contextPersonalInfo = context;
    }

    /**
     * Static, so one flag is shared by every instance of this fragment; setUserVisibleHint writes
     * it and onResume reads it to decide whether to restore OTP field visibility.
     */
    private static boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. All the binding below sits in one try
        // block, so any exception while binding shows a generic toast and the view is still
        // returned, possibly with only some listeners set.
        View v = inflater.inflate(R.layout.fragment_personal_info, container, false);
        try {
            // One dialog is created here and reused by both OTP requests; each request shows it
            // and then replaces its content with the custom progress layout.
            pdPartnerPersonalInfo = new ProgressDialog(getContext(), R.style.dalveTixProgressDialogStyle);
            /*Calendar and Simple Date Format*/
            mCalendarSelectedDOB = Calendar.getInstance();
            mCalendarCurrentDate = Calendar.getInstance();
            // Locale.US keeps the month abbreviation in English whatever the device language, so 5
            // March 1990 is shown and stored as "05-Mar-1990".
            mSdfDisplayDOB = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            /*NestedScrollView*/
            nsvPrPiPersonalInfo = v.findViewById(R.id.nsv_pr_personal_info);
            /*Views*/
            tiePrPiName = v.findViewById(R.id.tie_pr_pi_name);
            tiePrPiDob = v.findViewById(R.id.tie_pr_pi_dob);
            RadioGroup rgGender = v.findViewById(R.id.rg_pr_pi_gender);
            tiePrPiEmailID = v.findViewById(R.id.tie_pr_pi_email_id);
            btnPrPiGetEmailOTP = v.findViewById(R.id.btn_pr_pi_get_email_otp);
            tilPrPiEmailOTP = v.findViewById(R.id.til_pr_pi_email_otp);
            tiePrPiEmailOTP = v.findViewById(R.id.tie_pr_pi_email_otp);
            tilPrPiMobileOTP = v.findViewById(R.id.til_pr_pi_mobile_otp);
            tiePrPiMobileNo = v.findViewById(R.id.tie_pr_pi_mobile_no);
            btnPrPiGetMobileOTP = v.findViewById(R.id.btn_pr_pi_get_mobile_otp);
            tiePrPiMobileOTP = v.findViewById(R.id.tie_pr_pi_mobile_otp);
            tiePrPiAlternateNo = v.findViewById(R.id.tie_pr_pi_alternate_contact_no);
            tiePrPiProfession = v.findViewById(R.id.edt_pi_profession);
            tiePrPiOrgName = v.findViewById(R.id.tie_pr_pi_org_name);
            tiePrPiOrgPAN = v.findViewById(R.id.tie_pr_pi_org_pan);
            tiePrPiContactPerson = v.findViewById(R.id.tie_pr_pi_contact_person);
            tiePrPiDesignation = v.findViewById(R.id.tie_pr_pi_designation);
            RadioGroup rgGSTIN = v.findViewById(R.id.rg_pr_pi_gstin);
            tilPrPiGSTIN = v.findViewById(R.id.til_pr_pi_gstin);
            tiePrPiGSTIN = v.findViewById(R.id.tie_pr_pi_gstin);
            tiePrPiPAN = v.findViewById(R.id.tie_pr_pi_pan_no);
            tiePrPiDesiredLoginID = v.findViewById(R.id.edt_pi_desired_loginId);
            Button btnSubmit = v.findViewById(R.id.btn_pr_pi_next);
            // AllCaps upper-cases letters as they are typed and LengthFilter drops characters past
            // the limit: 10 for both PAN fields and 15 for GSTIN. The submit checks therefore
            // never see lower-case or over-long values in these fields.
            tiePrPiOrgPAN.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
            tiePrPiGSTIN.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(15)});
            tiePrPiPAN.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
            // Each OTP layout is shown only when its field already holds text; otherwise it stays
            // hidden until its OTP request succeeds or onResume shows it from saved details.
            if (!tiePrPiMobileOTP.getText().toString().equals("")) {
                tilPrPiMobileOTP.setVisibility(View.VISIBLE);
            } else {
                tilPrPiMobileOTP.setVisibility(View.GONE);
            }
            if (!tiePrPiEmailOTP.getText().toString().equals("")) {
                tilPrPiEmailOTP.setVisibility(View.VISIBLE);
            } else {
                tilPrPiEmailOTP.setVisibility(View.GONE);
            }
            tiePrPiDob.setOnClickListener(view -> {
                // The picker opens on the last accepted birth date, or on today before one is
                // chosen.
                int year = mCalendarSelectedDOB.get(Calendar.YEAR),
                        month = mCalendarSelectedDOB.get(Calendar.MONTH),
                        day = mCalendarSelectedDOB.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(contextPersonalInfo, (view1, year1, monthOfYear, dayOfMonth) -> {
                    // Age rule: take the current moment, subtract 18 years and reject any picked
                    // date after it. On day D of year Y, the cutoff is day D of Y-18 at the
                    // current time of day. A birth date one day later is after the cutoff and is
                    // rejected. A birth date on day D itself is midnight, which is not after the
                    // cutoff, so it is accepted.
                    GregorianCalendar selectedDOB = new GregorianCalendar(year1, monthOfYear, dayOfMonth);
                    Calendar current = new GregorianCalendar();
                    current.add(Calendar.YEAR, -18);
                    if (current.before(selectedDOB)) {
                        // A rejected date changes nothing: the field text, mCalendarSelectedDOB
                        // and mSelectedDob all keep their earlier values.
                        Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_applicant_should_be_18_yrs));
                    } else {
                        // The month from DatePickerDialog is zero-based, which is what
                        // Calendar.set expects. The stored string and the visible text are
                        // formatted from the same calendar, so a non-empty DOB field always means
                        // mSelectedDob is set.
                        mCalendarSelectedDOB.set(year1, monthOfYear, dayOfMonth);
                        mSelectedDob = mSdfDisplayDOB.format(mCalendarSelectedDOB.getTime());
                        tiePrPiDob.setText(mSdfDisplayDOB.format(mCalendarSelectedDOB.getTime()));
                    }
                }, year, month, day);
                // Open the year selection first
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Clicks one of the DatePicker's touchable children so the dialog opens on
                    // year selection. The child used is index 1 below Marshmallow and index 0 from
                    // Marshmallow up, because the two picker layouts order their touchable views
                    // differently.
                    mDatePickerDialog.getDatePicker().getTouchables().get(1).performClick();
                } else {
                    mDatePickerDialog.getDatePicker().getTouchables().get(0).performClick();
                }
                // The upper limit is the moment onCreateView ran, so future dates cannot be
                // picked. The 18-year check in the callback is stricter and rejects any date
                // within the last 18 years.
                mDatePickerDialog.getDatePicker().setMaxDate(mCalendarCurrentDate.getTimeInMillis());
                mDatePickerDialog.show();
            });
            rgGender.setOnCheckedChangeListener((group, checkedId) -> {
                // A checked id other than these three leaves the previous gender code in place.
                if (checkedId == R.id.rb_pr_pi_gender_male) {
                    /* Male */
                    mSelectedGender = "0";
                } else if (checkedId == R.id.rb_pr_pi_gender_female) {
                    /* Female */
                    mSelectedGender = "1";
                } else if (checkedId == R.id.rb_pr_pi_gender_others) {
                    /* Others */
                    mSelectedGender = "2";
                }
            });
            // The empty check runs before the format check, so the user is asked to enter an email
            // before being told it is invalid. A request is sent only when both pass and the
            // device is online.
            btnPrPiGetEmailOTP.setOnClickListener(view -> {
                if (tiePrPiEmailID.getText().toString().equals("")) {
                    tiePrPiEmailID.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_email_id));
                } else if (!Helper.isValidEmail(tiePrPiEmailID.getText().toString())) {
                    tiePrPiEmailID.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_email_id));
                } else {
                    if (NetworkUtil.isOnline(contextPersonalInfo)) {
                        // The dialog is shown before its content view is set and cannot be
                        // cancelled, so it stays up until a callback in doCallGetEmailOTPAPI
                        // dismisses it.
                        pdPartnerPersonalInfo.show();
                        pdPartnerPersonalInfo.setContentView(R.layout.item_progress_dialog);
                        pdPartnerPersonalInfo.setCancelable(false);
                        doCallGetEmailOTPAPI();
                    } else {
                        Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_connect_to_internet));
                    }
                }
            });
            btnPrPiGetMobileOTP.setOnClickListener(view -> {
                // An empty mobile number only moves focus here; it shows no toast, unlike the
                // other failures.
                if (tiePrPiMobileNo.getText().toString().equals("")) {
                    tiePrPiMobileNo.requestFocus();
                } else if (tiePrPiMobileNo.getText().length() != 10) {
                    tiePrPiMobileNo.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_mobile_no));
                } else if (!tiePrPiMobileNo.getText().toString().matches("^[6-9][0-9]{9}$")) {
                    tiePrPiMobileNo.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_mobile_no));
                } else {
                    if (NetworkUtil.isOnline(contextPersonalInfo)) {
                        // Same modal dialog as the email request; doCallGetMobileOTPAPI's
                        // callbacks are what dismiss it.
                        pdPartnerPersonalInfo.show();
                        pdPartnerPersonalInfo.setContentView(R.layout.item_progress_dialog);
                        pdPartnerPersonalInfo.setCancelable(false);
                        doCallGetMobileOTPAPI();
                    } else {
                        Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_connect_to_internet));
                    }
                }
            });
            rgGSTIN.setOnCheckedChangeListener((group, checkedId) -> {
                // "Yes" shows the GSTIN field and makes submit require it. "No" hides the field,
                // and doSavePartnerPersonalInfo then stores an empty GSTIN even if text was typed
                // earlier.
                if (checkedId == R.id.rb_pr_pi_gstin_yes) {
                    /* Yes */
                    isGSTINAvailable = "1";
                    tilPrPiGSTIN.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_pr_pi_gstin_no) {
                    /* No */
                    isGSTINAvailable = "0";
                    tilPrPiGSTIN.setVisibility(View.GONE);
                }
            });
            // Checks follow the form order and stop at the first failure, which focuses that field
            // and shows a toast, so only one problem is reported per tap. Only the name checks
            // also scroll the page; the other failures rely on requestFocus to bring the field
            // into view.
            btnSubmit.setOnClickListener(view -> {
                if (tiePrPiName.getText().toString().equals("")) {
                    nsvPrPiPersonalInfo.smoothScrollTo(0, tiePrPiName.getTop());
                    tiePrPiName.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_name));
                } else if (!Helper.isValidName(tiePrPiName.getText().toString().trim())) {
                    nsvPrPiPersonalInfo.smoothScrollTo(0, tiePrPiName.getTop());
                    tiePrPiName.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_name));
                } else if (tiePrPiDob.getText().toString().equals("")) {
                    // The DOB field is filled only together with mSelectedDob, so passing this
                    // check means a valid, 18-plus date is stored.
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_select_dob));
                } else if (tiePrPiEmailID.getText().toString().equals("")) {
                    tiePrPiEmailID.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_email_id));
                } else if (!tiePrPiEmailID.getText().toString().equals("") && !Helper.isValidEmail(tiePrPiEmailID.getText().toString())) {
                    tiePrPiEmailID.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_email_id));
                } else if (tiePrPiEmailOTP.getText().toString().equals("")) {
                    tiePrPiEmailOTP.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_email_otp));
                } else if (tiePrPiMobileNo.getText().toString().equals("")) {
                    tiePrPiMobileNo.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_mobile_no));
                } else if (tiePrPiMobileNo.getText().length() != 10) {
                    tiePrPiMobileNo.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_mobile_no));
                } else if (!tiePrPiMobileNo.getText().toString().matches("^[6-9][0-9]{9}$")) {
                    tiePrPiMobileNo.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_mobile_no));
                } else if (tiePrPiMobileOTP.getText().toString().equals("")) {
                    tiePrPiMobileOTP.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_mobile_otp));
                } else if (tiePrPiProfession.getText().toString().equals("")) {
                    tiePrPiProfession.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_profession));
                } else if (!Helper.checkIfAlphanumeric(tiePrPiProfession.getText().toString().trim())) {
                    tiePrPiProfession.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_profession));
                } else if (tiePrPiOrgName.getText().toString().equals("")) {
                    tiePrPiOrgName.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_org_name));
                } else if (!Helper.isValidName(tiePrPiOrgName.getText().toString().trim())) {
                    tiePrPiOrgName.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_org_name));
                } else if (tiePrPiOrgPAN.getText().toString().equals("")) {
                    tiePrPiOrgPAN.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_org_pan));
                } else if (tiePrPiContactPerson.getText().toString().equals("")) {
                    tiePrPiContactPerson.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_contact_person_name));
                } else if (!Helper.isValidName(tiePrPiContactPerson.getText().toString().trim())) {
                    tiePrPiContactPerson.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_contact_person_name));
                } else if (tiePrPiDesignation.getText().toString().equals("")) {
                    tiePrPiDesignation.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_designation));
                } else if (!Helper.checkIfAlphanumeric(tiePrPiDesignation.getText().toString().trim())) {
                    tiePrPiDesignation.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_designation));
                } else if (tiePrPiPAN.getText().toString().equals("")) {
                    tiePrPiPAN.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_pan));
                } else if (!Helper.isValidPanCardNo(tiePrPiPAN.getText().toString().trim())) {
                    tiePrPiPAN.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_pan));
                } else if (tiePrPiDesiredLoginID.getText().toString().equals("")) {
                    tiePrPiDesiredLoginID.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_desired_login_id));
                } else if (tiePrPiDesiredLoginID.getText().toString().length() < 6 || tiePrPiDesiredLoginID.getText().toString().length() > 16) {
                    tiePrPiDesiredLoginID.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_desired_login_id));
                } else if (!Helper.isValidUsername(tiePrPiDesiredLoginID.getText().toString().trim())) {
                    tiePrPiDesiredLoginID.requestFocus();
                    Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_valid_desired_login_id));
                } else {
                    // The GSTIN is checked last and only when "yes" is selected; with "no", saving
                    // goes ahead without it.
                    if (isGSTINAvailable.equals("1")) {
                        if (tiePrPiGSTIN.getText().toString().equals("")) {
                            tiePrPiGSTIN.requestFocus();
                            Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_enter_gstin));
                        } else {
                            doSavePartnerPersonalInfo();
                        }
                    } else {
                        doSavePartnerPersonalInfo();
                    }
                }
            });
        } catch (Exception e) {
            // Reached only if setup itself throws; listener bodies run later and are not covered
            // by this catch.
            Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_exception));
        }
        return v;
    }

    /**
     * Builds a request with the shared pre-login meta and the mobile number as typed. It passes
     * the request's JSON form together with the base URL stored under "__APIURL__" to ApiClient,
     * then enqueues the call so the result arrives asynchronously. Callers show
     * pdPartnerPersonalInfo first, because both callbacks dismiss it.
     */
    public void doCallGetMobileOTPAPI() {
        try {
            String strMobileNo = tiePrPiMobileNo.getText().toString();
            InfoGetOTPRAEnrolmentRequest infoRequest = new InfoGetOTPRAEnrolmentRequest(strMobileNo);
            MetaPreLoginRequest metaRequest = Helper.getMetaPreLoginRequest(contextPersonalInfo);
            GetOTPRAEnrolementRequest jsonrequest = new GetOTPRAEnrolementRequest(metaRequest, infoRequest);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(jsonrequest), PrefUtils.getDataFromPrefs(getContext(), "__APIURL__"));
            // A null client throws here and lands in the outer catch, which shows the generic
            // exception toast.
            Objects.requireNonNull(retrofit);
            ApiPreLogin apiService = retrofit.create(ApiPreLogin.class);
            Call<GetOTPRAEnrolmentResponse> call = apiService.doGetMobileOTPRAEnrol(jsonrequest);
            call.enqueue(new Callback<GetOTPRAEnrolmentResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetOTPRAEnrolmentResponse> call, @NonNull Response<GetOTPRAEnrolmentResponse> response) {
                    try {
                        pdPartnerPersonalInfo.dismiss();
                        // Retrofit gives a null body for unsuccessful HTTP responses, so those
                        // show the generic error message rather than the server's text.
                        if (response.body() != null) {
                            // Status "1" means the OTP was sent: the OTP field appears, the button
                            // is relabelled to resend, and the server's info message is shown. Any
                            // other status shows the meta error message instead.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                tilPrPiMobileOTP.setVisibility(View.VISIBLE);
                                btnPrPiGetMobileOTP.setText(contextPersonalInfo.getResources().getString(R.string.title_resend_otp));
                                Helper.showDarkToastMsg(contextPersonalInfo, response.body().getInfo().getMessage());
                            } else {
                                Helper.showDarkToastMsg(contextPersonalInfo, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(contextPersonalInfo, contextPersonalInfo.getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        // Covers failures while reading the response, for example a missing meta
                        // or info object, which would otherwise escape the callback.
                        Helper.showDarkToastMsg(contextPersonalInfo, contextPersonalInfo.getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetOTPRAEnrolmentResponse> call, @NonNull Throwable e) {
                    pdPartnerPersonalInfo.dismiss();
                    // A NoConnectivityException gets the connect-to-internet message; every other
                    // transport failure gets the generic error message.
                    if (e instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(contextPersonalInfo, contextPersonalInfo.getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(contextPersonalInfo, contextPersonalInfo.getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Works the same way as doCallGetMobileOTPAPI but sends the email address as typed and, on
     * success, reveals the email OTP field and relabels the email OTP button.
     */
    public void doCallGetEmailOTPAPI() {
        try {
            String strEmailId = tiePrPiEmailID.getText().toString();
            InfoGetEmailOTPRAEnrolRequest infoRequest = new InfoGetEmailOTPRAEnrolRequest(strEmailId);
            MetaPreLoginRequest metaRequest = Helper.getMetaPreLoginRequest(contextPersonalInfo);
            GetEmailOTPRAEnrolRequest jsonrequest = new GetEmailOTPRAEnrolRequest(metaRequest, infoRequest);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(jsonrequest), PrefUtils.getDataFromPrefs(getContext(), "__APIURL__"));
            Objects.requireNonNull(retrofit);
            ApiPreLogin apiService = retrofit.create(ApiPreLogin.class);
            Call<GetEmailOTPRAEnrolResponse> call = apiService.doGetEmailOTPRAEnrol(jsonrequest);
            call.enqueue(new Callback<GetEmailOTPRAEnrolResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetEmailOTPRAEnrolResponse> call, @NonNull Response<GetEmailOTPRAEnrolResponse> response) {
                    try {
                        pdPartnerPersonalInfo.dismiss();
                        if (response.body() != null) {
                            // On success the OTP layout becomes visible and stays visible for the
                            // life of the view, even if the address is later changed.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                tilPrPiEmailOTP.setVisibility(View.VISIBLE);
                                btnPrPiGetEmailOTP.setText(contextPersonalInfo.getResources().getString(R.string.title_resend_otp));
                                Helper.showDarkToastMsg(contextPersonalInfo, response.body().getInfo().getMessage());
                            } else {
                                pdPartnerPersonalInfo.dismiss();
                                Helper.showDarkToastMsg(contextPersonalInfo, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(contextPersonalInfo, contextPersonalInfo.getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(contextPersonalInfo, contextPersonalInfo.getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetEmailOTPRAEnrolResponse> call, @NonNull Throwable e) {
                    pdPartnerPersonalInfo.dismiss();
                    if (e instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(contextPersonalInfo, contextPersonalInfo.getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(contextPersonalInfo, contextPersonalInfo.getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(contextPersonalInfo, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * When this page becomes visible again, OTP field visibility is restored from the saved
     * details, not from the empty fields. A page saved earlier keeps its OTP fields shown; with
     * nothing saved, each field stays as its OTP request left it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
            // With nothing saved yet, neither OTP layout is changed, so each one stays as its OTP
            // request left it.
            if (emPartner.personalDetails != null) {
                if (emPartner.personalDetails.getMobileOTP() != null && !emPartner.personalDetails.getMobileOTP().equals("")) {
                    tilPrPiMobileOTP.setVisibility(View.VISIBLE);
                } else {
                    tilPrPiMobileOTP.setVisibility(View.GONE);
                }
                if (emPartner.personalDetails.getEmailOTP() != null && !emPartner.personalDetails.getEmailOTP().equals("")) {
                    tilPrPiEmailOTP.setVisibility(View.VISIBLE);
                } else {
                    tilPrPiEmailOTP.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reads every field, trimming all text values, and encrypts both OTPs with Helper.encrypt. It
     * replaces any earlier emPartner.personalDetails with a new PersonalDetails and then moves the
     * host activity to its next page. It assumes the checks in the submit listener have passed;
     * called directly, it stores whatever the fields hold, including a null DOB.
     */
    public void doSavePartnerPersonalInfo() {
        String strProfession = Objects.requireNonNull(tiePrPiProfession.getText()).toString().trim();
        // A GSTIN typed before the user chose "No" is not sent.
        String strGSTiN = isGSTINAvailable.equals("1") ? Objects.requireNonNull(tiePrPiGSTIN.getText()).toString().trim() : "";
        String strGender = mSelectedGender;
        String strOrgName = Objects.requireNonNull(tiePrPiOrgName.getText()).toString().trim();
        String strMobileNo = Objects.requireNonNull(tiePrPiMobileNo.getText()).toString().trim();
        String strContactPerson = Objects.requireNonNull(tiePrPiContactPerson.getText()).toString().trim();
        String strEmailId = Objects.requireNonNull(tiePrPiEmailID.getText()).toString().trim();
        String strDesiredLoginId = Objects.requireNonNull(tiePrPiDesiredLoginID.getText()).toString().trim();
        // Both OTPs are stored only in encrypted form; Helper.encrypt is applied to the trimmed
        // text.
        String encrypted_EmailOTP = Helper.encrypt(Objects.requireNonNull(tiePrPiEmailOTP.getText()).toString().trim());
        String strDob = mSelectedDob;
        String strName = Objects.requireNonNull(tiePrPiName.getText()).toString().trim();
        String strOrgPAN = Objects.requireNonNull(tiePrPiOrgPAN.getText()).toString().trim();
        String strDesignation = Objects.requireNonNull(tiePrPiDesignation.getText()).toString().trim();
        String strPAN = Objects.requireNonNull(tiePrPiPAN.getText()).toString().trim();
        // The alternate number has no check on submit, so it may be stored as an empty string.
        String strAlternateNo = Objects.requireNonNull(tiePrPiAlternateNo.getText()).toString().trim();
        String encrypted_MobileOTP = Helper.encrypt(Objects.requireNonNull(tiePrPiMobileOTP.getText()).toString().trim());
        // Arguments are matched to PersonalDetails' constructor by position, and all of them are
        // strings, so swapping two would still compile but store the wrong values. The host must
        // be a PartnerRegistration or the cast that follows throws.
        emPartner.personalDetails = new PersonalDetails(strProfession, strGSTiN, strGender, strOrgName, strMobileNo, strContactPerson,
                strEmailId, strDesiredLoginId, encrypted_EmailOTP, strDob, strName,
                strOrgPAN, "E", strDesignation, strPAN, strAlternateNo, encrypted_MobileOTP);
        ((PartnerRegistration) requireActivity()).switchToFragmentTwo();
    }
}
