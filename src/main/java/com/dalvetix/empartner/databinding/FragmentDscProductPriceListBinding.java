/*
 * Gives typed access to the views of the fragment_dsc_product_price_list layout under a
 * RelativeLayout root: a retry button, two LinearLayoutCompat containers, a LinearLayout, a
 * ContentLoadingProgressBar, a RecyclerView and three text views. Control runs from either inflate
 * overload through the layout inflater to bind, which finds all nine views by ID and hands them to
 * the private constructor. A binding exists only if every lookup succeeded; otherwise bind throws
 * and nothing is returned.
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

public final class FragmentDscProductPriceListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts its argument to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMppplRetry;

  @NonNull
  public final LinearLayoutCompat llDpplMain;

  @NonNull
  public final LinearLayoutCompat llMppplErrorMsg;

  @NonNull
  public final LinearLayout llMppplHeader;

  @NonNull
  public final ContentLoadingProgressBar pbDscProductPriceList;

  @NonNull
  public final RecyclerView rvDscProductPriceList;

  @NonNull
  public final AppCompatTextView tvMppplErrorMsg;

  @NonNull
  public final AppCompatTextView tvMppplMarketPrice;

  @NonNull
  public final AppCompatTextView tvMppplProductDescription;

  /**
   * Only bind calls this, after checking each argument for null; the references are stored as
   * given.
   */
  private FragmentDscProductPriceListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMppplRetry, @NonNull LinearLayoutCompat llDpplMain,
      @NonNull LinearLayoutCompat llMppplErrorMsg, @NonNull LinearLayout llMppplHeader,
      @NonNull ContentLoadingProgressBar pbDscProductPriceList,
      @NonNull RecyclerView rvDscProductPriceList, @NonNull AppCompatTextView tvMppplErrorMsg,
      @NonNull AppCompatTextView tvMppplMarketPrice,
      @NonNull AppCompatTextView tvMppplProductDescription) {
    this.rootView = rootView;
    this.btnMppplRetry = btnMppplRetry;
    this.llDpplMain = llDpplMain;
    this.llMppplErrorMsg = llMppplErrorMsg;
    this.llMppplHeader = llMppplHeader;
    this.pbDscProductPriceList = pbDscProductPriceList;
    this.rvDscProductPriceList = rvDscProductPriceList;
    this.tvMppplErrorMsg = tvMppplErrorMsg;
    this.tvMppplMarketPrice = tvMppplMarketPrice;
    this.tvMppplProductDescription = tvMppplProductDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDscProductPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is dereferenced; the root is
   * added to parent before bind runs, so a later failed lookup leaves it attached.
   */
  @NonNull
  public static FragmentDscProductPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachRoot false returns the layout root itself, which is what bind must
    // receive; parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_dsc_product_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDscProductPriceListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    // id is read after the block only when a break left it there, so it always names the lookup
    // that failed.
    missingId: {
      id = R.id.btn_mpppl_retry;
      Button btnMppplRetry = rootView.findViewById(id);
      if (btnMppplRetry == null) {
        break missingId;
      }

      id = R.id.ll_dppl_main;
      LinearLayoutCompat llDpplMain = rootView.findViewById(id);
      if (llDpplMain == null) {
        break missingId;
      }

      id = R.id.ll_mpppl_error_msg;
      LinearLayoutCompat llMppplErrorMsg = rootView.findViewById(id);
      if (llMppplErrorMsg == null) {
        break missingId;
      }

      // This ID and the two text-view IDs further down are in camelCase while the rest use
      // underscores; each lookup uses the R.id name exactly as the layout declares it, so renaming
      // either side alone breaks binding.
      id = R.id.llMppplHeader;
      LinearLayout llMppplHeader = rootView.findViewById(id);
      if (llMppplHeader == null) {
        break missingId;
      }

      id = R.id.pb_dsc_product_price_list;
      ContentLoadingProgressBar pbDscProductPriceList = rootView.findViewById(id);
      if (pbDscProductPriceList == null) {
        break missingId;
      }

      id = R.id.rv_dsc_product_price_list;
      RecyclerView rvDscProductPriceList = rootView.findViewById(id);
      if (rvDscProductPriceList == null) {
        break missingId;
      }

      id = R.id.tv_mpppl_error_msg;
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

      // Reached only when all nine lookups succeeded; the cast assumes the inflated root is a
      // RelativeLayout.
      return new FragmentDscProductPriceListBinding((RelativeLayout) rootView, btnMppplRetry,
          llDpplMain, llMppplErrorMsg, llMppplHeader, pbDscProductPriceList, rvDscProductPriceList,
          tvMppplErrorMsg, tvMppplMarketPrice, tvMppplProductDescription);
    }
    // For example, if rv_dsc_product_price_list is missing, the first five lookups pass, id holds
    // R.id.rv_dsc_product_price_list, and the message ends with id/rv_dsc_product_price_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
