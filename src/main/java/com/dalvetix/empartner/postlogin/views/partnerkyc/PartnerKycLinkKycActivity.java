/*
 * Runs a screen that links a partner's KYC. onCreate reads partner and account-manager details
 * from the launching Intent, shows the name with an ID badge, and wires up the Continue and Skip
 * buttons. Continue checks both PAN fields against a five-letter, four-digit, one-letter pattern.
 * If the individual PAN differs from the stored dspPan, the user is first asked to replace it
 * through doCompleteKyc2023Proceed; otherwise the validate endpoint is called, and its KYC status
 * picks one of three dialogs. Both network calls share the progress dialog through
 * changeLayoutState, and they share the dspPan field, which a successful replace updates.
 */
package com.dalvetix.empartner.postlogin.views.partnerkyc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ActivityPartnerKycBinding;
import com.dalvetix.empartner.postlogin.views.Home;
import com.dalvetix.empartner.postlogin.views.SwitchPartnerAccount;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.utils.custom.RoundedBackgroundSpan;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.updatepartnerpan.request.InfoUpdatePartnerPanRequest;
import com.dalvetix.empartner.webapi.models.postlogin.updatepartnerpan.request.UpdatePartnerPanRequest;
import com.dalvetix.empartner.webapi.models.postlogin.updatepartnerpan.response.UpdatePartnerPanResponse;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response.AccountManagerDetails;
import com.dalvetix.empartner.webapi.models.postlogin.validateaccesstokenv2.response.PartnerDetails;
import com.dalvetix.empartner.webapi.models.postlogin.validatedetailsforpartnerkyc.request.InfoValidateDetailsForPartnerKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.validatedetailsforpartnerkyc.request.ValidateDetailsForPartnerKYCRequest;
import com.dalvetix.empartner.webapi.models.postlogin.validatedetailsforpartnerkyc.response.ValidateDetailsForPartnerKYCResponse;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response.AgreementDetails;
import com.dalvetix.empartner.webapi.models.postlogin.verifyramobileotpforcompletekyc.response.InfoVerifyRAMobileOTPforCompleteKYCResponse;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PartnerKycLinkKycActivity extends AppCompatActivity {
    /**
     * Only LOADING shows the progress dialog; ERROR and CONTENT both dismiss it in
     * changeLayoutState.
     */
    private enum LayoutState {CONTENT, LOADING, ERROR}

    /**
     * Intent extra keys read in onCreate. KEY_PARTNER_DETAILS must be supplied, because onCreate
     * dereferences partnerDetails without a null check and any exception there ends in the generic
     * toast.
     */
    public static final String KEY_PARTNER_DETAILS = "PARTNER_DETAILS";
    public static final String KEY_ACCOUNT_MANAGER_DETAILS = "ACCOUNT_MANAGER_DETAILS";
    public static final String KEY_FROM_SWITCH_PARTNER_SCREEN = "SWITCH_PARTNER_SCREEN";
    public static final String KEY_FROM_SELECT_PARTNER_SCREEN = "SELECT_PARTNER_SCREEN";
    public static final String KEY_IS_SKIP_AVAILABLE = "IS_SKIP_AVAILABLE";
    public static final String KEY_PARTNER_AGREEMENT_LINK = "PARTNER_AGREEMENT_LINK";
    /**
     * Compared against the validate response's getKycStatus() in the switch; any other value
     * throws and is shown as a toast.
     */
    public static final String KYC_STATUS_VALID_KYC = "1";
    public static final String KYC_STATUS_NO_KYC = "2";
    public static final String KYC_STATUS_PENDING_KYC = "3";

    ActivityPartnerKycBinding binding;
    Menu menu;

    AccountManagerDetails accountManagerDetails;
    PartnerDetails partnerDetails;
    String partnerAgreementLink;
    /**
     * Starts at "0", and is reset to "0" when the extra is null, so the Skip button stays hidden
     * unless the caller passes "1".
     */
    String isSkipAvailable = "0";

    /**
     * One progress dialog reused by both API calls; it is created once in onCreate and shown or
     * dismissed only through changeLayoutState.
     */
    Dialog dialog;
    boolean isFromSwitchPartnerScreen = false;
    boolean isFromSelectPartnerScreen = false;
    /**
     * Trimmed PAN taken from partnerDetails. Continue compares it with the typed individual PAN,
     * and a successful doCompleteKyc2023Proceed replaces it.
     */
    String dspPan;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup, such as missing partner details or a null name or PAN,
        // becomes a generic toast and the remaining setup steps do not run.
        try {
            binding = ActivityPartnerKycBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            dialog = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

            setSupportActionBar(binding.toolbarPartnerKyc.getRoot());

            if (getSupportActionBar() != null) {
                // The action-bar title is left empty because the custom toolbar TextView shows the
                // title instead.
                getSupportActionBar().setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.toolbarPartnerKyc.tvToolbarTitle.setText(getResources().getString(R.string.title_dsp_kyc_2023));
            }

            Intent getIntent = getIntent();
            if (getIntent != null) {
                if (getIntent.hasExtra(KEY_ACCOUNT_MANAGER_DETAILS))
                    accountManagerDetails = (AccountManagerDetails) getIntent.getSerializableExtra(KEY_ACCOUNT_MANAGER_DETAILS);

                if (getIntent.hasExtra(KEY_PARTNER_DETAILS))
                    partnerDetails = (PartnerDetails) getIntent.getSerializableExtra(KEY_PARTNER_DETAILS);

                if (getIntent.hasExtra(KEY_FROM_SWITCH_PARTNER_SCREEN))
                    isFromSwitchPartnerScreen = getIntent.getBooleanExtra(KEY_FROM_SWITCH_PARTNER_SCREEN, false);

                if (getIntent.hasExtra(KEY_FROM_SELECT_PARTNER_SCREEN))
                    isFromSelectPartnerScreen = getIntent.getBooleanExtra(KEY_FROM_SELECT_PARTNER_SCREEN, false);

                if (getIntent.hasExtra(KEY_IS_SKIP_AVAILABLE))
                    isSkipAvailable = getIntent.getStringExtra(KEY_IS_SKIP_AVAILABLE);

                // getStringExtra can return null even when the key exists, and that would make the
                // equalsIgnoreCase check further down throw; this restores the default.
                if (isSkipAvailable == null)
                    isSkipAvailable = "0";

                if (getIntent.hasExtra(KEY_PARTNER_AGREEMENT_LINK))
                    partnerAgreementLink = getIntent.getStringExtra(KEY_PARTNER_AGREEMENT_LINK);
            }

            String partnerName = partnerDetails.getPartnerName();
            // Concatenating with an empty string turns the login ID into a String, whatever its
            // type, so it can be searched for when placing the span.
            String partnerID = "" + partnerDetails.getPartnerLoginID();
            dspPan = partnerDetails.getPAN().trim();

            // Splits on runs of whitespace; a leading space yields an empty first token, which the
            // loop skips. Only each first letter is upper-cased and the rest is kept as typed, so
            // "  north sTAR" becomes "North STAR".
            String[] words = partnerName.split("\\s+");

            // Capitalize the first letter of each word of the partner name
            StringBuilder sb = new StringBuilder();
            for (String word : words) {
                if (word.isEmpty()) continue;
                sb.append(Character.toUpperCase(word.charAt(0)))
                        .append(word.substring(1)).append(" ");
            }
            partnerName = sb.toString().trim();

            // Show the partner ID as a rounded badge after the name
            String partnerNameAndID = partnerName + "    " + partnerID;
            SpannableString spannableString = new SpannableString(partnerNameAndID);
            // The span covers the ID after the four-space gap. Example: name "North Star" and ID
            // "42" give "North Star    42", so start is 14 and end is 16.
            int start = partnerNameAndID.indexOf(partnerID);
            int end = start + partnerID.length();

            int colorPrimary = getResources().getColor(R.color.colorPrimary);
            int colorWhite = getResources().getColor(R.color.colorCustomWhite);
            RoundedBackgroundSpan roundedBackgroundSpan = new RoundedBackgroundSpan(colorPrimary, colorWhite);

            spannableString.setSpan(roundedBackgroundSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The account-manager card is hidden when the details are missing or the name is null
            // or empty; photo, phone and email appear only alongside a name.
            if (accountManagerDetails == null || accountManagerDetails.getAccountManagerName() == null || accountManagerDetails.getAccountManagerName().isEmpty()){
                binding.cvPkycAccountManagerInfo.setVisibility(View.GONE);
            }else {
                binding.cvPkycAccountManagerInfo.setVisibility(View.VISIBLE);

                // The photo is loaded only for a non-empty URL; otherwise the image view keeps its
                // layout default.
                if (accountManagerDetails.getAccountManagerPhoto() != null && !accountManagerDetails.getAccountManagerPhoto().isEmpty())
                    Glide.with(this).load(accountManagerDetails.getAccountManagerPhoto()).into(binding.civPkycAmPhoto);

                binding.tvPkycAmName.setText(accountManagerDetails.getAccountManagerName());
                binding.tvPkycMobileNo.setText(accountManagerDetails.getAccountManagerPhone());
                binding.tvPkycAmEmailId.setText(accountManagerDetails.getAccountManagerEmail());
            }

            // Appends AllCaps to the organization field's existing filters so typed letters become
            // upper case. The same array is then set on the individual field, replacing that
            // field's own filters.
            InputFilter[] filters = binding.tiePkycOrganizationPan.getFilters();
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = new InputFilter.AllCaps();
            binding.tiePkycOrganizationPan.setFilters(newFilters);
            binding.tiePkycIndividualPan.setFilters(newFilters);

            binding.tvPkycPartnerName.setText(spannableString);
            binding.tvPkycDspPan.setText(dspPan);

            binding.btnPkycContinue.setOnClickListener(v -> {
                // requireNonNull satisfies the nullable contract of getText().
                String orgPan = Objects.requireNonNull(binding.tiePkycOrganizationPan.getText()).toString();

                // Empty and malformed input get separate messages. The pattern needs exactly ten
                // characters: ABCDE1234F passes, while ABCD12345F fails at the fifth character.
                if (orgPan.isEmpty()) {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_org_pan_cannot_be_empty));
                    return;
                } else if (!orgPan.matches("^[a-zA-Z]{5}[0-9]{4}[a-zA-Z]$")) {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_valid_org_pan));
                    return;
                }

                // The same two checks run for the individual PAN, and only after the organization
                // PAN has passed.
                String indPan = Objects.requireNonNull(binding.tiePkycIndividualPan.getText()).toString();

                if (indPan.isEmpty()) {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_ind_pan_cannot_be_empty));
                    return;
                } else if (!indPan.matches("^[a-zA-Z]{5}[0-9]{4}[a-zA-Z]$")) {
                    Helper.showDarkToastMsg(this, getResources().getString(R.string.msg_enter_valid_ind_pan));
                    return;
                }

                // Exact, case-sensitive comparison with the stored PAN. On a mismatch, accepting
                // the prompt only replaces the PAN; validation runs on a later Continue once the
                // PANs match.
                if (!dspPan.equals(indPan)) {
                    showChangePanDialog(dspPan, indPan);
                } else {
                    doCallValidateDetailsForPartnerKYCApi(orgPan, indPan);
                }
            });

            // Only "1", compared ignoring case, shows the Skip button.
            if (isSkipAvailable.equalsIgnoreCase("1"))
                binding.btnPkycSkip.setVisibility(View.VISIBLE);
            else
                binding.btnPkycSkip.setVisibility(View.GONE);

            binding.btnPkycSkip.setOnClickListener(view -> {
                Intent intent = new Intent(this, Home.class);
                // NEW_TASK together with CLEAR_TASK removes this activity and everything beneath
                // it, so pressing Back on Home does not return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(this, getString(R.string.msg_exception));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource supplies the switch-account item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_partner_kyc, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it gets the same confirmation
        // prompt.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Opens SwitchPartnerAccount without finishing this screen; the result of super is then
        // returned.
        if (item.getItemId() == R.id.menu_item_switch_partner_account) {
            Intent intent = new Intent(this, SwitchPartnerAccount.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Coming from the partner-selection screen, the prompt offers to exit; in every other case
        // it offers to log out.
        String messsage;
        if (isFromSelectPartnerScreen)
            messsage = getResources().getString(R.string.title_exit_prompt);
        else
            messsage = getResources().getString(R.string.title_logout_prompt);

        new AlertDialog.Builder(this)
                .setMessage(messsage)
                .setPositiveButton(getResources().getString(R.string.title_yes), (dialog, which) -> {
                    // Only the select-partner case performs normal back navigation. The
                    // switch-partner case and the default case both log out, and when both flags
                    // are set the switch check wins because it is tested first.
                    if (isFromSwitchPartnerScreen)
                        Helper.logoutUser(this, this, true);
                    else if (isFromSelectPartnerScreen) {
                        super.onBackPressed();
                        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                    } else
                        Helper.logoutUser(this, this, true);
                })
                .setNegativeButton(getResources().getString(R.string.title_no), (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void doCallValidateDetailsForPartnerKYCApi(String organizationPan, String partnerPan) {
        try {

            // The progress dialog is shown before the request is built; every later path,
            // including the outer catch, returns to CONTENT.
            changeLayoutState(LayoutState.LOADING);

            // Decrypts a value stored in preferences, passing the package name as the first
            // argument; any exception thrown here lands in the outer catch.
            String mDpid = Helper.decrypt(PartnerKycLinkKycActivity.this.getPackageName(), PrefUtils.getDataFromPrefs(PartnerKycLinkKycActivity.this, "__DPID__"));
            InfoValidateDetailsForPartnerKYCRequest infoValidateDetailsForPartnerKYCRequest = new InfoValidateDetailsForPartnerKYCRequest(mDpid, partnerPan, organizationPan);
            ValidateDetailsForPartnerKYCRequest validateDetailsForPartnerKYCRequest = new ValidateDetailsForPartnerKYCRequest(infoValidateDetailsForPartnerKYCRequest, Helper.getMetaPostLoginRequest(PartnerKycLinkKycActivity.this));

            // The serialized request JSON and a stored API URL both go into client creation; the
            // same request object is then passed to the endpoint method.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(validateDetailsForPartnerKYCRequest), PrefUtils.getDataFromPrefs(PartnerKycLinkKycActivity.this, "__APIURL__"));
            ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
            Call<ValidateDetailsForPartnerKYCResponse> call = apiPostLogin.doValidateDetailsForPartnerKYC(validateDetailsForPartnerKYCRequest);
            // enqueue runs asynchronously, and on Android Retrofit delivers the callbacks on the
            // main thread, so the UI updates inside them are allowed.
            call.enqueue(new Callback<ValidateDetailsForPartnerKYCResponse>() {
                @Override
                public void onResponse(@NonNull Call<ValidateDetailsForPartnerKYCResponse> call, @NonNull Response<ValidateDetailsForPartnerKYCResponse> response) {
                    try {
                        changeLayoutState(LayoutState.CONTENT);

                        if (response.body() != null) {
                            // A meta status of "1", compared ignoring case, means success; any
                            // other status shows the server's error message.
                            if (response.body().getMeta().getStatus().equalsIgnoreCase("1")) {

                                // A switch on a String uses equals, so the status must be exactly
                                // "1", "2" or "3"; a null status throws NullPointerException,
                                // which the catch below turns into a toast.
                                switch (response.body().getInfo().getKycStatus()) {
                                    case KYC_STATUS_VALID_KYC:
                                        // Valid KYC: the OTP dialog receives both PANs, and on
                                        // success the flow moves to the profile screen.
                                        showKycOtpDialog(response.body().getInfo().getSuccessMessage(), partnerPan, organizationPan);
                                        break;
                                    case KYC_STATUS_NO_KYC:
                                        showPartnerRegistrationDialog(response.body().getInfo().getQuickOrgLink(), response.body().getInfo().getPaperlessDSCOrgLink());
                                        break;
                                    case KYC_STATUS_PENDING_KYC:
                                        showTrackAndExpediteDialog(response.body().getInfo().getCheckStatusLink());
                                        break;
                                    default:
                                        // Thrown inside the try block, so it surfaces only as a
                                        // toast of this message.
                                        throw new IllegalArgumentException("Incorrect KYC status : " + response.body().getInfo().getKycStatus());
                                }

                            } else
                                Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, response.body().getMeta().getErrorMessage());
                        } else
                            Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, getResources().getString(R.string.msg_exception_or_error));
                    } catch (Exception e) {
                        // Unlike the outer handler, this shows the exception's own message.
                        Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, e.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ValidateDetailsForPartnerKYCResponse> call, @NonNull Throwable t) {
                    try {
                        changeLayoutState(LayoutState.CONTENT);
                        // NoConnectivityException gets the connectivity message; all other
                        // failures share one generic message.
                        if (t instanceof NoConnectivityException)
                            Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, getResources().getString(R.string.msg_connect_to_internet));
                        else
                            Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, getResources().getString(R.string.msg_exception_or_error));
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, getString(R.string.msg_exception));
                    }
                }
            });

        } catch (Exception e) {
            // Reached only for exceptions thrown before enqueue returns, so the progress dialog
            // shown above must be dismissed here.
            changeLayoutState(LayoutState.CONTENT);
            Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Sends the new partnerPan to the server. It is called from the Proceed button of the
     * replace-PAN dialog.
     */
    public void doCompleteKyc2023Proceed(String partnerPan) {
        try {

            changeLayoutState(LayoutState.LOADING);

            String mDpid = Helper.decrypt(PartnerKycLinkKycActivity.this.getPackageName(), PrefUtils.getDataFromPrefs(PartnerKycLinkKycActivity.this, "__DPID__"));
            InfoUpdatePartnerPanRequest infoUpdatePartnerPanRequest = new InfoUpdatePartnerPanRequest(mDpid, partnerPan);
            UpdatePartnerPanRequest updatePartnerPanRequest = new UpdatePartnerPanRequest(Helper.getMetaPostLoginRequest(PartnerKycLinkKycActivity.this), infoUpdatePartnerPanRequest);

            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(updatePartnerPanRequest), PrefUtils.getDataFromPrefs(PartnerKycLinkKycActivity.this, "__APIURL__"));
            ApiPostLogin apiPostLogin = retrofit.create(ApiPostLogin.class);
            Call<UpdatePartnerPanResponse> call = apiPostLogin.doCompleteKyc2023Proceed(updatePartnerPanRequest);
            call.enqueue(new Callback<UpdatePartnerPanResponse>() {
                @Override
                public void onResponse(@NonNull Call<UpdatePartnerPanResponse> call, @NonNull Response<UpdatePartnerPanResponse> response) {
                    try {
                        changeLayoutState(LayoutState.CONTENT);

                        if (response.body() != null) {
                            // Success needs a meta status of exactly "1", case-sensitive.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, response.body().getInfo().getResponseMsg());
                                // dspPan takes the new value only on success, so a later Continue
                                // with the same individual PAN skips the replace prompt and goes
                                // straight to validation.
                                dspPan = partnerPan;
                                binding.tvPkycDspPan.setText(dspPan);
                            } else
                                Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, response.body().getMeta().getErrorMessage());
                        } else
                            Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, getResources().getString(R.string.msg_exception_or_error));
                    } catch (Exception e) {
                        Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UpdatePartnerPanResponse> call, @NonNull Throwable t) {
                    // Dismisses the progress dialog before choosing which message to show.
                    changeLayoutState(LayoutState.CONTENT);
                    if (t instanceof NoConnectivityException)
                        Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, getResources().getString(R.string.msg_connect_to_internet));
                    else
                        Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, getResources().getString(R.string.msg_exception_or_error));
                }
            });

        } catch (Exception e) {
            changeLayoutState(LayoutState.CONTENT);
            Helper.showDarkToastMsg(PartnerKycLinkKycActivity.this, getString(R.string.msg_exception));
        }
    }

    /**
     * Both PANs are shown masked in the prompt; Proceed calls doCompleteKyc2023Proceed with the
     * new PAN, and Cancel only dismisses.
     */
    private void showChangePanDialog(String oldPan, String newPan) {
        String msgReplacePan = getResources().getString(R.string.title_replace_pan, getMaskedPanCard(oldPan), getMaskedPanCard(newPan));

        // setCancelable(false) stops Back from dismissing the dialog; setCanceledOnTouchOutside is
        // applied to the dialog that show() returns.
        new AlertDialog.Builder(PartnerKycLinkKycActivity.this)
                .setMessage(msgReplacePan)
                .setPositiveButton(getResources().getString(R.string.title_proceed), (dialog, which) -> doCompleteKyc2023Proceed(newPan))
                .setNegativeButton(getResources().getString(R.string.title_cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show()
                .setCanceledOnTouchOutside(false);
    }

    private void showTrackAndExpediteDialog(String checkStatusLink) {
        // Passes the status link from the response into the dialog. All three dialogs are shown
        // under the same "dialog" tag.
        TrackAndExpediteDialog trackAndExpediteDialog = new TrackAndExpediteDialog(checkStatusLink);
        trackAndExpediteDialog.show(getSupportFragmentManager(), "dialog");
    }

    private void showPartnerRegistrationDialog(String quickOrgLink, String paperlessDSCOrgLink) {
        // Receives the two registration links for the no-KYC case.
        PartnerKycCreateNewKycDialog partnerKycCreateNewKycDialog = new PartnerKycCreateNewKycDialog(quickOrgLink, paperlessDSCOrgLink);
        partnerKycCreateNewKycDialog.show(getSupportFragmentManager(), "dialog");
    }

    private void showKycOtpDialog(String successMessage, String partnerPan, String organisationPan) {
        // The listener fires after the OTP is verified and forwards both response objects to the
        // profile-verification screen.
        LinkPartnerKycOtpDialog linkPartnerKycOtpDialog = new LinkPartnerKycOtpDialog(successMessage, partnerPan, organisationPan, new LinkPartnerKycOtpDialog.LinkPartnerKYCStatusListener() {
            @Override
            public void onOtpVerified(InfoVerifyRAMobileOTPforCompleteKYCResponse infoVerifyRAMobileOTPforCompleteKYCResponse, AgreementDetails agreementDetails) {
                Intent intent = new Intent(PartnerKycLinkKycActivity.this, PartnerKycVerifyProfileInfoActivity.class);
                intent.putExtra("KEY_PARTNER_INFO", infoVerifyRAMobileOTPforCompleteKYCResponse);
                intent.putExtra("KEY_AGREEMENT_DETAILS", agreementDetails);
                // The literal matches KEY_PARTNER_AGREEMENT_LINK, so the link passes through
                // unchanged; it is null if the caller never supplied it.
                intent.putExtra("PARTNER_AGREEMENT_LINK", partnerAgreementLink);

                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            }
        });
        linkPartnerKycOtpDialog.show(getSupportFragmentManager(), "dialog");
    }

    // Hide the keyboard when touching outside the focused text field
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // TextInputEditText is a subclass of EditText, so any focused EditText qualifies;
            // instanceof on null is false, so nothing happens when no view has focus.
            if (v instanceof TextInputEditText | v instanceof EditText) {
                Rect outRect = new Rect();
                // The visible bounds and the raw touch coordinates are both in screen space, so
                // they can be compared directly.
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    v.clearFocus();
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    private String getMaskedPanCard(String panCard) {
        // Every non-digit becomes X, so ABCDE1234F is shown as XXXXX1234X. The PAN must not be
        // null.
        return panCard.replaceAll("[^0-9]", "X");
    }

    /**
     * For LOADING, the dialog is shown before setContentView, so the inflated layout replaces the
     * content the ProgressDialog set up on creation. The message view is hidden, and Back cannot
     * cancel the dialog.
     */
    private void changeLayoutState(LayoutState state) {
        switch (state) {
            case LOADING:
                dialog.show();
                View view = getLayoutInflater().inflate(R.layout.item_progress_dialog, null);
                View tvProgressMsg = view.findViewById(R.id.tv_progress_msg);
                tvProgressMsg.setVisibility(View.GONE);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                break;
            case ERROR:
            case CONTENT:
                // ERROR is handled like CONTENT; dismissing a dialog that is not showing does
                // nothing.
                dialog.dismiss();
                break;
        }
    }
}
