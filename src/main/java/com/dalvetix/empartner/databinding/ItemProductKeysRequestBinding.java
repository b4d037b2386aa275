/*
 * Binds the views of the item_product_keys_request layout to final fields on one object: two
 * buttons, a nested payment container and ten text views. Both inflate overloads create the view
 * tree and pass it to bind. bind looks up each child in a fixed order, stops at the first absent
 * id and reports it in a NullPointerException. When every lookup succeeds, the private constructor
 * stores the references, and getRoot exposes the outer LinearLayoutCompat. The object holds no
 * state beyond these view references.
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

/**
 * Every public field is final and non-null, so callers can use them without null checks once bind
 * has returned.
 */
public final class ItemProductKeysRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPkrItemPay;

  @NonNull
  public final Button btnPkrItemRecheck;

  /**
   * A container inside the root, separate from rootView; bind requires it just as it requires the
   * text views.
   */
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
  public final AppCompatTextView tvPkrItemProductDeliveryAddress;

  @NonNull
  public final AppCompatTextView tvPkrItemProductInvoiceNo;

  @NonNull
  public final AppCompatTextView tvPkrItemProductPaymentMode;

  @NonNull
  public final AppCompatTextView tvPkrItemProductStatus;

  @NonNull
  public final AppCompatTextView tvPkrItemProductTax;

  @NonNull
  public final AppCompatTextView tvPkrItemProductTotal;

  /**
   * Only bind calls this, after checking each argument, so the non-null annotations hold for every
   * instance.
   */
  private ItemProductKeysRequestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPkrItemPay, @NonNull Button btnPkrItemRecheck,
      @NonNull LinearLayoutCompat llPkrPayment, @NonNull AppCompatTextView tvPkrItemInvoiceReqId,
      @NonNull AppCompatTextView tvPkrItemPriceExcludingTax,
      @NonNull AppCompatTextView tvPkrItemProduct, @NonNull AppCompatTextView tvPkrItemProductDate,
      @NonNull AppCompatTextView tvPkrItemProductDeliveryAddress,
      @NonNull AppCompatTextView tvPkrItemProductInvoiceNo,
      @NonNull AppCompatTextView tvPkrItemProductPaymentMode,
      @NonNull AppCompatTextView tvPkrItemProductStatus,
      @NonNull AppCompatTextView tvPkrItemProductTax, @NonNull AppCompatTextView tvPkrItemProductTotal) {
    this.rootView = rootView;
    this.btnPkrItemPay = btnPkrItemPay;
    this.btnPkrItemRecheck = btnPkrItemRecheck;
    this.llPkrPayment = llPkrPayment;
    this.tvPkrItemInvoiceReqId = tvPkrItemInvoiceReqId;
    this.tvPkrItemPriceExcludingTax = tvPkrItemPriceExcludingTax;
    this.tvPkrItemProduct = tvPkrItemProduct;
    this.tvPkrItemProductDate = tvPkrItemProductDate;
    this.tvPkrItemProductDeliveryAddress = tvPkrItemProductDeliveryAddress;
    this.tvPkrItemProductInvoiceNo = tvPkrItemProductInvoiceNo;
    this.tvPkrItemProductPaymentMode = tvPkrItemProductPaymentMode;
    this.tvPkrItemProductStatus = tvPkrItemProductStatus;
    this.tvPkrItemProductTax = tvPkrItemProductTax;
    this.tvPkrItemProductTotal = tvPkrItemProductTotal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKeysRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no container layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductKeysRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes the returned root
    // always the inflated layout itself, whether or not it is attached.
    View root = inflater.inflate(R.layout.item_product_keys_request, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKeysRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The variable's type fixes the cast of the generic findViewById result, so a view with this
      // id that is not a Button fails with ClassCastException instead of the missing-view message.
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

      // If this container is missing, the exception names ll_pkr_payment, and the text views after
      // it are never searched.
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

      id = R.id.tv_pkr_item_product_delivery_address;
      AppCompatTextView tvPkrItemProductDeliveryAddress = rootView.findViewById(id);
      if (tvPkrItemProductDeliveryAddress == null) {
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

      // Passing this check means all thirteen children were found, so the constructor call below
      // always gets non-null views.
      id = R.id.tv_pkr_item_product_total;
      AppCompatTextView tvPkrItemProductTotal = rootView.findViewById(id);
      if (tvPkrItemProductTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayoutCompat, even when
      // every child lookup succeeded.
      return new ItemProductKeysRequestBinding((LinearLayoutCompat) rootView, btnPkrItemPay,
          btnPkrItemRecheck, llPkrPayment, tvPkrItemInvoiceReqId, tvPkrItemPriceExcludingTax,
          tvPkrItemProduct, tvPkrItemProductDate, tvPkrItemProductDeliveryAddress,
          tvPkrItemProductInvoiceNo, tvPkrItemProductPaymentMode, tvPkrItemProductStatus,
          tvPkrItemProductTax, tvPkrItemProductTotal);
    }
    // Reached only through a break, when id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
