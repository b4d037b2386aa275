/*
 * Collects and checks a partner's bank details as the last registration step, looks up the bank
 * name from the IFSC code, and submits the whole registration. onCreateView binds the fields and
 * wires the listeners: typing an 11-character IFSC code starts callGetBankNameAPI, which writes
 * the bank name into its field, while Submit runs an ordered chain of checks and then
 * callPartnerRegistrationAPI. That method joins these bank details with address and personal
 * details read from static fields of emPartner and posts them. Both calls share one
 * ProgressDialog, which is shown before each request and dismissed in the callbacks only while the
 * fragment is visible; the same check gates every message shown after a response. A successful
 * registration ends in a dialog that opens LoginV2 and finishes the host activity.
 */
package com.dalvetix.empartner.prelogin.views.partnerregistration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.prelogin.views.login.LoginV2;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPreLoginRequest;
import com.dalvetix.empartner.webapi.models.prelogin.bankname.request.GetBankNamePreLoginRequest;
import com.dalvetix.empartner.webapi.models.prelogin.bankname.request.InfoGetBankNamePreLoginRequest;
import com.dalvetix.empartner.webapi.models.prelogin.bankname.response.GetBankNamePreLoginResponse;
import com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request.AddressDetails;
import com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request.BankDetailsPartnerRegistration;
import com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request.PartnerRegistrationRequest;
import com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request.PersonalDetails;
import com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.response.PartnerRegisterResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPreLogin;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Must be hosted by PartnerRegistration, because the Previous button casts requireActivity() to
 * that type and would throw ClassCastException under any other host.
 */
public class BankInfoFragment extends Fragment {

    /**
     * Stored in onAttach and used for every toast, including those raised from network callbacks.
     */
    private Context contextPrBankInfo;

    /**
     * The one progress dialog shared by the bank-name lookup and the registration call; it is
     * created in onCreateView, so neither call can run before the view exists.
     */
    private ProgressDialog pdPrBankInfo;

    private NestedScrollView nsvPrBankInfo;

    /**
     * Read on submit; the bank-name field is written by the IFSC lookup, and the account number is
     * only compared with its confirmation, never sent itself.
     */
    private TextInputEditText tiePrBiIFSCCode, tiePrBiBeneficiaryName, tiePrBiBankName,
            tiePrBiBranchName, tiePrBiAccountNo, tiePrBiConfirmAccountNo;
    private MaterialCheckBox chkboxPrBiPartnerAgreement;

