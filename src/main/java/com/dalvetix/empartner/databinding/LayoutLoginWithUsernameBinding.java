/*
 * Wraps the views of the login-with-username layout in one object with a typed field for each
 * view. Both inflate forms inflate the layout without attaching it, add it to the parent only when
 * asked, and pass the new top view to bind. bind looks up each child by id in a fixed order and
 * wraps the OTP component in its own nested binding. The first id it cannot find ends the lookups
 * and raises a NullPointerException that names that resource.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A ViewBinding implementation for the layout_login_with_username layout file.
 * This class is used to access views defined in the layout_login_with_username.xml file.
 */
public final class LayoutLoginWithUsernameBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: bind builds it from the view found under
   * cl_lwu_otp_layout, so that component's own required children must also be present.
   */
  @NonNull
  public final ComponentOtpFieldNBtnBinding clLwuOtpLayout;

  @NonNull
  public final TextInputEditText tieLwuDob;

  @NonNull
  public final TextInputEditText tieLwuPassword;

  @NonNull
  public final TextInputEditText tieLwuUsername;

  @NonNull
  public final TextInputLayout tilLwuDob;

  @NonNull
  public final TextInputLayout tilLwuPassword;

  @NonNull
  public final TextInputLayout tilLwuUsername;

  @NonNull
  public final TextView tvSwitchOtpDob;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned a
   * non-null view.
   */
  private LayoutLoginWithUsernameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentOtpFieldNBtnBinding clLwuOtpLayout, @NonNull TextInputEditText tieLwuDob,
      @NonNull TextInputEditText tieLwuPassword, @NonNull TextInputEditText tieLwuUsername,
      @NonNull TextInputLayout tilLwuDob, @NonNull TextInputLayout tilLwuPassword,
      @NonNull TextInputLayout tilLwuUsername, @NonNull TextView tvSwitchOtpDob) {
    this.rootView = rootView;
    this.clLwuOtpLayout = clLwuOtpLayout;
    this.tieLwuDob = tieLwuDob;
    this.tieLwuPassword = tieLwuPassword;
    this.tieLwuUsername = tieLwuUsername;
    this.tilLwuDob = tilLwuDob;
    this.tilLwuPassword = tilLwuPassword;
    this.tilLwuUsername = tilLwuUsername;
    this.tvSwitchOtpDob = tvSwitchOtpDob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginWithUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginWithUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the layout's own top view;
    // with true, LayoutInflater.inflate would return the parent instead, and bind would look in
    // the wrong place.
    View root = inflater.inflate(R.layout.layout_login_with_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginWithUsernameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block: a missing view breaks out with id still holding the failing resource and
    // skips the constructor. Only a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.cl_lwu_otp_layout;
      View clLwuOtpLayout = rootView.findViewById(id);
      if (clLwuOtpLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups and fails on its own if the component's inner views
      // are absent.
      ComponentOtpFieldNBtnBinding binding_clLwuOtpLayout = ComponentOtpFieldNBtnBinding.bind(clLwuOtpLayout);

      id = R.id.tie_lwu_dob;
      TextInputEditText tieLwuDob = rootView.findViewById(id);
      if (tieLwuDob == null) {
        break missingId;
      }

      id = R.id.tie_lwu_password;
      TextInputEditText tieLwuPassword = rootView.findViewById(id);
      if (tieLwuPassword == null) {
        break missingId;
      }

      id = R.id.tie_lwu_username;
      TextInputEditText tieLwuUsername = rootView.findViewById(id);
      if (tieLwuUsername == null) {
        break missingId;
      }

      id = R.id.til_lwu_dob;
      TextInputLayout tilLwuDob = rootView.findViewById(id);
      if (tilLwuDob == null) {
        break missingId;
      }

      id = R.id.til_lwu_password;
      TextInputLayout tilLwuPassword = rootView.findViewById(id);
      if (tilLwuPassword == null) {
        break missingId;
      }

      id = R.id.til_lwu_username;
      TextInputLayout tilLwuUsername = rootView.findViewById(id);
      if (tilLwuUsername == null) {
        break missingId;
      }

      id = R.id.tv_switch_otp_dob;
      TextView tvSwitchOtpDob = rootView.findViewById(id);
      if (tvSwitchOtpDob == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new LayoutLoginWithUsernameBinding((ConstraintLayout) rootView, binding_clLwuOtpLayout,
          tieLwuDob, tieLwuPassword, tieLwuUsername, tilLwuDob, tilLwuPassword, tilLwuUsername,
          tvSwitchOtpDob);
    }
    // Turns the int id into its resource name for the message. For example, if the first three
    // views are found but tie_lwu_password is not, id still holds R.id.tie_lwu_password and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
