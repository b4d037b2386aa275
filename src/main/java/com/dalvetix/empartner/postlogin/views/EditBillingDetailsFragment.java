/*
 * Shows a billing-address form for an application, fills it from the BillingDetails in the
 * fragment arguments, and lets the user pick a state and city from lists fetched over the network
 * before going on to payment confirmation. On creation it loads the state list. When that list
 * arrives it preselects the saved state, and each state selection triggers a city-list request
 * whose result preselects the saved locality. The spinner listeners record the chosen state code,
 * state name and city name in fields that the save button checks. Saving validates the inputs in a
 * fixed order, copies them into the TempApplicationDetails and replaces this fragment with
 * PaymentConfirmationFragment on the back stack.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.TempApplicationDetails;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response.BillingDetails;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.request.GetCityListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.request.InfoGetCityListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.response.CityListItem;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.response.GetCityListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.request.GetStateListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.response.GetStateListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.response.StateListItem;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A simple {@link Fragment} subclass.
 */
public class EditBillingDetailsFragment extends Fragment {

    /**
     * Context captured in onAttach and used for adapters, dialogs, toasts, preferences and request
     * metadata, so every use here assumes the fragment has been attached.
     */
    private Context contextEditBillingDetails;
    /**
     * The progress bar, the error panel with its text and retry button, and the scrolling form are
     * the three states that toggleUI switches between, one visible at a time.
     */
    private ContentLoadingProgressBar pbEditBillingAddress;
    private LinearLayoutCompat llEbaErrorMsg;
    private AppCompatTextView tvEbaErrorMsg;
    private Button btnEbaRetry;
    private NestedScrollView nsvEditBillingAddress;
    private AppCompatTextView tvEbaApplicantName, tvEbaApplicantOrg;
    private TextInputEditText tieEbaAddress, tieEbaPincode, tieEbaApplicantOrg, tieEbaGSTIN;
    private AppCompatSpinner spinnerEbaState, spinnerEbaCity;
    private TextInputLayout tilEbaApplicantOrg;

    /**
     * Maps each state name shown in the spinner to its state code; GSTIN validation receives the
     * code, while the city request is sent the name.
     */
    private final Map<String, String> mHashMapStateList = new HashMap<>();
    /**
     * Keys and values are both the city name; the map only removes duplicate names before they are
     * sorted into mCityListArray.
     */
    private final Map<String, String> mHashMapCityList = new HashMap<>();
    /**
     * Backing arrays of the two spinners, indexed by spinner position in the selection listeners;
     * index 0 is always the placeholder, and each array must be replaced together with the adapter
     * it feeds.
     */
    private String[] mStateListArray = {"Please select a State"};
    private String[] mCityListArray = {"Please select a City"};

    /**
     * An empty string means nothing valid is chosen; the save button refuses to proceed while
     * either one is empty.
     */
    private String mSelectedStateName = "", mSelectedCityName = "";
    /**
     * State code looked up from mHashMapStateList for the chosen name; it is set to "" when the
     * placeholder is picked and is passed to GSTIN validation.
     */
    private String mSelectedState;

    /**
     * Modal dialog shown while a city list loads; it is dismissed in every outcome of the city
     * request and again in onDestroyView.
     */
    private ProgressDialog pdUpdateGSTIN;

    /**
     * Values read from the fragment arguments; tempApplicationDetails is updated on save and
     * passed on to the next fragment together with applicationId.
     */
    private String applicationId;
    private BillingDetails billingDetails;
    private TempApplicationDetails tempApplicationDetails;

