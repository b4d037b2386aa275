/*
 * Binds the item_product_key_summary layout: a LinearLayoutCompat root that also serves as
 * mainLayout, plus five text views. inflate builds the tree and passes it to bind. bind checks the
 * five ids in order and builds the binding only when all of them resolve. If any is absent, it
 * throws an exception naming the first one.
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

public final class ItemProductKeySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the root view itself, because bind casts rootView into this field instead of looking it
   * up by id.
   */
  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final AppCompatTextView tvPksItemAvailable;

  @NonNull
  public final AppCompatTextView tvPksItemProductDescription;

  @NonNull
  public final AppCompatTextView tvPksItemQuantity;

  @NonNull
  public final AppCompatTextView tvPksItemSharedKeys;

  @NonNull
  public final AppCompatTextView tvPksItemUtilized;

  /**
   * Private, so callers obtain instances through bind or inflate, which check every view first.
   */
  private ItemProductKeySummaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat mainLayout, @NonNull AppCompatTextView tvPksItemAvailable,
      @NonNull AppCompatTextView tvPksItemProductDescription,
      @NonNull AppCompatTextView tvPksItemQuantity,
      @NonNull AppCompatTextView tvPksItemSharedKeys,
      @NonNull AppCompatTextView tvPksItemUtilized) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvPksItemAvailable = tvPksItemAvailable;
    this.tvPksItemProductDescription = tvPksItemProductDescription;
    this.tvPksItemQuantity = tvPksItemQuantity;
    this.tvPksItemSharedKeys = tvPksItemSharedKeys;
    this.tvPksItemUtilized = tvPksItemUtilized;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKeySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductKeySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the return value is the root, not the parent.
    // Attaching, if asked for, follows by hand.
    View root = inflater.inflate(R.layout.item_product_key_summary, parent, false);
    // addView is called on parent here, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKeySummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root doubles as mainLayout. The cast throws ClassCastException if the root is some
      // other view class.
      LinearLayoutCompat mainLayout = (LinearLayoutCompat) rootView;

      // The lookups run in this order and stop at the first absent view. For example, if
      // tv_pks_item_shared_keys is absent, three lookups succeed, the fourth breaks, and the
      // utilized view is never checked.
      id = R.id.tv_pks_item_available;
      AppCompatTextView tvPksItemAvailable = rootView.findViewById(id);
      if (tvPksItemAvailable == null) {
        break missingId;
      }

      id = R.id.tv_pks_item_product_description;
      AppCompatTextView tvPksItemProductDescription = rootView.findViewById(id);
      if (tvPksItemProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_pks_item_quantity;
      AppCompatTextView tvPksItemQuantity = rootView.findViewById(id);
      if (tvPksItemQuantity == null) {
        break missingId;
      }

      id = R.id.tv_pks_item_shared_keys;
      AppCompatTextView tvPksItemSharedKeys = rootView.findViewById(id);
      if (tvPksItemSharedKeys == null) {
        break missingId;
      }

      id = R.id.tv_pks_item_utilized;
      AppCompatTextView tvPksItemUtilized = rootView.findViewById(id);
      if (tvPksItemUtilized == null) {
        break missingId;
      }

      // Reached only when all five text views were found.
      return new ItemProductKeySummaryBinding((LinearLayoutCompat) rootView, mainLayout,
          tvPksItemAvailable, tvPksItemProductDescription, tvPksItemQuantity, tvPksItemSharedKeys,
          tvPksItemUtilized);
    }
    // id keeps the value of the failed lookup, and getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
