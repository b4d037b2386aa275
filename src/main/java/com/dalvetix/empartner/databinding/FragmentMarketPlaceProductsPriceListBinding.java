/*
 * Finds and holds the views of the fragment_market_place_products_price_list layout. Those views
 * are a header LinearLayout, three header text views, a RecyclerView for products, a loading
 * progress bar, and an error panel with message text and a retry button. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up all 9 views by id and calls the
 * private constructor only if every one is present. A missing view ends bind with an exception
 * naming its resource, so no instance has a null field. The resource ids are spelled in camelCase,
 * identical to the field names.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * A view binding for layout file {@code fragment_market_place_products_price_list.xml}.
 */
public final class FragmentMarketPlaceProductsPriceListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, and the value getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Retry button for the market place product price list.
   */
  @NonNull
  public final Button btnMppplRetry;

  /**
   * Progress bar to indicate the data loading.
   */
  @NonNull
  public final ContentLoadingProgressBar clpbMarketPlaceProductPriceList;

  /**
   * Linear layout to hold error msg.
   */
  @NonNull
  public final LinearLayoutCompat llMppplErrorMsg;

  /**
   * Linear layout for market place product price list header.
   */
  @NonNull
  public final LinearLayout llMppplHeader;

  /**
   * Recycler view to hold list of items in market place price list.
   */
  @NonNull
  public final RecyclerView rvMarketPlaceProducts;

  /**
   * Text view to display error msg.
   */
  @NonNull
  public final AppCompatTextView tvMppplErrorMsg;

  /**
   * Text view to display market price header.
   */
  @NonNull
  public final AppCompatTextView tvMppplMarketPrice;

  /**
   * Text view to display product description header.
   */
  @NonNull
  public final AppCompatTextView tvMppplProductDescription;

  /**
   * Text view to display purchase price header.
   */
  @NonNull
  public final AppCompatTextView tvMppplPurchasePrice;

  /**
   * Only bind calls this, after confirming all 9 views are non-null; the parameter order matches
   * the argument list in bind.
   */
  private FragmentMarketPlaceProductsPriceListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMppplRetry,
      @NonNull ContentLoadingProgressBar clpbMarketPlaceProductPriceList,
      @NonNull LinearLayoutCompat llMppplErrorMsg, @NonNull LinearLayout llMppplHeader,
      @NonNull RecyclerView rvMarketPlaceProducts, @NonNull AppCompatTextView tvMppplErrorMsg,
      @NonNull AppCompatTextView tvMppplMarketPrice,
      @NonNull AppCompatTextView tvMppplProductDescription,
      @NonNull AppCompatTextView tvMppplPurchasePrice) {
    this.rootView = rootView;
    this.btnMppplRetry = btnMppplRetry;
    this.clpbMarketPlaceProductPriceList = clpbMarketPlaceProductPriceList;
    this.llMppplErrorMsg = llMppplErrorMsg;
    this.llMppplHeader = llMppplHeader;
    this.rvMarketPlaceProducts = rvMarketPlaceProducts;
    this.tvMppplErrorMsg = tvMppplErrorMsg;
    this.tvMppplMarketPrice = tvMppplMarketPrice;
    this.tvMppplProductDescription = tvMppplProductDescription;
    this.tvMppplPurchasePrice = tvMppplPurchasePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketPlaceProductsPriceListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketPlaceProductsPriceListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root; parent, if given, is
    // used only to build its layout params.
    View root = inflater.inflate(R.layout.fragment_market_place_products_price_list, parent, false);
    // parent must be non-null here. It receives the root before bind checks the views, so a later
    // failure leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketPlaceProductsPriceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it pointing at the missing view. With
      // several views missing, the first in this alphabetical order is the one reported.
      id = R.id.btnMppplRetry;
      Button btnMppplRetry = rootView.findViewById(id);
      if (btnMppplRetry == null) {
        break missingId;
      }

      id = R.id.clpbMarketPlaceProductPriceList;
      ContentLoadingProgressBar clpbMarketPlaceProductPriceList = rootView.findViewById(id);
      if (clpbMarketPlaceProductPriceList == null) {
        break missingId;
      }

      id = R.id.llMppplErrorMsg;
      LinearLayoutCompat llMppplErrorMsg = rootView.findViewById(id);
      if (llMppplErrorMsg == null) {
        break missingId;
      }

      id = R.id.llMppplHeader;
      LinearLayout llMppplHeader = rootView.findViewById(id);
      if (llMppplHeader == null) {
        break missingId;
      }

      id = R.id.rvMarketPlaceProducts;
      RecyclerView rvMarketPlaceProducts = rootView.findViewById(id);
      if (rvMarketPlaceProducts == null) {
        break missingId;
      }

      id = R.id.tvMppplErrorMsg;
      AppCompatTextView tvMppplErrorMsg = rootView.findViewById(id);
      if (tvMppplErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvMppplMarketPrice;
      AppCompatTextView tvMppplMarketPrice = rootView.findViewById(id);
      if (tvMppplMarketPrice == null) {
        break missingId;
      }

      id = R.id.tvMppplProductDescription;
      AppCompatTextView tvMppplProductDescription = rootView.findViewById(id);
      if (tvMppplProductDescription == null) {
        break missingId;
      }

      id = R.id.tvMppplPurchasePrice;
      AppCompatTextView tvMppplPurchasePrice = rootView.findViewById(id);
      if (tvMppplPurchasePrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even when all 9
      // views were found.
      return new FragmentMarketPlaceProductsPriceListBinding((RelativeLayout) rootView,
          btnMppplRetry, clpbMarketPlaceProductPriceList, llMppplErrorMsg, llMppplHeader,
          rvMarketPlaceProducts, tvMppplErrorMsg, tvMppplMarketPrice, tvMppplProductDescription,
          tvMppplPurchasePrice);
    }
    // Reached only through a break. Because the ids are camelCase, the resource name ends in the
    // field name itself, for example :id/rvMarketPlaceProducts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
