/*
 * Inflates or binds the fragment_add_credits_offline layout and holds its RelativeLayout root plus
 * twenty-one required children. These are two buttons, an upload image, a NestedScrollView, a
 * progress bar, a RecyclerView, a spinner, five TextInputEditText fields each paired by name with
 * a TextInputLayout, and four text views. Both inflate overloads end in bind, which searches the
 * ids one after another and throws a NullPointerException naming the first absent id. Any holder
 * it returns therefore has every field non-null. Callers read the views straight from the public
 * final fields and reach the root only through getRoot.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddCreditsOfflineBinding implements ViewBinding {
  /**
   * This is the layout's outermost view; bind casts it to RelativeLayout, so that is what the
   * layout root must be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAcOfflineRetry;

  @NonNull
  public final Button btnAcOfflineUpdate;

  @NonNull
  public final AppCompatImageView ivAcOfflineUploadChallan;

  /**
   * This view is looked up by id like the other children; since the root is a RelativeLayout, a
   * NestedScrollView match can only be a descendant.
   */
  @NonNull
  public final NestedScrollView nsvAddCreditsOffline;

  @NonNull
  public final ContentLoadingProgressBar pbAddCreditsOffline;

  @NonNull
  public final RecyclerView rvAcOfflineTransactionStatus;

  @NonNull
  public final AppCompatSpinner spinnerAcOfflinePaymentMode;

  /**
   * Each tie edit field has a til layout with the same suffix. bind checks all five edit fields
   * before any layout, so a missing layout is reported only once every edit field has been found.
   */
  @NonNull
  public final TextInputEditText tieAcOfflineAmount;

  @NonNull
  public final TextInputEditText tieAcOfflineBankName;

  @NonNull
  public final TextInputEditText tieAcOfflineRemarks;

  @NonNull
  public final TextInputEditText tieAcOfflineTransactionDate;

  /**
   * Paired with tilAcOfflineTransactionNo; the holder keeps the edit field and its layout as
   * separate fields, and each is required.
   */
  @NonNull
  public final TextInputEditText tieAcOfflineTransactionNo;

  @NonNull
  public final TextInputLayout tilAcOfflineAmount;

  @NonNull
  public final TextInputLayout tilAcOfflineBankName;

  @NonNull
  public final TextInputLayout tilAcOfflineRemarks;

  @NonNull
  public final TextInputLayout tilAcOfflineTransactionDate;

  @NonNull
  public final TextInputLayout tilAcOfflineTransactionNo;

  @NonNull
  public final AppCompatTextView tvAcOfflineErrorMsg;

  /**
   * Like the other twenty views, this one must be present for bind to succeed; this holder has no
   * optional field.
   */
  @NonNull
  public final AppCompatTextView tvAcOfflineTransactionNoData;

  @NonNull
  public final AppCompatTextView tvAcOfflineUploadChallan;

  @NonNull
  public final AppCompatTextView tvAcOfflineWalletBalance;

  /**
   * In the code shown, only bind calls this constructor, after every lookup has succeeded; it
   * stores the references without further checks.
   */
  private FragmentAddCreditsOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAcOfflineRetry, @NonNull Button btnAcOfflineUpdate,
      @NonNull AppCompatImageView ivAcOfflineUploadChallan,
      @NonNull NestedScrollView nsvAddCreditsOffline,
      @NonNull ContentLoadingProgressBar pbAddCreditsOffline,
      @NonNull RecyclerView rvAcOfflineTransactionStatus,
      @NonNull AppCompatSpinner spinnerAcOfflinePaymentMode,
      @NonNull TextInputEditText tieAcOfflineAmount,
      @NonNull TextInputEditText tieAcOfflineBankName,
      @NonNull TextInputEditText tieAcOfflineRemarks,
      @NonNull TextInputEditText tieAcOfflineTransactionDate,
      @NonNull TextInputEditText tieAcOfflineTransactionNo,
      @NonNull TextInputLayout tilAcOfflineAmount, @NonNull TextInputLayout tilAcOfflineBankName,
      @NonNull TextInputLayout tilAcOfflineRemarks,
      @NonNull TextInputLayout tilAcOfflineTransactionDate,
      @NonNull TextInputLayout tilAcOfflineTransactionNo,
      @NonNull AppCompatTextView tvAcOfflineErrorMsg,
      @NonNull AppCompatTextView tvAcOfflineTransactionNoData,
      @NonNull AppCompatTextView tvAcOfflineUploadChallan,
      @NonNull AppCompatTextView tvAcOfflineWalletBalance) {
    this.rootView = rootView;
    this.btnAcOfflineRetry = btnAcOfflineRetry;
    this.btnAcOfflineUpdate = btnAcOfflineUpdate;
    this.ivAcOfflineUploadChallan = ivAcOfflineUploadChallan;
    this.nsvAddCreditsOffline = nsvAddCreditsOffline;
    this.pbAddCreditsOffline = pbAddCreditsOffline;
    this.rvAcOfflineTransactionStatus = rvAcOfflineTransactionStatus;
    this.spinnerAcOfflinePaymentMode = spinnerAcOfflinePaymentMode;
    this.tieAcOfflineAmount = tieAcOfflineAmount;
    this.tieAcOfflineBankName = tieAcOfflineBankName;
    this.tieAcOfflineRemarks = tieAcOfflineRemarks;
    this.tieAcOfflineTransactionDate = tieAcOfflineTransactionDate;
    this.tieAcOfflineTransactionNo = tieAcOfflineTransactionNo;
    this.tilAcOfflineAmount = tilAcOfflineAmount;
    this.tilAcOfflineBankName = tilAcOfflineBankName;
    this.tilAcOfflineRemarks = tilAcOfflineRemarks;
    this.tilAcOfflineTransactionDate = tilAcOfflineTransactionDate;
    this.tilAcOfflineTransactionNo = tilAcOfflineTransactionNo;
    this.tvAcOfflineErrorMsg = tvAcOfflineErrorMsg;
    this.tvAcOfflineTransactionNoData = tvAcOfflineTransactionNoData;
    this.tvAcOfflineUploadChallan = tvAcOfflineUploadChallan;
    this.tvAcOfflineWalletBalance = tvAcOfflineWalletBalance;
  }

  /**
   * Returns the same RelativeLayout that bind cast and stored, typed more narrowly than the View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCreditsOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built with no layout parameters from a parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCreditsOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters. The addView below
    // does the attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_add_credits_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths validate through bind, so a layout missing any view fails at inflation
    // time, not on first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentAddCreditsOfflineBinding bind(@NonNull View rootView) {
    // id is declared outside the block so its last value survives a break. For example, if
    // spinner_ac_offline_payment_mode is absent, id holds that value, the tie and til lookups
    // after it never run, and the message below names it.
    int id;
    missingId: {
      // The lookup order is the constructor's parameter order: buttons, image, scroll view,
      // progress bar, list, spinner, edit fields, input layouts, then text views.
      id = R.id.btn_ac_offline_retry;
      Button btnAcOfflineRetry = rootView.findViewById(id);
      if (btnAcOfflineRetry == null) {
        break missingId;
      }

      id = R.id.btn_ac_offline_update;
      Button btnAcOfflineUpdate = rootView.findViewById(id);
      if (btnAcOfflineUpdate == null) {
        break missingId;
      }

      id = R.id.iv_ac_offline_upload_challan;
      AppCompatImageView ivAcOfflineUploadChallan = rootView.findViewById(id);
      if (ivAcOfflineUploadChallan == null) {
        break missingId;
      }

      id = R.id.nsv_add_credits_offline;
      NestedScrollView nsvAddCreditsOffline = rootView.findViewById(id);
      if (nsvAddCreditsOffline == null) {
        break missingId;
      }

      id = R.id.pb_add_credits_offline;
      ContentLoadingProgressBar pbAddCreditsOffline = rootView.findViewById(id);
      if (pbAddCreditsOffline == null) {
        break missingId;
      }

      id = R.id.rv_ac_offline_transaction_status;
      RecyclerView rvAcOfflineTransactionStatus = rootView.findViewById(id);
      if (rvAcOfflineTransactionStatus == null) {
        break missingId;
      }

      id = R.id.spinner_ac_offline_payment_mode;
      AppCompatSpinner spinnerAcOfflinePaymentMode = rootView.findViewById(id);
      if (spinnerAcOfflinePaymentMode == null) {
        break missingId;
      }

      id = R.id.tie_ac_offline_amount;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment instead of taking the break.
      TextInputEditText tieAcOfflineAmount = rootView.findViewById(id);
      if (tieAcOfflineAmount == null) {
        break missingId;
      }

      id = R.id.tie_ac_offline_bank_name;
      TextInputEditText tieAcOfflineBankName = rootView.findViewById(id);
      if (tieAcOfflineBankName == null) {
        break missingId;
      }

      id = R.id.tie_ac_offline_remarks;
      TextInputEditText tieAcOfflineRemarks = rootView.findViewById(id);
      if (tieAcOfflineRemarks == null) {
        break missingId;
      }

      id = R.id.tie_ac_offline_transaction_date;
      TextInputEditText tieAcOfflineTransactionDate = rootView.findViewById(id);
      if (tieAcOfflineTransactionDate == null) {
        break missingId;
      }

      id = R.id.tie_ac_offline_transaction_no;
      TextInputEditText tieAcOfflineTransactionNo = rootView.findViewById(id);
      if (tieAcOfflineTransactionNo == null) {
        break missingId;
      }

      id = R.id.til_ac_offline_amount;
      TextInputLayout tilAcOfflineAmount = rootView.findViewById(id);
      if (tilAcOfflineAmount == null) {
        break missingId;
      }

      id = R.id.til_ac_offline_bank_name;
      TextInputLayout tilAcOfflineBankName = rootView.findViewById(id);
      if (tilAcOfflineBankName == null) {
        break missingId;
      }

      id = R.id.til_ac_offline_remarks;
      TextInputLayout tilAcOfflineRemarks = rootView.findViewById(id);
      if (tilAcOfflineRemarks == null) {
        break missingId;
      }

      id = R.id.til_ac_offline_transaction_date;
      TextInputLayout tilAcOfflineTransactionDate = rootView.findViewById(id);
      if (tilAcOfflineTransactionDate == null) {
        break missingId;
      }

      id = R.id.til_ac_offline_transaction_no;
      TextInputLayout tilAcOfflineTransactionNo = rootView.findViewById(id);
      if (tilAcOfflineTransactionNo == null) {
        break missingId;
      }

      id = R.id.tv_ac_offline_error_msg;
      AppCompatTextView tvAcOfflineErrorMsg = rootView.findViewById(id);
      if (tvAcOfflineErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_ac_offline_transaction_no_data;
      AppCompatTextView tvAcOfflineTransactionNoData = rootView.findViewById(id);
      if (tvAcOfflineTransactionNoData == null) {
        break missingId;
      }

      id = R.id.tv_ac_offline_upload_challan;
      AppCompatTextView tvAcOfflineUploadChallan = rootView.findViewById(id);
      if (tvAcOfflineUploadChallan == null) {
        break missingId;
      }

      id = R.id.tv_ac_offline_wallet_balance;
      AppCompatTextView tvAcOfflineWalletBalance = rootView.findViewById(id);
      if (tvAcOfflineWalletBalance == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null. The RelativeLayout cast is
      // the last check and throws ClassCastException for any other root type.
      return new FragmentAddCreditsOfflineBinding((RelativeLayout) rootView, btnAcOfflineRetry,
          btnAcOfflineUpdate, ivAcOfflineUploadChallan, nsvAddCreditsOffline, pbAddCreditsOffline,
          rvAcOfflineTransactionStatus, spinnerAcOfflinePaymentMode, tieAcOfflineAmount,
          tieAcOfflineBankName, tieAcOfflineRemarks, tieAcOfflineTransactionDate,
          tieAcOfflineTransactionNo, tilAcOfflineAmount, tilAcOfflineBankName, tilAcOfflineRemarks,
          tilAcOfflineTransactionDate, tilAcOfflineTransactionNo, tvAcOfflineErrorMsg,
          tvAcOfflineTransactionNoData, tvAcOfflineUploadChallan, tvAcOfflineWalletBalance);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // even though the code held only an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
