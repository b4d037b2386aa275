/*
 * Gives typed access to the views of the activity_apply_with_mobile_no layout under a
 * ConstraintLayout root. These are a text input with its TextInputLayout, two radio groups, six
 * radio buttons, two check boxes, a nested ConstraintLayout, six TextViews, a button and an
 * included toolbar. inflate inflates the layout and passes its root to bind, which resolves each
 * of the twenty-one child views by id in field order and throws on the first one absent. Only bind
 * calls the private constructor, so every public field of an instance is non-null.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityApplyWithMobileNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAwmnProceed;

  /**
   * The two check boxes are held with different types: this one as a plain CheckBox and the next
   * as a MaterialCheckBox. Each must match the class its variable in bind is declared with.
   */
  @NonNull
  public final CheckBox chkboxAwmnCertificateDetails;

  @NonNull
  public final MaterialCheckBox chkboxAwmnEditCertificateDetails;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout. It is a separate view from
   * rootView and is found by its own id.
   */
  @NonNull
  public final ConstraintLayout clAwmnCertificateDetails;

  /**
   * The six radio buttons are held apart from the two radio groups. bind finds each one by id
   * anywhere under the root and never checks which group it sits in.
   */
  @NonNull
  public final RadioButton rbAwmn1yrs;

  @NonNull
  public final RadioButton rbAwmn2yrs;

  @NonNull
  public final RadioButton rbAwmn3yrs;

  @NonNull
  public final RadioButton rbAwmnCombo;

  @NonNull
  public final RadioButton rbAwmnEncryption;

  @NonNull
  public final RadioButton rbAwmnSignature;

  @NonNull
  public final RadioGroup rgAwmnCertificateType;

  @NonNull
  public final RadioGroup rgAwmnCertificateValidity;

  /**
   * The edit field and its TextInputLayout are separate lookups with separate ids, so either one
   * can be reported missing on its own.
   */
  @NonNull
  public final TextInputEditText tieAwmnMobileNumber;

  @NonNull
  public final TextInputLayout tilAwmnMobileNumber;

  /**
   * Holds the ToolbarMainBinding built from the included toolbar's root, not the raw View.
   */
  @NonNull
  public final ToolbarMainBinding toolbarApplyWithMobileNo;

  @NonNull
  public final TextView tvAwmnApplyInfo;

  @NonNull
  public final TextView tvAwmnCertificateClassLabel;

  @NonNull
  public final TextView tvAwmnCertificateDetailsHeader;

  @NonNull
  public final TextView tvAwmnCertificateDetailsInfo;

  @NonNull
  public final TextView tvAwmnCertificateType;

  @NonNull
  public final TextView tvAwmnCertificateValidity;

  private ActivityApplyWithMobileNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAwmnProceed, @NonNull CheckBox chkboxAwmnCertificateDetails,
      @NonNull MaterialCheckBox chkboxAwmnEditCertificateDetails,
      @NonNull ConstraintLayout clAwmnCertificateDetails, @NonNull RadioButton rbAwmn1yrs,
      @NonNull RadioButton rbAwmn2yrs, @NonNull RadioButton rbAwmn3yrs,
      @NonNull RadioButton rbAwmnCombo, @NonNull RadioButton rbAwmnEncryption,
      @NonNull RadioButton rbAwmnSignature, @NonNull RadioGroup rgAwmnCertificateType,
      @NonNull RadioGroup rgAwmnCertificateValidity, @NonNull TextInputEditText tieAwmnMobileNumber,
      @NonNull TextInputLayout tilAwmnMobileNumber,
      @NonNull ToolbarMainBinding toolbarApplyWithMobileNo, @NonNull TextView tvAwmnApplyInfo,
      @NonNull TextView tvAwmnCertificateClassLabel,
      @NonNull TextView tvAwmnCertificateDetailsHeader,
      @NonNull TextView tvAwmnCertificateDetailsInfo, @NonNull TextView tvAwmnCertificateType,
      @NonNull TextView tvAwmnCertificateValidity) {
    this.rootView = rootView;
    this.btnAwmnProceed = btnAwmnProceed;
    this.chkboxAwmnCertificateDetails = chkboxAwmnCertificateDetails;
    this.chkboxAwmnEditCertificateDetails = chkboxAwmnEditCertificateDetails;
    this.clAwmnCertificateDetails = clAwmnCertificateDetails;
    this.rbAwmn1yrs = rbAwmn1yrs;
    this.rbAwmn2yrs = rbAwmn2yrs;
    this.rbAwmn3yrs = rbAwmn3yrs;
    this.rbAwmnCombo = rbAwmnCombo;
    this.rbAwmnEncryption = rbAwmnEncryption;
    this.rbAwmnSignature = rbAwmnSignature;
    this.rgAwmnCertificateType = rgAwmnCertificateType;
    this.rgAwmnCertificateValidity = rgAwmnCertificateValidity;
    this.tieAwmnMobileNumber = tieAwmnMobileNumber;
    this.tilAwmnMobileNumber = tilAwmnMobileNumber;
    this.toolbarApplyWithMobileNo = toolbarApplyWithMobileNo;
    this.tvAwmnApplyInfo = tvAwmnApplyInfo;
    this.tvAwmnCertificateClassLabel = tvAwmnCertificateClassLabel;
    this.tvAwmnCertificateDetailsHeader = tvAwmnCertificateDetailsHeader;
    this.tvAwmnCertificateDetailsInfo = tvAwmnCertificateDetailsInfo;
    this.tvAwmnCertificateType = tvAwmnCertificateType;
    this.tvAwmnCertificateValidity = tvAwmnCertificateValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyWithMobileNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyWithMobileNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params from it. The root is
    // returned unattached and addView attaches it, so a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply_with_mobile_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyWithMobileNoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup follows one pattern: set id, find the view, and break out on null. The order
    // decides the message: if both rb_awmn_2yrs and tv_awmn_apply_info are missing, the block
    // stops at rb_awmn_2yrs and only that id is reported.
    missingId: {
      id = R.id.btn_awmn_proceed;
      Button btnAwmnProceed = rootView.findViewById(id);
      if (btnAwmnProceed == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so these views need not be direct
      // children. Assigning the result to a CheckBox variable casts it, and a view of an unrelated
      // class under this id would throw ClassCastException.
      id = R.id.chkbox_awmn_certificate_details;
      CheckBox chkboxAwmnCertificateDetails = rootView.findViewById(id);
      if (chkboxAwmnCertificateDetails == null) {
        break missingId;
      }

      id = R.id.chkbox_awmn_edit_certificate_details;
      MaterialCheckBox chkboxAwmnEditCertificateDetails = rootView.findViewById(id);
      if (chkboxAwmnEditCertificateDetails == null) {
        break missingId;
      }

      id = R.id.cl_awmn_certificate_details;
      ConstraintLayout clAwmnCertificateDetails = rootView.findViewById(id);
      if (clAwmnCertificateDetails == null) {
        break missingId;
      }

      id = R.id.rb_awmn_1yrs;
      RadioButton rbAwmn1yrs = rootView.findViewById(id);
      if (rbAwmn1yrs == null) {
        break missingId;
      }

      id = R.id.rb_awmn_2yrs;
      RadioButton rbAwmn2yrs = rootView.findViewById(id);
      if (rbAwmn2yrs == null) {
        break missingId;
      }

      id = R.id.rb_awmn_3yrs;
      RadioButton rbAwmn3yrs = rootView.findViewById(id);
      if (rbAwmn3yrs == null) {
        break missingId;
      }

      id = R.id.rb_awmn_combo;
      RadioButton rbAwmnCombo = rootView.findViewById(id);
      if (rbAwmnCombo == null) {
        break missingId;
      }

      id = R.id.rb_awmn_encryption;
      RadioButton rbAwmnEncryption = rootView.findViewById(id);
      if (rbAwmnEncryption == null) {
        break missingId;
      }

      id = R.id.rb_awmn_signature;
      RadioButton rbAwmnSignature = rootView.findViewById(id);
      if (rbAwmnSignature == null) {
        break missingId;
      }

      // The radio groups are looked up after their buttons. Nothing relies on that order except
      // which id a failure reports.
      id = R.id.rg_awmn_certificate_type;
      RadioGroup rgAwmnCertificateType = rootView.findViewById(id);
      if (rgAwmnCertificateType == null) {
        break missingId;
      }

      id = R.id.rg_awmn_certificate_validity;
      RadioGroup rgAwmnCertificateValidity = rootView.findViewById(id);
      if (rgAwmnCertificateValidity == null) {
        break missingId;
      }

      id = R.id.tie_awmn_mobile_number;
      TextInputEditText tieAwmnMobileNumber = rootView.findViewById(id);
      if (tieAwmnMobileNumber == null) {
        break missingId;
      }

      id = R.id.til_awmn_mobile_number;
      TextInputLayout tilAwmnMobileNumber = rootView.findViewById(id);
      if (tilAwmnMobileNumber == null) {
        break missingId;
      }

      id = R.id.toolbar_apply_with_mobile_no;
      // Only the included toolbar's root id is known here, so it is found as a plain View and then
      // wrapped by ToolbarMainBinding.bind.
      View toolbarApplyWithMobileNo = rootView.findViewById(id);
      if (toolbarApplyWithMobileNo == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarApplyWithMobileNo = ToolbarMainBinding.bind(toolbarApplyWithMobileNo);

      id = R.id.tv_awmn_apply_info;
      TextView tvAwmnApplyInfo = rootView.findViewById(id);
      if (tvAwmnApplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_awmn_certificate_class_label;
      TextView tvAwmnCertificateClassLabel = rootView.findViewById(id);
      if (tvAwmnCertificateClassLabel == null) {
        break missingId;
      }

      id = R.id.tv_awmn_certificate_details_header;
      TextView tvAwmnCertificateDetailsHeader = rootView.findViewById(id);
      if (tvAwmnCertificateDetailsHeader == null) {
        break missingId;
      }

      id = R.id.tv_awmn_certificate_details_info;
      TextView tvAwmnCertificateDetailsInfo = rootView.findViewById(id);
      if (tvAwmnCertificateDetailsInfo == null) {
        break missingId;
      }

      id = R.id.tv_awmn_certificate_type;
      TextView tvAwmnCertificateType = rootView.findViewById(id);
      if (tvAwmnCertificateType == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all twenty-one views were
      // found.
      id = R.id.tv_awmn_certificate_validity;
      TextView tvAwmnCertificateValidity = rootView.findViewById(id);
      if (tvAwmnCertificateValidity == null) {
        break missingId;
      }

      // The cast ties bind to this layout's ConstraintLayout root. A root of any other type throws
      // ClassCastException, even after all lookups succeed.
      return new ActivityApplyWithMobileNoBinding((ConstraintLayout) rootView, btnAwmnProceed,
          chkboxAwmnCertificateDetails, chkboxAwmnEditCertificateDetails,
          clAwmnCertificateDetails, rbAwmn1yrs, rbAwmn2yrs, rbAwmn3yrs, rbAwmnCombo,
          rbAwmnEncryption, rbAwmnSignature, rgAwmnCertificateType, rgAwmnCertificateValidity,
          tieAwmnMobileNumber, tilAwmnMobileNumber, binding_toolbarApplyWithMobileNo,
          tvAwmnApplyInfo, tvAwmnCertificateClassLabel, tvAwmnCertificateDetailsHeader,
          tvAwmnCertificateDetailsInfo, tvAwmnCertificateType, tvAwmnCertificateValidity);
    }
    // getResourceName gives a form such as "com.dalvetix.empartner:id/tv_awmn_certificate_type",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
