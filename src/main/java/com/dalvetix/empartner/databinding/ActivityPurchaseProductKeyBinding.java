/*
 * Binds the views of one screen layout, whose root is a RelativeLayout, to typed public fields so
 * callers reach each widget without their own lookups. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or pass an existing view straight to
 * bind. bind looks up each required id in a fixed order and wraps the two included sub-layouts in
 * their own binding objects. It then hands everything to the private constructor, or throws naming
 * the first id it could not find, so a returned binding has every field filled.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are created only through bind, since the constructor is private, and each field is
 * final, so the view references are set once and never change for the life of the binding.
 */
public final class ActivityPurchaseProductKeyBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; it is the same object
   * that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNpCancelOrder;

  @NonNull
  public final Button btnNpDashboardRetry;

  @NonNull
  public final Button btnNpProceedToPay;

  @NonNull
  public final ConstraintLayout clNpFinalPrice;

  @NonNull
  public final ConstraintLayout clNpNewPurchase;

  /**
   * Holds a nested binding rather than a raw view, because this id marks an included layout whose
   * own children are reached through that binding's fields.
   */
  @NonNull
  public final ItemNewPurchaseProductTokenBinding itemToken;

  @NonNull
  public final AppCompatImageView ivNpProductDropdown;

  @NonNull
  public final LinearLayoutCompat llNpDashboardErrorMsg;

  @NonNull
  public final LinearLayout llNpPurchasedProduct;

  @NonNull
  public final MaterialButton npAddProductBtn;

  @NonNull
  public final RelativeLayout rlNpProduct;

  @NonNull
  public final RelativeLayout rlNpProductCategory;

  @NonNull
  public final RecyclerView rvNpAddedProducts;

  @NonNull
  public final AppCompatSpinner spinnerNpProduct;

  @NonNull
  public final AppCompatSpinner spinnerNpProductCategory;

  /**
   * Like itemToken, this is the binding of an included layout, found by the include's id and then
   * bound by ToolbarMainBinding.bind.
   */
  @NonNull
  public final ToolbarMainBinding toolbarNewPurchase;

  @NonNull
  public final AppCompatTextView tvNpDashboardErrorMsg;

  @NonNull
  public final TextView tvNpFinalSalePrice;

  @NonNull
  public final TextView tvNpFinalTax;

  @NonNull
  public final TextView tvNpFinalTotalPrice;

  @NonNull
  public final TextView tvNpSalePriceLabel;

  @NonNull
  public final TextView tvNpTaxLabel;

  @NonNull
  public final TextView tvNpTotalPriceLabel;

  @NonNull
  public final View viewNpDivider;

  /**
   * Receives only references that bind has already checked for null, so the constructor itself
   * does no checking and simply stores them.
   */
  private ActivityPurchaseProductKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNpCancelOrder, @NonNull Button btnNpDashboardRetry,
      @NonNull Button btnNpProceedToPay, @NonNull ConstraintLayout clNpFinalPrice,
      @NonNull ConstraintLayout clNpNewPurchase, @NonNull ItemNewPurchaseProductTokenBinding itemToken,
      @NonNull AppCompatImageView ivNpProductDropdown,
      @NonNull LinearLayoutCompat llNpDashboardErrorMsg,
      @NonNull LinearLayout llNpPurchasedProduct, @NonNull MaterialButton npAddProductBtn,
      @NonNull RelativeLayout rlNpProduct, @NonNull RelativeLayout rlNpProductCategory,
      @NonNull RecyclerView rvNpAddedProducts, @NonNull AppCompatSpinner spinnerNpProduct,
      @NonNull AppCompatSpinner spinnerNpProductCategory,
      @NonNull ToolbarMainBinding toolbarNewPurchase,
      @NonNull AppCompatTextView tvNpDashboardErrorMsg, @NonNull TextView tvNpFinalSalePrice,
      @NonNull TextView tvNpFinalTax, @NonNull TextView tvNpFinalTotalPrice,
      @NonNull TextView tvNpSalePriceLabel, @NonNull TextView tvNpTaxLabel,
      @NonNull TextView tvNpTotalPriceLabel, @NonNull View viewNpDivider) {
    this.rootView = rootView;
    this.btnNpCancelOrder = btnNpCancelOrder;
    this.btnNpDashboardRetry = btnNpDashboardRetry;
    this.btnNpProceedToPay = btnNpProceedToPay;
    this.clNpFinalPrice = clNpFinalPrice;
    this.clNpNewPurchase = clNpNewPurchase;
    this.itemToken = itemToken;
    this.ivNpProductDropdown = ivNpProductDropdown;
    this.llNpDashboardErrorMsg = llNpDashboardErrorMsg;
    this.llNpPurchasedProduct = llNpPurchasedProduct;
    this.npAddProductBtn = npAddProductBtn;
    this.rlNpProduct = rlNpProduct;
    this.rlNpProductCategory = rlNpProductCategory;
    this.rvNpAddedProducts = rvNpAddedProducts;
    this.spinnerNpProduct = spinnerNpProduct;
    this.spinnerNpProductCategory = spinnerNpProductCategory;
    this.toolbarNewPurchase = toolbarNewPurchase;
    this.tvNpDashboardErrorMsg = tvNpDashboardErrorMsg;
    this.tvNpFinalSalePrice = tvNpFinalSalePrice;
    this.tvNpFinalTax = tvNpFinalTax;
    this.tvNpFinalTotalPrice = tvNpFinalTotalPrice;
    this.tvNpSalePriceLabel = tvNpSalePriceLabel;
    this.tvNpTaxLabel = tvNpTaxLabel;
    this.tvNpTotalPriceLabel = tvNpTotalPriceLabel;
    this.viewNpDivider = viewNpDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseProductKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container from which to build layout params for
    // the root element; use the three-argument form when the view is headed into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseProductKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // passed only so the root gets matching layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_purchase_product_key, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because the view is added to
      // it directly here.
      parent.addView(root);
    }
    // Whichever path created the view, the lookups and the missing-view check in bind run on it in
    // the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseProductKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw below,
    // with id still holding the id that failed; for example, if the third lookup returns null, id
    // equals R.id.btn_np_proceed_to_pay, the first two succeeded, and no later lookup runs.
    missingId: {
      id = R.id.btn_np_cancel_order;
      // findViewById searches rootView and all of its descendants, so a view nested inside any
      // container of this layout is found here.
      Button btnNpCancelOrder = rootView.findViewById(id);
      if (btnNpCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_np_dashboard_retry;
      Button btnNpDashboardRetry = rootView.findViewById(id);
      if (btnNpDashboardRetry == null) {
        break missingId;
      }

      id = R.id.btn_np_proceed_to_pay;
      Button btnNpProceedToPay = rootView.findViewById(id);
      if (btnNpProceedToPay == null) {
        break missingId;
      }

      id = R.id.cl_np_final_price;
      ConstraintLayout clNpFinalPrice = rootView.findViewById(id);
      if (clNpFinalPrice == null) {
        break missingId;
      }

      id = R.id.cl_np_new_purchase;
      ConstraintLayout clNpNewPurchase = rootView.findViewById(id);
      if (clNpNewPurchase == null) {
        break missingId;
      }

      // The include tag's id is looked up first; only when that view exists is it handed to the
      // nested binding.
      id = R.id.item_token;
      View itemToken = rootView.findViewById(id);
      if (itemToken == null) {
        break missingId;
      }
      // The nested bind performs its own lookups and can throw its own missing-view exception,
      // which then escapes this method before any later id here is checked.
      ItemNewPurchaseProductTokenBinding binditemToken = ItemNewPurchaseProductTokenBinding.bind(itemToken);

      id = R.id.iv_np_product_dropdown;
      AppCompatImageView ivNpProductDropdown = rootView.findViewById(id);
      if (ivNpProductDropdown == null) {
        break missingId;
      }

      id = R.id.ll_np_dashboard_error_msg;
      LinearLayoutCompat llNpDashboardErrorMsg = rootView.findViewById(id);
      if (llNpDashboardErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_np_purchased_product;
      LinearLayout llNpPurchasedProduct = rootView.findViewById(id);
      if (llNpPurchasedProduct == null) {
        break missingId;
      }

      id = R.id.np_add_product_btn;
      MaterialButton npAddProductBtn = rootView.findViewById(id);
      if (npAddProductBtn == null) {
        break missingId;
      }

      id = R.id.rl_np_product;
      RelativeLayout rlNpProduct = rootView.findViewById(id);
      if (rlNpProduct == null) {
        break missingId;
      }

      id = R.id.rl_np_product_category;
      RelativeLayout rlNpProductCategory = rootView.findViewById(id);
      if (rlNpProductCategory == null) {
        break missingId;
      }

      id = R.id.rv_np_added_products;
      RecyclerView rvNpAddedProducts = rootView.findViewById(id);
      if (rvNpAddedProducts == null) {
        break missingId;
      }

      id = R.id.spinner_np_product;
      AppCompatSpinner spinnerNpProduct = rootView.findViewById(id);
      if (spinnerNpProduct == null) {
        break missingId;
      }

      id = R.id.spinner_np_product_category;
      AppCompatSpinner spinnerNpProductCategory = rootView.findViewById(id);
      if (spinnerNpProductCategory == null) {
        break missingId;
      }

      id = R.id.toolbar_new_purchase;
      View toolbarNewPurchase = rootView.findViewById(id);
      if (toolbarNewPurchase == null) {
        break missingId;
      }
      // Bound at this point in the order, so a toolbar layout missing one of its own views is
      // reported before the text views that follow are searched.
      ToolbarMainBinding bindtoolbarNewPurchase = ToolbarMainBinding.bind(toolbarNewPurchase);

      id = R.id.tv_np_dashboard_error_msg;
      AppCompatTextView tvNpDashboardErrorMsg = rootView.findViewById(id);
      if (tvNpDashboardErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_np_final_sale_price;
      TextView tvNpFinalSalePrice = rootView.findViewById(id);
      if (tvNpFinalSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_np_final_tax;
      TextView tvNpFinalTax = rootView.findViewById(id);
      if (tvNpFinalTax == null) {
        break missingId;
      }

      id = R.id.tv_np_final_total_price;
      TextView tvNpFinalTotalPrice = rootView.findViewById(id);
      if (tvNpFinalTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_np_sale_price_label;
      TextView tvNpSalePriceLabel = rootView.findViewById(id);
      if (tvNpSalePriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_np_tax_label;
      TextView tvNpTaxLabel = rootView.findViewById(id);
      if (tvNpTaxLabel == null) {
        break missingId;
      }

      id = R.id.tv_np_total_price_label;
      TextView tvNpTotalPriceLabel = rootView.findViewById(id);
      if (tvNpTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.view_np_divider;
      // Typed as plain View, so any widget class with this id passes the lookup.
      View viewNpDivider = rootView.findViewById(id);
      if (viewNpDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; a view of another type
      // that still holds all these ids would fail with ClassCastException here rather than with
      // the missing-view message.
      return new ActivityPurchaseProductKeyBinding((RelativeLayout) rootView, btnNpCancelOrder,
          btnNpDashboardRetry, btnNpProceedToPay, clNpFinalPrice, clNpNewPurchase, binditemToken,
          ivNpProductDropdown, llNpDashboardErrorMsg, llNpPurchasedProduct, npAddProductBtn,
          rlNpProduct, rlNpProductCategory, rvNpAddedProducts, spinnerNpProduct,
          spinnerNpProductCategory, bindtoolbarNewPurchase, tvNpDashboardErrorMsg,
          tvNpFinalSalePrice, tvNpFinalTax, tvNpFinalTotalPrice, tvNpSalePriceLabel, tvNpTaxLabel,
          tvNpTotalPriceLabel, viewNpDivider);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "com.dalvetix.empartner:id/btn_np_cancel_order", so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after the return, so the message always names exactly
    // one id, the first one in lookup order that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
