/*
 * Gives typed access to the bulk purchase screen, whose root is a RelativeLayout. inflate creates
 * the tree from R.layout.activity_bulk_purchase and delegates to bind. bind finds the submit and
 * retry buttons, the error-message row, the scroll view, the progress bar, the product list, the
 * note input and the included toolbar, and passes them to the constructor. Unlike the auth screen,
 * none of these fields is the root itself; each one is located by ID inside it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * An instance exists only when every listed view was found, so callers can use any field without
 * null checks.
 */
public final class ActivityBulkPurchaseBinding implements ViewBinding {
  /**
   * Returned by getRoot. Activities typically pass this view to setContentView after inflating.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBpSubmit;

  @NonNull
  public final Button btnNpDashboardRetry;

  @NonNull
  public final LinearLayoutCompat llNpDashboardErrorMsg;

  @NonNull
  public final NestedScrollView nsvBulkPurchase;

  @NonNull
  public final ContentLoadingProgressBar pbNpDashboard;

  @NonNull
  public final RecyclerView rvBpProducts;

  @NonNull
  public final TextInputEditText tieBpNoteToDalvetix;

  @NonNull
  public final TextInputLayout tilPcPkRemarks;

  /**
   * A nested binding built from the included toolbar view, not the raw view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbarBulkPurchase;

  @NonNull
  public final AppCompatTextView tvNpDashboardErrorMsg;

  private ActivityBulkPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBpSubmit,
      @NonNull Button btnNpDashboardRetry, @NonNull LinearLayoutCompat llNpDashboardErrorMsg,
      @NonNull NestedScrollView nsvBulkPurchase, @NonNull ContentLoadingProgressBar pbNpDashboard,
      @NonNull RecyclerView rvBpProducts, @NonNull TextInputEditText tieBpNoteToDalvetix,
      @NonNull TextInputLayout tilPcPkRemarks, @NonNull ToolbarMainBinding toolbarBulkPurchase,
      @NonNull AppCompatTextView tvNpDashboardErrorMsg) {
    this.rootView = rootView;
    this.btnBpSubmit = btnBpSubmit;
    this.btnNpDashboardRetry = btnNpDashboardRetry;
    this.llNpDashboardErrorMsg = llNpDashboardErrorMsg;
    this.nsvBulkPurchase = nsvBulkPurchase;
    this.pbNpDashboard = pbNpDashboard;
    this.rvBpProducts = rvBpProducts;
    this.tieBpNoteToDalvetix = tieBpNoteToDalvetix;
    this.tilPcPkRemarks = tilPcPkRemarks;
    this.toolbarBulkPurchase = toolbarBulkPurchase;
    this.tvNpDashboardErrorMsg = tvNpDashboardErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root is returned unattached and
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent only supplies layout parameters.
    // The explicit addView below means attachToParent=true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_bulk_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id first. On the first null, the break skips the return and
    // id tells the code after the block which view was missing.
    missingId: {
      id = R.id.btn_bp_submit;
      Button btnBpSubmit = rootView.findViewById(id);
      if (btnBpSubmit == null) {
        break missingId;
      }

      id = R.id.btn_np_dashboard_retry;
      Button btnNpDashboardRetry = rootView.findViewById(id);
      if (btnNpDashboardRetry == null) {
        break missingId;
      }

      id = R.id.ll_np_dashboard_error_msg;
      LinearLayoutCompat llNpDashboardErrorMsg = rootView.findViewById(id);
      if (llNpDashboardErrorMsg == null) {
        break missingId;
      }

      id = R.id.nsv_bulk_purchase;
      NestedScrollView nsvBulkPurchase = rootView.findViewById(id);
      if (nsvBulkPurchase == null) {
        break missingId;
      }

      id = R.id.pb_np_dashboard;
      ContentLoadingProgressBar pbNpDashboard = rootView.findViewById(id);
      if (pbNpDashboard == null) {
        break missingId;
      }

      id = R.id.rv_bp_products;
      RecyclerView rvBpProducts = rootView.findViewById(id);
      if (rvBpProducts == null) {
        break missingId;
      }

      id = R.id.tie_bp_note_to_dalvetix;
      TextInputEditText tieBpNoteToDalvetix = rootView.findViewById(id);
      if (tieBpNoteToDalvetix == null) {
        break missingId;
      }

      id = R.id.til_pc_pk_remarks;
      TextInputLayout tilPcPkRemarks = rootView.findViewById(id);
      if (tilPcPkRemarks == null) {
        break missingId;
      }

      id = R.id.toolbar_bulk_purchase;
      View toolbarBulkPurchase = rootView.findViewById(id);
      if (toolbarBulkPurchase == null) {
        break missingId;
      }
      // Runs only after the include check succeeds; any missing toolbar child is reported by
      // ToolbarMainBinding.bind's own exception.
      ToolbarMainBinding binding_toolbarBulkPurchase = ToolbarMainBinding.bind(toolbarBulkPurchase);

      id = R.id.tv_np_dashboard_error_msg;
      AppCompatTextView tvNpDashboardErrorMsg = rootView.findViewById(id);
      if (tvNpDashboardErrorMsg == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout. Passing any other root to bind throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityBulkPurchaseBinding((RelativeLayout) rootView, btnBpSubmit,
          btnNpDashboardRetry, llNpDashboardErrorMsg, nsvBulkPurchase, pbNpDashboard, rvBpProducts,
          tieBpNoteToDalvetix, tilPcPkRemarks, binding_toolbarBulkPurchase, tvNpDashboardErrorMsg);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string. For example,
    // a missing rv_bp_products is reported as package:id/rv_bp_products.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
