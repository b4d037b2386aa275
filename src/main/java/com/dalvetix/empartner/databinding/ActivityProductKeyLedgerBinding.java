/*
 * Gives typed, non-null references to the views of the activity_product_key_ledger layout,
 * including a RecyclerView and a nested toolbar binding. Both inflate overloads call bind, which
 * looks up each required view under the root and builds the instance only when all are present;
 * otherwise it throws with the missing view's resource name. Every field is final and assigned
 * once in the private constructor, so a binding belongs to a single inflated tree.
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

/**
 * Only bind creates instances, since the constructor is private.
 */
public final class ActivityProductKeyLedgerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's root element to be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPklRetry;

  @NonNull
  public final LinearLayoutCompat llPklModifyDate;

  @NonNull
  public final ContentLoadingProgressBar pbProductKeyLedger;

  @NonNull
  public final RecyclerView rvProductKeyLedger;

  /**
   * A ToolbarMainBinding built from the view with the toolbar ID, through which the toolbar's own
   * child views are reached.
   */
  @NonNull
  public final ToolbarMainBinding toolbarProductKeyLedger;

  @NonNull
  public final AppCompatTextView tvPklErrorMsg;

  @NonNull
  public final AppCompatTextView tvPklFromDate;

  @NonNull
  public final AppCompatTextView tvPklToDate;

  private ActivityProductKeyLedgerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPklRetry, @NonNull LinearLayoutCompat llPklModifyDate,
      @NonNull ContentLoadingProgressBar pbProductKeyLedger, @NonNull RecyclerView rvProductKeyLedger,
      @NonNull ToolbarMainBinding toolbarProductKeyLedger, @NonNull AppCompatTextView tvPklErrorMsg,
      @NonNull AppCompatTextView tvPklFromDate, @NonNull AppCompatTextView tvPklToDate) {
    this.rootView = rootView;
    this.btnPklRetry = btnPklRetry;
    this.llPklModifyDate = llPklModifyDate;
    this.pbProductKeyLedger = pbProductKeyLedger;
    this.rvProductKeyLedger = rvProductKeyLedger;
    this.toolbarProductKeyLedger = toolbarProductKeyLedger;
    this.tvPklErrorMsg = tvPklErrorMsg;
    this.tvPklFromDate = tvPklFromDate;
    this.tvPklToDate = tvPklToDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductKeyLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductKeyLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new root rather than the parent,
    // which lets bind receive the right view; attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_product_key_ledger, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductKeyLedgerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of the labeled block past the return; id is set before each
    // lookup so it names the view that was absent.
    missingId: {
      id = R.id.btn_pkl_retry;
      Button btnPklRetry = rootView.findViewById(id);
      if (btnPklRetry == null) {
        break missingId;
      }

      id = R.id.ll_pkl_modify_date;
      LinearLayoutCompat llPklModifyDate = rootView.findViewById(id);
      if (llPklModifyDate == null) {
        break missingId;
      }

      id = R.id.pb_product_key_ledger;
      ContentLoadingProgressBar pbProductKeyLedger = rootView.findViewById(id);
      if (pbProductKeyLedger == null) {
        break missingId;
      }

      id = R.id.rv_product_key_ledger;
      RecyclerView rvProductKeyLedger = rootView.findViewById(id);
      if (rvProductKeyLedger == null) {
        break missingId;
      }

      id = R.id.toolbar_product_key_ledger;
      // Fetched as a plain View, since only its ID is known here, then wrapped by
      // ToolbarMainBinding.bind; failures inside that call propagate directly.
      View toolbarProductKeyLedger = rootView.findViewById(id);
      if (toolbarProductKeyLedger == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarProductKeyLedger = ToolbarMainBinding.bind(toolbarProductKeyLedger);

      id = R.id.tv_pkl_error_msg;
      AppCompatTextView tvPklErrorMsg = rootView.findViewById(id);
      if (tvPklErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_pkl_from_date;
      AppCompatTextView tvPklFromDate = rootView.findViewById(id);
      if (tvPklFromDate == null) {
        break missingId;
      }

      id = R.id.tv_pkl_to_date;
      AppCompatTextView tvPklToDate = rootView.findViewById(id);
      if (tvPklToDate == null) {
        break missingId;
      }

      // Runs only after all eight lookups found their views; a root of another type throws
      // ClassCastException at the cast.
      return new ActivityProductKeyLedgerBinding((LinearLayoutCompat) rootView, btnPklRetry,
          llPklModifyDate, pbProductKeyLedger, rvProductKeyLedger, binding_toolbarProductKeyLedger,
          tvPklErrorMsg, tvPklFromDate, tvPklToDate);
    }
    // id still holds the failing ID. For example, it is tv_pkl_to_date when the seven earlier
    // lookups all succeeded, and getResourceName expands it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
