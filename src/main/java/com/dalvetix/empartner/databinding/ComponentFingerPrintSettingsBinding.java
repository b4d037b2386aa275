/*
 * Gives typed access to the component_finger_print_settings layout, a LinearLayoutCompat root
 * holding one SwitchCompat. inflate creates the tree and passes it to bind. bind looks up the
 * switch and throws if it is absent, so switcher is never null on a returned binding.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ComponentFingerPrintSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only child view reached here; anything else in the layout has to be found through
   * getRoot().
   */
  @NonNull
  public final SwitchCompat switcher;

  private ComponentFingerPrintSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFingerPrintSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFingerPrintSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false, so parent only provides layout parameters, and attaching goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_finger_print_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFingerPrintSettingsBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing required view.
    int id;
    // With one required view, leaving this block always means the switch lookup returned null.
    missingId: {
      id = R.id.switcher;
      SwitchCompat switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayoutCompat, or it throws ClassCastException.
      return new ComponentFingerPrintSettingsBinding((LinearLayoutCompat) rootView, switcher);
    }
    // Names the switch id in the exception, so the message points at the layout entry that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
