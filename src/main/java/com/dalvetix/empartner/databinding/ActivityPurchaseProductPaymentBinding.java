/*
 * Looks up the views of the inflated activity_purchase_product_payment layout by id and keeps them
 * as final public fields, so callers reach them without their own findViewById calls. Callers
 * either inflate the layout through one of the two inflate overloads, which both end in bind, or
 * pass an already inflated root straight to bind. bind checks the ids one by one in a fixed order
 * and stops at the first one not found, throwing with that id's resource name. Only when all are
 * present does it call the private constructor. The toolbar is held as its own nested
 * ToolbarMainBinding rather than as a view.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable holders. Every field is final and set once in the private constructor,
 * so the only way to get one is through bind, which never passes a null view to it.
 */
public final class ActivityPurchaseProductPaymentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to RelativeLayout
   * from the View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPppDashboardRetry;

  @NonNull
  public final Button btnPppPay;

  @NonNull
  public final ConstraintLayout clPppPayment;

  @NonNull
  public final Guideline gdPppGuideline1;

  @NonNull
  public final AppCompatImageView ivPppEditTokenDeliveryAddress;

  @NonNull
  public final LinearLayoutCompat llPppDeliveryAddress;

  @NonNull
  public final LinearLayoutCompat llPppErrorMsg;

  @NonNull
  public final LinearLayoutCompat llPppPartnerBalanceLabel;

  @NonNull
  public final NestedScrollView nsvPppPayment;

  @NonNull
  public final ContentLoadingProgressBar pbPppProgress;

  /**
   * The four radio buttons are held separately from the two radio groups below. Callers can check
   * or read one option directly, or work at group level through the RadioGroup fields.
   */
  @NonNull
  public final RadioButton rbPppGstNo;

  @NonNull
  public final RadioButton rbPppGstYes;

  @NonNull
  public final RadioButton rbPppPmOnline;

  @NonNull
  public final RadioButton rbPppPmUserAccountBalance;

  @NonNull
  public final RadioGroup rgPppIsGstinAvailable;

  @NonNull
  public final RadioGroup rgPppPaymentMode;

  @NonNull
  public final RelativeLayout rlPppTokenDeliveryAddress;

  @NonNull
  public final TextInputEditText tiePppGstin;

  @NonNull
  public final TextInputEditText tiePppRemarks;

  @NonNull
  public final TextInputLayout tilPppGstin;

  @NonNull
  public final TextInputLayout tilPppRemarks;

  /**
   * Unlike the other fields this is a binding, not a view. bind builds it from the view found
   * under toolbar_purchase_product_payment, and its own fields give access to the views inside
   * that toolbar.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPurchaseProductPayment;

  @NonNull
  public final AppCompatTextView tvPppAddress;

  @NonNull
  public final AppCompatTextView tvPppBillingName;

  @NonNull
  public final AppCompatTextView tvPppBillingNameLabel;

  @NonNull
  public final AppCompatTextView tvPppDashboardErrorMsg;

  @NonNull
  public final AppCompatTextView tvPppIsGstinAvailable;

  @NonNull
  public final AppCompatTextView tvPppPartnerBalance;

  @NonNull
  public final AppCompatTextView tvPppPartnerBalanceLabel;

  @NonNull
  public final AppCompatTextView tvPppPaymentGatewayCharges;

  @NonNull
  public final AppCompatTextView tvPppPaymentHelp;

  @NonNull
  public final AppCompatTextView tvPppPaymentMode;

  @NonNull
  public final AppCompatTextView tvPppProductPrice;

  @NonNull
  public final AppCompatTextView tvPppProductPriceLabel;

  @NonNull
  public final AppCompatTextView tvPppTax;

  @NonNull
  public final AppCompatTextView tvPppTaxLabel;

  @NonNull
  public final AppCompatTextView tvPppTokenHelp;

  @NonNull
  public final AppCompatTextView tvPppTotal;

  @NonNull
  public final AppCompatTextView tvPppTotalLabel;

  /**
   * Takes the root plus one argument per field, in the same order as the fields are declared. bind
   * is the only caller, so adding a view means updating the field, this parameter list, the
   * assignments and the argument list in bind together.
   */
  private ActivityPurchaseProductPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPppDashboardRetry, @NonNull Button btnPppPay,
      @NonNull ConstraintLayout clPppPayment, @NonNull Guideline gdPppGuideline1,
      @NonNull AppCompatImageView ivPppEditTokenDeliveryAddress,
      @NonNull LinearLayoutCompat llPppDeliveryAddress,
      @NonNull LinearLayoutCompat llPppErrorMsg,
      @NonNull LinearLayoutCompat llPppPartnerBalanceLabel, @NonNull NestedScrollView nsvPppPayment,
      @NonNull ContentLoadingProgressBar pbPppProgress, @NonNull RadioButton rbPppGstNo,
      @NonNull RadioButton rbPppGstYes, @NonNull RadioButton rbPppPmOnline,
      @NonNull RadioButton rbPppPmUserAccountBalance, @NonNull RadioGroup rgPppIsGstinAvailable,
      @NonNull RadioGroup rgPppPaymentMode, @NonNull RelativeLayout rlPppTokenDeliveryAddress,
      @NonNull TextInputEditText tiePppGstin, @NonNull TextInputEditText tiePppRemarks,
      @NonNull TextInputLayout tilPppGstin, @NonNull TextInputLayout tilPppRemarks,
      @NonNull ToolbarMainBinding toolbarPurchaseProductPayment,
      @NonNull AppCompatTextView tvPppAddress, @NonNull AppCompatTextView tvPppBillingName,
      @NonNull AppCompatTextView tvPppBillingNameLabel,
      @NonNull AppCompatTextView tvPppDashboardErrorMsg,
      @NonNull AppCompatTextView tvPppIsGstinAvailable, @NonNull AppCompatTextView tvPppPartnerBalance,
      @NonNull AppCompatTextView tvPppPartnerBalanceLabel,
      @NonNull AppCompatTextView tvPppPaymentGatewayCharges,
      @NonNull AppCompatTextView tvPppPaymentHelp, @NonNull AppCompatTextView tvPppPaymentMode,
      @NonNull AppCompatTextView tvPppProductPrice,
      @NonNull AppCompatTextView tvPppProductPriceLabel, @NonNull AppCompatTextView tvPppTax,
      @NonNull AppCompatTextView tvPppTaxLabel, @NonNull AppCompatTextView tvPppTokenHelp,
      @NonNull AppCompatTextView tvPppTotal, @NonNull AppCompatTextView tvPppTotalLabel) {
    // Plain one-to-one assignments. No view is touched, so constructing the binding does not
    // change the view hierarchy.
    this.rootView = rootView;
    this.btnPppDashboardRetry = btnPppDashboardRetry;
    this.btnPppPay = btnPppPay;
    this.clPppPayment = clPppPayment;
    this.gdPppGuideline1 = gdPppGuideline1;
    this.ivPppEditTokenDeliveryAddress = ivPppEditTokenDeliveryAddress;
    this.llPppDeliveryAddress = llPppDeliveryAddress;
    this.llPppErrorMsg = llPppErrorMsg;
    this.llPppPartnerBalanceLabel = llPppPartnerBalanceLabel;
    this.nsvPppPayment = nsvPppPayment;
    this.pbPppProgress = pbPppProgress;
    this.rbPppGstNo = rbPppGstNo;
    this.rbPppGstYes = rbPppGstYes;
    this.rbPppPmOnline = rbPppPmOnline;
    this.rbPppPmUserAccountBalance = rbPppPmUserAccountBalance;
    this.rgPppIsGstinAvailable = rgPppIsGstinAvailable;
    this.rgPppPaymentMode = rgPppPaymentMode;
    this.rlPppTokenDeliveryAddress = rlPppTokenDeliveryAddress;
    this.tiePppGstin = tiePppGstin;
    this.tiePppRemarks = tiePppRemarks;
    this.tilPppGstin = tilPppGstin;
    this.tilPppRemarks = tilPppRemarks;
    this.toolbarPurchaseProductPayment = toolbarPurchaseProductPayment;
    this.tvPppAddress = tvPppAddress;
    this.tvPppBillingName = tvPppBillingName;
    this.tvPppBillingNameLabel = tvPppBillingNameLabel;
    this.tvPppDashboardErrorMsg = tvPppDashboardErrorMsg;
    this.tvPppIsGstinAvailable = tvPppIsGstinAvailable;
    this.tvPppPartnerBalance = tvPppPartnerBalance;
    this.tvPppPartnerBalanceLabel = tvPppPartnerBalanceLabel;
    this.tvPppPaymentGatewayCharges = tvPppPaymentGatewayCharges;
    this.tvPppPaymentHelp = tvPppPaymentHelp;
    this.tvPppPaymentMode = tvPppPaymentMode;
    this.tvPppProductPrice = tvPppProductPrice;
    this.tvPppProductPriceLabel = tvPppProductPriceLabel;
    this.tvPppTax = tvPppTax;
    this.tvPppTaxLabel = tvPppTaxLabel;
    this.tvPppTokenHelp = tvPppTokenHelp;
    this.tvPppTotal = tvPppTotal;
    this.tvPppTotalLabel = tvPppTotalLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that was passed to bind. Adding it to a window or a parent
    // therefore puts every bound field on screen with it.
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseProductPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the root themselves. The view is inflated with no parent and left
    // unattached, so layout attributes on the root tag are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseProductPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here, even when attachToParent is true, so the inflater
    // uses parent only to build the root's layout parameters and the manual addView below does the
    // attaching. This keeps the inflated top view, not parent, as the value handed to bind, which
    // is what the inflater would return if it attached the view itself.
    View root = inflater.inflate(R.layout.activity_purchase_product_payment, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView is called on null
    // and a NullPointerException is thrown before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseProductPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labelled block works as a forward jump. Every break lands just after the block, where id
    // still holds the last value assigned, the id whose lookup returned null. Control can never
    // fall off the end of the block, because its last statement returns.
    missingId: {
      // Each id is assigned before its lookup, not after. That way, at the break, the variable
      // names the view that failed rather than the one checked before it.
      id = R.id.btn_ppp_dashboard_retry;
      Button btnPppDashboardRetry = rootView.findViewById(id);
      if (btnPppDashboardRetry == null) {
        break missingId;
      }

      id = R.id.btn_ppp_pay;
      Button btnPppPay = rootView.findViewById(id);
      if (btnPppPay == null) {
        break missingId;
      }

      id = R.id.cl_ppp_payment;
      ConstraintLayout clPppPayment = rootView.findViewById(id);
      if (clPppPayment == null) {
        break missingId;
      }

      id = R.id.gd_ppp_guideline_1;
      Guideline gdPppGuideline1 = rootView.findViewById(id);
      if (gdPppGuideline1 == null) {
        break missingId;
      }

      id = R.id.iv_ppp_edit_token_delivery_address;
      AppCompatImageView ivPppEditTokenDeliveryAddress = rootView.findViewById(id);
      if (ivPppEditTokenDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.ll_ppp_delivery_address;
      LinearLayoutCompat llPppDeliveryAddress = rootView.findViewById(id);
      if (llPppDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.ll_ppp_error_msg;
      LinearLayoutCompat llPppErrorMsg = rootView.findViewById(id);
      if (llPppErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_ppp_partner_balance_label;
      LinearLayoutCompat llPppPartnerBalanceLabel = rootView.findViewById(id);
      if (llPppPartnerBalanceLabel == null) {
        break missingId;
      }

      id = R.id.nsv_ppp_payment;
      NestedScrollView nsvPppPayment = rootView.findViewById(id);
      if (nsvPppPayment == null) {
        break missingId;
      }

      id = R.id.pb_ppp_progress;
      ContentLoadingProgressBar pbPppProgress = rootView.findViewById(id);
      if (pbPppProgress == null) {
        break missingId;
      }

      id = R.id.rb_ppp_gst_no;
      RadioButton rbPppGstNo = rootView.findViewById(id);
      if (rbPppGstNo == null) {
        break missingId;
      }

      id = R.id.rb_ppp_gst_yes;
      RadioButton rbPppGstYes = rootView.findViewById(id);
      if (rbPppGstYes == null) {
        break missingId;
      }

      id = R.id.rb_ppp_pm_online;
      RadioButton rbPppPmOnline = rootView.findViewById(id);
      if (rbPppPmOnline == null) {
        break missingId;
      }

      id = R.id.rb_ppp_pm_user_account_balance;
      RadioButton rbPppPmUserAccountBalance = rootView.findViewById(id);
      if (rbPppPmUserAccountBalance == null) {
        break missingId;
      }

      id = R.id.rg_ppp_is_gstin_available;
      RadioGroup rgPppIsGstinAvailable = rootView.findViewById(id);
      if (rgPppIsGstinAvailable == null) {
        break missingId;
      }

      id = R.id.rg_ppp_payment_mode;
      RadioGroup rgPppPaymentMode = rootView.findViewById(id);
      if (rgPppPaymentMode == null) {
        break missingId;
      }

      id = R.id.rl_ppp_token_delivery_address;
      RelativeLayout rlPppTokenDeliveryAddress = rootView.findViewById(id);
      if (rlPppTokenDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tie_ppp_gstin;
      TextInputEditText tiePppGstin = rootView.findViewById(id);
      if (tiePppGstin == null) {
        break missingId;
      }

      id = R.id.tie_ppp_remarks;
      TextInputEditText tiePppRemarks = rootView.findViewById(id);
      if (tiePppRemarks == null) {
        break missingId;
      }

      id = R.id.til_ppp_gstin;
      TextInputLayout tilPppGstin = rootView.findViewById(id);
      if (tilPppGstin == null) {
        break missingId;
      }

      id = R.id.til_ppp_remarks;
      TextInputLayout tilPppRemarks = rootView.findViewById(id);
      if (tilPppRemarks == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because it is only checked for presence here. It is
      // then handed to ToolbarMainBinding.bind, which binds the views inside it.
      id = R.id.toolbar_purchase_product_payment;
      View toolbarPurchaseProductPayment = rootView.findViewById(id);
      if (toolbarPurchaseProductPayment == null) {
        break missingId;
      }
      // Nothing in this method catches exceptions. Anything thrown by this nested bind propagates
      // straight to the caller, and no outer binding is returned.
      ToolbarMainBinding binding_toolbarPurchaseProductPayment = ToolbarMainBinding.bind(toolbarPurchaseProductPayment);

      // The remaining lookups follow the same pattern, and their order decides which view is
      // reported when several are missing. If both tv_ppp_tax and tv_ppp_total were absent, only
      // tv_ppp_tax would be named, because its check comes first and the break skips the rest.
      id = R.id.tv_ppp_address;
      AppCompatTextView tvPppAddress = rootView.findViewById(id);
      if (tvPppAddress == null) {
        break missingId;
      }

      id = R.id.tv_ppp_billing_name;
      AppCompatTextView tvPppBillingName = rootView.findViewById(id);
      if (tvPppBillingName == null) {
        break missingId;
      }

      id = R.id.tv_ppp_billing_name_label;
      AppCompatTextView tvPppBillingNameLabel = rootView.findViewById(id);
      if (tvPppBillingNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_ppp_dashboard_error_msg;
      AppCompatTextView tvPppDashboardErrorMsg = rootView.findViewById(id);
      if (tvPppDashboardErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_ppp_is_gstin_available;
      AppCompatTextView tvPppIsGstinAvailable = rootView.findViewById(id);
      if (tvPppIsGstinAvailable == null) {
        break missingId;
      }

      id = R.id.tv_ppp_partner_balance;
      AppCompatTextView tvPppPartnerBalance = rootView.findViewById(id);
      if (tvPppPartnerBalance == null) {
        break missingId;
      }

      id = R.id.tv_ppp_partner_balance_label;
      AppCompatTextView tvPppPartnerBalanceLabel = rootView.findViewById(id);
      if (tvPppPartnerBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_ppp_payment_gateway_charges;
      AppCompatTextView tvPppPaymentGatewayCharges = rootView.findViewById(id);
      if (tvPppPaymentGatewayCharges == null) {
        break missingId;
      }

      id = R.id.tv_ppp_payment_help;
      AppCompatTextView tvPppPaymentHelp = rootView.findViewById(id);
      if (tvPppPaymentHelp == null) {
        break missingId;
      }

      id = R.id.tv_ppp_payment_mode;
      AppCompatTextView tvPppPaymentMode = rootView.findViewById(id);
      if (tvPppPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_ppp_product_price;
      AppCompatTextView tvPppProductPrice = rootView.findViewById(id);
      if (tvPppProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_ppp_product_price_label;
      AppCompatTextView tvPppProductPriceLabel = rootView.findViewById(id);
      if (tvPppProductPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_ppp_tax;
      AppCompatTextView tvPppTax = rootView.findViewById(id);
      if (tvPppTax == null) {
        break missingId;
      }

      id = R.id.tv_ppp_tax_label;
      AppCompatTextView tvPppTaxLabel = rootView.findViewById(id);
      if (tvPppTaxLabel == null) {
        break missingId;
      }

      id = R.id.tv_ppp_token_help;
      AppCompatTextView tvPppTokenHelp = rootView.findViewById(id);
      if (tvPppTokenHelp == null) {
        break missingId;
      }

      id = R.id.tv_ppp_total;
      AppCompatTextView tvPppTotal = rootView.findViewById(id);
      if (tvPppTotal == null) {
        break missingId;
      }

      // Last check in the chain. A view added to the layout later is only verified if a block like
      // this is added before the return below.
      id = R.id.tv_ppp_total_label;
      AppCompatTextView tvPppTotalLabel = rootView.findViewById(id);
      if (tvPppTotalLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null, matching its
      // @NonNull field. The arguments must stay in the constructor's parameter order: many share
      // the AppCompatTextView type, so a swap would still compile but bind the wrong view to a
      // field.
      return new ActivityPurchaseProductPaymentBinding((RelativeLayout) rootView,
          btnPppDashboardRetry, btnPppPay, clPppPayment, gdPppGuideline1,
          ivPppEditTokenDeliveryAddress, llPppDeliveryAddress, llPppErrorMsg, llPppPartnerBalanceLabel,
          nsvPppPayment, pbPppProgress, rbPppGstNo, rbPppGstYes, rbPppPmOnline,
          rbPppPmUserAccountBalance, rgPppIsGstinAvailable, rgPppPaymentMode, rlPppTokenDeliveryAddress,
          tiePppGstin, tiePppRemarks, tilPppGstin, tilPppRemarks,
          binding_toolbarPurchaseProductPayment, tvPppAddress, tvPppBillingName, tvPppBillingNameLabel,
          tvPppDashboardErrorMsg, tvPppIsGstinAvailable, tvPppPartnerBalance, tvPppPartnerBalanceLabel,
          tvPppPaymentGatewayCharges, tvPppPaymentHelp, tvPppPaymentMode, tvPppProductPrice,
          tvPppProductPriceLabel, tvPppTax, tvPppTaxLabel, tvPppTokenHelp, tvPppTotal,
          tvPppTotalLabel);
    }
    // getResourceName turns the numeric id into its full resource name. A failure on tv_ppp_tax
    // therefore produces a message ending in id/tv_ppp_tax, which is easier to trace than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause. It reaches the caller of inflate or
    // bind unless they catch it, and no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
