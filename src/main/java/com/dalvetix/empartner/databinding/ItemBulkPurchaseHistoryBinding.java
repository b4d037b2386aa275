/*
 * Wraps the item_bulk_purchase_history layout in an object that holds a typed, non-null reference
 * to each of its sixteen id-bearing views, so callers work with fields instead of doing their own
 * id lookups. Both inflate overloads end in bind, and so does any caller that already has an
 * inflated tree. bind looks up every view under the root and calls the private constructor only
 * when all of them are present. A missing id ends in a NullPointerException that names it, so no
 * returned object holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemBulkPurchaseHistoryBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayoutCompat, and it is not found by id. It
   * stays private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field and each one after it is found under the root by its own id in bind, which rejects
   * null, so each stays non-null for the life of the object.
   */
  @NonNull
  public final Button btnPkrItemPay;

  @NonNull
  public final Button btnPkrItemRecheck;

  @NonNull
  public final LinearLayoutCompat llPkrItemProductPaymentStatus;

  @NonNull
  public final LinearLayoutCompat llPkrItemProductPurchaseReqId;

  @NonNull
  public final LinearLayoutCompat llPkrPayment;

  @NonNull
  public final AppCompatTextView tvPkrItemInvoiceReqId;

  @NonNull
  public final AppCompatTextView tvPkrItemPriceExcludingTax;

  @NonNull
  public final AppCompatTextView tvPkrItemProduct;

  @NonNull
  public final AppCompatTextView tvPkrItemProductDate;

  @NonNull
  public final AppCompatTextView tvPkrItemProductInvoiceNo;

  @NonNull
  public final AppCompatTextView tvPkrItemProductPaymentMode;

  @NonNull
  public final AppCompatTextView tvPkrItemProductPaymentStatus;

  @NonNull
  public final AppCompatTextView tvPkrItemProductPurchaseReqId;

  @NonNull
  public final AppCompatTextView tvPkrItemProductStatus;

  @NonNull
  public final AppCompatTextView tvPkrItemProductTax;

  @NonNull
  public final AppCompatTextView tvPkrItemProductTotal;

  /**
   * Only bind calls this constructor, and only after every lookup has passed, so it does no
   * checking and just stores the views.
   */
  private ItemBulkPurchaseHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPkrItemPay, @NonNull Button btnPkrItemRecheck,
      @NonNull LinearLayoutCompat llPkrItemProductPaymentStatus,
      @NonNull LinearLayoutCompat llPkrItemProductPurchaseReqId,
      @NonNull LinearLayoutCompat llPkrPayment, @NonNull AppCompatTextView tvPkrItemInvoiceReqId,
      @NonNull AppCompatTextView tvPkrItemPriceExcludingTax,
      @NonNull AppCompatTextView tvPkrItemProduct, @NonNull AppCompatTextView tvPkrItemProductDate,
      @NonNull AppCompatTextView tvPkrItemProductInvoiceNo,
      @NonNull AppCompatTextView tvPkrItemProductPaymentMode,
      @NonNull AppCompatTextView tvPkrItemProductPaymentStatus,
      @NonNull AppCompatTextView tvPkrItemProductPurchaseReqId,
      @NonNull AppCompatTextView tvPkrItemProductStatus,
      @NonNull AppCompatTextView tvPkrItemProductTax,
      @NonNull AppCompatTextView tvPkrItemProductTotal) {
    this.rootView = rootView;
    this.btnPkrItemPay = btnPkrItemPay;
    this.btnPkrItemRecheck = btnPkrItemRecheck;
    this.llPkrItemProductPaymentStatus = llPkrItemProductPaymentStatus;
    this.llPkrItemProductPurchaseReqId = llPkrItemProductPurchaseReqId;
    this.llPkrPayment = llPkrPayment;
    this.tvPkrItemInvoiceReqId = tvPkrItemInvoiceReqId;
    this.tvPkrItemPriceExcludingTax = tvPkrItemPriceExcludingTax;
    this.tvPkrItemProduct = tvPkrItemProduct;
    this.tvPkrItemProductDate = tvPkrItemProductDate;
    this.tvPkrItemProductInvoiceNo = tvPkrItemProductInvoiceNo;
    this.tvPkrItemProductPaymentMode = tvPkrItemProductPaymentMode;
    this.tvPkrItemProductPaymentStatus = tvPkrItemProductPaymentStatus;
    this.tvPkrItemProductPurchaseReqId = tvPkrItemProductPurchaseReqId;
    this.tvPkrItemProductStatus = tvPkrItemProductStatus;
    this.tvPkrItemProductTax = tvPkrItemProductTax;
    this.tvPkrItemProductTotal = tvPkrItemProductTotal;
  }

  /**
   * Returns the root given to bind, so code that knows only the ViewBinding type can still reach
   * the top view.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater builds no layout params for the root, so its layout_
   * attributes from the XML are dropped until the view is added somewhere.
   */
  @NonNull
  public static ItemBulkPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout params that suit the parent's type.
   * Inflating with attach set to false makes the call return the inflated root rather than the
   * parent, which is the view bind needs. If attaching is wanted, addView does it afterwards, and
   * that needs a non-null parent.
   */
  @NonNull
  public static ItemBulkPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bulk_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the root and its descendants, so a view with the same id elsewhere in the
    // parent is never picked up.
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, from btn_pkr_item_pay to tv_pkr_item_product_total, and the
   * block is left at the first miss. When several views are absent, only the earliest in that
   * order is reported: with both tv_pkr_item_product_tax and tv_pkr_item_product_total missing,
   * the error names tv_pkr_item_product_tax. If an id appears twice in the tree, findViewById
   * returns the first match it meets.
   */
  @NonNull
  public static ItemBulkPurchaseHistoryBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id set for the error.
    int id;
    missingId: {
      id = R.id.btn_pkr_item_pay;
      Button btnPkrItemPay = rootView.findViewById(id);
      if (btnPkrItemPay == null) {
        break missingId;
      }

      id = R.id.btn_pkr_item_recheck;
      Button btnPkrItemRecheck = rootView.findViewById(id);
      if (btnPkrItemRecheck == null) {
        break missingId;
      }

      id = R.id.ll_pkr_item_product_payment_status;
      LinearLayoutCompat llPkrItemProductPaymentStatus = rootView.findViewById(id);
      if (llPkrItemProductPaymentStatus == null) {
        break missingId;
      }

      id = R.id.ll_pkr_item_product_purchase_req_id;
      LinearLayoutCompat llPkrItemProductPurchaseReqId = rootView.findViewById(id);
      if (llPkrItemProductPurchaseReqId == null) {
        break missingId;
      }

      id = R.id.ll_pkr_payment;
      LinearLayoutCompat llPkrPayment = rootView.findViewById(id);
      if (llPkrPayment == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_invoice_req_id;
      AppCompatTextView tvPkrItemInvoiceReqId = rootView.findViewById(id);
      if (tvPkrItemInvoiceReqId == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_price_excluding_tax;
      AppCompatTextView tvPkrItemPriceExcludingTax = rootView.findViewById(id);
      if (tvPkrItemPriceExcludingTax == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_product;
      AppCompatTextView tvPkrItemProduct = rootView.findViewById(id);
      if (tvPkrItemProduct == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_product_date;
      AppCompatTextView tvPkrItemProductDate = rootView.findViewById(id);
      if (tvPkrItemProductDate == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_product_invoice_no;
      AppCompatTextView tvPkrItemProductInvoiceNo = rootView.findViewById(id);
      if (tvPkrItemProductInvoiceNo == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_product_payment_mode;
      AppCompatTextView tvPkrItemProductPaymentMode = rootView.findViewById(id);
      if (tvPkrItemProductPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_product_payment_status;
      AppCompatTextView tvPkrItemProductPaymentStatus = rootView.findViewById(id);
      if (tvPkrItemProductPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_product_purchase_req_id;
      AppCompatTextView tvPkrItemProductPurchaseReqId = rootView.findViewById(id);
      if (tvPkrItemProductPurchaseReqId == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_product_status;
      AppCompatTextView tvPkrItemProductStatus = rootView.findViewById(id);
      if (tvPkrItemProductStatus == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_product_tax;
      AppCompatTextView tvPkrItemProductTax = rootView.findViewById(id);
      if (tvPkrItemProductTax == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_product_total;
      AppCompatTextView tvPkrItemProductTotal = rootView.findViewById(id);
      if (tvPkrItemProductTotal == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, even though every lookup has already succeeded.
      return new ItemBulkPurchaseHistoryBinding((LinearLayoutCompat) rootView, btnPkrItemPay,
          btnPkrItemRecheck, llPkrItemProductPaymentStatus, llPkrItemProductPurchaseReqId,
          llPkrPayment, tvPkrItemInvoiceReqId, tvPkrItemPriceExcludingTax, tvPkrItemProduct,
          tvPkrItemProductDate, tvPkrItemProductInvoiceNo, tvPkrItemProductPaymentMode,
          tvPkrItemProductPaymentStatus, tvPkrItemProductPurchaseReqId, tvPkrItemProductStatus,
          tvPkrItemProductTax, tvPkrItemProductTotal);
    }
    // This line is reached only through a break, with id still holding the failed lookup.
    // getResourceName turns that id into the package:type/entry form, so a missing recheck button
    // gives a message ending in id/btn_pkr_item_recheck rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
