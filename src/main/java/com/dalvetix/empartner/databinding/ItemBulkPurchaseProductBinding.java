/*
 * Wraps the item_bulk_purchase_product layout, whose root is a CardView, in an object with one
 * non-null reference per view. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and pass the root to bind. bind treats the root itself as the
 * card, then finds thirteen more views by id and stops at the first one that is absent with a
 * NullPointerException naming it. Only after every lookup succeeds does the private constructor
 * run, and it just stores the views.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemBulkPurchaseProductBinding implements ViewBinding {
  /**
   * The root handed to bind. It is returned by getRoot and is the same object as
   * cdItemNewPurchaseProduct.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is not looked up by id: bind assigns the root itself here, so the field and getRoot()
   * refer to one object.
   */
  @NonNull
  public final CardView cdItemNewPurchaseProduct;

  /**
   * The lookup asks only for EditText, so a view with this id of any EditText subclass is
   * accepted.
   */
  @NonNull
  public final EditText etBpExpectedPrice;

  @NonNull
  public final TextView tvBpFinalExpectedPriceLabel;

  @NonNull
  public final TextView tvBpFinalTotalPriceLabel;

  @NonNull
  public final TextView tvBpProductLabel;

  @NonNull
  public final TextView tvBpProductName;

  @NonNull
  public final TextView tvBpQuantity;

  @NonNull
  public final TextView tvBpQuantityLabel;

  @NonNull
  public final TextView tvBpSalePrice;

  @NonNull
  public final TextView tvBpSalePriceLabel;

  @NonNull
  public final TextView tvBpTax;

  @NonNull
  public final TextView tvBpTaxLabel;

  @NonNull
  public final TextView tvBpTotalPrice;

  /**
   * Declared as a plain View, so whatever view type carries view_bp_graybackground in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View viewBpGraybackground;

  /**
   * Only bind calls this constructor, and it passes the root twice, as rootView and as the card,
   * after all null checks have passed.
   */
  private ItemBulkPurchaseProductBinding(@NonNull CardView rootView,
      @NonNull CardView cdItemNewPurchaseProduct, @NonNull EditText etBpExpectedPrice,
      @NonNull TextView tvBpFinalExpectedPriceLabel, @NonNull TextView tvBpFinalTotalPriceLabel,
      @NonNull TextView tvBpProductLabel, @NonNull TextView tvBpProductName,
      @NonNull TextView tvBpQuantity, @NonNull TextView tvBpQuantityLabel,
      @NonNull TextView tvBpSalePrice, @NonNull TextView tvBpSalePriceLabel,
      @NonNull TextView tvBpTax, @NonNull TextView tvBpTaxLabel, @NonNull TextView tvBpTotalPrice,
      @NonNull View viewBpGraybackground) {
    this.rootView = rootView;
    this.cdItemNewPurchaseProduct = cdItemNewPurchaseProduct;
    this.etBpExpectedPrice = etBpExpectedPrice;
    this.tvBpFinalExpectedPriceLabel = tvBpFinalExpectedPriceLabel;
    this.tvBpFinalTotalPriceLabel = tvBpFinalTotalPriceLabel;
    this.tvBpProductLabel = tvBpProductLabel;
    this.tvBpProductName = tvBpProductName;
    this.tvBpQuantity = tvBpQuantity;
    this.tvBpQuantityLabel = tvBpQuantityLabel;
    this.tvBpSalePrice = tvBpSalePrice;
    this.tvBpSalePriceLabel = tvBpSalePriceLabel;
    this.tvBpTax = tvBpTax;
    this.tvBpTaxLabel = tvBpTaxLabel;
    this.tvBpTotalPrice = tvBpTotalPrice;
    this.viewBpGraybackground = viewBpGraybackground;
  }

  /**
   * Returns the CardView root, which satisfies ViewBinding and gives callers the top of the
   * inflated item.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulkPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent but with attach set to false makes the call return the card
   * itself and still gives it layout params from the parent. addView then attaches it only when
   * asked, which needs a non-null parent.
   */
  @NonNull
  public static ItemBulkPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bulk_purchase_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CardView before any id is looked up, so a root of another type fails with
   * ClassCastException before a missing-view error is possible. The lookups then run from
   * et_bp_expected_price to view_bp_graybackground. With tv_bp_tax and tv_bp_total_price both
   * missing, the block leaves at tv_bp_tax and only that id is reported.
   */
  @NonNull
  public static ItemBulkPurchaseProductBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id set for the error.
    int id;
    missingId: {
      CardView cdItemNewPurchaseProduct = (CardView) rootView;

      id = R.id.et_bp_expected_price;
      EditText etBpExpectedPrice = rootView.findViewById(id);
      if (etBpExpectedPrice == null) {
        break missingId;
      }

      id = R.id.tv_bp_final_expected_price_label;
      TextView tvBpFinalExpectedPriceLabel = rootView.findViewById(id);
      if (tvBpFinalExpectedPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_bp_final_total_price_label;
      TextView tvBpFinalTotalPriceLabel = rootView.findViewById(id);
      if (tvBpFinalTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_bp_product_label;
      TextView tvBpProductLabel = rootView.findViewById(id);
      if (tvBpProductLabel == null) {
        break missingId;
      }

      id = R.id.tv_bp_product_name;
      TextView tvBpProductName = rootView.findViewById(id);
      if (tvBpProductName == null) {
        break missingId;
      }

      id = R.id.tv_bp_quantity;
      TextView tvBpQuantity = rootView.findViewById(id);
      if (tvBpQuantity == null) {
        break missingId;
      }

      id = R.id.tv_bp_quantity_label;
      TextView tvBpQuantityLabel = rootView.findViewById(id);
      if (tvBpQuantityLabel == null) {
        break missingId;
      }

      id = R.id.tv_bp_sale_price;
      TextView tvBpSalePrice = rootView.findViewById(id);
      if (tvBpSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_bp_sale_price_label;
      TextView tvBpSalePriceLabel = rootView.findViewById(id);
      if (tvBpSalePriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_bp_tax;
      TextView tvBpTax = rootView.findViewById(id);
      if (tvBpTax == null) {
        break missingId;
      }

      id = R.id.tv_bp_tax_label;
      TextView tvBpTaxLabel = rootView.findViewById(id);
      if (tvBpTaxLabel == null) {
        break missingId;
      }

      id = R.id.tv_bp_total_price;
      TextView tvBpTotalPrice = rootView.findViewById(id);
      if (tvBpTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_bp_graybackground;
      View viewBpGraybackground = rootView.findViewById(id);
      if (viewBpGraybackground == null) {
        break missingId;
      }

      return new ItemBulkPurchaseProductBinding((CardView) rootView, cdItemNewPurchaseProduct,
          etBpExpectedPrice, tvBpFinalExpectedPriceLabel, tvBpFinalTotalPriceLabel, tvBpProductLabel,
          tvBpProductName, tvBpQuantity, tvBpQuantityLabel, tvBpSalePrice, tvBpSalePriceLabel,
          tvBpTax, tvBpTaxLabel, tvBpTotalPrice, viewBpGraybackground);
    }
    // Reached only by a break. The id from the failed lookup is turned into its resource name, so
    // the message reads as package:id/entry, for example ending in id/tv_bp_tax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
