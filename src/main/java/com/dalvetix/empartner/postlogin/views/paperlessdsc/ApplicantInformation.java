/*
 * Collects a certificate applicant's identity through one of three KYC paths, then registers the
 * applicant with the back end and closes the screen. The paths are PAN details, an uploaded
 * Aadhaar offline XML or zip, or Aadhaar online OTP authentication, each with optional login
 * credentials. A PAN lookup either prefills the form, offers to cancel or reuse an existing
 * application, or unlocks a blank form and loads states, and choosing a state loads its cities.
 * Aadhaar online needs an OTP request (storing otpTxnID) and a consent result before
 * authentication, and the returned KYC data feeds the online create call. Flags set by listeners,
 * such as emPartner.userSelectedKYCType, mSelectedAadhaarType and isLoginSkipped, steer submit
 * validation and how each request is built.
 */
package com.dalvetix.empartner.postlogin.views.paperlessdsc;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.postlogin.views.paperlessdsc.models.AadhaarOnlineInfo;
import com.dalvetix.empartner.utils.AadhaarUtilities;
import com.dalvetix.empartner.utils.FileUtils;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.GeneratePostLoginRequestXml;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.CreateAadharOnlineApplicantResp;
import com.dalvetix.empartner.webapi.models.postlogin.aadhaaronline.AuthenticateForOnlineAadhaarResp;
import com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.request.ApplyDSCExistingUserInfo;
import com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.request.ApplyDSCExistingUserReq;
import com.dalvetix.empartner.webapi.models.postlogin.applydscexistinguser.response.ApplyDSCExistingUserResp;
import com.dalvetix.empartner.webapi.models.postlogin.getemailotp.request.GetEmailOTPInfoReq;
import com.dalvetix.empartner.webapi.models.postlogin.getemailotp.request.GetEmailOTPReq;
import com.dalvetix.empartner.webapi.models.postlogin.getemailotp.response.GetEmailOTPResp;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.request.AadhaarOnlineOTPRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.request.InfoAadhaarOnlineOTPRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.aadhaaronline.aadhaaronlineOTP.response.AadhaarOnlineOTPResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createaadharapplicant.CreateApplicantAadharResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createapplicant.request.CreateApplicantRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createapplicant.request.InfoCreateApplicantRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.createapplicant.response.CreateApplicantResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.request.InfoSearchApplicantRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.request.SearchApplicantRequest;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.response.SearchApplicantResponse;
import com.dalvetix.empartner.webapi.models.postlogin.paperlessIndividual.searchapplicant.response.UserDetails;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.request.GetCityListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.request.InfoGetCityListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.response.CityListItem;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.response.GetCityListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.request.GetStateListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.response.GetStateListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.response.StateListItem;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.bouncycastle.util.encoders.Base64;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Keeps all form and flow state in instance fields. Retrofit enqueue delivers its callbacks on the
 * main thread, and they write results back into these fields and views. The fields are therefore
 * the hand-off between the OTP, consent, authentication and create steps, and each step reads what
 * an earlier one stored.
 */
public class ApplicantInformation extends AppCompatActivity {

    /**
     * One modal progress dialog shared by every request. Each caller shows it, applies the custom
     * layout and makes it non-cancelable, and the matching callbacks dismiss it. A request path is
     * expected to dismiss it on success, server error and failure alike.
     */
    private ProgressDialog pdApplicantInformation;
    /**
     * mCalendarSelectedDOB keeps the last accepted birth date, so the picker reopens on it instead
     * of today. mCalendarCurrentDate is captured once in onCreate and only serves as the picker's
     * maximum date.
     */
    private Calendar mCalendarSelectedDOB, mCalendarCurrentDate;
    /**
     * mSdfApiDOB formats yyyy-MM-dd dates for requests and parses expiry dates from the search
     * response. mSdfDisplayDOB formats dd-MMM-yyyy for the visible DOB field. Both use Locale.US,
     * so month abbreviations and digits do not change with the device language.
     */
    private SimpleDateFormat mSdfApiDOB, mSdfDisplayDOB;
    /**
     * Birth date sent in the PAN create request. The picker stores it in yyyy-MM-dd form, while
     * the search prefill copies the DOB text exactly as the server returned it. It stays null
     * until one of those two paths runs.
     */
    private String mSelectedDOB;

    /**
     * Input fields grouped by section: the PAN form (tiePdiAiPan*), Aadhaar offline
     * (tiePdiAiAof*), Aadhaar online (tiePdiAiAo*) and credentials.
     * tiePdiAiCredentailsDesiredUserName is bound to the credentials username view, and its text
     * is also copied into emPartner.username after every successful create.
     */
    private TextInputEditText tiePdiAiPAN, tiePdiAiPanNameOnPAN, tiePdiAiPanDOB, tiePdiAiPanAddress, tiePdiAiPanPincode,
            tiePdiAiPanCountry, tiePdiAiPanMobileNo, tiePdiAiPanEmailID,
            tiePdiAiAofEmailOTP, tiePdiAiAofAadharOfflineXml, tiePdiAiAofAadharXmlCode, tiePdiAiAofMobileNoAadhar, tiePdiAiAofEmailID, tiePdiAiAofNameOnPAN,
            tiePdiAiAoAadhaarNoDisabled, tiePdiAiAoAadhaarMobileNo, tiePdiAiAoAadhaarEmailID,
            tiePdiAiCredentailsDesiredUserName, tiePdiAiCredentialsDesiredPIN, tiePdiAiCredentialsConfirmPIN, tiePdiAiCredentialsEmailOTP,
            tiePdiAiAoName, tiePdiAiAoNameOnPAN;
    /**
     * The two Get Email OTP buttons are passed by reference to doCallGetEmailOTPAPI. The response
     * handler and the countdown can then relabel and disable exactly the button that was tapped.
     */
    private Button btnPdiAiPANProceed, btnPdiAiAofGetEmailOTP, btnPdiAiCredentialsEmailOTP, btnPdiAiSubmit;
    /**
     * tvPdiAiNameOnPAN shows the masked name returned by the PAN search. The cancel-application
     * dialog callbacks hide it again.
     */
    private AppCompatTextView tvPdiAiPANHelper, tvPdiAiNameOnPAN, tvPdiAiAoAuthSuccess;
    private AppCompatRadioButton rbPdiAiPanMale, rbPdiAiPanFemale, rbPdiAiPanOthers;
    private AppCompatRadioButton rbPdiAiAadhaarAtOffline, rbPdiAiAadhaarAtOnline;
    private RadioGroup rgPdiAiAadhaarAuthType;
    /**
     * State and city spinners. Their adapters are rebuilt from each list response, and their
     * selection listeners write mSelectedState and mSelectedCityName.
     */
    private AppCompatSpinner spinnerPdiAiPanState, spinnerPdiAiPanCity;
    /**
     * Section containers toggled by the KYC segment and the Aadhaar auth-type group.
     * vwPdiAiCredentials is also hidden in online mode until Aadhaar authentication succeeds, and
     * only then shown again.
     */
    private View vwPdiAiPAN, vwPdiAiAadhaarOffline, vwPdiAiAadhaarOnline, vwPdiAiCredentials;
    private LinearLayoutCompat llPdiAiAofEmailOTP, llPdiAiCredentialsEmailOTP;
    /**
     * Segment position 0 selects PAN KYC and any other position selects Aadhaar KYC. A prefilled
     * applicant has its segment fixed from the server record.
     */
    private SegmentedControl<String> scPdiAiKycMode;
    /**
     * Container of the skip-credentials switch. It is made visible on the search prefill path.
     */
    private RelativeLayout rlPdiAiSkipCredentials;
    private LinearLayoutCompat llPdiAiCredentialsMain;

    /**
     * isVerifyEmailForAadhaar becomes true only when the offline create response asks for email
     * verification. It then enables the offline Get Email OTP button, makes a 4-character OTP
     * mandatory on submit and puts the encrypted OTP into the offline request. isLoginSkipped
     * mirrors the skip switch and makes every create call send empty username and PIN values.
     */
    private boolean isVerifyEmailForAadhaar = false, isLoginSkipped = false;
    /**
     * Set to 1 only on the search prefill path. From then on, each city-list load tries to
     * reselect mSelectedCityName in the freshly built city spinner.
     */
    private int isStateSelected = 0;
    /**
     * Raw state and city names, sorted, without the leading Select entry. Spinner position p maps
     * to index p - 1 here, because stateArray and cityArray hold the same names with Select
     * prepended.
     */
    private final List<String> mStateList = new ArrayList<>();
    private final List<String> mCityList = new ArrayList<>();
    /**
     * Spinner backing arrays. They start holding only the Select entry, so the selection listeners
     * see a placeholder before any list has loaded.
     */
    private String[] stateArray = {"Select"};
    private String[] cityArray = {"Select"};
    /**
     * Selected state and city names sent in the PAN create request. An empty string means nothing
     * chosen and fails submit validation. The search prefill writes server values here before the
     * spinners exist, so the list callbacks can select them.
     */
    private String mSelectedState = "";
    private String mSelectedCityName = "";
    /**
     * Either text/xml or application/zip, derived from the picked file's extension in
     * onActivityResult. It stays empty until a file is picked, and submit treats empty as no file
     * chosen.
     */
    private String mSelectedDocumentMimeType = "";
    /**
     * Picked document URIs as strings, kept separately per type, so submit can check the one
     * matching mSelectedDocumentMimeType. After a zip is extracted, mSelectedXMLPath is
     * overwritten with the extracted file's absolute path.
     */
    private String mSelectedXMLPath = "";
    private String mSelectedZipPath = "";
    /**
     * Offline or Online, set by the auth-type radio group. It picks the submit validation branch
     * and the email-OTP recipient fields in doCallGetEmailOTPAPI.
     */
    private String mSelectedAadhaarType = "Offline";
    /**
     * A for an Aadhaar number and V for a 16-character VID, recomputed on every edit of the
     * Aadhaar number field. It is sent with the OTP request and again inside the authentication
     * XML, so both carry the same type.
     */
    private String uidType = "A";
    /**
     * key and consentBase64 arrive as result extras from AadhaarConsent and are embedded in the
     * authentication XML. They stay empty until consent has been given once.
     */
    private String key = "";
    private String consentBase64 = "";
    /**
     * Gender code m, f or o sent in the PAN create request. It is written by the gender radio
     * listener and by the search prefill.
     */
    private String mSelectedGender = "m";
    /**
     * Transaction ID returned by a successful Aadhaar OTP request. Authentication sends it
     * together with the typed OTP, and each resend replaces it with the newest one.
     */
    private String otpTxnID = "";

    /**
     * A uses the Aadhaar name in the certificate, and P uses a name typed as on PAN. With P,
     * submit requires that typed name before the offline upload.
     */
    private String mSelectedAofDSCNameType = "A";

    /**
     * Its checked state is also read after a successful create and stored as
     * emPartner.isCredentialsSkipped.
     */
    private SwitchCompat swPdiAiSkipCredentials;

    // Aadhaar Online
    private LinearLayoutCompat llPdiAiAoMain;
    /**
     * Its text is read by both OTP and authentication requests. Its length drives uidType through
     * the text watcher set up in onCreate.
     */
    private TextInputEditText tiePdiAiAoAadhaarNo;
    private TextInputEditText tiePdiAiAoAadhaarOTP;
    private Button btnPdiAiAoGetOTP;
    /**
     * Save and Continue refuses to authenticate unless this box is checked. The consent result
     * handler sets or clears it.
     */
    private CheckBox chkPdiAiAoAadhaarConsent;
    private LinearLayoutCompat llPdiAiAoAdditionalInfo;
    /**
     * Resend countdown for the Aadhaar Get OTP button. It is kept in a field so that onFinish and
     * onDestroy can cancel it.
     */
    private CountDownTimer aadhaarOTPTimer;
    /**
     * KYC data from a successful online authentication. The online create call reads its address,
     * identity, token and photo values, so it must be set before that call runs.
     */
    private AadhaarOnlineInfo aadhaarOnlineInfo;
    /**
     * Online counterpart of mSelectedAofDSCNameType. With P, the create XML carries the typed PAN
     * name; otherwise it carries an empty nameOnPAN.
     */
    private String mSelectedAoDSCNameType = "A";

    //For Email OTP Timer
    private CountDownTimer emailOTPTimer;

