/*
 * Binds the bulk purchase history product list layout: a RelativeLayout root holding a ListView
 * and an included toolbar. Both inflate overloads end in bind, which checks for the two IDs in
 * turn and throws on the first one that is missing.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ActivityBulkPurchaseHistoryProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvBphplQuantity;

  /**
   * Holds a nested toolbar binding rather than the bare view.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPkBulkPurchaseHistoryProductList;

  private ActivityBulkPurchaseHistoryProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvBphplQuantity,
      @NonNull ToolbarMainBinding toolbarPkBulkPurchaseHistoryProductList) {
    this.rootView = rootView;
    this.lvBphplQuantity = lvBphplQuantity;
    this.toolbarPkBulkPurchaseHistoryProductList = toolbarPkBulkPurchaseHistoryProductList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkPurchaseHistoryProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkPurchaseHistoryProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent=true below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bulk_purchase_history_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkPurchaseHistoryProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break reports the view that was just searched for.
    missingId: {
      id = R.id.lv_bphpl_quantity;
      ListView lvBphplQuantity = rootView.findViewById(id);
      if (lvBphplQuantity == null) {
        break missingId;
      }

      id = R.id.toolbar_pk_bulk_purchase_history_product_list;
      View toolbarPkBulkPurchaseHistoryProductList = rootView.findViewById(id);
      if (toolbarPkBulkPurchaseHistoryProductList == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarPkBulkPurchaseHistoryProductList = ToolbarMainBinding.bind(toolbarPkBulkPurchaseHistoryProductList);

      // Casting assumes the root is a RelativeLayout; any other type throws ClassCastException
      // after both lookups succeed.
      return new ActivityBulkPurchaseHistoryProductListBinding((RelativeLayout) rootView,
          lvBphplQuantity, binding_toolbarPkBulkPurchaseHistoryProductList);
    }
    // Converts the failing ID to a package:id/name string, for example
    // package:id/lv_bphpl_quantity, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
