/*
 * Binds the registration screen: a stepper indicator, the included toolbar (held as a
 * ToolbarMainBinding) and a NonSwipeableViewPager, all found by id under a RelativeLayout root.
 * inflate builds R.layout.activity_partner_registration and passes its root to bind. bind returns
 * a binding only when all three lookups succeed, and otherwise throws naming the first missing id.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.NonSwipeableViewPager;
import com.dalvetix.empartner.utils.custom.StepperIndicatorLatest;

public final class ActivityPartnerRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StepperIndicatorLatest stepperIndicatorPartnerRegistration;

  @NonNull
  public final ToolbarMainBinding toolbarPartnerRegistration;

  @NonNull
  public final NonSwipeableViewPager viewpagerPartnerRegistration;

  private ActivityPartnerRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull StepperIndicatorLatest stepperIndicatorPartnerRegistration,
      @NonNull ToolbarMainBinding toolbarPartnerRegistration,
      @NonNull NonSwipeableViewPager viewpagerPartnerRegistration) {
    this.rootView = rootView;
    this.stepperIndicatorPartnerRegistration = stepperIndicatorPartnerRegistration;
    this.toolbarPartnerRegistration = toolbarPartnerRegistration;
    this.viewpagerPartnerRegistration = viewpagerPartnerRegistration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind gets the layout root itself. Passing attachToParent as
   * true requires a non-null parent, which then receives the root through addView.
   */
  @NonNull
  public static ActivityPartnerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partner_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order stepper, toolbar, view pager. For example, if both the toolbar and
   * the pager are missing, the thrown message names the toolbar's id, because its break comes
   * first.
   */
  @NonNull
  public static ActivityPartnerRegistrationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.stepper_indicator_partner_registration;
      StepperIndicatorLatest stepperIndicatorPartnerRegistration = rootView.findViewById(id);
      if (stepperIndicatorPartnerRegistration == null) {
        break missingId;
      }

      id = R.id.toolbar_partner_registration;
      View toolbarPartnerRegistration = rootView.findViewById(id);
      if (toolbarPartnerRegistration == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarPartnerRegistration = ToolbarMainBinding.bind(toolbarPartnerRegistration);

      id = R.id.viewpager_partner_registration;
      NonSwipeableViewPager viewpagerPartnerRegistration = rootView.findViewById(id);
      if (viewpagerPartnerRegistration == null) {
        break missingId;
      }

      // All three views were found non-null. The cast throws ClassCastException if rootView is not
      // a RelativeLayout.
      return new ActivityPartnerRegistrationBinding((RelativeLayout) rootView,
          stepperIndicatorPartnerRegistration, binding_toolbarPartnerRegistration,
          viewpagerPartnerRegistration);
    }
    // This line is reached only through a break, so id is the first missing view's resource id.
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