    /**
     * Binds views, wires every listener and sets the initial KYC mode. All of it runs inside one
     * try block, so an exception shows a generic message and stops wiring at that statement.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_applicant_information);

        try {
            // Toolbar Actions
            Toolbar toolbar = findViewById(R.id.toolbar_pdi_ai_applicant_information);
            // The title is drawn in a custom toolbar TextView, so the action bar's own title is
            // blanked. The up arrow enabled here is handled in onOptionsItemSelected.
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText(getResources().getString(R.string.title_applicant_details));
            }

            //Initialize Progress Dialog
            pdApplicantInformation = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            // Get Date Instance
            mCalendarSelectedDOB = Calendar.getInstance();
            mCalendarCurrentDate = Calendar.getInstance();
            // Both formats are built once and shared by the picker callback and the search
            // response handler.
            mSdfApiDOB = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            mSdfDisplayDOB = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

            // Initialization
            tiePdiAiPAN = findViewById(R.id.tie_pdi_ai_pan);
            btnPdiAiPANProceed = findViewById(R.id.btn_pdi_ai_pan_proceed);
            tvPdiAiPANHelper = findViewById(R.id.tv_pdi_ai_pan_helper);
            vwPdiAiPAN = findViewById(R.id.vw_pdi_ai_pan);

            // Remaining view initialization
            scPdiAiKycMode = findViewById(R.id.sc_pdi_ai_kyc_mode);
            rgPdiAiAadhaarAuthType = findViewById(R.id.rg_pdi_ai_aadhaar_auth_type);
            rbPdiAiAadhaarAtOffline = findViewById(R.id.rb_pdi_ai_aadhaar_at_offline);
            rbPdiAiAadhaarAtOnline = findViewById(R.id.rb_pdi_ai_aadhaar_at_online);
            tvPdiAiNameOnPAN = findViewById(R.id.tv_pdi_ai_name_on_pan);
            tiePdiAiPanNameOnPAN = findViewById(R.id.tie_pdi_ai_pan_name_on_pan);
            tiePdiAiPanDOB = findViewById(R.id.tie_pdi_ai_pan_dob);
            RadioGroup rgGender = findViewById(R.id.rg_pdi_ai_pan_gender);
            rbPdiAiPanMale = findViewById(R.id.rb_pdi_ai_pan_gender_male);
            rbPdiAiPanFemale = findViewById(R.id.rb_pdi_ai_pan_gender_female);
            rbPdiAiPanOthers = findViewById(R.id.rb_pdi_ai_pan_gender_others);
            tiePdiAiPanAddress = findViewById(R.id.tie_pdi_ai_pan_address);
            spinnerPdiAiPanState = findViewById(R.id.spinner_pdi_ai_pan_state);
            spinnerPdiAiPanCity = findViewById(R.id.spinner_pdi_ai_pan_city);
            tiePdiAiPanPincode = findViewById(R.id.tie_pdi_ai_pan_pincode);
            tiePdiAiPanCountry = findViewById(R.id.tie_pdi_ai_pan_country);
            tiePdiAiPanMobileNo = findViewById(R.id.tie_pdi_ai_pan_mobile_no);
            tiePdiAiPanEmailID = findViewById(R.id.tie_pdi_ind_suip_email_id);

            // Aadhaar At Offline
            vwPdiAiAadhaarOffline = findViewById(R.id.vw_pdi_ai_aadhaar_offline);
            AppCompatTextView tvPdiAiAofDownloadDscXml = findViewById(R.id.tv_pdi_ai_aof_download_aadhaar_xml);
            tiePdiAiAofAadharOfflineXml = findViewById(R.id.tie_pdi_ai_aof_aadhaar_offline_xml);
            Button btnPdiAiAofBrowse = findViewById(R.id.btn_pdi_ai_aof_browse_file);
            tiePdiAiAofAadharXmlCode = findViewById(R.id.tie_pdi_ai_aof_aadhaar_share_code);
            tiePdiAiAofMobileNoAadhar = findViewById(R.id.tie_pdi_ai_aof_mobile_no);
            tiePdiAiAofEmailID = findViewById(R.id.tie_pdi_ai_aof_email_id);
            llPdiAiAofEmailOTP = findViewById(R.id.ll_pdi_ai_aof_email_otp);
            tiePdiAiAofEmailOTP = findViewById(R.id.tie_pdi_ai_aof_email_otp);
            btnPdiAiAofGetEmailOTP = findViewById(R.id.btn_pdi_pdi_ai_aof_get_email_otp);
            RadioGroup rgPdiAiAofNameInDSC = findViewById(R.id.rg_pdi_ai_aof_name_in_dsc);
            TextInputLayout tilPdiAiAofNameOnPAN = findViewById(R.id.til_pdi_ai_aof_name_on_pan);
            tiePdiAiAofNameOnPAN = findViewById(R.id.tie_pdi_ai_aof_name_on_pan);

            // Aadhaar At Online
            vwPdiAiAadhaarOnline = findViewById(R.id.vw_pdi_ai_aadhaar_online);
            llPdiAiAoMain = findViewById(R.id.ll_pdi_ai_ao_aadhaar_main);
            tiePdiAiAoAadhaarNo = findViewById(R.id.tie_pdi_ai_ao_aadhaar_no);
            tiePdiAiAoAadhaarOTP = findViewById(R.id.tie_pdi_ai_ao_at_otp);
            btnPdiAiAoGetOTP = findViewById(R.id.btn_pdi_ai_ao_at_get_otp);
            chkPdiAiAoAadhaarConsent = findViewById(R.id.chkbox_pdi_ai_ao_aadhaar_agreement);
            Button btnPdiAiAoSaveAndContinue = findViewById(R.id.btn_pdi_ai_ao_save_continue);
            llPdiAiAoAdditionalInfo = findViewById(R.id.ll_pdi_ai_ao_additional_info);
            tvPdiAiAoAuthSuccess = findViewById(R.id.tv_pdi_ai_ao_auth_success);
            tiePdiAiAoName = findViewById(R.id.tie_pdi_ai_ao_name);
            tiePdiAiAoAadhaarNoDisabled = findViewById(R.id.tie_pdi_ai_ao_aadhaar_number_disabled);
            tiePdiAiAoAadhaarMobileNo = findViewById(R.id.tie_pdi_ai_ao_aadhaar_mobile_number);
            tiePdiAiAoAadhaarEmailID = findViewById(R.id.tie_pdi_ai_ao_aadhaar_email_id);
            RadioGroup rgPdiAiAoNameInDSC = findViewById(R.id.rg_pdi_ai_ao_name_in_dsc);
            TextInputLayout tilPdiAiAoNameOnPAN = findViewById(R.id.til_pdi_ai_ao_name_on_pan);
            tiePdiAiAoNameOnPAN = findViewById(R.id.tie_pdi_ai_ao_name_on_pan);


            // Credentials
            vwPdiAiCredentials = findViewById(R.id.vw_pdi_ai_credentials);
            rlPdiAiSkipCredentials = findViewById(R.id.rl_pdi_ai_skip_credentials);
            swPdiAiSkipCredentials = findViewById(R.id.sw_pdi_ai_skip_credentials);
            llPdiAiCredentialsMain = findViewById(R.id.ll_pdi_ai_credentials_main);
            tiePdiAiCredentailsDesiredUserName = findViewById(R.id.tie_pdi_ai_credentials_username);
            tiePdiAiCredentialsDesiredPIN = findViewById(R.id.tie_pdi_ai_credentials_pin);
            tiePdiAiCredentialsConfirmPIN = findViewById(R.id.tie_pdi_ai_credentials_confirm_pin);
            llPdiAiCredentialsEmailOTP = findViewById(R.id.ll_pdi_ai_credentials_email_otp);
            tiePdiAiCredentialsEmailOTP = findViewById(R.id.tie_pdi_ai_credentials_email_otp);
            btnPdiAiCredentialsEmailOTP = findViewById(R.id.btn_pdi_ai_credentials_get_email_otp);
            btnPdiAiSubmit = findViewById(R.id.btn_pdi_ai_submit);

            // setFilters replaces any filters declared in the layout. Only upper-casing and a
            // 10-character cap remain, and the Proceed handler then checks the pattern with
            // Helper.isValidPanCardNo.
            tiePdiAiPAN.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});

            scPdiAiKycMode.setUnSelectedBackgroundColor(getResources().getColor(android.R.color.transparent));
            scPdiAiKycMode.setUnSelectedTextColor(getResources().getColor(R.color.colorPrimary));
            scPdiAiKycMode.setUnSelectedStrokeColor(getResources().getColor(R.color.colorGrey));
            scPdiAiKycMode.setSelectedBackgroundColor(getResources().getColor(R.color.colorPrimary));
            scPdiAiKycMode.setSelectedTextColor(getResources().getColor(android.R.color.white));
            scPdiAiKycMode.setSelectedStrokeColor(getResources().getColor(R.color.colorGrey));
            // Segment 0 is selected before the position is read below, so on entry the PAN path is
            // active.
            scPdiAiKycMode.setSelectedSegment(0);
            scPdiAiKycMode.setRadius(20);
            scPdiAiKycMode.setStrokeWidth(2);
            scPdiAiKycMode.notifyConfigIsChanged();

            // 1 = PAN, 2 = Aadhaar
            if (scPdiAiKycMode.getLastSelectedAbsolutePosition() == 0) {
                emPartner.userSelectedKYCType = 1;
            } else {
                emPartner.userSelectedKYCType = 2;
            }

            // Checks run in order: empty PAN, then format, then connectivity, and only a PAN
            // passing all three starts the search. The dialog shown here is dismissed by the
            // search callback, or on the new-applicant path by the state-list callback.
            btnPdiAiPANProceed.setOnClickListener(view -> {
                if (TextUtils.isEmpty(tiePdiAiPAN.getText().toString())) {
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_pan_no));
                } else if (!Helper.isValidPanCardNo(tiePdiAiPAN.getText().toString())) {
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_pan_no));
                } else if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                    // Each network action uses this show, layout and non-cancelable sequence
                    // before the call.
                    pdApplicantInformation.show();
                    pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                    pdApplicantInformation.setCancelable(false);
                    doCallSearchApplicantAPI();
                } else {
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                }
            });

            // Segment 0 shows the PAN form, including the credentials email-OTP row. Any other
            // segment switches to Aadhaar and forces the offline option, so Aadhaar mode always
            // opens on the offline form, whatever auth type was chosen before.
            scPdiAiKycMode.addOnSegmentSelectListener((viewHolder, isSelected, isReselected) -> {
                if (viewHolder.getAbsolutePosition() == 0) {
                    emPartner.userSelectedKYCType = 1;
                    vwPdiAiPAN.setVisibility(View.VISIBLE);
                    rgPdiAiAadhaarAuthType.setVisibility(View.GONE);
                    vwPdiAiAadhaarOffline.setVisibility(View.GONE);
                    vwPdiAiAadhaarOnline.setVisibility(View.GONE);
                    vwPdiAiCredentials.setVisibility(View.VISIBLE);
                    llPdiAiCredentialsEmailOTP.setVisibility(View.VISIBLE);
                    btnPdiAiSubmit.setVisibility(View.VISIBLE);
                } else {
                    emPartner.userSelectedKYCType = 2;
                    vwPdiAiPAN.setVisibility(View.GONE);
                    rgPdiAiAadhaarAuthType.setVisibility(View.VISIBLE);
                    vwPdiAiAadhaarOffline.setVisibility(View.VISIBLE);
                    vwPdiAiAadhaarOnline.setVisibility(View.GONE);
                    vwPdiAiCredentials.setVisibility(View.VISIBLE);
                    llPdiAiCredentialsEmailOTP.setVisibility(View.GONE);
                    btnPdiAiSubmit.setVisibility(View.VISIBLE);
                    // Checking the offline button fires the auth-type listener below whenever the
                    // group's checked id actually changes. That listener reapplies the offline
                    // layout and resets mSelectedAadhaarType to Offline.
                    rbPdiAiAadhaarAtOffline.setChecked(true);
                    rbPdiAiAadhaarAtOnline.setChecked(false);
                }
            });

            // Aadhaar Auth Type
            rgPdiAiAadhaarAuthType.setOnCheckedChangeListener((radioGroup, id) -> {
                // Offline keeps credentials and submit visible but hides the credentials email-OTP
                // row, because the offline section has its own email OTP. Online hides credentials
                // and submit until OTP authentication succeeds, and makes the email-OTP row
                // visible for when credentials reappear.
                if (id == R.id.rb_pdi_ai_aadhaar_at_offline) {
                    if (!rbPdiAiAadhaarAtOffline.isChecked()) {
                        rbPdiAiAadhaarAtOffline.setChecked(true);
                    }

                    vwPdiAiPAN.setVisibility(View.GONE);
                    vwPdiAiAadhaarOffline.setVisibility(View.VISIBLE);
                    vwPdiAiAadhaarOnline.setVisibility(View.GONE);
                    vwPdiAiCredentials.setVisibility(View.VISIBLE);
                    llPdiAiCredentialsEmailOTP.setVisibility(View.GONE);
                    btnPdiAiSubmit.setVisibility(View.VISIBLE);

                    // Read by submit to choose offline or online validation, and by
                    // doCallGetEmailOTPAPI to choose the recipient fields.
                    mSelectedAadhaarType = "Offline";
                } else {
                    if (!rbPdiAiAadhaarAtOnline.isChecked()) {
                        rbPdiAiAadhaarAtOnline.setChecked(true);
                    }

                    vwPdiAiPAN.setVisibility(View.GONE);
                    vwPdiAiAadhaarOffline.setVisibility(View.GONE);
                    vwPdiAiAadhaarOnline.setVisibility(View.VISIBLE);
                    vwPdiAiCredentials.setVisibility(View.GONE);
                    llPdiAiCredentialsEmailOTP.setVisibility(View.VISIBLE);
                    btnPdiAiSubmit.setVisibility(View.GONE);

                    mSelectedAadhaarType = "Online";
                }
            });


            // All caps name on the PAN
            InputFilter[] filters = tiePdiAiPanNameOnPAN.getFilters();
            // Unlike the PAN field, this appends AllCaps to the filters already on the view. Any
            // layout-defined limits, such as a maximum length, stay in force.
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = new InputFilter.AllCaps();
            tiePdiAiPanNameOnPAN.setFilters(newFilters);


            // Opens a picker seeded with the last accepted date. An under-age choice only shows a
            // toast and leaves both mSelectedDOB and the field unchanged.
            tiePdiAiPanDOB.setOnClickListener(view -> {
                int year = mCalendarSelectedDOB.get(Calendar.YEAR);
                int month = mCalendarSelectedDOB.get(Calendar.MONTH);
                int day = mCalendarSelectedDOB.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, (view1, _year, monthOfYear, dayOfMonth) -> {
                    // Applicant must be at least 18 years old
                    GregorianCalendar selCal = new GregorianCalendar(_year, monthOfYear, dayOfMonth);
                    Calendar cal = new GregorianCalendar();
                    cal.add(Calendar.YEAR, -18);
                    if (cal.before(selCal)) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_applicant_should_be_18_yrs));
                    } else {
                        // The accepted date is stored in API format for the request and in display
                        // format for the field, so both always describe the same day.
                        mCalendarSelectedDOB.set(_year, monthOfYear, dayOfMonth);
                        mSelectedDOB = mSdfApiDOB.format(mCalendarSelectedDOB.getTime());
                        tiePdiAiPanDOB.setText(mSdfDisplayDOB.format(mCalendarSelectedDOB.getTime()));
                    }
                }, year, month, day);

                if (android.os.Build.VERSION.SDK_INT < 23) {
                    mDatePickerDialog.getDatePicker().getTouchables().get(1).performClick();
                } else {
                    mDatePickerDialog.getDatePicker().getTouchables().get(0).performClick();
                }
                // setMaxDate only blocks future dates in the picker. The 18-year rule is still
                // needed in the callback, since the maximum is today rather than today minus 18
                // years.
                mDatePickerDialog.getDatePicker().setMaxDate(mCalendarCurrentDate.getTimeInMillis());

                // Display Date Picker Dialog
                mDatePickerDialog.show();
            });

            // Maps the checked gender button to the one-letter code used by the PAN create
            // request. Any id other than the male or female buttons becomes o.
            rgGender.setOnCheckedChangeListener((radioGroup, id) -> {
                if (id == R.id.rb_pdi_ai_pan_gender_male) {
                    rbPdiAiPanMale.setChecked(true);
                    mSelectedGender = "m";
                } else if (id == R.id.rb_pdi_ai_pan_gender_female) {
                    rbPdiAiPanFemale.setChecked(true);
                    mSelectedGender = "f";
                } else {
                    rbPdiAiPanOthers.setChecked(true);
                    mSelectedGender = "o";
                }
            });


            spinnerPdiAiPanState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the Select placeholder, and a Not available entry is treated
                    // the same way; both clear mSelectedState. A real choice at position p reads
                    // mStateList[p - 1]: with stateArray [Select, X, Y], position 2 gives Y. Each
                    // real choice starts a city-list load for that state.
                    if (!stateArray[position].equalsIgnoreCase(getResources().getString(R.string.title_select)) && !stateArray[position].equalsIgnoreCase(getResources().getString(R.string.title_not_available))) {
                        mSelectedState = mStateList.get(position - 1);
                        doCallGetCityListAPI(mSelectedState);
                    } else {
                        mSelectedState = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            spinnerPdiAiPanCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same placeholder mapping as the state spinner. A placeholder or Not
                    // available entry clears the city, so submit then reports it missing.
                    if (!cityArray[position].equalsIgnoreCase(getResources().getString(R.string.title_select)) && !cityArray[position].equalsIgnoreCase(getResources().getString(R.string.title_not_available))) {
                        mSelectedCityName = mCityList.get(position - 1);
                    } else {
                        mSelectedCityName = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // A 16-digit entry is treated as a VID, anything else as an Aadhaar number
            tiePdiAiAoAadhaarNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only the final length matters. Twelve and thirteen characters both give A,
                    // and only exactly 16 gives V. The Get OTP and Save checks then demand 12 for
                    // A and 16 for V, so a 13-character entry is reported as an invalid Aadhaar
                    // number.
                    if (editable.length() == 16) {
                        uidType = "V";
                    } else {
                        uidType = "A";
                    }
                }
            });

            // A CheckBox flips its own checked state before this listener runs. After the tap that
            // opens consent, the result handler sets the box from the outcome. The following tap
            // only clears the flag, so the next tap opens the consent screen again.
            chkPdiAiAoAadhaarConsent.setOnClickListener(view -> {
                if (isConsentShown) {
                    isConsentShown = false;
                } else {
                    isConsentShown = true;
                    Intent intent = new Intent(this, AadhaarConsent.class);
                    // The result comes back through onActivityResult under
                    // Helper.LAUNCH_AADHAAR_CONSENT. On success it stores key and consentBase64
                    // for the authentication XML.
                    startActivityForResult(intent, Helper.LAUNCH_AADHAAR_CONSENT);
                }


            });

            // Get OTP Button
            btnPdiAiAoGetOTP.setOnClickListener(view -> {
                // Validation order: empty field, with a message chosen by uidType, then the length
                // for the detected type, then connectivity. For example, 16 characters set V and
                // pass, while 15 characters set A and fail the 12-character check.
                if (tiePdiAiAoAadhaarNo.getText().toString().trim().equalsIgnoreCase("")) {
                    tiePdiAiAoAadhaarNo.requestFocus();
                    if (uidType.equalsIgnoreCase("A")) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_aadhaar_number));
                    } else {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_vid));
                    }
                } else if (uidType.equalsIgnoreCase("A") && tiePdiAiAoAadhaarNo.getText().toString().length() != 12) {
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_aadhaar_number));
                } else if (uidType.equalsIgnoreCase("V") && tiePdiAiAoAadhaarNo.getText().toString().length() != 16) {
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_vid));
                } else if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                    pdApplicantInformation.show();
                    pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                    pdApplicantInformation.setCancelable(false);
                    doCallGetAadhaarOnlineOTPAPI();
                } else {
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                }
            });

            // Repeats the Get OTP identity checks, then requires a trimmed OTP of exactly 6
            // characters and a checked consent box before authenticating. A failing entry never
            // reaches the XML builder.
            btnPdiAiAoSaveAndContinue.setOnClickListener(view -> {
                if (tiePdiAiAoAadhaarNo.getText().toString().trim().equalsIgnoreCase("")) {
                    tiePdiAiAoAadhaarNo.requestFocus();
                    if (uidType.equalsIgnoreCase("A")) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_aadhaar_number));
                    } else {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_vid));
                    }
                } else if (uidType.equalsIgnoreCase("A") && tiePdiAiAoAadhaarNo.getText().toString().length() != 12) {
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_aadhaar_number));
                } else if (uidType.equalsIgnoreCase("V") && tiePdiAiAoAadhaarNo.getText().toString().length() != 16) {
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_vid));
                } else if (tiePdiAiAoAadhaarOTP.getText().toString().trim().equalsIgnoreCase("")) {
                    tiePdiAiAoAadhaarOTP.requestFocus();
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_aadhaar_otp));
                } else if (tiePdiAiAoAadhaarOTP.getText().toString().trim().length() < 6 ||
                        tiePdiAiAoAadhaarOTP.getText().toString().trim().length() > 6) {
                    // Reached when the trimmed OTP length is not exactly 6. For example, " 12345 "
                    // trims to 5 characters and lands here, and so does a 7-character entry.
                    tiePdiAiAoAadhaarOTP.requestFocus();
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_aadhaar_otp_should_be_6_digits));
                } else if (!chkPdiAiAoAadhaarConsent.isChecked()) {
                    // The box is checked only by a successful consent result or a tap, and
                    // authentication embeds whatever key and consentBase64 are stored at this
                    // point.
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_agree_to_aadhaar_consent));
                } else if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                    pdApplicantInformation.show();
                    pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                    pdApplicantInformation.setCancelable(false);
                    doCallAadhaarOnlineAuthenticationAPI();
                } else {
                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                }
            });


            //Aadhaar Online - Name In DSC
            rgPdiAiAoNameInDSC.setOnCheckedChangeListener((radioGroup, id) -> {
                // P reveals the name-as-on-PAN field, which the online create XML sends as
                // nameOnPAN. A hides it, and the create call then sends an empty nameOnPAN. The
                // typed text is kept while hidden, unlike in the offline group below.
                if (id == R.id.rb_pdi_ai_ao_as_pan) {
                    tilPdiAiAoNameOnPAN.setVisibility(View.VISIBLE);
                    mSelectedAoDSCNameType = "P";
                } else {
                    tilPdiAiAoNameOnPAN.setVisibility(View.GONE);
                    mSelectedAoDSCNameType = "A";
                }
            });

            // Hyperlink the view
            tvPdiAiAofDownloadDscXml.setMovementMethod(new LinkMovementMethod());
            // Makes links in this view's text respond to taps. Their colour is set separately from
            // the movement method.
            tvPdiAiAofDownloadDscXml.setLinkTextColor(getResources().getColor(R.color.colorPrimaryDark));




            // The picker result returns to onActivityResult with request code 8.
            btnPdiAiAofBrowse.setOnClickListener(view -> {
                openFileExplorer();
            });




            // Switching either way clears the typed PAN name, so a value entered under P is not
            // carried over after switching to A. The offline request sends whatever this field
            // holds, which is empty when A is selected.
            rgPdiAiAofNameInDSC.setOnCheckedChangeListener((radioGroup, id) -> {
                if (id == R.id.rb_pdi_ai_aof_as_pan) {
                    tilPdiAiAofNameOnPAN.setVisibility(View.VISIBLE);
                    tiePdiAiAofNameOnPAN.setText("");
                    mSelectedAofDSCNameType = "P";
                } else {
                    tilPdiAiAofNameOnPAN.setVisibility(View.GONE);
                    tiePdiAiAofNameOnPAN.setText("");
                    mSelectedAofDSCNameType = "A";
                }
            });


            // Does nothing until an offline create response has asked for email verification.
            // After that it validates the offline email and requests an OTP, passing this button
            // so the response can relabel it and start its countdown.
            btnPdiAiAofGetEmailOTP.setOnClickListener(view -> {
                if (isVerifyEmailForAadhaar) {
                    if (tiePdiAiAofEmailID.getText().toString().equalsIgnoreCase("")) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_email_id));
                    } else if (!Helper.isValidEmail(tiePdiAiAofEmailID.getText().toString().trim())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_email_id));
                    } else if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                        pdApplicantInformation.show();
                        pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                        pdApplicantInformation.setCancelable(false);

                        // Handing over this offline button means the relabel and the 60-second
                        // disable apply only to it, not to the credentials OTP button.
                        doCallGetEmailOTPAPI(btnPdiAiAofGetEmailOTP);
                    } else {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                    }
                }
            });

            // Only the flag and the credentials block's visibility change. Typed username and PINs
            // stay in their fields, but every create call sends empty credentials while the flag
            // is set.
            swPdiAiSkipCredentials.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (swPdiAiSkipCredentials.isChecked()) {
                    isLoginSkipped = true;
                    llPdiAiCredentialsMain.setVisibility(View.GONE);
                } else {
                    isLoginSkipped = false;
                    llPdiAiCredentialsMain.setVisibility(View.VISIBLE);
                }
            });

            // The recipient fields depend on KYC type. PAN requires the name on PAN plus the PAN
            // email. Otherwise the Aadhaar online name and email are used, because within Aadhaar
            // KYC this row is visible only in online mode.
            btnPdiAiCredentialsEmailOTP.setOnClickListener(view -> {
                if (emPartner.userSelectedKYCType == 1) {
                    // Get Email OTP
                    if (TextUtils.isEmpty(tiePdiAiPanNameOnPAN.getText().toString())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_name_as_in_pan));
                    } else if (TextUtils.isEmpty(tiePdiAiPanEmailID.getText().toString())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_email_id));
                    } else if (!Helper.isValidEmail(tiePdiAiPanEmailID.getText().toString().trim())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_email_id));
                    } else if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                        pdApplicantInformation.show();
                        pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                        pdApplicantInformation.setCancelable(false);

                        doCallGetEmailOTPAPI(btnPdiAiCredentialsEmailOTP);
                    } else {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                    }
                } else {
                    // Get Email OTP
                    if (TextUtils.isEmpty(tiePdiAiAoName.getText().toString())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_name));
                    } else if (TextUtils.isEmpty(tiePdiAiAoAadhaarEmailID.getText().toString())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_email_id));
                    } else if (!Helper.isValidEmail(tiePdiAiAoAadhaarEmailID.getText().toString().trim())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_email_id));
                    } else if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                        pdApplicantInformation.show();
                        pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                        pdApplicantInformation.setCancelable(false);

                        doCallGetEmailOTPAPI(btnPdiAiCredentialsEmailOTP);
                    } else {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                    }
                }
            });


            // Validation is one if-else chain per mode, so each tap reports only the first failing
            // rule. When credentials are skipped, the credential rules are bypassed, but every
            // identity rule before them still applies.
            btnPdiAiSubmit.setOnClickListener(view -> {
                if (emPartner.userSelectedKYCType == 1) {
                    if (TextUtils.isEmpty(tiePdiAiPAN.getText().toString())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_pan_no));
                    } else if (TextUtils.isEmpty(tiePdiAiPanNameOnPAN.getText().toString())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_name_as_in_pan));
                    } else if (TextUtils.isEmpty(tiePdiAiPanDOB.getText().toString())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_select_dob));
                    } else if (TextUtils.isEmpty(tiePdiAiPanAddress.getText().toString())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_address));
                    } else if (TextUtils.isEmpty(tiePdiAiPanPincode.getText().toString())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_postal_code));
                    } else if (tiePdiAiPanPincode.getText().toString().trim().length() < 6 || tiePdiAiPanPincode.getText().toString().trim().length() > 6) {
                        // The postal code must be exactly 6 characters after trimming, so both a
                        // 5-character and a 7-character entry land here.
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_6_digit_postal_code));
                    } else if (TextUtils.isEmpty(tiePdiAiPanMobileNo.getText().toString())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_mobile_no));
                    } else if (!tiePdiAiPanMobileNo.getText().toString().matches("^[6-9]{1}[0-9]{9}$")) {
                        // The mobile number must be 10 digits starting with 6 to 9. For example,
                        // 9876543210 passes, while 5876543210 and any 11-digit number fail.
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_mobile_no));
                    } else if (!tiePdiAiPanMobileNo.getText().toString().matches("^[6-9]\\d{9}$")) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_mobile_no));
                    } else if (TextUtils.isEmpty(tiePdiAiPanEmailID.getText().toString())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_email_id));
                    } else if (!Helper.isValidEmail(tiePdiAiPanEmailID.getText().toString().trim())) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_email_id));
                    } else if (mSelectedState.equals("")) {
                        // State and city come from spinners rather than text fields, so they are
                        // checked through the names the selection listeners stored, including
                        // names written by the prefill.
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_select_state));
                    } else if (mSelectedCityName.equals("")) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_select_city));
                    } else if (!isLoginSkipped) {
                        // Credential rules, in order: the username must be non-empty, contain no
                        // spaces, have at least 6 characters and be alphanumeric. For example, "ab
                        // cd12" fails on the space and "abc12" fails on length. The PINs must each
                        // be exactly 6 characters and equal, and the email OTP must be present.
                        if (tiePdiAiCredentailsDesiredUserName.getText().toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_desired_username));
                        } else if (tiePdiAiCredentailsDesiredUserName.getText().toString().contains(" ")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_username_must_not_contain_spaces));
                        } else if (tiePdiAiCredentailsDesiredUserName.getText().toString().length() < 6) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_username_must_have_min_6_chars));
                        } else if (!Helper.isAlphaNumericString(tiePdiAiCredentailsDesiredUserName.getText().toString())) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_username_should_be_alphanumeric));
                        } else if (tiePdiAiCredentialsDesiredPIN.getText().toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_desired_pin));
                        } else if (tiePdiAiCredentialsDesiredPIN.getText().toString().length() != 6) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_desired_pin_must_be_of_min_6_digits));
                        } else if (tiePdiAiCredentialsConfirmPIN.getText().toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_confirm_pin));
                        } else if (tiePdiAiCredentialsConfirmPIN.getText().toString().length() != 6) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_confirm_pin_must_be_of_min_6_digits));
                        } else if (!tiePdiAiCredentialsDesiredPIN.getText().toString().equals(tiePdiAiCredentialsConfirmPIN.getText().toString())) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_desired_pin_n_confirm_pin_not_matching));
                        } else if (tiePdiAiCredentialsEmailOTP.getText().toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_email_otp));
                        } else if (tiePdiAiCredentialsEmailOTP.getText().toString().length() < 4) {
                            // Reached when the email OTP has fewer than 4 characters. In the PAN
                            // flow, 4 or more characters all pass.
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_email_otp));
                        } else if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                            pdApplicantInformation.show();
                            pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                            pdApplicantInformation.setCancelable(false);

                            doCallCreateApplicantPANAPI();
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                        }
                    } else {
                        if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                            pdApplicantInformation.show();
                            pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                            pdApplicantInformation.setCancelable(false);
                            doCallCreateApplicantPANAPI();
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                        }
                    }

                } else {
                    // Offline submission requires, in order: a picked file whose path matches the
                    // detected type, a share code, a valid email and mobile, the email OTP only
                    // after the server asked for it, and a PAN name only when P is chosen.
                    if (mSelectedAadhaarType.equalsIgnoreCase("Offline")) {
                        // Only the path for the current type is checked. If a zip and then an XML
                        // are picked, both paths stay set, but only mSelectedXMLPath is consulted,
                        // because the type is now text/xml.
                        if (mSelectedDocumentMimeType.equalsIgnoreCase("") || (mSelectedDocumentMimeType.equalsIgnoreCase("application/zip") && mSelectedZipPath.equalsIgnoreCase("")) ||
                                (mSelectedDocumentMimeType.equalsIgnoreCase("text/xml") && mSelectedXMLPath.equalsIgnoreCase(""))) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_select_aadhaar_xml));
                        } else if (tiePdiAiAofAadharXmlCode.getText().toString().trim().equalsIgnoreCase("")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_aadhaar_xml_share_code));
                        } else if (tiePdiAiAofEmailID.getText().toString().trim().equalsIgnoreCase("")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_email_id));
                        } else if (!Helper.isValidEmail(tiePdiAiAofEmailID.getText().toString().trim())) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_email_id));
                        } else if (!tiePdiAiAofMobileNoAadhar.getText().toString().matches("^[6-9]{1}[0-9]{9}$")) {
                            // Same 10-digit, starts-with-6-to-9 pattern as the PAN form. An empty
                            // field also fails here, so it shows the enter-mobile message.
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_mobile_no));
                        } else if (isVerifyEmailForAadhaar && tiePdiAiAofEmailOTP.getText().toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_email_otp));
                        } else if (mSelectedAofDSCNameType.equalsIgnoreCase("P") && tiePdiAiAofNameOnPAN.getText().toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_name_as_in_pan));
                        } else if (isVerifyEmailForAadhaar && tiePdiAiAofEmailOTP.getText().toString().length() != 4) {
                            // The OTP row appears only after the server requests email
                            // verification. Before that, the OTP checks are skipped and the first
                            // upload goes out without one. The next upload needs exactly 4
                            // characters.
                            tiePdiAiAofEmailOTP.requestFocus();
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_email_otp));
                        } else if (!isLoginSkipped) {
                            // The offline credential rules do not ask for the credentials email
                            // OTP, since that row is hidden in offline mode.
                            if (tiePdiAiCredentailsDesiredUserName.getText().toString().equals("")) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_desired_username));
                            } else if (tiePdiAiCredentailsDesiredUserName.getText().toString().contains(" ")) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_username_must_not_contain_spaces));
                            } else if (tiePdiAiCredentailsDesiredUserName.getText().toString().length() < 6) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_username_must_have_min_6_chars));
                            } else if (!Helper.isAlphaNumericString(tiePdiAiCredentailsDesiredUserName.getText().toString())) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_username_should_be_alphanumeric));
                            } else if (tiePdiAiCredentialsDesiredPIN.getText().toString().equals("")) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_desired_pin));
                            } else if (tiePdiAiCredentialsDesiredPIN.getText().toString().length() != 6) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_desired_pin_must_be_of_6_digits));
                            } else if (tiePdiAiCredentialsConfirmPIN.getText().toString().equals("")) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_confirm_pin));
                            } else if (!tiePdiAiCredentialsDesiredPIN.getText().toString().equals(tiePdiAiCredentialsConfirmPIN.getText().toString())) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_desired_pin_n_confirm_pin_not_matching));
                            } else if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                                pdApplicantInformation.show();
                                pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                                pdApplicantInformation.setCancelable(false);

                                doCallCreateApplicantAadhaarOfflineAPI();
                            } else {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                            }
                        } else {
                            if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                                pdApplicantInformation.show();
                                pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                                pdApplicantInformation.setCancelable(false);
                                doCallCreateApplicantAadhaarOfflineAPI();
                            } else {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                            }
                        }
                    } else {
                        // Submit Aadhaar Online
                        if (tiePdiAiAoName.getText().toString().equalsIgnoreCase("")) {
                            // Online mode checks only that the name, mobile and email are present.
                            // These fields belong to the details form shown after authentication,
                            // which prefills only the name.
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_name));
                        } else if (tiePdiAiAoAadhaarMobileNo.getText().toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_mobile_no));
                        } else if (tiePdiAiAoAadhaarEmailID.getText().toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_email_id));
                        } else if (mSelectedAoDSCNameType.equalsIgnoreCase("P") && tiePdiAiAoNameOnPAN.getText().toString().equals("")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_name_as_in_pan));
                        } else if (!isLoginSkipped) {
                            if (tiePdiAiCredentailsDesiredUserName.getText().toString().equals("")) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_desired_username));
                            } else if (tiePdiAiCredentailsDesiredUserName.getText().toString().contains(" ")) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_username_must_not_contain_spaces));
                            } else if (tiePdiAiCredentailsDesiredUserName.getText().toString().length() < 6) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_username_must_have_min_6_chars));
                            } else if (!Helper.isAlphaNumericString(tiePdiAiCredentailsDesiredUserName.getText().toString())) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_desired_username_should_be_alphanumeric));
                            } else if (tiePdiAiCredentialsDesiredPIN.getText().toString().equals("")) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_desired_pin));
                            } else if (tiePdiAiCredentialsDesiredPIN.getText().toString().length() != 6) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_desired_pin_must_be_of_6_digits));
                            } else if (tiePdiAiCredentialsConfirmPIN.getText().toString().equals("")) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_confirm_pin));
                            } else if (!tiePdiAiCredentialsDesiredPIN.getText().toString().equals(tiePdiAiCredentialsConfirmPIN.getText().toString())) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_desired_pin_n_confirm_pin_not_matching));
                            } else if (tiePdiAiCredentialsEmailOTP.getText().toString().isEmpty()) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_email_otp));
                            } else if (tiePdiAiCredentialsEmailOTP.getText().toString().length() != 4) {
                                // In online mode the credentials email OTP must be exactly 4
                                // characters. The create call encrypts it and sends it in the
                                // password slot of the XML.
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_email_otp));
                            } else if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                                pdApplicantInformation.show();
                                pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                                pdApplicantInformation.setCancelable(false);

                                doCallCreateAadhaarOnlineApplicantAPI();
                            } else {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                            }
                        } else {
                            if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                                pdApplicantInformation.show();
                                pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                                pdApplicantInformation.setCancelable(false);

                                doCallCreateAadhaarOnlineApplicantAPI();
                            } else {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_no_internet));
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Setup failure handler. Listeners wired before the failing statement stay active.
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 is the document picker from openFileExplorer. The type is decided by
        // extension: "aadhaar.xml" gives text/xml, while "aadhaar.zip", any other extension, or a
        // name with no dot is treated as application/zip. With no dot, lastIndexOf gives -1 and
        // the whole name is kept as the extension.
        if (resultCode == RESULT_OK && requestCode == 8) {
            try {
                // A null display name makes the substring call below throw, and the catch then
                // shows the generic message.
                String mDocName = Helper.getSelectedFileName(data.getData(), this);
                if (data.getData() != null) {
                    String mFileExtension = mDocName.substring(mDocName.lastIndexOf('.') + 1);
                    if (mFileExtension.equalsIgnoreCase("xml")) {
                        mSelectedDocumentMimeType = "text/xml";
                    } else {
                        mSelectedDocumentMimeType = "application/zip";
                    }
                    // An empty URI or display name rejects the pick with a message. The MIME type
                    // above has already been updated, though, so submit checks the earlier path
                    // stored for that type.
                    if (data.getData().toString().equalsIgnoreCase("") || mDocName.equalsIgnoreCase("")) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.em_msg_exception));
                    } else {
                        if (mSelectedDocumentMimeType.equalsIgnoreCase("application/zip")) {
                            mSelectedZipPath = data.getData().toString();
                        } else {
                            mSelectedXMLPath = data.getData().toString();
                        }

                        // Only the display name is shown. The create call later copies the stored
                        // URI to cache before reading it.
                        tiePdiAiAofAadharOfflineXml.setText(mDocName);
                    }
                }
            } catch (Exception e) {
                Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_exception));
            }
        }

        // RESULT_OK stores the consent key and the Base64 consent document for authentication and
        // checks the box. A cancel resets the toggle flag and unchecks the box, so the next tap
        // reopens consent. Any other result code changes nothing.
        if (requestCode == Helper.LAUNCH_AADHAAR_CONSENT) {
            if (resultCode == RESULT_OK) {
                Objects.requireNonNull(data);
                key = data.getStringExtra("key");
                consentBase64 = data.getStringExtra("consentBase64");
                chkPdiAiAoAadhaarConsent.setChecked(true);
            } else if (resultCode == RESULT_CANCELED) {
                isConsentShown = false;
                chkPdiAiAoAadhaarConsent.setChecked(false);
            }
        }

    }

    /*
    MultipartBody.Part is used to send also the actual file name
    */
    private MultipartBody.Part prepareFilePart(String filePath) {
        // Wraps a local file path, not a content URI, so callers must first copy the picked
        // document to cache or extract it.
        File f = new File(filePath);
        // The part uses the form field aadhaarXMLFile and the file's own name, for example the
        // extracted XML's name when the upload came from a zip.
        RequestBody fileRequestBody = RequestBody.create(f, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData("aadhaarXMLFile", f.getName(), fileRequestBody);
    }

    /*
    Handle Options Selected Items
    */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow goes through onBackPressed, so both routes end in the same plain
        // finish.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
    Handle Back Pressed Functionality
    */
    @Override
    public void onBackPressed() {
        // Finishes without confirmation, so unsent form data is discarded. The OTP countdowns are
        // cancelled later in onDestroy.
        finish();
    }

    /**
     * dispatchTouchEvent
     *
     * @param ev EventObject
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused TextInputEditText, hides the keyboard and clears
        // focus. The event still goes to super, so tapping a button while typing both dismisses
        // the keyboard and clicks the button. Touches inside the field, and focus on other view
        // types, are left alone.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof TextInputEditText) {
                Rect outRect = new Rect();
                // getGlobalVisibleRect returns screen coordinates, the same space as getRawX and
                // getRawY, so the hit test compares like with like.
                v.getGlobalVisibleRect(outRect);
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

    @Override
    protected void onDestroy() {
        // Cancels both countdowns so their ticks stop updating buttons once the screen is gone.
        super.onDestroy();
        // Stop Email & Aadhaar Online Timers
        stopOtpTimer();
    }

    /**
     * Alternates on each consent checkbox tap and is cleared when consent is cancelled, and only
     * the tap that sets it opens AadhaarConsent.
     */
    private boolean isConsentShown = false;

    /**
     * Looks up the typed PAN for this DP ID and routes on the result. Existing applicants get the
     * cancel dialog, a prefilled form, a continue prompt or nothing, depending on approval status
     * and days to expiry. Unknown PANs get an unlocked blank form. A status other than 1 shows the
     * server error, and Unauthorized access logs the user out.
     */
    private void doCallSearchApplicantAPI() {
        try {
            // The DP ID is stored encrypted under __DPID__. It is decrypted through Helper.decrypt
            // with the package name for every request that needs it.
            String decryptedDPID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));

            String panNo = tiePdiAiPAN.getText().toString().trim();
            InfoSearchApplicantRequest applicantRequest = new InfoSearchApplicantRequest("", "", decryptedDPID, panNo);

            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(ApplicantInformation.this);

            SearchApplicantRequest searchApplicantRequest = new SearchApplicantRequest(metaPostLoginRequest, applicantRequest);
            String requestJson = Helper.generateJsonString(searchApplicantRequest);

            // The client factory receives the plain JSON string, while the request body carries
            // its URL-encoded form, typed as application/json.
            ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(requestJson, PrefUtils.getDataFromPrefs(this, "__APIURL__")).create(ApiPostLogin.class);
            apiPostLogin.getSearchApplicant(RequestBody.create(URLEncoder.encode(requestJson), MediaType.parse("application/json")))
                    .enqueue(new Callback<SearchApplicantResponse>() {
                        @Override
                        public void onResponse(Call<SearchApplicantResponse> call, Response<SearchApplicantResponse> response) {
                            try {
                                if (response.body() != null) {
                                    SearchApplicantResponse searchApplicantResult = response.body();
                                    if (searchApplicantResult.getMeta().getStatus().equals("1")) {
                                        tvPdiAiNameOnPAN.setVisibility(View.VISIBLE);
                                        // The masked PAN name is shown for every successful
                                        // lookup, before branching on whether the user exists.
                                        tvPdiAiNameOnPAN.setText(String.format(getResources().getString(R.string.title_pan_with_name), Helper.getMaskedPanName(searchApplicantResult.getUserDetails().getNameonPAN())));

                                        if (searchApplicantResult.getUserDetails().getIsUserExist().equals("1")) {
                                            // Dismissed here only for existing users. For a new
                                            // applicant the dialog stays up until the state-list
                                            // call started below completes.
                                            pdApplicantInformation.dismiss();
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                            // The expiry date is parsed and reformatted as
                                            // yyyy-MM-dd, so Helper.calculateDays gets both dates
                                            // in one pattern. An expiry in another format throws,
                                            // and the catch shows the generic message. For
                                            // example, if calculateDays returns 12 and KYC is not
                                            // approved, 12 < 30 takes the prefill branch.
                                            Date date = mSdfApiDOB.parse(searchApplicantResult.getUserDetails().getExpirydate());
                                            Objects.requireNonNull(date);
                                            String expiryDate = simpleDateFormat.format(date);
                                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                            String currentDate = simpleDateFormat1.format(new Date());
                                            @SuppressLint("SimpleDateFormat") long days = Helper.calculateDays(currentDate, expiryDate, "yyyy-MM-dd");
                                            int daysRemaining = Integer.parseInt(String.valueOf(days));

                                            // Order matters. Approved KYC (status 1) always goes
                                            // to the cancel-existing-application dialog, even
                                            // close to expiry. Next comes expiry under 30 days,
                                            // which prefills, and this includes status-2 records.
                                            // Only after that is status 2 with 30 or more days
                                            // offered the continue prompt.
                                            if (searchApplicantResult.getUserDetails().getKycApprovalStatus().equals("1")) {
                                                UserDetails userDetails = searchApplicantResult.getUserDetails();
                                                showApplicationStatusDialog(
                                                        userDetails.getDscApplicationId(),
                                                        userDetails.getMobile(),
                                                        userDetails.getEmail(),
                                                        userDetails.getPAN()
                                                );
                                            } else if (daysRemaining < 30) {
                                                String nameOnPAN = searchApplicantResult.getUserDetails().getNameOnPAN();
                                                tvPdiAiNameOnPAN.setText(getResources().getString(R.string.prefix_your_name_on_pan_is) + "\n" + Helper.getMaskedPanName(nameOnPAN));
                                                tiePdiAiPanNameOnPAN.setText(searchApplicantResult.getUserDetails().getNameOnPAN());
                                                tiePdiAiPanDOB.setText(searchApplicantResult.getUserDetails().getDOB());
                                                tiePdiAiPanAddress.setText(searchApplicantResult.getUserDetails().getAddress());
                                                tiePdiAiPanPincode.setText(searchApplicantResult.getUserDetails().getPostalCode());

                                                // mSelectedDOB takes the server's DOB text
                                                // unchanged, not the yyyy-MM-dd value the picker
                                                // would produce.
                                                mSelectedDOB = tiePdiAiPanDOB.getText().toString();

                                                // IN is shown as the default-country string
                                                // resource. Any other code is shown as received.
                                                if (searchApplicantResult.getUserDetails().getCountry().equalsIgnoreCase("IN")) {
                                                    tiePdiAiPanCountry.setText(getResources().getString(R.string.title_default_country));
                                                } else {
                                                    tiePdiAiPanCountry.setText(searchApplicantResult.getUserDetails().getCountry());
                                                }
                                                tiePdiAiPanMobileNo.setText(searchApplicantResult.getUserDetails().getMobile());
                                                tiePdiAiPanEmailID.setText(searchApplicantResult.getUserDetails().getEmail());
                                                tiePdiAiAofEmailID.setText(searchApplicantResult.getUserDetails().getEmail());
                                                tiePdiAiAofMobileNoAadhar.setText(searchApplicantResult.getUserDetails().getMobile());
                                                // These are stored before the state list loads. Its
                                                // callback can then select this state, which
                                                // triggers the city load, and that load reselects
                                                // the city because isStateSelected is already 1 by
                                                // then.
                                                mSelectedCityName = searchApplicantResult.getUserDetails().getCity();
                                                mSelectedState = searchApplicantResult.getUserDetails().getStateProvince();
                                                if (searchApplicantResult.getUserDetails().getGender().equalsIgnoreCase("M")) {
                                                    rbPdiAiPanMale.setChecked(true);
                                                    mSelectedGender = "m";
                                                } else if (searchApplicantResult.getUserDetails().getGender().equalsIgnoreCase("F")) {
                                                    rbPdiAiPanFemale.setChecked(true);
                                                    mSelectedGender = "f";
                                                } else {
                                                    rbPdiAiPanOthers.setChecked(true);
                                                    mSelectedGender = "o";
                                                }
                                                // The segment is set from the record's eKYC type and
                                                // made non-clickable, so the prefilled applicant
                                                // stays in that mode.
                                                if (searchApplicantResult.getUserDetails().getEKYCtype().equals("PAN")) {
                                                    scPdiAiKycMode.setSelectedSegment(0);
                                                    scPdiAiKycMode.setClickable(false);
                                                } else {
                                                    scPdiAiKycMode.setSelectedSegment(1);
                                                    scPdiAiKycMode.setClickable(false);
                                                }
                                                doCallGetStateListAPI();

                                                isStateSelected = 1;
                                                scPdiAiKycMode.setVisibility(View.VISIBLE);
                                                rlPdiAiSkipCredentials.setVisibility(View.VISIBLE);
                                                btnPdiAiSubmit.setVisibility(View.VISIBLE);
                                            } else if (searchApplicantResult.getUserDetails().getKycApprovalStatus().equals("2")) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(ApplicantInformation.this);
                                                builder.setCancelable(false);
                                                String message = getResources().getString(R.string.title_applicant_enrolled_with_dalvetix_click_continue_to_proceed);
                                                builder.setMessage(message);
                                                builder.setPositiveButton(
                                                        getResources().getString(R.string.title_continue),
                                                        (dialog, id) -> {
                                                            if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                                                                pdApplicantInformation.show();
                                                                pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                                                                pdApplicantInformation.setCancelable(false);
                                                                // doCallGenerateApplicationIDForExistingUser
                                                                // dismisses the dialog shown here in its response,
                                                                // failure and exception paths.
                                                                doCallGenerateApplicationIDForExistingUser();
                                                            } else {
                                                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
                                                            }
                                                            // The prompt closes whether or not the request
                                                            // started.
                                                            dialog.cancel();
                                                        }
                                                );
                                                builder.setNegativeButton(
                                                        getResources().getString(R.string.title_cancel),
                                                        (dialogInterface, i) -> dialogInterface.cancel()
                                                );
                                                AlertDialog alertDialog = builder.create();
                                                alertDialog.show();
                                            }
                                        } else {
                                            // Locks the PAN field, so later requests send the same
                                            // number that was searched. Hides Proceed and the
                                            // helper text, and starts loading states for the
                                            // address spinners.
                                            tiePdiAiPAN.setEnabled(false);
                                            btnPdiAiPANProceed.setVisibility(View.GONE);
                                            tvPdiAiPANHelper.setVisibility(View.GONE);
                                            doCallGetStateListAPI();
                                            tvPdiAiNameOnPAN.setText(getResources().getString(R.string.prefix_your_name_on_pan_is) + "\n" + Helper.getMaskedPanName(searchApplicantResult.getUserDetails().getNameonPAN()));
                                            scPdiAiKycMode.setVisibility(View.VISIBLE);
                                            vwPdiAiPAN.setVisibility(View.VISIBLE);
                                            vwPdiAiCredentials.setVisibility(View.VISIBLE);
                                            btnPdiAiSubmit.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        pdApplicantInformation.dismiss();
                                        // The error text is compared exactly with "Unauthorized
                                        // access". Only that message logs the user out; any other
                                        // is shown as a toast.
                                        if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                            Helper.logoutUser(ApplicantInformation.this, getApplicationContext(), true);
                                        } else {
                                            Helper.showDarkToastMsg(ApplicantInformation.this, response.body().getMeta().getErrorMessage());
                                        }

                                    }
                                } else {
                                    pdApplicantInformation.dismiss();
                                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                                }
                            } catch (Exception e) {
                                pdApplicantInformation.dismiss();
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(Call<SearchApplicantResponse> call, Throwable t) {
                            // NoConnectivityException gets the connect-to-internet message, and
                            // any other failure a generic error. Every request callback in this
                            // class follows the same pattern.
                            pdApplicantInformation.dismiss();
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
                            } else {
                                Helper.showDarkToastMsg(
                                        ApplicantInformation.this,
                                        getResources().getString(R.string.msg_exception_or_error)
                                );
                            }
                        }
                    });

        } catch (Exception e) {
            pdApplicantInformation.dismiss();
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Applies for a new certificate for the already enrolled applicant identified by the searched
     * PAN, using the choices held in emPartner.certificateDetails. Several request fields are sent
     * empty. On success the new application ID is stored encrypted under __DSCID__ and copied into
     * emPartner with the display ID, username and video requirement, and the screen closes.
     */
    private void doCallGenerateApplicationIDForExistingUser() {
        try {

            String userClassType = emPartner.certificateDetails.getUserClassType();
            String userType = emPartner.certificateDetails.getUserType();
            String validity = emPartner.certificateDetails.getUserSelectedCertificateValidity();
            String certificateType = emPartner.certificateDetails.getUserSelectedCertificateType();
            String challengeCode = emPartner.certificateDetails.getUserChallengeCode();
            String existingPan = tiePdiAiPAN.getText().toString().trim();
            String decryptedDPID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));

            ApplyDSCExistingUserInfo applyDSCExistingUserInfo = new ApplyDSCExistingUserInfo(
                    userClassType, userType, validity, certificateType, "", challengeCode,
                    "", "", existingPan, decryptedDPID
            );

            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(ApplicantInformation.this);

            ApplyDSCExistingUserReq applyDSCExistingUserReq = new ApplyDSCExistingUserReq(applyDSCExistingUserInfo, metaPostLoginRequest);

            ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(applyDSCExistingUserReq),
                    PrefUtils.getDataFromPrefs(this, "__APIURL__")).create(ApiPostLogin.class);
            // Unlike the search and create calls, this one passes the request object itself, not a
            // URL-encoded JSON body.
            apiPostLogin.doCallApplyForDSCExistingUser(applyDSCExistingUserReq).enqueue(new Callback<ApplyDSCExistingUserResp>() {
                @Override
                public void onResponse(Call<ApplyDSCExistingUserResp> call, Response<ApplyDSCExistingUserResp> response) {
                    try {
                        pdApplicantInformation.dismiss();
                        if (response.body() != null) {
                            if (response.body().getMetaPostLoginResponse().getStatus().equalsIgnoreCase("1")) {

                                // The ID is saved encrypted in preferences and also kept in plain
                                // form on emPartner, so both must be written together.
                                PrefUtils.saveDataToPrefs(ApplicantInformation.this, "__DSCID__", Helper.encrypt(getPackageName(), response.body().getApplyDSCExistingUserInfoResp().getDSCApplicationID()));
                                emPartner.generatedApplicationID = response.body().getApplyDSCExistingUserInfoResp().getDSCApplicationID();
                                emPartner.displayApplicationID = response.body().getApplyDSCExistingUserInfoResp().getDisplayApplicationID();
                                emPartner.username = response.body().getApplyDSCExistingUserInfoResp().getUsername();
                                // isVRRequired is true only when the server returns 1, compared
                                // case-insensitively.
                                emPartner.isVRRequired = response.body().getApplyDSCExistingUserInfoResp().getIsVideoRequired().equalsIgnoreCase("1");
                                emPartner.isApplicantInfoCompleted = 1;
                                emPartner.userKYCStatus = 2;

                                ApplicantInformation.this.finish();

                            } else {
                                Helper.showDarkToastMsg(ApplicantInformation.this, response.body().getMetaPostLoginResponse().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        pdApplicantInformation.dismiss();
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<ApplyDSCExistingUserResp> call, Throwable t) {
                    try {

                        pdApplicantInformation.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        pdApplicantInformation.dismiss();
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
                    }
                }
            });

        } catch (Exception e) {
            pdApplicantInformation.dismiss();
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
        }
    }

    /* -----------------------------------------------------------------------------------------------------------------------
     *                                  R E S P O N S E   &   F A I L U R E
     * ------------------------------------------------------------------------------------------------------------------------
     * */
    public void doCallGetStateListAPI() {
        // Fetches all states, sorts them, prepends the Select placeholder, rebinds the state
        // spinner and then tries to select mSelectedState. It never shows the progress dialog
        // itself but dismisses it in every callback, closing the one left open by the PAN search.
        try {
            // Cleared before the connectivity check. When offline, the list stays empty while the
            // spinner keeps its previous adapter and array.
            mStateList.clear();

            if (NetworkUtil.isOnline(this)) {

                GetStateListRequest getStateListRequest = new GetStateListRequest(Helper.getMetaPreLoginRequest(ApplicantInformation.this));

                ApiPreLogin apiPreLogin = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(getStateListRequest),
                        PrefUtils.getDataFromPrefs(this, "__APIURL__")).create(ApiPreLogin.class);

                Gson gson = new Gson();
                apiPreLogin.doGetStateList(getStateListRequest).enqueue(new Callback<GetStateListResponse>() {
                    @Override
                    public void onResponse(Call<GetStateListResponse> call, Response<GetStateListResponse> response) {

                        pdApplicantInformation.dismiss();


                        if (response.body() != null) {
                            try {

                                GetStateListResponse getStateListResponse = response.body();
                                if (getStateListResponse.getMeta().getStatus().equals("1")) {

                                    // A null or empty list leaves both the spinner and stateArray
                                    // as they were.
                                    if (response.body().getStateList() != null && !response.body().getStateList().isEmpty()) {

                                        for (StateListItem stateListItem : response.body().getStateList()) {
                                            mStateList.add(stateListItem.getState());
                                        }

                                        // List.sort needs API 24, so below that the server order
                                        // is kept. Either way stateArray is built from this same
                                        // list, so position p still maps to mStateList[p - 1].
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            mStateList.sort(String::compareToIgnoreCase);
                                        }

                                        // A copy is made so that adding Select at index 0 does not
                                        // shift mStateList. The selection listener relies on
                                        // mStateList holding names only.
                                        List<String> list = new ArrayList<>(mStateList);

                                        String none = getResources().getString(R.string.title_select);
                                        list.add(0, none);

                                        stateArray = list.toArray(new String[0]);
                                        ArrayAdapter<String> adapter = new ArrayAdapter<>(ApplicantInformation.this, android.R.layout.simple_spinner_item, stateArray);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        // Setting a new adapter resets the spinner to its first
                                        // entry, the placeholder, before the selection below is
                                        // applied.
                                        spinnerPdiAiPanState.setAdapter(adapter);

                                        adapter.notifyDataSetChanged();
                                        // getPosition returns -1 when the name is absent, for
                                        // example a new applicant whose mSelectedState is still
                                        // empty. For a prefilled state it returns that entry's
                                        // index, and selecting it fires the listener, which loads
                                        // the cities.
                                        int spinnerPosition = adapter.getPosition(mSelectedState);
                                        spinnerPdiAiPanState.setSelection(spinnerPosition);
                                    }
                                } else {
                                    Helper.showDarkToastMsg(ApplicantInformation.this, getStateListResponse.getMeta().getErrorMessage());
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetStateListResponse> call, Throwable t) {
                        pdApplicantInformation.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                });
            } else {
                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
            }
        } catch (Exception e) {
            pdApplicantInformation.dismiss();
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    /**
     * Loads cities for the given state into the city spinner. The spinner starts at the Select
     * placeholder unless a prefill has happened. The parameter shadows the field of the same name,
     * so this method uses the state passed in by the state spinner listener.
     */
    public void doCallGetCityListAPI(final String mSelectedState) {
        try {
            mCityList.clear();

            // This method shows the dialog itself, because its only caller, the state spinner
            // listener, does not.
            pdApplicantInformation.show();
            pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
            pdApplicantInformation.setCancelable(false);


            if (NetworkUtil.isOnline(ApplicantInformation.this)) {

                String transactionDateTime = Helper.getCurrentDateTimeISOFormat();
                String transactionIdForRequest = Helper.generateTransactionID();
                InfoGetCityListRequest infoGetCityListRequest = new InfoGetCityListRequest(mSelectedState);

                GetCityListRequest getCityListRequest = new GetCityListRequest(Helper.getMetaPreLoginRequest(ApplicantInformation.this), infoGetCityListRequest);


                ApiPreLogin apiPreLogin = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(getCityListRequest),
                        PrefUtils.getDataFromPrefs(this, "__APIURL__")).create(ApiPreLogin.class);
                apiPreLogin.doGetCityList(getCityListRequest).enqueue(new Callback<GetCityListResponse>() {
                    @Override
                    public void onResponse(Call<GetCityListResponse> call, Response<GetCityListResponse> response) {
                        pdApplicantInformation.dismiss();
                        if (response.body() != null) {
                            try {

                                GetCityListResponse getCityListResponse = response.body();
                                if (getCityListResponse.getMeta().getStatus().equals("1")) {
                                    if (response.body().getCityList() != null && !response.body().getCityList().isEmpty()) {

                                        for (CityListItem cityListItem : response.body().getCityList()) {
                                            mCityList.add(cityListItem.getCityName());
                                        }

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            mCityList.sort(String::compareToIgnoreCase);
                                        }

                                        List<String> list = new ArrayList<>(mCityList);

                                        String none = getResources().getString(R.string.title_select);
                                        list.add(0, none);

                                        cityArray = list.toArray(new String[0]);

                                        ArrayAdapter<String> adapter = new ArrayAdapter<>(ApplicantInformation.this, android.R.layout.simple_spinner_item, cityArray);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerPdiAiPanCity.setAdapter(adapter);

                                        adapter.notifyDataSetChanged();

                                        // isStateSelected stays 1 once set. Every later city load
                                        // therefore also looks up mSelectedCityName in the new
                                        // list, and getPosition gives -1 when that name is absent.
                                        if (isStateSelected == 1) {
                                            int spinnerPosition = adapter.getPosition(mSelectedCityName);
                                            spinnerPdiAiPanCity.setSelection(spinnerPosition);
                                        }
                                    }
                                } else {
                                    Helper.showDarkToastMsg(ApplicantInformation.this, getCityListResponse.getMeta().getErrorMessage());
                                }
                            } catch (Exception e) {
                                pdApplicantInformation.dismiss();
                            }
                        } else {
                            pdApplicantInformation.dismiss();
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetCityListResponse> call, Throwable t) {
                        pdApplicantInformation.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                });
            } else {
                pdApplicantInformation.dismiss();
                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
            }
        } catch (Exception e) {
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    /**
     * Requests an email OTP for the active mode and updates the button that asked for it.
     * Recipient by mode: PAN uses the name on PAN and the PAN email. Aadhaar offline uses the
     * offline email with the offline PAN name, or Customer. Aadhaar online uses the authenticated
     * name and its email. Any success starts the 60-second countdown.
     */
    public void doCallGetEmailOTPAPI(Button btnGetOTP) {
        try {
            String emailID, userName;
            if (emPartner.userSelectedKYCType == 1) {
                userName = tiePdiAiPanNameOnPAN.getText().toString();
                emailID = tiePdiAiPanEmailID.getText().toString().trim();
            } else {
                if (mSelectedAadhaarType.equalsIgnoreCase("Offline")) {
                    emailID = tiePdiAiAofEmailID.getText().toString().trim();
                    if (!tiePdiAiAofNameOnPAN.getText().toString().equalsIgnoreCase("")) {
                        userName = tiePdiAiAofNameOnPAN.getText().toString();
                    } else {
                        // The offline section has no mandatory name field, so a fixed name is sent
                        // when the PAN-name field is empty.
                        userName = "Customer";
                    }
                } else {
                    emailID = tiePdiAiAoAadhaarEmailID.getText().toString().trim();
                    userName = tiePdiAiAoName.getText().toString();
                }

            }
            String decryptedDPID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));

            GetEmailOTPInfoReq emailOTPInfoReq = new GetEmailOTPInfoReq(emailID, userName, decryptedDPID);

            GetEmailOTPReq emailOTPReq = new GetEmailOTPReq(Helper.getMetaPostLoginRequest(this), emailOTPInfoReq);
            String requestJson = Helper.generateJsonString(emailOTPReq);
            ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(requestJson, PrefUtils.getDataFromPrefs(this,
                    "__APIURL__")).create(ApiPostLogin.class);
            apiPostLogin.doGetEmailOTPForDSCAPI(RequestBody.create(URLEncoder.encode(requestJson), MediaType.parse("application/json")))
                    .enqueue(new Callback<GetEmailOTPResp>() {
                        @Override
                        public void onResponse(Call<GetEmailOTPResp> call, Response<GetEmailOTPResp> response) {
                            try {
                                pdApplicantInformation.dismiss();
                                if (response.body() != null) {
                                    if (response.body().getMeta().getStatus().equals("1")) {
                                        // The button label doubles as state. After the first
                                        // success, and after any countdown ends, the text equals
                                        // Resend OTP, so the next success shows the resent message
                                        // instead of relabelling.
                                        if (btnGetOTP.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_resend_otp))) {
                                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_email_otp_resent_successfully));
                                        } else {
                                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_email_otp_sent_successfully));
                                            btnGetOTP.setText(getResources().getString(R.string.title_resend_otp));
                                        }
                                        // Show OTP Timer
                                        showEmailOTPTimer(btnGetOTP);
                                    } else {
                                        if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                            Helper.logoutUser(ApplicantInformation.this, getApplicationContext(), true);
                                        } else {
                                            Helper.showDarkToastMsg(ApplicantInformation.this, response.body().getMeta().getErrorMessage());
                                        }

                                    }
                                } else {
                                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                                }
                            } catch (Exception e) {
                                pdApplicantInformation.dismiss();
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetEmailOTPResp> call, Throwable t) {
                            pdApplicantInformation.dismiss();
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
                            } else {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });
        } catch (Exception e) {
            pdApplicantInformation.dismiss();
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
        }
    }

    // PAN Flow API Call
    private void doCallCreateApplicantPANAPI() {
        // Builds the PAN create request from the form and the certificate choices. On success it
        // stores the application ID encrypted under __DSCID__, copies IDs and the skip state into
        // emPartner and closes. Both branches send the name on PAN twice and the same identity and
        // certificate fields.
        try {
            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(ApplicantInformation.this);

            CreateApplicantRequest createApplicantRequest = null;
            // When skipped, the password, username and email-OTP slots go empty. Otherwise the PIN
            // is hashed with Helper.sha256hash, the username is trimmed and the email OTP is
            // encrypted through Helper.encrypt.
            if (isLoginSkipped) {
                InfoCreateApplicantRequest infoCreateApplicantRequest = new InfoCreateApplicantRequest(
                        "1",
                        tiePdiAiPanCountry.getText().toString().trim(),
                        tiePdiAiPanPincode.getText().toString().trim(),
                        tiePdiAiPanAddress.getText().toString().trim(),
                        mSelectedGender,
                        mSelectedCityName,
                        tiePdiAiPanMobileNo.getText().toString().trim(),
                        "",
                        "",
                        tiePdiAiPanEmailID.getText().toString().trim(),
                        mSelectedDOB,
                        emPartner.certificateDetails.getUserSelectedCertificateValidity(),
                        "",
                        emPartner.certificateDetails.getUserClassType(),
                        "1",
                        emPartner.certificateDetails.getUserChallengeCode(),
                        emPartner.certificateDetails.getUserSelectedCertificateType(),
                        tiePdiAiPanNameOnPAN.getText().toString().trim(),
                        tiePdiAiPanNameOnPAN.getText().toString().trim(),
                        Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")),
                        mSelectedState,
                        tiePdiAiPAN.getText().toString().trim(),
                        emPartner.certificateDetails.getUserType(),
                        "",
                        "91"
                );

                createApplicantRequest = new CreateApplicantRequest(metaPostLoginRequest, infoCreateApplicantRequest);

            } else {
                // Only the hash of the PIN leaves the device in the PAN flow; the raw PIN is not
                // placed in the request.
                String encryptedPassword = Helper.sha256hash(tiePdiAiCredentialsDesiredPIN.getText().toString());
                InfoCreateApplicantRequest infoCreateApplicantRequest = new InfoCreateApplicantRequest(
                        "1",
                        tiePdiAiPanCountry.getText().toString().trim(),
                        tiePdiAiPanPincode.getText().toString().trim(),
                        tiePdiAiPanAddress.getText().toString().trim(),
                        mSelectedGender,
                        mSelectedCityName,
                        tiePdiAiPanMobileNo.getText().toString().trim(),
                        encryptedPassword,
                        "",
                        tiePdiAiPanEmailID.getText().toString().trim(),
                        mSelectedDOB,
                        emPartner.certificateDetails.getUserSelectedCertificateValidity(),
                        tiePdiAiCredentailsDesiredUserName.getText().toString().trim(),
                        emPartner.certificateDetails.getUserClassType(),
                        "1",
                        emPartner.certificateDetails.getUserChallengeCode(),
                        emPartner.certificateDetails.getUserSelectedCertificateType(),
                        tiePdiAiPanNameOnPAN.getText().toString().trim(),
                        tiePdiAiPanNameOnPAN.getText().toString().trim(),
                        Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")),
                        mSelectedState,
                        tiePdiAiPAN.getText().toString().trim(),
                        emPartner.certificateDetails.getUserType(),
                        Helper.encrypt(tiePdiAiCredentialsEmailOTP.getText().toString().trim()),
                        "91"
                );

                createApplicantRequest = new CreateApplicantRequest(metaPostLoginRequest, infoCreateApplicantRequest);
            }

            String requestJson = Helper.generateJsonString(createApplicantRequest);
            ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(requestJson, PrefUtils.getDataFromPrefs(this, "__APIURL__")).create(ApiPostLogin.class);
            apiPostLogin.getCreatePANandForeignApplicant(RequestBody.create(URLEncoder.encode(requestJson), MediaType.parse("application/json")))
                    .enqueue(new Callback<CreateApplicantResponse>() {
                        @Override
                        public void onResponse(Call<CreateApplicantResponse> call, Response<CreateApplicantResponse> response) {
                            if (response.body() != null) {
                                try {
                                    CreateApplicantResponse createApplicantResponse = response.body();
                                    if (createApplicantResponse.getMeta().getStatus().equals("1")) {
                                        pdApplicantInformation.dismiss();
                                        PrefUtils.saveDataToPrefs(ApplicantInformation.this, "__DSCID__", Helper.encrypt(getPackageName(), createApplicantResponse.getInfo().getDSCApplicationID()));
                                        emPartner.generatedApplicationID = createApplicantResponse.getInfo().getDSCApplicationID();
                                        emPartner.displayApplicationID = createApplicantResponse.getInfo().getDisplayApplicationID();
                                        // The field text is stored even when credentials were
                                        // skipped. isCredentialsSkipped on the next line records
                                        // which case applied.
                                        emPartner.username = tiePdiAiCredentailsDesiredUserName.getText().toString();
                                        emPartner.isApplicantInfoCompleted = 1;
                                        // Read from the switch at response time, so it reflects
                                        // the switch state when the response arrives.
                                        emPartner.isCredentialsSkipped = swPdiAiSkipCredentials.isChecked();

                                        finish();
                                    } else {
                                        pdApplicantInformation.dismiss();
                                        Helper.showDarkToastMsg(ApplicantInformation.this, createApplicantResponse.getMeta().getErrorMessage());
                                    }
                                } catch (Exception e) {
                                    pdApplicantInformation.dismiss();
                                }
                            } else {
                                pdApplicantInformation.dismiss();
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }

                        @Override
                        public void onFailure(Call<CreateApplicantResponse> call, Throwable t) {
                            pdApplicantInformation.dismiss();
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
                            } else {
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    });

        } catch (Exception e) {
            Helper.showDarkToastMsg(ApplicantInformation.this, e.getMessage());
        }
    }

    // Aadhaar Offline API
    private void doCallCreateApplicantAadhaarOfflineAPI() {
        // Uploads the Aadhaar offline document as multipart form data, together with the share
        // code, contact details, certificate choices and a hashed request signature. The server
        // may reply with a request for email verification instead of creating the application. The
        // screen then stays open with the OTP row shown, and the next submit repeats this call
        // with the encrypted OTP.
        try {
            MultipartBody.Part mBodyFile = null;

            // A zip is copied to cache and extracted into a new folder of the external cache directory, using the
            // share code as the password when the archive is encrypted. The XML found there is
            // then uploaded.
            if (mSelectedDocumentMimeType.equalsIgnoreCase("application/zip")) {
                // getExternalCacheDir returns null when external storage is unavailable.
                // requireNonNull then throws, and the outer catch shows the generic message.
                File outputDir = getExternalCacheDir();

                Objects.requireNonNull(outputDir);
                if (!outputDir.exists())
                    outputDir.mkdir();

                // The zip is first copied from its content URI to a local file, because ZipFile
                // opens a filesystem path. An empty returned path skips extraction and leaves no
                // file part.
                String filePath = Helper.copyToCache(this, Uri.parse(mSelectedZipPath), "zip");

                if (!filePath.equalsIgnoreCase("")) {
                    // A new timestamped folder for each submission keeps files from earlier
                    // extractions out of the XML search below.
                    File extractDir = new File(outputDir, "aadhaar_" + System.currentTimeMillis());
                    extractDir.mkdirs();
                    ZipFile zipFile = new ZipFile(filePath);
                    try {
                        if (zipFile.isEncrypted()) {
                            // The share code doubles as the archive password. It is only applied
                            // when the zip reports itself as encrypted.
                            zipFile.setPassword(tiePdiAiAofAadharXmlCode.getText().toString().toCharArray());
                        }
                        zipFile.extractAll(extractDir.getAbsolutePath());
                    } catch (ZipException e) {
                        pdApplicantInformation.dismiss();
                        String errorType = e.getType().toString();
                        // A wrong share code gets its own message, and any other zip error gets
                        // the generic one. Both return before any upload, with the dialog already
                        // dismissed.
                        if (errorType.equalsIgnoreCase("WRONG_PASSWORD")) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_enter_valid_aadhaar_xml_share_code));
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
                        }
                        return;
                    }

                    // Every top-level .xml file in the extraction directory is a candidate, and
                    // the last match in listing order wins.
                    File outputDirFiles[] = extractDir.listFiles();
                    if (outputDirFiles != null) {
                        String extractedXMLPath = "";
                        for (File file : outputDirFiles) {
                            // The suffix test is case-sensitive, so a file named AADHAAR.XML is
                            // not picked up.
                            if (file.isFile() && file.getAbsolutePath().endsWith(".xml")) {
                                extractedXMLPath = file.getAbsolutePath();
                            }
                        }
                        // If no top-level .xml file exists, mBodyFile stays null and the request
                        // is still sent.
                        if (!extractedXMLPath.equalsIgnoreCase("")) {
                            mSelectedXMLPath = extractedXMLPath;
                            mBodyFile = prepareFilePart(mSelectedXMLPath);
                        }
                    }
                }

            } else {
                // An XML pick is copied to cache under its resolved MIME type, so prepareFilePart
                // can read it as a file. An empty result leaves mBodyFile null.
                String mimeType = FileUtils.getMimeType(this, Uri.parse(mSelectedXMLPath));
                String filePath = Helper.copyToCache(this, Uri.parse(mSelectedXMLPath), mimeType);

                if (!filePath.equalsIgnoreCase(""))
                    mBodyFile = prepareFilePart(filePath);
            }

            // Sends whatever the offline PAN-name field holds. The radio group clears the field on
            // every switch, so it is empty whenever A is selected.
            String nameOnPan = "";
            if (!tiePdiAiAofNameOnPAN.getText().toString().equalsIgnoreCase("")) {
                nameOnPan = tiePdiAiAofNameOnPAN.getText().toString();
            }

            String dateTimeISOFormat = Helper.getCurrentDateTimeISOFormat();
            String dateTimeISOFormatForTxn = Helper.getCurrentDateTimeISOFormatForTxn();
            String clientCode = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__CLIENTAPPCODE__"));
            String accessKey = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__CLIENTACCESSKEY__"));

            RequestBody schemaVersion = RequestBody.create("1.0", MultipartBody.FORM);
            RequestBody clientAppCode = RequestBody.create(clientCode, MultipartBody.FORM);
            // The signature is Helper.sha256hash of the access key, request time and transaction
            // ID, concatenated in that order. The same two timestamp strings are sent as
            // requestDateTime and transactionId, so they must be the same variables used in the
            // hash.
            RequestBody hashedRequest = RequestBody.create(Helper.sha256hash(accessKey + dateTimeISOFormat + dateTimeISOFormatForTxn), MultipartBody.FORM);
            RequestBody requestDateTime = RequestBody.create(dateTimeISOFormat, MultipartBody.FORM);
            RequestBody transactionId = RequestBody.create(dateTimeISOFormatForTxn, MultipartBody.FORM);
            RequestBody accessToken = RequestBody.create(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__ACCESSTOKEN__")), MultipartBody.FORM);
            RequestBody shareCode = RequestBody.create(tiePdiAiAofAadharXmlCode.getText().toString().trim(), MultipartBody.FORM);
            RequestBody mobileNo = RequestBody.create(tiePdiAiAofMobileNoAadhar.getText().toString().trim(), MultipartBody.FORM);
            RequestBody emailID = RequestBody.create(tiePdiAiAofEmailID.getText().toString().trim(), MultipartBody.FORM);
            RequestBody panNo = RequestBody.create(tiePdiAiPAN.getText().toString(), MultipartBody.FORM);
            RequestBody name = RequestBody.create(nameOnPan, MultipartBody.FORM);
            RequestBody classType = RequestBody.create(emPartner.certificateDetails.getUserClassType(), MultipartBody.FORM);
            RequestBody userType = RequestBody.create(emPartner.certificateDetails.getUserType(), MultipartBody.FORM);
            RequestBody validity = RequestBody.create(emPartner.certificateDetails.getUserSelectedCertificateValidity(), MultipartBody.FORM);
            RequestBody certificateType = RequestBody.create(emPartner.certificateDetails.getUserSelectedCertificateType(), MultipartBody.FORM);
            RequestBody challengeCode = RequestBody.create(emPartner.certificateDetails.getUserChallengeCode(), MultipartBody.FORM);
            RequestBody dpId = RequestBody.create(Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__")), MultipartBody.FORM);
            RequestBody channelType = RequestBody.create("3", MultipartBody.FORM);

            RequestBody emailOTP;
            // The OTP part is filled only after the server has asked for verification; before that
            // it is sent as an empty part.
            if (isVerifyEmailForAadhaar) {
                String otp = Helper.encrypt(tiePdiAiAofEmailOTP.getText().toString());
                emailOTP = RequestBody.create(otp, MultipartBody.FORM);
            } else {
                emailOTP = RequestBody.create("", MultipartBody.FORM);
            }

            RequestBody userName, pin;
            if (isLoginSkipped) {
                pin = RequestBody.create("", MultipartBody.FORM);
                userName = RequestBody.create("", MultipartBody.FORM);
            } else {
                // The PIN is hashed here, as in the PAN flow. The online flow instead sends the
                // trimmed PIN as typed.
                pin = RequestBody.create(Helper.sha256hash(tiePdiAiCredentialsDesiredPIN.getText().toString()), MultipartBody.FORM);
                userName = RequestBody.create(tiePdiAiCredentailsDesiredUserName.getText().toString(), MultipartBody.FORM);
            }

            ApiPostLogin apiPostLogin = ApiClient.getClient(this, PrefUtils.getDataFromPrefs(this, "__APIURL__")).create(ApiPostLogin.class);
            // Arguments are positional and must follow the ApiPostLogin method's parameter order.
            // That order differs from the order the parts were built above; for example,
            // hashedRequest comes after emailID.
            apiPostLogin.doCallCreateAadhaarApplicant(
                    schemaVersion,
                    requestDateTime,
                    transactionId,
                    accessToken,
                    clientAppCode,
                    shareCode,
                    mobileNo,
                    emailID,
                    hashedRequest,
                    name,
                    panNo,
                    classType,
                    userType,
                    certificateType,
                    validity,
                    dpId,
                    channelType,
                    userName,
                    pin,
                    emailOTP,
                    challengeCode,
                    mBodyFile
            ).enqueue(new Callback<CreateApplicantAadharResponse>() {
                @Override
                public void onResponse(Call<CreateApplicantAadharResponse> call, Response<CreateApplicantAadharResponse> response) {
                    try {

                        if (response.body() != null) {
                            CreateApplicantAadharResponse createApplicantAadharResponse = response.body();
                            if (createApplicantAadharResponse.getMeta().getStatus().equals("1")) {
                                pdApplicantInformation.dismiss();
                                // The email-verification case is recognised by an exact,
                                // case-insensitive message match. Any other successful message is
                                // treated as a created application.
                                if (createApplicantAadharResponse.getInfo().getMessage().equalsIgnoreCase("An OTP is sent to your Email ID. Please enter and verify.")) {
                                    Helper.showDarkToastMsg(ApplicantInformation.this, createApplicantAadharResponse.getInfo().getMessage());
                                    isVerifyEmailForAadhaar = true;
                                    llPdiAiAofEmailOTP.setVisibility(View.VISIBLE);
                                } else {
                                    // Same completion as the other create calls.
                                    // isAadhaarUserApplicant is additionally set to 1, marking an
                                    // Aadhaar-based applicant for later screens.
                                    PrefUtils.saveDataToPrefs(ApplicantInformation.this, "__DSCID__", Helper.encrypt(getPackageName(), createApplicantAadharResponse.getInfo().getDSCApplicationID()));
                                    emPartner.generatedApplicationID = createApplicantAadharResponse.getInfo().getDSCApplicationID();
                                    emPartner.displayApplicationID = createApplicantAadharResponse.getInfo().getDisplayApplicationID();
                                    emPartner.username = tiePdiAiCredentailsDesiredUserName.getText().toString();
                                    emPartner.isApplicantInfoCompleted = 1;
                                    emPartner.isAadhaarUserApplicant = 1;
                                    emPartner.isCredentialsSkipped = swPdiAiSkipCredentials.isChecked();
                                    finish();
                                }
                            } else {
                                pdApplicantInformation.dismiss();
                                if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                    Helper.logoutUser(ApplicantInformation.this, getApplicationContext(), true);
                                } else {
                                    Helper.showDarkToastMsg(ApplicantInformation.this, createApplicantAadharResponse.getMeta().getErrorMessage());
                                }
                            }

                        } else {
                            pdApplicantInformation.dismiss();
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                        }

                    } catch (Exception e) {
                        pdApplicantInformation.dismiss();
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<CreateApplicantAadharResponse> call, Throwable t) {
                    pdApplicantInformation.dismiss();
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            pdApplicantInformation.dismiss();
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
        }
    }

    // Aadhaar Online API Calls
    public void doCallGetAadhaarOnlineOTPAPI() {
        // Requests an Aadhaar OTP for the typed number with its uidType and stores the returned
        // otpTxnID for authentication. The first success shows the server message and relabels the
        // button to Resend OTP; later successes show the resent message. Both start the 60-second
        // countdown. When offline, this method does nothing, because its caller has already
        // checked.
        try {
            if (NetworkUtil.isOnline(ApplicantInformation.this)) {
                pdApplicantInformation.show();
                pdApplicantInformation.setContentView(R.layout.item_progress_dialog);
                pdApplicantInformation.setCancelable(false);

                String aadhaarNo = tiePdiAiAoAadhaarNo.getText().toString().trim();
                String aadhaarType = uidType;
                String decryptedDPID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));

                InfoAadhaarOnlineOTPRequest infoAadhaarOnlineOTPRequest = new InfoAadhaarOnlineOTPRequest(aadhaarNo, aadhaarType, decryptedDPID);
                MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(ApplicantInformation.this);

                AadhaarOnlineOTPRequest aadhaarOnlineOTPRequest = new AadhaarOnlineOTPRequest(metaPostLoginRequest, infoAadhaarOnlineOTPRequest);

                ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(
                        Helper.generateJsonString(aadhaarOnlineOTPRequest),
                        PrefUtils.getDataFromPrefs(this, "__APIURL__")
                ).create(ApiPostLogin.class);
                apiPostLogin.doGetOnlineAadhaarGetOTP(aadhaarOnlineOTPRequest).enqueue(new Callback<AadhaarOnlineOTPResponse>() {
                    @Override
                    public void onResponse(Call<AadhaarOnlineOTPResponse> call, Response<AadhaarOnlineOTPResponse> response) {
                        pdApplicantInformation.dismiss();
                        try {
                            if (response.body() != null) {
                                AadhaarOnlineOTPResponse aadhaarOnlineOTPResponse = response.body();
                                if (aadhaarOnlineOTPResponse.getMeta().getStatus().equals("1")) {
                                    // Stored first, so a resend always updates the transaction
                                    // that the next authentication refers to.
                                    otpTxnID = response.body().getInfo().getOtpTxnID();
                                    if (btnPdiAiAoGetOTP.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_resend_otp))) {
                                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_aadhaar_otp_resent_successfully));
                                    } else {
                                        Helper.showDarkToastMsg(ApplicantInformation.this, aadhaarOnlineOTPResponse.getInfo().getMessage());
                                        // From here on the label is Resend OTP, which marks later
                                        // successes as resends until the countdown text overwrites
                                        // it.
                                        btnPdiAiAoGetOTP.setText(getResources().getString(R.string.title_resend_otp));
                                    }
                                    // Show OTP Timer
                                    showAadhaarOTPTimer();
                                } else {
                                    pdApplicantInformation.dismiss();
                                    Helper.showDarkToastMsg(ApplicantInformation.this, aadhaarOnlineOTPResponse.getMeta().getErrorMessage());
                                }
                            } else {
                                pdApplicantInformation.dismiss();
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            pdApplicantInformation.dismiss();
                            Helper.showDarkToastMsg(ApplicantInformation.this, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AadhaarOnlineOTPResponse> call, Throwable t) {
                        pdApplicantInformation.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                });
            }
        } catch (Exception e) {
            pdApplicantInformation.dismiss();
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
        }
    }

    /**
     * Builds the encrypted OTP authentication request. On success it stores the returned KYC data
     * in aadhaarOnlineInfo, swaps the OTP entry for the details form and reveals credentials and
     * submit. It sends otpTxnID and the consent key and document as currently stored, empty or
     * not. Afterwards the KYC segment and the auth-type group are disabled.
     */
    private void doCallAadhaarOnlineAuthenticationAPI() {
        try {

            String encryptionKeyFile;
            // An __APIURLTYPE__ of 1 selects the production certificate file, and any other value
            // selects pre-production. The same file supplies both the public key and the ci value,
            // so both always come from one certificate.
            if (PrefUtils.getDataFromPrefs(ApplicantInformation.this, "__APIURLTYPE__").equalsIgnoreCase("1")) {
                encryptionKeyFile = "UIDAI-EncryptionKey-Production.cer";
            } else {
                encryptionKeyFile = "UIDAI-EncryptionKey-Pre-Production.cer";
            }

            // This single ts value is reused in the PID ts attribute, in the PID encryption and in
            // the IV and AAD derivation below.
            String ts = AadhaarUtilities.getIsoDateIst();
            // The OTP is placed trimmed in the otp attribute. Save and Continue only reaches this
            // method after a length check that requires 6 characters once trimmed.
            String pvXML = "<Pv otp=\"" + tiePdiAiAoAadhaarOTP.getText().toString().trim() + "\"/>";
            // ci is derived from the chosen certificate's expiry and tells the receiver which
            // certificate encrypted the session key.
            String ci = AadhaarUtilities.getExpiryDate(ApplicantInformation.this, encryptionKeyFile);

            // 1. Generate AES-256 Session Key
            byte[] sessionKeyBytes = AadhaarUtilities.generateSessionKey();

            // 2. Encrypt AES Session Key using UIDAI public key certificate
            byte[] encryptedSessionKeyBytes = AadhaarUtilities.encryptUsingPublicKey(sessionKeyBytes, ApplicantInformation.this, encryptionKeyFile);
            // The encrypted session key is Base64-encoded inside the Skey element.
            String skeyXML = "<Skey ci=\"" + ci + "\">" + new String(Base64.encode(encryptedSessionKeyBytes)) + "</Skey>";

            // 3. Encrypt PID block using AES session key
            String pidXML = "<Pid xmlns=\"http://www.uidai.gov.in/authentication/uid-auth-request-data/2.0\" ts=\"" + ts + "\" ver=\"2.0\" wadh=\"\">" + pvXML + "</Pid>";
            // The PID block fixes version 2.0 and an empty wadh attribute; only ts and the OTP
            // vary. The same pidBytes array is both encrypted and hashed, so the Hmac describes
            // exactly the bytes carried in Data. getBytes uses the platform default charset, which
            // is UTF-8 on Android.
            byte[] pidBytes = pidXML.getBytes();
            byte[] encPidBytes = AadhaarUtilities.encryptAadhaar(pidBytes, sessionKeyBytes, ts);
            String dataXML = "<Data type=\"X\">" + new String(Base64.encode(encPidBytes)) + "</Data>";

            // 4. Generate SHA-256 Hash of PID block
            byte[] pidBlockHash = AadhaarUtilities.generateSha256Hash(pidBytes);

            // 5. Encrypt Hash of PID block using AES Session Key & timestamp-based IV & AAD
            byte[] iv = AadhaarUtilities.generateIv(ts);
            byte[] aad = AadhaarUtilities.generateAad(ts);
            byte[] encPidBlockHash = AadhaarUtilities.encryptDecryptUsingSessionKey(true, sessionKeyBytes, iv, aad, pidBlockHash);
            String hmacXML = "<Hmac>" + new String(Base64.encode(encPidBlockHash)) + "</Hmac>";

            // Skey, Data and Hmac are each XML fragments whose inner values are already Base64.
            // Each whole fragment is encoded to Base64 again as UTF-8 before going into the
            // request XML.
            String base64Skey = new String(Base64.encode(skeyXML.getBytes(StandardCharsets.UTF_8)));
            String base64Data = new String(Base64.encode(dataXML.getBytes(StandardCharsets.UTF_8)));
            String base64Hmac = new String(Base64.encode(hmacXML.getBytes(StandardCharsets.UTF_8)));

            String dateTimeISOFormat = Helper.getCurrentDateTimeISOFormat();
            String dateTimeISOFormatForTxn = Helper.getCurrentDateTimeISOFormatForTxn();
            String clientCode = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__CLIENTAPPCODE__"));
            String accessKey = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__CLIENTACCESSKEY__"));
            String hashedRequest = Helper.sha256hash(accessKey + dateTimeISOFormat + dateTimeISOFormatForTxn);
            String accessToken = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__ACCESSTOKEN__"));
            String decryptedDPID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));

            // Positional arguments. The six trailing empty strings fill the remaining slots of the
            // generator and are sent empty.
            String xmlStr = GeneratePostLoginRequestXml.generateAuthenticateAadhaarOnlineReqXML(
                    dateTimeISOFormat,
                    dateTimeISOFormatForTxn,
                    clientCode,
                    hashedRequest,
                    accessToken,
                    decryptedDPID,
                    tiePdiAiAoAadhaarNo.getText().toString(),
                    uidType,
                    "O",
                    otpTxnID,
                    consentBase64,
                    key,
                    "1.0",
                    base64Skey,
                    base64Data,
                    base64Hmac,
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
            );

            ApiPostLogin apiPostLogin = ApiClient.createClientForXmlAPIs(xmlStr, PrefUtils.getDataFromPrefs(this, "__APIURL__")).create(ApiPostLogin.class);
            // The XML is URL-encoded and then wrapped as application/xml, the same encoding the
            // JSON calls apply to their bodies.
            apiPostLogin.doCallAuthenticateForOnlineAadhaarAPI(RequestBody.create(URLEncoder.encode(xmlStr), MediaType.parse("application/xml")))
                    .enqueue(new Callback<AuthenticateForOnlineAadhaarResp>() {
                        @Override
                        public void onResponse(Call<AuthenticateForOnlineAadhaarResp> call, Response<AuthenticateForOnlineAadhaarResp> response) {
                            try {
                                if (pdApplicantInformation != null) {
                                    pdApplicantInformation.dismiss();
                                }
                                if (response.body() != null) {
                                    // Status and error are read from the top level of this
                                    // response, not from a meta block as in the JSON calls.
                                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                                        Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_authenticated_with_aadhaar_otp_successfully));
                                        // Constructor order matters: transaction ID and response
                                        // code first, then the KYC fields, with the photo taken
                                        // from the top level of the response rather than the KYC
                                        // data.
                                        aadhaarOnlineInfo = new AadhaarOnlineInfo(
                                                response.body().getKycTransactionId(),
                                                response.body().getRespCode(),
                                                response.body().getKycData().getName(),
                                                response.body().getKycData().getAddress(),
                                                response.body().getKycData().getStateProvince(),
                                                response.body().getKycData().getPostalCode(),
                                                response.body().getKycData().getDob(),
                                                response.body().getKycData().getGender(),
                                                response.body().getKycData().getCity(),
                                                response.body().getKycData().getUidToken(),
                                                response.body().getPhoto(),
                                                response.body().getKycData().getAadhaarLast4Digit()
                                        );
                                        // Hides the OTP entry and shows the details form, then
                                        // brings back credentials and submit, which the online
                                        // auth type had hidden.
                                        llPdiAiAoMain.setVisibility(View.GONE);
                                        llPdiAiAoAdditionalInfo.setVisibility(View.VISIBLE);
                                        vwPdiAiCredentials.setVisibility(View.VISIBLE);
                                        btnPdiAiSubmit.setVisibility(View.VISIBLE);

                                        // Freezes the mode controls once KYC data is held, so
                                        // submit stays on the online branch that reads
                                        // aadhaarOnlineInfo.
                                        scPdiAiKycMode.setEnabled(false);
                                        rgPdiAiAadhaarAuthType.setEnabled(false);
                                        tiePdiAiAoName.setText(response.body().getKycData().getName());
                                        // Only the last four digits are shown, after two masked
                                        // groups, for example "**** **** 1234".
                                        tiePdiAiAoAadhaarNoDisabled.setText("**** **** " + response.body().getKycData().getAadhaarLast4Digit());

                                    } else {
                                        if (response.body().getErrorMessage().equals("Unauthorized access")) {
                                            Helper.logoutUser(ApplicantInformation.this, getApplicationContext(), true);
                                        } else {
                                            Helper.showDarkToastMsg(ApplicantInformation.this, response.body().getErrorMessage());
                                        }
                                    }
                                } else {
                                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                                }
                            } catch (Exception e) {
                                if (pdApplicantInformation != null) {
                                    pdApplicantInformation.dismiss();
                                }
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(Call<AuthenticateForOnlineAadhaarResp> call, Throwable t) {
                            try {
                                if (pdApplicantInformation != null) {
                                    pdApplicantInformation.dismiss();
                                }
                                if (t instanceof NoConnectivityException) {
                                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
                                } else {
                                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                                }
                            } catch (Exception e) {
                                if (pdApplicantInformation != null) {
                                    pdApplicantInformation.dismiss();
                                }
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
                            }
                        }
                    });


        } catch (Exception e) {

            if (pdApplicantInformation != null) {
                pdApplicantInformation.dismiss();
            }
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Create Applicant - Aadhaar Online
     */
    private void doCallCreateAadhaarOnlineApplicantAPI() {
        // Builds the online create XML from the KYC data in aadhaarOnlineInfo, the form and the
        // certificate choices. On success it stores the application ID encrypted under __DSCID__,
        // updates emPartner and closes. aadhaarOnlineInfo is only filled by a successful
        // authentication, and the online submit button only appears after one; if it were null,
        // the first getter would throw into the catch.
        try {
            String dateTimeISOFormat = Helper.getCurrentDateTimeISOFormat();
            String dateTimeISOFormatForTxn = Helper.getCurrentDateTimeISOFormatForTxn();
            String clientCode = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__CLIENTAPPCODE__"));
            String accessKey = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__CLIENTACCESSKEY__"));

            String requestXML = "";
            // The branches differ in a few values. Skipped sends video-KYC notification 1 and
            // empty username, password and pin slots. Otherwise it sends 0, the trimmed username,
            // the email OTP encrypted with Helper.encrypt in the password slot, and the trimmed
            // PIN as typed in the pin slot.
            if (isLoginSkipped) {
                String hashedRequest = Helper.sha256hash(accessKey + dateTimeISOFormat + dateTimeISOFormatForTxn);
                String accessToken = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__ACCESSTOKEN__"));
                String panNo = tiePdiAiPAN.getText().toString().trim();
                String pidTransactionId = aadhaarOnlineInfo.getPidTransactionID();
                String pidResponseCode = aadhaarOnlineInfo.getPidResponseCode();
                String decryptedDPID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));
                String orderNo = "";
                String doSendVideoKYCNotification = "1";
                String userType = emPartner.certificateDetails.getUserType();
                String validity = emPartner.certificateDetails.getUserSelectedCertificateValidity();
                String certificateType = emPartner.certificateDetails.getUserSelectedCertificateType();
                String userClassType = emPartner.certificateDetails.getUserClassType();
                String name = tiePdiAiAoName.getText().toString().trim();
                String mobileNo = tiePdiAiAoAadhaarMobileNo.getText().toString().trim();
                String emailID = tiePdiAiAoAadhaarEmailID.getText().toString().trim();
                String nameOnPAN;

                // The PAN name goes out only when P is selected, even if text remains in the
                // hidden field.
                if (mSelectedAoDSCNameType.equalsIgnoreCase("P")) {
                    nameOnPAN = tiePdiAiAoNameOnPAN.getText().toString();
                } else {
                    nameOnPAN = "";
                }

                String address = aadhaarOnlineInfo.getAddress();
                String state = aadhaarOnlineInfo.getState();
                String countryName = "91";
                String pincode = aadhaarOnlineInfo.getPostalCode();
                String dob = aadhaarOnlineInfo.getDateOfBirth();
                String gender = aadhaarOnlineInfo.getGender();
                String city = aadhaarOnlineInfo.getCity();
                String uidToken = aadhaarOnlineInfo.getUidToken();
                String password = "";
                String challengeCode = emPartner.certificateDetails.getUserChallengeCode();
                String aadhaarPhoto = aadhaarOnlineInfo.getPhoto();
                String aadhaarLast4Digit = aadhaarOnlineInfo.getAadhaarLast4Digit();

                // Positional arguments. The skipped branch puts empty strings in the username and
                // password positions and the empty password variable in the pin position.
                requestXML = GeneratePostLoginRequestXml.generateCreateAadhaarOnlineApplicantReqXML(
                        dateTimeISOFormat,
                        dateTimeISOFormatForTxn,
                        clientCode,
                        hashedRequest,
                        accessToken,
                        panNo,
                        pidTransactionId,
                        pidResponseCode,
                        decryptedDPID,
                        orderNo,
                        doSendVideoKYCNotification,
                        userType,
                        "",
                        validity,
                        certificateType,
                        userClassType,
                        name,
                        mobileNo,
                        emailID,
                        nameOnPAN,
                        "",
                        "",
                        address,
                        state,
                        countryName,
                        pincode,
                        dob,
                        gender,
                        city,
                        uidToken,
                        password,
                        challengeCode,
                        aadhaarPhoto,
                        aadhaarLast4Digit

                );

            } else {
                String hashedRequest = Helper.sha256hash(accessKey + dateTimeISOFormat + dateTimeISOFormatForTxn);
                String accessToken = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__ACCESSTOKEN__"));
                String panNo = tiePdiAiPAN.getText().toString().trim();
                String pidTransactionId = aadhaarOnlineInfo.getPidTransactionID();
                String pidResponseCode = aadhaarOnlineInfo.getPidResponseCode();
                String decryptedDPID = Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(this, "__DPID__"));
                String orderNo = "";
                String doSendVideoKYCNotification = "0";
                String userType = emPartner.certificateDetails.getUserType();
                String validity = emPartner.certificateDetails.getUserSelectedCertificateValidity();
                String certificateType = emPartner.certificateDetails.getUserSelectedCertificateType();
                String userClassType = emPartner.certificateDetails.getUserClassType();
                String name = tiePdiAiAoName.getText().toString().trim();
                String mobileNo = tiePdiAiAoAadhaarMobileNo.getText().toString().trim();
                String emailID = tiePdiAiAoAadhaarEmailID.getText().toString().trim();
                String nameOnPAN;

                if (mSelectedAoDSCNameType.equalsIgnoreCase("P")) {
                    nameOnPAN = tiePdiAiAoNameOnPAN.getText().toString();
                } else {
                    nameOnPAN = "";
                }

                String userName = tiePdiAiCredentailsDesiredUserName.getText().toString().trim();
                String password = Helper.encrypt(tiePdiAiCredentialsEmailOTP.getText().toString());
                String address = aadhaarOnlineInfo.getAddress();
                String state = aadhaarOnlineInfo.getState();
                String countryName = "91";
                String pincode = aadhaarOnlineInfo.getPostalCode();
                String dob = aadhaarOnlineInfo.getDateOfBirth();
                String gender = aadhaarOnlineInfo.getGender();
                String city = aadhaarOnlineInfo.getCity();
                String uidToken = aadhaarOnlineInfo.getUidToken();
                String pin = tiePdiAiCredentialsDesiredPIN.getText().toString().trim();
                String challengeCode = emPartner.certificateDetails.getUserChallengeCode();
                String aadhaarPhoto = aadhaarOnlineInfo.getPhoto();
                String aadhaarLast4Digit = aadhaarOnlineInfo.getAadhaarLast4Digit();

                requestXML = GeneratePostLoginRequestXml.generateCreateAadhaarOnlineApplicantReqXML(
                        dateTimeISOFormat,
                        dateTimeISOFormatForTxn,
                        clientCode,
                        hashedRequest,
                        accessToken,
                        panNo,
                        pidTransactionId,
                        pidResponseCode,
                        decryptedDPID,
                        orderNo,
                        doSendVideoKYCNotification,
                        userType,
                        "",
                        validity,
                        certificateType,
                        userClassType,
                        name,
                        mobileNo,
                        emailID,
                        nameOnPAN,
                        userName,
                        password,
                        address,
                        state,
                        countryName,
                        pincode,
                        dob,
                        gender,
                        city,
                        uidToken,
                        pin,
                        challengeCode,
                        aadhaarPhoto,
                        aadhaarLast4Digit
                );
            }
            // URL-encoded XML body, as in the authentication call.
            ApiPostLogin apiPostLogin = ApiClient.createClientForXmlAPIs(requestXML, PrefUtils.getDataFromPrefs(this, "__APIURL__")).create(ApiPostLogin.class);
            apiPostLogin.doCallCreateAadhaarOnlineApplicantAPI(RequestBody.create(URLEncoder.encode(requestXML), MediaType.parse("application/xml")))
                    .enqueue(new Callback<CreateAadharOnlineApplicantResp>() {
                        @Override
                        public void onResponse(Call<CreateAadharOnlineApplicantResp> call, Response<CreateAadharOnlineApplicantResp> response) {
                            try {
                                if (pdApplicantInformation != null) {
                                    pdApplicantInformation.dismiss();
                                }
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                                        PrefUtils.saveDataToPrefs(ApplicantInformation.this, "__DSCID__", Helper.encrypt(getPackageName(), response.body().getDscApplicationID()));
                                        emPartner.generatedApplicationID = response.body().getDscApplicationID();
                                        emPartner.displayApplicationID = response.body().getDisplayApplicationID();
                                        emPartner.username = tiePdiAiCredentailsDesiredUserName.getText().toString();
                                        emPartner.isApplicantInfoCompleted = 1;
                                        emPartner.isAadhaarUserApplicant = 1;
                                        emPartner.isCredentialsSkipped = swPdiAiSkipCredentials.isChecked();
                                        finish();
                                    } else {
                                        Helper.showDarkToastMsg(ApplicantInformation.this, response.body().getErrorMessage());
                                    }
                                } else {
                                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                                }
                            } catch (Exception e) {
                                if (pdApplicantInformation != null) {
                                    pdApplicantInformation.dismiss();
                                }
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
                            }
                        }

                        @Override
                        public void onFailure(Call<CreateAadharOnlineApplicantResp> call, Throwable t) {
                            try {
                                if (pdApplicantInformation != null) {
                                    pdApplicantInformation.dismiss();
                                }
                                if (t instanceof NoConnectivityException) {
                                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_connect_to_internet));
                                } else {
                                    Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception_or_error));
                                }
                            } catch (Exception e) {
                                if (pdApplicantInformation != null) {
                                    pdApplicantInformation.dismiss();
                                }
                                Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
                            }
                        }
                    });
        } catch (Exception e) {
            if (pdApplicantInformation != null) {
                pdApplicantInformation.dismiss();
            }
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
        }
    }

    /* -----------------------------------------------------------------------------------------------------------------------
     *                                       O P E N    F I L E    E X P L O R E R
     * ------------------------------------------------------------------------------------------------------------------------
     * */
    private void openFileExplorer() {

        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/zip", "text/xml"});
            startActivityForResult(intent, 8);
        } catch (Exception e) {
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
        }
    }


    /* -----------------------------------------------------------------------------------------------------------------------
     *                                       A P P L I C A T I O N   S T A T U S   D I A L O G
     * ------------------------------------------------------------------------------------------------------------------------
     * */
    private void showApplicationStatusDialog(String applicationID, String mobileNo, String emailID, String pan) {
        // Non-cancelable prompt offering to cancel the applicant's existing application. Confirm
        // opens ConfirmCancelApplicationDialog with the applicant's contact details and three
        // callbacks: the first two hide the PAN name label and the third closes this screen.
        // Cancel only dismisses the prompt and leaves the form unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(ApplicantInformation.this);
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.info_application_already_exists, applicationID));
        // The title is wrapped in a red font tag and rendered through Html.fromHtml.
        builder.setTitle(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string.title_cancel_existing_application) + "</font>"));
        builder.setPositiveButton(getResources().getString(R.string.title_confirm), (dialog, id) -> {
            ConfirmCancelApplicationDialog confirmCancelApplicationDialog = new ConfirmCancelApplicationDialog(
                    mobileNo,
                    emailID,
                    applicationID,
                    pan,
                    "91",
                    () -> tvPdiAiNameOnPAN.setVisibility(View.GONE),
                    () -> tvPdiAiNameOnPAN.setVisibility(View.GONE),
                    ApplicantInformation.this::finish);
            // Made non-cancelable so it can only end through its own actions.
            confirmCancelApplicationDialog.setCancelable(false);
            confirmCancelApplicationDialog.show(getSupportFragmentManager(), "cancelApplicationDialog");
        });

        builder.setNegativeButton(getResources().getString(R.string.title_cancel), (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /* -----------------------------------------------------------------------------------------------------------------------
     *                                       T I M E R   F O R   E M A I L   O T P
     * ------------------------------------------------------------------------------------------------------------------------
     * */
    private void showEmailOTPTimer(Button btnEmailOTP) {
        // Starts a 60-second countdown that ticks every second, keeps the given button disabled
        // and shows the remaining time. onFinish re-enables the button as Resend OTP. Each tick
        // splits the remaining milliseconds into minutes and leftover seconds: 59,999 ms gives 0
        // minutes and 59 seconds, and 75,000 ms would give 1 and 15.
        try {
            String aofEmailOTPTimerText = getResources().getString(R.string.title_otp_timer_for_resend);
            // Assigned to the field so onFinish and stopOtpTimer can reach it. A later request
            // replaces this reference with the new timer.
            emailOTPTimer = new CountDownTimer(60000, 1000) {
                @SuppressLint({"DefaultLocale", "SetTextI18n"})
                @Override
                public void onTick(long millisUntilFinished) {
                    btnEmailOTP.setEnabled(false);
                    btnEmailOTP.setText(
                            String.format(
                                    getResources().getString(R.string.title_resend_otp_timer_value),
                                    String.format(
                                            aofEmailOTPTimerText,
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                                    )
                            )
                    );
                }

                @Override
                public void onFinish() {
                    if (emailOTPTimer != null) {
                        emailOTPTimer.cancel();
                    }
                    // Re-enabling and relabelling here is what lets the next success be recognised
                    // as a resend.
                    btnEmailOTP.setEnabled(true);
                    btnEmailOTP.setText(
                            getResources().getString(R.string.title_resend_otp)
                    );
                }
            }.start();
        } catch (Exception e) {
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
        }
    }

    /* -----------------------------------------------------------------------------------------------------------------------
     *                                       T I M E R   F O R   A A D H A A R   O T P
     * ------------------------------------------------------------------------------------------------------------------------
     * */
    private void showAadhaarOTPTimer() {
        // Same countdown and formatting as the email timer, but bound to the Aadhaar Get OTP
        // button and stored in aadhaarOTPTimer.
        try {
            String aofEmailOTPTimerText = getResources().getString(R.string.title_otp_timer_for_resend);
            aadhaarOTPTimer = new CountDownTimer(60000, 1000) {
                @SuppressLint({"DefaultLocale", "SetTextI18n"})
                @Override
                public void onTick(long millisUntilFinished) {
                    btnPdiAiAoGetOTP.setEnabled(false);
                    btnPdiAiAoGetOTP.setText(
                            String.format(
                                    getResources().getString(R.string.title_resend_otp_timer_value),
                                    String.format(
                                            aofEmailOTPTimerText,
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                                    )
                            )
                    );
                }

                @Override
                public void onFinish() {
                    if (aadhaarOTPTimer != null) {
                        aadhaarOTPTimer.cancel();
                    }
                    btnPdiAiAoGetOTP.setEnabled(true);
                    btnPdiAiAoGetOTP.setText(
                            getResources().getString(R.string.title_resend_otp)
                    );
                }
            }.start();
        } catch (Exception e) {
            Helper.showDarkToastMsg(ApplicantInformation.this, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Cancels whichever countdowns exist. Either field is null until its OTP has been requested
     * once, hence the null checks.
     */
    private void stopOtpTimer() {
        if (emailOTPTimer != null) {
            emailOTPTimer.cancel();
        }

        if (aadhaarOTPTimer != null) {
            aadhaarOTPTimer.cancel();
        }
    }
}
