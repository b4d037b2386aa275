/*
 * Inflates or binds the dialog_purchase_product_price_range layout and holds its CardView root and
 * the one required ListView. Every inflate path ends in bind, which throws a NullPointerException
 * naming the list's id when that view is absent. As a result, lvPpprProductPriceList is never null
 * on a returned holder.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class DialogPurchaseProductPriceRangeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ListView lvPpprProductPriceList;

  private DialogPurchaseProductPriceRangeBinding(@NonNull CardView rootView,
      @NonNull ListView lvPpprProductPriceList) {
    this.rootView = rootView;
    this.lvPpprProductPriceList = lvPpprProductPriceList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseProductPriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseProductPriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters available; attaching
    // happens only on the flag, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_purchase_product_price_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseProductPriceRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_pppr_product_price_list;
      ListView lvPpprProductPriceList = rootView.findViewById(id);
      if (lvPpprProductPriceList == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new DialogPurchaseProductPriceRangeBinding((CardView) rootView,
          lvPpprProductPriceList);
    }
    // Reached only by the break above, when id still holds the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
