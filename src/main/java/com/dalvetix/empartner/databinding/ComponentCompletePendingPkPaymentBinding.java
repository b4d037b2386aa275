/*
 * Keeps final references to the twenty-four child views of the
 * component_complete_pending_pk_payment layout, whose root is a NestedScrollView. The two inflate
 * overloads build the tree and hand it to bind, and bind can also be given a tree inflated
 * elsewhere. bind looks each child up by ID in a fixed order and gives up on the first one that is
 * absent. It then throws a NullPointerException carrying that ID's resource name, so the private
 * constructor only ever receives views that were found. Callers read or change the views through
 * the public fields and getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ComponentCompletePendingPkPaymentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed only through getRoot, which returns it
   * typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnPppPay;

  @NonNull
  public final AppCompatImageView ivPpkEditTokenDeliveryAddress;

  @NonNull
  public final LinearLayoutCompat llPpkDeliveryAddress;

  /**
   * Each radio option is bound on its own as well as through its RadioGroup, so a caller can check
   * or test one option directly or read the group's checked ID.
   */
  @NonNull
  public final RadioButton rbPpkGstNo;

  @NonNull
  public final RadioButton rbPpkGstYes;

  @NonNull
  public final RadioButton rbPpkPmOnline;

  @NonNull
  public final RadioButton rbPpkPmUserAccountBalance;

  @NonNull
  public final RadioGroup rgPpkIsGstinAvailable;

  @NonNull
  public final RadioGroup rgPpkPaymentMode;

  @NonNull
  public final RelativeLayout rlPpkTokenDeliveryAddress;

  /**
   * Edit fields and their TextInputLayout wrappers are separate fields; both must exist in the
   * layout for bind to succeed, even if a caller uses only one of them.
   */
  @NonNull
  public final TextInputEditText tiePpkGstin;

  @NonNull
  public final TextInputEditText tiePpkRemarks;

  @NonNull
  public final TextInputLayout tilPpkGstin;

  @NonNull
  public final TextInputLayout tilPpkRemarks;

  /**
   * Ten text views follow; bind requires all of them, so removing any one from the layout makes
   * bind throw rather than leave a field null.
   */
  @NonNull
  public final AppCompatTextView tvPpkAddress;

  @NonNull
  public final AppCompatTextView tvPpkIsGstinAvailable;

  @NonNull
  public final AppCompatTextView tvPpkPartnerBalance;

  @NonNull
  public final AppCompatTextView tvPpkPaymentGatewayCharges;

  @NonNull
  public final AppCompatTextView tvPpkPaymentHelp;

  @NonNull
  public final AppCompatTextView tvPpkPaymentMode;

  @NonNull
  public final AppCompatTextView tvPpkProductPrice;

  @NonNull
  public final AppCompatTextView tvPpkTax;

  @NonNull
  public final AppCompatTextView tvPpkTokenHelp;

  @NonNull
  public final AppCompatTextView tvPpkTotal;

  private ComponentCompletePendingPkPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnPppPay, @NonNull AppCompatImageView ivPpkEditTokenDeliveryAddress,
      @NonNull LinearLayoutCompat llPpkDeliveryAddress, @NonNull RadioButton rbPpkGstNo,
      @NonNull RadioButton rbPpkGstYes, @NonNull RadioButton rbPpkPmOnline,
      @NonNull RadioButton rbPpkPmUserAccountBalance, @NonNull RadioGroup rgPpkIsGstinAvailable,
      @NonNull RadioGroup rgPpkPaymentMode, @NonNull RelativeLayout rlPpkTokenDeliveryAddress,
      @NonNull TextInputEditText tiePpkGstin, @NonNull TextInputEditText tiePpkRemarks,
      @NonNull TextInputLayout tilPpkGstin, @NonNull TextInputLayout tilPpkRemarks,
      @NonNull AppCompatTextView tvPpkAddress, @NonNull AppCompatTextView tvPpkIsGstinAvailable,
      @NonNull AppCompatTextView tvPpkPartnerBalance,
      @NonNull AppCompatTextView tvPpkPaymentGatewayCharges,
      @NonNull AppCompatTextView tvPpkPaymentHelp, @NonNull AppCompatTextView tvPpkPaymentMode,
      @NonNull AppCompatTextView tvPpkProductPrice, @NonNull AppCompatTextView tvPpkTax,
      @NonNull AppCompatTextView tvPpkTokenHelp, @NonNull AppCompatTextView tvPpkTotal) {
    this.rootView = rootView;
    this.btnPppPay = btnPppPay;
    this.ivPpkEditTokenDeliveryAddress = ivPpkEditTokenDeliveryAddress;
    this.llPpkDeliveryAddress = llPpkDeliveryAddress;
    this.rbPpkGstNo = rbPpkGstNo;
    this.rbPpkGstYes = rbPpkGstYes;
    this.rbPpkPmOnline = rbPpkPmOnline;
    this.rbPpkPmUserAccountBalance = rbPpkPmUserAccountBalance;
    this.rgPpkIsGstinAvailable = rgPpkIsGstinAvailable;
    this.rgPpkPaymentMode = rgPpkPaymentMode;
    this.rlPpkTokenDeliveryAddress = rlPpkTokenDeliveryAddress;
    this.tiePpkGstin = tiePpkGstin;
    this.tiePpkRemarks = tiePpkRemarks;
    this.tilPpkGstin = tilPpkGstin;
    this.tilPpkRemarks = tilPpkRemarks;
    this.tvPpkAddress = tvPpkAddress;
    this.tvPpkIsGstinAvailable = tvPpkIsGstinAvailable;
    this.tvPpkPartnerBalance = tvPpkPartnerBalance;
    this.tvPpkPaymentGatewayCharges = tvPpkPaymentGatewayCharges;
    this.tvPpkPaymentHelp = tvPpkPaymentHelp;
    this.tvPpkPaymentMode = tvPpkPaymentMode;
    this.tvPpkProductPrice = tvPpkProductPrice;
    this.tvPpkTax = tvPpkTax;
    this.tvPpkTokenHelp = tvPpkTokenHelp;
    this.tvPpkTotal = tvPpkTotal;
  }

  /**
   * Returns the NestedScrollView passed to bind, narrowed from the View that ViewBinding declares
   * so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so attachToParent is false and the inflater has no parent to derive the
   * root's LayoutParams from.
   */
  @NonNull
  public static ComponentCompletePendingPkPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCompletePendingPkPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false because with true the inflater would return the parent, not the
    // layout's root, and bind needs the root both for lookups and for the cast.
    View root = inflater.inflate(R.layout.component_complete_pending_pk_payment, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCompletePendingPkPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value, the ID that was not found, is still
    // readable after a break.
    int id;
    // Any break jumps past the return to the error path; the only normal exit is the constructor
    // call at the end of the block.
    missingId: {
      // findViewById on the root searches the root and all its descendants, so views held in
      // nested containers are found from here without walking the tree by hand.
      id = R.id.btn_ppp_pay;
      Button btnPppPay = rootView.findViewById(id);
      if (btnPppPay == null) {
        break missingId;
      }

      id = R.id.iv_ppk_edit_token_delivery_address;
      AppCompatImageView ivPpkEditTokenDeliveryAddress = rootView.findViewById(id);
      if (ivPpkEditTokenDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.ll_ppk_delivery_address;
      LinearLayoutCompat llPpkDeliveryAddress = rootView.findViewById(id);
      if (llPpkDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.rb_ppk_gst_no;
      RadioButton rbPpkGstNo = rootView.findViewById(id);
      if (rbPpkGstNo == null) {
        break missingId;
      }

      id = R.id.rb_ppk_gst_yes;
      RadioButton rbPpkGstYes = rootView.findViewById(id);
      if (rbPpkGstYes == null) {
        break missingId;
      }

      id = R.id.rb_ppk_pm_online;
      RadioButton rbPpkPmOnline = rootView.findViewById(id);
      if (rbPpkPmOnline == null) {
        break missingId;
      }

      id = R.id.rb_ppk_pm_user_account_balance;
      RadioButton rbPpkPmUserAccountBalance = rootView.findViewById(id);
      if (rbPpkPmUserAccountBalance == null) {
        break missingId;
      }

      id = R.id.rg_ppk_is_gstin_available;
      RadioGroup rgPpkIsGstinAvailable = rootView.findViewById(id);
      if (rgPpkIsGstinAvailable == null) {
        break missingId;
      }

      id = R.id.rg_ppk_payment_mode;
      RadioGroup rgPpkPaymentMode = rootView.findViewById(id);
      if (rgPpkPaymentMode == null) {
        break missingId;
      }

      id = R.id.rl_ppk_token_delivery_address;
      RelativeLayout rlPpkTokenDeliveryAddress = rootView.findViewById(id);
      if (rlPpkTokenDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tie_ppk_gstin;
      TextInputEditText tiePpkGstin = rootView.findViewById(id);
      if (tiePpkGstin == null) {
        break missingId;
      }

      id = R.id.tie_ppk_remarks;
      TextInputEditText tiePpkRemarks = rootView.findViewById(id);
      if (tiePpkRemarks == null) {
        break missingId;
      }

      id = R.id.til_ppk_gstin;
      TextInputLayout tilPpkGstin = rootView.findViewById(id);
      if (tilPpkGstin == null) {
        break missingId;
      }

      id = R.id.til_ppk_remarks;
      TextInputLayout tilPpkRemarks = rootView.findViewById(id);
      if (tilPpkRemarks == null) {
        break missingId;
      }

      id = R.id.tv_ppk_address;
      AppCompatTextView tvPpkAddress = rootView.findViewById(id);
      if (tvPpkAddress == null) {
        break missingId;
      }

      id = R.id.tv_ppk_is_gstin_available;
      AppCompatTextView tvPpkIsGstinAvailable = rootView.findViewById(id);
      if (tvPpkIsGstinAvailable == null) {
        break missingId;
      }

      id = R.id.tv_ppk_partner_balance;
      AppCompatTextView tvPpkPartnerBalance = rootView.findViewById(id);
      if (tvPpkPartnerBalance == null) {
        break missingId;
      }

      id = R.id.tv_ppk_payment_gateway_charges;
      AppCompatTextView tvPpkPaymentGatewayCharges = rootView.findViewById(id);
      if (tvPpkPaymentGatewayCharges == null) {
        break missingId;
      }

      id = R.id.tv_ppk_payment_help;
      AppCompatTextView tvPpkPaymentHelp = rootView.findViewById(id);
      if (tvPpkPaymentHelp == null) {
        break missingId;
      }

      id = R.id.tv_ppk_payment_mode;
      AppCompatTextView tvPpkPaymentMode = rootView.findViewById(id);
      if (tvPpkPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_ppk_product_price;
      AppCompatTextView tvPpkProductPrice = rootView.findViewById(id);
      if (tvPpkProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_ppk_tax;
      AppCompatTextView tvPpkTax = rootView.findViewById(id);
      if (tvPpkTax == null) {
        break missingId;
      }

      id = R.id.tv_ppk_token_help;
      AppCompatTextView tvPpkTokenHelp = rootView.findViewById(id);
      if (tvPpkTokenHelp == null) {
        break missingId;
      }

      id = R.id.tv_ppk_total;
      AppCompatTextView tvPpkTotal = rootView.findViewById(id);
      if (tvPpkTotal == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded. The cast to NestedScrollView then
      // throws ClassCastException if the root is of another type, so a wrong root type is noticed
      // only after the child lookups.
      return new ComponentCompletePendingPkPaymentBinding((NestedScrollView) rootView, btnPppPay,
          ivPpkEditTokenDeliveryAddress, llPpkDeliveryAddress, rbPpkGstNo, rbPpkGstYes,
          rbPpkPmOnline, rbPpkPmUserAccountBalance, rgPpkIsGstinAvailable, rgPpkPaymentMode,
          rlPpkTokenDeliveryAddress, tiePpkGstin, tiePpkRemarks, tilPpkGstin, tilPpkRemarks,
          tvPpkAddress, tvPpkIsGstinAvailable, tvPpkPartnerBalance, tvPpkPaymentGatewayCharges,
          tvPpkPaymentHelp, tvPpkPaymentMode, tvPpkProductPrice, tvPpkTax, tvPpkTokenHelp,
          tvPpkTotal);
    }
    // Turns the stored ID into a name of the form package:id/entry, for example one ending in
    // id/tv_ppk_total when that is the first view absent. With views missing in several places,
    // only the earliest in the lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is all-or-nothing: an incomplete layout raises NullPointerException here instead
    // of producing an instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
