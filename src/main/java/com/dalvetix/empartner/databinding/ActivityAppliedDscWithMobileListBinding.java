/*
 * Gives typed access to the views of the activity_applied_dsc_with_mobile_list layout under a
 * ConstraintLayout root: an ExtendedFloatingActionButton, a RecyclerView, a SwipeRefreshLayout, a
 * TextView and an included toolbar. inflate inflates the layout and delegates to bind, which
 * resolves each view by id in field order and throws at the first one missing. The constructor is
 * private and only bind calls it, so a caller holding an instance can rely on every field being
 * non-null.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityAppliedDscWithMobileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabAdwmlInitiateNewApplication;

  @NonNull
  public final RecyclerView rvAdwmlRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srlAppliedDscWithMobile;

  @NonNull
  public final ToolbarMainBinding toolbarAppliedDscWithMobileList;

  @NonNull
  public final TextView tvAdwmlErrorMsg;

  private ActivityAppliedDscWithMobileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fabAdwmlInitiateNewApplication,
      @NonNull RecyclerView rvAdwmlRecyclerView,
      @NonNull SwipeRefreshLayout srlAppliedDscWithMobile,
      @NonNull ToolbarMainBinding toolbarAppliedDscWithMobileList,
      @NonNull TextView tvAdwmlErrorMsg) {
    this.rootView = rootView;
    this.fabAdwmlInitiateNewApplication = fabAdwmlInitiateNewApplication;
    this.rvAdwmlRecyclerView = rvAdwmlRecyclerView;
    this.srlAppliedDscWithMobile = srlAppliedDscWithMobile;
    this.toolbarAppliedDscWithMobileList = toolbarAppliedDscWithMobileList;
    this.tvAdwmlErrorMsg = tvAdwmlErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppliedDscWithMobileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppliedDscWithMobileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the root. addView
    // below does the attaching, so the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_applied_dsc_with_mobile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppliedDscWithMobileListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null exits this block with id naming that view, so
    // later views are never checked. If both the button and the RecyclerView are missing, only the
    // button's id is reported.
    missingId: {
      id = R.id.fab_adwml_initiate_new_application;
      ExtendedFloatingActionButton fabAdwmlInitiateNewApplication = rootView.findViewById(id);
      if (fabAdwmlInitiateNewApplication == null) {
        break missingId;
      }

      id = R.id.rv_adwml_recycler_view;
      RecyclerView rvAdwmlRecyclerView = rootView.findViewById(id);
      if (rvAdwmlRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_applied_dsc_with_mobile;
      SwipeRefreshLayout srlAppliedDscWithMobile = rootView.findViewById(id);
      if (srlAppliedDscWithMobile == null) {
        break missingId;
      }

      id = R.id.toolbar_applied_dsc_with_mobile_list;
      // The toolbar is an included layout, so its root is found as a plain View and wrapped by
      // ToolbarMainBinding.bind before the next lookup runs.
      View toolbarAppliedDscWithMobileList = rootView.findViewById(id);
      if (toolbarAppliedDscWithMobileList == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarAppliedDscWithMobileList = ToolbarMainBinding.bind(toolbarAppliedDscWithMobileList);

      id = R.id.tv_adwml_error_msg;
      TextView tvAdwmlErrorMsg = rootView.findViewById(id);
      if (tvAdwmlErrorMsg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires rootView to be the layout's own root. Any other view
      // type throws ClassCastException here, even after every child was found.
      return new ActivityAppliedDscWithMobileListBinding((ConstraintLayout) rootView,
          fabAdwmlInitiateNewApplication, rvAdwmlRecyclerView, srlAppliedDscWithMobile,
          binding_toolbarAppliedDscWithMobileList, tvAdwmlErrorMsg);
    }
    // The resource name has the form "com.dalvetix.empartner:id/tv_adwml_error_msg", which
    // identifies the missing view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
