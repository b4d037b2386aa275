/*
 * Binds a layout holding two buttons, a radio group with two radio buttons, a SegmentedControl, a
 * PAN text field with its TextInputLayout, and two text views. It also binds the shared toolbar
 * and four included component layouts. Both inflate overloads funnel into bind, which looks up
 * fifteen ids in a fixed order and only then calls the private constructor. Each include is
 * wrapped by its own binding's bind method, so one successful result gives nested typed access to
 * every sub-section.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Every field is final and non-null, so code using the binding can reach any view without a null
 * check while the bound view tree is in use.
 */
public final class ActivityApplicantInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPdiAiPanProceed;

  @NonNull
  public final Button btnPdiAiSubmit;

  @NonNull
  public final AppCompatRadioButton rbPdiAiAadhaarAtOffline;

  @NonNull
  public final AppCompatRadioButton rbPdiAiAadhaarAtOnline;

  @NonNull
  public final RadioGroup rgPdiAiAadhaarAuthType;

  @NonNull
  public final SegmentedControl scPdiAiKycMode;

  @NonNull
  public final TextInputEditText tiePdiAiPan;

  @NonNull
  public final TextInputLayout tilPdiAiPan;

  @NonNull
  public final ToolbarMainBinding toolbarPdiAiApplicantInformation;

  @NonNull
  public final AppCompatTextView tvPdiAiNameOnPan;

  @NonNull
  public final AppCompatTextView tvPdiAiPanHelper;

  /**
   * Each of the four vw fields is a nested binding rather than a view; its root is the view found
   * under the include's id in this layout.
   */
  @NonNull
  public final ComponentApplicantInfoAadhaarOfflineBinding vwPdiAiAadhaarOffline;

  @NonNull
  public final ComponentApplicantInfoAadhaarOnlineBinding vwPdiAiAadhaarOnline;

  @NonNull
  public final ComponentApplicantInfoCredentialsBinding vwPdiAiCredentials;

  @NonNull
  public final ComponentApplicantInfoPanBinding vwPdiAiPan;

  /**
   * Only bind calls this, after all fifteen lookups have succeeded.
   */
  private ActivityApplicantInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPdiAiPanProceed, @NonNull Button btnPdiAiSubmit,
      @NonNull AppCompatRadioButton rbPdiAiAadhaarAtOffline,
      @NonNull AppCompatRadioButton rbPdiAiAadhaarAtOnline, @NonNull RadioGroup rgPdiAiAadhaarAuthType,
      @NonNull SegmentedControl scPdiAiKycMode, @NonNull TextInputEditText tiePdiAiPan,
      @NonNull TextInputLayout tilPdiAiPan,
      @NonNull ToolbarMainBinding toolbarPdiAiApplicantInformation,
      @NonNull AppCompatTextView tvPdiAiNameOnPan, @NonNull AppCompatTextView tvPdiAiPanHelper,
      @NonNull ComponentApplicantInfoAadhaarOfflineBinding vwPdiAiAadhaarOffline,
      @NonNull ComponentApplicantInfoAadhaarOnlineBinding vwPdiAiAadhaarOnline,
      @NonNull ComponentApplicantInfoCredentialsBinding vwPdiAiCredentials,
      @NonNull ComponentApplicantInfoPanBinding vwPdiAiPan) {
    this.rootView = rootView;
    this.btnPdiAiPanProceed = btnPdiAiPanProceed;
    this.btnPdiAiSubmit = btnPdiAiSubmit;
    this.rbPdiAiAadhaarAtOffline = rbPdiAiAadhaarAtOffline;
    this.rbPdiAiAadhaarAtOnline = rbPdiAiAadhaarAtOnline;
    this.rgPdiAiAadhaarAuthType = rgPdiAiAadhaarAuthType;
    this.scPdiAiKycMode = scPdiAiKycMode;
    this.tiePdiAiPan = tiePdiAiPan;
    this.tilPdiAiPan = tilPdiAiPan;
    this.toolbarPdiAiApplicantInformation = toolbarPdiAiApplicantInformation;
    this.tvPdiAiNameOnPan = tvPdiAiNameOnPan;
    this.tvPdiAiPanHelper = tvPdiAiPanHelper;
    this.vwPdiAiAadhaarOffline = vwPdiAiAadhaarOffline;
    this.vwPdiAiAadhaarOnline = vwPdiAiAadhaarOnline;
    this.vwPdiAiCredentials = vwPdiAiCredentials;
    this.vwPdiAiPan = vwPdiAiPan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicantInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicantInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation through addView, so the returned binding's root is the
    // same view that gets added. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_applicant_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicantInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in the listed order, so the reported one is the earliest missing. For
    // example, with both PAN views gone, tie_pdi_ai_pan is reported and til_pdi_ai_pan is never
    // looked up.
    missingId: {
      id = R.id.btn_pdi_ai_pan_proceed;
      // findViewById is generic, so a view with the right id but another class passes the null
      // check and then fails with a ClassCastException at this assignment.
      Button btnPdiAiPanProceed = rootView.findViewById(id);
      if (btnPdiAiPanProceed == null) {
        break missingId;
      }

      id = R.id.btn_pdi_ai_submit;
      Button btnPdiAiSubmit = rootView.findViewById(id);
      if (btnPdiAiSubmit == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ai_aadhaar_at_offline;
      AppCompatRadioButton rbPdiAiAadhaarAtOffline = rootView.findViewById(id);
      if (rbPdiAiAadhaarAtOffline == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ai_aadhaar_at_online;
      AppCompatRadioButton rbPdiAiAadhaarAtOnline = rootView.findViewById(id);
      if (rbPdiAiAadhaarAtOnline == null) {
        break missingId;
      }

      id = R.id.rg_pdi_ai_aadhaar_auth_type;
      RadioGroup rgPdiAiAadhaarAuthType = rootView.findViewById(id);
      if (rgPdiAiAadhaarAuthType == null) {
        break missingId;
      }

      id = R.id.sc_pdi_ai_kyc_mode;
      SegmentedControl scPdiAiKycMode = rootView.findViewById(id);
      if (scPdiAiKycMode == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_pan;
      TextInputEditText tiePdiAiPan = rootView.findViewById(id);
      if (tiePdiAiPan == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_pan;
      TextInputLayout tilPdiAiPan = rootView.findViewById(id);
      if (tilPdiAiPan == null) {
        break missingId;
      }

      // Only the toolbar include's presence is checked here; its inner children are left to
      // ToolbarMainBinding.bind.
      id = R.id.toolbar_pdi_ai_applicant_information;
      View toolbarPdiAiApplicantInformation = rootView.findViewById(id);
      if (toolbarPdiAiApplicantInformation == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarPdiAiApplicantInformation = ToolbarMainBinding.bind(toolbarPdiAiApplicantInformation);

      id = R.id.tv_pdi_ai_name_on_pan;
      AppCompatTextView tvPdiAiNameOnPan = rootView.findViewById(id);
      if (tvPdiAiNameOnPan == null) {
        break missingId;
      }

      id = R.id.tv_pdi_ai_pan_helper;
      AppCompatTextView tvPdiAiPanHelper = rootView.findViewById(id);
      if (tvPdiAiPanHelper == null) {
        break missingId;
      }

      id = R.id.vw_pdi_ai_aadhaar_offline;
      View vwPdiAiAadhaarOffline = rootView.findViewById(id);
      if (vwPdiAiAadhaarOffline == null) {
        break missingId;
      }
      // The component binding is built as soon as its view is found. If a later id such as
      // vw_pdi_ai_aadhaar_online is missing, this already-built binding is dropped along with the
      // exception.
      ComponentApplicantInfoAadhaarOfflineBinding binding_vwPdiAiAadhaarOffline = ComponentApplicantInfoAadhaarOfflineBinding.bind(vwPdiAiAadhaarOffline);

      id = R.id.vw_pdi_ai_aadhaar_online;
      View vwPdiAiAadhaarOnline = rootView.findViewById(id);
      if (vwPdiAiAadhaarOnline == null) {
        break missingId;
      }
      ComponentApplicantInfoAadhaarOnlineBinding binding_vwPdiAiAadhaarOnline = ComponentApplicantInfoAadhaarOnlineBinding.bind(vwPdiAiAadhaarOnline);

      id = R.id.vw_pdi_ai_credentials;
      View vwPdiAiCredentials = rootView.findViewById(id);
      if (vwPdiAiCredentials == null) {
        break missingId;
      }
      ComponentApplicantInfoCredentialsBinding binding_vwPdiAiCredentials = ComponentApplicantInfoCredentialsBinding.bind(vwPdiAiCredentials);

      id = R.id.vw_pdi_ai_pan;
      View vwPdiAiPan = rootView.findViewById(id);
      if (vwPdiAiPan == null) {
        break missingId;
      }
      // Last include; reaching the next line means all fifteen lookups passed.
      ComponentApplicantInfoPanBinding binding_vwPdiAiPan = ComponentApplicantInfoPanBinding.bind(vwPdiAiPan);

      // The cast assumes the root is a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityApplicantInformationBinding((RelativeLayout) rootView, btnPdiAiPanProceed,
          btnPdiAiSubmit, rbPdiAiAadhaarAtOffline, rbPdiAiAadhaarAtOnline, rgPdiAiAadhaarAuthType,
          scPdiAiKycMode, tiePdiAiPan, tilPdiAiPan, binding_toolbarPdiAiApplicantInformation,
          tvPdiAiNameOnPan, tvPdiAiPanHelper, binding_vwPdiAiAadhaarOffline,
          binding_vwPdiAiAadhaarOnline, binding_vwPdiAiCredentials, binding_vwPdiAiPan);
    }
    // Reached only through a break, so id names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.dalvetix.empartner:id/tie_pdi_ai_pan".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
