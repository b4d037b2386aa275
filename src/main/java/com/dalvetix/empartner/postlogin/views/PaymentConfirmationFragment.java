/*
 * Shows the payment confirmation screen for one application and submits its approval, paid either
 * from the account balance or with a product key. onCreateView reads the application id and a
 * TempApplicationDetails from the arguments, binds the views, and uses the saved partner model
 * type to choose which payment blocks and buttons are visible. calculateCertificatePriceDetails
 * fills the price, tax and total rows, then enables or disables Submit and Pay by comparing that
 * total with the balance. Both approve buttons go through callApproveApplication, which validates
 * input before callApproveApplicationAPI posts the request, while Get Key fetches a key through
 * callGetProductKeyAPI. Fields such as approvalMode, isSupportCalled, isServiceCalled, isSuccess
 * and applicableTechnicalServiceFee carry state from the listeners to these calls.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.utils.dalveTixEditText;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.models.postlogin.TempApplicationDetails;
import com.dalvetix.empartner.webapi.models.postlogin.approvepaymentproductkey.request.InfoPaymentProductKeyRequest;
import com.dalvetix.empartner.webapi.models.postlogin.approvepaymentproductkey.request.PaymentProductKeyRequest;
import com.dalvetix.empartner.webapi.models.postlogin.approvepaymentproductkey.response.PaymentProductKeyResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkey.request.GetProductKeyRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkey.request.InfoGetProductKeyRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkey.response.GetProductKeyResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Hosted by ApplicationDetails, since onResume casts getActivity() to that class to set the
 * toolbar title. The total that is submitted and checked against the balance is never kept in a
 * field: it is parsed back from the text of tvPcTotal each time it is needed.
 */
public class PaymentConfirmationFragment extends Fragment {
    /**
     * applicationId comes from the fragment arguments and is sent with both the approval request
     * and the product key request.
     */
    private String emailId, applicationId, amount, emTransactionId, paymentId;
    /**
     * Gate read by Submit and Pay. The service charge focus listener sets it false for a rejected
     * amount and true once an amount is accepted or the field is empty, and unchecking the service
     * charge box resets it to true.
     */
    private boolean isSuccess = true;
    private AppCompatRadioButton rbPcAccountPayment, rbPcProductPayment;
    private LinearLayoutCompat llPcProductPayment, llPcAccountPayment, llPcServiceCharge, llPcCertificateIGST, llPcCertificateSGST, llPcCertificateCGST, llPcAddCredits;
    private AppCompatTextView tvPcCertificatePrice, tvPcIGST, tvPcCGST, tvPcSGST, tvPcTotal, tvPcPartnerBalance;
    private MaterialCheckBox chkPcWithSupport, chkPcWithServiceCharge;
    private Button btnPcApprove, btnPcSubmitAndPay;
    /**
     * Parcelable taken from the arguments. Every price, tax rate, state and flag used on this
     * screen is read from its string getters, and an empty string is treated as 0 for the prices
     * and the balance.
     */
    private TempApplicationDetails tempApplicationDetails;
    private dalveTixEditText edtPcProductKey;
    private TextInputEditText edtPcProductRemarks, edtPcRemarks, edtPcServiceCharge;
    private EditText edtPcAcAmount;
    private ProgressDialog pdPaymentConfirmation;
    /**
     * True when the applicant state equals KARNATAKA, ignoring case. It makes
     * calculateCertificatePriceDetails fill the CGST and SGST rows; otherwise it fills the single
     * IGST row.
     */
    private boolean isKarnataka;
    /**
     * Read from preferences and empty when nothing is saved. It selects the initial layout in
     * onCreateView, and it decides whether onResume recalculates the prices.
     */
    private String partnerModelType;
    /**
     * Multiplier from getServiceMax: a service charge may not exceed this value times the
     * certificate price shown on screen. It stays 0 when getServiceMax is empty, so then every
     * charge of 10 or more fails the cap check.
     */
    private double maxValuePercentage;
    /**
     * Each is 1 while the matching check box is checked and 0 otherwise. Both are sent as strings
     * in every approval request, whatever the payment mode.
     */
    private int isServiceCalled = 0, isSupportCalled = 0;
    private RelativeLayout rl_service_charge;
    /**
     * "1" is set by Submit and Pay (account payment) and "2" by Approve (product key).
     * callApproveApplication and callApproveApplicationAPI use it to pick the remarks field and
     * the request layout.
     */
    private String approvalMode = "";
    private AppCompatTextView tvPcInfoTechnicalServiceFeeMsg;
    private LinearLayoutCompat llPcTechnicalServiceFee;
    private AppCompatTextView tvPcTechnicalServiceFee;
    /**
     * Verification charge rounded up to whole units. It is set only when both the global
     * processing-charge flag and the per-application display flag are "1"; otherwise it stays 0.
     * It is added to every taxable base and to every total.
     */
    private long applicableTechnicalServiceFee = 0;

