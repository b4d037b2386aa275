/*
 * Binds the views of the activity_product_key_transfer_history layout: six typed view fields plus
 * the included toolbar, wrapped in a ToolbarMainBinding. It follows the same inflate-then-bind
 * path as the transfer screen's binding. bind checks each ID in order and throws a
 * NullPointerException naming the first absent one, so a returned instance has no null field.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ActivityProductKeyTransferHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llPkthModifyDate;

  @NonNull
  public final RecyclerView rvPkthTransferHistory;

  @NonNull
  public final SwipeRefreshLayout srlProductKeysTransfer;

  @NonNull
  public final ToolbarMainBinding toolbarProductKeyTransferHistory;

  @NonNull
  public final AppCompatTextView tvPkthFromDate;

  @NonNull
  public final AppCompatTextView tvPkthToDate;

  @NonNull
  public final AppCompatTextView tvPkthTransferHistoryErrorMsg;

  /**
   * Private, so only bind calls it, and only once all seven lookups have passed.
   */
  private ActivityProductKeyTransferHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llPkthModifyDate, @NonNull RecyclerView rvPkthTransferHistory,
      @NonNull SwipeRefreshLayout srlProductKeysTransfer,
      @NonNull ToolbarMainBinding toolbarProductKeyTransferHistory,
      @NonNull AppCompatTextView tvPkthFromDate, @NonNull AppCompatTextView tvPkthToDate,
      @NonNull AppCompatTextView tvPkthTransferHistoryErrorMsg) {
    this.rootView = rootView;
    this.llPkthModifyDate = llPkthModifyDate;
    this.rvPkthTransferHistory = rvPkthTransferHistory;
    this.srlProductKeysTransfer = srlProductKeysTransfer;
    this.toolbarProductKeyTransferHistory = toolbarProductKeyTransferHistory;
    this.tvPkthFromDate = tvPkthFromDate;
    this.tvPkthToDate = tvPkthToDate;
    this.tvPkthTransferHistoryErrorMsg = tvPkthTransferHistoryErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductKeyTransferHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. parent is also
   * passed to the inflater, with attach false, so the root gets layout params suited to that
   * parent.
   */
  @NonNull
  public static ActivityProductKeyTransferHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_key_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductKeyTransferHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.ll_pkth_modify_date;
      LinearLayoutCompat llPkthModifyDate = rootView.findViewById(id);
      if (llPkthModifyDate == null) {
        break missingId;
      }

      id = R.id.rv_pkth_transfer_history;
      RecyclerView rvPkthTransferHistory = rootView.findViewById(id);
      if (rvPkthTransferHistory == null) {
        break missingId;
      }

      id = R.id.srl_product_keys_transfer;
      SwipeRefreshLayout srlProductKeysTransfer = rootView.findViewById(id);
      if (srlProductKeysTransfer == null) {
        break missingId;
      }

      id = R.id.toolbar_product_key_transfer_history;
      View toolbarProductKeyTransferHistory = rootView.findViewById(id);
      if (toolbarProductKeyTransferHistory == null) {
        break missingId;
      }
      // The wrap runs only once the toolbar view is known to exist. Any exception from
      // ToolbarMainBinding.bind leaves this method before the three text views are checked.
      ToolbarMainBinding binding_toolbarProductKeyTransferHistory = ToolbarMainBinding.bind(toolbarProductKeyTransferHistory);

      id = R.id.tv_pkth_from_date;
      AppCompatTextView tvPkthFromDate = rootView.findViewById(id);
      if (tvPkthFromDate == null) {
        break missingId;
      }

      id = R.id.tv_pkth_to_date;
      AppCompatTextView tvPkthToDate = rootView.findViewById(id);
      if (tvPkthToDate == null) {
        break missingId;
      }

      id = R.id.tv_pkth_transfer_history_error_msg;
      AppCompatTextView tvPkthTransferHistoryErrorMsg = rootView.findViewById(id);
      if (tvPkthTransferHistoryErrorMsg == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout. Another root type throws
      // ClassCastException only here, after every lookup has passed.
      return new ActivityProductKeyTransferHistoryBinding((RelativeLayout) rootView,
          llPkthModifyDate, rvPkthTransferHistory, srlProductKeysTransfer,
          binding_toolbarProductKeyTransferHistory, tvPkthFromDate, tvPkthToDate,
          tvPkthTransferHistoryErrorMsg);
    }
    // Gives the full resource name, for example "com.dalvetix.empartner:id/tv_pkth_to_date", in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, when srl_product_keys_transfer is absent, the
    // toolbar and the text views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
