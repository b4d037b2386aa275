/*
 * Gives typed access to the component_otp_field_n_btn layout: a ConstraintLayout root with a
 * button, a text input layout and its edit text. inflate creates the tree and passes it to bind,
 * and bind can also take a tree that is already inflated. bind looks up the three views in order
 * and throws on the first one missing, so callers get either all of them or an exception.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ComponentOtpFieldNBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id btn_get_otp; it is looked up first, so it is reported before the two input views
   * if several are missing.
   */
  @NonNull
  public final MaterialButton btnGetOtp;

  /**
   * The editable field; reach the entered text through this view, not through tilOtp.
   */
  @NonNull
  public final TextInputEditText tieOtp;

  /**
   * The wrapper around the field; it is a separate view with its own id, checked last.
   */
  @NonNull
  public final TextInputLayout tilOtp;

  private ComponentOtpFieldNBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetOtp, @NonNull TextInputEditText tieOtp,
      @NonNull TextInputLayout tilOtp) {
    this.rootView = rootView;
    this.btnGetOtp = btnGetOtp;
    this.tieOtp = tieOtp;
    this.tilOtp = tilOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOtpFieldNBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOtpFieldNBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the optional addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_otp_field_n_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOtpFieldNBtnBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing required view.
    int id;
    // Leaving early keeps id set to the failed lookup, so the message below names exactly one
    // missing view.
    missingId: {
      id = R.id.btn_get_otp;
      MaterialButton btnGetOtp = rootView.findViewById(id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.tie_otp;
      TextInputEditText tieOtp = rootView.findViewById(id);
      if (tieOtp == null) {
        break missingId;
      }

      id = R.id.til_otp;
      TextInputLayout tilOtp = rootView.findViewById(id);
      if (tilOtp == null) {
        break missingId;
      }

      // Casting rootView needs a ConstraintLayout root; any other root type throws
      // ClassCastException here.
      return new ComponentOtpFieldNBtnBinding((ConstraintLayout) rootView, btnGetOtp, tieOtp,
          tilOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
