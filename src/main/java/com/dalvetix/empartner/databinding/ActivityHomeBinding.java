/*
 * Wraps the views of the activity_home layout, whose root is a DrawerLayout, in an object of final
 * fields: the bottom navigation, the drawer navigation view, the fragment container, two footer
 * text views and a nested ToolbarMainBinding for the toolbar. inflate inflates the layout detached
 * and passes its root to bind, which finds each required ID under that root and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.custom.BottomNavigationCirclesCustom;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationCirclesCustom bottomNavigation;

  /**
   * Refers to the same DrawerLayout object as rootView, since bind assigns the root itself here
   * rather than looking up a child.
   */
  @NonNull
  public final DrawerLayout drawerLayoutMain;

  @NonNull
  public final NavigationView drawerNavigationMain;

  @NonNull
  public final FrameLayout fragmentHome;

  @NonNull
  public final ToolbarMainBinding toolbarHome;

  @NonNull
  public final AppCompatTextView tvFooterCopyrights;

  @NonNull
  public final AppCompatTextView tvFooterVersion;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationCirclesCustom bottomNavigation,
      @NonNull DrawerLayout drawerLayoutMain, @NonNull NavigationView drawerNavigationMain,
      @NonNull FrameLayout fragmentHome, @NonNull ToolbarMainBinding toolbarHome,
      @NonNull AppCompatTextView tvFooterCopyrights, @NonNull AppCompatTextView tvFooterVersion) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawerLayoutMain = drawerLayoutMain;
    this.drawerNavigationMain = drawerNavigationMain;
    this.fragmentHome = fragmentHome;
    this.toolbarHome = toolbarHome;
    this.tvFooterCopyrights = tvFooterCopyrights;
    this.tvFooterVersion = tvFooterVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's root rather than the parent;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationCirclesCustom bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root is the drawer itself; the cast
      // throws ClassCastException if the layout root is not a DrawerLayout.
      DrawerLayout drawerLayoutMain = (DrawerLayout) rootView;

      id = R.id.drawer_navigation_main;
      NavigationView drawerNavigationMain = rootView.findViewById(id);
      if (drawerNavigationMain == null) {
        break missingId;
      }

      id = R.id.fragment_home;
      FrameLayout fragmentHome = rootView.findViewById(id);
      if (fragmentHome == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      View toolbarHome = rootView.findViewById(id);
      if (toolbarHome == null) {
        break missingId;
      }
      // Built before the footer views are checked; if either footer lookup fails, this nested
      // binding is discarded along with the exception.
      ToolbarMainBinding binding_toolbarHome = ToolbarMainBinding.bind(toolbarHome);

      id = R.id.tv_footer_copyrights;
      AppCompatTextView tvFooterCopyrights = rootView.findViewById(id);
      if (tvFooterCopyrights == null) {
        break missingId;
      }

      id = R.id.tv_footer_version;
      AppCompatTextView tvFooterVersion = rootView.findViewById(id);
      if (tvFooterVersion == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, bottomNavigation, drawerLayoutMain,
          drawerNavigationMain, fragmentHome, binding_toolbarHome, tvFooterCopyrights,
          tvFooterVersion);
    }
    // Only reached through a break, so id holds the first missing ID in lookup order; for example,
    // a missing tv_footer_version with everything else present yields a message ending in
    // tv_footer_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
