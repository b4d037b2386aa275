/*
 * Shows a partner's profile in an editable form, checks the user's edits and sends them to the
 * post-login update endpoint. onCreate reads the current values from intent extras, wires every
 * listener and then requests the country list. The form is filled from those stored fields only
 * inside that list's success callback, because the country spinner has to be populated before the
 * stored country can be preselected. The update button runs an ordered validation chain and, if
 * every check passes, calls callUpdateProfileAPI, which builds the request from the widgets and
 * the stored fields. Both network calls share one progress dialog, which each response, failure
 * and exception path dismisses.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.updatepartnerprofile.request.PartnerDetails;
import com.dalvetix.empartner.webapi.models.postlogin.updatepartnerprofile.request.UpdatePartnerProfileRequest;
import com.dalvetix.empartner.webapi.models.postlogin.updatepartnerprofile.response.UpdatePartnerProfileResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.request.GetCountryListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.response.CountryListItem;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.response.GetCountryListResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The activity finishes itself after a successful update or a back press, so each edit session
 * starts fresh from whatever extras the caller passes in.
 */
public class EditProfile extends AppCompatActivity {

    // Constant
    public static final String KEY_IS_PARTNER_PROFILE_NON_EDITABLE = "isPartnerProfileEditable";


    // Widgets
    private AppCompatTextView tvEpName;
    private NestedScrollView nsvEditProfile;
    /**
     * Only the GSTIN field gets input filters (upper case, at most 15 characters); the rest accept
     * free text and are checked only when the update button is pressed.
     */
    private TextInputEditText tieEpDob, tieEpGSTIN, tieEpAddress, tieEpLocality, tieEpPincode, tieEpCity, tieEpState,
            tieEpAadhaarNo, tieEpAlternateContactNo, tieEpDesignation, tieEpAlternateEmailID;
    private AppCompatRadioButton rbMale, rbFemale, rbOthers;
    /**
     * These wrapping layouts, not just their inner edit texts, are enabled, disabled or hidden, so
     * the floating label and the field change state together.
     */
    private TextInputLayout tilEpGstin, tilEpAadhaarNo, tilEpCpDesignation;
    private AppCompatSpinner spinnerEpCountry;


    // To display progress dialog
    private ProgressDialog pdUpdateProfileDetails;


    // Data received through intent extras
    private String name, dateOfBirth, gender, address, locality, pincode, city, state, country, aadhaarNo, gstin, emailId, panNumber,
            panName, alternateContactNo, designation, alternateEmailId, partnerType, stateCode;
    /**
     * Read from the intent with a default of false, so a caller that omits the extra gets a fully
     * editable form.
     */
    private boolean isPartnerProfileNonEditable;


    // Date definition
    private Calendar mCalendarSelectedDOB;
    /**
     * Formats a picked birth date as a two-digit day, a three-letter English month abbreviation
     * and a four-digit year, joined by dashes; Locale.US keeps the month text the same on every
     * device language.
     */
    private SimpleDateFormat mSdfDisplayDOB;


    // Radio button variable
    private String genderValue;


    // Country list
    private final Map<String, String> mHashMapCountryList = new HashMap<>();
    /**
     * selectedCountry holds a country ID, or "" when none is chosen, and the update button refuses
     * to submit while it is "". countryArray is index-aligned with the spinner's adapter and holds
     * only the "Select" placeholder until the list response replaces it.
     */
    private String selectedCountry = "", countryArray[] = {"Select"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_edit_profile);

