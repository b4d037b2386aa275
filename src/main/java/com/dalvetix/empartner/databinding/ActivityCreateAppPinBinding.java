/*
 * Gives typed access to the activity_create_app_pin layout, whose root is a LinearLayoutCompat
 * holding a Material button, two OtpView widgets, a toolbar and two text views. inflate creates
 * the tree and delegates to bind, which resolves every child in a fixed order and fails on the
 * first absent one; the private constructor only stores what bind found.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.custom.otpview.OtpView;
import com.google.android.material.button.MaterialButton;

public final class ActivityCreateAppPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnCreateAppPin;

  @NonNull
  public final OtpView otpviewCapCreatePin;

  @NonNull
  public final OtpView otpviewCapReenterPin;

  @NonNull
  public final ToolbarMainBinding toolbarCreateAppPin;

  @NonNull
  public final AppCompatTextView tvCapCreateOrChangePin;

  @NonNull
  public final AppCompatTextView tvCapReenterPin;

  private ActivityCreateAppPinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnCreateAppPin, @NonNull OtpView otpviewCapCreatePin,
      @NonNull OtpView otpviewCapReenterPin, @NonNull ToolbarMainBinding toolbarCreateAppPin,
      @NonNull AppCompatTextView tvCapCreateOrChangePin,
      @NonNull AppCompatTextView tvCapReenterPin) {
    this.rootView = rootView;
    this.btnCreateAppPin = btnCreateAppPin;
    this.otpviewCapCreatePin = otpviewCapCreatePin;
    this.otpviewCapReenterPin = otpviewCapReenterPin;
    this.toolbarCreateAppPin = toolbarCreateAppPin;
    this.tvCapCreateOrChangePin = tvCapCreateOrChangePin;
    this.tvCapReenterPin = tvCapReenterPin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAppPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so this form suits callers that place the root
    // themselves, such as setting it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAppPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView after inflation rather than by the
    // inflater, which is why a true flag with a null parent fails on that call.
    View root = inflater.inflate(R.layout.activity_create_app_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAppPinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.btn_create_app_pin;
      // Each lookup assigns id before calling findViewById, which lets the code after the block
      // report the right name; findViewById matches rootView itself or any descendant.
      MaterialButton btnCreateAppPin = rootView.findViewById(id);
      if (btnCreateAppPin == null) {
        break missingId;
      }

      id = R.id.otpview_cap_create_pin;
      OtpView otpviewCapCreatePin = rootView.findViewById(id);
      if (otpviewCapCreatePin == null) {
        break missingId;
      }

      id = R.id.otpview_cap_reenter_pin;
      OtpView otpviewCapReenterPin = rootView.findViewById(id);
      if (otpviewCapReenterPin == null) {
        break missingId;
      }

      id = R.id.toolbar_create_app_pin;
      View toolbarCreateAppPin = rootView.findViewById(id);
      if (toolbarCreateAppPin == null) {
        break missingId;
      }
      // Only the toolbar becomes a nested binding; a missing toolbar id is caught just above, so
      // bind here always receives a non-null view.
      ToolbarMainBinding binding_toolbarCreateAppPin = ToolbarMainBinding.bind(toolbarCreateAppPin);

      id = R.id.tv_cap_create_or_change_pin;
      AppCompatTextView tvCapCreateOrChangePin = rootView.findViewById(id);
      if (tvCapCreateOrChangePin == null) {
        break missingId;
      }

      id = R.id.tv_cap_reenter_pin;
      AppCompatTextView tvCapReenterPin = rootView.findViewById(id);
      if (tvCapReenterPin == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; a different root type throws
      // ClassCastException even when every child was found.
      return new ActivityCreateAppPinBinding((LinearLayoutCompat) rootView, btnCreateAppPin,
          otpviewCapCreatePin, otpviewCapReenterPin, binding_toolbarCreateAppPin,
          tvCapCreateOrChangePin, tvCapReenterPin);
    }
    // Reached only through a break; getResourceName returns a package:type/entry string, so a
    // missing second OtpView yields a message ending in id/otpview_cap_reenter_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
