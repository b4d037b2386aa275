/*
 * Binds the views of the payment confirmation layout to typed final fields, so a fragment can
 * reach each widget through one object instead of calling findViewById repeatedly. The
 * one-argument inflate passes a null parent to the three-argument inflate, which inflates
 * R.layout.fragment_payment_confirmation, optionally adds the result to a parent, and then hands
 * it to bind. bind looks up every required id under the given root and constructs the binding only
 * when all of them are found; otherwise it throws a NullPointerException naming the first id it
 * could not find. The root view itself must be a NestedScrollView, and an instance holds nothing
 * but the view references captured at bind time.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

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
 * Holds one public final reference per required view plus the root. The constructor is private, so
 * the static bind method is the only way to get an instance, and that path guarantees no field is
 * null.
 */
public final class FragmentPaymentConfirmationBinding implements ViewBinding {
  /**
   * The exact view passed to bind, already cast to NestedScrollView; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnPcApprove;

  @NonNull
  public final Button btnPcGetKey;

  @NonNull
  public final Button btnPcSubmitAndPay;

  @NonNull
  public final MaterialCheckBox chkPcWithServiceCharge;

  @NonNull
  public final MaterialCheckBox chkPcWithSupport;

  @NonNull
  public final TextInputEditText edtPcPkRemarks;

  /**
   * Typed as dalveTixEditText rather than a standard edit text, so the element with id
   * edt_pc_product_key must be of that class or a subclass for bind to succeed.
   */
  @NonNull
  public final dalveTixEditText edtPcProductKey;

  @NonNull
  public final TextInputEditText edtPcRemarks;

  /**
   * Looked up by R.id.edt_pt_quantity; the field name follows that id exactly, so renaming the id
   * in the layout also changes this field's name.
   */
  @NonNull
  public final TextInputEditText edtPtQuantity;

  @NonNull
  public final TextInputLayout ilPcPkRemarks;

  @NonNull
  public final TextInputLayout ilPcRemarks;

  @NonNull
  public final LinearLayoutCompat llPcAccountBlock;

  @NonNull
  public final LinearLayoutCompat llPcAddCredits;

  @NonNull
  public final LinearLayoutCompat llPcCertificateCgst;

  @NonNull
  public final LinearLayoutCompat llPcCertificateIgst;

  @NonNull
  public final LinearLayoutCompat llPcCertificateSgst;

  @NonNull
  public final LinearLayoutCompat llPcCertificateTechnicalServiceFee;

  @NonNull
  public final LinearLayoutCompat llPcCertificateTotal;

  @NonNull
  public final LinearLayoutCompat llPcMain;

  @NonNull
  public final LinearLayoutCompat llPcProductBlock;

  @NonNull
  public final LinearLayoutCompat llPcServiceCharge;

  @NonNull
  public final LinearLayoutCompat llPtTokenPrice;

  @NonNull
  public final AppCompatRadioButton rbPcPaymentAccount;

  @NonNull
  public final AppCompatRadioButton rbPcPaymentProduct;

  /**
   * The radio buttons rbPcPaymentAccount and rbPcPaymentProduct are bound as separate fields from
   * this group, so code can read the group's checked id or query either button directly.
   */
  @NonNull
  public final RadioGroup rgPcPaymentType;

  @NonNull
  public final RelativeLayout rlServiceCharge;

  @NonNull
  public final AppCompatTextView tvPcAddCreditsHelp;

  @NonNull
  public final AppCompatTextView tvPcCertificateCgst;

  @NonNull
  public final AppCompatTextView tvPcCertificateIgst;

  @NonNull
  public final AppCompatTextView tvPcCertificatePrice;

  @NonNull
  public final AppCompatTextView tvPcCertificateSgst;

  @NonNull
  public final AppCompatTextView tvPcCertificateTechnicalServiceFee;

  @NonNull
  public final AppCompatTextView tvPcCertificateTotal;

  @NonNull
  public final AppCompatTextView tvPcHelperGetKey;

  @NonNull
  public final AppCompatTextView tvPcInfoTechnicalServiceFee;

  @NonNull
  public final AppCompatTextView tvPcPartnerBalance;

