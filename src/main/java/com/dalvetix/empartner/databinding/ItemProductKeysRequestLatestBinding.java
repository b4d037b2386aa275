/*
 * Keeps references to nine text views of the item_product_keys_request_latest layout under a plain
 * LinearLayout root. The inflate overloads create the tree, optionally attach it to a parent, and
 * then call bind. bind resolves the views in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Several ids match those looked up by
 * ItemProductKeysRequestBinding, but each bind searches only the tree it receives, so the two
 * bindings never share views.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * Unlike ItemProductKeysRequestBinding it has no buttons, payment container or delivery address
 * view, so the layout can omit them without breaking bind.
 */
public final class ItemProductKeysRequestLatestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPkrItemInvoiceReqId;

  /**
   * Typed as TextView rather than AppCompatTextView, so any TextView under this id satisfies the
   * lookup; the tax and total fields follow the same rule.
   */
  @NonNull
  public final TextView tvPkrItemPriceExcludingTax;

  @NonNull
  public final AppCompatTextView tvPkrItemProduct;

  @NonNull
  public final AppCompatTextView tvPkrItemProductDate;

  @NonNull
  public final AppCompatTextView tvPkrItemProductInvoiceNo;

  @NonNull
  public final AppCompatTextView tvPkrItemProductPaymentMode;

  @NonNull
  public final AppCompatTextView tvPkrItemProductStatus;

  @NonNull
  public final TextView tvPkrItemProductTax;

  @NonNull
  public final TextView tvPkrItemProductTotal;

  /**
   * Private: bind builds every instance, and bind checks each argument for null first.
   */
  private ItemProductKeysRequestLatestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvPkrItemInvoiceReqId,
      @NonNull TextView tvPkrItemPriceExcludingTax, @NonNull AppCompatTextView tvPkrItemProduct,
      @NonNull AppCompatTextView tvPkrItemProductDate,
      @NonNull AppCompatTextView tvPkrItemProductInvoiceNo,
      @NonNull AppCompatTextView tvPkrItemProductPaymentMode,
      @NonNull AppCompatTextView tvPkrItemProductStatus, @NonNull TextView tvPkrItemProductTax,
      @NonNull TextView tvPkrItemProductTotal) {
    this.rootView = rootView;
    this.tvPkrItemInvoiceReqId = tvPkrItemInvoiceReqId;
    this.tvPkrItemPriceExcludingTax = tvPkrItemPriceExcludingTax;
    this.tvPkrItemProduct = tvPkrItemProduct;
    this.tvPkrItemProductDate = tvPkrItemProductDate;
    this.tvPkrItemProductInvoiceNo = tvPkrItemProductInvoiceNo;
    this.tvPkrItemProductPaymentMode = tvPkrItemProductPaymentMode;
    this.tvPkrItemProductStatus = tvPkrItemProductStatus;
    this.tvPkrItemProductTax = tvPkrItemProductTax;
    this.tvPkrItemProductTotal = tvPkrItemProductTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKeysRequestLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching disabled, so the result stands alone until the caller
    // adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductKeysRequestLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; attaching happens in the next step
    // so the same root is returned either way.
    View root = inflater.inflate(R.layout.item_product_keys_request_latest, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKeysRequestLatestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first lookup; if the layout lacks tv_pkr_item_invoice_req_id, the exception names it
      // even when later views are missing too.
      id = R.id.tv_pkr_item_invoice_req_id;
      AppCompatTextView tvPkrItemInvoiceReqId = rootView.findViewById(id);
      if (tvPkrItemInvoiceReqId == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_price_excluding_tax;
      TextView tvPkrItemPriceExcludingTax = rootView.findViewById(id);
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

      id = R.id.tv_pkr_item_product_status;
      AppCompatTextView tvPkrItemProductStatus = rootView.findViewById(id);
      if (tvPkrItemProductStatus == null) {
        break missingId;
      }

      // The TextView variable type means an AppCompatTextView with this id also passes, since it
      // is a TextView.
      id = R.id.tv_pkr_item_product_tax;
      TextView tvPkrItemProductTax = rootView.findViewById(id);
      if (tvPkrItemProductTax == null) {
        break missingId;
      }

      id = R.id.tv_pkr_item_product_total;
      TextView tvPkrItemProductTotal = rootView.findViewById(id);
      if (tvPkrItemProductTotal == null) {
        break missingId;
      }

      // All nine children were found by this point; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemProductKeysRequestLatestBinding((LinearLayout) rootView,
          tvPkrItemInvoiceReqId, tvPkrItemPriceExcludingTax, tvPkrItemProduct,
          tvPkrItemProductDate, tvPkrItemProductInvoiceNo, tvPkrItemProductPaymentMode,
          tvPkrItemProductStatus, tvPkrItemProductTax, tvPkrItemProductTotal);
    }
    // The reported name comes from the last id assigned before the break, which is the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
