/*
 * Wraps the fragment_product_keys_transaction layout, a NestedScrollView whose required children
 * are one LinearLayoutCompat, eleven AppCompatTextViews and one plain View. Callers create it with
 * an inflate overload or bind it to an existing tree, and both paths end in bind. bind checks all
 * thirteen children before any field is set. The binding then holds direct references, so later
 * code reads and writes those views without another findViewById.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class FragmentProductKeysTransactionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat llPkpdOffline;

  @NonNull
  public final AppCompatTextView tvPkpdAmount;

  @NonNull
  public final AppCompatTextView tvPkpdBankName;

  @NonNull
  public final AppCompatTextView tvPkpdDalvetixRemarks;

  @NonNull
  public final AppCompatTextView tvPkpdInvoiceReqId;

  @NonNull
  public final AppCompatTextView tvPkpdPaymentDate;

  @NonNull
  public final AppCompatTextView tvPkpdPaymentStatus;

  @NonNull
  public final AppCompatTextView tvPkpdPaymentType;

  @NonNull
  public final AppCompatTextView tvPkpdRemarks;

  @NonNull
  public final AppCompatTextView tvPkpdTxnDate;

  @NonNull
  public final AppCompatTextView tvPkpdTxnNo;

  @NonNull
  public final AppCompatTextView tvPkpdTxnNoHeader;

  /**
   * Declared as a plain View, so callers get only View methods from it; the lookup in bind accepts
   * any view type carrying this ID.
   */
  @NonNull
  public final View vwPkpdTxnNo;

  private FragmentProductKeysTransactionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat llPkpdOffline, @NonNull AppCompatTextView tvPkpdAmount,
      @NonNull AppCompatTextView tvPkpdBankName, @NonNull AppCompatTextView tvPkpdDalvetixRemarks,
      @NonNull AppCompatTextView tvPkpdInvoiceReqId, @NonNull AppCompatTextView tvPkpdPaymentDate,
      @NonNull AppCompatTextView tvPkpdPaymentStatus, @NonNull AppCompatTextView tvPkpdPaymentType,
      @NonNull AppCompatTextView tvPkpdRemarks, @NonNull AppCompatTextView tvPkpdTxnDate,
      @NonNull AppCompatTextView tvPkpdTxnNo, @NonNull AppCompatTextView tvPkpdTxnNoHeader,
      @NonNull View vwPkpdTxnNo) {
    this.rootView = rootView;
    this.llPkpdOffline = llPkpdOffline;
    this.tvPkpdAmount = tvPkpdAmount;
    this.tvPkpdBankName = tvPkpdBankName;
    this.tvPkpdDalvetixRemarks = tvPkpdDalvetixRemarks;
    this.tvPkpdInvoiceReqId = tvPkpdInvoiceReqId;
    this.tvPkpdPaymentDate = tvPkpdPaymentDate;
    this.tvPkpdPaymentStatus = tvPkpdPaymentStatus;
    this.tvPkpdPaymentType = tvPkpdPaymentType;
    this.tvPkpdRemarks = tvPkpdRemarks;
    this.tvPkpdTxnDate = tvPkpdTxnDate;
    this.tvPkpdTxnNo = tvPkpdTxnNo;
    this.tvPkpdTxnNoHeader = tvPkpdTxnNoHeader;
    this.vwPkpdTxnNo = vwPkpdTxnNo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductKeysTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductKeysTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent shape the root's layout params without
    // adding it, so the root is added once below when requested; the one-argument overload passes
    // no parent at all.
    View root = inflater.inflate(R.layout.fragment_product_keys_transaction, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductKeysTransactionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource name.
    int id;
    // The thirteen lookups run in declaration order, and each overwrites id before its check, so a
    // break leaves id at the first missing view. For example, a layout lacking both
    // tv_pkpd_remarks and tv_pkpd_txn_date stops at tv_pkpd_remarks, and the later view goes
    // unreported.
    missingId: {
      id = R.id.ll_pkpd_offline;
      LinearLayoutCompat llPkpdOffline = rootView.findViewById(id);
      if (llPkpdOffline == null) {
        break missingId;
      }

      id = R.id.tv_pkpd_amount;
      AppCompatTextView tvPkpdAmount = rootView.findViewById(id);
      if (tvPkpdAmount == null) {
        break missingId;
      }

      id = R.id.tv_pkpd_bank_name;
      AppCompatTextView tvPkpdBankName = rootView.findViewById(id);
      if (tvPkpdBankName == null) {
        break missingId;
      }

      id = R.id.tv_pkpd_dalvetix_remarks;
      AppCompatTextView tvPkpdDalvetixRemarks = rootView.findViewById(id);
      if (tvPkpdDalvetixRemarks == null) {
        break missingId;
      }

      id = R.id.tv_pkpd_invoice_req_id;
      AppCompatTextView tvPkpdInvoiceReqId = rootView.findViewById(id);
      if (tvPkpdInvoiceReqId == null) {
        break missingId;
      }

      id = R.id.tv_pkpd_payment_date;
      AppCompatTextView tvPkpdPaymentDate = rootView.findViewById(id);
      if (tvPkpdPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_pkpd_payment_status;
      AppCompatTextView tvPkpdPaymentStatus = rootView.findViewById(id);
      if (tvPkpdPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_pkpd_payment_type;
      AppCompatTextView tvPkpdPaymentType = rootView.findViewById(id);
      if (tvPkpdPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_pkpd_remarks;
      AppCompatTextView tvPkpdRemarks = rootView.findViewById(id);
      if (tvPkpdRemarks == null) {
        break missingId;
      }

      id = R.id.tv_pkpd_txn_date;
      AppCompatTextView tvPkpdTxnDate = rootView.findViewById(id);
      if (tvPkpdTxnDate == null) {
        break missingId;
      }

      id = R.id.tv_pkpd_txn_no;
      AppCompatTextView tvPkpdTxnNo = rootView.findViewById(id);
      if (tvPkpdTxnNo == null) {
        break missingId;
      }

      id = R.id.tv_pkpd_txn_no_header;
      AppCompatTextView tvPkpdTxnNoHeader = rootView.findViewById(id);
      if (tvPkpdTxnNoHeader == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every field of the binding is known non-null.
      id = R.id.vw_pkpd_txn_no;
      View vwPkpdTxnNo = rootView.findViewById(id);
      if (vwPkpdTxnNo == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new FragmentProductKeysTransactionBinding((NestedScrollView) rootView,
          llPkpdOffline, tvPkpdAmount, tvPkpdBankName, tvPkpdDalvetixRemarks, tvPkpdInvoiceReqId,
          tvPkpdPaymentDate, tvPkpdPaymentStatus, tvPkpdPaymentType, tvPkpdRemarks, tvPkpdTxnDate,
          tvPkpdTxnNo, tvPkpdTxnNoHeader, vwPkpdTxnNo);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