    /**
     * Starts as "CU", the value the current-account button also sets, and keeps it until the radio
     * group reports a change.
     */
    private String accountType = "CU";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        contextPrBankInfo = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View views = inflater.inflate(R.layout.fragment_bank_info, viewGroup, false);
        // Any exception while binding views or listeners ends in a generic toast, but the inflated
        // view is still returned, possibly with some listeners missing.
        try {

            pdPrBankInfo = new ProgressDialog(getContext(), R.style.dalveTixProgressDialogStyle);
            nsvPrBankInfo = views.findViewById(R.id.nsv_pr_bank_info);
            tiePrBiIFSCCode = views.findViewById(R.id.tie_pr_bi_ifsccode);
            tiePrBiBeneficiaryName = views.findViewById(R.id.tie_pr_bi_beneficiary_name);
            tiePrBiBankName = views.findViewById(R.id.tie_pr_bi_bank_name);
            tiePrBiBranchName = views.findViewById(R.id.edt_bi_branch_name);
            RadioGroup rgPrBiAccountType = views.findViewById(R.id.rg_pr_bi_account_type);
            tiePrBiAccountNo = views.findViewById(R.id.tie_pr_bi_account_no);
            tiePrBiConfirmAccountNo = views.findViewById(R.id.tie_pr_bi_confirm_account_no);
            chkboxPrBiPartnerAgreement = views.findViewById(R.id.chkbox_bi_agreement_latest);
            AppCompatTextView tvPrBiTermsAndConditions = views.findViewById(R.id.tv_bi_terms_and_conditions_latest);

            Button btnPrBiPrevious = views.findViewById(R.id.btn_pr_bi_previous);
            Button btnPrBiSubmit = views.findViewById(R.id.btn_pr_bi_submit);

            // AllCaps upper-cases typed letters and LengthFilter stops input at 11 characters, so
            // the watcher's length check of 11 means the field is full.
            tiePrBiIFSCCode.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(11)});

            // Opens the agreement document in whatever app handles ACTION_VIEW for that address.
            tvPrBiTermsAndConditions.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.partner-portal.example/portal/PDF/DirectSalesPartnerAgreement-v1.03.pdf"))));

            rgPrBiAccountType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // The current-account button maps to "CU", and any other checked button maps
                    // to "SA".
                    if (checkedId == R.id.rb_pr_bi_current) {
                        accountType = "CU";
                    } else {
                        accountType = "SA";
                    }
                }
            });

            // The checks run in order and the first one that fails shows its message and stops, so
            // each tap reports at most one problem.
            btnPrBiSubmit.setOnClickListener(view -> {

                if (Objects.requireNonNull(tiePrBiIFSCCode.getText()).toString().equals("")) {

                    // Scrolls the field into view before focusing it; only the IFSC and
                    // beneficiary empty checks scroll, and later failures only move focus.
                    nsvPrBankInfo.smoothScrollTo(0, tiePrBiIFSCCode.getTop());
                    tiePrBiIFSCCode.requestFocus();

                    Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_enter_ifsc_code));

                } else if (!Objects.requireNonNull(tiePrBiIFSCCode.getText()).toString().matches("^[A-Z]{4}[0][A-Z0-9]{6}$")) {

                    // The pattern needs exactly 11 characters: four capital letters, a literal 0,
                    // then six capitals or digits; ABCD0123456 passes, ABCD1123456 fails at the
                    // fifth character.
                    tiePrBiIFSCCode.requestFocus();
                    Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_enter_valid_ifsc_code));

                } else if (Objects.requireNonNull(tiePrBiBeneficiaryName.getText()).toString().equals("")) {

                    nsvPrBankInfo.smoothScrollTo(0, tiePrBiBeneficiaryName.getTop());
                    tiePrBiBeneficiaryName.requestFocus();

                    Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_enter_beneficiary_name));

                } else if (!Helper.isValidName(tiePrBiBeneficiaryName.getText().toString().trim())) {

                    // The emptiness check above compares untrimmed text, so a name of only spaces
                    // gets past it and reaches this check as an empty string.
                    tiePrBiBeneficiaryName.requestFocus();
                    Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_enter_valid_beneficiary_name));

                } else if (Objects.requireNonNull(tiePrBiBranchName.getText()).toString().equals("")) {

                    tiePrBiBranchName.requestFocus();
                    Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_enter_branch_name));

                } else if (!Helper.isValidName(tiePrBiBranchName.getText().toString().trim())) {

                    // Same trimmed-name rule as the beneficiary name, applied to the branch name.
                    tiePrBiBranchName.requestFocus();
                    Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_enter_valid_branch_name));

                } else if (Objects.requireNonNull(tiePrBiAccountNo.getText()).toString().equals("")) {

                    tiePrBiAccountNo.requestFocus();
                    Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_enter_account_no));

                } else if (Objects.requireNonNull(tiePrBiConfirmAccountNo.getText()).toString().equals("")) {

                    tiePrBiConfirmAccountNo.requestFocus();
                    Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_enter_confirm_account_no));

                } else if (!tiePrBiAccountNo.getText().toString().equals(tiePrBiConfirmAccountNo.getText().toString())) {

                    // The comparison is exact and untrimmed, so "1234 " and "1234" count as
                    // different.
                    Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_account_no_n_confirm_account_no_not_matching));

                } else if (!chkboxPrBiPartnerAgreement.isChecked()) {

                    // Runs last, so the agreement message appears only after every field check has
                    // passed.
                    Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_agree_to_terms_n_conditions));

                } else {

                    // The connectivity check comes before the dialog is shown, so an offline tap
                    // leaves no dialog open; setCancelable(false) means only the callbacks can
                    // close it.
                    if (NetworkUtil.isOnline(contextPrBankInfo)) {

                        pdPrBankInfo.show();
                        pdPrBankInfo.setContentView(R.layout.item_progress_dialog);
                        pdPrBankInfo.setCancelable(false);

                        callPartnerRegistrationAPI();
                    } else {
                        Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_connect_to_internet));
                    }
                }
            });

            // Goes back through the host activity's own switch instead of the fragment back stack.
            btnPrBiPrevious.setOnClickListener(view ->
                    ((PartnerRegistration) requireActivity()).switchToFragmentTwo());

            // Looks up the bank name once a full-length IFSC code has been entered
            tiePrBiIFSCCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Runs after every edit, so each time the field again holds 11 characters a
                    // new lookup starts; deleting the last character and retyping it sends a
                    // second request.
                    if (s.length() == 11) {

                        // Same pattern as the submit check, applied before any network call so a
                        // malformed code never reaches the lookup.
                        if (!Objects.requireNonNull(tiePrBiIFSCCode.getText()).toString().matches("^[A-Z]{4}[0][A-Z0-9]{6}$")) {

                            tiePrBiIFSCCode.requestFocus();
                            Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_enter_valid_ifsc_code));

                        } else {

                            if (NetworkUtil.isOnline(contextPrBankInfo)) {

                                pdPrBankInfo.show();
                                pdPrBankInfo.setContentView(R.layout.item_progress_dialog);
                                pdPrBankInfo.setCancelable(false);

                                callGetBankNameAPI();
                            } else {
                                Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_connect_to_internet));
                            }
                        }
                    }
                }
            });

        } catch (Exception ex) {

            // Covers failures in view binding and listener setup only; exceptions thrown later
            // inside listeners are not caught here.
            Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_exception));
        }

        return views;
    }

    private void callGetBankNameAPI() {

        try {

            Helper.getCurrentDateTimeISOFormat();
            Helper.generateTransactionID();
            // Upper-cased again before sending, on top of the AllCaps input filter.
            String strIFSCCode = Objects.requireNonNull(tiePrBiIFSCCode.getText()).toString().toUpperCase();

            InfoGetBankNamePreLoginRequest infoGetBankNamePreLoginRequest = new InfoGetBankNamePreLoginRequest("", strIFSCCode);
            MetaPreLoginRequest metaPreLoginRequest = Helper.getMetaPreLoginRequest(contextPrBankInfo);

            GetBankNamePreLoginRequest getBankNamePreLoginRequest = new GetBankNamePreLoginRequest(metaPreLoginRequest, infoGetBankNamePreLoginRequest);
            // The serialized JSON and the API base URL stored in prefs under "__APIURL__" are both
            // handed to the client factory, and the request object itself is passed to the service
            // method below.
            String jsonData = Helper.generateJsonString(getBankNamePreLoginRequest);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonData, PrefUtils.getDataFromPrefs(getContext(), "__APIURL__"));

            // A null client throws here, and the outer catch closes the dialog and shows the
            // generic message.
            Objects.requireNonNull(retrofit);

            ApiPreLogin apiPreLogin = retrofit.create(ApiPreLogin.class);

            Call<GetBankNamePreLoginResponse> requestCall = apiPreLogin.doGetBankNameLatestPreLogin(getBankNamePreLoginRequest);
            // enqueue returns at once; Retrofit on Android delivers both callbacks on the main
            // thread, so they can touch views directly.
            requestCall.enqueue(new Callback<GetBankNamePreLoginResponse>() {
                @Override
                public void onResponse(Call<GetBankNamePreLoginResponse> call, Response<GetBankNamePreLoginResponse> response) {

                    try {
                        // Retrofit gives a null body for non-2xx HTTP responses, so server errors
                        // end up in the generic message branch.
                        if (response.body() != null) {

                            // Status "1" means success here, compared ignoring case.
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {

                                // Dismissal and UI work happen only while the fragment is visible;
                                // otherwise the response is dropped and the dialog is left as it
                                // is.
                                if (isVisible()) {
                                    pdPrBankInfo.dismiss();

                                    // Fills the bank-name field, which callPartnerRegistrationAPI
                                    // later reads as the bank name.
                                    tiePrBiBankName.setText(response.body().getBankDetails().getBankName());
                                }
                            } else {

                                if (isVisible()) {
                                    pdPrBankInfo.dismiss();

                                    // Shows the server's own error text from the meta block.
                                    Helper.showDarkToastMsg(contextPrBankInfo, response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {

                            if (isVisible()) {
                                pdPrBankInfo.dismiss();

                                Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    } catch (Exception ex) {

                        // Catches failures while reading the body, such as a missing meta or
                        // bank-details object.
                        if (isVisible()) {
                            pdPrBankInfo.dismiss();

                            Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetBankNamePreLoginResponse> call, Throwable t) {

                    // A NoConnectivityException is reported as no internet; any other failure gets
                    // the generic message.
                    if (t instanceof NoConnectivityException) {

                        if (isVisible()) {
                            pdPrBankInfo.dismiss();

                            Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_no_internet));
                        }
                    } else {

                        if (isVisible()) {
                            pdPrBankInfo.dismiss();

                            Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception ex) {

            // Reached when building the request or the client throws before anything is enqueued.
            if (isVisible()) {
                pdPrBankInfo.dismiss();

                Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_exception));
            }
        }
    }

    private void callPartnerRegistrationAPI() {

        try {

            // Values are read as typed and untrimmed; the IFSC code is already upper-case because
            // of the input filter.
            String strIFSCCode = Objects.requireNonNull(tiePrBiIFSCCode.getText()).toString();
            String strBeneficiaryName = Objects.requireNonNull(tiePrBiBeneficiaryName.getText()).toString();
            String strAccountType = accountType;
            String strBankName = Objects.requireNonNull(tiePrBiBankName.getText()).toString();
            // The confirmation value is sent as the account number; the submit checks have already
            // made it equal to the account-number field.
            String strConfirmAccountNo = Objects.requireNonNull(tiePrBiConfirmAccountNo.getText()).toString();
            String strBranchName = Objects.requireNonNull(tiePrBiBranchName.getText()).toString();

            BankDetailsPartnerRegistration bankDetailsPartnerRegistration =
                    new BankDetailsPartnerRegistration(strIFSCCode, strBeneficiaryName, strAccountType, strBankName, strConfirmAccountNo, strBranchName);

            MetaPreLoginRequest metaPreLoginRequest = Helper.getMetaPreLoginRequest(contextPrBankInfo);

            // Address and personal details come from static fields of emPartner as they stand when
            // submit is tapped.
            AddressDetails addressDetails = emPartner.addressDetails;
            PersonalDetails personalDetails = emPartner.personalDetails;

            PartnerRegistrationRequest partnerRegistrationRequest =
                    new PartnerRegistrationRequest(bankDetailsPartnerRegistration, metaPreLoginRequest, addressDetails, personalDetails);

            // The JSON is built once and used twice: for the client factory and, URL-encoded, as
            // the request body.
            String jsonData = Helper.generateJsonString(partnerRegistrationRequest);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(jsonData, PrefUtils.getDataFromPrefs(getContext(), "__APIURL__"));

            Objects.requireNonNull(retrofit);

            // The request body carries the URL-encoded JSON payload
            RequestBody body = RequestBody.create(URLEncoder.encode(jsonData),
                    MediaType.parse("application/json"));

            ApiPreLogin apiPreLogin = retrofit.create(ApiPreLogin.class);

            // Unlike the bank-name lookup, this call receives a prebuilt RequestBody rather than
            // the request object.
            Call<PartnerRegisterResponse> requestCall = apiPreLogin.doPartnerRegister(body);
            requestCall.enqueue(new Callback<PartnerRegisterResponse>() {
                @Override
                public void onResponse(Call<PartnerRegisterResponse> call, Response<PartnerRegisterResponse> response) {

                    try {

                        if (response.body() != null) {

                            // Success here needs exactly "1", compared with case.
                            if (response.body().getMeta().getStatus().equals("1")) {

                                if (isVisible()) {
                                    pdPrBankInfo.dismiss();

                                    // Inflated with no parent because the dialog builder takes
                                    // over the view.
                                    View viewAlertMsg = LayoutInflater.from(getContext()).inflate(R.layout.item_alert_message, null);

                                    AlertDialog.Builder builder = new AlertDialog.Builder(contextPrBankInfo);
                                    builder.setView(viewAlertMsg);

                                    AppCompatTextView tvAlertMsg = viewAlertMsg.findViewById(R.id.tv_alert_msg);
                                    // The dialog shows the message the server returns in its info
                                    // block.
                                    tvAlertMsg.setText(response.body().getInfo().getMessage());

                                    // Not cancelable, so the Proceed button is the only way out of
                                    // the dialog.
                                    builder.setCancelable(false)
                                            .setPositiveButton(getResources().getString(R.string.title_proceed_to_login), (dialog, id) -> {

                                                dialog.dismiss();

                                                Intent intent = new Intent(getContext(), LoginV2.class);
                                                startActivity(intent);
                                                // Finishing the host activity keeps Back from
                                                // returning to the registration screens after
                                                // LoginV2 opens.
                                                requireActivity().finish();
                                            });

                                    AlertDialog alertDialog = builder.create();
                                    alertDialog.show();
                                }
                            } else {

                                if (isVisible()) {
                                    pdPrBankInfo.dismiss();

                                    // Failure status shows the server's error text and leaves the
                                    // form filled, so the user can correct it and submit again.
                                    Helper.showDarkToastMsg(contextPrBankInfo, response.body().getMeta().getErrorMessage());
                                }
                            }
                        } else {

                            if (isVisible()) {
                                pdPrBankInfo.dismiss();

                                Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_exception_or_error));
                            }
                        }

                    } catch (Exception ex) {

                        if (isVisible()) {
                            pdPrBankInfo.dismiss();

                            Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<PartnerRegisterResponse> call, Throwable t) {

                    // A NoConnectivityException here shows the connect-to-internet message, a
                    // different string from the one the lookup uses.
                    if (t instanceof NoConnectivityException) {

                        if (isVisible()) {
                            pdPrBankInfo.dismiss();

                            Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_connect_to_internet));
                        }

                    } else {

                        if (isVisible()) {
                            pdPrBankInfo.dismiss();

                            Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception ex) {

            // Covers failures while building the payload, client or body; this path shows the
            // exception-or-error message instead of the plain exception message.
            if (isVisible()) {
                pdPrBankInfo.dismiss();

                Helper.showDarkToastMsg(contextPrBankInfo, getResources().getString(R.string.msg_exception_or_error));
            }
        }
    }
}
