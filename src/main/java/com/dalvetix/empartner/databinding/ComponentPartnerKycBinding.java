/*
 * Gives a typed handle to the root of the component_partner_kyc layout and exposes no child views.
 * inflate creates the tree and passes it to bind, and bind only checks for null and casts the
 * root.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ComponentPartnerKycBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ComponentPartnerKycBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPartnerKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPartnerKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_partner_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPartnerKycBinding bind(@NonNull View rootView) {
    // Adds a runtime guard despite the annotation: a null root throws NullPointerException with
    // the message rootView, not a cast error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups, so any NestedScrollView root is accepted; any other root type throws
    // ClassCastException.
    return new ComponentPartnerKycBinding((NestedScrollView) rootView);
  }
}
