/*
 * Holds typed references to the views of the item_product_key_transfer_history layout, so callers
 * can read and set them without repeating lookups. Both inflate overloads build the view tree and
 * hand it to bind, and callers that already have an inflated view call bind directly. bind
 * resolves one guideline and nine text views by id and throws as soon as one is absent. The fields
 * are set once in the private constructor and never change, so an instance always describes the
 * one tree it was built from.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * Instances exist only through bind, so an object of this type means every required child was
 * found.
 */
public final class ItemProductKeyTransferHistoryBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout guideline, required like every other view: bind throws if the layout lacks it, even
   * though only its presence is checked here.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView tvIpkthDate;

  @NonNull
  public final TextView tvIpkthDateLabel;

  @NonNull
  public final TextView tvIpkthLoginId;

  @NonNull
  public final TextView tvIpkthLoginIdLabel;

  @NonNull
  public final TextView tvIpkthName;

  @NonNull
  public final TextView tvIpkthProductQty;

  @NonNull
  public final TextView tvIpkthProductQtyLabel;

  @NonNull
  public final TextView tvIpkthStockRefId;

  @NonNull
  public final TextView tvIpkthStockRefIdLabel;

  /**
   * Private, so bind is the sole caller, and it passes views it has already checked for null.
   */
  private ItemProductKeyTransferHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull TextView tvIpkthDate,
      @NonNull TextView tvIpkthDateLabel, @NonNull TextView tvIpkthLoginId,
      @NonNull TextView tvIpkthLoginIdLabel, @NonNull TextView tvIpkthName,
      @NonNull TextView tvIpkthProductQty, @NonNull TextView tvIpkthProductQtyLabel,
      @NonNull TextView tvIpkthStockRefId, @NonNull TextView tvIpkthStockRefIdLabel) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.tvIpkthDate = tvIpkthDate;
    this.tvIpkthDateLabel = tvIpkthDateLabel;
    this.tvIpkthLoginId = tvIpkthLoginId;
    this.tvIpkthLoginIdLabel = tvIpkthLoginIdLabel;
    this.tvIpkthName = tvIpkthName;
    this.tvIpkthProductQty = tvIpkthProductQty;
    this.tvIpkthProductQtyLabel = tvIpkthProductQtyLabel;
    this.tvIpkthStockRefId = tvIpkthStockRefId;
    this.tvIpkthStockRefIdLabel = tvIpkthStockRefIdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKeyTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductKeyTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching stays
    // false here and is done separately below.
    View root = inflater.inflate(R.layout.item_product_key_transfer_history, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKeyTransferHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so if both guideline_1 and tv_ipkth_date are missing, the
      // message names only guideline_1.
      id = R.id.guideline_1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.tv_ipkth_date;
      TextView tvIpkthDate = rootView.findViewById(id);
      if (tvIpkthDate == null) {
        break missingId;
      }

      id = R.id.tv_ipkth_date_label;
      TextView tvIpkthDateLabel = rootView.findViewById(id);
      if (tvIpkthDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_ipkth_login_id;
      TextView tvIpkthLoginId = rootView.findViewById(id);
      if (tvIpkthLoginId == null) {
        break missingId;
      }

      id = R.id.tv_ipkth_login_id_label;
      TextView tvIpkthLoginIdLabel = rootView.findViewById(id);
      if (tvIpkthLoginIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_ipkth_name;
      TextView tvIpkthName = rootView.findViewById(id);
      if (tvIpkthName == null) {
        break missingId;
      }

      id = R.id.tv_ipkth_product_qty;
      TextView tvIpkthProductQty = rootView.findViewById(id);
      if (tvIpkthProductQty == null) {
        break missingId;
      }

      id = R.id.tv_ipkth_product_qty_label;
      TextView tvIpkthProductQtyLabel = rootView.findViewById(id);
      if (tvIpkthProductQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_ipkth_stock_ref_id;
      TextView tvIpkthStockRefId = rootView.findViewById(id);
      if (tvIpkthStockRefId == null) {
        break missingId;
      }

      id = R.id.tv_ipkth_stock_ref_id_label;
      TextView tvIpkthStockRefIdLabel = rootView.findViewById(id);
      if (tvIpkthStockRefIdLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout; it
      // runs only after all ten children were found.
      return new ItemProductKeyTransferHistoryBinding((ConstraintLayout) rootView, guideline1,
          tvIpkthDate, tvIpkthDateLabel, tvIpkthLoginId, tvIpkthLoginIdLabel, tvIpkthName,
          tvIpkthProductQty, tvIpkthProductQtyLabel, tvIpkthStockRefId, tvIpkthStockRefIdLabel);
    }
    // getResourceName returns the full package:type/entry name, so the message shows exactly which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
