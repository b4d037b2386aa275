/*
 * Binds the views of the component_applicant_info_credentials layout to typed final fields, so
 * callers reach its button, switch, layouts and text inputs without doing their own lookups.
 * Control runs from either inflate overload into bind, which looks up every required id under the
 * given root and passes the results to the private constructor. If any lookup returns null, bind
 * throws instead of returning a partial object, so every field of a returned instance holds a
 * view. An instance holds no other state and refers only to views of the one tree passed to bind.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ComponentApplicantInfoCredentialsBinding implements ViewBinding {
  /**
   * Outermost view of the tree, exposed through getRoot; bind casts the view it is given to this
   * type before storing it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field is set once in the constructor, and because bind checks every lookup
   * before calling it, none of them is null on a constructed instance.
   */
  @NonNull
  public final Button btnPdiAiCredentialsGetEmailOtp;

  @NonNull
  public final LinearLayoutCompat llPdiAiCredentialsEmailOtp;

  @NonNull
  public final LinearLayoutCompat llPdiAiCredentialsMain;

  @NonNull
  public final RelativeLayout rlPdiAiSkipCredentials;

  @NonNull
  public final SwitchCompat swPdiAiSkipCredentials;

  @NonNull
  public final TextInputEditText tiePdiAiCredentialsConfirmPin;

  @NonNull
  public final TextInputEditText tiePdiAiCredentialsEmailOtp;

  @NonNull
  public final TextInputEditText tiePdiAiCredentialsPin;

  @NonNull
  public final TextInputEditText tiePdiAiCredentialsUsername;

  @NonNull
  public final TextInputLayout tilPdiAiCredentialsConfirmPin;

  @NonNull
  public final TextInputLayout tilPdiAiCredentialsEmailOtp;

  @NonNull
  public final TextInputLayout tilPdiAiCredentialsPin;

  @NonNull
  public final TextInputLayout tilPdiAiCredentialsUsername;

  @NonNull
  public final AppCompatTextView tvPdiAiCredentialsTitle;

  /**
   * Private so that instances come only from bind, the one place that checks each view first; the
   * body just stores the arguments.
   */
  private ComponentApplicantInfoCredentialsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPdiAiCredentialsGetEmailOtp,
      @NonNull LinearLayoutCompat llPdiAiCredentialsEmailOtp,
      @NonNull LinearLayoutCompat llPdiAiCredentialsMain,
      @NonNull RelativeLayout rlPdiAiSkipCredentials, @NonNull SwitchCompat swPdiAiSkipCredentials,
      @NonNull TextInputEditText tiePdiAiCredentialsConfirmPin,
      @NonNull TextInputEditText tiePdiAiCredentialsEmailOtp,
      @NonNull TextInputEditText tiePdiAiCredentialsPin,
      @NonNull TextInputEditText tiePdiAiCredentialsUsername,
      @NonNull TextInputLayout tilPdiAiCredentialsConfirmPin,
      @NonNull TextInputLayout tilPdiAiCredentialsEmailOtp,
      @NonNull TextInputLayout tilPdiAiCredentialsPin,
      @NonNull TextInputLayout tilPdiAiCredentialsUsername,
      @NonNull AppCompatTextView tvPdiAiCredentialsTitle) {
    this.rootView = rootView;
    this.btnPdiAiCredentialsGetEmailOtp = btnPdiAiCredentialsGetEmailOtp;
    this.llPdiAiCredentialsEmailOtp = llPdiAiCredentialsEmailOtp;
    this.llPdiAiCredentialsMain = llPdiAiCredentialsMain;
    this.rlPdiAiSkipCredentials = rlPdiAiSkipCredentials;
    this.swPdiAiSkipCredentials = swPdiAiSkipCredentials;
    this.tiePdiAiCredentialsConfirmPin = tiePdiAiCredentialsConfirmPin;
    this.tiePdiAiCredentialsEmailOtp = tiePdiAiCredentialsEmailOtp;
    this.tiePdiAiCredentialsPin = tiePdiAiCredentialsPin;
    this.tiePdiAiCredentialsUsername = tiePdiAiCredentialsUsername;
    this.tilPdiAiCredentialsConfirmPin = tilPdiAiCredentialsConfirmPin;
    this.tilPdiAiCredentialsEmailOtp = tilPdiAiCredentialsEmailOtp;
    this.tilPdiAiCredentialsPin = tilPdiAiCredentialsPin;
    this.tilPdiAiCredentialsUsername = tilPdiAiCredentialsUsername;
    this.tvPdiAiCredentialsTitle = tvPdiAiCredentialsTitle;
  }

  /**
   * Returns the same root on every call; every other field is a view found in the tree under this
   * root.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ComponentApplicantInfoCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params for the root, while
   * attaching is left to addView after inflation. When attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ComponentApplicantInfoCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_applicant_info_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on an attached or detached root, because its lookups search only the
    // tree under that root.
    return bind(root);
  }

  /**
   * Searches the tree under rootView for each required id in a fixed order and stops at the first
   * one that is missing.
   */
  @NonNull
  public static ComponentApplicantInfoCredentialsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each step sets id before its lookup so that on a break id names exactly the view that was
      // not found; for example, if the button exists but the email OTP layout does not, id stays
      // R.id.ll_pdi_ai_credentials_email_otp and only that name reaches the message.
      id = R.id.btn_pdi_ai_credentials_get_email_otp;
      Button btnPdiAiCredentialsGetEmailOtp = rootView.findViewById(id);
      if (btnPdiAiCredentialsGetEmailOtp == null) {
        break missingId;
      }

      id = R.id.ll_pdi_ai_credentials_email_otp;
      LinearLayoutCompat llPdiAiCredentialsEmailOtp = rootView.findViewById(id);
      if (llPdiAiCredentialsEmailOtp == null) {
        break missingId;
      }

      id = R.id.ll_pdi_ai_credentials_main;
      LinearLayoutCompat llPdiAiCredentialsMain = rootView.findViewById(id);
      if (llPdiAiCredentialsMain == null) {
        break missingId;
      }

      id = R.id.rl_pdi_ai_skip_credentials;
      RelativeLayout rlPdiAiSkipCredentials = rootView.findViewById(id);
      if (rlPdiAiSkipCredentials == null) {
        break missingId;
      }

      id = R.id.sw_pdi_ai_skip_credentials;
      SwitchCompat swPdiAiSkipCredentials = rootView.findViewById(id);
      if (swPdiAiSkipCredentials == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_credentials_confirm_pin;
      TextInputEditText tiePdiAiCredentialsConfirmPin = rootView.findViewById(id);
      if (tiePdiAiCredentialsConfirmPin == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_credentials_email_otp;
      TextInputEditText tiePdiAiCredentialsEmailOtp = rootView.findViewById(id);
      if (tiePdiAiCredentialsEmailOtp == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_credentials_pin;
      TextInputEditText tiePdiAiCredentialsPin = rootView.findViewById(id);
      if (tiePdiAiCredentialsPin == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_credentials_username;
      TextInputEditText tiePdiAiCredentialsUsername = rootView.findViewById(id);
      if (tiePdiAiCredentialsUsername == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_credentials_confirm_pin;
      TextInputLayout tilPdiAiCredentialsConfirmPin = rootView.findViewById(id);
      if (tilPdiAiCredentialsConfirmPin == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_credentials_email_otp;
      TextInputLayout tilPdiAiCredentialsEmailOtp = rootView.findViewById(id);
      if (tilPdiAiCredentialsEmailOtp == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_credentials_pin;
      TextInputLayout tilPdiAiCredentialsPin = rootView.findViewById(id);
      if (tilPdiAiCredentialsPin == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_credentials_username;
      TextInputLayout tilPdiAiCredentialsUsername = rootView.findViewById(id);
      if (tilPdiAiCredentialsUsername == null) {
        break missingId;
      }

      id = R.id.tv_pdi_ai_credentials_title;
      AppCompatTextView tvPdiAiCredentialsTitle = rootView.findViewById(id);
      if (tvPdiAiCredentialsTitle == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new ComponentApplicantInfoCredentialsBinding((LinearLayoutCompat) rootView,
          btnPdiAiCredentialsGetEmailOtp, llPdiAiCredentialsEmailOtp, llPdiAiCredentialsMain,
          rlPdiAiSkipCredentials, swPdiAiSkipCredentials, tiePdiAiCredentialsConfirmPin,
          tiePdiAiCredentialsEmailOtp, tiePdiAiCredentialsPin, tiePdiAiCredentialsUsername,
          tilPdiAiCredentialsConfirmPin, tilPdiAiCredentialsEmailOtp, tilPdiAiCredentialsPin,
          tilPdiAiCredentialsUsername, tvPdiAiCredentialsTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the error names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
