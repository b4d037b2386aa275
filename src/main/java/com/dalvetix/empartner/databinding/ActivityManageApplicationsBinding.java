/*
 * Wraps the manage-applications screen, which holds a tab strip, a view pager and an included
 * toolbar. The toolbar is exposed as a nested ToolbarMainBinding rather than as a plain view. bind
 * finds each child in turn, wraps the toolbar as soon as it is found, and throws with the resource
 * name of the first view it cannot find.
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

public final class ActivityManageApplicationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabsManageApplications;

  /**
   * Holds a binding whose root is the included toolbar view, so callers reach the toolbar's
   * children through this field.
   */
  @NonNull
  public final ToolbarMainBinding toolbarManageApplications;

  @NonNull
  public final ViewPager viewpagerManageApplications;

  private ActivityManageApplicationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabsManageApplications,
      @NonNull ToolbarMainBinding toolbarManageApplications,
      @NonNull ViewPager viewpagerManageApplications) {
    this.rootView = rootView;
    this.tabsManageApplications = tabsManageApplications;
    this.toolbarManageApplications = toolbarManageApplications;
    this.viewpagerManageApplications = viewpagerManageApplications;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching is done by hand below, which throws
    // at addView if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_manage_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageApplicationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.tabs_manage_applications;
      TabLayout tabsManageApplications = rootView.findViewById(id);
      if (tabsManageApplications == null) {
        break missingId;
      }

      id = R.id.toolbar_manage_applications;
      // Looked up as a plain View because only its id is checked here. Its children are looked up
      // inside ToolbarMainBinding.bind.
      View toolbarManageApplications = rootView.findViewById(id);
      if (toolbarManageApplications == null) {
        break missingId;
      }
      // Runs only after the null check above, and it runs before the view pager lookup.
      ToolbarMainBinding binding_toolbarManageApplications = ToolbarMainBinding.bind(toolbarManageApplications);

      id = R.id.viewpager_manage_applications;
      ViewPager viewpagerManageApplications = rootView.findViewById(id);
      if (viewpagerManageApplications == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a CoordinatorLayout throws a
      // ClassCastException.
      return new ActivityManageApplicationsBinding((CoordinatorLayout) rootView,
          tabsManageApplications, binding_toolbarManageApplications, viewpagerManageApplications);
    }
    // id still holds the value set by the step that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
