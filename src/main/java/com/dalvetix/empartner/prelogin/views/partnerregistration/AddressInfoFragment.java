/*
 * Collects the partner's postal address as one step of a multi-step registration screen hosted by
 * PartnerRegistration. Each time the fragment resumes while visible, it fetches the state list
 * from the pre-login API into a spinner, and picking a state fetches that state's cities into a
 * second spinner. Both spinners show a localized title at index 0, so spinner position p maps to
 * index p − 1 in the matching sorted name list. The chosen names are kept in selectedState and
 * selectedCityName. The Next button checks the address, a six-character pincode, a state and a
 * city, then stores an AddressDetails object on emPartner and moves the host forward, while
 * Previous moves it back.
 */
package com.dalvetix.empartner.prelogin.views.partnerregistration;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.request.GetCityListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.request.InfoGetCityListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.response.CityListItem;
import com.dalvetix.empartner.webapi.models.prelogin.getcitylist.response.GetCityListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.request.GetStateListRequest;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.response.GetStateListResponse;
import com.dalvetix.empartner.webapi.models.prelogin.getstatelist.response.StateListItem;
import com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request.AddressDetails;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The fields below are shared by the click listeners, the spinner listeners and the Retrofit
 * callbacks, so a callback that refills a list must also replace the matching array and adapter to
 * keep their indices aligned.
 */
public class AddressInfoFragment extends Fragment {

    //region Variable Declaration
    private Context contextPrAddressInfo;
    /**
     * Built in onCreateView; getCityList shows it as non-cancelable with a custom layout, so every
     * outcome of a request has to dismiss it.
     */
    private ProgressDialog pdPartnerAddressInfo;
    private TextInputEditText tiePrAiAddress, tiePrAiLocality, tiePrAiPincode;
    private AppCompatSpinner spinnerPrAiState, spinnerPrAiCity;

    /**
     * State names as received, sorted case-insensitively on API 24 and up; index i here
     * corresponds to spinner position i + 1 because stateArray has the title prepended.
     */
    private final List<String> listStateList = new ArrayList<>();
    /**
     * City names for the currently selected state, filled the same way; getCityList clears it
     * before each request so cities from a previously chosen state cannot remain.
     */
    private final List<String> listCityList = new ArrayList<>();
    private final Map<String, String> mHashMapCountryList = new HashMap<>();

    /**
     * Spinner contents: the title followed by the names from the list above. The listeners read
     * these arrays, not the adapters, to decide whether a real name was picked.
     */
    private String[] stateArray = {"Select"};
    private String[] cityArray = {"Select"};
    /**
     * Empty means no choice has been made; the Next button refuses to continue while either of
     * these is empty.
     */
    private String selectedState = "";
    private String selectedCityName = "";
    //endregion

