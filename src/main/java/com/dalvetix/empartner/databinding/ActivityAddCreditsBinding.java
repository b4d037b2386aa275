/*
 * Gives typed access to the three required views of the add-credits layout: a TabLayout, the
 * included toolbar and a ViewPager. inflate builds the layout and then, like any direct caller,
 * goes through bind. bind checks the ids in order and either returns a complete binding or throws,
 * naming the first absent one.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvetix.empartner.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAddCreditsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabsAddCredits;

  @NonNull
  public final ToolbarMainBinding toolbarAddCredits;

  @NonNull
  public final ViewPager viewpagerAddCredits;

  private ActivityAddCreditsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabsAddCredits, @NonNull ToolbarMainBinding toolbarAddCredits,
      @NonNull ViewPager viewpagerAddCredits) {
    this.rootView = rootView;
    this.tabsAddCredits = tabsAddCredits;
    this.toolbarAddCredits = toolbarAddCredits;
    this.viewpagerAddCredits = viewpagerAddCredits;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the code adds it itself, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCreditsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run tabs, toolbar, pager. If both the tabs and the pager were absent, only the tabs
    // id would be reported, because the block stops at the first gap.
    missingId: {
      id = R.id.tabs_add_credits;
      TabLayout tabsAddCredits = rootView.findViewById(id);
      if (tabsAddCredits == null) {
        break missingId;
      }

      id = R.id.toolbar_add_credits;
      View toolbarAddCredits = rootView.findViewById(id);
      if (toolbarAddCredits == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarAddCredits = ToolbarMainBinding.bind(toolbarAddCredits);

      id = R.id.viewpager_add_credits;
      ViewPager viewpagerAddCredits = rootView.findViewById(id);
      if (viewpagerAddCredits == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws once all three children
      // have been found.
      return new ActivityAddCreditsBinding((CoordinatorLayout) rootView, tabsAddCredits,
          binding_toolbarAddCredits, viewpagerAddCredits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
