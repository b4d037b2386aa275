/*
 * Wraps the inflated bank-details update screen layout and holds a typed reference to each of its
 * required views. These are the edit, update, retry and cheque-upload buttons, the text fields
 * with their TextInputLayout wrappers, the error panel, the scroll container, the loading bar, the
 * account-type labels and the toolbar. inflate produces the root view and passes it to bind. bind
 * checks the IDs one by one in a fixed order, so the first ID missing from the layout aborts
 * construction with a NullPointerException that names it. A holder therefore exists only when
 * every listed view was found, and no field is ever null.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUpdateBankDetailsBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUbdEdit;

  /**
   * Typed as MaterialButton while the other buttons are plain Button, so bind's cast for this ID
   * requires a MaterialButton in the layout.
   */
  @NonNull
  public final MaterialButton btnUbdRetry;

  @NonNull
  public final Button btnUbdUpdate;

  @NonNull
  public final Button btnUbdUploadCheque;

  /**
   * Unlike the other text fields, which use the tie prefix, this one is looked up under
   * edt_ubd_branch_name. A maintainer renaming IDs must keep the layout and bind in step.
   */
  @NonNull
  public final TextInputEditText edtUbdBranchName;

  @NonNull
  public final AppCompatImageView ivUbdUploadFile;

  /**
   * The error message container is a separate required view from tvUbdErrorMsg, so both IDs must
   * exist in the layout.
   */
  @NonNull
  public final LinearLayoutCompat llUbdErrorMsg;

  @NonNull
  public final NestedScrollView nsvUbdMain;

  @NonNull
  public final ContentLoadingProgressBar pbUpdateBankDetails;

  @NonNull
  public final TextInputEditText tieUbdAccountNo;

  @NonNull
  public final TextInputEditText tieUbdBankName;

  @NonNull
  public final TextInputEditText tieUbdBeneficiaryName;

  @NonNull
  public final TextInputEditText tieUbdGstin;

  @NonNull
  public final TextInputEditText tieUbdIfscCode;

  @NonNull
  public final TextInputEditText tieUbdPanForTds;

  @NonNull
  public final TextInputLayout tilPtTokenQuantity;

  @NonNull
  public final TextInputLayout tilUbdBankName;

  @NonNull
  public final TextInputLayout tilUbdBeneficiaryName;

  @NonNull
  public final TextInputLayout tilUbdBranchName;

  @NonNull
  public final TextInputLayout tilUbdGstin;

  @NonNull
  public final TextInputLayout tilUbdIfscCode;

  @NonNull
  public final TextInputLayout tilUbdPanForTds;

  /**
   * Holds the toolbar's own binding rather than the toolbar view, so code reaches the toolbar's
   * children through this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbarUpdateBankDetails;

  @NonNull
  public final AppCompatTextView tvUbdCurrentAccount;

  @NonNull
  public final AppCompatTextView tvUbdErrorMsg;

  @NonNull
  public final AppCompatTextView tvUbdSavingsAccount;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded. The argument
   * order must match the call in bind exactly, because many parameters share a type and a swap
   * would still compile.
   */
  private ActivityUpdateBankDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUbdEdit, @NonNull MaterialButton btnUbdRetry, @NonNull Button btnUbdUpdate,
      @NonNull Button btnUbdUploadCheque, @NonNull TextInputEditText edtUbdBranchName,
      @NonNull AppCompatImageView ivUbdUploadFile, @NonNull LinearLayoutCompat llUbdErrorMsg,
      @NonNull NestedScrollView nsvUbdMain, @NonNull ContentLoadingProgressBar pbUpdateBankDetails,
      @NonNull TextInputEditText tieUbdAccountNo, @NonNull TextInputEditText tieUbdBankName,
      @NonNull TextInputEditText tieUbdBeneficiaryName, @NonNull TextInputEditText tieUbdGstin,
      @NonNull TextInputEditText tieUbdIfscCode, @NonNull TextInputEditText tieUbdPanForTds,
      @NonNull TextInputLayout tilPtTokenQuantity, @NonNull TextInputLayout tilUbdBankName,
      @NonNull TextInputLayout tilUbdBeneficiaryName, @NonNull TextInputLayout tilUbdBranchName,
      @NonNull TextInputLayout tilUbdGstin, @NonNull TextInputLayout tilUbdIfscCode,
      @NonNull TextInputLayout tilUbdPanForTds,
      @NonNull ToolbarMainBinding toolbarUpdateBankDetails,
      @NonNull AppCompatTextView tvUbdCurrentAccount, @NonNull AppCompatTextView tvUbdErrorMsg,
      @NonNull AppCompatTextView tvUbdSavingsAccount) {
    this.rootView = rootView;
    this.btnUbdEdit = btnUbdEdit;
    this.btnUbdRetry = btnUbdRetry;
    this.btnUbdUpdate = btnUbdUpdate;
    this.btnUbdUploadCheque = btnUbdUploadCheque;
    this.edtUbdBranchName = edtUbdBranchName;
    this.ivUbdUploadFile = ivUbdUploadFile;
    this.llUbdErrorMsg = llUbdErrorMsg;
    this.nsvUbdMain = nsvUbdMain;
    this.pbUpdateBankDetails = pbUpdateBankDetails;
    this.tieUbdAccountNo = tieUbdAccountNo;
    this.tieUbdBankName = tieUbdBankName;
    this.tieUbdBeneficiaryName = tieUbdBeneficiaryName;
    this.tieUbdGstin = tieUbdGstin;
    this.tieUbdIfscCode = tieUbdIfscCode;
    this.tieUbdPanForTds = tieUbdPanForTds;
    this.tilPtTokenQuantity = tilPtTokenQuantity;
    this.tilUbdBankName = tilUbdBankName;
    this.tilUbdBeneficiaryName = tilUbdBeneficiaryName;
    this.tilUbdBranchName = tilUbdBranchName;
    this.tilUbdGstin = tilUbdGstin;
    this.tilUbdIfscCode = tilUbdIfscCode;
    this.tilUbdPanForTds = tilUbdPanForTds;
    this.toolbarUpdateBankDetails = toolbarUpdateBankDetails;
    this.tvUbdCurrentAccount = tvUbdCurrentAccount;
    this.tvUbdErrorMsg = tvUbdErrorMsg;
    this.tvUbdSavingsAccount = tvUbdSavingsAccount;
  }

  /**
   * The covariant return type lets callers use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller is responsible for placing the returned
    // root, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind requires. Attachment
    // is handled on the next lines so that the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_update_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which ID is reported when several are missing: the earliest one in
   * this sequence wins, not the earliest in the layout file.
   */
  @NonNull
  public static ActivityUpdateBankDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block, skipping the constructor call and
    // falling through to the throw below with id still set to the failing ID.
    missingId: {
      id = R.id.btn_ubd_edit;
      Button btnUbdEdit = (Button) rootView.findViewById(id);
      if (btnUbdEdit == null) {
        break missingId;
      }

      id = R.id.btn_ubd_retry;
      // If the view under this ID is some other Button subclass, this cast throws
      // ClassCastException instead of the missing-ID error.
      MaterialButton btnUbdRetry = (MaterialButton) rootView.findViewById(id);
      if (btnUbdRetry == null) {
        break missingId;
      }

      id = R.id.btn_ubd_update;
      Button btnUbdUpdate = (Button) rootView.findViewById(id);
      if (btnUbdUpdate == null) {
        break missingId;
      }

      id = R.id.btn_ubd_upload_cheque;
      Button btnUbdUploadCheque = (Button) rootView.findViewById(id);
      if (btnUbdUploadCheque == null) {
        break missingId;
      }

      id = R.id.edt_ubd_branch_name;
      TextInputEditText edtUbdBranchName = (TextInputEditText) rootView.findViewById(id);
      if (edtUbdBranchName == null) {
        break missingId;
      }

      id = R.id.iv_ubd_upload_file;
      AppCompatImageView ivUbdUploadFile = (AppCompatImageView) rootView.findViewById(id);
      if (ivUbdUploadFile == null) {
        break missingId;
      }

      id = R.id.ll_ubd_error_msg;
      LinearLayoutCompat llUbdErrorMsg = (LinearLayoutCompat) rootView.findViewById(id);
      if (llUbdErrorMsg == null) {
        break missingId;
      }

      id = R.id.nsv_ubd_main;
      NestedScrollView nsvUbdMain = (NestedScrollView) rootView.findViewById(id);
      if (nsvUbdMain == null) {
        break missingId;
      }

      id = R.id.pb_update_bank_details;
      ContentLoadingProgressBar pbUpdateBankDetails = (ContentLoadingProgressBar) rootView.findViewById(id);
      if (pbUpdateBankDetails == null) {
        break missingId;
      }

      id = R.id.tie_ubd_account_no;
      TextInputEditText tieUbdAccountNo = (TextInputEditText) rootView.findViewById(id);
      if (tieUbdAccountNo == null) {
        break missingId;
      }

      id = R.id.tie_ubd_bank_name;
      TextInputEditText tieUbdBankName = (TextInputEditText) rootView.findViewById(id);
      if (tieUbdBankName == null) {
        break missingId;
      }

      id = R.id.tie_ubd_beneficiary_name;
      TextInputEditText tieUbdBeneficiaryName = (TextInputEditText) rootView.findViewById(id);
      if (tieUbdBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.tie_ubd_gstin;
      TextInputEditText tieUbdGstin = (TextInputEditText) rootView.findViewById(id);
      if (tieUbdGstin == null) {
        break missingId;
      }

      id = R.id.tie_ubd_ifsc_code;
      TextInputEditText tieUbdIfscCode = (TextInputEditText) rootView.findViewById(id);
      if (tieUbdIfscCode == null) {
        break missingId;
      }

      id = R.id.tie_ubd_pan_for_tds;
      TextInputEditText tieUbdPanForTds = (TextInputEditText) rootView.findViewById(id);
      if (tieUbdPanForTds == null) {
        break missingId;
      }

      // Required like every other view here. If it is absent, the message names
      // til_pt_token_quantity even though the remaining fields use the ubd prefix.
      id = R.id.til_pt_token_quantity;
      TextInputLayout tilPtTokenQuantity = (TextInputLayout) rootView.findViewById(id);
      if (tilPtTokenQuantity == null) {
        break missingId;
      }

      id = R.id.til_ubd_bank_name;
      TextInputLayout tilUbdBankName = (TextInputLayout) rootView.findViewById(id);
      if (tilUbdBankName == null) {
        break missingId;
      }

      id = R.id.til_ubd_beneficiary_name;
      TextInputLayout tilUbdBeneficiaryName = (TextInputLayout) rootView.findViewById(id);
      if (tilUbdBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.til_ubd_branch_name;
      TextInputLayout tilUbdBranchName = (TextInputLayout) rootView.findViewById(id);
      if (tilUbdBranchName == null) {
        break missingId;
      }

      id = R.id.til_ubd_gstin;
      TextInputLayout tilUbdGstin = (TextInputLayout) rootView.findViewById(id);
      if (tilUbdGstin == null) {
        break missingId;
      }

      id = R.id.til_ubd_ifsc_code;
      TextInputLayout tilUbdIfscCode = (TextInputLayout) rootView.findViewById(id);
      if (tilUbdIfscCode == null) {
        break missingId;
      }

      id = R.id.til_ubd_pan_for_tds;
      TextInputLayout tilUbdPanForTds = (TextInputLayout) rootView.findViewById(id);
      if (tilUbdPanForTds == null) {
        break missingId;
      }

      id = R.id.toolbar_update_bank_details;
      // Fetched as a plain View because it is handed to ToolbarMainBinding.bind rather than stored
      // directly.
      View toolbarUpdateBankDetails = rootView.findViewById(id);
      if (toolbarUpdateBankDetails == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. It runs
      // before the remaining three lookups, so its own failures surface first.
      ToolbarMainBinding binding_toolbarUpdateBankDetails = ToolbarMainBinding.bind(toolbarUpdateBankDetails);

      id = R.id.tv_ubd_current_account;
      AppCompatTextView tvUbdCurrentAccount = (AppCompatTextView) rootView.findViewById(id);
      if (tvUbdCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_ubd_error_msg;
      AppCompatTextView tvUbdErrorMsg = (AppCompatTextView) rootView.findViewById(id);
      if (tvUbdErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_ubd_savings_account;
      AppCompatTextView tvUbdSavingsAccount = (AppCompatTextView) rootView.findViewById(id);
      if (tvUbdSavingsAccount == null) {
        break missingId;
      }

      // Reached only when all of the lookups succeeded. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityUpdateBankDetailsBinding((RelativeLayout) rootView, btnUbdEdit,
          btnUbdRetry, btnUbdUpdate, btnUbdUploadCheque, edtUbdBranchName, ivUbdUploadFile,
          llUbdErrorMsg, nsvUbdMain, pbUpdateBankDetails, tieUbdAccountNo, tieUbdBankName,
          tieUbdBeneficiaryName, tieUbdGstin, tieUbdIfscCode, tieUbdPanForTds, tilPtTokenQuantity,
          tilUbdBankName, tilUbdBeneficiaryName, tilUbdBranchName, tilUbdGstin, tilUbdIfscCode,
          tilUbdPanForTds, binding_toolbarUpdateBankDetails, tvUbdCurrentAccount, tvUbdErrorMsg,
          tvUbdSavingsAccount);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message reads as
    // the ID a developer wrote in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
