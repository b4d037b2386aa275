/*
 * Holds direct references to the views of the component_applied_dsc_using_mobile_filter layout so
 * callers need no repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind, and bind can also be given a tree inflated elsewhere. bind resolves each child by ID in a
 * fixed order and only then builds an instance through the private constructor. A missing child
 * stops the lookups at the first absent ID and raises a NullPointerException naming it, so every
 * instance holds every view. All fields are final, so the references stay fixed for the binding's
 * life.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ComponentAppliedDscUsingMobileFilterBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed only through getRoot; bind casts it to
   * ConstraintLayout after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCmafReset;

  @NonNull
  public final MaterialButton btnCmafSubmit;

  @NonNull
  public final RadioButton rbCamfAll;

  @NonNull
  public final RadioButton rbCamfApplicantId;

  @NonNull
  public final RadioButton rbCamfApplicantMobile;

  @NonNull
  public final RadioGroup rgCamfMode;

  @NonNull
  public final TextInputEditText tieCamfApplicantIdOrMobile;

  @NonNull
  public final TextInputEditText tieCamfFromDate;

  @NonNull
  public final TextInputEditText tieCamfToDate;

  @NonNull
  public final TextInputLayout tilCamfApplicantIdOrMobile;

  @NonNull
  public final TextInputLayout tilCamfFromDate;

  @NonNull
  public final TextInputLayout tilCamfToDate;

  @NonNull
  public final TextView tvCamfDateLabel;

  @NonNull
  public final TextView tvCamfFilterLabel;

  @NonNull
  public final TextView tvCamfModeLabel;

  /**
   * Private so that bind is the only way to create an instance, which means every argument
   * reaching here was already checked for null.
   */
  private ComponentAppliedDscUsingMobileFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCmafReset, @NonNull MaterialButton btnCmafSubmit,
      @NonNull RadioButton rbCamfAll, @NonNull RadioButton rbCamfApplicantId,
      @NonNull RadioButton rbCamfApplicantMobile, @NonNull RadioGroup rgCamfMode,
      @NonNull TextInputEditText tieCamfApplicantIdOrMobile,
      @NonNull TextInputEditText tieCamfFromDate, @NonNull TextInputEditText tieCamfToDate,
      @NonNull TextInputLayout tilCamfApplicantIdOrMobile,
      @NonNull TextInputLayout tilCamfFromDate, @NonNull TextInputLayout tilCamfToDate,
      @NonNull TextView tvCamfDateLabel, @NonNull TextView tvCamfFilterLabel,
      @NonNull TextView tvCamfModeLabel) {
    this.rootView = rootView;
    this.btnCmafReset = btnCmafReset;
    this.btnCmafSubmit = btnCmafSubmit;
    this.rbCamfAll = rbCamfAll;
    this.rbCamfApplicantId = rbCamfApplicantId;
    this.rbCamfApplicantMobile = rbCamfApplicantMobile;
    this.rgCamfMode = rgCamfMode;
    this.tieCamfApplicantIdOrMobile = tieCamfApplicantIdOrMobile;
    this.tieCamfFromDate = tieCamfFromDate;
    this.tieCamfToDate = tieCamfToDate;
    this.tilCamfApplicantIdOrMobile = tilCamfApplicantIdOrMobile;
    this.tilCamfFromDate = tilCamfFromDate;
    this.tilCamfToDate = tilCamfToDate;
    this.tvCamfDateLabel = tvCamfDateLabel;
    this.tvCamfFilterLabel = tvCamfFilterLabel;
    this.tvCamfModeLabel = tvCamfModeLabel;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout instead of the plain View
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's LayoutParams from, and nothing is
   * attached.
   */
  @NonNull
  public static ComponentAppliedDscUsingMobileFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAppliedDscUsingMobileFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attach is always false
    // here because with true the inflater would return the parent instead of the layout's own
    // root, and bind needs that root.
    View root = inflater.inflate(R.layout.component_applied_dsc_using_mobile_filter, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAppliedDscUsingMobileFilterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup fails the block is left with this still set, so
    // the error below reports exactly that view.
    int id;
    // Labeled block used as a jump target: any break skips the constructor call and falls through
    // to the exception.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if several views are absent
      // only the earliest in this order is named.
      id = R.id.btn_cmaf_reset;
      MaterialButton btnCmafReset = rootView.findViewById(id);
      if (btnCmafReset == null) {
        break missingId;
      }

      id = R.id.btn_cmaf_submit;
      MaterialButton btnCmafSubmit = rootView.findViewById(id);
      if (btnCmafSubmit == null) {
        break missingId;
      }

      id = R.id.rb_camf_all;
      RadioButton rbCamfAll = rootView.findViewById(id);
      if (rbCamfAll == null) {
        break missingId;
      }

      id = R.id.rb_camf_applicant_id;
      RadioButton rbCamfApplicantId = rootView.findViewById(id);
      if (rbCamfApplicantId == null) {
        break missingId;
      }

      id = R.id.rb_camf_applicant_mobile;
      RadioButton rbCamfApplicantMobile = rootView.findViewById(id);
      if (rbCamfApplicantMobile == null) {
        break missingId;
      }

      id = R.id.rg_camf_mode;
      RadioGroup rgCamfMode = rootView.findViewById(id);
      if (rgCamfMode == null) {
        break missingId;
      }

      id = R.id.tie_camf_applicant_id_or_mobile;
      TextInputEditText tieCamfApplicantIdOrMobile = rootView.findViewById(id);
      if (tieCamfApplicantIdOrMobile == null) {
        break missingId;
      }

      id = R.id.tie_camf_from_date;
      TextInputEditText tieCamfFromDate = rootView.findViewById(id);
      if (tieCamfFromDate == null) {
        break missingId;
      }

      id = R.id.tie_camf_to_date;
      TextInputEditText tieCamfToDate = rootView.findViewById(id);
      if (tieCamfToDate == null) {
        break missingId;
      }

      id = R.id.til_camf_applicant_id_or_mobile;
      TextInputLayout tilCamfApplicantIdOrMobile = rootView.findViewById(id);
      if (tilCamfApplicantIdOrMobile == null) {
        break missingId;
      }

      id = R.id.til_camf_from_date;
      TextInputLayout tilCamfFromDate = rootView.findViewById(id);
      if (tilCamfFromDate == null) {
        break missingId;
      }

      id = R.id.til_camf_to_date;
      TextInputLayout tilCamfToDate = rootView.findViewById(id);
      if (tilCamfToDate == null) {
        break missingId;
      }

      id = R.id.tv_camf_date_label;
      TextView tvCamfDateLabel = rootView.findViewById(id);
      if (tvCamfDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_camf_filter_label;
      TextView tvCamfFilterLabel = rootView.findViewById(id);
      if (tvCamfFilterLabel == null) {
        break missingId;
      }

      id = R.id.tv_camf_mode_label;
      TextView tvCamfModeLabel = rootView.findViewById(id);
      if (tvCamfModeLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, a check made only after every child was found.
      return new ComponentAppliedDscUsingMobileFilterBinding((ConstraintLayout) rootView,
          btnCmafReset, btnCmafSubmit, rbCamfAll, rbCamfApplicantId, rbCamfApplicantMobile,
          rgCamfMode, tieCamfApplicantIdOrMobile, tieCamfFromDate, tieCamfToDate,
          tilCamfApplicantIdOrMobile, tilCamfFromDate, tilCamfToDate, tvCamfDateLabel,
          tvCamfFilterLabel, tvCamfModeLabel);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, so a missing
    // reset button gives a name ending in id/btn_cmaf_reset.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is all-or-nothing: a layout lacking a required view raises NullPointerException
    // here rather than yielding an instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