    /**
     * Builds the whole screen in one pass: arguments, view binding, fee and tax setup, then the
     * layout for the model type. It prices the account path where that path is selected, and
     * finally attaches every listener. Because listeners are attached last, a failure in an
     * earlier step leaves the screen without them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payment_confirmation, container, false);
        // Without arguments, tempApplicationDetails stays null and the first getter call below
        // throws. The catch at the end of this method then shows the generic exception toast.
        if (getArguments() != null) {
            applicationId = getArguments().getString("applicationId");
            tempApplicationDetails = getArguments().getParcelable("tempApplicationDetails");
        }
        // One try block covers all setup, so a parse failure or a missing view stops the rest of
        // the wiring and only shows a toast.
        try {
            RadioGroup rgPcPaymentType = view.findViewById(R.id.rg_pc_payment_type);
            rbPcAccountPayment = view.findViewById(R.id.rb_pc_payment_account);
            rbPcProductPayment = view.findViewById(R.id.rb_pc_payment_product);
            llPcProductPayment = view.findViewById(R.id.ll_pc_product_block);
            Button btnPcGetKey = view.findViewById(R.id.btn_pc_get_key);
            edtPcProductKey = view.findViewById(R.id.edt_pc_product_key);
            AppCompatTextView tvPcHelperGetKey = view.findViewById(R.id.tv_pc_helper_get_key);
            edtPcProductRemarks = view.findViewById(R.id.edt_pc_pk_remarks);
            llPcAccountPayment = view.findViewById(R.id.ll_pc_account_block);
            tvPcPartnerBalance = view.findViewById(R.id.tv_pc_partner_balance);
            chkPcWithSupport = view.findViewById(R.id.chk_pc_with_support);
            llPcServiceCharge = view.findViewById(R.id.ll_pc_service_charge);
            chkPcWithServiceCharge = view.findViewById(R.id.chk_pc_with_service_charge);
            edtPcServiceCharge = view.findViewById(R.id.edt_pt_quantity);
            tvPcCertificatePrice = view.findViewById(R.id.tv_pc_certificate_price);
            llPcCertificateIGST = view.findViewById(R.id.ll_pc_certificate_igst);
            tvPcIGST = view.findViewById(R.id.tv_pc_certificate_igst);
            llPcCertificateSGST = view.findViewById(R.id.ll_pc_certificate_sgst);
            tvPcCGST = view.findViewById(R.id.tv_pc_certificate_cgst);
            llPcCertificateCGST = view.findViewById(R.id.ll_pc_certificate_cgst);
            tvPcSGST = view.findViewById(R.id.tv_pc_certificate_sgst);
            tvPcTotal = view.findViewById(R.id.tv_pc_certificate_total);
            edtPcRemarks = view.findViewById(R.id.edt_pc_remarks);
            llPcAddCredits = view.findViewById(R.id.ll_pc_add_credits);
            btnPcApprove = view.findViewById(R.id.btn_pc_approve);
            btnPcSubmitAndPay = view.findViewById(R.id.btn_pc_submit_and_pay);
            rl_service_charge = view.findViewById(R.id.rl_service_charge);
            llPcTechnicalServiceFee = view.findViewById(R.id.ll_pc_certificate_technical_service_fee);
            tvPcTechnicalServiceFee = view.findViewById(R.id.tv_pc_certificate_technical_service_fee);
            tvPcInfoTechnicalServiceFeeMsg = view.findViewById(R.id.tv_pc_info_technical_service_fee);
            // One progress dialog is shared by both network calls. It is shown just before each
            // call, and each callback dismisses it.
            pdPaymentConfirmation = new ProgressDialog(getContext(), R.style.dalveTixProgressDialogStyle);

            // Compared with "1" below. It decides, together with the global flag, whether the
            // technical service fee is charged and shown.
            String isDisplayTechnicalFee = tempApplicationDetails.getIsDisplayTechnicalFee();

            // If the verification charges are empty, the fee keeps its initial 0 and the fee views
            // keep their layout visibility.
            if (!tempApplicationDetails.getVerificationCharges().equalsIgnoreCase("")) {
                // Rounded up to a whole number, for example "99.2" becomes 100.
                long verificationCharges = (long) Math.ceil(Double.parseDouble(tempApplicationDetails.getVerificationCharges()));
                // Both the static flag on emPartner and the per-application flag must equal "1"
                // (ignoring case) for the fee to apply. Otherwise the fee is forced to 0 and its
                // row and message are hidden.
                if (emPartner.isIncludeProcessingCharge.equalsIgnoreCase("1") && isDisplayTechnicalFee.equalsIgnoreCase("1")) {
                    applicableTechnicalServiceFee = verificationCharges;
                    tvPcInfoTechnicalServiceFeeMsg.setVisibility(View.VISIBLE);
                    llPcTechnicalServiceFee.setVisibility(View.VISIBLE);
                    tvPcTechnicalServiceFee.setText(Helper.getPriceWithPrecisionToDisplayWithoutBold(applicableTechnicalServiceFee));
                } else {
                    applicableTechnicalServiceFee = 0;
                    llPcTechnicalServiceFee.setVisibility(View.GONE);
                    tvPcInfoTechnicalServiceFeeMsg.setVisibility(View.GONE);
                }
            }

            // Fee plus 18 percent of it, rounded up. For example, a fee of 55 gives 55 + ceil(9.9)
            // = 65. checkIfLowBalanceShouldBeShownForProductPayment repeats this formula.
            long verificationWithGST = applicableTechnicalServiceFee + (long) Math.ceil(applicableTechnicalServiceFee * 0.18);

            // The message text is set even when its view is hidden, so it is already correct if
            // the view is shown later.
            tvPcInfoTechnicalServiceFeeMsg.setText(getResources().getString(R.string.info_verification_charge_product_key, applicableTechnicalServiceFee, "18%", verificationWithGST));

            // Parsed as a double, so a value such as "2" or "1.5" is accepted.
            if (!tempApplicationDetails.getServiceMax().equalsIgnoreCase("")) {
                maxValuePercentage = Double.parseDouble(tempApplicationDetails.getServiceMax());
            }

            // The comparison ignores case, so "karnataka" also selects the CGST/SGST rows.
            if (tempApplicationDetails.getApplicantState().equalsIgnoreCase("KARNATAKA")) {
                isKarnataka = true;
            } else {
                isKarnataka = false;
            }

            // Objects.toString turns a missing preference into "", and "" matches none of the
            // cases below.
            partnerModelType = Objects.toString(PrefUtils.getDataFromPrefs(getContext(), "__PARTNERMODELTYPE__"), "");
            // A model type outside these three, or none saved (Home saves none for a converted
            // partner without product keys), leaves the layout defaults in place.
            switch (partnerModelType) {
                // Product key payment only. The radio group and the account block are hidden. If a
                // key is already stored, it is shown read-only and Get Key is hidden; otherwise
                // the field is editable and Get Key is offered.
                case "ConvertedStockModel":// Converted Users
                    rgPcPaymentType.setVisibility(View.GONE);
                    llPcAccountPayment.setVisibility(View.GONE);
                    rbPcProductPayment.setChecked(true);
                    // A stored key of "" counts as no key.
                    if (!tempApplicationDetails.getProductKey().equals("")) {
                        llPcProductPayment.setVisibility(View.VISIBLE);

                        edtPcProductKey.setText(tempApplicationDetails.getProductKey());
                        edtPcProductKey.setFocusable(false);
                        edtPcProductKey.setEnabled(false);
                        btnPcGetKey.setVisibility(View.GONE);
                        tvPcHelperGetKey.setVisibility(View.GONE);
                    } else {
                        llPcProductPayment.setVisibility(View.VISIBLE);

                        edtPcProductKey.setText("");
                        edtPcProductKey.setFocusable(true);
                        edtPcProductKey.setEnabled(true);
                        btnPcGetKey.setVisibility(View.VISIBLE);
                        tvPcHelperGetKey.setVisibility(View.VISIBLE);
                    }
                    btnPcApprove.setVisibility(View.VISIBLE);
                    btnPcSubmitAndPay.setVisibility(View.GONE);
                    break;
                // Account payment is selected. The radio group reappears only when
                // getIsProductKeyAvailable is "1", which lets the user switch to key payment.
                case "NotConvertedCashModel": // Not Converted Users
                    rgPcPaymentType.setVisibility(View.GONE);
                    llPcProductPayment.setVisibility(View.GONE);
                    rbPcAccountPayment.setChecked(true);
                    // A special user gets no support option and sees the service charge container
                    // at once. Other users see the support check box, and the service charge
                    // container stays hidden until support is checked.
                    if (tempApplicationDetails.getIsSpecialUser().equals("1")) {
                        chkPcWithSupport.setVisibility(View.GONE);
                        rl_service_charge.setVisibility(View.VISIBLE);
                    } else {
                        chkPcWithSupport.setVisibility(View.VISIBLE);
                        rl_service_charge.setVisibility(View.GONE);
                    }
                    if (tempApplicationDetails.getIsProductKeyAvailable().equalsIgnoreCase("1")) {
                        rgPcPaymentType.setVisibility(View.VISIBLE);
                    } else {
                        rgPcPaymentType.setVisibility(View.GONE);
                    }

                    llPcProductPayment.setVisibility(View.GONE);
                    llPcAccountPayment.setVisibility(View.VISIBLE);
                    btnPcApprove.setVisibility(View.GONE);
                    btnPcSubmitAndPay.setVisibility(View.VISIBLE);
                    // The first price calculation passes showLowBalance false, so no alert dialog
                    // appears here. The add-credits row and the button state are still updated.
                    calculateCertificatePriceDetails(tempApplicationDetails.getCertificatePrice().equalsIgnoreCase("") ? 0 : Long.parseLong(tempApplicationDetails.getCertificatePrice()), tempApplicationDetails.getSupportPrice().equals("") || tempApplicationDetails.getSupportPrice().equals("") ? 0 : Long.valueOf(tempApplicationDetails.getSupportPrice()), 0, false);
                    break;
                // Starts on product key payment when a key is available, and falls back to account
                // payment when it is not.
                case "NotConvertedStockAndCashModel": // Not Converted Users With Stock Applications
                    if (tempApplicationDetails.getIsSpecialUser().equals("1")) {
                        chkPcWithSupport.setVisibility(View.GONE);
                        rl_service_charge.setVisibility(View.VISIBLE);
                    } else {
                        chkPcWithSupport.setVisibility(View.VISIBLE);
                        rl_service_charge.setVisibility(View.GONE);
                    }

                    // Checked first so the key branch starts in product mode. The no-key branch
                    // below switches the selection to account.
                    rbPcProductPayment.setChecked(true);
                    // Unlike the cash model above, this comparison is case sensitive.
                    if (tempApplicationDetails.getIsProductKeyAvailable().equals("1")) {
                        if (!tempApplicationDetails.getProductKey().equals("")) {
                            rgPcPaymentType.setVisibility(View.GONE);
                            llPcAccountPayment.setVisibility(View.GONE);
                            llPcProductPayment.setVisibility(View.VISIBLE);

                            edtPcProductKey.setText(tempApplicationDetails.getProductKey());
                            edtPcProductKey.setFocusable(false);
                            edtPcProductKey.setEnabled(false);
                            btnPcGetKey.setVisibility(View.GONE);
                            tvPcHelperGetKey.setVisibility(View.GONE);
                        } else {
                            rgPcPaymentType.setVisibility(View.VISIBLE);
                            llPcAccountPayment.setVisibility(View.GONE);
                            llPcProductPayment.setVisibility(View.VISIBLE);

                            edtPcProductKey.setText("");
                            edtPcProductKey.setFocusable(true);
                            edtPcProductKey.setEnabled(true);
                            btnPcGetKey.setVisibility(View.VISIBLE);
                            tvPcHelperGetKey.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // No key is available here, so only account payment remains and the radio
                        // group is hidden.
                        rgPcPaymentType.setVisibility(View.GONE);
                        llPcProductPayment.setVisibility(View.GONE);
                        llPcAccountPayment.setVisibility(View.VISIBLE);
                        rbPcAccountPayment.setChecked(true);
                        btnPcApprove.setVisibility(View.GONE);
                        btnPcSubmitAndPay.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // Makes the visible blocks and buttons match whichever radio button ended up checked.
            // This also covers a model type that matched no case above.
            if (rgPcPaymentType.getCheckedRadioButtonId() == R.id.rb_pc_payment_product) {
                llPcProductPayment.setVisibility(View.VISIBLE);
                llPcAccountPayment.setVisibility(View.GONE);
                btnPcApprove.setVisibility(View.VISIBLE);
                btnPcSubmitAndPay.setVisibility(View.GONE);
            } else {
                // showLowBalance is true only for model types other than the two NotConverted
                // ones, so those two do not get the alert dialog while the view is created.
                // onResume recalculates for them with the dialog enabled.
                calculateCertificatePriceDetails(tempApplicationDetails.getCertificatePrice().equalsIgnoreCase("") ? 0 : Long.parseLong(tempApplicationDetails.getCertificatePrice()), tempApplicationDetails.getSupportPrice().equals("") || tempApplicationDetails.getSupportPrice().equals("") ? 0 : Long.valueOf(tempApplicationDetails.getSupportPrice()), 0, !partnerModelType.equals("NotConvertedStockAndCashModel") && !partnerModelType.equals("NotConvertedCashModel"));
                llPcProductPayment.setVisibility(View.GONE);
                llPcAccountPayment.setVisibility(View.VISIBLE);
                btnPcApprove.setVisibility(View.GONE);
                btnPcSubmitAndPay.setVisibility(View.VISIBLE);
            }

            // Switching to account payment reprices with the dialog enabled. Switching to product
            // payment only toggles views, so the price rows keep their last computed values.
            rgPcPaymentType.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_pc_payment_account) {
                    calculateCertificatePriceDetails(tempApplicationDetails.getCertificatePrice().equalsIgnoreCase("") ? 0 : Long.parseLong(tempApplicationDetails.getCertificatePrice()), tempApplicationDetails.getSupportPrice().equals("") || tempApplicationDetails.getSupportPrice().equals("") ? 0 : Long.valueOf(tempApplicationDetails.getSupportPrice()), 0, true);
                    llPcProductPayment.setVisibility(View.GONE);
                    llPcAccountPayment.setVisibility(View.VISIBLE);
                    btnPcApprove.setVisibility(View.GONE);
                    btnPcSubmitAndPay.setVisibility(View.VISIBLE);
                } else {
                    llPcProductPayment.setVisibility(View.VISIBLE);
                    llPcAccountPayment.setVisibility(View.GONE);
                    btnPcApprove.setVisibility(View.VISIBLE);
                    btnPcSubmitAndPay.setVisibility(View.GONE);
                }
            });

            // Callback on the custom edit text. When the text is exactly 20 characters, it is
            // rewritten as five groups of four joined by hyphens; for example,
            // "AAAABBBBCCCCDDDDEEEE" becomes "AAAA-BBBB-CCCC-DDDD-EEEE".
            edtPcProductKey.addListener(() -> {
                // A key that already holds its hyphens is 24 characters long, fails the length
                // test, and is left unchanged.
                if (!Objects.requireNonNull(edtPcProductKey.getText()).toString().equals("") && edtPcProductKey.getText().length() == 20) {
                    String formattedKey = edtPcProductKey.getText().toString().substring(0, 4) + "-" + edtPcProductKey.getText().toString().substring(4, 8) + "-" + edtPcProductKey.getText().toString().substring(8, 12) + "-" + edtPcProductKey.getText().toString().substring(12, 16) + "-" + edtPcProductKey.getText().toString().substring(16, 20);
                    edtPcProductKey.setText(formattedKey);
                }
            });
            // Keeps the product key grouped in blocks of four separated by hyphens while typing/deleting
            edtPcProductKey.addTextChangedListener(new TextWatcher() {
                // These three values carry what beforeTextChanged saw about the current edit over
                // to afterTextChanged.
                private boolean deletingHyphen;
                private int hyphenStart;
                private boolean deletingBackward;
                // Blocks re-entry while afterTextChanged edits the text: its delete and append
                // calls fire this watcher again, and those nested calls must return at once.
                private boolean isFormatting;

                // Records whether the edit about to happen removes a single hyphen with no
                // selection: one character replaced by nothing, where that character is '-'.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (isFormatting) return;
                    int selectionStart = Selection.getSelectionStart(s);
                    int selectionEnd = Selection.getSelectionEnd(s);
                    // deletingBackward is true when the cursor sat just after the hyphen, as a
                    // backspace does. A forward delete leaves the cursor before the hyphen, so it
                    // is false.
                    if (s.length() > 1 && count == 1 && after == 0 && s.charAt(start) == '-' && selectionStart == selectionEnd) {
                        deletingHyphen = true;
                        hyphenStart = start;
                        deletingBackward = (selectionStart == start + 1);
                    } else {
                        deletingHyphen = false;
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Runs the cleanup for a removed hyphen, then appends a hyphen when the length
                // reaches a group boundary.
                @Override
                public void afterTextChanged(Editable s) {
                    // isFormatting is set before any edit and cleared after, so the nested
                    // callbacks caused by s.delete and s.append do nothing.
                    if (isFormatting) return;
                    isFormatting = true;
                    // Removing a hyphen also removes the character next to it. For example, a
                    // backspace at the end of "ABCD-" removes the hyphen at index 4, then index 3,
                    // leaving "ABC". A forward delete in "ABCD-EFGH" at index 4 removes 'E' as
                    // well. A hyphen at index 0 is not cleaned up.
                    if (deletingHyphen && hyphenStart > 0) {
                        if (deletingBackward) {
                            if (hyphenStart - 1 < s.length()) {
                                s.delete(hyphenStart - 1, hyphenStart);
                            }
                        } else {
                            if (hyphenStart < s.length()) {
                                s.delete(hyphenStart, hyphenStart + 1);
                            }
                        }
                    }
                    // Lengths 4, 9, 14 and 19 are the points just after each full group of four in
                    // the 24-character form, so typing the fourth character gives "ABCD-". Only
                    // the resulting length is checked, so any edit that leaves one of these
                    // lengths gets a trailing hyphen.
                    if (s.length() == 4 || s.length() == 9 || s.length() == 14 || s.length() == 19) {
                        s.append('-');
                    }
                    isFormatting = false;
                }
            });

            // Get Key works only when online. Otherwise it shows the no-internet toast and makes
            // no request.
            btnPcGetKey.setOnClickListener(view1 -> {
                if (NetworkUtil.isOnline(requireContext())) {
                    pdPaymentConfirmation.show();
                    // The dialog content is replaced after show(), and it is made non-cancelable
                    // until a callback dismisses it. callApproveApplication uses the same
                    // sequence.
                    pdPaymentConfirmation.setContentView(R.layout.item_progress_dialog);
                    pdPaymentConfirmation.setCancelable(false);
                    callGetProductKeyAPI();
                } else {
                    Helper.showDarkToastMsg(getContext(), getResources().getString(R.string.msg_connect_to_internet));
                }
            });

            // Checking support reprices with the support price as the base and the dialog enabled.
            // It also shows the service charge container but hides the amount entry until the
            // service charge box is checked.
            chkPcWithSupport.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (chkPcWithSupport.isChecked()) {
                    isSupportCalled = 1;
                    calculateCertificatePriceDetails(tempApplicationDetails.getCertificatePrice().equalsIgnoreCase("") ? 0 : Long.parseLong(tempApplicationDetails.getCertificatePrice()), tempApplicationDetails.getSupportPrice().equals("") || tempApplicationDetails.getSupportPrice().equals("") ? 0 : Long.valueOf(tempApplicationDetails.getSupportPrice()), 0, true);
                    rl_service_charge.setVisibility(View.VISIBLE);
                    llPcServiceCharge.setVisibility(View.GONE);
                } else {
                    isSupportCalled = 0;
                    calculateCertificatePriceDetails(tempApplicationDetails.getCertificatePrice().equalsIgnoreCase("") ? 0 : Long.parseLong(tempApplicationDetails.getCertificatePrice()), tempApplicationDetails.getSupportPrice().equals("") || tempApplicationDetails.getSupportPrice().equals("") ? 0 : Long.valueOf(tempApplicationDetails.getSupportPrice()), 0, false);
                    // Unchecking the service charge box fires its own listener only if it was
                    // checked. That listener clears the amount, resets isSuccess and reprices a
                    // second time.
                    chkPcWithServiceCharge.setChecked(false);
                    rl_service_charge.setVisibility(View.GONE);
                }
            });

            // Checking only reveals the amount entry. The price changes when the entry loses
            // focus, through the focus listener below.
            chkPcWithServiceCharge.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (chkPcWithServiceCharge.isChecked()) {
                    isServiceCalled = 1;
                    llPcServiceCharge.setVisibility(View.VISIBLE);
                } else {
                    // Cleared so a previously rejected amount no longer blocks Submit and Pay.
                    isSuccess = true;
                    isServiceCalled = 0;
                    llPcServiceCharge.setVisibility(View.GONE);
                    edtPcServiceCharge.setText("");
                    calculateCertificatePriceDetails(tempApplicationDetails.getCertificatePrice().equalsIgnoreCase("") ? 0 : Long.parseLong(tempApplicationDetails.getCertificatePrice()), !tempApplicationDetails.getSupportPrice().equals("") ? Long.valueOf(tempApplicationDetails.getSupportPrice()) : 0, 0, false);
                }
            });

            // Runs on every focus change, both gaining and losing focus, and Submit and Pay also
            // calls it directly. A non-empty amount is checked against a minimum of 10 and a
            // maximum of maxValuePercentage times the displayed price.
            edtPcServiceCharge.setOnFocusChangeListener((view12, hasFocus) -> {
                double calculatedServiceMaxValue;
                if (!Objects.requireNonNull(edtPcServiceCharge.getText()).toString().equals("")) {
                    isSuccess = false;
                    // Recovers the price from the displayed text. Without "Rs." every character
                    // other than digits, '.' and '-' is removed. With it, the first four
                    // characters are skipped and commas removed, so "Rs. 1,200" gives 1200. When
                    // support is checked this field shows the support price, so the cap is based
                    // on that price.
                    if (!tvPcCertificatePrice.getText().toString().contains("Rs.")) {
                        calculatedServiceMaxValue = maxValuePercentage * Double.parseDouble(tvPcCertificatePrice.getText().toString().replaceAll("[^0-9.-]", ""));
                    } else {
                        calculatedServiceMaxValue = maxValuePercentage * Double.parseDouble(tvPcCertificatePrice.getText().toString().substring(4, tvPcCertificatePrice.getText().toString().length()).replaceAll(",", ""));
                    }

                    // For example, "5" is rejected: the field is cleared and isSuccess stays
                    // false.
                    if (Double.parseDouble(edtPcServiceCharge.getText().toString()) < 10) {
                        isSuccess = false;
                        Helper.showDarkToastMsg(requireContext(), "Please enter the service charge. (Min.Amount : 10 rupees)");
                        edtPcServiceCharge.setText("");
                    } else if (Double.parseDouble(edtPcServiceCharge.getText().toString()) > calculatedServiceMaxValue) {
                        isSuccess = false;
                        Helper.showDarkToastMsg(requireContext(), "Service charge cannot be more than " + tempApplicationDetails.getServiceMax() + " times the certificate price.");
                        edtPcServiceCharge.setText("");
                    } else {
                        isSuccess = true;
                        // An accepted amount is added to the taxable base and to the total, with
                        // the dialog enabled.
                        calculateCertificatePriceDetails(tempApplicationDetails.getCertificatePrice().equalsIgnoreCase("") ? 0 : Long.parseLong(tempApplicationDetails.getCertificatePrice()), !tempApplicationDetails.getSupportPrice().equals("") ? Long.valueOf(tempApplicationDetails.getSupportPrice()) : 0, Long.valueOf(edtPcServiceCharge.getText().toString()), true);
                    }
                } else {
                    // An empty field counts as no service charge, and the screen reprices without
                    // it and without the dialog.
                    isSuccess = true;
                    calculateCertificatePriceDetails(tempApplicationDetails.getCertificatePrice().equalsIgnoreCase("") ? 0 : Long.parseLong(tempApplicationDetails.getCertificatePrice()), !tempApplicationDetails.getSupportPrice().equals("") ? Long.valueOf(tempApplicationDetails.getSupportPrice()) : 0, 0, false);
                }
            });

            // Returning false from onCreateActionMode stops the text selection action mode, so no
            // cut, copy or paste bar appears for the service charge field.
            edtPcServiceCharge.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });

            // Submit and Pay proceeds only if the service charge, when its box is checked, is
            // present and valid, and only if the button is enabled. The low-balance check in
            // calculateCertificatePriceDetails disables the button.
            btnPcSubmitAndPay.setOnClickListener(view14 -> {
                if (chkPcWithServiceCharge.isChecked()) {
                    // Calls the focus listener directly, so an amount typed but never left is
                    // still validated and priced before submitting.
                    if (edtPcServiceCharge.hasFocus()) {
                        edtPcServiceCharge.getOnFocusChangeListener().onFocusChange(edtPcServiceCharge, false);
                    }
                    if (Objects.requireNonNull(edtPcServiceCharge.getText()).toString().equals("")) {
                        Helper.showDarkToastMsg(requireContext(), "Please enter Service charge amount");
                        isSuccess = false;
                    }
                }
                // isEnabled is checked as well, because setClickable(false) alone does not stop
                // this direct call path.
                if (isSuccess && btnPcSubmitAndPay.isEnabled()) {
                    approvalMode = "1";
                    callApproveApplication();
                }
            });

            // Approve checks only that some key text is present; the length and format of the key
            // are not checked here.
            btnPcApprove.setOnClickListener(view13 -> {
                if (Objects.requireNonNull(edtPcProductKey.getText()).toString().equals("")) {
                    Helper.showDarkToastMsg(requireContext(), "Please enter the Product Key");
                } else {
                    approvalMode = "2";
                    callApproveApplication();
                }
            });

        } catch (Exception e) {
            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
        }
        return view;
    }

    /**
     * Final checks shared by both approve paths: the remarks field for approvalMode must be
     * non-empty, and the applicant address must be non-empty. Only then does it check the
     * connection, show the progress dialog and send the request.
     */
    private void callApproveApplication() {
        // The remarks are not trimmed for this emptiness check; the request trims them when it is
        // built.
        String holderRemarks = approvalMode.equals("1") ? edtPcRemarks.getText().toString() : edtPcProductRemarks.getText().toString();
        if (holderRemarks.isEmpty()) {
            Helper.showDarkToastMsg(requireContext(), "Please enter remarks.");
        } else if (tempApplicationDetails.getApplicantAddress().equals("")) {
            Helper.showDarkToastMsg(requireContext(), "Please enter the billing address in View/Edit Billing Details screen");
        } else {
            if (NetworkUtil.isOnline(requireContext())) {
                pdPaymentConfirmation.show();
                pdPaymentConfirmation.setContentView(R.layout.item_progress_dialog);
                pdPaymentConfirmation.setCancelable(false);
                callApproveApplicationAPI();
            } else {
                Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
            }
        }
    }

