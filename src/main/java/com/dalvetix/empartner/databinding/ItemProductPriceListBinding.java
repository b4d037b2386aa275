/*
 * Holds a guideline and three text views of the item_product_price_list layout under a
 * ConstraintLayout root. Inflating through either overload, or binding an existing view, goes
 * through bind. bind resolves each view in order and throws a NullPointerException naming the
 * first missing id. The references are final and fixed by the private constructor.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemProductPriceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A guideline that bind requires, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline gdl1;

  @NonNull
  public final AppCompatTextView tvPplGroupId;

  @NonNull
  public final AppCompatTextView tvPplProductDesc;

  @NonNull
  public final AppCompatTextView tvPplViewDetails;

  /**
   * Private, so bind is the only caller and the non-null annotations hold.
   */
  private ItemProductPriceListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gdl1,
      @NonNull AppCompatTextView tvPplGroupId, @NonNull AppCompatTextView tvPplProductDesc,
      @NonNull AppCompatTextView tvPplViewDetails) {
    this.rootView = rootView;
    this.gdl1 = gdl1;
    this.tvPplGroupId = tvPplGroupId;
    this.tvPplProductDesc = tvPplProductDesc;
    this.tvPplViewDetails = tvPplViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching waits for the following check, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPriceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ids in the other layouts, so renaming one
      // in the layout XML must match the reference used here.
      id = R.id.gdl1;
      Guideline gdl1 = rootView.findViewById(id);
      if (gdl1 == null) {
        break missingId;
      }

      id = R.id.tvPplGroupId;
      AppCompatTextView tvPplGroupId = rootView.findViewById(id);
      if (tvPplGroupId == null) {
        break missingId;
      }

      id = R.id.tvPplProductDesc;
      AppCompatTextView tvPplProductDesc = rootView.findViewById(id);
      if (tvPplProductDesc == null) {
        break missingId;
      }

      id = R.id.tvPplViewDetails;
      AppCompatTextView tvPplViewDetails = rootView.findViewById(id);
      if (tvPplViewDetails == null) {
        break missingId;
      }

      // All four children exist at this point; a root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new ItemProductPriceListBinding((ConstraintLayout) rootView, gdl1, tvPplGroupId,
          tvPplProductDesc, tvPplViewDetails);
    }
    // getResourceName expands the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
