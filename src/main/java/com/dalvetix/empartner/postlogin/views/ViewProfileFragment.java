/*
 * Loads the signed-in partner's profile from a web API and shows it read-only, then hands the
 * values to an edit screen. onResume and the retry button both check connectivity, call
 * toggleUI(1) to show the progress bar and start callPartnerProfileAPI. That method builds the
 * request and queues an asynchronous Retrofit call. Its callback fills the text views and ends in
 * either toggleUI(2) to show the profile or toggleUI(3) to show an error with retry. The callback
 * also stores unmasked and undisplayed values in fields, which onOptionsItemSelected later reads
 * to fill the edit intent.
 */
package com.dalvetix.empartner.postlogin.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.DrawerLocker;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.getpartnerprofile.request.GetPartnerProfileRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpartnerprofile.request.InfoGetPartnerProfile;
import com.dalvetix.empartner.webapi.models.postlogin.getpartnerprofile.response.GetPartnerProfileResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ViewProfileFragment extends Fragment {

    /**
     * Set in onAttach and used for connectivity checks, the package name and request metadata,
     * including inside the network callback; it is null before attach.
     */
    private Context contextViewProfile;
    /**
     * Starts false and is rewritten by every successful response: true only when the KYC status is
     * exactly "1". It is forwarded to the edit screen under the isPartnerProfileEditable key.
     */
    private boolean isKycDone = false;

    /**
     * toggleUI switches these state widgets so that the progress bar, the profile scroll view or
     * the error block is shown.
     */
    private ContentLoadingProgressBar pbViewProfile;
    private NestedScrollView nsvViewProfile;
    private LinearLayoutCompat llVpErrorMsg;
    private AppCompatTextView tvVpErrorMsg;
    private Button btnVpRetry;

    private AppCompatTextView tvVpName;
    private AppCompatTextView tvVpLoginId;
    private AppCompatTextView tvVpControllerId;
    private AppCompatTextView tvVpDob;
    private AppCompatTextView tvVpGender;
    private AppCompatTextView tvVpEmailID;
    private AppCompatTextView tvVpMobileNo;
    private AppCompatTextView tvVpProfession;
    private AppCompatTextView tvVpPartnerType;
    private AppCompatTextView tvVpOrganizationNameHeader;
    private AppCompatTextView tvVpOrganizationName;
    /**
     * Each vv view is hidden or shown together with its header and value text views when the
     * partner type is individual.
     */
    private View vvVpOrganization;
    private AppCompatTextView tvVpPanNumber;
    private AppCompatTextView tvVpAddress;
    private AppCompatTextView tvVpLocality;
    private AppCompatTextView tvVpPincode;
    private AppCompatTextView tvVpCity;
    private AppCompatTextView tvVpState;
    private AppCompatTextView tvVpCountry;
    private AppCompatTextView tvVpAadhaarNumber;
    private AppCompatTextView tvVpAlternateContactNo;
    private AppCompatTextView tvVpGstinHeader;
    private AppCompatTextView tvVpGstin;
    private View vvVpGstin;
    private AppCompatTextView tvVpContactPersonHeader;
    private AppCompatTextView tvVpContactPerson;
    private View vvVpContactPerson;
    private AppCompatTextView tvVpCpDesignationHeader;
    private AppCompatTextView tvVpCpDesignation;
    private View vvVpCpDesignation;
    private AppCompatTextView tvVpCpEmail;
    private AppCompatTextView tvVpKycStatus;
    private AppCompatTextView tvVpKycCompletedDate;

    /**
     * Not displayed anywhere; kept only so the edit intent can carry them, and null until the
     * first successful response.
     */
    private String countryID, stateCode;
    /**
     * The text views show masked Aadhaar and PAN, so the raw values are kept here for the edit
     * screen; the name on PAN is never displayed.
     */
    private String unmaskedAadhaarNo, panUnmasked, panName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onPrepareOptionsMenu and onOptionsItemSelected would not be
        // called, and the edit action would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so later code, including the asynchronous callback, has a context without calling
        // requireContext.
        contextViewProfile = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_view_profile, container, false);
        // If any lookup or listener setup throws, a toast is shown and the inflated view is still
        // returned, with the views after the failing step left null.
        try {
            pbViewProfile = rootView.findViewById(R.id.pb_view_profile);
            nsvViewProfile = rootView.findViewById(R.id.nsv_view_profile);
            llVpErrorMsg = rootView.findViewById(R.id.ll_vp_error_msg);
            tvVpErrorMsg = rootView.findViewById(R.id.tv_vp_error_msg);
            btnVpRetry = rootView.findViewById(R.id.btn_vp_retry);

            tvVpName = rootView.findViewById(R.id.tv_vp_name);
            tvVpLoginId = rootView.findViewById(R.id.tv_vp_login_id);
            tvVpControllerId = rootView.findViewById(R.id.tv_vp_controller_id);
            tvVpDob = rootView.findViewById(R.id.tv_vp_dob);
            tvVpGender = rootView.findViewById(R.id.tv_vp_gender);
            tvVpEmailID = rootView.findViewById(R.id.tv_vp_email_id);
            tvVpMobileNo = rootView.findViewById(R.id.tv_vp_mobile_no);
            tvVpProfession = rootView.findViewById(R.id.tv_vp_profession);
            tvVpPartnerType = rootView.findViewById(R.id.tv_vp_partner_type);
            tvVpOrganizationNameHeader = rootView.findViewById(R.id.tv_vp_organization_name_header);
            tvVpOrganizationName = rootView.findViewById(R.id.tv_vp_organization_name);
            vvVpOrganization = rootView.findViewById(R.id.vv_vp_organization_name);
            tvVpPanNumber = rootView.findViewById(R.id.tv_vp_pan_no);
            tvVpAddress = rootView.findViewById(R.id.tv_vp_address);
            tvVpLocality = rootView.findViewById(R.id.tv_vp_locality);
            tvVpPincode = rootView.findViewById(R.id.tv_vp_pincode);
            tvVpCity = rootView.findViewById(R.id.tv_vp_city);
            tvVpState = rootView.findViewById(R.id.tv_vp_state);
            tvVpCountry = rootView.findViewById(R.id.tv_vp_country);
            tvVpAadhaarNumber = rootView.findViewById(R.id.tv_vp_aadhaar_no);
            tvVpAlternateContactNo = rootView.findViewById(R.id.tv_vp_alternate_contact_no);
            tvVpGstinHeader = rootView.findViewById(R.id.tv_vp_gstin_header);
            tvVpGstin = rootView.findViewById(R.id.tv_vp_gstin);
            vvVpGstin = rootView.findViewById(R.id.vv_vp_gstin);
            tvVpContactPersonHeader = rootView.findViewById(R.id.tv_vp_contact_person_header);
            tvVpContactPerson = rootView.findViewById(R.id.tv_vp_contact_person);
            vvVpContactPerson = rootView.findViewById(R.id.vv_vp_contact_person);
            tvVpCpDesignationHeader = rootView.findViewById(R.id.tv_vp_cp_designation_header);
            tvVpCpDesignation = rootView.findViewById(R.id.tv_vp_cp_designation);
            vvVpCpDesignation = rootView.findViewById(R.id.vv_vp_cp_designation);
            tvVpCpEmail = rootView.findViewById(R.id.tv_vp_cp_alternative_email);
            tvVpKycStatus = rootView.findViewById(R.id.tv_vp_kyc_status);
            tvVpKycCompletedDate = rootView.findViewById(R.id.tv_vp_kyc_completed_date);

            // retry: view profile
            btnVpRetry.setOnClickListener(v -> {
                // A click that arrives after detach would make getResources throw, so it is
                // ignored.
                if (isAdded()) {
                    if (NetworkUtil.isOnline(contextViewProfile)) {
                        // Showing the progress state first also hides the retry button, so a
                        // second tap cannot start a parallel request while one is pending.
                        toggleUI(1, false, "");
                        callPartnerProfileAPI();
                    } else {
                        // show "no internet" message with "retry" button
                        toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                    }
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on each return to this fragment, including coming back from EditProfile,
        // so the profile is fetched again and shows saved edits.
        if (isAdded()) {
            // The host activity must implement DrawerLocker and be a Home; any other host throws
            // ClassCastException here.
            if (getActivity() != null) {
                ((DrawerLocker) getActivity()).setNavigationVisibility(false);
                ((Home) getActivity()).toolbarInitialize("Partner Profile");
            }

            // The offline check avoids starting a call; a connection lost after this check is
            // still handled by the NoConnectivityException branch in onFailure.
            if (NetworkUtil.isOnline(contextViewProfile)) {
                // call: view profile
                toggleUI(1, false, "");
                callPartnerProfileAPI();
            } else {
                // show "no internet" message with "retry" button
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // findItem returns null when the menu lacks these ids, and the setVisible calls below
        // would then throw, so the host menu must define both.
        MenuItem menuEditProfile = menu.findItem(R.id.action_edit_profile);
        MenuItem menuInfo = menu.findItem(R.id.action_info);
        // On this screen only the edit action is offered and the info action is hidden.
        menuEditProfile.setVisible(true);
        menuInfo.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the edit action is handled here; every item, handled or not, still goes on to the
        // superclass.
        if (item.getItemId() == R.id.action_edit_profile) {
            Intent intentEditProfile = new Intent(getActivity(), EditProfile.class);

            // Values are read back from the text views, so tapping edit before the response
            // arrives sends empty text and null unmasked values. The name extra drops the
            // "Welcome, " prefix set on display.
            intentEditProfile.putExtra("name", tvVpName.getText().toString().replaceFirst("^Welcome, ", ""));
            // The date of birth goes in its display form, dd-MMM-yyyy or the not-available text,
            // not in the API's yyyy-MM-dd form.
            intentEditProfile.putExtra("dob", tvVpDob.getText().toString());
            // Gender is sent as the localized display string chosen in the callback, not the raw
            // "0"/"1" or word from the response.
            intentEditProfile.putExtra("gender", tvVpGender.getText().toString());
            intentEditProfile.putExtra("address", tvVpAddress.getText().toString());
            intentEditProfile.putExtra("postalCode", tvVpPincode.getText().toString());
            intentEditProfile.putExtra("locality", tvVpLocality.getText().toString());
            intentEditProfile.putExtra("city", tvVpCity.getText().toString());
            intentEditProfile.putExtra("state", tvVpState.getText().toString());
            intentEditProfile.putExtra("countryId", countryID);
            intentEditProfile.putExtra("aadhaarNo", unmaskedAadhaarNo);
            // GSTIN and the organization contact fields are sent even for an individual partner,
            // whose rows are hidden but still hold the text set from the response.
            intentEditProfile.putExtra("gstin", tvVpGstin.getText().toString());
            intentEditProfile.putExtra("emailId", tvVpEmailID.getText().toString());
            intentEditProfile.putExtra("panNumber", panUnmasked);
            intentEditProfile.putExtra("panName", panName);
            intentEditProfile.putExtra("alternativeContactNo", tvVpAlternateContactNo.getText().toString());
            intentEditProfile.putExtra("contactPerson", tvVpContactPerson.getText().toString());
            intentEditProfile.putExtra("cpDesignation", tvVpCpDesignation.getText().toString());
            intentEditProfile.putExtra("alternativeEmailId", tvVpCpEmail.getText().toString());
            intentEditProfile.putExtra("stateCode", stateCode);
            // Partner type is the localized title_individual or title_organization text, not the
            // raw response value.
            intentEditProfile.putExtra("partnerType", tvVpPartnerType.getText().toString());
            intentEditProfile.putExtra("isPartnerProfileEditable", isKycDone);

            startActivity(intentEditProfile);
        }
        return super.onOptionsItemSelected(item);
    }

    /*---Below methods are used for calling services related to this Fragment---*/
    // "view profile"
    private void callPartnerProfileAPI(){
        // Any synchronous failure while building the request, such as in decryption or a null
        // client, falls through to the catch below and shows msg_exception with retry.
        try{
            // request1: info
            InfoGetPartnerProfile infoGetPartnerProfile = new InfoGetPartnerProfile (
                    Helper.decrypt(contextViewProfile.getPackageName(),
                            PrefUtils.getDataFromPrefs(getContext(),"__DPID__")));

            // partner profile request
            GetPartnerProfileRequest getPartnerProfileRequest = new GetPartnerProfileRequest (
                    Helper.getMetaPostLoginRequest(contextViewProfile),
                    infoGetPartnerProfile);

            // The client factory receives both the JSON string of this same request object and the
            // base URL stored under the __APIURL__ preference.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(
                    Helper.generateJsonString(getPartnerProfileRequest),
                    PrefUtils.getDataFromPrefs(getContext(),"__APIURL__"));

            // A null client becomes a NullPointerException that the surrounding catch turns into
            // the error screen instead of a crash.
            Objects.requireNonNull(retrofit);
            ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
            Call<GetPartnerProfileResponse> getPartnerProfileResponseCall = apiPostLogin.doGetPartnerProfile(getPartnerProfileRequest);
            // enqueue returns at once and Retrofit on Android delivers onResponse or onFailure on
            // the main thread, so the callbacks can touch views directly.
            getPartnerProfileResponseCall.enqueue(new Callback<GetPartnerProfileResponse>() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onResponse(@NonNull Call<GetPartnerProfileResponse> call, @NonNull Response<GetPartnerProfileResponse> response) {
                    // The response can arrive after the fragment is detached, when getResources
                    // and the view updates would fail, so it is dropped then.
                    if (isAdded()) {
                        // A missing part of the response, such as a null meta, gender or KYC
                        // status, throws here and is shown as msg_exception with retry rather than
                        // crashing.
                        try {
                            if (response.body() != null) {
                                GetPartnerProfileResponse getPartnerProfileResponse = response.body();
                                // Success is a meta status of "1", compared ignoring case; any
                                // other status goes to the failure branch.
                                if (getPartnerProfileResponse.getMeta().getStatus().equalsIgnoreCase("1")) {
                                    // success

                                    // set data to ui controls
                                    tvVpName.setText(String.format("Welcome, %s", getPartnerProfileResponse.getPartnerDetails().getCommonName()));
                                    tvVpLoginId.setText(getPartnerProfileResponse.getPartnerDetails().getLoginID());
                                    // Controller name and controller login id are joined as "name
                                    // (id)", for example "Ctrl" and "C01" become "Ctrl (C01)".
                                    tvVpControllerId.setText(String.format("%s (%s)", getPartnerProfileResponse.getPartnerDetails().getControllerName(), getPartnerProfileResponse.getPartnerDetails().getCoLoginId()));

                                    // An empty DOB shows the not-available text; a null DOB throws
                                    // and is handled by the catch below.
                                    if (getPartnerProfileResponse.getPartnerDetails().getDob().isEmpty()) {
                                        tvVpDob.setText(getResources().getString(R.string.title_not_available));
                                    } else {
                                        // Only the first 10 characters, the yyyy-MM-dd part, are
                                        // parsed, so any time suffix is ignored. A shorter string
                                        // throws StringIndexOutOfBoundsException. Locale.US keeps
                                        // the month abbreviation in English.
                                        SimpleDateFormat simpleDateFormatApi = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                        SimpleDateFormat simpleDateFormatInt = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                        tvVpDob.setText(simpleDateFormatInt.format(Objects.requireNonNull(simpleDateFormatApi.parse(getPartnerProfileResponse.getPartnerDetails().getDob().substring(0, 10)))));
                                    }

                                    // Both the word and a numeric code are accepted: "Male" or "0"
                                    // gives male, "Female" or "1" gives female, and anything else,
                                    // including empty, gives others.
                                    if (getPartnerProfileResponse.getPartnerDetails().getGender().equalsIgnoreCase("Male") || getPartnerProfileResponse.getPartnerDetails().getGender().equalsIgnoreCase("0")) {
                                        tvVpGender.setText(getResources().getString(R.string.title_male));
                                    } else if (getPartnerProfileResponse.getPartnerDetails().getGender().equalsIgnoreCase("Female") || getPartnerProfileResponse.getPartnerDetails().getGender().equalsIgnoreCase("1")) {
                                        tvVpGender.setText(getResources().getString(R.string.title_female));
                                    } else {
                                        tvVpGender.setText(getResources().getString(R.string.title_others));
                                    }

                                    tvVpEmailID.setText(getPartnerProfileResponse.getPartnerDetails().getEmailId());
                                    tvVpMobileNo.setText(getPartnerProfileResponse.getPartnerDetails().getMobileNumber());
                                    tvVpProfession.setText(getPartnerProfileResponse.getPartnerDetails().getProfession());

                                    // partner type; an individual partner has no organization
                                    // details, so their rows are hidden
                                    boolean isIndividual = "Individual".equalsIgnoreCase(getPartnerProfileResponse.getPartnerDetails().getPartnerType());
                                    // The literal "Individual" is the receiver of the compare, so
                                    // a null partner type does not throw and is treated as an
                                    // organization.
                                    tvVpPartnerType.setText(getResources().getString(isIndividual ? R.string.title_individual : R.string.title_organization));
                                    // Twelve views, the header, value and vv view for each of the
                                    // four organization fields, are switched together so that no
                                    // header is left without its value.
                                    for (View organizationRow : new View[]{tvVpOrganizationNameHeader, tvVpOrganizationName, vvVpOrganization,
                                            tvVpGstinHeader, tvVpGstin, vvVpGstin, tvVpContactPersonHeader, tvVpContactPerson, vvVpContactPerson,
                                            tvVpCpDesignationHeader, tvVpCpDesignation, vvVpCpDesignation}) {
                                        organizationRow.setVisibility(isIndividual ? View.GONE : View.VISIBLE);
                                    }

                                    // organization details
                                    tvVpOrganizationName.setText(getPartnerProfileResponse.getPartnerDetails().getOrganizationName());
                                    tvVpGstin.setText(getPartnerProfileResponse.getPartnerDetails().getGstin());
                                    tvVpContactPerson.setText(getPartnerProfileResponse.getPartnerDetails().getOrgContactPerson());
                                    tvVpCpDesignation.setText(getPartnerProfileResponse.getPartnerDetails().getOrgDesignation());

                                    // The raw number is stored before masking because the masked
                                    // text in the view cannot be turned back into it.
                                    unmaskedAadhaarNo = getPartnerProfileResponse.getPartnerDetails().getAadhaar();
                                    tvVpAadhaarNumber.setText(Helper.getMaskedAadhaarNumber(unmaskedAadhaarNo));
                                    panUnmasked = getPartnerProfileResponse.getPartnerDetails().getPanNumber();
                                    tvVpPanNumber.setText(Helper.getMaskedPAN(panUnmasked));
                                    tvVpAddress.setText(getPartnerProfileResponse.getPartnerDetails().getAddress());
                                    tvVpLocality.setText(getPartnerProfileResponse.getPartnerDetails().getLocality());
                                    tvVpPincode.setText(getPartnerProfileResponse.getPartnerDetails().getPinCode());
                                    tvVpCity.setText(getPartnerProfileResponse.getPartnerDetails().getCity());
                                    tvVpState.setText(getPartnerProfileResponse.getPartnerDetails().getState());
                                    tvVpCountry.setText(getPartnerProfileResponse.getPartnerDetails().getCountryName());
                                    // The country id is only stored, not shown; the edit intent
                                    // uses it next to the displayed country name.
                                    countryID = getPartnerProfileResponse.getPartnerDetails().getCountryId();
                                    tvVpAlternateContactNo.setText(getPartnerProfileResponse.getPartnerDetails().getAlternativeMobileNumber());
                                    tvVpCpEmail.setText(getPartnerProfileResponse.getPartnerDetails().getAlternativeEmailID());
                                    stateCode = getPartnerProfileResponse.getPartnerDetails().getStateCode();
                                    panName = getPartnerProfileResponse.getPartnerDetails().getNameOnPAN();

                                    // for "KYC status" and "KYC completed date"
                                    if (getPartnerProfileResponse.getPartnerDetails().getKycStatus().equals("1")) {
                                        isKycDone = true;
                                        tvVpKycStatus.setText("Completed");
                                    } else {
                                        isKycDone = false;
                                        tvVpKycStatus.setText("Pending");
                                    }

                                    // The output uses the device locale, unlike the DOB above, so
                                    // the month abbreviation follows the device language. The
                                    // input must be a full timestamp with date, time and a
                                    // fractional second.
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                                    final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault());
                                    // When the date is null or empty the text view keeps whatever
                                    // it already showed, either the layout default or the date
                                    // from an earlier response.
                                    if (getPartnerProfileResponse.getPartnerDetails().getKycCompletedDate() != null && !getPartnerProfileResponse.getPartnerDetails().getKycCompletedDate().isEmpty()) {
                                        // A timestamp that does not match the pattern throws
                                        // ParseException and goes to the catch, so toggleUI(2) is
                                        // not reached and the error screen is shown instead.
                                        Date date = inputFormat.parse(getPartnerProfileResponse.getPartnerDetails().getKycCompletedDate());
                                        String formattedDate = outputFormat.format(date);
                                        tvVpKycCompletedDate.setText(formattedDate);
                                    }

                                    // The profile is shown only after every field above has been
                                    // set without an exception.
                                    toggleUI(2, false, "");
                                } else {
                                    // fail
                                    if (isAdded()) {
                                        // Only the message "Unauthorized access", compared
                                        // ignoring case, logs the user out; a null error message
                                        // throws and is caught below.
                                        if (getPartnerProfileResponse.getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
                                            // No toggleUI call follows on this path, so the screen
                                            // stays in its progress state while Helper.logoutUser
                                            // takes over.
                                            Helper.logoutUser(getActivity(), contextViewProfile, true);
                                        } else {
                                            // show server error message with "retry" button
                                            toggleUI(3, true, getPartnerProfileResponse.getMeta().getErrorMessage());
                                        }
                                    }
                                }
                            } else {
                                // show "error" message with "retry" button
                                toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            // show "error" message with "retry" button
                            toggleUI(3, true, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetPartnerProfileResponse> call, @NonNull Throwable t) {
                    if (isAdded()) {
                        // NoConnectivityException marks a missing connection and gets the
                        // no-internet text; any other throwable gets the generic error text.
                        if (t instanceof NoConnectivityException) {
                            // show "no internet" message with "retry" button
                            toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                        } else {
                            // show "error" message with "retry" button
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // The failure may happen after detach, when getResources would throw, so the error
            // screen is set only while the fragment is added.
            if (isAdded()) {
                toggleUI(3, true, getResources().getString(R.string.msg_exception));
            }
        }
    }
    /*----------*/

    /*---Below methods are related to UI---*/
    // for showing progressbar, error message and retry button
    private void toggleUI(int flag, boolean toggleVisibility, String strErrorMsg){
        // Flag 1 is loading, 2 is content and any other value is the error state; toggleVisibility
        // and strErrorMsg are used only in the error branch.
        if(flag == 1){
            // show progressbar and hide error message
            Helper.toggleVisibility(true, pbViewProfile);
            Helper.toggleVisibility(false, llVpErrorMsg);
            Helper.toggleVisibility(false, tvVpErrorMsg);
            Helper.toggleVisibility(false, btnVpRetry);
            Helper.toggleVisibility(false, nsvViewProfile);
        } else if(flag == 2){
            // hide progressbar and show profile details
            Helper.toggleVisibility(false, pbViewProfile);
            Helper.toggleVisibility(false, llVpErrorMsg);
            Helper.toggleVisibility(false, tvVpErrorMsg);
            Helper.toggleVisibility(false, btnVpRetry);
            Helper.toggleVisibility(true, nsvViewProfile);
        } else{
            // hide progressbar and show message and retry button (based on input)
            Helper.toggleVisibility(false, pbViewProfile);
            Helper.toggleVisibility(false, nsvViewProfile);
            Helper.toggleVisibility(true, llVpErrorMsg);
            Helper.toggleVisibility(true, tvVpErrorMsg);
            // The message is set while the block is being shown, and the retry button follows
            // toggleVisibility; every caller in this class passes true.
            tvVpErrorMsg.setText(strErrorMsg);
            Helper.toggleVisibility(toggleVisibility, btnVpRetry);
        }
    }
    /*----------*/
}
