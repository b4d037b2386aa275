/*
 * Binds the activity_qod_certificate_info layout to 21 typed public fields: a button, two
 * LinearLayoutCompat containers, six radio buttons, two radio groups, a switch, four text-input
 * layouts, four text-input edit texts and a nested toolbar binding. Instances come only from bind,
 * which the two inflate overloads call after inflating the layout. bind checks every required ID
 * in a fixed order, wraps the toolbar in a ToolbarMainBinding and hands the results to the private
 * constructor. The first absent ID ends the process with a NullPointerException naming that ID.
 * After construction the object only holds final references and does no further lookups.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityQodCertificateInfoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts whatever root it is given to that type; getRoot
   * returns this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnQodNext;

  @NonNull
  public final LinearLayoutCompat llQodCiPin;

  @NonNull
  public final AppCompatRadioButton rbQodCiCtBoth;

  @NonNull
  public final AppCompatRadioButton rbQodCiCtEncryption;

  @NonNull
  public final AppCompatRadioButton rbQodCiCtSignature;

  @NonNull
  public final AppCompatRadioButton rbQodCiCvOneYear;

  @NonNull
  public final AppCompatRadioButton rbQodCiCvThreeYears;

  @NonNull
  public final AppCompatRadioButton rbQodCiCvTwoYears;

  @NonNull
  public final RadioGroup rgQodCiCertificateType;

  @NonNull
  public final RadioGroup rgQodCiCertificateValidity;

  /**
   * Declared as LinearLayoutCompat, and findViewById's result is assigned to that type, so the
   * element with ID rl_qod_account_pin must be a LinearLayoutCompat or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rlQodAccountPin;

  @NonNull
  public final SwitchCompat swQodAccountPin;

  /**
   * The four edit-text fields and four text-input-layout fields come from separate lookups across
   * the whole root; bind does not check that any edit text sits inside a particular layout.
   */
  @NonNull
  public final TextInputEditText tieQodChallengeCode;

  @NonNull
  public final TextInputEditText tieQodCiConfirmPin;

  @NonNull
  public final TextInputEditText tieQodCiPin;

  @NonNull
  public final TextInputEditText tieQodRetypeChallengeCode;

  @NonNull
  public final TextInputLayout tilQodCiChallengeCode;

  @NonNull
  public final TextInputLayout tilQodCiConfirmPin;

  @NonNull
  public final TextInputLayout tilQodCiPin;

  @NonNull
  public final TextInputLayout tilQodRetypeChallengeCode;

  /**
   * A nested binding rather than a view; its contents are reached through the ToolbarMainBinding
   * built in bind from the toolbar_qod_certificate_info view.
   */
  @NonNull
  public final ToolbarMainBinding toolbarQodCertificateInfo;

  /**
   * Private, so every instance passes bind's presence checks; parameters follow the same order as
   * the lookups in bind and are stored as given.
   */
  private ActivityQodCertificateInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnQodNext, @NonNull LinearLayoutCompat llQodCiPin,
      @NonNull AppCompatRadioButton rbQodCiCtBoth,
      @NonNull AppCompatRadioButton rbQodCiCtEncryption,
      @NonNull AppCompatRadioButton rbQodCiCtSignature,
      @NonNull AppCompatRadioButton rbQodCiCvOneYear,
      @NonNull AppCompatRadioButton rbQodCiCvThreeYears,
      @NonNull AppCompatRadioButton rbQodCiCvTwoYears, @NonNull RadioGroup rgQodCiCertificateType,
      @NonNull RadioGroup rgQodCiCertificateValidity, @NonNull LinearLayoutCompat rlQodAccountPin,
      @NonNull SwitchCompat swQodAccountPin, @NonNull TextInputEditText tieQodChallengeCode,
      @NonNull TextInputEditText tieQodCiConfirmPin, @NonNull TextInputEditText tieQodCiPin,
      @NonNull TextInputEditText tieQodRetypeChallengeCode,
      @NonNull TextInputLayout tilQodCiChallengeCode, @NonNull TextInputLayout tilQodCiConfirmPin,
      @NonNull TextInputLayout tilQodCiPin, @NonNull TextInputLayout tilQodRetypeChallengeCode,
      @NonNull ToolbarMainBinding toolbarQodCertificateInfo) {
    this.rootView = rootView;
    this.btnQodNext = btnQodNext;
    this.llQodCiPin = llQodCiPin;
    this.rbQodCiCtBoth = rbQodCiCtBoth;
    this.rbQodCiCtEncryption = rbQodCiCtEncryption;
    this.rbQodCiCtSignature = rbQodCiCtSignature;
    this.rbQodCiCvOneYear = rbQodCiCvOneYear;
    this.rbQodCiCvThreeYears = rbQodCiCvThreeYears;
    this.rbQodCiCvTwoYears = rbQodCiCvTwoYears;
    this.rgQodCiCertificateType = rgQodCiCertificateType;
    this.rgQodCiCertificateValidity = rgQodCiCertificateValidity;
    this.rlQodAccountPin = rlQodAccountPin;
    this.swQodAccountPin = swQodAccountPin;
    this.tieQodChallengeCode = tieQodChallengeCode;
    this.tieQodCiConfirmPin = tieQodCiConfirmPin;
    this.tieQodCiPin = tieQodCiPin;
    this.tieQodRetypeChallengeCode = tieQodRetypeChallengeCode;
    this.tilQodCiChallengeCode = tilQodCiChallengeCode;
    this.tilQodCiConfirmPin = tilQodCiConfirmPin;
    this.tilQodCiPin = tilQodCiPin;
    this.tilQodRetypeChallengeCode = tilQodRetypeChallengeCode;
    this.toolbarQodCertificateInfo = toolbarQodCertificateInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQodCertificateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the caller to place getRoot in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQodCertificateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing the parent still lets the inflater create
    // the root's layout parameters for it, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_qod_certificate_info, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQodCertificateInfoBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so its last value, the ID that failed, survives the break
    // and reaches the error message.
    int id;
    // Every step stores the ID in id before searching and breaks out on null; returning from
    // inside the block requires all 21 lookups to succeed.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so the earliest absent ID decides
      // the error and views later in the order are not searched for.
      id = R.id.btn_qod_next;
      Button btnQodNext = rootView.findViewById(id);
      if (btnQodNext == null) {
        break missingId;
      }

      id = R.id.ll_qod_ci_pin;
      LinearLayoutCompat llQodCiPin = rootView.findViewById(id);
      if (llQodCiPin == null) {
        break missingId;
      }

      id = R.id.rb_qod_ci_ct_both;
      AppCompatRadioButton rbQodCiCtBoth = rootView.findViewById(id);
      if (rbQodCiCtBoth == null) {
        break missingId;
      }

      id = R.id.rb_qod_ci_ct_encryption;
      AppCompatRadioButton rbQodCiCtEncryption = rootView.findViewById(id);
      if (rbQodCiCtEncryption == null) {
        break missingId;
      }

      id = R.id.rb_qod_ci_ct_signature;
      AppCompatRadioButton rbQodCiCtSignature = rootView.findViewById(id);
      if (rbQodCiCtSignature == null) {
        break missingId;
      }

      id = R.id.rb_qod_ci_cv_one_year;
      AppCompatRadioButton rbQodCiCvOneYear = rootView.findViewById(id);
      if (rbQodCiCvOneYear == null) {
        break missingId;
      }

      id = R.id.rb_qod_ci_cv_three_years;
      AppCompatRadioButton rbQodCiCvThreeYears = rootView.findViewById(id);
      if (rbQodCiCvThreeYears == null) {
        break missingId;
      }

      id = R.id.rb_qod_ci_cv_two_years;
      AppCompatRadioButton rbQodCiCvTwoYears = rootView.findViewById(id);
      if (rbQodCiCvTwoYears == null) {
        break missingId;
      }

      // The groups are searched after their radio buttons, but the lookups are independent; order
      // only decides which missing ID gets reported first.
      id = R.id.rg_qod_ci_certificate_type;
      RadioGroup rgQodCiCertificateType = rootView.findViewById(id);
      if (rgQodCiCertificateType == null) {
        break missingId;
      }

      id = R.id.rg_qod_ci_certificate_validity;
      RadioGroup rgQodCiCertificateValidity = rootView.findViewById(id);
      if (rgQodCiCertificateValidity == null) {
        break missingId;
      }

      id = R.id.rl_qod_account_pin;
      LinearLayoutCompat rlQodAccountPin = rootView.findViewById(id);
      if (rlQodAccountPin == null) {
        break missingId;
      }

      id = R.id.sw_qod_account_pin;
      SwitchCompat swQodAccountPin = rootView.findViewById(id);
      if (swQodAccountPin == null) {
        break missingId;
      }

      id = R.id.tie_qod_challenge_code;
      TextInputEditText tieQodChallengeCode = rootView.findViewById(id);
      if (tieQodChallengeCode == null) {
        break missingId;
      }

      id = R.id.tie_qod_ci_confirm_pin;
      TextInputEditText tieQodCiConfirmPin = rootView.findViewById(id);
      if (tieQodCiConfirmPin == null) {
        break missingId;
      }

      id = R.id.tie_qod_ci_pin;
      TextInputEditText tieQodCiPin = rootView.findViewById(id);
      if (tieQodCiPin == null) {
        break missingId;
      }

      id = R.id.tie_qod_retype_challenge_code;
      TextInputEditText tieQodRetypeChallengeCode = rootView.findViewById(id);
      if (tieQodRetypeChallengeCode == null) {
        break missingId;
      }

      id = R.id.til_qod_ci_challenge_code;
      TextInputLayout tilQodCiChallengeCode = rootView.findViewById(id);
      if (tilQodCiChallengeCode == null) {
        break missingId;
      }

      id = R.id.til_qod_ci_confirm_pin;
      TextInputLayout tilQodCiConfirmPin = rootView.findViewById(id);
      if (tilQodCiConfirmPin == null) {
        break missingId;
      }

      id = R.id.til_qod_ci_pin;
      TextInputLayout tilQodCiPin = rootView.findViewById(id);
      if (tilQodCiPin == null) {
        break missingId;
      }

      id = R.id.til_qod_retype_challenge_code;
      TextInputLayout tilQodRetypeChallengeCode = rootView.findViewById(id);
      if (tilQodRetypeChallengeCode == null) {
        break missingId;
      }

      id = R.id.toolbar_qod_certificate_info;
      // Fetched as a plain View and passed to ToolbarMainBinding.bind, which produces the nested
      // binding kept in toolbarQodCertificateInfo.
      View toolbarQodCertificateInfo = rootView.findViewById(id);
      if (toolbarQodCertificateInfo == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarQodCertificateInfo = ToolbarMainBinding.bind(toolbarQodCertificateInfo);

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException even when every ID was found.
      return new ActivityQodCertificateInfoBinding((RelativeLayout) rootView, btnQodNext,
          llQodCiPin, rbQodCiCtBoth, rbQodCiCtEncryption, rbQodCiCtSignature, rbQodCiCvOneYear,
          rbQodCiCvThreeYears, rbQodCiCvTwoYears, rgQodCiCertificateType, rgQodCiCertificateValidity,
          rlQodAccountPin, swQodAccountPin, tieQodChallengeCode, tieQodCiConfirmPin, tieQodCiPin,
          tieQodRetypeChallengeCode, tilQodCiChallengeCode, tilQodCiConfirmPin, tilQodCiPin,
          tilQodRetypeChallengeCode, binding_toolbarQodCertificateInfo);
    }
    // Turns the numeric ID into its full resource name; for example, if only
    // toolbar_qod_certificate_info is absent, id holds R.id.toolbar_qod_certificate_info and the
    // message ends with <package>:id/toolbar_qod_certificate_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any layout lacking a required ID, with the resource
    // name as its only detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
