/*
 * Wraps the fragment_product_price_list layout, a LinearLayout holding a TabLayout and a
 * ViewPager2, as typed fields. The inflate overloads build the tree and call bind, which resolves
 * both children and refuses to build a binding if either is absent.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvetix.empartner.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProductPriceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutProductPriceList;

  @NonNull
  public final ViewPager2 viewPagerProductPriceList;

  private FragmentProductPriceListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutProductPriceList, @NonNull ViewPager2 viewPagerProductPriceList) {
    this.rootView = rootView;
    this.tabLayoutProductPriceList = tabLayoutProductPriceList;
    this.viewPagerProductPriceList = viewPagerProductPriceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPriceListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource name.
    int id;
    // The tab layout is checked first, so if both views are absent the message names
    // tabLayoutProductPriceList. If only the pager is absent, id has already moved on and names
    // viewPagerProductPriceList.
    missingId: {
      id = R.id.tabLayoutProductPriceList;
      TabLayout tabLayoutProductPriceList = rootView.findViewById(id);
      if (tabLayoutProductPriceList == null) {
        break missingId;
      }

      id = R.id.viewPagerProductPriceList;
      ViewPager2 viewPagerProductPriceList = rootView.findViewById(id);
      if (viewPagerProductPriceList == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here,
      // after both lookups have passed.
      return new FragmentProductPriceListBinding((LinearLayout) rootView, tabLayoutProductPriceList,
          viewPagerProductPriceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
