/*
 * Binds the item_apply_dsc_using_mobile layout, a ConstraintLayout holding two MaterialButtons and
 * nine TextViews, to final public fields. A caller either inflates the layout, optionally
 * attaching it to a parent, or hands an existing view to bind. bind looks up all eleven children
 * by id in a fixed order and returns a binding only when every one is found. Otherwise it throws
 * NullPointerException naming the first missing id. Callers set text and click handling on the
 * exposed buttons and text views directly.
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
import com.google.android.material.button.MaterialButton;

public final class ItemApplyDscUsingMobileBinding implements ViewBinding {
  /**
   * The root is typed ConstraintLayout because bind casts the passed view to it; any other root
   * class throws ClassCastException during bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdumCancel;

  @NonNull
  public final MaterialButton btnAdumManage;

  /**
   * The nine text fields are plain TextView, so the layout may use TextView or any subclass for
   * them.
   */
  @NonNull
  public final TextView tvAdumApplicantDate;

  @NonNull
  public final TextView tvAdumApplicantId;

  @NonNull
  public final TextView tvAdumApplicantIdLabel;

  @NonNull
  public final TextView tvAdumApplicantMobile;

  @NonNull
  public final TextView tvAdumApplicantMobileLabel;

  @NonNull
  public final TextView tvAdumApplicantStatus;

  @NonNull
  public final TextView tvAdumApplicationDateLabel;

  @NonNull
  public final TextView tvAdumApplicationStatusLabel;

  @NonNull
  public final TextView tvAdumCertificateDetail;

  /**
   * Private; the argument order mirrors the order of lookups in bind.
   */
  private ItemApplyDscUsingMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdumCancel, @NonNull MaterialButton btnAdumManage,
      @NonNull TextView tvAdumApplicantDate, @NonNull TextView tvAdumApplicantId,
      @NonNull TextView tvAdumApplicantIdLabel, @NonNull TextView tvAdumApplicantMobile,
      @NonNull TextView tvAdumApplicantMobileLabel, @NonNull TextView tvAdumApplicantStatus,
      @NonNull TextView tvAdumApplicationDateLabel,
      @NonNull TextView tvAdumApplicationStatusLabel, @NonNull TextView tvAdumCertificateDetail) {
    this.rootView = rootView;
    this.btnAdumCancel = btnAdumCancel;
    this.btnAdumManage = btnAdumManage;
    this.tvAdumApplicantDate = tvAdumApplicantDate;
    this.tvAdumApplicantId = tvAdumApplicantId;
    this.tvAdumApplicantIdLabel = tvAdumApplicantIdLabel;
    this.tvAdumApplicantMobile = tvAdumApplicantMobile;
    this.tvAdumApplicantMobileLabel = tvAdumApplicantMobileLabel;
    this.tvAdumApplicantStatus = tvAdumApplicantStatus;
    this.tvAdumApplicationDateLabel = tvAdumApplicationDateLabel;
    this.tvAdumApplicationStatusLabel = tvAdumApplicationStatusLabel;
    this.tvAdumCertificateDetail = tvAdumCertificateDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes are not applied and the view is
   * not attached.
   */
  @NonNull
  public static ItemApplyDscUsingMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is invoked on it without a check.
   */
  @NonNull
  public static ItemApplyDscUsingMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply_dsc_using_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a typed local, so a child with the right id but the wrong class
   * throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static ItemApplyDscUsingMobileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Buttons are checked first, then the text views. For example, a layout lacking
      // btn_adum_manage and tv_adum_certificate_detail reports btn_adum_manage, and the later
      // lookups never run.
      id = R.id.btn_adum_cancel;
      MaterialButton btnAdumCancel = rootView.findViewById(id);
      if (btnAdumCancel == null) {
        break missingId;
      }

      id = R.id.btn_adum_manage;
      MaterialButton btnAdumManage = rootView.findViewById(id);
      if (btnAdumManage == null) {
        break missingId;
      }

      id = R.id.tv_adum_applicant_date;
      TextView tvAdumApplicantDate = rootView.findViewById(id);
      if (tvAdumApplicantDate == null) {
        break missingId;
      }

      id = R.id.tv_adum_applicant_id;
      TextView tvAdumApplicantId = rootView.findViewById(id);
      if (tvAdumApplicantId == null) {
        break missingId;
      }

      id = R.id.tv_adum_applicant_id_label;
      TextView tvAdumApplicantIdLabel = rootView.findViewById(id);
      if (tvAdumApplicantIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_adum_applicant_mobile;
      TextView tvAdumApplicantMobile = rootView.findViewById(id);
      if (tvAdumApplicantMobile == null) {
        break missingId;
      }

      id = R.id.tv_adum_applicant_mobile_label;
      TextView tvAdumApplicantMobileLabel = rootView.findViewById(id);
      if (tvAdumApplicantMobileLabel == null) {
        break missingId;
      }

      id = R.id.tv_adum_applicant_status;
      TextView tvAdumApplicantStatus = rootView.findViewById(id);
      if (tvAdumApplicantStatus == null) {
        break missingId;
      }

      id = R.id.tv_adum_application_date_label;
      TextView tvAdumApplicationDateLabel = rootView.findViewById(id);
      if (tvAdumApplicationDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_adum_application_status_label;
      TextView tvAdumApplicationStatusLabel = rootView.findViewById(id);
      if (tvAdumApplicationStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_adum_certificate_detail;
      TextView tvAdumCertificateDetail = rootView.findViewById(id);
      if (tvAdumCertificateDetail == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, so every @NonNull field is
      // satisfied.
      return new ItemApplyDscUsingMobileBinding((ConstraintLayout) rootView, btnAdumCancel,
          btnAdumManage, tvAdumApplicantDate, tvAdumApplicantId, tvAdumApplicantIdLabel,
          tvAdumApplicantMobile, tvAdumApplicantMobileLabel, tvAdumApplicantStatus,
          tvAdumApplicationDateLabel, tvAdumApplicationStatusLabel, tvAdumCertificateDetail);
    }
    // getResourceName throws Resources.NotFoundException instead if rootView's resources cannot
    // resolve that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
