/*
 * Binds the item_product_key_ledger layout: a LinearLayoutCompat root and six text views. bind
 * takes the root itself as mainLayout and looks up the six text views by id. It returns a binding
 * only when all of them are present, and otherwise throws an exception naming the first absent id.
 * Both inflate overloads end in bind, so any inflated tree passes the same checks.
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

public final class ItemProductKeyLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView. bind assigns the root to both, so mainLayout and getRoot() refer
   * to one view.
   */
  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final AppCompatTextView tvPklItemCategory;

  @NonNull
  public final AppCompatTextView tvPklItemDate;

  @NonNull
  public final AppCompatTextView tvPklItemNarration;

  @NonNull
  public final AppCompatTextView tvPklItemProduct;

  @NonNull
  public final AppCompatTextView tvPklItemQuantity;

  @NonNull
  public final AppCompatTextView tvPklItemType;

  private ItemProductKeyLedgerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat mainLayout, @NonNull AppCompatTextView tvPklItemCategory,
      @NonNull AppCompatTextView tvPklItemDate, @NonNull AppCompatTextView tvPklItemNarration,
      @NonNull AppCompatTextView tvPklItemProduct, @NonNull AppCompatTextView tvPklItemQuantity,
      @NonNull AppCompatTextView tvPklItemType) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvPklItemCategory = tvPklItemCategory;
    this.tvPklItemDate = tvPklItemDate;
    this.tvPklItemNarration = tvPklItemNarration;
    this.tvPklItemProduct = tvPklItemProduct;
    this.tvPklItemQuantity = tvPklItemQuantity;
    this.tvPklItemType = tvPklItemType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKeyLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductKeyLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. When parent is given, it
    // still provides layout params.
    View root = inflater.inflate(R.layout.item_product_key_ledger, parent, false);
    // Calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKeyLedgerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // No lookup is made for mainLayout because it is the root. A root that is not a
      // LinearLayoutCompat throws ClassCastException here, before any id is checked.
      LinearLayoutCompat mainLayout = (LinearLayoutCompat) rootView;

      // Six lookups follow in this order. If only tv_pkl_item_quantity is absent, the first four
      // succeed, the fifth breaks, and the message names tv_pkl_item_quantity.
      id = R.id.tv_pkl_item_category;
      AppCompatTextView tvPklItemCategory = rootView.findViewById(id);
      if (tvPklItemCategory == null) {
        break missingId;
      }

      id = R.id.tv_pkl_item_date;
      AppCompatTextView tvPklItemDate = rootView.findViewById(id);
      if (tvPklItemDate == null) {
        break missingId;
      }

      id = R.id.tv_pkl_item_narration;
      AppCompatTextView tvPklItemNarration = rootView.findViewById(id);
      if (tvPklItemNarration == null) {
        break missingId;
      }

      id = R.id.tv_pkl_item_product;
      AppCompatTextView tvPklItemProduct = rootView.findViewById(id);
      if (tvPklItemProduct == null) {
        break missingId;
      }

      id = R.id.tv_pkl_item_quantity;
      AppCompatTextView tvPklItemQuantity = rootView.findViewById(id);
      if (tvPklItemQuantity == null) {
        break missingId;
      }

      id = R.id.tv_pkl_item_type;
      AppCompatTextView tvPklItemType = rootView.findViewById(id);
      if (tvPklItemType == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through mainLayout, as the main layout.
      return new ItemProductKeyLedgerBinding((LinearLayoutCompat) rootView, mainLayout,
          tvPklItemCategory, tvPklItemDate, tvPklItemNarration, tvPklItemProduct,
          tvPklItemQuantity, tvPklItemType);
    }
    // Runs only after a break. It converts the stored numeric id into its resource name so the
    // exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
