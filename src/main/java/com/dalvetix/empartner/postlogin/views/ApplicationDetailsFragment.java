/*
 * Loads one application's status history, certificate data and applicant data from the post-login
 * web API, and sends the user on to manage or approve it. onResume and the retry button both call
 * toggleUI to show the spinner and then doCallGetApplicationDetailsAPI. That call's callback fills
 * every section, stores billingDetails, tempApplicationDetails and videoRecordingStatus in fields,
 * and reveals the details or an error panel. The approve button runs
 * doCallGetEmailVerificationStatusAPI, which reads those stored fields to open the billing screen
 * or, after a confirmation dialog, the payment screen. The manage button opens the quick task
 * screen, and onClick keeps the three collapsible sections in step through the isXClosed flags and
 * the arrow rotations.
 */
package com.dalvetix.empartner.postlogin.views;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.ApplicationStatusAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.TempApplicationDetails;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.request.ApplicationDetailsRequest;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.request.InfoApplicationDetails;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response.ApplicantDetails;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response.ApplicantStatusListItem;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response.ApplicationDetailsResponse;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response.BillingDetails;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response.CertificateDetails;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response.PaymentDetails;
import com.dalvetix.empartner.webapi.models.postlogin.checkemailverification.request.CheckEmailVerificationRequest;
import com.dalvetix.empartner.webapi.models.postlogin.checkemailverification.request.InfoCheckEmailVerification;
import com.dalvetix.empartner.webapi.models.postlogin.checkemailverification.response.EmailVerificationResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the click listener for the three section headers only; the buttons and the status list
 * get their own lambdas in onCreateView.
 */