    /**
     * Data arrives through the arguments bundle under the keys applicationId, billingDetails and
     * tempApplicationDetails rather than through constructor parameters.
     */
    public EditBillingDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept because the listeners and network callbacks need a Context later; onAttach runs
        // before onCreateView, so it is set before any view code reads it.
        contextEditBillingDetails = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_billing_details, container, false);
        // Everything after inflation sits in one try, so a failure while binding views or wiring
        // listeners shows the generic error panel instead of crashing; the inflated view is
        // returned either way.
        try {
            // Without arguments the three fields stay null.
            if (getArguments() != null) {
                applicationId = getArguments().getString("applicationId");
                billingDetails = getArguments().getParcelable("billingDetails");
                tempApplicationDetails = getArguments().getParcelable("tempApplicationDetails");
            }
            pbEditBillingAddress = view.findViewById(R.id.pb_edit_billing_address);
            llEbaErrorMsg = view.findViewById(R.id.ll_eba_error_msg);
            tvEbaErrorMsg = view.findViewById(R.id.tv_eba_error_msg);
            btnEbaRetry = view.findViewById(R.id.btn_eba_retry);
            nsvEditBillingAddress = view.findViewById(R.id.nsv_eba_main);
            tvEbaApplicantName = view.findViewById(R.id.tv_eba_applicant_name);
            tvEbaApplicantOrg = view.findViewById(R.id.tv_eba_applicant_org);
            tilEbaApplicantOrg = view.findViewById(R.id.il_eba_applicant_org);
            tieEbaApplicantOrg = view.findViewById(R.id.edt_eba_applicant_org);
            tieEbaAddress = view.findViewById(R.id.tie_eba_applicant_address);
            tieEbaPincode = view.findViewById(R.id.tie_eba_applicant_pincode);
            spinnerEbaState = view.findViewById(R.id.spinner_eba_state_name);
            spinnerEbaCity = view.findViewById(R.id.spinner_eba_locality_name);
            tieEbaGSTIN = view.findViewById(R.id.tie_eba_gstin);
            LinearLayoutCompat llPrAiState = view.findViewById(R.id.ll_pr_ai_state);
            LinearLayoutCompat llPrAiCity = view.findViewById(R.id.ll_pr_ai_city);

            // Uppercases typed GSTIN characters and caps the length at 15, so with the later check
            // for fewer than 15 characters, any non-empty GSTIN that gets saved has exactly 15.
            tieEbaGSTIN.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(15)});

            MaterialButton btnSaveOrUpdate = view.findViewById(R.id.btn_eba_save_or_update);

            // Created once here and reused for every city request; the custom layout is applied
            // each time it is shown.
            pdUpdateGSTIN = new ProgressDialog(contextEditBillingDetails, R.style.dalveTixProgressDialogStyle);

            // Initial load: show the progress bar and fetch states, or show the no-internet error
            // with the retry button when offline.
            if (NetworkUtil.isOnline(contextEditBillingDetails)) {
                toggleUI(1, false, "");
                doCallGetStateListAPI();
            } else {
                toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
            }

            // Only the text fields are prefilled here; the saved state and locality are selected
            // later, once the spinners have adapters holding the fetched lists.
            if (billingDetails != null) {
                tieEbaAddress.setText(billingDetails.getAddress());
                tieEbaPincode.setText(billingDetails.getPincode());
                tieEbaGSTIN.setText(billingDetails.getGstin());
                tvEbaApplicantName.setText(billingDetails.getName());
            }

            spinnerEbaState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The placeholder and "Not available" entries count as no selection; the
                    // comparison ignores case.
                    if (!mStateListArray[position].equalsIgnoreCase("Please select a State") && !mStateListArray[position].equalsIgnoreCase("Not available")) {
                        mSelectedState = mHashMapStateList.get(mStateListArray[position]);
                        mSelectedStateName = mStateListArray[position];
                        // A new state makes the old city meaningless, so the city choice and list
                        // are reset to the placeholder before the new cities arrive; the fresh
                        // adapter selects position 0, and the city listener then keeps
                        // mSelectedCityName empty.
                        mSelectedCityName = "";
                        mCityListArray = new String[]{"Please select a City"};
                        spinnerEbaCity.setAdapter(new ArrayAdapter<>(contextEditBillingDetails, android.R.layout.simple_spinner_item, mCityListArray));
                        Objects.requireNonNull(contextEditBillingDetails);
                        if (NetworkUtil.isOnline(contextEditBillingDetails)) {
                            // The dialog blocks input until the city request finishes and cannot
                            // be cancelled by the user; setContentView is called after show() so
                            // the custom layout replaces the dialog's default content.
                            pdUpdateGSTIN.show();
                            pdUpdateGSTIN.setContentView(R.layout.item_progress_dialog);
                            pdUpdateGSTIN.setCancelable(false);
                            // The city API is queried by the state name, not by the code kept in
                            // mSelectedState.
                            doCallGetCityListAPI(mSelectedStateName);
                        } else {
                            Helper.showDarkToastMsg(contextEditBillingDetails, getResources().getString(R.string.msg_no_internet));
                        }
                    } else {
                        // Clearing both makes the save button stop at the state check; the city
                        // list already shown is left as it is.
                        mSelectedState = "";
                        mSelectedStateName = "";
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            spinnerEbaCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same placeholder rule as the state spinner; the chosen name is stored
                    // exactly as shown.
                    if (!mCityListArray[position].equalsIgnoreCase("Please select a City") && !mCityListArray[position].equalsIgnoreCase("Not available")) {
                        mSelectedCityName = mCityListArray[position];
                    } else {
                        mSelectedCityName = "";
                    }

                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Retry repeats the initial load; isAdded guards the getResources call, which needs an
            // attached fragment.
            btnEbaRetry.setOnClickListener(v -> {
                if (isAdded()) {
                    if (NetworkUtil.isOnline(contextEditBillingDetails)) {
                        toggleUI(1, false, "");
                        doCallGetStateListAPI();
                    } else {
                        toggleUI(3, true, getResources().getString(R.string.msg_no_internet));
                    }
                }
            });

            // Checks run in order and stop at the first failure, focusing that field and showing a
            // toast; only when all of them pass is the data saved and the next screen opened.
            btnSaveOrUpdate.setOnClickListener(v -> {
                if (Objects.requireNonNull(tieEbaAddress.getText()).toString().trim().equals("")) {
                    tieEbaAddress.requestFocus();
                    Helper.showDarkToastMsg(contextEditBillingDetails, "Please enter the Address");
                } else if (!Objects.requireNonNull(tieEbaGSTIN.getText()).toString().equals("") && tilEbaApplicantOrg.getVisibility() == View.VISIBLE && Objects.requireNonNull(tieEbaApplicantOrg.getText()).toString().equals("")) {
                    tieEbaApplicantOrg.requestFocus();
                    Helper.showDarkToastMsg(contextEditBillingDetails, "Please enter the Organization Name");
                } else if (!tieEbaGSTIN.getText().toString().equals("") && tilEbaApplicantOrg.getVisibility() == View.VISIBLE && !Objects.requireNonNull(tieEbaApplicantOrg.getText()).toString().equals("") && (!tieEbaApplicantOrg.getText().toString().matches("^[A-Za-z0-9'()+,-./:=? ]+$") || !Helper.validateDNDetailsCharacters(tieEbaApplicantOrg.getText().toString()))) {
                    tieEbaApplicantOrg.requestFocus();
                    Helper.showDarkToastMsg(contextEditBillingDetails, "Please enter the valid Organization Name");
                } else if (!tieEbaGSTIN.getText().toString().equals("") && tieEbaGSTIN.getText().toString().length() < 15) {
                    tieEbaGSTIN.requestFocus();
                    Helper.showDarkToastMsg(contextEditBillingDetails, "Please enter the valid GSTIN");
                } else if (Objects.requireNonNull(tieEbaPincode.getText()).toString().equals("")) {
                    tieEbaPincode.requestFocus();
                    Helper.showDarkToastMsg(contextEditBillingDetails, "Please enter the Pincode.");
                } else if (mSelectedStateName.equals("")) {
                    spinnerEbaState.requestFocus();
                    Helper.showDarkToastMsg(contextEditBillingDetails, "Please Select the State");
                } else if (mSelectedCityName.equals("")) {
                    spinnerEbaCity.requestFocus();
                    Helper.showDarkToastMsg(contextEditBillingDetails, "Please Select the City");
                } else {
                    // The GSTIN is checked against the selected state code. The result is a string
                    // with fields separated by '|', where a first field of "2" means the GSTIN is
                    // rejected and the second field is the message shown.
                    String mGSTINValidateStatus = "";
                    if (!tieEbaGSTIN.getText().toString().equals("")) {
                        try {
                            mGSTINValidateStatus = Helper.validateGSTINNumber(tieEbaGSTIN.getText().toString(), mSelectedState);
                        } catch (Exception e) {
                            Helper.showDarkToastMsg(contextEditBillingDetails, getResources().getString(R.string.msg_exception));
                        }

                        // For example, "2|message" splits into "2" and "message", so the state
                        // spinner is focused and "message" is shown.
                        String[] mStatus = mGSTINValidateStatus.split("\\|");
                        if (mStatus[0].equals("2")) {
                            spinnerEbaState.requestFocus();
                            Helper.showDarkToastMsg(contextEditBillingDetails, mStatus[1]);
                            return;
                        }
                    }

                    // Copies the form into the shared TempApplicationDetails object that is handed
                    // to the next fragment; the applicant name comes from the read-only text view
                    // that was filled from billingDetails.
                    tempApplicationDetails.setApplicantName(tvEbaApplicantName.getText().toString());
                    tempApplicationDetails.setApplicantAddress(tieEbaAddress.getText().toString());
                    // If the stored organization is "Personal" or empty, the typed organization
                    // field is used, and an empty field stays empty; otherwise the organization
                    // text view is kept. For example, a stored "Personal" with a typed name saves
                    // the typed name.
                    tempApplicationDetails.setApplicantOrganization(tempApplicationDetails.getApplicantOrganization().equalsIgnoreCase("Personal") || tempApplicationDetails.getApplicantOrganization().equalsIgnoreCase("") ? Objects.requireNonNull(tieEbaApplicantOrg.getText()).toString().equals("") ? "" : tieEbaApplicantOrg.getText().toString() : tvEbaApplicantOrg.getText().toString());
                    tempApplicationDetails.setApplicantState(mSelectedStateName);
                    tempApplicationDetails.setApplicantLocality(mSelectedCityName);
                    tempApplicationDetails.setApplicantPincode(Objects.requireNonNull(tieEbaPincode.getText()).toString());
                    // An empty GSTIN is saved as an empty string.
                    tempApplicationDetails.setApplicantGSTIN(!tieEbaGSTIN.getText().toString().equals("") ? tieEbaGSTIN.getText().toString() : "");

                    // The next fragment receives the same applicationId and tempApplicationDetails
                    // keys this one read, without billingDetails.
                    Bundle bundle = new Bundle();
                    bundle.putString("applicationId", applicationId);
                    bundle.putParcelable("tempApplicationDetails", tempApplicationDetails);

                    Fragment fragmentChangeSDSettings = new PaymentConfirmationFragment();
                    // Replaces the fragment in the container of the manager this fragment belongs
                    // to; when the manager is null, nothing happens and the user stays on the
                    // form.
                    FragmentManager fragmentManager = getFragmentManager();
                    fragmentChangeSDSettings.setArguments(bundle);
                    if (fragmentManager != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // The four animations are for enter and exit, then the reverse pair used
                        // when the back stack is popped.
                        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
                        fragmentTransaction.replace(R.id.fragment_application_details, fragmentChangeSDSettings, "Payment Confirmation");
                        // Adding to the back stack lets Back return to this form.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception during setup shows the generic error panel with the retry button.
            toggleUI(3, true, getResources().getString(R.string.msg_exception));
        }
        return view;
    }

    @Override
    public void onResume() {
        // The host activity must be ApplicationDetails, since it is cast to set the toolbar title
        // every time the fragment resumes, including on return from the payment screen.
        super.onResume();
        ((ApplicationDetails)requireActivity()).toolbarInitialize("Billing Details");
    }

    /**
     * Method to get the State List
     */
    public void doCallGetStateListAPI() {
        try {
            // Cleared first so states from an earlier call, such as before a retry, do not remain.
            mHashMapStateList.clear();

            // The request carries only the pre-login metadata built by Helper.
            GetStateListRequest requestGetState = new GetStateListRequest(Helper.getMetaPreLoginRequest(contextEditBillingDetails));

            // The client is built from the request serialized to JSON and the API base URL stored
            // in preferences under "__APIURL__"; a null client throws here, and the catch below
            // shows the error panel.
            Retrofit client = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(requestGetState), PrefUtils.getDataFromPrefs(contextEditBillingDetails, "__APIURL__"));
            Objects.requireNonNull(client);
            ApiPreLogin apiService = client.create(ApiPreLogin.class);
            Call<GetStateListResponse> stateCallback = apiService.doGetStateList(requestGetState);
            // Retrofit runs the call in the background and delivers the callbacks on the main
            // thread, so the views are updated directly in them.
            stateCallback.enqueue(new Callback<GetStateListResponse>() {
                public void onResponse(@NonNull Call<GetStateListResponse> call, @NonNull Response<GetStateListResponse> response) {
                    // The response can arrive after the fragment has been removed; isAdded skips
                    // all UI work then.
                    if (isAdded()) {
                        try {
                            if (response.body() != null) {
                                GetStateListResponse mStateListResponse = response.body();
                                // A meta status of "1" means success; any other status shows the
                                // server's error message in the error panel.
                                if (mStateListResponse.getMeta().getStatus().equals("1")) {
                                    if (response.body().getStateList() != null && !response.body().getStateList().isEmpty()) {
                                        for (StateListItem listItem : response.body().getStateList()) {
                                            // Duplicate state names collapse to one entry, keeping
                                            // the last code seen.
                                            mHashMapStateList.put(listItem.getState(), listItem.getStateCode());
                                        }

                                        // The TreeMap sorts the names in natural String order, and
                                        // the placeholder is then put at index 0; for example,
                                        // names Kerala and Goa give placeholder, Goa, Kerala.
                                        Map<String, String> treeMap = new TreeMap<>(mHashMapStateList);
                                        Set<String> setState = treeMap.keySet();
                                        List<String> listState = new ArrayList<>(setState);
                                        listState.add(0, "Please select a State");
                                        mStateListArray = listState.toArray(new String[0]);

                                        ArrayAdapter<String> stateListArrayAdapter = new ArrayAdapter<>(contextEditBillingDetails, android.R.layout.simple_spinner_item, mStateListArray);
                                        stateListArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerEbaState.setAdapter(stateListArrayAdapter);
                                        stateListArrayAdapter.notifyDataSetChanged();
                                        // Preselects the saved state by name; selecting a real
                                        // state fires the state listener, which in turn loads the
                                        // cities for it.
                                        spinnerEbaState.setSelection(stateListArrayAdapter.getPosition(billingDetails.getState()));

                                        // The form becomes visible only after the state list has
                                        // been applied.
                                        toggleUI(2, false, "");
                                    }
                                } else {
                                    toggleUI(3, true, mStateListResponse.getMeta().getErrorMessage());
                                }
                            } else {
                                toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                // NoConnectivityException is told apart so the user sees a connection message;
                // both cases show the retry button.
                public void onFailure(@NonNull Call<GetStateListResponse> call, @NonNull Throwable t) {
                    if (isAdded()) {
                        if (t instanceof NoConnectivityException) {
                            toggleUI(3, true, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            toggleUI(3, true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building or queuing the call also end in the error panel.
            if (isAdded()) {
                toggleUI(3, true, getResources().getString(R.string.msg_exception));
            }
        }
    }

    /**
     * Method to get the City List
     */
    public void doCallGetCityListAPI(String stateName) {
        try {
            // Cleared so the cities of the previously selected state are dropped before the new
            // list is built.
            mHashMapCityList.clear();

            // The request carries the state name wrapped in the info object, along with the
            // pre-login metadata.
            InfoGetCityListRequest info = new InfoGetCityListRequest(stateName);
            GetCityListRequest getCityListRequest = new GetCityListRequest(Helper.getMetaPreLoginRequest(contextEditBillingDetails), info);

            Retrofit client = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(getCityListRequest), PrefUtils.getDataFromPrefs(contextEditBillingDetails, "__APIURL__"));
            Objects.requireNonNull(client);
            ApiPreLogin apiService = client.create(ApiPreLogin.class);
            Call<GetCityListResponse> cityCallback = apiService.doGetCityList(getCityListRequest);
            cityCallback.enqueue(new Callback<GetCityListResponse>() {
                public void onResponse(@NonNull Call<GetCityListResponse> call, @NonNull Response<GetCityListResponse> response) {
                    if (isAdded()) {
                        // Dismissed before anything else so the blocking dialog closes whatever
                        // the result.
                        pdUpdateGSTIN.dismiss();
                        try {
                            if (response.body() != null) {
                                GetCityListResponse mCityListResponse = response.body();
                                // A failed status or missing body only shows a toast; the city
                                // spinner keeps its placeholder, so the save button will ask for a
                                // city.
                                if (mCityListResponse.getMeta().getStatus().equals("1")) {
                                    if (response.body().getCityList() != null && !response.body().getCityList().isEmpty()) {
                                        for (CityListItem cityItem : response.body().getCityList()) {
                                            mHashMapCityList.put(cityItem.getCityName(), cityItem.getCityName());
                                        }

                                        // Same sorting as the state list, with the city
                                        // placeholder at index 0.
                                        Map<String, String> treeMapCity = new TreeMap<>(mHashMapCityList);
                                        Set<String> setCity = treeMapCity.keySet();
                                        List<String> listCity = new ArrayList<>(setCity);
                                        listCity.add(0, "Please select a City");
                                        mCityListArray = listCity.toArray(new String[0]);

                                        ArrayAdapter<String> cityListArrayAdapter = new ArrayAdapter<>(contextEditBillingDetails, android.R.layout.simple_spinner_item, mCityListArray);
                                        cityListArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerEbaCity.setAdapter(cityListArrayAdapter);
                                        cityListArrayAdapter.notifyDataSetChanged();
                                        // Preselects the saved locality by name; a real selection
                                        // fires the city listener, which records it as the chosen
                                        // city.
                                        spinnerEbaCity.setSelection(cityListArrayAdapter.getPosition(billingDetails.getLocality()));
                                    }
                                } else {
                                    Helper.showDarkToastMsg(contextEditBillingDetails, mCityListResponse.getMeta().getErrorMessage());
                                }
                            } else {
                                Helper.showDarkToastMsg(contextEditBillingDetails, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            Helper.showDarkToastMsg(contextEditBillingDetails, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                public void onFailure(@NonNull Call<GetCityListResponse> call, @NonNull Throwable t) {
                    if (isAdded()) {
                        // Each failure path also dismisses the dialog so input is unblocked.
                        pdUpdateGSTIN.dismiss();
                        if (t instanceof NoConnectivityException) {
                            Helper.showDarkToastMsg(contextEditBillingDetails, getResources().getString(R.string.msg_connect_to_internet));
                        } else {
                            Helper.showDarkToastMsg(contextEditBillingDetails, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers errors before the call is queued, so the dialog shown by the state
            // listener is closed here as well.
            if (isAdded()) {
                pdUpdateGSTIN.dismiss();
                Helper.showDarkToastMsg(contextEditBillingDetails, getResources().getString(R.string.msg_exception));
            }
        }
    }

    /**
     * Method to handle the visibility of UI
     *
     * @param type     1 shows the progress, 2 shows the form, anything else shows the error message
     * @param showHide whether the retry button is shown with the error message
     * @param msg      the error message text
     */
    private void toggleUI(final int type, final boolean showHide, final String msg) {
        // Type 1 is the loading state: only the progress bar is visible.
        if (type == 1) {
            Helper.toggleVisibility(true, pbEditBillingAddress);
            Helper.toggleVisibility(false, llEbaErrorMsg);
            Helper.toggleVisibility(false, nsvEditBillingAddress);
        } else if (type == 2) {
            // Type 2 shows only the form.
            Helper.toggleVisibility(false, pbEditBillingAddress);
            Helper.toggleVisibility(false, llEbaErrorMsg);
            Helper.toggleVisibility(true, nsvEditBillingAddress);
        } else {
            // Any other type shows the error panel with msg, and showHide decides whether the
            // retry button is visible.
            Helper.toggleVisibility(false, pbEditBillingAddress);
            Helper.toggleVisibility(false, nsvEditBillingAddress);
            Helper.toggleVisibility(true, llEbaErrorMsg);
            tvEbaErrorMsg.setText(msg);
            Helper.toggleVisibility(showHide, btnEbaRetry);
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog may still be showing if the view is destroyed during a city request;
        // dismissing it keeps it from outliving the view. The null check covers a setup that
        // failed before the dialog was created.
        if (pdUpdateGSTIN != null) {
            pdUpdateGSTIN.dismiss();
        }
        super.onDestroyView();
    }
}