    /**
     * Builds an InfoPaymentProductKeyRequest in the shape approvalMode asks for and wraps it with
     * the post-login meta from Helper. It sends the request through ApiPostLogin. On status "1" it
     * opens ManageApplications and finishes the host activity.
     */
    private void callApproveApplicationAPI() {
        try {
            InfoPaymentProductKeyRequest infoPaymentProductKeyRequest;
            if (approvalMode.equals("1")) {
                // Account mode: the product key is sent empty. It sends the service charge text
                // and the total parsed back from tvPcTotal with commas removed, and uses the
                // account remarks.
                infoPaymentProductKeyRequest = new InfoPaymentProductKeyRequest("", String.valueOf(isSupportCalled), tempApplicationDetails.getApplicantLocality(), tempApplicationDetails.getApplicantPincode(), tempApplicationDetails.getApplicantState(), tempApplicationDetails.getApplicantGSTIN(), "", applicationId, edtPcServiceCharge.getText().toString(), String.valueOf(Helper.getValueWithoutPriceSymbolWithPrecision(tvPcTotal.getText().toString().replaceAll(",", ""), getContext())), Helper.decrypt(getContext().getPackageName(), PrefUtils.getDataFromPrefs(getContext(), "__DPID__")), tempApplicationDetails.getApplicantName(), tempApplicationDetails.getApplicantAddress(), String.valueOf(isServiceCalled), edtPcRemarks.getText().toString().trim());
            } else {
                // Key mode: the key is sent with its hyphens removed, so
                // "AAAA-BBBB-CCCC-DDDD-EEEE" goes as 20 characters. The service charge and total
                // are sent as empty strings, and the key remarks are used.
                infoPaymentProductKeyRequest = new InfoPaymentProductKeyRequest("", String.valueOf(isSupportCalled), tempApplicationDetails.getApplicantLocality(), tempApplicationDetails.getApplicantPincode(), tempApplicationDetails.getApplicantState(), tempApplicationDetails.getApplicantGSTIN(), (edtPcProductKey.getText().toString()).replaceAll("-", ""), applicationId, "", "", Helper.decrypt(getContext().getPackageName(), PrefUtils.getDataFromPrefs(getContext(), "__DPID__")), tempApplicationDetails.getApplicantName(), tempApplicationDetails.getApplicantAddress(), String.valueOf(isServiceCalled), edtPcProductRemarks.getText().toString().trim());
            }
            // The meta from Helper goes first and the info object second, as
            // PaymentProductKeyRequest takes them.
            PaymentProductKeyRequest paymentProductKeyRequest = new PaymentProductKeyRequest(Helper.getMetaPostLoginRequest(getContext()), infoPaymentProductKeyRequest);

            Gson gson = new Gson();
            // A Retrofit client is built for each request from the request's JSON string and the
            // API URL saved in preferences.
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(paymentProductKeyRequest), PrefUtils.getDataFromPrefs(getContext(), "__APIURL__"));
            Objects.requireNonNull(retrofit).create(ApiPostLogin.class).doApproveApplicationProductKey(paymentProductKeyRequest).enqueue(new Callback<PaymentProductKeyResponse>() {
                @Override
                public void onResponse(Call<PaymentProductKeyResponse> call, Response<PaymentProductKeyResponse> response) {
                    // Dismissed before the body is examined, so the dialog closes on every
                    // outcome, including the exception caught below.
                    pdPaymentConfirmation.dismiss();
                    try {
                        if (response.body() != null) {
                            PaymentProductKeyResponse paymentProductKeyResponse = response.body();
                            // Status "1", compared ignoring case, means success. Any other status
                            // shows the server's error message.
                            if (Objects.requireNonNull(paymentProductKeyResponse).getMeta().getStatus().equalsIgnoreCase("1")) {
                                Helper.showDarkToastMsg(requireContext(), paymentProductKeyResponse.getConfirmation().getMessage());
                                // Starts ManageApplications and then finishes the current
                                // activity, so going back does not return to this confirmation.
                                Intent intent = new Intent(getActivity(), ManageApplications.class);
                                requireContext().startActivity(intent);
                                requireActivity().finish();
                            } else {
                                Helper.showDarkToastMsg(requireContext(), paymentProductKeyResponse.getMeta().getErrorMessage());
                            }
                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }

                    } catch (Exception e) {
                        Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
                    }
                }

                // onFailure covers transport errors. NoConnectivityException gets the no-internet
                // message, and every other error gets the generic error message.
                @Override
                public void onFailure(Call<PaymentProductKeyResponse> call, Throwable t) {
                    pdPaymentConfirmation.dismiss();
                    // NoConnectivityException is the app's own exception type, so its message can
                    // differ from that of other transport errors.
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Requests a product key for applicationId. On success it writes the key into the key field
     * with a hyphen after every four characters. The exact message "Unauthorized access" with
     * status "0" logs the user out.
     */
    private void callGetProductKeyAPI() {
        try {
            // The second argument is the decrypted "__DPID__" preference, decrypted with the
            // package name.
            InfoGetProductKeyRequest infoGetProductKeyRequest = new InfoGetProductKeyRequest(applicationId, Helper.decrypt(getContext().getPackageName(), PrefUtils.getDataFromPrefs(getContext(), "__DPID__")));
            GetProductKeyRequest getProductKeyRequest = new GetProductKeyRequest(Helper.getMetaPostLoginRequest(getContext()), infoGetProductKeyRequest);
            Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(getProductKeyRequest), PrefUtils.getDataFromPrefs(getContext(), "__APIURL__"));
            Objects.requireNonNull(retrofit).create(ApiPostLogin.class).getProductKey(getProductKeyRequest).enqueue(new Callback<GetProductKeyResponse>() {
                @Override
                public void onResponse(Call<GetProductKeyResponse> call, Response<GetProductKeyResponse> response) {
                    pdPaymentConfirmation.dismiss();
                    try {
                        if (response.body() != null) {
                            GetProductKeyResponse getProductKeyResponse = response.body();
                            if (Objects.requireNonNull(getProductKeyResponse).getMeta().getStatus().equalsIgnoreCase("1")) {
                                StringBuilder sb = new StringBuilder(getProductKeyResponse.getInfo().getProductKey());
                                // Inserts length/4 - 1 hyphens. The position (i + 1) * 4 + i adds
                                // the i hyphens already inserted, so a 20-character key gets
                                // hyphens at 4, 9, 14 and 19. A 10-character key gets one, giving
                                // "AAAA-BBBBCC".
                                for (int i = 0; i < (((getProductKeyResponse.getInfo().getProductKey().length()) / 4) - 1); i++) {
                                    sb.insert(((i + 1) * 4) + i, '-');
                                }
                                // setText runs the TextWatcher, but the 24-character result
                                // matches none of its append lengths and is no hyphen deletion, so
                                // the text is kept as set.
                                edtPcProductKey.setText(sb.toString());
                            } else if (getProductKeyResponse.getMeta().getStatus().equals("0") && getProductKeyResponse.getMeta().getErrorMessage().equals("Unauthorized access")) {
                                Helper.logoutUser(getActivity(), requireContext(), true);
                            } else {
                                Helper.showDarkToastMsg(requireContext(), getProductKeyResponse.getMeta().getErrorMessage());
                            }

                        } else {
                            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        pdPaymentConfirmation.dismiss();
                        Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(Call<GetProductKeyResponse> call, Throwable t) {
                    pdPaymentConfirmation.dismiss();
                    if (t instanceof NoConnectivityException) {
                        Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            pdPaymentConfirmation.dismiss();
            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Sets the toolbar title and shows the balance (an empty balance displays 0.0). For the two
     * NotConverted models it reprices with the dialog enabled when account payment is selected or
     * no key is available. onResume runs after onCreateView, so this is where those models can
     * first get the low-balance dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((ApplicationDetails) getActivity()).toolbarInitialize("Payment Details Confirmation");
        }

        // A fresh builder each time, so repeated resumes do not add text to an earlier balance.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if (!tempApplicationDetails.getPartnerBalance().equalsIgnoreCase("")) {
            spannableString.append(Helper.getCustomPriceToDisplay(getContext(), Double.parseDouble(tempApplicationDetails.getPartnerBalance())));
        } else {
            spannableString.append(Helper.getCustomPriceToDisplay(getContext(), 0.0));
        }
        tvPcPartnerBalance.setText(spannableString, TextView.BufferType.SPANNABLE);

        // The negated check is case sensitive, so only an exact "1" counts as a key being
        // available.
        if (rbPcAccountPayment.isChecked() || !tempApplicationDetails.getIsProductKeyAvailable().equals("1")) {
            if (partnerModelType.equals("NotConvertedStockAndCashModel") || partnerModelType.equals("NotConvertedCashModel")) {
                calculateCertificatePriceDetails(tempApplicationDetails.getCertificatePrice().equalsIgnoreCase("") ? 0 : Long.parseLong(tempApplicationDetails.getCertificatePrice()), tempApplicationDetails.getSupportPrice().equals("") || tempApplicationDetails.getSupportPrice().equals("") ? 0 : Long.parseLong(tempApplicationDetails.getSupportPrice()), 0, true);
            }
        }
    }

    /**
     * Renders the base price, tax rows and total, then sets the Submit and Pay state. The base is
     * the support price when the support box is visible and checked, and the certificate price
     * otherwise. The tax is computed by Helper from the base plus serviceCharge plus
     * applicableTechnicalServiceFee. The total is computed from the tax read back out of its
     * TextView. showLowBalance only controls the alert dialog; the add-credits row and the button
     * state follow the balance comparison either way.
     */
    private void calculateCertificatePriceDetails(long certificatePriceValue, long supportPriceValue, long serviceCharge, boolean showLowBalance) {
        long total;
        SpannableStringBuilder spannableString;
        double partnerBalance = 0;

        // Checking visibility as well as checked state means a special user, whose box is hidden,
        // is always priced on the certificate price.
        if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
            spannableString = new SpannableStringBuilder();
            tvPcCertificatePrice.setText("");
            spannableString.append(Helper.getCustomPriceToDisplayWithoutBold(getContext(), supportPriceValue));
            tvPcCertificatePrice.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            spannableString = new SpannableStringBuilder();
            tvPcCertificatePrice.setText("");
            spannableString.append(Helper.getCustomPriceToDisplayWithoutBold(getContext(), certificatePriceValue));
            tvPcCertificatePrice.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
        // Outside Karnataka one IGST row is filled and the CGST/SGST rows are hidden. In Karnataka
        // both CGST and SGST are computed from the same base and the IGST row is hidden.
        if (!isKarnataka) {
            // A nonzero serviceCharge joins the taxable base. For example, certificate 1000,
            // charge 100 and fee 55 give 1155, which goes to Helper.getIGST with getIGST() parsed
            // as a long.
            if (serviceCharge != 0) {
                if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                    llPcCertificateIGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();
                    long ValueServiceCharge = (supportPriceValue + serviceCharge) + applicableTechnicalServiceFee;
                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getIGST(ValueServiceCharge, Long.parseLong(tempApplicationDetails.getIGST()))));
                    tvPcIGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                } else {
                    llPcCertificateIGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();
                    long ValueServiceCharge = (certificatePriceValue + serviceCharge) + applicableTechnicalServiceFee;
                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getIGST(ValueServiceCharge, Long.parseLong(tempApplicationDetails.getIGST()))));
                    tvPcIGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                }
            } else {
                if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                    llPcCertificateIGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();
                    long ValueServiceCharge = applicableTechnicalServiceFee + supportPriceValue;
                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getIGST(ValueServiceCharge, Long.parseLong(tempApplicationDetails.getIGST()))));
                    tvPcIGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                } else {
                    llPcCertificateIGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();
                    long ValueServiceCharge = applicableTechnicalServiceFee + certificatePriceValue;
                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getIGST(ValueServiceCharge, Long.parseLong(tempApplicationDetails.getIGST()))));
                    tvPcIGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                }
            }
            llPcCertificateSGST.setVisibility(View.GONE);
            llPcCertificateCGST.setVisibility(View.GONE);
        } else {
            // Same base choice as the IGST branch: the base price, plus serviceCharge when it is
            // nonzero, plus the fee.
            if (serviceCharge != 0) {
                if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                    llPcCertificateCGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();
                    long serviceChargeValue = supportPriceValue + serviceCharge;
                    // cgst and sgst hold the same sum, so both halves of the tax are computed on
                    // one base.
                    long cgst = applicableTechnicalServiceFee + serviceChargeValue;

                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getCGST(cgst, Long.parseLong(tempApplicationDetails.getCGST()))));
                    tvPcCGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                    llPcCertificateSGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();