public class ApplicationDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Context stored in onAttach and used for preferences, dialogs, toasts and the list adapter;
     * it stays null until the fragment is attached, so none of the API helpers may run earlier.
     */
    private Context contextApplicationDetails;

    /**
     * Blocking dialog shown only while the email verification call runs; the callbacks, the call's
     * own catch block and onDestroyView all dismiss it.
     */
    private ProgressDialog pdApplicationDetails;

    /**
     * toggleUI switches between three groups: this spinner, the error panel with its message and
     * retry button, and the scrolling details.
     */
    private ContentLoadingProgressBar pbApplicationDetails;
    private LinearLayoutCompat llAdErrorMsg;
    private AppCompatTextView tvAdErrorMsg;
    private Button btnAdRetry;
    private NestedScrollView nsvApplicationDetails;
    /**
     * Row holding the approve and manage buttons; it is hidden as a whole when the server disables
     * both actions.
     */
    private LinearLayoutCompat llAdActionItem;
    private Button btnAdApproveApplication;
    private Button btnAdManageApplication;

    //Application Status Details
    private AppCompatImageView ivAdStatusDetails;
    /**
     * Status section container; whether it is open is mirrored in isStatusClosed and in the
     * rotation of ivAdStatusDetails.
     */
    private ExpandableLinearLayout ellStatusDetails;

    /**
     * Status history list, which Helper.fitListViewHeightToRows resizes after each load.
     */
    private ListView lvStatusDetails;

    //Certificate Details
    private AppCompatImageView ivAdCertDetails;
    private ExpandableLinearLayout erlCertDetails;

    /**
     * Certificate values; the label and value of each optional row are hidden or shown together
     * with their divider view.
     */
    private AppCompatTextView tvAdScheme, tvAdCdApplicationID, tvAdCCC, tvAdKcyType,
            tvAdUserType, tvAdCertificateClass, tvAdCertificateType, tvAdValidity,
            tvAdNewApplicationId, tvAdNewApplicationIdResult,
            tvAdReissuedApplicationId, tvAdReissuedApplicationIdResult,
            tvAdCertificateSerialNo, tvAdCertSerialNo;

    /**
     * Dividers for the optional new id, reissued id and serial number rows; each follows the
     * visibility of its label and value.
     */
    private View vwAdNewApplicationId,vwAdReissuedApplicationId, vwAdCertSerialNo;

    //Applicant Details
    private AppCompatImageView ivAdApplicantDetails;
    private ExpandableLinearLayout erlApplicantDetails;

    /**
     * Applicant values, several of which are masked while emPartner.isPartnerKYCPending is "1".
     */
    private AppCompatTextView tvAdCommonName, tvAdDOB, tvAdGender, tvAdISDCode, tvAdMobileNo,
            tvAdEmailID, tvAdPAN, tvAdAadhaarNo, tvAdEmpID, tvAdEmpIDResult, tvAdOrgType,
            tvAdOrgTypeResult, tvAdOrganization, tvAdDepartment, tvAdNationality, tvAdLocality,
            tvAdPostalCode, tvAdState, tvAdCountry, tvAdAddress, tvAdIecCode, tvAdIecCodeResult,
            tvAdBranchCode, tvAdBranchCodeResult;

    /**
     * Dividers for the applicant rows whose visibility depends on the certificate user type.
     */
    private View vwAdEmpID, vwAdIecCode, vwAdOrgType, vwAdBranchCode;

    /**
     * Application key from the fragment arguments; it goes into both API requests and is forwarded
     * to every screen opened from here.
     */
    private String applicationId;
    /**
     * Replaced on each successful details load and handed as a Parcelable to the billing screen;
     * it stays null until a load succeeds.
     */
    public BillingDetails billingDetails;

    /**
     * Taken from the applicant details on each successful load and forwarded to the quick task
     * screen; null before that.
     */
    private String videoRecordingStatus;
    /**
     * Starts as the argument value used for the toolbar title and is overwritten with the server's
     * display id after each load, so a later onResume titles the toolbar with the server value.
     */
    private String displayApplicationID;
    /**
     * Snapshot built at the end of a successful load from the displayed text (after any masking)
     * and the payment data; the billing and payment screens receive it.
     */
    private TempApplicationDetails tempApplicationDetails;

    /**
     * Open-state flags for the three sections, updated in onClick together with the arrow
     * rotations; the certificate flag starts false while the other two start true.
     */
    private boolean isStatusClosed = true;
    private boolean isCertificateClosed = false;
    private boolean isApplicationClosed = true;

    /**
     * Server action flags kept as strings; "0" hides the matching button, and any other value
     * shows it.
     */
    private String isApproveEnabled;
    private String isManageEnabled;

    /**
     * Time of the last accepted header click, from SystemClock.elapsedRealtime, used to drop
     * clicks that come less than 500 ms later.
     */
    private long mLastClickTime = 0;

    /**
     * The framework re-creates fragments through this no-argument constructor, so all input must
     * arrive through the arguments bundle.
     */
    public ApplicationDetailsFragment() {
        // Required Empty Public Constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the attaching context in contextApplicationDetails, where the listeners and network
     * callbacks later read it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextApplicationDetails = context;
    }

    /**
     * Inflates the layout, reads the arguments, binds every view and wires the listeners; no data
     * is fetched here, because onResume starts the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_application_details, container, false);

        try {
            // Without arguments both ids stay null: the request then carries a null id and the
            // toolbar shows "#null".
            if (getArguments() != null) {
                applicationId = getArguments().getString("applicationId");
                displayApplicationID = getArguments().getString("displayApplicationID");
            }

            // Created once per view with the app's dialog style; only the approve button shows it.
            pdApplicationDetails = new ProgressDialog(contextApplicationDetails,
                    R.style.dalveTixProgressDialogStyle);

            pbApplicationDetails = view.findViewById(R.id.pb_application_details);

            llAdErrorMsg = view.findViewById(R.id.ll_ad_error_msg);
            tvAdErrorMsg = view.findViewById(R.id.tv_ad_error_msg);
            btnAdRetry = view.findViewById(R.id.btn_ad_retry);

            nsvApplicationDetails = view.findViewById(R.id.nsv_application_details);

            llAdActionItem = view.findViewById(R.id.ll_ad_action_items);
            btnAdApproveApplication = view.findViewById(R.id.btn_ad_approve);
            btnAdManageApplication = view.findViewById(R.id.btn_ad_manage);

            // The header rows stay local because only their click listener is needed; onClick
            // tells them apart by view id.
            LinearLayoutCompat llStatusDetailsHeader = view.findViewById(R.id.ll_ad_status_details_header);
            ivAdStatusDetails = view.findViewById(R.id.iv_ad_status_details);
            ellStatusDetails = view.findViewById(R.id.ell_ad_status_details);

            lvStatusDetails = view.findViewById(R.id.lv_ad_status_details);

            LinearLayoutCompat llCertDetailsHeader = view.findViewById(R.id.ll_ad_cert_details_header);
            ivAdCertDetails = view.findViewById(R.id.img_ad_cert_details);
            erlCertDetails = view.findViewById(R.id.erl_ad_cert_details);

            tvAdScheme = view.findViewById(R.id.tv_ad_scheme_name_result);
            tvAdCdApplicationID = view.findViewById(R.id.tv_ad_cert_application_id_result);
            tvAdCCC = view.findViewById(R.id.tv_ad_coupon_code_result);
            tvAdKcyType = view.findViewById(R.id.tv_ad_kyc_type_result);
            tvAdUserType = view.findViewById(R.id.tv_ad_cert_user_type_result);
            tvAdCertificateClass = view.findViewById(R.id.tv_ad_cert_class_result);
            tvAdCertificateType = view.findViewById(R.id.tv_ad_cert_type_result);
            tvAdValidity = view.findViewById(R.id.tv_ad_cert_validity_result);
            tvAdNewApplicationId = view.findViewById(R.id.tv_ad_cert_new_application_id);
            tvAdNewApplicationIdResult = view.findViewById(R.id.tv_ad_cert_new_application_id_result);
            tvAdReissuedApplicationId = view.findViewById(R.id.tv_ad_cert_reissued_application_id);
            tvAdReissuedApplicationIdResult = view.findViewById(R.id.tv_ad_cert_reissued_application_id_result);
            vwAdNewApplicationId = view.findViewById(R.id.vw_ad_cert_new_application_id);
            vwAdReissuedApplicationId = view.findViewById(R.id.vw_ad_cert_reissued_application_id);
            tvAdCertificateSerialNo = view.findViewById(R.id.tv_ad_cert_serial_no_result);
            tvAdCertSerialNo = view.findViewById(R.id.tv_ad_cert_serial_no);
            vwAdCertSerialNo = view.findViewById(R.id.vw_ad_cert_serial_no);

            LinearLayoutCompat llApplicantDetailsHeader = view.findViewById(R.id.ll_ad_applicant_details_header);

            ivAdApplicantDetails = view.findViewById(R.id.img_ad_applicant_details);
            erlApplicantDetails = view.findViewById(R.id.ell_ad_applicant_details);

            tvAdCommonName = view.findViewById(R.id.tv_ad_applicant_name_result);
            tvAdDOB = view.findViewById(R.id.tv_ad_applicant_dob_result);
            tvAdGender = view.findViewById(R.id.tv_ad_applicant_gender_result);
            tvAdMobileNo = view.findViewById(R.id.tv_ad_applicant_mobile_no_result);
            tvAdEmailID = view.findViewById(R.id.tv_ad_applicant_email_id_result);
            tvAdPAN = view.findViewById(R.id.tv_ad_applicant_pan_result);
            tvAdAadhaarNo = view.findViewById(R.id.tv_ad_applicant_aadhaar_no_result);
            tvAdISDCode = view.findViewById(R.id.tv_ad_applicant_mobile_no_isd_code_result);
            tvAdEmpID = view.findViewById(R.id.tv_ad_applicant_emp_id);
            tvAdEmpIDResult = view.findViewById(R.id.tv_ad_applicant_emp_id_result);
            vwAdEmpID = view.findViewById(R.id.vw_ad_applicant_emp_id);
            tvAdIecCode = view.findViewById(R.id.tv_ad_applicant_ice_code);
            tvAdIecCodeResult = view.findViewById(R.id.tv_ad_applicant_ice_code_result);
            vwAdIecCode = view.findViewById(R.id.vw_ad_applicant_ice_code);
            tvAdOrgType = view.findViewById(R.id.tv_ad_applicant_org_type);
            tvAdOrgTypeResult = view.findViewById(R.id.tv_ad_applicant_org_type_result);
            vwAdOrgType = view.findViewById(R.id.vw_ad_applicant_org_type);
            tvAdBranchCode = view.findViewById(R.id.tv_ad_applicant_branch_code);
            tvAdBranchCodeResult = view.findViewById(R.id.tv_ad_applicant_branch_code_result);
            vwAdBranchCode = view.findViewById(R.id.vw_ad_applicant_branch_code);
            tvAdOrganization = view.findViewById(R.id.tv_ad_applicant_organization_result);
            tvAdDepartment = view.findViewById(R.id.tv_ad_applicant_department_result);
            tvAdNationality = view.findViewById(R.id.tv_ad_applicant_nationality_result);
            tvAdLocality = view.findViewById(R.id.tv_ad_applicant_locality_result);
            tvAdPostalCode = view.findViewById(R.id.tv_ad_applicant_postal_code_result);
            tvAdState = view.findViewById(R.id.tv_ad_applicant_state_result);
            tvAdCountry = view.findViewById(R.id.tv_ad_applicant_country_result);
            tvAdAddress = view.findViewById(R.id.tv_ad_applicant_address_result);

            // Disallow the touch request for parent scroll on touch of child view
            lvStatusDetails.setOnTouchListener((v, event) -> {
                // Stops the NestedScrollView from taking over drags that begin on the list;
                // returning false still lets the ListView handle the event itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });

            // Retry takes the same path as onResume: spinner, then a fresh fetch, or the
            // no-internet error without a retry button when offline.
            btnAdRetry.setOnClickListener(v -> {
                // isAdded guards getResources, which throws IllegalStateException once the
                // fragment is no longer attached.
                if (isAdded()) {
                    if (NetworkUtil.isOnline(contextApplicationDetails)) {
                        //Fetching latest data from the server;
                        toggleUI(1, false, "");
                        doCallGetApplicationDetailsAPI();
                    } else {
                        toggleUI(3, false, getResources().getString(R.string.msg_no_internet));
                    }
                }
            });

            // Opens the quick task screen with both ids and videoRecordingStatus, which is null if
            // no load has succeeded yet.
            btnAdManageApplication.setOnClickListener(v -> {

                try {
                    //Sending the application ids and video recording status to the next screen
                    Bundle bundle = new Bundle();
                    bundle.putString("applicationId", applicationId);
                    bundle.putString("displayApplicationID", displayApplicationID);
                    bundle.putString("videoRecordingStatus", videoRecordingStatus);

                    final Fragment fragment = new QuickTaskFragment();
                    final FragmentManager fragmentManager = getFragmentManager();
                    fragment.setArguments(bundle);

                    if (fragmentManager != null) {
                        final FragmentTransaction fragmentTransaction =
                                fragmentManager.beginTransaction();
                        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right,
                                R.anim.enter_from_right, R.anim.exit_to_left);
                        // Replacing the content of fragment_application_details and adding the
                        // transaction to the back stack lets Back return here, where onResume
                        // fetches the details again.
                        fragmentTransaction.replace(R.id.fragment_application_details, fragment, "Quick Task");
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                } catch (Exception e) {
                    // Any failure while building or committing the transaction only shows a toast;
                    // this screen stays as it was.
                    Helper.showDarkToastMsg(contextApplicationDetails, getResources().getString(R.string.msg_exception));
                }
            });

            // Approval first checks email verification; the dialog stays up and cannot be
            // cancelled until that call's callback or catch block dismisses it.
            btnAdApproveApplication.setOnClickListener(v -> {
                if (isAdded()) {
                    if (NetworkUtil.isOnline(contextApplicationDetails)) {
                        pdApplicationDetails.show();
                        pdApplicationDetails.setContentView(R.layout.item_progress_dialog);
                        pdApplicationDetails.setCancelable(false);
                        doCallGetEmailVerificationStatusAPI();
                    } else {
                        // When offline no call is made and the progress dialog never appears.
                        Helper.showDarkToastMsg(contextApplicationDetails, getResources().getString(R.string.msg_connect_to_internet));
                    }
                }
            });

            // All three headers share onClick, which dispatches on the clicked view's id.
            llStatusDetailsHeader.setOnClickListener(this);
            llCertDetailsHeader.setOnClickListener(this);
            llApplicantDetailsHeader.setOnClickListener(this);

        } catch (Exception e) {
            // If binding or wiring fails, the error panel is shown without a retry button.
            toggleUI(3, false, getResources().getString(R.string.msg_exception));
        }

        return view;
    }

    /**
     * Each header flips its own section with toggle() and collapses any other section whose flag
     * marks it open, setting that flag back to closed and resetting that section's arrow.
     */
    @Override
    public void onClick(View v) {
        // Example: clicks at 1000 ms and 1300 ms are 300 ms apart, so the second is dropped;
        // mLastClickTime stays 1000, so a click at 1600 ms (600 ms later) is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
            return;

        mLastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.ll_ad_status_details_header:
                // The arrow's rotation, not the flag, picks the direction: at 0 the section is
                // about to open, so the arrow turns to 180 and the flag is cleared before toggle()
                // runs.
                if (ivAdStatusDetails.getRotation() == 0) {
                    ivAdStatusDetails.animate().rotation(180).start();
                    isStatusClosed = false;
                } else {
                    ivAdStatusDetails.animate().rotation(0).start();
                    isStatusClosed = true;
                }

                ellStatusDetails.toggle();

                // When the certificate section is collapsed, its arrow goes to -180, the rotation
                // its own case pairs with a closed flag.
                if (!isCertificateClosed) {
                    erlCertDetails.collapse();
                    isCertificateClosed = true;
                    ivAdCertDetails.animate().rotation(-180).start();
                }

                // The applicant arrow returns to 0, the rotation that its own case treats as
                // closed.
                if (!isApplicationClosed) {
                    erlApplicantDetails.collapse();
                    isApplicationClosed = true;
                    ivAdApplicantDetails.animate().rotation(0).start();
                }

                break;

            case R.id.ll_ad_cert_details_header:
                if (!isStatusClosed) {
                    ellStatusDetails.collapse();
                    isStatusClosed = true;
                    ivAdStatusDetails.animate().rotation(0).start();
                }

                // In this case rotation 0 pairs with an open flag and -180 with a closed one,
                // matching how the other two cases collapse this section.
                if (ivAdCertDetails.getRotation() == 0) {
                    ivAdCertDetails.animate().rotation(-180).start();
                    isCertificateClosed = true;
                } else {
                    ivAdCertDetails.animate().rotation(0).start();
                    isCertificateClosed = false;
                }

                erlCertDetails.toggle();

                // The applicant section is collapsed after the certificate toggle has started, so
                // both animations run together.
                if (!isApplicationClosed) {
                    erlApplicantDetails.collapse();
                    isApplicationClosed = true;
                    ivAdApplicantDetails.animate().rotation(0).start();
                }

                break;

            case R.id.ll_ad_applicant_details_header:
                //Toggling the visibility of applicant details
                if (!isStatusClosed) {
                    ellStatusDetails.collapse();
                    isStatusClosed = true;
                    ivAdStatusDetails.animate().rotation(0).start();
                }

                if (!isCertificateClosed) {
                    erlCertDetails.collapse();
                    isCertificateClosed = true;
                    ivAdCertDetails.animate().rotation(-180).start();
                }

                // As with the status section, rotation 0 means the section is about to open, so
                // the flag is cleared and the arrow turns to 180.
                if (ivAdApplicantDetails.getRotation() == 0) {
                    isApplicationClosed = false;
                    ivAdApplicantDetails.animate().rotation(180).start();
                } else {
                    isApplicationClosed = true;
                    ivAdApplicantDetails.animate().rotation(0).start();
                }

                erlApplicantDetails.toggle();

                break;

            default:
                break;
        }
    }

    /**
     * Runs on every resume, including the return from a screen opened here, so coming back always
     * triggers a fresh fetch.
     */
    @Override
    public void onResume() {
        super.onResume();

        //Toolbar initialization with the application id
        ((ApplicationDetails) requireActivity()).toolbarInitialize("#" + displayApplicationID);

        // Offline shows the no-internet message with the retry button hidden; the retry button
        // appears only after a call that was actually made has failed.
        if (isAdded()) {
            if (NetworkUtil.isOnline(contextApplicationDetails)) {
                toggleUI(1, false, "");
                doCallGetApplicationDetailsAPI();
            } else {
                toggleUI(3, false, getResources().getString(R.string.msg_no_internet));
            }
        }
    }

    //To fetch the latest details of the application
    private void doCallGetApplicationDetailsAPI() {
        // Builds the request from applicationId, the decrypted __DPID__ preference and Helper's
        // post-login meta block, turns it into JSON for the client factory, and enqueues the call;
        // the callbacks run later, when the fragment may already be gone.
        try {
            final String jsonData;
            Call<ApplicationDetailsResponse> callJsonData;

            InfoApplicationDetails infoApplicationDetails = new InfoApplicationDetails(applicationId,
                    Helper.decrypt(contextApplicationDetails.getPackageName(),
                            PrefUtils.getDataFromPrefs(contextApplicationDetails, "__DPID__")));
            ApplicationDetailsRequest applicationDetailsRequest = new
                    ApplicationDetailsRequest(Helper.getMetaPostLoginRequest(contextApplicationDetails),
                    infoApplicationDetails);
            jsonData = Helper.generateJsonString(applicationDetailsRequest);

            // A new client is built for each call from the JSON string and the base URL stored
            // under __APIURL__; requireNonNull turns a null client into an exception that the
            // outer catch handles.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonData,
                    PrefUtils.getDataFromPrefs(contextApplicationDetails, "__APIURL__"));
            callJsonData = Objects.requireNonNull(retrofit)
                    .create(ApiPostLogin.class)
                    .getApplicationDetails(applicationDetailsRequest);

            callJsonData.enqueue(new Callback<ApplicationDetailsResponse>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(@NonNull Call<ApplicationDetailsResponse> call, @NonNull Response<ApplicationDetailsResponse> response) {
                    // isAdded drops the result if the fragment has been detached meanwhile;
                    // otherwise the getResources calls below would throw.
                    if (isAdded()) {
                        try {
                            // Retrofit gives a null body for non-2xx responses, which leads to the
                            // generic error with retry.
                            if (response.body() != null) {
                                ApplicationDetailsResponse applicationDetailsResponse = response.body();
                                // Meta status "1" means success; any other status is a server
                                // error whose message is shown, except "Unauthorized access",
                                // which logs the user out.
                                if (applicationDetailsResponse.getMeta().getStatus().equalsIgnoreCase("1")) {

                                    CertificateDetails certificateDetails = applicationDetailsResponse.getCertificateDetails();
                                    ApplicantDetails applicantDetails = applicationDetailsResponse.getApplicantDetails();
                                    PaymentDetails paymentDetails = applicationDetailsResponse.getPaymentDetails();
                                    billingDetails = applicationDetailsResponse.getBillingDetails();
                                    // Puts the user type id into the static emPartner.userType,
                                    // which is state shared outside this fragment.
                                    emPartner.userType = applicationDetailsResponse.getCertificateDetails().getUserTypeId();

                                    isApproveEnabled = applicationDetailsResponse.getActions().getIsApproveEnabled();
                                    isManageEnabled = applicationDetailsResponse.getActions().getIsManageEnabled();

                                    List<ApplicantStatusListItem> list = applicationDetailsResponse.getApplicantStatusList();
                                    displayApplicationID = certificateDetails.getDisplayApplicationID();

                                    // Each server item is copied into a new item with "Originator
                                    // Details: " and "Originator: " prefixes, so the adapter gets
                                    // labelled text while the response list is left unchanged; an
                                    // empty list gives an empty adapter.
                                    List<ApplicantStatusListItem> applicantStatusListItemArrayList = new ArrayList<>();

                                    //Binding the status details to listview
                                    for (int i = 0; i < list.size(); i++) {
                                        ApplicantStatusListItem applicantStatusListItem = new ApplicantStatusListItem(
                                                list.get(i).getDateTime(),
                                                "Originator Details: " + list.get(i).getOriginatorDetails(),
                                                "Originator: " + list.get(i).getOriginator(),
                                                list.get(i).getStatus()
                                        );

                                        applicantStatusListItemArrayList.add(applicantStatusListItem);
                                    }

                                    ApplicationStatusAdapter applicationStatusAdapter =
                                            new ApplicationStatusAdapter(contextApplicationDetails, applicantStatusListItemArrayList);
                                    lvStatusDetails.setAdapter(applicationStatusAdapter);

                                    // The list is sized first so that the re-measure of the status
                                    // section which follows sees the list's final height.
                                    Helper.fitListViewHeightToRows(lvStatusDetails);

                                    //Re-measuring the status section after the list is filled
                                    ellStatusDetails.initLayout();

                                    // Action Items
                                    if (isApproveEnabled.equals("0")) {
                                        // The button is both hidden with GONE and made
                                        // non-clickable, so a hidden button cannot react.
                                        btnAdApproveApplication.setVisibility(View.GONE);
                                        btnAdApproveApplication.setClickable(false);
                                    } else {
                                        btnAdApproveApplication.setVisibility(View.VISIBLE);
                                        btnAdApproveApplication.setClickable(true);
                                    }

                                    if (isManageEnabled.equals("0")) {
                                        btnAdManageApplication.setVisibility(View.GONE);
                                        btnAdManageApplication.setClickable(false);
                                    } else {
                                        btnAdManageApplication.setVisibility(View.VISIBLE);
                                        btnAdManageApplication.setClickable(true);
                                    }

                                    // The whole row is hidden only when both flags are "0", so one
                                    // enabled action keeps the row visible.
                                    if (isManageEnabled.equals("0") && isApproveEnabled.equals("0")) {
                                        llAdActionItem.setVisibility(View.GONE);
                                    } else {
                                        llAdActionItem.setVisibility(View.VISIBLE);
                                    }

                                    //Application details
                                    tvAdScheme.setText(certificateDetails.getScheme());
                                    tvAdCdApplicationID.setText(certificateDetails.getDisplayApplicationID());
                                    // The CCC value comes from the decrypted __DPID__ preference,
                                    // the same value sent in the request, not from the response.
                                    tvAdCCC.setText(Helper.decrypt(contextApplicationDetails.getPackageName(),
                                            PrefUtils.getDataFromPrefs(contextApplicationDetails, "__DPID__")));
                                    tvAdKcyType.setText(applicantDetails.getKycType());
                                    tvAdUserType.setText(certificateDetails.getUserType());
                                    tvAdCertificateClass.setText(certificateDetails.getCertificateClass());
                                    tvAdCertificateType.setText(certificateDetails.getCertificateType());

                                    // Validity "1" gives "1 " plus title_year; any other value,
                                    // e.g. "2", gives "2 " plus title_years, and a null validity
                                    // is concatenated as "null".
                                    if (certificateDetails.getValidity() != null && certificateDetails.getValidity().equalsIgnoreCase("1"))
                                        tvAdValidity.setText(certificateDetails.getValidity() + " " + getResources().getString(R.string.title_year));
                                    else
                                        tvAdValidity.setText(certificateDetails.getValidity() + " " + getResources().getString(R.string.title_years));

                                    // The serial number row appears only for a non-null, non-empty
                                    // value; otherwise its label, value and divider are hidden
                                    // together.
                                    if (certificateDetails.getCertificateSerialNo() != null &&
                                            !certificateDetails.getCertificateSerialNo().isEmpty()) {
                                        tvAdCertificateSerialNo.setVisibility(View.VISIBLE);
                                        tvAdCertSerialNo.setVisibility(View.VISIBLE);
                                        vwAdCertSerialNo.setVisibility(View.VISIBLE);
                                        tvAdCertificateSerialNo.setText(certificateDetails.getCertificateSerialNo());
                                    } else {
                                        tvAdCertificateSerialNo.setVisibility(View.GONE);
                                        tvAdCertSerialNo.setVisibility(View.GONE);
                                        vwAdCertSerialNo.setVisibility(View.GONE);
                                    }

                                    // The new and reissued id rows follow the same rule: a
                                    // non-empty string shows label, value and divider, and an
                                    // empty string hides all three.
                                    if (!certificateDetails.getNewDSCApplicationIds().equals("")) {
                                        tvAdNewApplicationIdResult.setText(certificateDetails.getNewDSCApplicationIds());
                                        tvAdNewApplicationId.setVisibility(View.VISIBLE);
                                        tvAdNewApplicationIdResult.setVisibility(View.VISIBLE);
                                        vwAdNewApplicationId.setVisibility(View.VISIBLE);
                                    } else {
                                        tvAdNewApplicationId.setVisibility(View.GONE);
                                        tvAdNewApplicationIdResult.setVisibility(View.GONE);
                                        vwAdNewApplicationId.setVisibility(View.GONE);
                                    }
                                    if (!certificateDetails.getReissuedDSCApplicationIds().equals("")) {
                                        tvAdReissuedApplicationIdResult.setText(certificateDetails.getReissuedDSCApplicationIds());
                                        tvAdReissuedApplicationId.setVisibility(View.VISIBLE);
                                        tvAdReissuedApplicationIdResult.setVisibility(View.VISIBLE);
                                        vwAdReissuedApplicationId.setVisibility(View.VISIBLE);
                                    } else {
                                        tvAdReissuedApplicationId.setVisibility(View.GONE);
                                        tvAdReissuedApplicationIdResult.setVisibility(View.GONE);
                                        vwAdReissuedApplicationId.setVisibility(View.GONE);
                                    }


                                    //Applicant details

                                    if (emPartner.isPartnerKYCPending.equalsIgnoreCase("1")) {
                                        // While emPartner.isPartnerKYCPending is "1", the name
                                        // passes through Helper.maskAlphaNumericChars instead of
                                        // being shown as received.
                                        tvAdCommonName.setText(Helper.maskAlphaNumericChars(applicantDetails.getCommonName()));
                                    } else {
                                        tvAdCommonName.setText(applicantDetails.getCommonName());
                                    }

                                    tvAdDOB.setText(applicantDetails.getDob());

                                    // Gender codes: "0" is Male and "1" is Female, with any other
                                    // code shown as Others. The masked forms keep the word length,
                                    // "XXXX" for the four letters of Male and "XXXXXX" for the six
                                    // of Female or Others.
                                    if (emPartner.isPartnerKYCPending.equalsIgnoreCase("1")) {
                                        if (applicantDetails.getGender().equalsIgnoreCase("0"))
                                            tvAdGender.setText("XXXX");
                                        else if (applicantDetails.getGender().equalsIgnoreCase("1"))
                                            tvAdGender.setText("XXXXXX");
                                        else
                                            tvAdGender.setText("XXXXXX");
                                    } else {
                                        if (applicantDetails.getGender().equalsIgnoreCase("0"))
                                            tvAdGender.setText("Male");
                                        else if (applicantDetails.getGender().equalsIgnoreCase("1"))
                                            tvAdGender.setText("Female");
                                        else
                                            tvAdGender.setText("Others");
                                    }

                                    // The nested else belongs to the KYC check. An empty or null
                                    // ISD code shows "XXX - " when KYC is pending and "+91 - "
                                    // otherwise, while a code such as "44" shows "+44 - ".
                                    if (applicantDetails.getIsdCode() == null || applicantDetails.getIsdCode().equalsIgnoreCase(""))
                                        if (emPartner.isPartnerKYCPending.equalsIgnoreCase("1")) {
                                            tvAdISDCode.setText("XXX - ");
                                        } else
                                            tvAdISDCode.setText("+91 - ");
                                    else
                                        tvAdISDCode.setText("+" + applicantDetails.getIsdCode() + " - ");

                                    // Mobile number and email always go through Helper's masking,
                                    // whatever the KYC flag.
                                    tvAdMobileNo.setText(Helper.getMaskedMobileNumber(applicantDetails.getMobileNumber()));
                                    tvAdEmailID.setText(Helper.getMaskedEmail(applicantDetails.getEmailId()));

                                    // Masks the first five characters and the tenth, e.g.
                                    // "ABCDE1234F" becomes "XXXXX1234X". The value needs at least
                                    // ten characters, because a shorter one makes substring throw
                                    // and the catch below shows the exception panel; anything past
                                    // the tenth character is dropped.
                                    if (!applicantDetails.getPan().equals("")) {
                                        String pan_number = applicantDetails.getPan();
                                        String first_five = pan_number.substring(0, 5);
                                        String numbers = pan_number.substring(5, 9);
                                        String last_one = pan_number.substring(9, 10);
                                        first_five = first_five.replace(first_five, "XXXXX");
                                        last_one = last_one.replace(last_one, "X");
                                        pan_number = first_five + numbers + last_one;
                                        tvAdPAN.setText(pan_number);
                                    }

                                    // An empty Aadhaar value leaves whatever text the view already
                                    // had.
                                    if (!applicantDetails.getAadhaarNo().equals(""))
                                        tvAdAadhaarNo.setText(applicantDetails.getAadhaarNo());

                                    // "Individual" and "Foreign - Individual" users get a fixed
                                    // organisation text and lose the employee, IEC,
                                    // organisation-type and branch rows. Every other user type
                                    // shows the employee and organisation-type rows, and "DGFT"
                                    // also shows the IEC and branch rows.
                                    if (certificateDetails.getUserType().equalsIgnoreCase("Individual") || certificateDetails.getUserType().equalsIgnoreCase("Foreign - Individual")) {
                                        if (emPartner.isPartnerKYCPending.equalsIgnoreCase("1"))
                                            tvAdOrganization.setText("XXXXXXXX");
                                        else
                                            tvAdOrganization.setText("Personal");

                                        tvAdOrgTypeResult.setText("");
                                        tvAdDepartment.setText(applicantDetails.getDepartment());

                                        tvAdEmpID.setVisibility(View.GONE);
                                        tvAdEmpIDResult.setVisibility(View.GONE);
                                        vwAdEmpID.setVisibility(View.GONE);
                                        tvAdIecCode.setVisibility(View.GONE);
                                        tvAdIecCodeResult.setVisibility(View.GONE);
                                        vwAdIecCode.setVisibility(View.GONE);
                                        tvAdOrgType.setVisibility(View.GONE);
                                        tvAdOrgTypeResult.setVisibility(View.GONE);
                                        vwAdOrgType.setVisibility(View.GONE);
                                        tvAdBranchCode.setVisibility(View.GONE);
                                        tvAdBranchCodeResult.setVisibility(View.GONE);
                                        vwAdBranchCode.setVisibility(View.GONE);
                                    } else {
                                        // Keeps the text after the last "-" plus one more
                                        // character, e.g. "AB - 12": lastIndexOf gives 3, so
                                        // substring(5) gives "12". With no "-", lastIndexOf is -1
                                        // and only the first character is cut.
                                        if (applicantDetails.getIecCode() != null)
                                            tvAdIecCodeResult.setText(!applicantDetails.getIecCode().equals("")
                                                    ? applicantDetails.getIecCode().substring(applicantDetails.getIecCode().lastIndexOf("-") + 2)
                                                    : "");

                                        // The branch code is cut the same way as the IEC code
                                        // above.
                                        if (applicantDetails.getBranchCode() != null)
                                            tvAdBranchCodeResult.setText(!applicantDetails.getBranchCode().equals("")
                                                    ? applicantDetails.getBranchCode().substring(applicantDetails.getBranchCode().lastIndexOf("-") + 2)
                                                    : "");

                                        // A null or empty employee id leaves the view's previous
                                        // text.
                                        if (applicantDetails.getEmpID() != null && !applicantDetails.getEmpID().equalsIgnoreCase(""))
                                            tvAdEmpIDResult.setText(applicantDetails.getEmpID());

                                        // Organisation codes L, M, N, X, Y and Z map to string
                                        // resources; any other code leaves the value view's
                                        // previous text in place.
                                        if (applicantDetails.getOrganisationType().equalsIgnoreCase("L"))
                                            tvAdOrgTypeResult.setText(getResources().getString(R.string.title_company));
                                        else if (applicantDetails.getOrganisationType().equalsIgnoreCase("M"))
                                            tvAdOrgTypeResult.setText(getResources().getString(R.string.title_partnership));
                                        else if (applicantDetails.getOrganisationType().equalsIgnoreCase("N"))
                                            tvAdOrgTypeResult.setText(getResources().getString(R.string.title_proprietorship));
                                        else if (applicantDetails.getOrganisationType().equalsIgnoreCase("X"))
                                            tvAdOrgTypeResult.setText(getResources().getString(R.string.title_aop_or_boi));
                                        else if (applicantDetails.getOrganisationType().equalsIgnoreCase("Y"))
                                            tvAdOrgTypeResult.setText(getResources().getString(R.string.title_llp));
                                        else if (applicantDetails.getOrganisationType().equalsIgnoreCase("Z"))
                                            tvAdOrgTypeResult.setText(getResources().getString(R.string.title_ngo_or_trust));

                                        // Masking reads the label just set and writes the masked
                                        // form back into the same view.
                                        if (emPartner.isPartnerKYCPending.equalsIgnoreCase("1")) {
                                            String maskedOrgType = Helper.maskAlphaNumericChars(tvAdOrgTypeResult.getText().toString());
                                            tvAdOrgTypeResult.setText(maskedOrgType);
                                        }

                                        tvAdOrganization.setText(applicantDetails.getOrganization());
                                        tvAdDepartment.setText(applicantDetails.getDepartment());

                                        // For "DGFT" the department is built from the displayed
                                        // codes, e.g. IEC "12" and branch "7" give "DGFTIEC-12-7";
                                        // it reads the views, so a null code contributes whatever
                                        // text the view already held.
                                        if (certificateDetails.getUserType().equalsIgnoreCase("DGFT")) {
                                            String dgftDepartment = "DGFTIEC-" + tvAdIecCodeResult.getText().toString()
                                                    + "-" + tvAdBranchCodeResult.getText().toString();

                                            tvAdDepartment.setText(dgftDepartment);

                                            tvAdIecCode.setVisibility(View.VISIBLE);
                                            tvAdIecCodeResult.setVisibility(View.VISIBLE);
                                            vwAdIecCode.setVisibility(View.VISIBLE);
                                            tvAdBranchCode.setVisibility(View.VISIBLE);
                                            tvAdBranchCodeResult.setVisibility(View.VISIBLE);
                                            vwAdBranchCode.setVisibility(View.VISIBLE);
                                        } else {
                                            tvAdIecCode.setVisibility(View.GONE);
                                            tvAdIecCodeResult.setVisibility(View.GONE);
                                            vwAdIecCode.setVisibility(View.GONE);
                                            tvAdBranchCode.setVisibility(View.GONE);
                                            tvAdBranchCodeResult.setVisibility(View.GONE);
                                            vwAdBranchCode.setVisibility(View.GONE);
                                        }

                                        // These rows are set back to VISIBLE because the
                                        // individual branch hides them, and a view keeps its
                                        // visibility from one reload to the next.
                                        tvAdEmpID.setVisibility(View.VISIBLE);
                                        tvAdEmpIDResult.setVisibility(View.VISIBLE);
                                        vwAdEmpID.setVisibility(View.VISIBLE);
                                        tvAdOrgType.setVisibility(View.VISIBLE);
                                        tvAdOrgTypeResult.setVisibility(View.VISIBLE);
                                        vwAdOrgType.setVisibility(View.VISIBLE);
                                    }

                                    tvAdNationality.setText(applicantDetails.getNationality());
                                    tvAdLocality.setText(applicantDetails.getLocality());
                                    tvAdPostalCode.setText(applicantDetails.getPincode());
                                    tvAdState.setText(applicantDetails.getState());
                                    tvAdCountry.setText(applicantDetails.getCountryName());
                                    tvAdAddress.setText(applicantDetails.getAddress());

                                    // Built from the displayed text, so masked name and
                                    // organisation values pass on as shown. The combined address
                                    // is address, comma, locality, dash, postal code, e.g. "Street
                                    // 5", "Town", "123456" give "Street 5,Town-123456". The
                                    // certificate price is trimmed, and the seventh argument is
                                    // always empty.
                                    tempApplicationDetails =
                                            new TempApplicationDetails(
                                                    tvAdCommonName.getText().toString(),
                                                    tvAdOrganization.getText().toString(),
                                                    tvAdAddress.getText().toString() + ","
                                                            + tvAdLocality.getText().toString()
                                                            + "-" + tvAdPostalCode.getText().toString(),
                                                    tvAdState.getText().toString(),
                                                    tvAdLocality.getText().toString(),
                                                    tvAdPostalCode.getText().toString(),
                                                    "",
                                                    paymentDetails.getBalanceAmount(),
                                                    paymentDetails.getIsStockAvailable(),
                                                    paymentDetails.getIsSpecialUser(),
                                                    certificateDetails.getIsPkAvailable(),
                                                    paymentDetails.getProductKey(),
                                                    paymentDetails.getCertificatePrice().trim(),
                                                    !paymentDetails.getSupportPrice().equalsIgnoreCase("") ?
                                                            paymentDetails.getSupportPrice() : "",
                                                    paymentDetails.getServiceMax(),
                                                    paymentDetails.getCgst(),
                                                    paymentDetails.getSgst(),
                                                    paymentDetails.getIgst(),
                                                    paymentDetails.getVerificationCharges(),
                                                    response.body().getActions().getIsDisplayTechnicalFee()
                                            );

                                    // The details become visible only after every field is filled;
                                    // an exception anywhere above skips this and shows the
                                    // exception panel instead.
                                    videoRecordingStatus = applicantDetails.getVideoRecordingStatus();
                                    toggleUI(2, false, "");
                                } else {
                                    // A server error shows its own message with retry, unless it
                                    // is exactly "Unauthorized access".
                                    if (applicationDetailsResponse.getMeta().getErrorMessage().equals("Unauthorized access"))
                                        Helper.logoutUser(getActivity(), contextApplicationDetails, true);
                                    else
                                        toggleUI(3, true, applicationDetailsResponse.getMeta().getErrorMessage());
                                }
                            } else {
                                toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            // Any exception while binding, such as a missing field in the
                            // response, ends on the exception panel with retry.
                            toggleUI(3, true, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ApplicationDetailsResponse> call, @NonNull Throwable t) {
                    // NoConnectivityException gets the no-internet text and any other failure the
                    // generic one, both with retry.
                    if (isAdded()) {
                        if (t instanceof NoConnectivityException) {
                            toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                        } else {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Failures before the call is queued, such as a null client, show the exception panel
            // with retry if the fragment is still attached.
            if (isAdded())
                toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Posts the same pair of ids as the details call and, depending on the confirmation message
     * returned, opens the billing screen or a dialog leading to payment; the approve button has
     * already shown pdApplicationDetails.
     */
    private void doCallGetEmailVerificationStatusAPI() {
        try {
            final String jsonData;
            Call<EmailVerificationResponse> callJsonData;

            InfoCheckEmailVerification infoCheckEmailVerification = new InfoCheckEmailVerification(applicationId,
                    Helper.decrypt(contextApplicationDetails.getPackageName(),
                            PrefUtils.getDataFromPrefs(contextApplicationDetails, "__DPID__")));
            CheckEmailVerificationRequest checkEmailVerificationRequest = new
                    CheckEmailVerificationRequest(Helper.getMetaPostLoginRequest(contextApplicationDetails),
                    infoCheckEmailVerification);

            jsonData = Helper.generateJsonString(checkEmailVerificationRequest);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonData,
                    PrefUtils.getDataFromPrefs(contextApplicationDetails, "__APIURL__"));
            callJsonData = Objects.requireNonNull(retrofit)
                    .create(ApiPostLogin.class)
                    .getEmailVerificationStatus(RequestBody.create(URLEncoder.encode(jsonData),
                            MediaType.parse("application/json")));

            callJsonData.enqueue(new Callback<EmailVerificationResponse>() {
                @Override
                public void onResponse(@NonNull Call<EmailVerificationResponse> call, @NonNull Response<EmailVerificationResponse> response) {
                    if (isAdded()) {
                        // The dialog is dismissed before anything else, so every path below,
                        // success or error, leaves the screen usable.
                        pdApplicationDetails.dismiss();
                        try {
                            if (response.body() != null) {
                                EmailVerificationResponse checkEmailVerificationResponse = response.body();
                                if (checkEmailVerificationResponse.getMeta().getStatus().equalsIgnoreCase("1")) {
                                    // An empty confirmation message goes straight to billing; a
                                    // non-empty one is shown in a dialog whose Proceed button
                                    // opens payment instead.
                                    if (checkEmailVerificationResponse.getConfirmation().getMessage().equals("")) {

                                        Bundle bundle = new Bundle();
                                        bundle.putString("applicationId", applicationId);
                                        bundle.putString("fromScreen", "Application Details");
                                        // billingDetails and tempApplicationDetails hold whatever
                                        // the last successful details load stored, or null if none
                                        // has completed.
                                        bundle.putParcelable("billingDetails", billingDetails);
                                        bundle.putParcelable("tempApplicationDetails", tempApplicationDetails);

                                        final Fragment fragment = new EditBillingDetailsFragment();
                                        final FragmentManager fragmentManager = getFragmentManager();
                                        fragment.setArguments(bundle);

                                        if (fragmentManager != null) {
                                            final FragmentTransaction fragmentTransaction =
                                                    fragmentManager.beginTransaction();
                                            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right,
                                                    R.anim.enter_from_right, R.anim.exit_to_left);
                                            fragmentTransaction.replace(R.id.fragment_application_details, fragment, "Billing Address");
                                            fragmentTransaction.addToBackStack(null);
                                            fragmentTransaction.commit();
                                        }

                                    } else {
                                        //To Display the alert dialog
                                        @SuppressLint("InflateParams") View mView = LayoutInflater.from(contextApplicationDetails)
                                                .inflate(R.layout.item_alert_message, null);

                                        // The message view is inflated without a parent because
                                        // the dialog builder takes it as its own content.
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(contextApplicationDetails);
                                        alertDialog.setView(mView);

                                        AppCompatTextView tvAlertMsg = mView.findViewById(R.id.tv_alert_msg);
                                        tvAlertMsg.setText(checkEmailVerificationResponse.getConfirmation().getMessage());

                                        // The dialog cannot be cancelled, so the user has to
                                        // choose Proceed or Cancel; Cancel only closes it.
                                        alertDialog.setCancelable(false)
                                                .setPositiveButton(getResources().getString(R.string.title_proceed),
                                                        (dialog, which) -> {
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("applicationId", applicationId);
                                                            bundle.putParcelable("tempApplicationDetails", tempApplicationDetails);

                                                            // The payment screen gets applicationId and
                                                            // tempApplicationDetails only, without
                                                            // billingDetails or a fromScreen value.
                                                            final Fragment fragment = new PaymentConfirmationFragment();
                                                            final FragmentManager fragmentManager = getFragmentManager();
                                                            fragment.setArguments(bundle);

                                                            if (fragmentManager != null) {
                                                                final FragmentTransaction fragmentTransaction =
                                                                        fragmentManager.beginTransaction();
                                                                fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right,
                                                                        R.anim.enter_from_right, R.anim.exit_to_left);
                                                                fragmentTransaction.replace(R.id.fragment_application_details, fragment, "Payment Confirmation");
                                                                fragmentTransaction.addToBackStack(null);
                                                                fragmentTransaction.commit();
                                                            }

                                                            dialog.dismiss();
                                                        })
                                                .setNegativeButton(getResources().getString(R.string.title_cancel),
                                                        (dialog, which) -> dialog.dismiss());

                                        AlertDialog alert = alertDialog.create();
                                        alert.show();
                                    }
                                } else {
                                    // As in the details call, "Unauthorized access" logs the user
                                    // out and any other server message is shown as a toast.
                                    if (checkEmailVerificationResponse.getMeta().getErrorMessage().equals("Unauthorized access"))
                                        Helper.logoutUser(getActivity(), contextApplicationDetails, true);
                                    else
                                        Helper.showDarkToastMsg(contextApplicationDetails, checkEmailVerificationResponse.getMeta().getErrorMessage());
                                }
                            } else {
                                // A null body, i.e. a non-2xx response, shows the generic error
                                // toast.
                                Helper.showDarkToastMsg(contextApplicationDetails, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            Helper.showDarkToastMsg(contextApplicationDetails, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<EmailVerificationResponse> call, @NonNull Throwable t) {
                    if (isAdded()) {
                        // The dialog is dismissed on failure as well, so it never stays up after
                        // the call ends while the fragment is attached.
                        pdApplicationDetails.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(contextApplicationDetails, getResources().getString(R.string.msg_no_internet));
                        } else {
                            Helper.showDarkToastMsg(contextApplicationDetails, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (isAdded()) {
                // Errors before the call is queued also dismiss the dialog, since no callback will
                // run to do it.
                pdApplicationDetails.dismiss();
                Helper.showDarkToastMsg(contextApplicationDetails, getResources().getString(R.string.msg_exception_or_error));
            }
        }
    }

    //1-to show progressbar, 2-to show the details view,
    //any other value-to display the error message
    private void toggleUI(int capability, boolean isRetryOptionReq, String msgToDisplay) {
        // Each branch leaves exactly one of spinner, error panel and details visible. msgToDisplay
        // and isRetryOptionReq are used only in the error branch: callers pass true after a failed
        // call and false for the offline check.
        if (capability == 1) {
            Helper.toggleVisibility(true, pbApplicationDetails);
            Helper.toggleVisibility(false, llAdErrorMsg);
            Helper.toggleVisibility(false, nsvApplicationDetails);
        } else if (capability == 2) {
            Helper.toggleVisibility(false, pbApplicationDetails);
            Helper.toggleVisibility(false, llAdErrorMsg);
            Helper.toggleVisibility(true, nsvApplicationDetails);
        } else {
            Helper.toggleVisibility(false, pbApplicationDetails);
            Helper.toggleVisibility(false, nsvApplicationDetails);
            Helper.toggleVisibility(true, llAdErrorMsg);
            tvAdErrorMsg.setText(msgToDisplay);
            Helper.toggleVisibility(isRetryOptionReq, btnAdRetry);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses a dialog that may still be showing from a pending email check, so it does not
        // outlive the view that opened it.
        if (pdApplicationDetails != null) {
            pdApplicationDetails.dismiss();
        }
        super.onDestroyView();
    }
}
