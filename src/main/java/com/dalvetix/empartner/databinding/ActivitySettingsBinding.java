/*
 * Binds the activity_settings layout, whose root is a LinearLayoutCompat, to typed fields. These
 * cover three setting rows, two switches, an included toolbar, a caption text and two plain views.
 * inflate inflates the layout and hands its root to bind. bind finds each view by ID in a fixed
 * order and passes the results to the private constructor. The first ID that cannot be found ends
 * bind with an exception naming it, so a returned binding always has every field set.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * Instances come only from bind. The fields are final and public for direct reads.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat, matching the cast bind applies to the view it is given.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llSettingsBiometricAuth;

  @NonNull
  public final LinearLayoutCompat llSettingsCreatePin;

  @NonNull
  public final LinearLayoutCompat llSettingsEnableAuth;

  @NonNull
  public final SwitchCompat scSettingsEnableBiometric;

  @NonNull
  public final SwitchCompat scSettingsEnableSecurity;

  @NonNull
  public final ToolbarMainBinding toolbarSettings;

  @NonNull
  public final AppCompatTextView tvCapCreateOrChangePin;

  /**
   * Declared as plain View, so bind accepts any view type under these IDs without a cast failure.
   */
  @NonNull
  public final View vwSettingsCreateOrChangePin;

  @NonNull
  public final View vwSettingsEnableBio;

  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llSettingsBiometricAuth,
      @NonNull LinearLayoutCompat llSettingsCreatePin,
      @NonNull LinearLayoutCompat llSettingsEnableAuth,
      @NonNull SwitchCompat scSettingsEnableBiometric,
      @NonNull SwitchCompat scSettingsEnableSecurity, @NonNull ToolbarMainBinding toolbarSettings,
      @NonNull AppCompatTextView tvCapCreateOrChangePin,
      @NonNull View vwSettingsCreateOrChangePin, @NonNull View vwSettingsEnableBio) {
    this.rootView = rootView;
    this.llSettingsBiometricAuth = llSettingsBiometricAuth;
    this.llSettingsCreatePin = llSettingsCreatePin;
    this.llSettingsEnableAuth = llSettingsEnableAuth;
    this.scSettingsEnableBiometric = scSettingsEnableBiometric;
    this.scSettingsEnableSecurity = scSettingsEnableSecurity;
    this.toolbarSettings = toolbarSettings;
    this.tvCapCreateOrChangePin = tvCapCreateOrChangePin;
    this.vwSettingsCreateOrChangePin = vwSettingsCreateOrChangePin;
    this.vwSettingsEnableBio = vwSettingsEnableBio;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is created detached and without container layout parameters.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false makes inflate return the layout root itself instead of the parent. A
    // given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the code after the labelled block can report which ID was
    // missing.
    int id;
    missingId: {
      // Example: if the three rows and the biometric switch are found but the security switch is
      // not, id ends as R.id.sc_settings_enable_security and that name appears in the exception.
      id = R.id.ll_settings_biometric_auth;
      LinearLayoutCompat llSettingsBiometricAuth = rootView.findViewById(id);
      if (llSettingsBiometricAuth == null) {
        break missingId;
      }

      id = R.id.ll_settings_create_pin;
      LinearLayoutCompat llSettingsCreatePin = rootView.findViewById(id);
      if (llSettingsCreatePin == null) {
        break missingId;
      }

      id = R.id.ll_settings_enable_auth;
      LinearLayoutCompat llSettingsEnableAuth = rootView.findViewById(id);
      if (llSettingsEnableAuth == null) {
        break missingId;
      }

      id = R.id.sc_settings_enable_biometric;
      SwitchCompat scSettingsEnableBiometric = rootView.findViewById(id);
      if (scSettingsEnableBiometric == null) {
        break missingId;
      }

      id = R.id.sc_settings_enable_security;
      SwitchCompat scSettingsEnableSecurity = rootView.findViewById(id);
      if (scSettingsEnableSecurity == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      // Looked up as a plain View, then wrapped by ToolbarMainBinding.bind once the null check
      // passes.
      View toolbarSettings = rootView.findViewById(id);
      if (toolbarSettings == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarSettings = ToolbarMainBinding.bind(toolbarSettings);

      id = R.id.tv_cap_create_or_change_pin;
      AppCompatTextView tvCapCreateOrChangePin = rootView.findViewById(id);
      if (tvCapCreateOrChangePin == null) {
        break missingId;
      }

      id = R.id.vw_settings_create_or_change_pin;
      View vwSettingsCreateOrChangePin = rootView.findViewById(id);
      if (vwSettingsCreateOrChangePin == null) {
        break missingId;
      }

      id = R.id.vw_settings_enable_bio;
      View vwSettingsEnableBio = rootView.findViewById(id);
      if (vwSettingsEnableBio == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // LinearLayoutCompat.
      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, llSettingsBiometricAuth,
          llSettingsCreatePin, llSettingsEnableAuth, scSettingsEnableBiometric,
          scSettingsEnableSecurity, binding_toolbarSettings, tvCapCreateOrChangePin,
          vwSettingsCreateOrChangePin, vwSettingsEnableBio);
    }
    // Reached only by a break from the block above, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
