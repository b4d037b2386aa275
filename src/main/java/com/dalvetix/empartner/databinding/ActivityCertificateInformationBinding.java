/*
 * Gives the certificate-information screen typed access to its views: a next button, six radio
 * buttons, two radio groups, two challenge-code text fields with their input layouts, a nested
 * toolbar binding and the root layout. Both inflate overloads create the layout and pass its root
 * to bind, which is also the entry point for a root inflated elsewhere. Bind resolves every view
 * by resource id before it calls the private constructor, so an instance either has every public
 * field set or is never created.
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
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCertificateInformationBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the supplied root to that class;
   * callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPdiScdNext;

  @NonNull
  public final AppCompatRadioButton rbPdiIndCiCtBoth;

  @NonNull
  public final AppCompatRadioButton rbPdiIndCiCtEncryption;

  @NonNull
  public final AppCompatRadioButton rbPdiIndCiCtSignature;

  @NonNull
  public final AppCompatRadioButton rbPdiIndCiCvOneYear;

  @NonNull
  public final AppCompatRadioButton rbPdiIndCiCvThreeYears;

  @NonNull
  public final AppCompatRadioButton rbPdiIndCiCvTwoYears;

  @NonNull
  public final RadioGroup rgPdiIndCiCertificateType;

  @NonNull
  public final RadioGroup rgPdiIndCiCertificateValidity;

  @NonNull
  public final TextInputEditText tiePdiScdChallengeCode;

  @NonNull
  public final TextInputEditText tiePdiScdRetypeChallengeCode;

  @NonNull
  public final TextInputLayout tilPdiIndCiChallengeCode;

  @NonNull
  public final TextInputLayout tilPdiScdRetypeChallengeCode;

  /**
   * Holds a binding, not a view: bind finds the toolbar view by id and wraps it with
   * ToolbarMainBinding.bind, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPdiIndCertificateInfo;

  private ActivityCertificateInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPdiScdNext, @NonNull AppCompatRadioButton rbPdiIndCiCtBoth,
      @NonNull AppCompatRadioButton rbPdiIndCiCtEncryption,
      @NonNull AppCompatRadioButton rbPdiIndCiCtSignature,
      @NonNull AppCompatRadioButton rbPdiIndCiCvOneYear,
      @NonNull AppCompatRadioButton rbPdiIndCiCvThreeYears,
      @NonNull AppCompatRadioButton rbPdiIndCiCvTwoYears,
      @NonNull RadioGroup rgPdiIndCiCertificateType,
      @NonNull RadioGroup rgPdiIndCiCertificateValidity,
      @NonNull TextInputEditText tiePdiScdChallengeCode,
      @NonNull TextInputEditText tiePdiScdRetypeChallengeCode,
      @NonNull TextInputLayout tilPdiIndCiChallengeCode,
      @NonNull TextInputLayout tilPdiScdRetypeChallengeCode,
      @NonNull ToolbarMainBinding toolbarPdiIndCertificateInfo) {
    // Only stores references; bind has already checked each one for null, which is what backs the
    // @NonNull parameters.
    this.rootView = rootView;
    this.btnPdiScdNext = btnPdiScdNext;
    this.rbPdiIndCiCtBoth = rbPdiIndCiCtBoth;
    this.rbPdiIndCiCtEncryption = rbPdiIndCiCtEncryption;
    this.rbPdiIndCiCtSignature = rbPdiIndCiCtSignature;
    this.rbPdiIndCiCvOneYear = rbPdiIndCiCvOneYear;
    this.rbPdiIndCiCvThreeYears = rbPdiIndCiCvThreeYears;
    this.rbPdiIndCiCvTwoYears = rbPdiIndCiCvTwoYears;
    this.rgPdiIndCiCertificateType = rgPdiIndCiCertificateType;
    this.rgPdiIndCiCertificateValidity = rgPdiIndCiCertificateValidity;
    this.tiePdiScdChallengeCode = tiePdiScdChallengeCode;
    this.tiePdiScdRetypeChallengeCode = tiePdiScdRetypeChallengeCode;
    this.tilPdiIndCiChallengeCode = tilPdiIndCiChallengeCode;
    this.tilPdiScdRetypeChallengeCode = tilPdiScdRetypeChallengeCode;
    this.toolbarPdiIndCertificateInfo = toolbarPdiIndCertificateInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout params from, and nothing is
    // attached; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // inflate returning the layout's own root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_certificate_information, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path after it; id is
    // assigned before each findViewById, so at the break it still holds the id that was not found.
    missingId: {
      id = R.id.btn_pdi_scd_next;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; a view of another class under that id fails here with a ClassCastException instead of
      // breaking out.
      Button btnPdiScdNext = rootView.findViewById(id);
      if (btnPdiScdNext == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ind_ci_ct_both;
      AppCompatRadioButton rbPdiIndCiCtBoth = rootView.findViewById(id);
      if (rbPdiIndCiCtBoth == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ind_ci_ct_encryption;
      AppCompatRadioButton rbPdiIndCiCtEncryption = rootView.findViewById(id);
      if (rbPdiIndCiCtEncryption == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ind_ci_ct_signature;
      AppCompatRadioButton rbPdiIndCiCtSignature = rootView.findViewById(id);
      if (rbPdiIndCiCtSignature == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ind_ci_cv_one_year;
      AppCompatRadioButton rbPdiIndCiCvOneYear = rootView.findViewById(id);
      if (rbPdiIndCiCvOneYear == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ind_ci_cv_three_years;
      AppCompatRadioButton rbPdiIndCiCvThreeYears = rootView.findViewById(id);
      if (rbPdiIndCiCvThreeYears == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ind_ci_cv_two_years;
      AppCompatRadioButton rbPdiIndCiCvTwoYears = rootView.findViewById(id);
      if (rbPdiIndCiCvTwoYears == null) {
        break missingId;
      }

      id = R.id.rg_pdi_ind_ci_certificate_type;
      RadioGroup rgPdiIndCiCertificateType = rootView.findViewById(id);
      if (rgPdiIndCiCertificateType == null) {
        break missingId;
      }

      id = R.id.rg_pdi_ind_ci_certificate_validity;
      RadioGroup rgPdiIndCiCertificateValidity = rootView.findViewById(id);
      if (rgPdiIndCiCertificateValidity == null) {
        break missingId;
      }

      id = R.id.tie_pdi_scd_challenge_code;
      TextInputEditText tiePdiScdChallengeCode = rootView.findViewById(id);
      if (tiePdiScdChallengeCode == null) {
        break missingId;
      }

      id = R.id.tie_pdi_scd_retype_challenge_code;
      TextInputEditText tiePdiScdRetypeChallengeCode = rootView.findViewById(id);
      if (tiePdiScdRetypeChallengeCode == null) {
        break missingId;
      }

      id = R.id.til_pdi_ind_ci_challenge_code;
      TextInputLayout tilPdiIndCiChallengeCode = rootView.findViewById(id);
      if (tilPdiIndCiChallengeCode == null) {
        break missingId;
      }

      id = R.id.til_pdi_scd_retype_challenge_code;
      TextInputLayout tilPdiScdRetypeChallengeCode = rootView.findViewById(id);
      if (tilPdiScdRetypeChallengeCode == null) {
        break missingId;
      }

      id = R.id.toolbar_pdi_ind_certificate_info;
      View toolbarPdiIndCertificateInfo = rootView.findViewById(id);
      if (toolbarPdiIndCertificateInfo == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarPdiIndCertificateInfo = ToolbarMainBinding.bind(toolbarPdiIndCertificateInfo);

      // Reached only after all fourteen lookups succeed; the cast also requires the layout's root
      // element to be a RelativeLayout.
      return new ActivityCertificateInformationBinding((RelativeLayout) rootView, btnPdiScdNext,
          rbPdiIndCiCtBoth, rbPdiIndCiCtEncryption, rbPdiIndCiCtSignature, rbPdiIndCiCvOneYear,
          rbPdiIndCiCvThreeYears, rbPdiIndCiCvTwoYears, rgPdiIndCiCertificateType,
          rgPdiIndCiCertificateValidity, tiePdiScdChallengeCode, tiePdiScdRetypeChallengeCode,
          tilPdiIndCiChallengeCode, tilPdiScdRetypeChallengeCode, binding_toolbarPdiIndCertificateInfo);
    }
    // Example: if the next button and the first two radio buttons are found but the signature
    // radio button is not, id is R.id.rb_pdi_ind_ci_ct_signature here and getResourceName renders
    // it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so only the earliest absent view in this fixed order is
    // named even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
