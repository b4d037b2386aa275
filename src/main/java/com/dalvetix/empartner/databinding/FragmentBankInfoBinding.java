/*
 * Gives typed access to the views of the fragment_bank_info layout under a LinearLayoutCompat
 * root: two buttons, a checkbox, a radio group with two radio buttons, a scroll view, six
 * text-input layouts, six edit texts and a text view. Either inflate overload turns the layout
 * resource into a view tree and hands it to bind. bind finds each of the twenty views by ID and
 * passes them to the private constructor. The object holds only final references set once, so it
 * always reflects the tree it was bound to, and nothing is looked up again later.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBankInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayoutCompat because bind casts the view it receives to
   * that class; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPrBiPrevious;

  @NonNull
  public final Button btnPrBiSubmit;

  @NonNull
  public final MaterialCheckBox chkboxBiAgreementLatest;

  @NonNull
  public final TextInputEditText edtBiBranchName;

  @NonNull
  public final TextInputLayout ilBiBranchName;

  @NonNull
  public final NestedScrollView nsvPrBankInfo;

  @NonNull
  public final AppCompatRadioButton rbPrBiCurrent;

  @NonNull
  public final AppCompatRadioButton rbPrBiSavings;

  @NonNull
  public final RadioGroup rgPrBiAccountType;

  @NonNull
  public final TextInputEditText tiePrBiAccountNo;

  @NonNull
  public final TextInputEditText tiePrBiBankName;

  @NonNull
  public final TextInputEditText tiePrBiBeneficiaryName;

  @NonNull
  public final TextInputEditText tiePrBiConfirmAccountNo;

  @NonNull
  public final TextInputEditText tiePrBiIfsccode;

  @NonNull
  public final TextInputLayout tilPrBiAccountNo;

  @NonNull
  public final TextInputLayout tilPrBiBankName;

  @NonNull
  public final TextInputLayout tilPrBiBeneficiaryName;

  @NonNull
  public final TextInputLayout tilPrBiConfirmAccountNo;

  @NonNull
  public final TextInputLayout tilPrBiIfsccode;

  @NonNull
  public final AppCompatTextView tvBiTermsAndConditionsLatest;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the references are stored as given without further checks.
   */
  private FragmentBankInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPrBiPrevious, @NonNull Button btnPrBiSubmit,
      @NonNull MaterialCheckBox chkboxBiAgreementLatest, @NonNull TextInputEditText edtBiBranchName,
      @NonNull TextInputLayout ilBiBranchName, @NonNull NestedScrollView nsvPrBankInfo,
      @NonNull AppCompatRadioButton rbPrBiCurrent, @NonNull AppCompatRadioButton rbPrBiSavings,
      @NonNull RadioGroup rgPrBiAccountType, @NonNull TextInputEditText tiePrBiAccountNo,
      @NonNull TextInputEditText tiePrBiBankName,
      @NonNull TextInputEditText tiePrBiBeneficiaryName,
      @NonNull TextInputEditText tiePrBiConfirmAccountNo,
      @NonNull TextInputEditText tiePrBiIfsccode, @NonNull TextInputLayout tilPrBiAccountNo,
      @NonNull TextInputLayout tilPrBiBankName, @NonNull TextInputLayout tilPrBiBeneficiaryName,
      @NonNull TextInputLayout tilPrBiConfirmAccountNo, @NonNull TextInputLayout tilPrBiIfsccode,
      @NonNull AppCompatTextView tvBiTermsAndConditionsLatest) {
    this.rootView = rootView;
    this.btnPrBiPrevious = btnPrBiPrevious;
    this.btnPrBiSubmit = btnPrBiSubmit;
    this.chkboxBiAgreementLatest = chkboxBiAgreementLatest;
    this.edtBiBranchName = edtBiBranchName;
    this.ilBiBranchName = ilBiBranchName;
    this.nsvPrBankInfo = nsvPrBankInfo;
    this.rbPrBiCurrent = rbPrBiCurrent;
    this.rbPrBiSavings = rbPrBiSavings;
    this.rgPrBiAccountType = rgPrBiAccountType;
    this.tiePrBiAccountNo = tiePrBiAccountNo;
    this.tiePrBiBankName = tiePrBiBankName;
    this.tiePrBiBeneficiaryName = tiePrBiBeneficiaryName;
    this.tiePrBiConfirmAccountNo = tiePrBiConfirmAccountNo;
    this.tiePrBiIfsccode = tiePrBiIfsccode;
    this.tilPrBiAccountNo = tilPrBiAccountNo;
    this.tilPrBiBankName = tilPrBiBankName;
    this.tilPrBiBeneficiaryName = tilPrBiBeneficiaryName;
    this.tilPrBiConfirmAccountNo = tilPrBiConfirmAccountNo;
    this.tilPrBiIfsccode = tilPrBiIfsccode;
    this.tvBiTermsAndConditionsLatest = tvBiTermsAndConditionsLatest;
  }

  /**
   * Returns the view that was passed to bind; after the one-argument inflate this view has no
   * parent until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's own layout_ attributes are not turned into
   * LayoutParams and the root is left detached.
   */
  @NonNull
  public static FragmentBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout's root
    // rather than the parent, which is the tree bind must search; parent is still used to build
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_bank_info, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since it is
      // dereferenced here; the root is added before binding starts.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere. findViewById checks the view itself
   * before its descendants, so rootView is searched too. rootView must be a LinearLayoutCompat, or
   * the final cast fails with ClassCastException.
   */
  @NonNull
  public static FragmentBankInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    // id is declared outside the labeled block, so after any break it still holds the ID of the
    // lookup that failed; the block ends in a return, so control reaches the code after it only
    // through a break.
    missingId: {
      // Lookups follow the field order, so when several views are absent only the first in this
      // order is named; for example, if both the submit button and the scroll view are missing,
      // the message names btn_pr_bi_submit and nsv_pr_bank_info is never looked up.
      id = R.id.btn_pr_bi_previous;
      Button btnPrBiPrevious = rootView.findViewById(id);
      if (btnPrBiPrevious == null) {
        break missingId;
      }

      id = R.id.btn_pr_bi_submit;
      Button btnPrBiSubmit = rootView.findViewById(id);
      if (btnPrBiSubmit == null) {
        break missingId;
      }

      id = R.id.chkbox_bi_agreement_latest;
      MaterialCheckBox chkboxBiAgreementLatest = rootView.findViewById(id);
      if (chkboxBiAgreementLatest == null) {
        break missingId;
      }

      id = R.id.edt_bi_branch_name;
      TextInputEditText edtBiBranchName = rootView.findViewById(id);
      if (edtBiBranchName == null) {
        break missingId;
      }

      id = R.id.il_bi_branch_name;
      TextInputLayout ilBiBranchName = rootView.findViewById(id);
      if (ilBiBranchName == null) {
        break missingId;
      }

      id = R.id.nsv_pr_bank_info;
      NestedScrollView nsvPrBankInfo = rootView.findViewById(id);
      if (nsvPrBankInfo == null) {
        break missingId;
      }

      id = R.id.rb_pr_bi_current;
      AppCompatRadioButton rbPrBiCurrent = rootView.findViewById(id);
      if (rbPrBiCurrent == null) {
        break missingId;
      }

      id = R.id.rb_pr_bi_savings;
      AppCompatRadioButton rbPrBiSavings = rootView.findViewById(id);
      if (rbPrBiSavings == null) {
        break missingId;
      }

      id = R.id.rg_pr_bi_account_type;
      RadioGroup rgPrBiAccountType = rootView.findViewById(id);
      if (rgPrBiAccountType == null) {
        break missingId;
      }

      id = R.id.tie_pr_bi_account_no;
      TextInputEditText tiePrBiAccountNo = rootView.findViewById(id);
      if (tiePrBiAccountNo == null) {
        break missingId;
      }

      id = R.id.tie_pr_bi_bank_name;
      TextInputEditText tiePrBiBankName = rootView.findViewById(id);
      if (tiePrBiBankName == null) {
        break missingId;
      }

      id = R.id.tie_pr_bi_beneficiary_name;
      TextInputEditText tiePrBiBeneficiaryName = rootView.findViewById(id);
      if (tiePrBiBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.tie_pr_bi_confirm_account_no;
      TextInputEditText tiePrBiConfirmAccountNo = rootView.findViewById(id);
      if (tiePrBiConfirmAccountNo == null) {
        break missingId;
      }

      id = R.id.tie_pr_bi_ifsccode;
      TextInputEditText tiePrBiIfsccode = rootView.findViewById(id);
      if (tiePrBiIfsccode == null) {
        break missingId;
      }

      id = R.id.til_pr_bi_account_no;
      TextInputLayout tilPrBiAccountNo = rootView.findViewById(id);
      if (tilPrBiAccountNo == null) {
        break missingId;
      }

      id = R.id.til_pr_bi_bank_name;
      TextInputLayout tilPrBiBankName = rootView.findViewById(id);
      if (tilPrBiBankName == null) {
        break missingId;
      }

      id = R.id.til_pr_bi_beneficiary_name;
      TextInputLayout tilPrBiBeneficiaryName = rootView.findViewById(id);
      if (tilPrBiBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.til_pr_bi_confirm_account_no;
      TextInputLayout tilPrBiConfirmAccountNo = rootView.findViewById(id);
      if (tilPrBiConfirmAccountNo == null) {
        break missingId;
      }

      id = R.id.til_pr_bi_ifsccode;
      TextInputLayout tilPrBiIfsccode = rootView.findViewById(id);
      if (tilPrBiIfsccode == null) {
        break missingId;
      }

      id = R.id.tv_bi_terms_and_conditions_latest;
      AppCompatTextView tvBiTermsAndConditionsLatest = rootView.findViewById(id);
      if (tvBiTermsAndConditionsLatest == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, so every constructor argument
      // meets its @NonNull contract.
      return new FragmentBankInfoBinding((LinearLayoutCompat) rootView, btnPrBiPrevious,
          btnPrBiSubmit, chkboxBiAgreementLatest, edtBiBranchName, ilBiBranchName, nsvPrBankInfo,
          rbPrBiCurrent, rbPrBiSavings, rgPrBiAccountType, tiePrBiAccountNo, tiePrBiBankName,
          tiePrBiBeneficiaryName, tiePrBiConfirmAccountNo, tiePrBiIfsccode, tilPrBiAccountNo,
          tilPrBiBankName, tilPrBiBeneficiaryName, tilPrBiConfirmAccountNo, tilPrBiIfsccode,
          tvBiTermsAndConditionsLatest);
    }
    // getResourceName turns the failed ID into a string of the form package:id/entry, for example
    // ending in id/tv_bi_terms_and_conditions_latest when only the last lookup fails; it throws
    // Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception rather than a partly filled binding, so any binding object that
    // exists has all its fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
