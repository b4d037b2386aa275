/*
 * Gives typed access to the views of the activity_application_details layout: a FrameLayout under
 * a RelativeLayout root, plus an included toolbar wrapped in its own ToolbarMainBinding. Either
 * inflate overload inflates the layout and hands the root to bind, and bind can also be called on
 * a root inflated elsewhere. bind looks up both children by id in a fixed order and throws on the
 * first one absent, so every instance holds non-null views.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ActivityApplicationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentApplicationDetails;

  @NonNull
  public final ToolbarMainBinding toolbarApplicationDetails;

  private ActivityApplicationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentApplicationDetails,
      @NonNull ToolbarMainBinding toolbarApplicationDetails) {
    this.rootView = rootView;
    this.fragmentApplicationDetails = fragmentApplicationDetails;
    this.toolbarApplicationDetails = toolbarApplicationDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root gets layout params from
    // the parent but the root itself is returned. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_application_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block with id still naming that view. For
    // example, if the frame is found but the toolbar is not, id is
    // R.id.toolbar_application_details below.
    missingId: {
      id = R.id.fragment_application_details;
      FrameLayout fragmentApplicationDetails = rootView.findViewById(id);
      if (fragmentApplicationDetails == null) {
        break missingId;
      }

      id = R.id.toolbar_application_details;
      View toolbarApplicationDetails = rootView.findViewById(id);
      if (toolbarApplicationDetails == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarApplicationDetails = ToolbarMainBinding.bind(toolbarApplicationDetails);

      // The cast requires rootView to be the layout's RelativeLayout root; any other view type
      // throws ClassCastException here.
      return new ActivityApplicationDetailsBinding((RelativeLayout) rootView,
          fragmentApplicationDetails, binding_toolbarApplicationDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
