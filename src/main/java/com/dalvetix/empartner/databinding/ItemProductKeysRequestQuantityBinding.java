/*
 * Binds the five text views of the item_product_keys_request_quantity layout under a
 * LinearLayoutCompat root. Both inflate overloads inflate the layout, optionally attach it, and
 * finish in bind. bind checks each view in turn, and the first absent id ends the search with a
 * NullPointerException that names it. The fields are final and set only by the private
 * constructor.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemProductKeysRequestQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPkrqItemPriceExclTax;

  @NonNull
  public final AppCompatTextView tvPkrqItemProductDescription;

  @NonNull
  public final AppCompatTextView tvPkrqItemQuantity;

  @NonNull
  public final AppCompatTextView tvPkrqItemTax;

  @NonNull
  public final AppCompatTextView tvPkrqItemTotalAmount;

  /**
   * Reached only from bind, after all five lookups returned views.
   */
  private ItemProductKeysRequestQuantityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvPkrqItemPriceExclTax,
      @NonNull AppCompatTextView tvPkrqItemProductDescription,
      @NonNull AppCompatTextView tvPkrqItemQuantity, @NonNull AppCompatTextView tvPkrqItemTax,
      @NonNull AppCompatTextView tvPkrqItemTotalAmount) {
    this.rootView = rootView;
    this.tvPkrqItemPriceExclTax = tvPkrqItemPriceExclTax;
    this.tvPkrqItemProductDescription = tvPkrqItemProductDescription;
    this.tvPkrqItemQuantity = tvPkrqItemQuantity;
    this.tvPkrqItemTax = tvPkrqItemTax;
    this.tvPkrqItemTotalAmount = tvPkrqItemTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKeysRequestQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductKeysRequestQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left false here and handled by the
    // check that follows.
    View root = inflater.inflate(R.layout.item_product_keys_request_quantity, parent, false);
    // If attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKeysRequestQuantityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters for the error message: with both tv_pkrq_item_price_excl_tax and
      // tv_pkrq_item_tax missing, only the first is reported.
      id = R.id.tv_pkrq_item_price_excl_tax;
      AppCompatTextView tvPkrqItemPriceExclTax = rootView.findViewById(id);
      if (tvPkrqItemPriceExclTax == null) {
        break missingId;
      }

      id = R.id.tv_pkrq_item_product_description;
      AppCompatTextView tvPkrqItemProductDescription = rootView.findViewById(id);
      if (tvPkrqItemProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_pkrq_item_quantity;
      AppCompatTextView tvPkrqItemQuantity = rootView.findViewById(id);
      if (tvPkrqItemQuantity == null) {
        break missingId;
      }

      id = R.id.tv_pkrq_item_tax;
      AppCompatTextView tvPkrqItemTax = rootView.findViewById(id);
      if (tvPkrqItemTax == null) {
        break missingId;
      }

      id = R.id.tv_pkrq_item_total_amount;
      AppCompatTextView tvPkrqItemTotalAmount = rootView.findViewById(id);
      if (tvPkrqItemTotalAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received a root that is not a
      // LinearLayoutCompat.
      return new ItemProductKeysRequestQuantityBinding((LinearLayoutCompat) rootView,
          tvPkrqItemPriceExclTax, tvPkrqItemProductDescription, tvPkrqItemQuantity, tvPkrqItemTax,
          tvPkrqItemTotalAmount);
    }
    // The id here is the one whose lookup just failed, because each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