                    long sgst = serviceChargeValue + applicableTechnicalServiceFee;
                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getSGST(sgst, Long.parseLong(tempApplicationDetails.getSGST()))));
                    tvPcSGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                } else {
                    llPcCertificateCGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();
                    long serviceChargeValue = certificatePriceValue + serviceCharge;
                    long cgst = applicableTechnicalServiceFee + serviceChargeValue;

                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getCGST(cgst, Long.parseLong(tempApplicationDetails.getCGST()))));
                    tvPcCGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                    llPcCertificateSGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();
                    long sgst = serviceChargeValue + applicableTechnicalServiceFee;

                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getSGST(sgst, Long.parseLong(tempApplicationDetails.getSGST()))));
                    tvPcSGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                }
            } else {
                if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                    llPcCertificateCGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();
                    long cgst = applicableTechnicalServiceFee + supportPriceValue;

                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getCGST(cgst, Long.parseLong(tempApplicationDetails.getCGST()))));
                    tvPcCGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                    llPcCertificateSGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();
                    long sgst = applicableTechnicalServiceFee + supportPriceValue;

                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getSGST(sgst, Long.parseLong(tempApplicationDetails.getSGST()))));
                    tvPcSGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                } else {
                    llPcCertificateCGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();
                    long cgst = applicableTechnicalServiceFee + certificatePriceValue;

                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getCGST(cgst, Long.parseLong(tempApplicationDetails.getCGST()))));
                    tvPcCGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                    llPcCertificateSGST.setVisibility(View.VISIBLE);
                    spannableString = new SpannableStringBuilder();
                    long sgst = applicableTechnicalServiceFee + certificatePriceValue;

                    spannableString.append(Helper.getPriceWithPrecisionToDisplayWithoutBold(Helper.getSGST(sgst, Long.parseLong(tempApplicationDetails.getSGST()))));
                    tvPcSGST.setText(spannableString, TextView.BufferType.SPANNABLE);
                }
            }
            llPcCertificateIGST.setVisibility(View.GONE);
        }

        // The tax is parsed back from its displayed text, in the same two forms as the service
        // charge cap. The total is base plus tax plus serviceCharge from Helper.getTotal, plus the
        // fee. Helper.getTotal yields a whole number, since its sum with the fee is stored in the
        // long total below.
        spannableString = new SpannableStringBuilder();
        // The IGST path passes the IGST as the second argument and 0 for CGST and SGST. The
        // Karnataka path passes 0 for IGST.
        if (!isKarnataka) {
            if (serviceCharge != 0) {
                if (!tvPcIGST.getText().toString().contains("Rs.")) {
                    if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                        // Text without "Rs." is reduced to digits, '.' and '-' before parsing.
                        double igst = Double.parseDouble(tvPcIGST.getText().toString().replaceAll("[^0-9.-]", ""));
                        double total_price = Helper.getTotal(supportPriceValue, igst, 0, 0, serviceCharge);
                        double serviceChargeValue = total_price + applicableTechnicalServiceFee;
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), (long) serviceChargeValue));
                    } else {
                        double igst = Double.parseDouble(tvPcIGST.getText().toString().replaceAll("[^0-9.-]", ""));
                        double total_price = Helper.getTotal(certificatePriceValue, igst, 0, 0, serviceCharge);
                        double serviceChargeValue = total_price + applicableTechnicalServiceFee;
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), (long) serviceChargeValue));
                    }
                } else {
                    if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                        // Text with "Rs." skips its first four characters and drops commas before
                        // parsing, so "Rs. 2,079.00" gives 2079.00.
                        double igst = Double.parseDouble(tvPcIGST.getText().toString().substring(4, tvPcIGST.getText().length()).replaceAll(",", ""));
                        double total_price = Helper.getTotal(supportPriceValue, igst, 0, 0, serviceCharge);
                        double serviceChargeValue = total_price + applicableTechnicalServiceFee;
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), (long) serviceChargeValue));
                    } else {
                        double igst = Double.parseDouble(tvPcIGST.getText().toString().substring(4, tvPcIGST.getText().length()).replaceAll(",", ""));
                        double total_price = Helper.getTotal(certificatePriceValue, igst, 0, 0, serviceCharge);
                        double serviceChargeValue = total_price + applicableTechnicalServiceFee;
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), (long) serviceChargeValue));
                    }
                }
            } else {
                if (!tvPcIGST.getText().toString().contains("Rs.")) {
                    if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                        double igst = Double.parseDouble(tvPcIGST.getText().toString().replaceAll("[^0-9.-]", ""));
                        double total_price = Helper.getTotal(supportPriceValue, igst, 0, 0, 0);
                        double serviceChargeValue = total_price + applicableTechnicalServiceFee;

                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), (long) serviceChargeValue));
                    } else {
                        double igst = Double.parseDouble(tvPcIGST.getText().toString().replaceAll("[^0-9.-]", ""));
                        double total_price = Helper.getTotal(certificatePriceValue, igst, 0, 0, 0);
                        double serviceChargeValue = total_price + applicableTechnicalServiceFee;

                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), (long) serviceChargeValue));
                    }
                } else {
                    if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                        double igst = Double.parseDouble(tvPcIGST.getText().toString().substring(4, tvPcIGST.getText().length()).replaceAll(",", ""));
                        double total_price = Helper.getTotal(supportPriceValue, igst, 0, 0, 0);
                        double serviceChargeValue = total_price + applicableTechnicalServiceFee;

                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), (long) serviceChargeValue));
                    } else {
                        double igst = Double.parseDouble(tvPcIGST.getText().toString().substring(4, tvPcIGST.getText().length()).replaceAll(",", ""));
                        double total_price = Helper.getTotal(certificatePriceValue, igst, 0, 0, 0);
                        double serviceChargeValue = total_price + applicableTechnicalServiceFee;

                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), (long) serviceChargeValue));
                    }
                }
            }
        } else {
            if (serviceCharge != 0) {
                // The strip-only parse is used only when neither row shows "Rs."; otherwise both
                // rows use the skip-four-characters parse.
                if (!tvPcCGST.getText().toString().contains("Rs.") && !tvPcSGST.getText().toString().contains("Rs.")) {
                    if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                        // CGST and SGST are passed as the third and fourth arguments, with 0 for
                        // IGST.
                        total = applicableTechnicalServiceFee + Helper.getTotal(supportPriceValue, 0, Double.parseDouble(tvPcCGST.getText().toString().replaceAll("[^0-9.-]", "")), Double.parseDouble(tvPcSGST.getText().toString().replaceAll("[^0-9.-]", "")), serviceCharge);
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), total));
                    } else {
                        total = applicableTechnicalServiceFee + Helper.getTotal(certificatePriceValue, 0, Double.parseDouble(tvPcCGST.getText().toString().replaceAll("[^0-9.-]", "")), Double.parseDouble(tvPcSGST.getText().toString().replaceAll("[^0-9.-]", "")), serviceCharge);
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), total));
                    }
                } else {
                    if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                        total = applicableTechnicalServiceFee + Helper.getTotal(supportPriceValue, 0, Double.parseDouble(tvPcCGST.getText().toString().substring(4, tvPcCGST.getText().length()).replaceAll(",", "")), Double.parseDouble(tvPcSGST.getText().toString().substring(4, tvPcSGST.getText().length()).replaceAll(",", "")), serviceCharge);
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), total));
                    } else {
                        total = applicableTechnicalServiceFee + Helper.getTotal(certificatePriceValue, 0, Double.parseDouble(tvPcCGST.getText().toString().substring(4, tvPcCGST.getText().length()).replaceAll(",", "")), Double.parseDouble(tvPcSGST.getText().toString().substring(4, tvPcSGST.getText().length()).replaceAll(",", "")), serviceCharge);
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), total));
                    }
                }
            } else {
                if (!tvPcCGST.getText().toString().contains("Rs.") && !tvPcSGST.getText().toString().contains("Rs.")) {
                    if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                        total = applicableTechnicalServiceFee + Helper.getTotal(supportPriceValue, 0, Double.parseDouble(tvPcCGST.getText().toString().replaceAll("[^0-9.-]", "")), Double.parseDouble(tvPcSGST.getText().toString().replaceAll("[^0-9.-]", "")), 0);
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), total));
                    } else {
                        total = applicableTechnicalServiceFee + Helper.getTotal(certificatePriceValue, 0, Double.parseDouble(tvPcCGST.getText().toString().replaceAll("[^0-9.-]", "")), Double.parseDouble(tvPcSGST.getText().toString().replaceAll("[^0-9.-]", "")), 0);
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), total));
                    }
                } else {
                    if (chkPcWithSupport.getVisibility() == View.VISIBLE && chkPcWithSupport.isChecked()) {
                        total = applicableTechnicalServiceFee + Helper.getTotal(supportPriceValue, 0, Double.parseDouble(tvPcCGST.getText().toString().substring(4, tvPcCGST.getText().length()).replaceAll(",", "")), Double.parseDouble(tvPcSGST.getText().toString().substring(4, tvPcSGST.getText().length()).replaceAll(",", "")), 0);
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), total));
                    } else {
                        total = applicableTechnicalServiceFee + Helper.getTotal(certificatePriceValue, 0, Double.parseDouble(tvPcCGST.getText().toString().substring(4, tvPcCGST.getText().length()).replaceAll(",", "")), Double.parseDouble(tvPcSGST.getText().toString().substring(4, tvPcSGST.getText().length()).replaceAll(",", "")), 0);
                        spannableString.append(Helper.getCustomPriceToDisplay(getContext(), total));
                    }
                }
            }
        }
        // From here on, the balance checks below and the submitted total read this text.
        tvPcTotal.setText(spannableString, TextView.BufferType.SPANNABLE);

        // The two branches differ only in that this one also clears the service charge field when
        // the balance is short. The comparison is balance < total, with the total parsed from
        // tvPcTotal and truncated to a long: a balance of 1180.5 against a total of 1180 passes
        // and enables the button.
        if (PrefUtils.getDataFromPrefs(getContext(), "__ISADDCREDITSENABLED__").equalsIgnoreCase("1")) {
            if (!tempApplicationDetails.getPartnerBalance().equalsIgnoreCase("")) {
                partnerBalance = Double.parseDouble(tempApplicationDetails.getPartnerBalance());
            }
            // With showLowBalance the alert dialog is shown as well. Without it, the next branch
            // applies the same disabled state silently.
            if (showLowBalance && partnerBalance < (long) Helper.getValueWithoutPriceSymbolWithPrecision(tvPcTotal.getText().toString().replaceAll(",", ""), getContext())) {
                Helper.showAlertDialogDesigned(getContext());
                llPcAddCredits.setVisibility(View.VISIBLE);
                // Only the field is cleared; the total already on screen still includes the charge
                // until the next recalculation.
                edtPcServiceCharge.setText("");
                btnPcSubmitAndPay.setEnabled(false);
                btnPcSubmitAndPay.setClickable(false);
                btnPcSubmitAndPay.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_ui_control_rounded_design_inside_negative, null));
            } else if (partnerBalance < (long) Helper.getValueWithoutPriceSymbolWithPrecision(tvPcTotal.getText().toString().replaceAll(",", ""), getContext())) {
                llPcAddCredits.setVisibility(View.VISIBLE);
                edtPcServiceCharge.setText("");
                btnPcSubmitAndPay.setEnabled(false);
                btnPcSubmitAndPay.setClickable(false);
                btnPcSubmitAndPay.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_ui_control_rounded_design_inside_negative, null));
            } else {
                llPcAddCredits.setVisibility(View.GONE);
                btnPcSubmitAndPay.setEnabled(true);
                btnPcSubmitAndPay.setClickable(true);
                btnPcSubmitAndPay.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_ui_control_rounded_design_inside, null));
            }
        } else {
            // Same balance comparison as above, but the service charge entry is left as typed.
            if (!tempApplicationDetails.getPartnerBalance().equalsIgnoreCase("")) {
                partnerBalance = Double.parseDouble(tempApplicationDetails.getPartnerBalance());
            }
            if (showLowBalance && partnerBalance < (long) Helper.getValueWithoutPriceSymbolWithPrecision(tvPcTotal.getText().toString().replaceAll(",", ""), getContext())) {
                Helper.showAlertDialogDesigned(getContext());
                llPcAddCredits.setVisibility(View.VISIBLE);
                btnPcSubmitAndPay.setEnabled(false);
                btnPcSubmitAndPay.setClickable(false);
                btnPcSubmitAndPay.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_ui_control_rounded_design_inside_negative, null));
            } else if (partnerBalance < (long) Helper.getValueWithoutPriceSymbolWithPrecision(tvPcTotal.getText().toString().replaceAll(",", ""), getContext())) {
                llPcAddCredits.setVisibility(View.VISIBLE);
                btnPcSubmitAndPay.setEnabled(false);
                btnPcSubmitAndPay.setClickable(false);
                btnPcSubmitAndPay.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_ui_control_rounded_design_inside_negative, null));
            } else {
                llPcAddCredits.setVisibility(View.GONE);
                btnPcSubmitAndPay.setEnabled(true);
                btnPcSubmitAndPay.setClickable(true);
                btnPcSubmitAndPay.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.item_ui_control_rounded_design_inside, null));
            }
        }
    }

    /**
     * Acts only while product payment is selected. It compares the fee plus 18 percent, computed
     * as in onCreateView, with the balance, and shows a non-cancelable dialog with an Ok button
     * when the balance is lower. For example, a fee of 55 gives 65, so a balance of 60 shows the
     * dialog.
     */
    public void checkIfLowBalanceShouldBeShownForProductPayment() {
        try {
            if (rbPcProductPayment.isChecked()) {
                // An empty balance string makes parseDouble throw; the catch below turns that into
                // the exception toast.
                double partnerBalance = Double.parseDouble(tempApplicationDetails.getPartnerBalance());

                // With a fee of 0 the threshold is 0, so the dialog appears only for a negative
                // balance.
                long verificationWithGST = applicableTechnicalServiceFee + (long) Math.ceil(applicableTechnicalServiceFee * 0.18);

                // A strict greater-than: a balance exactly equal to the fee with tax does not
                // trigger the dialog.
                if (verificationWithGST > partnerBalance) {
                    View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.item_low_balance_alert, null);

                    TextView tvAlertMessage = dialogView.findViewById(R.id.tv_alert_msg);
                    tvAlertMessage.setText(getResources().getString(R.string.title_technical_service_fee_low_balance));
                    // setCancelable(false) means only the Ok button closes the dialog, and that
                    // button calls cancel.
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    builder.setView(dialogView);
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", (dialog, which) -> dialog.cancel());
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        } catch (Exception e) {
            Helper.showDarkToastMsg(requireContext(), getResources().getString(R.string.msg_exception));
        }
    }
}
