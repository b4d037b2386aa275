/*
 * Wraps the fragment_product_keys_request layout so callers reach its retry button, progress bar,
 * list, error text and swipe-refresh container through typed fields instead of repeated lookups.
 * Both inflate overloads build the view tree and hand it to bind, which resolves each child once
 * and builds the immutable binding. bind can also be called directly on a tree inflated elsewhere.
 * The tree's root must be a SwipeRefreshLayout, since getRoot and srlProductKeysRequest both come
 * from casting it.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class FragmentProductKeysRequestBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnPkBulkPurchaseHistoryRetry;

  @NonNull
  public final ContentLoadingProgressBar pbPkBulkPurchaseHistory;

  @NonNull
  public final RecyclerView rvPkBulkPurchaseHistory;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of looking this
   * view up by id.
   */
  @NonNull
  public final SwipeRefreshLayout srlProductKeysRequest;

  @NonNull
  public final AppCompatTextView tvPkBulkPurchaseHistoryErrorMsg;

  private FragmentProductKeysRequestBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnPkBulkPurchaseHistoryRetry,
      @NonNull ContentLoadingProgressBar pbPkBulkPurchaseHistory,
      @NonNull RecyclerView rvPkBulkPurchaseHistory,
      @NonNull SwipeRefreshLayout srlProductKeysRequest,
      @NonNull AppCompatTextView tvPkBulkPurchaseHistoryErrorMsg) {
    this.rootView = rootView;
    this.btnPkBulkPurchaseHistoryRetry = btnPkBulkPurchaseHistoryRetry;
    this.pbPkBulkPurchaseHistory = pbPkBulkPurchaseHistory;
    this.rvPkBulkPurchaseHistory = rvPkBulkPurchaseHistory;
    this.srlProductKeysRequest = srlProductKeysRequest;
    this.tvPkBulkPurchaseHistoryErrorMsg = tvPkBulkPurchaseHistoryErrorMsg;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductKeysRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductKeysRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to parent
    // without attaching it; attaching is left to the check below, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.fragment_product_keys_request, parent, false);
    // With attachToParent true the parent must be non-null or addView throws NullPointerException;
    // the one-argument overload passes null and false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductKeysRequestBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource name.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the null view; a
    // layout lacking the list, for example, breaks with id set to
    // R.id.rv_pk_bulk_purchase_history.
    missingId: {
      id = R.id.btn_pk_bulk_purchase_history_retry;
      Button btnPkBulkPurchaseHistoryRetry = rootView.findViewById(id);
      if (btnPkBulkPurchaseHistoryRetry == null) {
        break missingId;
      }

      id = R.id.pb_pk_bulk_purchase_history;
      ContentLoadingProgressBar pbPkBulkPurchaseHistory = rootView.findViewById(id);
      if (pbPkBulkPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.rv_pk_bulk_purchase_history;
      RecyclerView rvPkBulkPurchaseHistory = rootView.findViewById(id);
      if (rvPkBulkPurchaseHistory == null) {
        break missingId;
      }

      // Nothing is looked up here: the root itself serves as the refresh container, and the cast
      // throws ClassCastException if the root is another type.
      SwipeRefreshLayout srlProductKeysRequest = (SwipeRefreshLayout) rootView;

      id = R.id.tv_pk_bulk_purchase_history_error_msg;
      AppCompatTextView tvPkBulkPurchaseHistoryErrorMsg = rootView.findViewById(id);
      if (tvPkBulkPurchaseHistoryErrorMsg == null) {
        break missingId;
      }

      return new FragmentProductKeysRequestBinding((SwipeRefreshLayout) rootView,
          btnPkBulkPurchaseHistoryRetry, pbPkBulkPurchaseHistory, rvPkBulkPurchaseHistory,
          srlProductKeysRequest, tvPkBulkPurchaseHistoryErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
