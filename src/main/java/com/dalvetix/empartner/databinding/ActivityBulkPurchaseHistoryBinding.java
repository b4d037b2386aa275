/*
 * Maps the bulk purchase history layout, rooted at a SwipeRefreshLayout, to typed fields. inflate
 * builds the tree from R.layout.activity_bulk_purchase_history and sends the root to bind. bind
 * resolves the retry button, the date-range views, the progress bar, the inner RelativeLayout, the
 * list and the included toolbar, then constructs the binding. The refresh layout is exposed twice:
 * as the root, and as srlProductKeysRequest, which bind takes from the root by a cast.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * Its fields are filled only by bind, and bind either resolves all of them or throws, so no
 * partially bound instance exists.
 */
public final class ActivityBulkPurchaseHistoryBinding implements ViewBinding {
  /**
   * Refers to the same SwipeRefreshLayout as srlProductKeysRequest, typed for getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnPkBulkPurchaseHistoryRetry;

  @NonNull
  public final LinearLayoutCompat llBulkPhModifyDate;

  @NonNull
  public final ContentLoadingProgressBar pbPkBulkPurchaseHistory;

  /**
   * A child container found by ID beneath the swipe root; it is distinct from rootView.
   */
  @NonNull
  public final RelativeLayout rlBulkPurchaseHistory;

  @NonNull
  public final RecyclerView rvPkBulkPurchaseHistory;

  @NonNull
  public final SwipeRefreshLayout srlProductKeysRequest;

  /**
   * Wraps the included toolbar in its own binding, so its children are reached as
   * toolbarPkBulkPurchaseHistory's fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPkBulkPurchaseHistory;

  @NonNull
  public final AppCompatTextView tvBulkPhFromDate;

  @NonNull
  public final AppCompatTextView tvBulkPhToDate;

  @NonNull
  public final AppCompatTextView tvPkBulkPurchaseHistoryErrorMsg;

  private ActivityBulkPurchaseHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnPkBulkPurchaseHistoryRetry, @NonNull LinearLayoutCompat llBulkPhModifyDate,
      @NonNull ContentLoadingProgressBar pbPkBulkPurchaseHistory,
      @NonNull RelativeLayout rlBulkPurchaseHistory, @NonNull RecyclerView rvPkBulkPurchaseHistory,
      @NonNull SwipeRefreshLayout srlProductKeysRequest,
      @NonNull ToolbarMainBinding toolbarPkBulkPurchaseHistory,
      @NonNull AppCompatTextView tvBulkPhFromDate, @NonNull AppCompatTextView tvBulkPhToDate,
      @NonNull AppCompatTextView tvPkBulkPurchaseHistoryErrorMsg) {
    this.rootView = rootView;
    this.btnPkBulkPurchaseHistoryRetry = btnPkBulkPurchaseHistoryRetry;
    this.llBulkPhModifyDate = llBulkPhModifyDate;
    this.pbPkBulkPurchaseHistory = pbPkBulkPurchaseHistory;
    this.rlBulkPurchaseHistory = rlBulkPurchaseHistory;
    this.rvPkBulkPurchaseHistory = rvPkBulkPurchaseHistory;
    this.srlProductKeysRequest = srlProductKeysRequest;
    this.toolbarPkBulkPurchaseHistory = toolbarPkBulkPurchaseHistory;
    this.tvBulkPhFromDate = tvBulkPhFromDate;
    this.tvBulkPhToDate = tvBulkPhToDate;
    this.tvPkBulkPurchaseHistoryErrorMsg = tvPkBulkPurchaseHistoryErrorMsg;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout parameters. Attachment happens through addView
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bulk_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkPurchaseHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still set
    // to the ID that was just searched. Views are checked in the order written, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.btn_pk_bulk_purchase_history_retry;
      Button btnPkBulkPurchaseHistoryRetry = rootView.findViewById(id);
      if (btnPkBulkPurchaseHistoryRetry == null) {
        break missingId;
      }

      id = R.id.ll_bulk_ph_modify_date;
      LinearLayoutCompat llBulkPhModifyDate = rootView.findViewById(id);
      if (llBulkPhModifyDate == null) {
        break missingId;
      }

      id = R.id.pb_pk_bulk_purchase_history;
      ContentLoadingProgressBar pbPkBulkPurchaseHistory = rootView.findViewById(id);
      if (pbPkBulkPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.rl_bulk_purchase_history;
      RelativeLayout rlBulkPurchaseHistory = rootView.findViewById(id);
      if (rlBulkPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.rv_pk_bulk_purchase_history;
      RecyclerView rvPkBulkPurchaseHistory = rootView.findViewById(id);
      if (rvPkBulkPurchaseHistory == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. A root that is not a SwipeRefreshLayout
      // throws ClassCastException here rather than producing the missing-view message.
      SwipeRefreshLayout srlProductKeysRequest = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar_pk_bulk_purchase_history;
      View toolbarPkBulkPurchaseHistory = rootView.findViewById(id);
      if (toolbarPkBulkPurchaseHistory == null) {
        break missingId;
      }
      // Reached only when the include exists; ToolbarMainBinding.bind validates the toolbar's
      // inner views separately.
      ToolbarMainBinding binding_toolbarPkBulkPurchaseHistory = ToolbarMainBinding.bind(toolbarPkBulkPurchaseHistory);

      id = R.id.tv_bulk_ph_from_date;
      AppCompatTextView tvBulkPhFromDate = rootView.findViewById(id);
      if (tvBulkPhFromDate == null) {
        break missingId;
      }

      id = R.id.tv_bulk_ph_to_date;
      AppCompatTextView tvBulkPhToDate = rootView.findViewById(id);
      if (tvBulkPhToDate == null) {
        break missingId;
      }

      id = R.id.tv_pk_bulk_purchase_history_error_msg;
      AppCompatTextView tvPkBulkPurchaseHistoryErrorMsg = rootView.findViewById(id);
      if (tvPkBulkPurchaseHistoryErrorMsg == null) {
        break missingId;
      }

      // This second cast of the same root yields the object already held in srlProductKeysRequest.
      return new ActivityBulkPurchaseHistoryBinding((SwipeRefreshLayout) rootView,
          btnPkBulkPurchaseHistoryRetry, llBulkPhModifyDate, pbPkBulkPurchaseHistory,
          rlBulkPurchaseHistory, rvPkBulkPurchaseHistory, srlProductKeysRequest,
          binding_toolbarPkBulkPurchaseHistory, tvBulkPhFromDate, tvBulkPhToDate,
          tvPkBulkPurchaseHistoryErrorMsg);
    }
    // Example: if tv_bulk_ph_to_date were absent, id would hold R.id.tv_bulk_ph_to_date and the
    // message would end with package:id/tv_bulk_ph_to_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
