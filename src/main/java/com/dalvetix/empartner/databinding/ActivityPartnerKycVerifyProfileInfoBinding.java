/*
 * Binds the profile-verification layout. inflate builds
 * R.layout.activity_partner_kyc_verify_profile_info and passes its root to bind. bind looks up a
 * button, a MaterialCheckBox, a container, the included toolbar and ten text views by id. A
 * binding is constructed only after all fourteen lookups return non-null, so callers can use every
 * public field without null checks. The toolbar is held as a nested ToolbarMainBinding.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ActivityPartnerKycVerifyProfileInfoBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the view it is given to LinearLayoutCompat, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPkvpiESignNSubmit;

  @NonNull
  public final MaterialCheckBox chkboxPdiSasEsignAgreement;

  @NonNull
  public final LinearLayoutCompat llPkvpiProfileDetails;

  /**
   * Holds the ToolbarMainBinding built from the view with id toolbar_partner_kyc_verify_profile,
   * not that view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPartnerKycVerifyProfile;

  @NonNull
  public final TextView tvPkvpiControllerID;

  @NonNull
  public final TextView tvPkvpiEmailID;

  @NonNull
  public final TextView tvPkvpiGstin;

  @NonNull
  public final TextView tvPkvpiMobileNumber;

  @NonNull
  public final TextView tvPkvpiOrganizationName;

  @NonNull
  public final TextView tvPkvpiOrganizationPAN;

  @NonNull
  public final TextView tvPkvpiPAN;

  @NonNull
  public final TextView tvPkvpiPartnerID;

  @NonNull
  public final TextView tvPkvpiPartnerName;

  @NonNull
  public final TextView tvPkvpiPartnerType;

  /**
   * Private, so every instance passes through bind and its null checks first.
   */
  private ActivityPartnerKycVerifyProfileInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPkvpiESignNSubmit, @NonNull MaterialCheckBox chkboxPdiSasEsignAgreement,
      @NonNull LinearLayoutCompat llPkvpiProfileDetails,
      @NonNull ToolbarMainBinding toolbarPartnerKycVerifyProfile,
      @NonNull TextView tvPkvpiControllerID, @NonNull TextView tvPkvpiEmailID,
      @NonNull TextView tvPkvpiGstin, @NonNull TextView tvPkvpiMobileNumber,
      @NonNull TextView tvPkvpiOrganizationName, @NonNull TextView tvPkvpiOrganizationPAN,
      @NonNull TextView tvPkvpiPAN, @NonNull TextView tvPkvpiPartnerID,
      @NonNull TextView tvPkvpiPartnerName, @NonNull TextView tvPkvpiPartnerType) {
    this.rootView = rootView;
    this.btnPkvpiESignNSubmit = btnPkvpiESignNSubmit;
    this.chkboxPdiSasEsignAgreement = chkboxPdiSasEsignAgreement;
    this.llPkvpiProfileDetails = llPkvpiProfileDetails;
    this.toolbarPartnerKycVerifyProfile = toolbarPartnerKycVerifyProfile;
    this.tvPkvpiControllerID = tvPkvpiControllerID;
    this.tvPkvpiEmailID = tvPkvpiEmailID;
    this.tvPkvpiGstin = tvPkvpiGstin;
    this.tvPkvpiMobileNumber = tvPkvpiMobileNumber;
    this.tvPkvpiOrganizationName = tvPkvpiOrganizationName;
    this.tvPkvpiOrganizationPAN = tvPkvpiOrganizationPAN;
    this.tvPkvpiPAN = tvPkvpiPAN;
    this.tvPkvpiPartnerID = tvPkvpiPartnerID;
    this.tvPkvpiPartnerName = tvPkvpiPartnerName;
    this.tvPkvpiPartnerType = tvPkvpiPartnerType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent and no attachment, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityPartnerKycVerifyProfileInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind receives the layout root rather than parent. Passing
   * attachToParent as true requires a non-null parent, which is then given the root through
   * addView.
   */
  @NonNull
  public static ActivityPartnerKycVerifyProfileInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partner_kyc_verify_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in the fixed order below. The first view that comes back null stops
   * the search, so if both the checkbox and the PAN text view are missing, only the checkbox's id
   * is reported.
   */
  @NonNull
  public static ActivityPartnerKycVerifyProfileInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.btn_pkvpi_eSign_n_submit;
      Button btnPkvpiESignNSubmit = rootView.findViewById(id);
      if (btnPkvpiESignNSubmit == null) {
        break missingId;
      }

      id = R.id.chkbox_pdi_sas_esign_agreement;
      MaterialCheckBox chkboxPdiSasEsignAgreement = rootView.findViewById(id);
      if (chkboxPdiSasEsignAgreement == null) {
        break missingId;
      }

      id = R.id.ll_pkvpi_profile_details;
      LinearLayoutCompat llPkvpiProfileDetails = rootView.findViewById(id);
      if (llPkvpiProfileDetails == null) {
        break missingId;
      }

      // The included toolbar is looked up as a plain View and null-checked before
      // ToolbarMainBinding.bind receives it.
      id = R.id.toolbar_partner_kyc_verify_profile;
      View toolbarPartnerKycVerifyProfile = rootView.findViewById(id);
      if (toolbarPartnerKycVerifyProfile == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarPartnerKycVerifyProfile = ToolbarMainBinding.bind(toolbarPartnerKycVerifyProfile);

      id = R.id.tv_pkvpi_controllerID;
      TextView tvPkvpiControllerID = rootView.findViewById(id);
      if (tvPkvpiControllerID == null) {
        break missingId;
      }

      id = R.id.tv_pkvpi_emailID;
      TextView tvPkvpiEmailID = rootView.findViewById(id);
      if (tvPkvpiEmailID == null) {
        break missingId;
      }

      id = R.id.tv_pkvpi_gstin;
      TextView tvPkvpiGstin = rootView.findViewById(id);
      if (tvPkvpiGstin == null) {
        break missingId;
      }

      id = R.id.tv_pkvpi_mobile_number;
      TextView tvPkvpiMobileNumber = rootView.findViewById(id);
      if (tvPkvpiMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_pkvpi_organizationName;
      TextView tvPkvpiOrganizationName = rootView.findViewById(id);
      if (tvPkvpiOrganizationName == null) {
        break missingId;
      }

      id = R.id.tv_pkvpi_organizationPAN;
      TextView tvPkvpiOrganizationPAN = rootView.findViewById(id);
      if (tvPkvpiOrganizationPAN == null) {
        break missingId;
      }

      id = R.id.tv_pkvpi_PAN;
      TextView tvPkvpiPAN = rootView.findViewById(id);
      if (tvPkvpiPAN == null) {
        break missingId;
      }

      id = R.id.tv_pkvpi_partnerID;
      TextView tvPkvpiPartnerID = rootView.findViewById(id);
      if (tvPkvpiPartnerID == null) {
        break missingId;
      }

      id = R.id.tv_pkvpi_partner_name;
      TextView tvPkvpiPartnerName = rootView.findViewById(id);
      if (tvPkvpiPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_pkvpi_partnerType;
      TextView tvPkvpiPartnerType = rootView.findViewById(id);
      if (tvPkvpiPartnerType == null) {
        break missingId;
      }

      // All fourteen locals are non-null here. The cast throws ClassCastException if rootView is
      // not a LinearLayoutCompat.
      return new ActivityPartnerKycVerifyProfileInfoBinding((LinearLayoutCompat) rootView,
          btnPkvpiESignNSubmit, chkboxPdiSasEsignAgreement, llPkvpiProfileDetails,
          binding_toolbarPartnerKycVerifyProfile, tvPkvpiControllerID, tvPkvpiEmailID, tvPkvpiGstin,
          tvPkvpiMobileNumber, tvPkvpiOrganizationName, tvPkvpiOrganizationPAN, tvPkvpiPAN,
          tvPkvpiPartnerID, tvPkvpiPartnerName, tvPkvpiPartnerType);
    }
    // This line is reached only through a break, so id is the first missing view's resource id. It
    // is turned into its full resource name and thrown as a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
