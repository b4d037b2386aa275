/*
 * Binds the views of the fragment_payment_confirmation_latest layout to typed fields so callers
 * can reach each widget without doing their own lookups. Callers get an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or by calling bind
 * directly on a view that is already inflated. bind looks up every required id under the root in a
 * fixed order. It calls the private constructor only once all of them are found; otherwise it
 * throws, naming the first id that was absent. The resulting object only holds final references
 * and keeps no other state.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.dalveTixEditText;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances exist only after bind succeeds, so every field refers to a view found under the same
 * root, and none of them is ever reassigned.
 */
public final class FragmentPaymentConfirmationLatestBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public view fields are assigned once by the constructor; callers can read and change the
   * widgets through them but cannot replace a view with another.
   */
  @NonNull
  public final Button btnPcAcPayLatest;

  @NonNull
  public final Button btnPcApproveLatest;

  @NonNull
  public final Button btnPcGetKeyLatest;

  @NonNull
  public final Button btnPcSubmitAndPayLatest;

  @NonNull
  public final MaterialCheckBox chkPcWithServiceChargeLatest;

  @NonNull
  public final MaterialCheckBox chkPcWithSupportLatest;

  /**
   * Typed as a plain EditText, unlike the TextInputEditText remark and quantity fields, so only
   * the EditText API is available through it without a cast.
   */
  @NonNull
  public final EditText edtPcAcAmountLatest;

  @NonNull
  public final TextInputEditText edtPcPkRemarksLatest;

  @NonNull
  public final dalveTixEditText edtPcProductKeyLatest;

  @NonNull
  public final TextInputEditText edtPcRemarksLatest;

  @NonNull
  public final TextInputEditText edtPtQuantityLatest;

  /**
   * The TextInputLayout wrappers are bound separately from the edit texts inside them, so a
   * wrapper's hint or error and the inner field's text are reached through different fields.
   */
  @NonNull
  public final TextInputLayout ilPcPkRemarksLatest;

  @NonNull
  public final TextInputLayout ilPcRemarksLatest;

  @NonNull
  public final LinearLayoutCompat llPcAccountBlockLatest;

  @NonNull
  public final LinearLayoutCompat llPcAddCreditsLatest;

  /**
   * The ll certificate containers and the tv certificate text views are bound as separate fields
   * and are not linked by this class, so showing a container and filling a text are independent
   * steps for the caller.
   */
  @NonNull
  public final LinearLayoutCompat llPcCertificateCgstLatest;

  @NonNull
  public final LinearLayoutCompat llPcCertificateIgstLatest;

  @NonNull
  public final LinearLayoutCompat llPcCertificateSgstLatest;

  @NonNull
  public final LinearLayoutCompat llPcCertificateTotalLatest;

  @NonNull
  public final LinearLayoutCompat llPcMainLatest;

  @NonNull
  public final LinearLayoutCompat llPcProductBlockLatest;

  @NonNull
  public final LinearLayoutCompat llPcServiceChargeLatest;

  @NonNull
  public final LinearLayoutCompat llPtTokenPriceLatest;

  /**
   * Each radio button is found on its own under the root, whatever its place in the tree; which
   * one is checked is read from the views and is not stored here.
   */
  @NonNull
  public final AppCompatRadioButton rbPcPaymentAccountLatest;

  @NonNull
  public final AppCompatRadioButton rbPcPaymentProductLatest;

  @NonNull
  public final RadioGroup rgPcPaymentTypeLatest;

  @NonNull
  public final AppCompatTextView tvPcCertificateCgstLatest;

  @NonNull
  public final AppCompatTextView tvPcCertificateIgstLatest;

  @NonNull
  public final AppCompatTextView tvPcCertificatePriceLatest;

  @NonNull
  public final AppCompatTextView tvPcCertificateSgstLatest;

  @NonNull
  public final AppCompatTextView tvPcCertificateTotalLatest;

  @NonNull
  public final AppCompatTextView tvPcHelperGetKeyLatest;

  @NonNull
  public final AppCompatTextView tvPcPartnerBalanceLatest;

  @NonNull
  public final AppCompatTextView tvPcStockAvailableLatest;

  private FragmentPaymentConfirmationLatestBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnPcAcPayLatest, @NonNull Button btnPcApproveLatest,
      @NonNull Button btnPcGetKeyLatest, @NonNull Button btnPcSubmitAndPayLatest,
      @NonNull MaterialCheckBox chkPcWithServiceChargeLatest,
      @NonNull MaterialCheckBox chkPcWithSupportLatest, @NonNull EditText edtPcAcAmountLatest,
      @NonNull TextInputEditText edtPcPkRemarksLatest,
      @NonNull dalveTixEditText edtPcProductKeyLatest,
      @NonNull TextInputEditText edtPcRemarksLatest,
      @NonNull TextInputEditText edtPtQuantityLatest, @NonNull TextInputLayout ilPcPkRemarksLatest,
      @NonNull TextInputLayout ilPcRemarksLatest,
      @NonNull LinearLayoutCompat llPcAccountBlockLatest,
      @NonNull LinearLayoutCompat llPcAddCreditsLatest,
      @NonNull LinearLayoutCompat llPcCertificateCgstLatest,
      @NonNull LinearLayoutCompat llPcCertificateIgstLatest,
      @NonNull LinearLayoutCompat llPcCertificateSgstLatest,
      @NonNull LinearLayoutCompat llPcCertificateTotalLatest,
      @NonNull LinearLayoutCompat llPcMainLatest,
      @NonNull LinearLayoutCompat llPcProductBlockLatest,
      @NonNull LinearLayoutCompat llPcServiceChargeLatest,
      @NonNull LinearLayoutCompat llPtTokenPriceLatest,
      @NonNull AppCompatRadioButton rbPcPaymentAccountLatest,
      @NonNull AppCompatRadioButton rbPcPaymentProductLatest,
      @NonNull RadioGroup rgPcPaymentTypeLatest,
      @NonNull AppCompatTextView tvPcCertificateCgstLatest,
      @NonNull AppCompatTextView tvPcCertificateIgstLatest,
      @NonNull AppCompatTextView tvPcCertificatePriceLatest,
      @NonNull AppCompatTextView tvPcCertificateSgstLatest,
      @NonNull AppCompatTextView tvPcCertificateTotalLatest,
      @NonNull AppCompatTextView tvPcHelperGetKeyLatest,
      @NonNull AppCompatTextView tvPcPartnerBalanceLatest,
      @NonNull AppCompatTextView tvPcStockAvailableLatest) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having rejected
    // every null before it calls the constructor.
    this.rootView = rootView;
    this.btnPcAcPayLatest = btnPcAcPayLatest;
    this.btnPcApproveLatest = btnPcApproveLatest;
    this.btnPcGetKeyLatest = btnPcGetKeyLatest;
    this.btnPcSubmitAndPayLatest = btnPcSubmitAndPayLatest;
    this.chkPcWithServiceChargeLatest = chkPcWithServiceChargeLatest;
    this.chkPcWithSupportLatest = chkPcWithSupportLatest;
    this.edtPcAcAmountLatest = edtPcAcAmountLatest;
    this.edtPcPkRemarksLatest = edtPcPkRemarksLatest;
    this.edtPcProductKeyLatest = edtPcProductKeyLatest;
    this.edtPcRemarksLatest = edtPcRemarksLatest;
    this.edtPtQuantityLatest = edtPtQuantityLatest;
    this.ilPcPkRemarksLatest = ilPcPkRemarksLatest;
    this.ilPcRemarksLatest = ilPcRemarksLatest;
    this.llPcAccountBlockLatest = llPcAccountBlockLatest;
    this.llPcAddCreditsLatest = llPcAddCreditsLatest;
    this.llPcCertificateCgstLatest = llPcCertificateCgstLatest;
    this.llPcCertificateIgstLatest = llPcCertificateIgstLatest;
    this.llPcCertificateSgstLatest = llPcCertificateSgstLatest;
    this.llPcCertificateTotalLatest = llPcCertificateTotalLatest;
    this.llPcMainLatest = llPcMainLatest;
    this.llPcProductBlockLatest = llPcProductBlockLatest;
    this.llPcServiceChargeLatest = llPcServiceChargeLatest;
    this.llPtTokenPriceLatest = llPtTokenPriceLatest;
    this.rbPcPaymentAccountLatest = rbPcPaymentAccountLatest;
    this.rbPcPaymentProductLatest = rbPcPaymentProductLatest;
    this.rgPcPaymentTypeLatest = rgPcPaymentTypeLatest;
    this.tvPcCertificateCgstLatest = tvPcCertificateCgstLatest;
    this.tvPcCertificateIgstLatest = tvPcCertificateIgstLatest;
    this.tvPcCertificatePriceLatest = tvPcCertificatePriceLatest;
    this.tvPcCertificateSgstLatest = tvPcCertificateSgstLatest;
    this.tvPcCertificateTotalLatest = tvPcCertificateTotalLatest;
    this.tvPcHelperGetKeyLatest = tvPcHelperGetKeyLatest;
    this.tvPcPartnerBalanceLatest = tvPcPartnerBalanceLatest;
    this.tvPcStockAvailableLatest = tvPcStockAvailableLatest;
  }

  /**
   * Returns the same NestedScrollView that bind received, with a narrower type than the View that
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentConfirmationLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination under which the three-argument
    // form never calls parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentConfirmationLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params from parent
    // but still return the layout's own root. With attachToRoot true it would return parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_payment_confirmation_latest, parent, false);
    // Attaching needs a non-null parent; the view is added only after inflation, so the root
    // handed to bind is still the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw NullPointerException if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentConfirmationLatestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw below, while id still holds the id that was being looked up.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if the first two
      // buttons are found but btn_pc_get_key_latest is absent, id ends as
      // R.id.btn_pc_get_key_latest, the remaining 31 lookups never run, and only that id is
      // reported.
      id = R.id.btn_pc_ac_pay_latest;
      // findViewById is generic, so each assignment casts the found view to the local's type. A
      // view with the right id but a class that does not fit, such as one that is not a
      // dalveTixEditText for the product key, throws ClassCastException instead of the
      // missing-view error.
      Button btnPcAcPayLatest = rootView.findViewById(id);
      if (btnPcAcPayLatest == null) {
        break missingId;
      }

      id = R.id.btn_pc_approve_latest;
      Button btnPcApproveLatest = rootView.findViewById(id);
      if (btnPcApproveLatest == null) {
        break missingId;
      }

      id = R.id.btn_pc_get_key_latest;
      Button btnPcGetKeyLatest = rootView.findViewById(id);
      if (btnPcGetKeyLatest == null) {
        break missingId;
      }

      id = R.id.btn_pc_submit_and_pay_latest;
      Button btnPcSubmitAndPayLatest = rootView.findViewById(id);
      if (btnPcSubmitAndPayLatest == null) {
        break missingId;
      }

      id = R.id.chk_pc_with_service_charge_latest;
      MaterialCheckBox chkPcWithServiceChargeLatest = rootView.findViewById(id);
      if (chkPcWithServiceChargeLatest == null) {
        break missingId;
      }

      id = R.id.chk_pc_with_support_latest;
      MaterialCheckBox chkPcWithSupportLatest = rootView.findViewById(id);
      if (chkPcWithSupportLatest == null) {
        break missingId;
      }

      id = R.id.edt_pc_ac_amount_latest;
      EditText edtPcAcAmountLatest = rootView.findViewById(id);
      if (edtPcAcAmountLatest == null) {
        break missingId;
      }

      id = R.id.edt_pc_pk_remarks_latest;
      TextInputEditText edtPcPkRemarksLatest = rootView.findViewById(id);
      if (edtPcPkRemarksLatest == null) {
        break missingId;
      }

      id = R.id.edt_pc_product_key_latest;
      dalveTixEditText edtPcProductKeyLatest = rootView.findViewById(id);
      if (edtPcProductKeyLatest == null) {
        break missingId;
      }

      id = R.id.edt_pc_remarks_latest;
      TextInputEditText edtPcRemarksLatest = rootView.findViewById(id);
      if (edtPcRemarksLatest == null) {
        break missingId;
      }

      id = R.id.edt_pt_quantity_latest;
      TextInputEditText edtPtQuantityLatest = rootView.findViewById(id);
      if (edtPtQuantityLatest == null) {
        break missingId;
      }

      id = R.id.il_pc_pk_remarks_latest;
      TextInputLayout ilPcPkRemarksLatest = rootView.findViewById(id);
      if (ilPcPkRemarksLatest == null) {
        break missingId;
      }

      id = R.id.il_pc_remarks_latest;
      TextInputLayout ilPcRemarksLatest = rootView.findViewById(id);
      if (ilPcRemarksLatest == null) {
        break missingId;
      }

      id = R.id.ll_pc_account_block_latest;
      LinearLayoutCompat llPcAccountBlockLatest = rootView.findViewById(id);
      if (llPcAccountBlockLatest == null) {
        break missingId;
      }

      id = R.id.ll_pc_add_credits_latest;
      LinearLayoutCompat llPcAddCreditsLatest = rootView.findViewById(id);
      if (llPcAddCreditsLatest == null) {
        break missingId;
      }

      id = R.id.ll_pc_certificate_cgst_latest;
      LinearLayoutCompat llPcCertificateCgstLatest = rootView.findViewById(id);
      if (llPcCertificateCgstLatest == null) {
        break missingId;
      }

      id = R.id.ll_pc_certificate_igst_latest;
      LinearLayoutCompat llPcCertificateIgstLatest = rootView.findViewById(id);
      if (llPcCertificateIgstLatest == null) {
        break missingId;
      }

      id = R.id.ll_pc_certificate_sgst_latest;
      LinearLayoutCompat llPcCertificateSgstLatest = rootView.findViewById(id);
      if (llPcCertificateSgstLatest == null) {
        break missingId;
      }

      id = R.id.ll_pc_certificate_total_latest;
      LinearLayoutCompat llPcCertificateTotalLatest = rootView.findViewById(id);
      if (llPcCertificateTotalLatest == null) {
        break missingId;
      }

      id = R.id.ll_pc_main_latest;
      LinearLayoutCompat llPcMainLatest = rootView.findViewById(id);
      if (llPcMainLatest == null) {
        break missingId;
      }

      id = R.id.ll_pc_product_block_latest;
      LinearLayoutCompat llPcProductBlockLatest = rootView.findViewById(id);
      if (llPcProductBlockLatest == null) {
        break missingId;
      }

      id = R.id.ll_pc_service_charge_latest;
      LinearLayoutCompat llPcServiceChargeLatest = rootView.findViewById(id);
      if (llPcServiceChargeLatest == null) {
        break missingId;
      }

      id = R.id.ll_pt_token_price_latest;
      LinearLayoutCompat llPtTokenPriceLatest = rootView.findViewById(id);
      if (llPtTokenPriceLatest == null) {
        break missingId;
      }

      id = R.id.rb_pc_payment_account_latest;
      AppCompatRadioButton rbPcPaymentAccountLatest = rootView.findViewById(id);
      if (rbPcPaymentAccountLatest == null) {
        break missingId;
      }

      id = R.id.rb_pc_payment_product_latest;
      AppCompatRadioButton rbPcPaymentProductLatest = rootView.findViewById(id);
      if (rbPcPaymentProductLatest == null) {
        break missingId;
      }

      id = R.id.rg_pc_payment_type_latest;
      RadioGroup rgPcPaymentTypeLatest = rootView.findViewById(id);
      if (rgPcPaymentTypeLatest == null) {
        break missingId;
      }

      id = R.id.tv_pc_certificate_cgst_latest;
      AppCompatTextView tvPcCertificateCgstLatest = rootView.findViewById(id);
      if (tvPcCertificateCgstLatest == null) {
        break missingId;
      }

      id = R.id.tv_pc_certificate_igst_latest;
      AppCompatTextView tvPcCertificateIgstLatest = rootView.findViewById(id);
      if (tvPcCertificateIgstLatest == null) {
        break missingId;
      }

      id = R.id.tv_pc_certificate_price_latest;
      AppCompatTextView tvPcCertificatePriceLatest = rootView.findViewById(id);
      if (tvPcCertificatePriceLatest == null) {
        break missingId;
      }

      id = R.id.tv_pc_certificate_sgst_latest;
      AppCompatTextView tvPcCertificateSgstLatest = rootView.findViewById(id);
      if (tvPcCertificateSgstLatest == null) {
        break missingId;
      }

      id = R.id.tv_pc_certificate_total_latest;
      AppCompatTextView tvPcCertificateTotalLatest = rootView.findViewById(id);
      if (tvPcCertificateTotalLatest == null) {
        break missingId;
      }

      id = R.id.tv_pc_helper_get_key_latest;
      AppCompatTextView tvPcHelperGetKeyLatest = rootView.findViewById(id);
      if (tvPcHelperGetKeyLatest == null) {
        break missingId;
      }

      id = R.id.tv_pc_partner_balance_latest;
      AppCompatTextView tvPcPartnerBalanceLatest = rootView.findViewById(id);
      if (tvPcPartnerBalanceLatest == null) {
        break missingId;
      }

      id = R.id.tv_pc_stock_available_latest;
      AppCompatTextView tvPcStockAvailableLatest = rootView.findViewById(id);
      if (tvPcStockAvailableLatest == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeed. The cast assumes the layout's top view is a
      // NestedScrollView; a different root type throws ClassCastException here rather than
      // reporting a missing view.
      return new FragmentPaymentConfirmationLatestBinding((NestedScrollView) rootView,
          btnPcAcPayLatest, btnPcApproveLatest, btnPcGetKeyLatest, btnPcSubmitAndPayLatest,
          chkPcWithServiceChargeLatest, chkPcWithSupportLatest, edtPcAcAmountLatest,
          edtPcPkRemarksLatest, edtPcProductKeyLatest, edtPcRemarksLatest, edtPtQuantityLatest,
          ilPcPkRemarksLatest, ilPcRemarksLatest, llPcAccountBlockLatest, llPcAddCreditsLatest,
          llPcCertificateCgstLatest, llPcCertificateIgstLatest, llPcCertificateSgstLatest,
          llPcCertificateTotalLatest, llPcMainLatest, llPcProductBlockLatest,
          llPcServiceChargeLatest, llPtTokenPriceLatest, rbPcPaymentAccountLatest,
          rbPcPaymentProductLatest, rgPcPaymentTypeLatest, tvPcCertificateCgstLatest,
          tvPcCertificateIgstLatest, tvPcCertificatePriceLatest, tvPcCertificateSgstLatest,
          tvPcCertificateTotalLatest, tvPcHelperGetKeyLatest, tvPcPartnerBalanceLatest,
          tvPcStockAvailableLatest);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.dalvetix.empartner:id/btn_pc_approve_latest", so the message names the exact id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view with NullPointerException, in line with the fields' @NonNull
    // contract; a caller that catches it gets the full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