  /**
   * Receives views that bind has already checked for null, in the same order as the fields are
   * declared; it does no checks of its own and only stores references.
   */
  private FragmentPaymentConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnPcApprove, @NonNull Button btnPcGetKey, @NonNull Button btnPcSubmitAndPay,
      @NonNull MaterialCheckBox chkPcWithServiceCharge, @NonNull MaterialCheckBox chkPcWithSupport,
      @NonNull TextInputEditText edtPcPkRemarks, @NonNull dalveTixEditText edtPcProductKey,
      @NonNull TextInputEditText edtPcRemarks, @NonNull TextInputEditText edtPtQuantity,
      @NonNull TextInputLayout ilPcPkRemarks, @NonNull TextInputLayout ilPcRemarks,
      @NonNull LinearLayoutCompat llPcAccountBlock, @NonNull LinearLayoutCompat llPcAddCredits,
      @NonNull LinearLayoutCompat llPcCertificateCgst,
      @NonNull LinearLayoutCompat llPcCertificateIgst,
      @NonNull LinearLayoutCompat llPcCertificateSgst,
      @NonNull LinearLayoutCompat llPcCertificateTechnicalServiceFee,
      @NonNull LinearLayoutCompat llPcCertificateTotal, @NonNull LinearLayoutCompat llPcMain,
      @NonNull LinearLayoutCompat llPcProductBlock,
      @NonNull LinearLayoutCompat llPcServiceCharge, @NonNull LinearLayoutCompat llPtTokenPrice,
      @NonNull AppCompatRadioButton rbPcPaymentAccount,
      @NonNull AppCompatRadioButton rbPcPaymentProduct, @NonNull RadioGroup rgPcPaymentType,
      @NonNull RelativeLayout rlServiceCharge, @NonNull AppCompatTextView tvPcAddCreditsHelp,
      @NonNull AppCompatTextView tvPcCertificateCgst,
      @NonNull AppCompatTextView tvPcCertificateIgst,
      @NonNull AppCompatTextView tvPcCertificatePrice,
      @NonNull AppCompatTextView tvPcCertificateSgst,
      @NonNull AppCompatTextView tvPcCertificateTechnicalServiceFee,
      @NonNull AppCompatTextView tvPcCertificateTotal,
      @NonNull AppCompatTextView tvPcHelperGetKey,
      @NonNull AppCompatTextView tvPcInfoTechnicalServiceFee,
      @NonNull AppCompatTextView tvPcPartnerBalance) {
    // Every assignment copies a reference, not a view, so changes made through a field act on the
    // live widget in the inflated hierarchy.
    this.rootView = rootView;
    this.btnPcApprove = btnPcApprove;
    this.btnPcGetKey = btnPcGetKey;
    this.btnPcSubmitAndPay = btnPcSubmitAndPay;
    this.chkPcWithServiceCharge = chkPcWithServiceCharge;
    this.chkPcWithSupport = chkPcWithSupport;
    this.edtPcPkRemarks = edtPcPkRemarks;
    this.edtPcProductKey = edtPcProductKey;
    this.edtPcRemarks = edtPcRemarks;
    this.edtPtQuantity = edtPtQuantity;
    this.ilPcPkRemarks = ilPcPkRemarks;
    this.ilPcRemarks = ilPcRemarks;
    this.llPcAccountBlock = llPcAccountBlock;
    this.llPcAddCredits = llPcAddCredits;
    this.llPcCertificateCgst = llPcCertificateCgst;
    this.llPcCertificateIgst = llPcCertificateIgst;
    this.llPcCertificateSgst = llPcCertificateSgst;
    this.llPcCertificateTechnicalServiceFee = llPcCertificateTechnicalServiceFee;
    this.llPcCertificateTotal = llPcCertificateTotal;
    this.llPcMain = llPcMain;
    this.llPcProductBlock = llPcProductBlock;
    this.llPcServiceCharge = llPcServiceCharge;
    this.llPtTokenPrice = llPtTokenPrice;
    this.rbPcPaymentAccount = rbPcPaymentAccount;
    this.rbPcPaymentProduct = rbPcPaymentProduct;
    this.rgPcPaymentType = rgPcPaymentType;
    this.rlServiceCharge = rlServiceCharge;
    this.tvPcAddCreditsHelp = tvPcAddCreditsHelp;
    this.tvPcCertificateCgst = tvPcCertificateCgst;
    this.tvPcCertificateIgst = tvPcCertificateIgst;
    this.tvPcCertificatePrice = tvPcCertificatePrice;
    this.tvPcCertificateSgst = tvPcCertificateSgst;
    this.tvPcCertificateTechnicalServiceFee = tvPcCertificateTechnicalServiceFee;
    this.tvPcCertificateTotal = tvPcCertificateTotal;
    this.tvPcHelperGetKey = tvPcHelperGetKey;
    this.tvPcInfoTechnicalServiceFee = tvPcInfoTechnicalServiceFee;
    this.tvPcPartnerBalance = tvPcPartnerBalance;
  }

  /**
   * Returns the same NestedScrollView instance on every call; it is the outermost view of the
   * inflated layout and the one a host attaches to its window or container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned hierarchy is not
   * attached anywhere and its root layout parameters are not resolved against any parent.
   */
  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view. The
    // parent is still passed so the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.fragment_payment_confirmation, parent, false);
    // Attachment is done by hand after inflation. If attachToParent is true while parent is null,
    // addView throws a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root, attached or not, goes through the same lookup as an externally inflated
    // view.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id in a fixed order and fails on the
   * first one absent. Besides the ids, rootView must itself be a NestedScrollView, or the cast in
   * the final constructor call throws a ClassCastException.
   */
  @NonNull
  public static FragmentPaymentConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any missing view breaks out of it, skipping the return and falling through to
    // the exception below.
    missingId: {
      id = R.id.btn_pc_approve;
      // findViewById infers its return type from the assignment target, so a view with the right
      // id but an incompatible class fails here with a ClassCastException rather than with the
      // missing-id error.
      Button btnPcApprove = rootView.findViewById(id);
      if (btnPcApprove == null) {
        break missingId;
      }

      id = R.id.btn_pc_get_key;
      Button btnPcGetKey = rootView.findViewById(id);
      if (btnPcGetKey == null) {
        break missingId;
      }

      id = R.id.btn_pc_submit_and_pay;
      Button btnPcSubmitAndPay = rootView.findViewById(id);
      if (btnPcSubmitAndPay == null) {
        break missingId;
      }

      id = R.id.chk_pc_with_service_charge;
      MaterialCheckBox chkPcWithServiceCharge = rootView.findViewById(id);
      if (chkPcWithServiceCharge == null) {
        break missingId;
      }

      id = R.id.chk_pc_with_support;
      MaterialCheckBox chkPcWithSupport = rootView.findViewById(id);
      if (chkPcWithSupport == null) {
        break missingId;
      }

      id = R.id.edt_pc_pk_remarks;
      TextInputEditText edtPcPkRemarks = rootView.findViewById(id);
      if (edtPcPkRemarks == null) {
        break missingId;
      }

      id = R.id.edt_pc_product_key;
      // The lookup succeeds only if the layout declares this element as dalveTixEditText or a
      // subclass; a plain edit text under the same id triggers a ClassCastException at this
      // assignment.
      dalveTixEditText edtPcProductKey = rootView.findViewById(id);
      if (edtPcProductKey == null) {
        break missingId;
      }

      id = R.id.edt_pc_remarks;
      TextInputEditText edtPcRemarks = rootView.findViewById(id);
      if (edtPcRemarks == null) {
        break missingId;
      }

      id = R.id.edt_pt_quantity;
      TextInputEditText edtPtQuantity = rootView.findViewById(id);
      if (edtPtQuantity == null) {
        break missingId;
      }

      id = R.id.il_pc_pk_remarks;
      // TextInputLayout wrappers are bound separately from their TextInputEditText children, so
      // hint and error state can be set on the layout while text is read from the edit field.
      TextInputLayout ilPcPkRemarks = rootView.findViewById(id);
      if (ilPcPkRemarks == null) {
        break missingId;
      }

      id = R.id.il_pc_remarks;
      TextInputLayout ilPcRemarks = rootView.findViewById(id);
      if (ilPcRemarks == null) {
        break missingId;
      }

      id = R.id.ll_pc_account_block;
      LinearLayoutCompat llPcAccountBlock = rootView.findViewById(id);
      if (llPcAccountBlock == null) {
        break missingId;
      }

      id = R.id.ll_pc_add_credits;
      LinearLayoutCompat llPcAddCredits = rootView.findViewById(id);
      if (llPcAddCredits == null) {
        break missingId;
      }

      id = R.id.ll_pc_certificate_cgst;
      LinearLayoutCompat llPcCertificateCgst = rootView.findViewById(id);
      if (llPcCertificateCgst == null) {
        break missingId;
      }

      id = R.id.ll_pc_certificate_igst;
      LinearLayoutCompat llPcCertificateIgst = rootView.findViewById(id);
      if (llPcCertificateIgst == null) {
        break missingId;
      }

      id = R.id.ll_pc_certificate_sgst;
      LinearLayoutCompat llPcCertificateSgst = rootView.findViewById(id);
      if (llPcCertificateSgst == null) {
        break missingId;
      }

      id = R.id.ll_pc_certificate_technical_service_fee;
      LinearLayoutCompat llPcCertificateTechnicalServiceFee = rootView.findViewById(id);
      if (llPcCertificateTechnicalServiceFee == null) {
        break missingId;
      }

      id = R.id.ll_pc_certificate_total;
      LinearLayoutCompat llPcCertificateTotal = rootView.findViewById(id);
      if (llPcCertificateTotal == null) {
        break missingId;
      }

      id = R.id.ll_pc_main;
      LinearLayoutCompat llPcMain = rootView.findViewById(id);
      if (llPcMain == null) {
        break missingId;
      }

      id = R.id.ll_pc_product_block;
      LinearLayoutCompat llPcProductBlock = rootView.findViewById(id);
      if (llPcProductBlock == null) {
        break missingId;
      }

      id = R.id.ll_pc_service_charge;
      LinearLayoutCompat llPcServiceCharge = rootView.findViewById(id);
      if (llPcServiceCharge == null) {
        break missingId;
      }

      id = R.id.ll_pt_token_price;
      LinearLayoutCompat llPtTokenPrice = rootView.findViewById(id);
      if (llPtTokenPrice == null) {
        break missingId;
      }

      id = R.id.rb_pc_payment_account;
      AppCompatRadioButton rbPcPaymentAccount = rootView.findViewById(id);
      if (rbPcPaymentAccount == null) {
        break missingId;
      }

      id = R.id.rb_pc_payment_product;
      AppCompatRadioButton rbPcPaymentProduct = rootView.findViewById(id);
      if (rbPcPaymentProduct == null) {
        break missingId;
      }

      id = R.id.rg_pc_payment_type;
      // The RadioGroup is required independently of its buttons, so removing only the group id
      // from the layout makes bind fail even if both buttons remain.
      RadioGroup rgPcPaymentType = rootView.findViewById(id);
      if (rgPcPaymentType == null) {
        break missingId;
      }

      id = R.id.rl_service_charge;
      RelativeLayout rlServiceCharge = rootView.findViewById(id);
      if (rlServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_pc_add_credits_help;
      AppCompatTextView tvPcAddCreditsHelp = rootView.findViewById(id);
      if (tvPcAddCreditsHelp == null) {
        break missingId;
      }

      id = R.id.tv_pc_certificate_cgst;
      AppCompatTextView tvPcCertificateCgst = rootView.findViewById(id);
      if (tvPcCertificateCgst == null) {
        break missingId;
      }

      id = R.id.tv_pc_certificate_igst;
      AppCompatTextView tvPcCertificateIgst = rootView.findViewById(id);
      if (tvPcCertificateIgst == null) {
        break missingId;
      }

      id = R.id.tv_pc_certificate_price;
      AppCompatTextView tvPcCertificatePrice = rootView.findViewById(id);
      if (tvPcCertificatePrice == null) {
        break missingId;
      }

      id = R.id.tv_pc_certificate_sgst;
      AppCompatTextView tvPcCertificateSgst = rootView.findViewById(id);
      if (tvPcCertificateSgst == null) {
        break missingId;
      }

      id = R.id.tv_pc_certificate_technical_service_fee;
      AppCompatTextView tvPcCertificateTechnicalServiceFee = rootView.findViewById(id);
      if (tvPcCertificateTechnicalServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_pc_certificate_total;
      AppCompatTextView tvPcCertificateTotal = rootView.findViewById(id);
      if (tvPcCertificateTotal == null) {
        break missingId;
      }

      id = R.id.tv_pc_helper_get_key;
      AppCompatTextView tvPcHelperGetKey = rootView.findViewById(id);
      if (tvPcHelperGetKey == null) {
        break missingId;
      }

      id = R.id.tv_pc_info_technical_service_fee;
      AppCompatTextView tvPcInfoTechnicalServiceFee = rootView.findViewById(id);
      if (tvPcInfoTechnicalServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_pc_partner_balance;
      // Last lookup; reaching the return below means all thirty-six child views were found.
      AppCompatTextView tvPcPartnerBalance = rootView.findViewById(id);
      if (tvPcPartnerBalance == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView happens here, after
      // all child lookups, so a wrong root type surfaces only once the children are all present.
      return new FragmentPaymentConfirmationBinding((NestedScrollView) rootView, btnPcApprove,
          btnPcGetKey, btnPcSubmitAndPay, chkPcWithServiceCharge, chkPcWithSupport, edtPcPkRemarks,
          edtPcProductKey, edtPcRemarks, edtPtQuantity, ilPcPkRemarks, ilPcRemarks,
          llPcAccountBlock, llPcAddCredits, llPcCertificateCgst, llPcCertificateIgst,
          llPcCertificateSgst, llPcCertificateTechnicalServiceFee, llPcCertificateTotal, llPcMain,
          llPcProductBlock, llPcServiceCharge, llPtTokenPrice, rbPcPaymentAccount,
          rbPcPaymentProduct, rgPcPaymentType, rlServiceCharge, tvPcAddCreditsHelp,
          tvPcCertificateCgst, tvPcCertificateIgst, tvPcCertificatePrice, tvPcCertificateSgst,
          tvPcCertificateTechnicalServiceFee, tvPcCertificateTotal, tvPcHelperGetKey,
          tvPcInfoTechnicalServiceFee, tvPcPartnerBalance);
    }
    // Converts the int id into its full resource name in the package:type/entry form, so the
    // message is readable. For example, if btn_pc_get_key were missing, the name would end in
    // id/btn_pc_get_key. An id with no resource entry would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a missing view so callers fail fast at bind time
    // instead of dereferencing a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
