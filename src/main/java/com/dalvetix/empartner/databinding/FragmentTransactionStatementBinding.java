/*
 * Wraps the transaction-statement layout so callers reach its seven child views through typed
 * final fields instead of repeated lookups. The two-argument inflate builds the tree from
 * R.layout.fragment_transaction_statement, optionally attaches it, and hands it to bind, while the
 * one-argument form delegates with no parent. bind resolves every required ID under the given root
 * and only then calls the private constructor, so an instance exists only when all views were
 * found. getRoot returns the same root view that bind received.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class FragmentTransactionStatementBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as LinearLayoutCompat rather than
   * plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnTsRetry;

  @NonNull
  public final LinearLayoutCompat llTsModifyDate;

  @NonNull
  public final ContentLoadingProgressBar pbTransactionStatement;

  @NonNull
  public final RecyclerView rvTransactionStatement;

  @NonNull
  public final AppCompatTextView tvTsErrorMsg;

  @NonNull
  public final AppCompatTextView tvTsFromDate;

  @NonNull
  public final AppCompatTextView tvTsToDate;

  /**
   * Private, so bind is the only way to get an instance; every field is set once here and never
   * reassigned.
   */
  private FragmentTransactionStatementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnTsRetry, @NonNull LinearLayoutCompat llTsModifyDate,
      @NonNull ContentLoadingProgressBar pbTransactionStatement,
      @NonNull RecyclerView rvTransactionStatement, @NonNull AppCompatTextView tvTsErrorMsg,
      @NonNull AppCompatTextView tvTsFromDate, @NonNull AppCompatTextView tvTsToDate) {
    this.rootView = rootView;
    this.btnTsRetry = btnTsRetry;
    this.llTsModifyDate = llTsModifyDate;
    this.pbTransactionStatement = pbTransactionStatement;
    this.rvTransactionStatement = rvTransactionStatement;
    this.tvTsErrorMsg = tvTsErrorMsg;
    this.tvTsFromDate = tvTsFromDate;
    this.tvTsToDate = tvTsToDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are dropped and whoever adds the view supplies its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, so the parent only supplies layout
    // params and the addView below does the attaching; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_transaction_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionStatementBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ts_retry;
      Button btnTsRetry = rootView.findViewById(id);
      if (btnTsRetry == null) {
        break missingId;
      }

      id = R.id.ll_ts_modify_date;
      LinearLayoutCompat llTsModifyDate = rootView.findViewById(id);
      if (llTsModifyDate == null) {
        break missingId;
      }

      id = R.id.pb_transaction_statement;
      ContentLoadingProgressBar pbTransactionStatement = rootView.findViewById(id);
      if (pbTransactionStatement == null) {
        break missingId;
      }

      id = R.id.rv_transaction_statement;
      RecyclerView rvTransactionStatement = rootView.findViewById(id);
      if (rvTransactionStatement == null) {
        break missingId;
      }

      id = R.id.tv_ts_error_msg;
      AppCompatTextView tvTsErrorMsg = rootView.findViewById(id);
      if (tvTsErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_ts_from_date;
      AppCompatTextView tvTsFromDate = rootView.findViewById(id);
      if (tvTsFromDate == null) {
        break missingId;
      }

      id = R.id.tv_ts_to_date;
      AppCompatTextView tvTsToDate = rootView.findViewById(id);
      if (tvTsToDate == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new FragmentTransactionStatementBinding((LinearLayoutCompat) rootView, btnTsRetry,
          llTsModifyDate, pbTransactionStatement, rvTransactionStatement, tvTsErrorMsg, tvTsFromDate,
          tvTsToDate);
    }
    // getResourceName gives the package-qualified name, so if btn_ts_retry is found but
    // ll_ts_modify_date is absent, the message ends in id/ll_ts_modify_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
