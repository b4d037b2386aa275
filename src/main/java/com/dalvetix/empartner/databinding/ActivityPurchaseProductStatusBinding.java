/*
 * Binds the activity_purchase_product_status layout to typed fields, so callers reach its views
 * without doing their own lookups. Both inflate overloads inflate the layout and then call bind,
 * and bind can also be called on an already inflated view. bind finds each required view by ID in
 * a fixed order and wraps the toolbar view in a ToolbarMainBinding. It then passes everything to
 * the private constructor. The first ID that is not found stops the process with a
 * NullPointerException that names it.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ActivityPurchaseProductStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPpsRetry;

  @NonNull
  public final AppCompatImageView ibPpsPaymentStatus;

  @NonNull
  public final LinearLayoutCompat llPpsTokenDeliveryDetails;

  @NonNull
  public final NestedScrollView nsvPurchaseProductStatus;

  @NonNull
  public final ContentLoadingProgressBar pbPpsPurchaseProductStatus;

  /**
   * Unlike the other fields this holds a nested binding, not a view; its views are reached through
   * the ToolbarMainBinding that bind builds from the toolbar_payment_status view.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPaymentStatus;

  @NonNull
  public final AppCompatTextView tvPpsAmount;

  @NonNull
  public final AppCompatTextView tvPpsDeliveryAddress;

  @NonNull
  public final AppCompatTextView tvPpsDeliveryNewAddress;

  @NonNull
  public final AppCompatTextView tvPpsDeliveryNewAddressTitle;

  @NonNull
  public final AppCompatTextView tvPpsErrorMsg;

  @NonNull
  public final AppCompatTextView tvPpsPaymentStatus;

  @NonNull
  public final AppCompatTextView tvPpsTotalQty;

  @NonNull
  public final AppCompatTextView tvPpsTxnid;

  /**
   * Private, so every instance passes through bind and its presence checks; arguments arrive in
   * the order bind looks them up and are stored unchanged.
   */
  private ActivityPurchaseProductStatusBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPpsRetry, @NonNull AppCompatImageView ibPpsPaymentStatus,
      @NonNull LinearLayoutCompat llPpsTokenDeliveryDetails,
      @NonNull NestedScrollView nsvPurchaseProductStatus,
      @NonNull ContentLoadingProgressBar pbPpsPurchaseProductStatus,
      @NonNull ToolbarMainBinding toolbarPaymentStatus, @NonNull AppCompatTextView tvPpsAmount,
      @NonNull AppCompatTextView tvPpsDeliveryAddress,
      @NonNull AppCompatTextView tvPpsDeliveryNewAddress,
      @NonNull AppCompatTextView tvPpsDeliveryNewAddressTitle,
      @NonNull AppCompatTextView tvPpsErrorMsg, @NonNull AppCompatTextView tvPpsPaymentStatus,
      @NonNull AppCompatTextView tvPpsTotalQty, @NonNull AppCompatTextView tvPpsTxnid) {
    this.rootView = rootView;
    this.btnPpsRetry = btnPpsRetry;
    this.ibPpsPaymentStatus = ibPpsPaymentStatus;
    this.llPpsTokenDeliveryDetails = llPpsTokenDeliveryDetails;
    this.nsvPurchaseProductStatus = nsvPurchaseProductStatus;
    this.pbPpsPurchaseProductStatus = pbPpsPurchaseProductStatus;
    this.toolbarPaymentStatus = toolbarPaymentStatus;
    this.tvPpsAmount = tvPpsAmount;
    this.tvPpsDeliveryAddress = tvPpsDeliveryAddress;
    this.tvPpsDeliveryNewAddress = tvPpsDeliveryNewAddress;
    this.tvPpsDeliveryNewAddressTitle = tvPpsDeliveryNewAddressTitle;
    this.tvPpsErrorMsg = tvPpsErrorMsg;
    this.tvPpsPaymentStatus = tvPpsPaymentStatus;
    this.tvPpsTotalQty = tvPpsTotalQty;
    this.tvPpsTxnid = tvPpsTxnid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseProductStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseProductStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build the root's
    // layout parameters for that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_purchase_product_status, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseProductStatusBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, which the message below reports.
    int id;
    // Each lookup sets id first, then breaks out on null; only a complete set of views returns
    // from inside the block, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.btn_pps_retry;
      Button btnPpsRetry = rootView.findViewById(id);
      if (btnPpsRetry == null) {
        break missingId;
      }

      id = R.id.ib_pps_payment_status;
      AppCompatImageView ibPpsPaymentStatus = rootView.findViewById(id);
      if (ibPpsPaymentStatus == null) {
        break missingId;
      }

      id = R.id.ll_pps_token_delivery_details;
      LinearLayoutCompat llPpsTokenDeliveryDetails = rootView.findViewById(id);
      if (llPpsTokenDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.nsv_purchase_product_status;
      NestedScrollView nsvPurchaseProductStatus = rootView.findViewById(id);
      if (nsvPurchaseProductStatus == null) {
        break missingId;
      }

      id = R.id.pb_pps_purchase_product_status;
      ContentLoadingProgressBar pbPpsPurchaseProductStatus = rootView.findViewById(id);
      if (pbPpsPurchaseProductStatus == null) {
        break missingId;
      }

      id = R.id.toolbar_payment_status;
      // Fetched as a plain View and handed to ToolbarMainBinding.bind, which builds the nested
      // binding stored in toolbarPaymentStatus.
      View toolbarPaymentStatus = rootView.findViewById(id);
      if (toolbarPaymentStatus == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarPaymentStatus = ToolbarMainBinding.bind(toolbarPaymentStatus);

      id = R.id.tv_pps_amount;
      AppCompatTextView tvPpsAmount = rootView.findViewById(id);
      if (tvPpsAmount == null) {
        break missingId;
      }

      id = R.id.tv_pps_delivery_address;
      AppCompatTextView tvPpsDeliveryAddress = rootView.findViewById(id);
      if (tvPpsDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_pps_delivery_new_address;
      AppCompatTextView tvPpsDeliveryNewAddress = rootView.findViewById(id);
      if (tvPpsDeliveryNewAddress == null) {
        break missingId;
      }

      id = R.id.tv_pps_delivery_new_address_title;
      AppCompatTextView tvPpsDeliveryNewAddressTitle = rootView.findViewById(id);
      if (tvPpsDeliveryNewAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_pps_error_msg;
      AppCompatTextView tvPpsErrorMsg = rootView.findViewById(id);
      if (tvPpsErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_pps_payment_status;
      AppCompatTextView tvPpsPaymentStatus = rootView.findViewById(id);
      if (tvPpsPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_pps_total_qty;
      AppCompatTextView tvPpsTotalQty = rootView.findViewById(id);
      if (tvPpsTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_pps_txnid;
      AppCompatTextView tvPpsTxnid = rootView.findViewById(id);
      if (tvPpsTxnid == null) {
        break missingId;
      }

      // Any root type other than LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new ActivityPurchaseProductStatusBinding((LinearLayout) rootView, btnPpsRetry,
          ibPpsPaymentStatus, llPpsTokenDeliveryDetails, nsvPurchaseProductStatus,
          pbPpsPurchaseProductStatus, binding_toolbarPaymentStatus, tvPpsAmount,
          tvPpsDeliveryAddress, tvPpsDeliveryNewAddress, tvPpsDeliveryNewAddressTitle,
          tvPpsErrorMsg, tvPpsPaymentStatus, tvPpsTotalQty, tvPpsTxnid);
    }
    // For example, if btn_pps_retry is found but ib_pps_payment_status is not, id equals
    // R.id.ib_pps_payment_status and the message ends with <package>:id/ib_pps_payment_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