    public AddressInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context contextNew) {
        super.onAttach(contextNew);
        // Used for the dialog, adapters, toasts and API requests; the fragment lifecycle attaches
        // before creating views, so it is set by the time onCreateView reads it.
        contextPrAddressInfo = contextNew;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewAddressInfo = inflater.inflate(R.layout.fragment_address_info, container, false);
        try {
            pdPartnerAddressInfo = new ProgressDialog(contextPrAddressInfo, R.style.dalveTixProgressDialogStyle);

            //region Initialize Widgets
            tiePrAiAddress = viewAddressInfo.findViewById(R.id.tie_pr_ai_address);
            tiePrAiLocality = viewAddressInfo.findViewById(R.id.tie_pr_ai_locality);
            spinnerPrAiState = viewAddressInfo.findViewById(R.id.spinner_pr_ai_state);
            spinnerPrAiCity = viewAddressInfo.findViewById(R.id.spinner_pr_ai_city);
            tiePrAiPincode = viewAddressInfo.findViewById(R.id.tie_pr_ai_pincode);

            Button btnPrAiNext = viewAddressInfo.findViewById(R.id.btn_pr_ai_next);
            Button btn_pr_ai_previous = viewAddressInfo.findViewById(R.id.btn_pr_ai_previous);
            //endregion

            btn_pr_ai_previous.setOnClickListener(v -> {
                // The cast requires the host activity to be PartnerRegistration; requireActivity
                // throws if the fragment is no longer attached.
                PartnerRegistration myPartnerRegistration = (PartnerRegistration) requireActivity();
                myPartnerRegistration.switchToFragmentOne();
            });

            // Replaces the literal placeholder with the localized title so the checks in the
            // spinner listeners compare against the same text the adapters display.
            stateArray = new String[]{getResources().getString(R.string.title_select)};
            cityArray = new String[]{getResources().getString(R.string.title_select)};

            // Checks run in order and stop at the first failure: address, empty pincode, pincode
            // length, state, city. Locality is never checked and may be left blank.
            btnPrAiNext.setOnClickListener(v1 -> {
                // This compares the trimmed text, so whitespace-only input counts as empty.
                if (Objects.requireNonNull(tiePrAiAddress.getText()).toString().trim().equals("")) {
                    tiePrAiAddress.requestFocus();
                    Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_enter_address));
                } else if (Objects.requireNonNull(tiePrAiPincode.getText()).toString().equals("")) {
                    tiePrAiPincode.requestFocus();
                    Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_enter_pincode));
                } else if (!(tiePrAiPincode.getText().toString().trim().length() < 6) && !(tiePrAiPincode.getText().toString().trim().length() > 6)) {
                    if (selectedState.equals("")) {
                        Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_select_state));
                    } else if (selectedCityName.equals("")) {
                        Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_select_city));
                    } else {
                        /*Go next window*/
                        saveAddressDetails();
                        // Details are saved first so emPartner.addressDetails already holds the
                        // validated values when the host changes steps.
                        PartnerRegistration myPartnerRegistration = (PartnerRegistration) requireActivity();
                        myPartnerRegistration.switchToFragmentThree();
                    }
                } else {
                    tiePrAiPincode.requestFocus();
                    Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_enter_valid_pincode));
                }
            });

            spinnerPrAiState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Index 0 of stateArray is the title, so only a real name passes; an entry
                    // equal to the title or to the not-available text, compared
                    // case-insensitively, clears the selection instead.
                    if (!(stateArray[position].equalsIgnoreCase(getResources().getString(R.string.title_select))) && !(stateArray[position].equalsIgnoreCase(getResources().getString(R.string.title_not_available)))) {
                        // stateArray is listStateList with the title prepended, so position − 1
                        // gives the same name: with states [Goa, Kerala], position 2 yields
                        // listStateList.get(1) = Kerala, and the city spinner is then reloaded for
                        // that name.
                        selectedState = listStateList.get(position - 1);

                        //method to get list of cities on selection of state
                        getCityList(selectedState);
                    } else {
                        // Clearing here makes Next reject the form whenever the spinner is back on
                        // the title.
                        selectedState = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // No need to implement.
                }
            });

            spinnerPrAiCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same test as the state spinner, against cityArray, which getCityList
                    // rebuilds together with listCityList.
                    if (!(cityArray[position].equalsIgnoreCase(getResources().getString(R.string.title_select))) && !(cityArray[position].equalsIgnoreCase(getResources().getString(R.string.title_not_available)))) {
                        // position − 1 indexes listCityList because cityArray is that list with
                        // the title prepended.
                        selectedCityName = listCityList.get(position - 1);
                    } else {
                        selectedCityName = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // No need to implement.
                }
            });
        } catch (Exception e) {
            // Any failure while finding widgets or wiring listeners is reported by a toast, and
            // the inflated view is still returned so the screen appears.
            Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_exception));
        }
        return viewAddressInfo;
    }

    @Override
    public void onResume() {
        super.onResume();

        /*
         * Get state list if fragment is visible here
         * */
        if (this.isVisible()) {
            // Runs on every resume, not just the first, so returning to this step refetches the
            // states and, on success, installs a fresh adapter; the request is skipped while the
            // fragment is hidden.
            getStateList();
        }
        /*
        End Get state list if fragment is visible here
        */
    }

    /**
     * Method to get the list of states
     */
    public void getStateList() {
        try {
            // The request carries only the shared pre-login meta block; its JSON form is also
            // handed to ApiClient together with the base URL stored under the "__APIURL__"
            // preference.
            GetStateListRequest getStateListRequest = new GetStateListRequest(Helper.getMetaPreLoginRequest(contextPrAddressInfo));
            String getStateListRequestAsJsonString = Helper.generateJsonString(getStateListRequest);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(getStateListRequestAsJsonString, PrefUtils.getDataFromPrefs(contextPrAddressInfo, "__APIURL__"));
            // A null client throws here and lands in the outer catch, which shows an error toast
            // instead of making the call.
            Objects.requireNonNull(retrofit);

            ApiPreLogin apiPreLogin = retrofit.create(ApiPreLogin.class);
            Call<GetStateListResponse> getStateListCall = apiPreLogin.doGetStateList(getStateListRequest);
            // enqueue returns at once and the callback runs when the response arrives, possibly
            // after the fragment is hidden or detached; hence the isVisible checks before touching
            // views or getResources.
            getStateListCall.enqueue(new Callback<GetStateListResponse>() {

                @Override
                public void onResponse(@NonNull Call<GetStateListResponse> call, @NonNull Response<GetStateListResponse> response) {
                    try {
                        if (response.body() != null) {
                            GetStateListResponse getStateListResponse = response.body();
                            // A meta status of "1" is the only value treated as success; any other
                            // status shows the server's error message.
                            if (getStateListResponse.getMeta().getStatus().equals("1")) {
                                if ((getStateListResponse.getStateList() != null) && !(getStateListResponse.getStateList().isEmpty())) {
                                    // If the fragment is no longer visible, the states are dropped
                                    // and nothing on screen is touched.
                                    if (AddressInfoFragment.this.isVisible()) {
                                        /*Success*/
                                        /*Clear previous state list and add only new states if fragment is visible here*/
                                        listStateList.clear();
                                        // Rebuilt after the clear above so a repeated fetch does
                                        // not duplicate states.
                                        for (StateListItem stateListItem : response.body().getStateList()) {
                                            listStateList.add(stateListItem.getState());
                                        }

                                        // List.sort exists only from API 24; on older devices the
                                        // names keep server order, which stays consistent with the
                                        // spinner because the copy below is made after this step.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            listStateList.sort(String::compareToIgnoreCase);
                                        }
                                        // A copy takes the prepended title so the indices of
                                        // listStateList, which the spinner listener relies on, are
                                        // not shifted.
                                        List<String> tempListStateList = new ArrayList<>(listStateList);
                                        tempListStateList.add(0, getResources().getString(R.string.title_select));
                                        /*Success condition ends here*/
                                        stateArray = tempListStateList.toArray(new String[0]);

                                        /*Attach State List to Spinner Here*/
                                        ArrayAdapter<String> adapterStateList = new ArrayAdapter<>(contextPrAddressInfo, android.R.layout.simple_spinner_item, stateArray);
                                        adapterStateList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        // Setting a non-empty adapter puts the spinner back on
                                        // position 0, the title.
                                        spinnerPrAiState.setAdapter(adapterStateList);

                                        pdPartnerAddressInfo.dismiss();
                                    }
                                } else {
                                    if (AddressInfoFragment.this.isVisible()) {
                                        pdPartnerAddressInfo.dismiss();
                                        // Status "1" but a null or empty list: the server's error
                                        // message is shown instead.
                                        Helper.showDarkToastMsg(contextPrAddressInfo, response.body().getMeta().getErrorMessage());
                                    }
                                }
                            } else {
                                if (AddressInfoFragment.this.isVisible()) {
                                    pdPartnerAddressInfo.dismiss();
                                    Helper.showDarkToastMsg(contextPrAddressInfo, response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {
                            // A missing body, as Retrofit gives for an unsuccessful HTTP status,
                            // is reported with the generic error text.
                            if (AddressInfoFragment.this.isVisible()) {
                                pdPartnerAddressInfo.dismiss();
                                /*Exception or error*/
                                Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    } catch (Exception e) {
                        // Catches failures while reading the response, such as a missing meta
                        // block, and reports them with the exception message.
                        if (AddressInfoFragment.this.isVisible()) {
                            pdPartnerAddressInfo.dismiss();
                            /*Exception or error*/
                            Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetStateListResponse> call, @NonNull Throwable t) {
                    // NoConnectivityException gets its own connect-to-internet message; every
                    // other transport failure gets the generic error.
                    if (t instanceof NoConnectivityException) {
                        if (AddressInfoFragment.this.isVisible()) {
                            pdPartnerAddressInfo.dismiss();
                            Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_connect_to_internet));
                        }
                    } else {
                        if (AddressInfoFragment.this.isVisible()) {
                            pdPartnerAddressInfo.dismiss();
                            /*Exception or error*/
                            Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception exception) {
            // Covers failures before the call is queued, such as while building the request or the
            // client.
            if (AddressInfoFragment.this.isVisible()) {
                pdPartnerAddressInfo.dismiss();
                /*Exception or error*/
                Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_exception_or_error));
            }
        }
    }

    /**
     * Method to get the list of Cities
     *
     * @param stateName name of state whose cities need to be acquired for
     *                  selecting state in registration
     */
    public void getCityList(String stateName) {
        // The city side is reset first, even before the network check, so a city chosen for the
        // previous state can never be submitted with the new one.
        try {
            /*Clear previous city list and add only new cities if fragment is visible here*/
            listCityList.clear();
            selectedCityName = "";
            // A one-item adapter leaves only the title visible until the new cities arrive.
            cityArray = new String[]{getResources().getString(R.string.title_select)};
            ArrayAdapter<String> adapterEmptyCityList = new ArrayAdapter<>(contextPrAddressInfo, android.R.layout.simple_spinner_item, cityArray);
            adapterEmptyCityList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerPrAiCity.setAdapter(adapterEmptyCityList);

            // When offline, no request is made and the city spinner stays on the title.
            if (NetworkUtil.isOnline(contextPrAddressInfo)) {
                pdPartnerAddressInfo.show();
                // Applied after show() so the custom layout replaces the one the dialog installs
                // when it is first shown.
                pdPartnerAddressInfo.setContentView(R.layout.item_progress_dialog);
                // Because the user cannot close it, each callback branch below dismisses it.
                pdPartnerAddressInfo.setCancelable(false);

                // Only the state name is sent as request info, alongside the same meta block as
                // the state request.
                InfoGetCityListRequest infoGetCityListRequest = new InfoGetCityListRequest(stateName);
                GetCityListRequest getCityListRequest = new GetCityListRequest(Helper.getMetaPreLoginRequest(contextPrAddressInfo), infoGetCityListRequest);
                String getCityListRequestAsJsonString = Helper.generateJsonString(getCityListRequest);

                Retrofit retrofit = ApiClient.createClientForJsonAPIs(getCityListRequestAsJsonString, PrefUtils.getDataFromPrefs(contextPrAddressInfo, "__APIURL__"));
                Objects.requireNonNull(retrofit);

                ApiPreLogin apiPreLogin = retrofit.create(ApiPreLogin.class);
                Call<GetCityListResponse> getCityListCall = apiPreLogin.doGetCityList(getCityListRequest);
                getCityListCall.enqueue(new Callback<GetCityListResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<GetCityListResponse> call, @NonNull Response<GetCityListResponse> response) {
                        try {
                            if (response.body() != null) {
                                GetCityListResponse getCityListResponse = response.body();
                                if (getCityListResponse.getMeta().getStatus().equals("1")) {
                                    if ((response.body().getCityList() != null) && !(response.body().getCityList().isEmpty())) {
                                        /*Success*/
                                        for (CityListItem cityListItem : response.body().getCityList()) {
                                            // Appended to listCityList, which was cleared when
                                            // this request started.
                                            listCityList.add(cityListItem.getCityName());
                                        }

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            listCityList.sort(String::compareToIgnoreCase);
                                        }
                                        // As with states, the title is prepended to a copy so
                                        // spinner position − 1 indexes listCityList.
                                        List<String> tempListCityList = new ArrayList<>(listCityList);
                                        tempListCityList.add(0, getResources().getString(R.string.title_select));
                                        /*Success condition ends here*/

                                        cityArray = tempListCityList.toArray(new String[0]);

                                        /*Attach City List to Spinner Here*/
                                        ArrayAdapter<String> adapterCityList = new ArrayAdapter<>(contextPrAddressInfo, android.R.layout.simple_spinner_item, cityArray);
                                        adapterCityList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        // The new adapter returns the spinner to position 0, so
                                        // selectedCityName stays empty until a city is picked.
                                        spinnerPrAiCity.setAdapter(adapterCityList);
                                        adapterCityList.notifyDataSetChanged();

                                        pdPartnerAddressInfo.dismiss();
                                    } else {
                                        // Empty city list: the dialog is not cancelable, so close it here
                                        pdPartnerAddressInfo.dismiss();
                                    }
                                } else {
                                    // A status other than "1" shows the server's error text.
                                    if (AddressInfoFragment.this.isVisible()) {
                                        pdPartnerAddressInfo.dismiss();
                                        Helper.showDarkToastMsg(contextPrAddressInfo, getCityListResponse.getMeta().getErrorMessage());
                                    }
                                }
                            } else {
                                if (AddressInfoFragment.this.isVisible()) {
                                    pdPartnerAddressInfo.dismiss();
                                    /*Exception or error*/
                                    Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_exception_or_error));
                                }
                            }
                        } catch (Exception e) {
                            if (AddressInfoFragment.this.isVisible()) {
                                pdPartnerAddressInfo.dismiss();
                                /*Exception or error*/
                                Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_exception));
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GetCityListResponse> call, @NonNull Throwable t) {
                        if (t instanceof NoConnectivityException) {
                            if (AddressInfoFragment.this.isVisible()) {
                                pdPartnerAddressInfo.dismiss();
                                Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_connect_to_internet));
                            }
                        } else {
                            if (AddressInfoFragment.this.isVisible()) {
                                pdPartnerAddressInfo.dismiss();
                                /*Exception or error*/
                                Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    }
                });
            } else {
                // The dialog was not shown on this path, so only the toast is needed.
                if (AddressInfoFragment.this.isVisible()) {
                    /*Connect to internet*/
                    Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_connect_to_internet));
                }
            }
        } catch (Exception e) {
            if (AddressInfoFragment.this.isVisible()) {
                /*Exception or error*/
                Helper.showDarkToastMsg(contextPrAddressInfo, getResources().getString(R.string.msg_exception_or_error));
            }
        }
    }

    /**
     * Method to get and set the Address details.
     */
    public void saveAddressDetails() {
        // Values are trimmed again here, so surrounding spaces that passed validation are not
        // stored.
        String mPinCode = Objects.requireNonNull(tiePrAiPincode.getText()).toString().trim();
        String mAddress1 = Objects.requireNonNull(tiePrAiAddress.getText()).toString().trim();
        String mCity = selectedCityName;
        // Locality is optional and may be stored as an empty string.
        String mLocality = Objects.requireNonNull(tiePrAiLocality.getText()).toString().trim();
        String mState = selectedState;
        // The address type is always "1" for addresses entered on this screen.
        String mAddressType = "1";
        // Replaces any earlier address on the shared emPartner field, so revisiting this step and
        // pressing Next again overwrites the previous entry.
        emPartner.addressDetails = new AddressDetails(mPinCode, mAddressType, mAddress1, mCity, mLocality, mState);
    }
}