        try {
            // Without extras every profile string stays null; the country-list callback later
            // reads gender, aadhaarNo, gstin and partnerType without null checks. The "countryId"
            // extra holds a country ID, not a name, and is mapped back to a name once the list
            // arrives.
            if (getIntent().getExtras() != null) {
                Intent intent = getIntent();
                name = intent.getStringExtra("name");
                dateOfBirth = intent.getStringExtra("dob");
                gender = intent.getStringExtra("gender");
                address = intent.getStringExtra("address");
                locality = intent.getStringExtra("locality");
                pincode = intent.getStringExtra("postalCode");
                city = intent.getStringExtra("city");
                state = intent.getStringExtra("state");
                country = intent.getStringExtra("countryId");
                aadhaarNo = intent.getStringExtra("aadhaarNo");
                gstin = intent.getStringExtra("gstin");
                emailId = intent.getStringExtra("emailId");
                panNumber = intent.getStringExtra("panNumber");
                panName = intent.getStringExtra("panName");
                alternateContactNo = intent.getStringExtra("alternativeContactNo");
                designation = intent.getStringExtra("cpDesignation");
                alternateEmailId = intent.getStringExtra("alternativeEmailId");
                stateCode = intent.getStringExtra("stateCode");
                partnerType = intent.getStringExtra("partnerType");
                isPartnerProfileNonEditable = intent.getBooleanExtra(KEY_IS_PARTNER_PROFILE_NON_EDITABLE, false);
            }

            Toolbar toolbar = findViewById(R.id.toolbar_edit_profile);
            // The toolbar becomes the action bar so that the home-as-up arrow is delivered to
            // onOptionsItemSelected as android.R.id.home.
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatTextView) findViewById(R.id.tv_toolbar_title)).setText(getResources().getString(R.string.title_update_partner_profile));
            }

            // Create and initialize the progress dialogs
            pdUpdateProfileDetails = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            // Starts at the current moment and changes only when the user accepts a valid date, so
            // the picker opens on today even when the field already shows a birth date from the
            // intent.
            mCalendarSelectedDOB = Calendar.getInstance();
            mSdfDisplayDOB = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);


            tvEpName = findViewById(R.id.tv_ep_name);
            nsvEditProfile = findViewById(R.id.nsv_edit_profile);
            tieEpDob = findViewById(R.id.tie_ep_dob);

            RadioGroup rgGender = findViewById(R.id.rg_ep_gender);
            rbMale = findViewById(R.id.rb_ep_gender_male);
            rbFemale = findViewById(R.id.rb_ep_gender_female);
            rbOthers = findViewById(R.id.rb_ep_gender_others);

            tilEpGstin = findViewById(R.id.til_ep_gstin);
            tieEpGSTIN = findViewById(R.id.tie_ep_gstin);
            // With these filters a lowercase GSTIN is stored in upper case and typing stops at 15
            // characters, so the length check on submit fails only for strings shorter than 15.
            tieEpGSTIN.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(15)});
            tieEpAddress = findViewById(R.id.tie_ep_address);
            tieEpLocality = findViewById(R.id.tie_ep_locality);
            tieEpPincode = findViewById(R.id.tie_ep_pincode);
            tieEpCity = findViewById(R.id.tie_ep_city);
            tieEpState = findViewById(R.id.tie_ep_state);

            tilEpAadhaarNo = findViewById(R.id.til_ep_aadhaar_no);
            tieEpAadhaarNo = findViewById(R.id.tie_ep_aadhaar_no);
            tieEpAlternateContactNo = findViewById(R.id.tie_ep_alternate_no);

            tilEpCpDesignation = findViewById(R.id.til_ep_cp_designation);
            tieEpDesignation = findViewById(R.id.tie_ep_designation);
            tieEpAlternateEmailID = findViewById(R.id.tie_ep_alternate_email);
            Button btnEpUpdateDetails = findViewById(R.id.btn_ep_update_details);

            spinnerEpCountry = findViewById(R.id.spinner_ep_country_name);


            // On-click listener for gender selection
            rgGender.setOnCheckedChangeListener((group, checkedId) -> {
                // Gender is sent as a numeric code: male is "0", female is "1", others is "2". The
                // country-list callback sets the same codes when it checks the stored gender's
                // button.
                if (checkedId == R.id.rb_ep_gender_male) {
                    genderValue = "0";
                } else if (checkedId == R.id.rb_ep_gender_female) {
                    genderValue = "1";
                } else if (checkedId == R.id.rb_ep_gender_others) {
                    genderValue = "2";
                }
            });


            // Offline, the list is never requested, so the spinner keeps only "Select" and the
            // stored profile values are never copied into the fields.
            if (NetworkUtil.isOnline(EditProfile.this)) {
                pdUpdateProfileDetails.show();
                // setContentView is called after show() so that the custom layout replaces the
                // default content ProgressDialog installs when it is first shown. Making it
                // non-cancelable stops the user dismissing it before the callback does.
                pdUpdateProfileDetails.setContentView(R.layout.item_progress_dialog);
                pdUpdateProfileDetails.setCancelable(false);
                getCountryList();
            } else {
                Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_connect_to_internet));
            }


            // On-click listener for spinner(Country)
            spinnerEpCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The first assignment is always overwritten: a real name is mapped to its ID,
                    // and either placeholder becomes "". For example, choosing "India" stores the
                    // ID the list response gave for India, while choosing "Select" at position 0
                    // stores "".
                    selectedCountry = parent.getItemAtPosition(position).toString();
                    // Indexing countryArray by position works only because the adapter was built
                    // from that same array; if the adapter is ever built from another list, these
                    // indices stop matching.
                    if (!countryArray[position].equalsIgnoreCase("Select") && !countryArray[position].equalsIgnoreCase("Not available")) {
                        selectedCountry = mHashMapCountryList.get(countryArray[position]);
                    } else {
                        selectedCountry = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Nothing to do
                }
            });



            // On-click listener for Date of Birth field
            tieEpDob.setOnClickListener(view -> {
                int year, month, day;
                year = mCalendarSelectedDOB.get(Calendar.YEAR);
                month = mCalendarSelectedDOB.get(Calendar.MONTH);
                day = mCalendarSelectedDOB.get(Calendar.DAY_OF_MONTH);

                // The picker opens on the last accepted date, or on today if none has been
                // accepted yet.
                DatePickerDialog datePickerDialog = new DatePickerDialog(EditProfile.this, (datePicker, yearPicker, monthPicker, dayPicker) -> {
                    GregorianCalendar selectedDate = new GregorianCalendar(yearPicker, monthPicker, dayPicker);

                    Calendar minDate = new GregorianCalendar();
                    // minDate is today moved back 18 years. A date after it means the person is
                    // under 18, so it is rejected and the field and calendar stay unchanged; that
                    // exact date or any earlier one is accepted.
                    minDate.add(Calendar.YEAR, -18);

                    if (minDate.before(selectedDate)) {
                        Helper.showDarkToastMsg(EditProfile.this, "Applicant should be 18 years old.");
                    } else {
                        mCalendarSelectedDOB.set(yearPicker, monthPicker, dayPicker);
                        tieEpDob.setText(mSdfDisplayDOB.format(mCalendarSelectedDOB.getTime()));
                    }
                }, year, month, day);

                // Simulates a click on one of the picker's touchable children so the dialog opens
                // on that child's view. The index differs by API level because the picker's child
                // order changed at Marshmallow.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    datePickerDialog.getDatePicker().getTouchables().get(1).performClick();
                } else {
                    datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
                }

                // The picker's maximum is today.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                // The maximum date is set before showing, so days after today are already disabled
                // when the dialog appears.
                datePickerDialog.show();
            });



            // On-click listener for update Profile button
            btnEpUpdateDetails.setOnClickListener(view -> {
                // This is an ordered chain: the first failing check focuses its field and shows a
                // toast, and no later check runs. Date of birth, gender, address, pincode, city,
                // state and country are required. Alternate contact and alternate email are
                // checked only when they are not empty.
                if (Objects.requireNonNull(tieEpDob.getText()).toString().equals("")) {
                    tieEpDob.requestFocus();
                    Helper.showDarkToastMsg(EditProfile.this, "Please enter the Date of Birth.");
                } else if (genderValue == null || genderValue.equals("")) {
                    Helper.showDarkToastMsg(EditProfile.this, "Please select the Gender.");
                } else if (Objects.requireNonNull(tieEpAddress.getText()).toString().trim().equals("")) {
                    tieEpAddress.requestFocus();
                    Helper.showDarkToastMsg(EditProfile.this, "Please enter the Address.");
                } else if (Objects.requireNonNull(tieEpPincode.getText()).toString().equals("")) {
                    tieEpPincode.requestFocus();
                    Helper.showDarkToastMsg(EditProfile.this, "Please enter the Pincode.");
                } else if (Objects.requireNonNull(tieEpCity.getText()).toString().equalsIgnoreCase("")) {
                    tieEpCity.requestFocus();
                    Helper.showDarkToastMsg(EditProfile.this, "Please enter the City.");
                } else if (!Objects.requireNonNull(tieEpCity.getText()).toString().equalsIgnoreCase("")
                        && !Helper.isContainsOnlyCharString(tieEpCity.getText().toString())) {
                    // City and state must pass Helper.isContainsOnlyCharString as well as being
                    // non-empty, so a value such as "Sector 5" is rejected here if that helper
                    // refuses digits.
                    tieEpCity.requestFocus();
                    Helper.showDarkToastMsg(EditProfile.this, "Please enter a valid City.");
                } else if (Objects.requireNonNull(tieEpState.getText()).toString().equalsIgnoreCase("")) {
                    tieEpState.requestFocus();
                    Helper.showDarkToastMsg(EditProfile.this, "Please enter the State.");
                } else if (!Objects.requireNonNull(tieEpState.getText()).toString().equalsIgnoreCase("")
                        && !Helper.isContainsOnlyCharString(tieEpState.getText().toString())) {
                    tieEpState.requestFocus();
                    Helper.showDarkToastMsg(EditProfile.this, "Please enter a valid State.");
                } else if (selectedCountry.equals("")) {
                    // selectedCountry is "" while a placeholder is selected or before the country
                    // list has loaded, so the form cannot be submitted without a chosen country.
                    Helper.showDarkToastMsg(EditProfile.this, "Please select the Country.");
                } else if (!Objects.requireNonNull(tieEpAlternateContactNo.getText()).toString().equals("")
                        && (tieEpAlternateContactNo.getText().toString().length() < 10 || !tieEpAlternateContactNo.getText().toString().matches(("^[6-9]{1}[0-9]{9}$")))) {
                    // The pattern requires exactly ten digits, the first from 6 to 9: "9876543210"
                    // passes, while "5876543210" and "987654321" fail.
                    tieEpAlternateContactNo.requestFocus();
                    Helper.showDarkToastMsg(EditProfile.this, "Please enter a valid Alternate Contact Number.");
                } else if (!Objects.requireNonNull(tieEpAlternateEmailID.getText()).toString().equals("")
                        && !tieEpAlternateEmailID.getText().toString().matches(("^(['_a-zA-Z0-9-]+)(\\.['_a-zA-Z0-9-]+)*@([a-zA-Z0-9-]+)(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{2,9})$"))) {
                    tieEpAlternateEmailID.requestFocus();
                    Helper.showDarkToastMsg(EditProfile.this, "Please enter a valid Email ID.");
                } else {
                    // GSTIN rules apply only when partnerType is not "Individual". Individual
                    // partners skip straight to the network call, and their GSTIN field is hidden
                    // by the country-list callback.
                    if ((!partnerType.equals("Individual")) && (Objects.requireNonNull(tieEpGSTIN.getText()).toString().equalsIgnoreCase(""))) {
                        tieEpGSTIN.requestFocus();
                        Helper.showDarkToastMsg(EditProfile.this, "Please enter the GSTIN.");
                        return;
                    } else if ((!partnerType.equals("Individual")) && (!tieEpGSTIN.getText().toString().equalsIgnoreCase("") && tieEpGSTIN.getText().toString().length() < 15)) {
                        tieEpGSTIN.requestFocus();
                        Helper.showDarkToastMsg(EditProfile.this, "Please enter a valid GSTIN.");
                    } else {
                        if (!partnerType.equals("Individual") && !tieEpGSTIN.getText().toString().equalsIgnoreCase("")) {
                            try {
                                // Helper.validateGSTINNumber returns a pipe-separated string,
                                // checked against the partner's stateCode. A first part of "2"
                                // means rejection, and the second part is the message shown to the
                                // user.
                                String[] gstinDetail = Helper.validateGSTINNumber(tieEpGSTIN.getText().toString(), stateCode).split("\\|");
                                if (gstinDetail[0].equals("2")) {
                                    tieEpGSTIN.requestFocus();
                                    Helper.showDarkToastMsg(EditProfile.this, gstinDetail[1]);
                                    return;
                                }
                            } catch (Exception ex) {
                                Helper.showDarkToastMsg(EditProfile.this, "Please enter a valid GSTIN.");
                                // Any exception from the helper or the split, such as a result
                                // with no pipe, is treated as an invalid GSTIN rather than letting
                                // the update go ahead.
                                return;
                            }
                        }

                        // The progress dialog stays up until the update callback or the catch in
                        // callUpdateProfileAPI dismisses it, which blocks a second submit while
                        // the first is in flight.
                        if (NetworkUtil.isOnline(EditProfile.this)) {
                            pdUpdateProfileDetails.show();
                            pdUpdateProfileDetails.setContentView(R.layout.item_progress_dialog);
                            pdUpdateProfileDetails.setCancelable(false);
                            callUpdateProfileAPI();
                        } else {
                            Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_connect_to_internet));
                        }
                    }
                }
            });


            /*
                When the profile is non-editable, only alternate contact number
                and email address can be edited.
            */
            if (isPartnerProfileNonEditable) {
                // In non-editable mode only the alternate contact number and the alternate email
                // stay enabled. The country-list callback runs later and changes the enabled state
                // of the Aadhaar layout and the GSTIN field again, so it can override what is set
                // here.
                tvEpName.setEnabled(false);
                nsvEditProfile.setEnabled(false);
                tieEpDob.setEnabled(false);
                rgGender.setEnabled(false);
                rbMale.setEnabled(false);
                rbFemale.setEnabled(false);
                rbOthers.setEnabled(false);
                tilEpGstin.setEnabled(false);
                tieEpGSTIN.setEnabled(false);
                tieEpAddress.setEnabled(false);
                tieEpLocality.setEnabled(false);
                tieEpPincode.setEnabled(false);
                tieEpCity.setEnabled(false);
                tieEpState.setEnabled(false);
                tilEpAadhaarNo.setEnabled(false);
                tieEpAadhaarNo.setEnabled(false);
                tieEpAlternateContactNo.setEnabled(true);
                tilEpCpDesignation.setEnabled(false);
                tieEpDesignation.setEnabled(false);
                tieEpAlternateEmailID.setEnabled(true);
                spinnerEpCountry.setEnabled(false);
            } else {
                // Editable mode enables every field here; the country-list callback may still
                // disable the Aadhaar layout or the GSTIN field when those values are already on
                // record.
                tvEpName.setEnabled(true);
                nsvEditProfile.setEnabled(true);
                tieEpDob.setEnabled(true);
                rgGender.setEnabled(true);
                rbMale.setEnabled(true);
                rbFemale.setEnabled(true);
                rbOthers.setEnabled(true);
                tilEpGstin.setEnabled(true);
                tieEpGSTIN.setEnabled(true);
                tieEpAddress.setEnabled(true);
                tieEpLocality.setEnabled(true);
                tieEpPincode.setEnabled(true);
                tieEpCity.setEnabled(true);
                tieEpState.setEnabled(true);
                tilEpAadhaarNo.setEnabled(true);
                tieEpAadhaarNo.setEnabled(true);
                tieEpAlternateContactNo.setEnabled(true);
                tilEpCpDesignation.setEnabled(true);
                tieEpDesignation.setEnabled(true);
                tieEpAlternateEmailID.setEnabled(true);
                spinnerEpCountry.setEnabled(true);
            }


        } catch (Exception ex) {
            // Any exception during setup ends with this toast, and the steps after the failing one
            // (listeners, enabled states) are left undone.
            Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_exception));
        }
    }



    // Get country list
    public void getCountryList() {
        try {
            // Clearing first means a repeated call rebuilds the name-to-ID map only from the
            // newest response.
            mHashMapCountryList.clear();
            GetCountryListRequest getCountryListRequest = new GetCountryListRequest(Helper.getMetaPreLoginRequest(EditProfile.this));
            // The client is built from the request's JSON and the base URL stored under
            // "__APIURL__". requireNonNull turns a null client into an exception, so the outer
            // catch dismisses the dialog.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(getCountryListRequest), PrefUtils.getDataFromPrefs(EditProfile.this, "__APIURL__"));
            Objects.requireNonNull(retrofit);
            ApiPreLogin apiPreLogin = retrofit.create(ApiPreLogin.class);
            Call<GetCountryListResponse> call = apiPreLogin.doGetCountryList(getCountryListRequest);
            call.enqueue(new Callback<GetCountryListResponse>() {
                @Override
                public void onResponse(Call<GetCountryListResponse> call, Response<GetCountryListResponse> response) {
                    // The dialog is dismissed before the body is inspected, so it closes on every
                    // response, whether it succeeds or fails.
                    pdUpdateProfileDetails.dismiss();
                    try {
                        if (response.body() != null) {
                            // A meta status of "1" means success; any other status shows the
                            // server's error message, and the form stays unfilled.
                            if (response.body().getMeta().getStatus().equals("1")) {


                                // Fill the country spinner and the profile fields
                                if (response.body().getCountryList() != null && !response.body().getCountryList().isEmpty()) {

                                    // Keyed by country name: if two items share a name, the later
                                    // item's ID wins.
                                    for (CountryListItem countryListItem : response.body().getCountryList()) {
                                        mHashMapCountryList.put(countryListItem.getCountryName(), countryListItem.getCountryID());
                                    }

                                    // Copying into a TreeMap sorts the names in natural String
                                    // order, with "Select" then put in front. For example, names
                                    // {"India", "Bhutan"} give the array ["Select", "Bhutan",
                                    // "India"].
                                    Set<String> countryTreeSet = new TreeMap<>(mHashMapCountryList).keySet();
                                    List<String> countryList = new ArrayList<>(countryTreeSet);
                                    countryList.add(0, "Select");
                                    // countryArray is replaced only here, after sorting, so it
                                    // matches the adapter built on the next line position for
                                    // position.
                                    countryArray = countryList.toArray(new String[0]);

                                    ArrayAdapter<CharSequence> statusArrayAdapter = new ArrayAdapter(EditProfile.this, android.R.layout.simple_spinner_item, countryArray);
                                    statusArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinnerEpCountry.setAdapter(statusArrayAdapter);
                                    statusArrayAdapter.notifyDataSetChanged();

                                    // Reverse lookup from the stored country ID to its display
                                    // name. If no entry matches, countryName stays the raw ID,
                                    // which is not in the adapter.
                                    String countryName = country;
                                    for (Map.Entry<String, String> entry : mHashMapCountryList.entrySet()) {
                                        if (Objects.equals(entry.getValue(), country)) {
                                            countryName = entry.getKey();
                                        }
                                    }
                                    // ArrayAdapter.getPosition returns -1 for a string that is not
                                    // in the adapter.
                                    int spinnerPosition = statusArrayAdapter.getPosition(countryName);
                                    spinnerEpCountry.setSelection(spinnerPosition);

                                    tvEpName.setText(name);
                                    tieEpDob.setText(dateOfBirth);
                                    // Any stored gender other than "Male" or "Female"
                                    // (case-insensitive) checks the Others button and gives code
                                    // "2". genderValue is set here too, so an unchanged form still
                                    // passes the gender check.
                                    if(gender.equalsIgnoreCase("Male")){
                                        rbMale.setChecked(true);
                                        genderValue = "0";
                                    }
                                    else if(gender.equalsIgnoreCase("Female")){
                                        rbFemale.setChecked(true);
                                        genderValue = "1";
                                    }
                                    else{
                                        rbOthers.setChecked(true);
                                        genderValue = "2";
                                    }
                                    tieEpAddress.setText(address);
                                    tieEpLocality.setText(locality);
                                    tieEpPincode.setText(pincode);
                                    tieEpCity.setText(city);
                                    tieEpState.setText(state);

                                    // The Aadhaar layout is enabled only when no Aadhaar number is
                                    // on record and the profile is editable: a stored number, or
                                    // the non-editable flag, locks the layout.
                                    tilEpAadhaarNo.setEnabled(aadhaarNo.equalsIgnoreCase("") && !isPartnerProfileNonEditable);
                                    tieEpAadhaarNo.setText(aadhaarNo);
                                    tieEpAlternateContactNo.setText(alternateContactNo);
                                    tieEpAlternateEmailID.setText(alternateEmailId);
                                    // Setting the ID directly lets the country check pass without
                                    // relying on the spinner's selection callback.
                                    selectedCountry = country;

                                    // Individual partners have no GSTIN or designation, so both
                                    // layouts are hidden. For other types a GSTIN already on
                                    // record is shown read-only, and an empty one is left open to
                                    // typing.
                                    if(partnerType.equals("Individual")){
                                        tilEpGstin.setVisibility(View.GONE);
                                        tilEpCpDesignation.setVisibility(View.GONE);
                                    }else{
                                        tilEpGstin.setVisibility(View.VISIBLE);
                                        tilEpCpDesignation.setVisibility(View.VISIBLE);
                                        if(!gstin.equals("")){
                                            tieEpGSTIN.setText(gstin);
                                            tieEpGSTIN.setEnabled(false);
                                        }else{
                                            tieEpGSTIN.setEnabled(true);
                                        }
                                        tieEpDesignation.setText(designation);
                                    }
                                }
                                // The name and scroll view are made visible whenever the status is
                                // "1", even when the country list is empty and the fields were not
                                // filled.
                                tvEpName.setVisibility(View.VISIBLE);
                                nsvEditProfile.setVisibility(View.VISIBLE);
                            } else {
                                // A null body falls through to the generic error toast below; a
                                // body whose status is not "1" shows the server's own message
                                // here.
                                Helper.showDarkToastMsg(EditProfile.this, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception ex) {
                        Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<GetCountryListResponse> call, Throwable t) {
                    pdUpdateProfileDetails.dismiss();
                    // Connectivity failures and other failures show different messages; the form
                    // stays as it was in both cases.
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_connect_to_internet));
                    } else  Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_exception_or_error));
                }
            });
        } catch (Exception ex) {
            pdUpdateProfileDetails.dismiss();
            Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_exception));
        }
    }




    /**
     * Function to handle back press in toolbar
     * @param menuItem MenuItem
     * @return Boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow reports android.R.id.home and is handled like the system back
        // button; other items go to the default handling.
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }




    /**
     * Function to handle back press button
     */
    @Override
    public void onBackPressed() {
        // finish() is called without setting a result, so a caller started for a result gets the
        // default canceled result.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a touch that starts outside the focused text field's on-screen bounds hides the
        // keyboard and drops focus; raw coordinates are used because getGlobalVisibleRect gives
        // screen coordinates.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if(v instanceof TextInputEditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if(!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if(inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                }
            }
        }
        // The event is always passed on, so the touch that hid the keyboard still reaches the view
        // under the finger.
        return super.dispatchTouchEvent(event);
    }

    private void callUpdateProfileAPI(){
        try{
            // Arguments are positional and must follow PartnerDetails' constructor order. emailId,
            // panNumber and panName come from the intent unchanged because no widget edits them;
            // one slot is passed "", and another gets the decrypted value stored under "__DPID__".
            PartnerDetails partnerDetails = new PartnerDetails(
                    Objects.requireNonNull(tieEpDesignation.getText()).toString(),
                    Objects.requireNonNull(tieEpAddress.getText()).toString(),
                    genderValue,
                    Objects.requireNonNull(tieEpCity.getText()).toString(),
                    Objects.requireNonNull(tieEpLocality.getText()).toString(),
                    emailId,
                    panNumber,
                    Objects.requireNonNull(tieEpGSTIN.getText()).toString(),
                    selectedCountry,
                    Objects.requireNonNull(tieEpDob.getText()).toString(),
                    Objects.requireNonNull(tieEpPincode.getText()).toString(),
                    Objects.requireNonNull(tieEpAlternateEmailID.getText()).toString(),
                    Objects.requireNonNull(tieEpAadhaarNo.getText()).toString(),
                    "",
                    Helper.decrypt(getPackageName(), PrefUtils.getDataFromPrefs(EditProfile.this, "__DPID__")),
                    Objects.requireNonNull(tieEpState.getText()).toString(),
                    panName,
                    Objects.requireNonNull(tieEpAlternateContactNo.getText()).toString()
            );


            // The same JSON string is given both to ApiClient and, URL-encoded, as the request
            // body, so both are built from one serialization of the request.
            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(EditProfile.this);
            UpdatePartnerProfileRequest updatePartnerProfileRequest = new UpdatePartnerProfileRequest(metaPostLoginRequest, partnerDetails);
            String jsonString = Helper.generateJsonString(updatePartnerProfileRequest);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonString, PrefUtils.getDataFromPrefs(this, "__APIURL__"));
            Objects.requireNonNull(retrofit);
            ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
            // The body is the URL-encoded JSON text labelled application/json, so whatever
            // receives it must decode it before parsing.
            Call<UpdatePartnerProfileResponse> call = apiPostLogin.doUpdatePartnerProfile(RequestBody.create(URLEncoder.encode(jsonString), MediaType.parse("application/json")));
            call.enqueue(new Callback<UpdatePartnerProfileResponse>() {
                @Override
                public void onResponse(Call<UpdatePartnerProfileResponse> call, Response<UpdatePartnerProfileResponse> response) {
                    pdUpdateProfileDetails.dismiss();
                    try {
                        if (response.body() != null) {
                            // Success shows a toast and closes the screen, returning to the
                            // caller.
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {
                                Helper.showDarkToastMsg(EditProfile.this, "Partner Profile updated successfully.");
                                finish();
                            } else {
                                // Only the exact server message "Unauthorized access" logs the
                                // user out; any other error message is shown as a toast and the
                                // form stays open for another try.
                                if (response.body().getMeta().getErrorMessage().equals("Unauthorized access")) {
                                    Helper.logoutUser(EditProfile.this, getApplicationContext(), true);
                                } else {
                                    Helper.showDarkToastMsg(EditProfile.this, response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception ex) {
                        Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<UpdatePartnerProfileResponse> call, Throwable t) {
                    pdUpdateProfileDetails.dismiss();
                    // This path uses msg_no_internet, while the country-list failure uses
                    // msg_connect_to_internet for the same kind of failure.
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_no_internet));
                    } else {
                        Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception ex) {
            pdUpdateProfileDetails.dismiss();
            Helper.showDarkToastMsg(EditProfile.this, getResources().getString(R.string.msg_exception));
        }
    }

}
