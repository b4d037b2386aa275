/*
 * Wraps the view-profile layout so callers reach its forty-one child views through typed public
 * final fields. The two-argument inflate builds the tree from R.layout.fragment_view_profile,
 * optionally adds it to a parent, and passes it to bind, while the one-argument form delegates
 * with no parent. bind looks up each required ID in a fixed order. It stops at the first absent
 * one and throws with that view's resource name, and otherwise passes every view to the private
 * constructor. Because only bind constructs instances, every field of a returned binding refers to
 * a found view, and getRoot hands back the root that bind was given.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class FragmentViewProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final, so callers read views directly without getters and none can be replaced
   * after construction.
   */
  @NonNull
  public final Button btnVpRetry;

  @NonNull
  public final LinearLayoutCompat llVpErrorMsg;

  /**
   * Typed NestedScrollView, so a view of another class under this ID makes bind fail with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final NestedScrollView nsvViewProfile;

  @NonNull
  public final ContentLoadingProgressBar pbViewProfile;

  /**
   * All thirty AppCompatTextView fields from here through tvVpState are looked up the same way,
   * and their order here matches both the constructor and bind.
   */
  @NonNull
  public final AppCompatTextView tvVpAadhaarNo;

  @NonNull
  public final AppCompatTextView tvVpAddress;

  @NonNull
  public final AppCompatTextView tvVpAlternateContactNo;

  @NonNull
  public final AppCompatTextView tvVpCity;

  @NonNull
  public final AppCompatTextView tvVpContactPerson;

  /**
   * Resolved under its own ID, separate from tvVpContactPerson, so both IDs must be present for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvVpContactPersonHeader;

  @NonNull
  public final AppCompatTextView tvVpControllerId;

  @NonNull
  public final AppCompatTextView tvVpCountry;

  @NonNull
  public final AppCompatTextView tvVpCpAlternativeEmail;

  @NonNull
  public final AppCompatTextView tvVpCpDesignation;

  @NonNull
  public final AppCompatTextView tvVpCpDesignationHeader;

  @NonNull
  public final AppCompatTextView tvVpDob;

  @NonNull
  public final AppCompatTextView tvVpEmailId;

  @NonNull
  public final AppCompatTextView tvVpErrorMsg;

  @NonNull
  public final AppCompatTextView tvVpGender;

  @NonNull
  public final AppCompatTextView tvVpGstin;

  @NonNull
  public final AppCompatTextView tvVpGstinHeader;

  @NonNull
  public final AppCompatTextView tvVpKycCompletedDate;

  @NonNull
  public final AppCompatTextView tvVpKycStatus;

  @NonNull
  public final AppCompatTextView tvVpLocality;

  @NonNull
  public final AppCompatTextView tvVpLoginId;

  @NonNull
  public final AppCompatTextView tvVpMobileNo;

  @NonNull
  public final AppCompatTextView tvVpName;

  @NonNull
  public final AppCompatTextView tvVpOrganizationName;

  @NonNull
  public final AppCompatTextView tvVpOrganizationNameHeader;

  @NonNull
  public final AppCompatTextView tvVpPanNo;

  @NonNull
  public final AppCompatTextView tvVpPartnerType;

  @NonNull
  public final AppCompatTextView tvVpPincode;

  @NonNull
  public final AppCompatTextView tvVpProfession;

  @NonNull
  public final AppCompatTextView tvVpState;

  /**
   * The seven vv fields are declared as plain View, so any view class under these IDs is accepted
   * and callers get only View methods without casting.
   */
  @NonNull
  public final View vvVpContactPerson;

  @NonNull
  public final View vvVpCpAlternativeEmail;

  @NonNull
  public final View vvVpCpDesignation;

  @NonNull
  public final View vvVpGstin;

  @NonNull
  public final View vvVpKycCompletedDate;

  @NonNull
  public final View vvVpKycStatus;

  @NonNull
  public final View vvVpOrganizationName;

  /**
   * Private, so bind is the only caller. Several neighbouring parameters share the
   * AppCompatTextView type, so a swapped argument would still compile but wire the wrong view to a
   * field.
   */
  private FragmentViewProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVpRetry,
      @NonNull LinearLayoutCompat llVpErrorMsg, @NonNull NestedScrollView nsvViewProfile,
      @NonNull ContentLoadingProgressBar pbViewProfile, @NonNull AppCompatTextView tvVpAadhaarNo,
      @NonNull AppCompatTextView tvVpAddress, @NonNull AppCompatTextView tvVpAlternateContactNo,
      @NonNull AppCompatTextView tvVpCity, @NonNull AppCompatTextView tvVpContactPerson,
      @NonNull AppCompatTextView tvVpContactPersonHeader, @NonNull AppCompatTextView tvVpControllerId,
      @NonNull AppCompatTextView tvVpCountry, @NonNull AppCompatTextView tvVpCpAlternativeEmail,
      @NonNull AppCompatTextView tvVpCpDesignation,
      @NonNull AppCompatTextView tvVpCpDesignationHeader, @NonNull AppCompatTextView tvVpDob,
      @NonNull AppCompatTextView tvVpEmailId, @NonNull AppCompatTextView tvVpErrorMsg,
      @NonNull AppCompatTextView tvVpGender, @NonNull AppCompatTextView tvVpGstin,
      @NonNull AppCompatTextView tvVpGstinHeader, @NonNull AppCompatTextView tvVpKycCompletedDate,
      @NonNull AppCompatTextView tvVpKycStatus, @NonNull AppCompatTextView tvVpLocality,
      @NonNull AppCompatTextView tvVpLoginId, @NonNull AppCompatTextView tvVpMobileNo,
      @NonNull AppCompatTextView tvVpName, @NonNull AppCompatTextView tvVpOrganizationName,
      @NonNull AppCompatTextView tvVpOrganizationNameHeader,
      @NonNull AppCompatTextView tvVpPanNo, @NonNull AppCompatTextView tvVpPartnerType,
      @NonNull AppCompatTextView tvVpPincode, @NonNull AppCompatTextView tvVpProfession,
      @NonNull AppCompatTextView tvVpState, @NonNull View vvVpContactPerson,
      @NonNull View vvVpCpAlternativeEmail, @NonNull View vvVpCpDesignation, @NonNull View vvVpGstin,
      @NonNull View vvVpKycCompletedDate, @NonNull View vvVpKycStatus,
      @NonNull View vvVpOrganizationName) {
    // Each assignment copies one parameter into the same-named field; fields are set once here and
    // never reassigned.
    this.rootView = rootView;
    this.btnVpRetry = btnVpRetry;
    this.llVpErrorMsg = llVpErrorMsg;
    this.nsvViewProfile = nsvViewProfile;
    this.pbViewProfile = pbViewProfile;
    this.tvVpAadhaarNo = tvVpAadhaarNo;
    this.tvVpAddress = tvVpAddress;
    this.tvVpAlternateContactNo = tvVpAlternateContactNo;
    this.tvVpCity = tvVpCity;
    this.tvVpContactPerson = tvVpContactPerson;
    this.tvVpContactPersonHeader = tvVpContactPersonHeader;
    this.tvVpControllerId = tvVpControllerId;
    this.tvVpCountry = tvVpCountry;
    this.tvVpCpAlternativeEmail = tvVpCpAlternativeEmail;
    this.tvVpCpDesignation = tvVpCpDesignation;
    this.tvVpCpDesignationHeader = tvVpCpDesignationHeader;
    this.tvVpDob = tvVpDob;
    this.tvVpEmailId = tvVpEmailId;
    this.tvVpErrorMsg = tvVpErrorMsg;
    this.tvVpGender = tvVpGender;
    this.tvVpGstin = tvVpGstin;
    this.tvVpGstinHeader = tvVpGstinHeader;
    this.tvVpKycCompletedDate = tvVpKycCompletedDate;
    this.tvVpKycStatus = tvVpKycStatus;
    this.tvVpLocality = tvVpLocality;
    this.tvVpLoginId = tvVpLoginId;
    this.tvVpMobileNo = tvVpMobileNo;
    this.tvVpName = tvVpName;
    this.tvVpOrganizationName = tvVpOrganizationName;
    this.tvVpOrganizationNameHeader = tvVpOrganizationNameHeader;
    this.tvVpPanNo = tvVpPanNo;
    this.tvVpPartnerType = tvVpPartnerType;
    this.tvVpPincode = tvVpPincode;
    this.tvVpProfession = tvVpProfession;
    this.tvVpState = tvVpState;
    this.vvVpContactPerson = vvVpContactPerson;
    this.vvVpCpAlternativeEmail = vvVpCpAlternativeEmail;
    this.vvVpCpDesignation = vvVpCpDesignation;
    this.vvVpGstin = vvVpGstin;
    this.vvVpKycCompletedDate = vvVpKycCompletedDate;
    this.vvVpKycStatus = vvVpKycStatus;
    this.vvVpOrganizationName = vvVpOrganizationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received, narrowed from View to RelativeLayout by the
    // covariant override.
    return rootView;
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater builds no layout params for the root, so the root's
    // layout_* attributes are dropped and whoever adds the view supplies its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent, when given, only lets the inflater build matching
    // layout params, and the addView below does the attaching, so bind sees the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_view_profile, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, so callers passing
      // attachToParent true must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewProfileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // The label lets any failed lookup skip straight past the return to the throw below; code
    // after the block runs only on failure.
    missingId: {
      // Each step stores the ID in id before the lookup, so at a break it still names the view
      // that was not found.
      id = R.id.btn_vp_retry;
      // findViewById searches rootView and its descendants. Its generic result is cast to Button
      // at this assignment, so a non-Button under this ID throws ClassCastException rather than
      // reaching the null check.
      Button btnVpRetry = rootView.findViewById(id);
      if (btnVpRetry == null) {
        break missingId;
      }

      id = R.id.ll_vp_error_msg;
      LinearLayoutCompat llVpErrorMsg = rootView.findViewById(id);
      if (llVpErrorMsg == null) {
        break missingId;
      }

      // The scroll container and progress bar are required just like the text views; they are
      // checked before the tv_vp_* IDs only because of alphabetical order.
      id = R.id.nsv_view_profile;
      NestedScrollView nsvViewProfile = rootView.findViewById(id);
      if (nsvViewProfile == null) {
        break missingId;
      }

      id = R.id.pb_view_profile;
      ContentLoadingProgressBar pbViewProfile = rootView.findViewById(id);
      if (pbViewProfile == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name, so when several views are missing the
      // earliest name is reported; with tv_vp_city and tv_vp_state both absent, only tv_vp_city is
      // named.
      id = R.id.tv_vp_aadhaar_no;
      AppCompatTextView tvVpAadhaarNo = rootView.findViewById(id);
      if (tvVpAadhaarNo == null) {
        break missingId;
      }

      id = R.id.tv_vp_address;
      AppCompatTextView tvVpAddress = rootView.findViewById(id);
      if (tvVpAddress == null) {
        break missingId;
      }

      id = R.id.tv_vp_alternate_contact_no;
      AppCompatTextView tvVpAlternateContactNo = rootView.findViewById(id);
      if (tvVpAlternateContactNo == null) {
        break missingId;
      }

      id = R.id.tv_vp_city;
      AppCompatTextView tvVpCity = rootView.findViewById(id);
      if (tvVpCity == null) {
        break missingId;
      }

      id = R.id.tv_vp_contact_person;
      AppCompatTextView tvVpContactPerson = rootView.findViewById(id);
      if (tvVpContactPerson == null) {
        break missingId;
      }

      // A header and its value view are checked independently, so a layout that keeps
      // tv_vp_contact_person but drops this header still fails here.
      id = R.id.tv_vp_contact_person_header;
      AppCompatTextView tvVpContactPersonHeader = rootView.findViewById(id);
      if (tvVpContactPersonHeader == null) {
        break missingId;
      }

      id = R.id.tv_vp_controller_id;
      AppCompatTextView tvVpControllerId = rootView.findViewById(id);
      if (tvVpControllerId == null) {
        break missingId;
      }

      id = R.id.tv_vp_country;
      AppCompatTextView tvVpCountry = rootView.findViewById(id);
      if (tvVpCountry == null) {
        break missingId;
      }

      id = R.id.tv_vp_cp_alternative_email;
      AppCompatTextView tvVpCpAlternativeEmail = rootView.findViewById(id);
      if (tvVpCpAlternativeEmail == null) {
        break missingId;
      }

      id = R.id.tv_vp_cp_designation;
      AppCompatTextView tvVpCpDesignation = rootView.findViewById(id);
      if (tvVpCpDesignation == null) {
        break missingId;
      }

      id = R.id.tv_vp_cp_designation_header;
      AppCompatTextView tvVpCpDesignationHeader = rootView.findViewById(id);
      if (tvVpCpDesignationHeader == null) {
        break missingId;
      }

      id = R.id.tv_vp_dob;
      AppCompatTextView tvVpDob = rootView.findViewById(id);
      if (tvVpDob == null) {
        break missingId;
      }

      id = R.id.tv_vp_email_id;
      AppCompatTextView tvVpEmailId = rootView.findViewById(id);
      if (tvVpEmailId == null) {
        break missingId;
      }

      // Required like every other ID, whether or not ll_vp_error_msg was found earlier; the lookup
      // searches the whole tree under rootView, not within that container.
      id = R.id.tv_vp_error_msg;
      AppCompatTextView tvVpErrorMsg = rootView.findViewById(id);
      if (tvVpErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_vp_gender;
      AppCompatTextView tvVpGender = rootView.findViewById(id);
      if (tvVpGender == null) {
        break missingId;
      }

      id = R.id.tv_vp_gstin;
      AppCompatTextView tvVpGstin = rootView.findViewById(id);
      if (tvVpGstin == null) {
        break missingId;
      }

      id = R.id.tv_vp_gstin_header;
      AppCompatTextView tvVpGstinHeader = rootView.findViewById(id);
      if (tvVpGstinHeader == null) {
        break missingId;
      }

      id = R.id.tv_vp_kyc_completed_date;
      AppCompatTextView tvVpKycCompletedDate = rootView.findViewById(id);
      if (tvVpKycCompletedDate == null) {
        break missingId;
      }

      id = R.id.tv_vp_kyc_status;
      AppCompatTextView tvVpKycStatus = rootView.findViewById(id);
      if (tvVpKycStatus == null) {
        break missingId;
      }

      id = R.id.tv_vp_locality;
      AppCompatTextView tvVpLocality = rootView.findViewById(id);
      if (tvVpLocality == null) {
        break missingId;
      }

      id = R.id.tv_vp_login_id;
      AppCompatTextView tvVpLoginId = rootView.findViewById(id);
      if (tvVpLoginId == null) {
        break missingId;
      }

      id = R.id.tv_vp_mobile_no;
      AppCompatTextView tvVpMobileNo = rootView.findViewById(id);
      if (tvVpMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_vp_name;
      AppCompatTextView tvVpName = rootView.findViewById(id);
      if (tvVpName == null) {
        break missingId;
      }

      id = R.id.tv_vp_organization_name;
      AppCompatTextView tvVpOrganizationName = rootView.findViewById(id);
      if (tvVpOrganizationName == null) {
        break missingId;
      }

      id = R.id.tv_vp_organization_name_header;
      AppCompatTextView tvVpOrganizationNameHeader = rootView.findViewById(id);
      if (tvVpOrganizationNameHeader == null) {
        break missingId;
      }

      id = R.id.tv_vp_pan_no;
      AppCompatTextView tvVpPanNo = rootView.findViewById(id);
      if (tvVpPanNo == null) {
        break missingId;
      }

      id = R.id.tv_vp_partner_type;
      AppCompatTextView tvVpPartnerType = rootView.findViewById(id);
      if (tvVpPartnerType == null) {
        break missingId;
      }

      id = R.id.tv_vp_pincode;
      AppCompatTextView tvVpPincode = rootView.findViewById(id);
      if (tvVpPincode == null) {
        break missingId;
      }

      id = R.id.tv_vp_profession;
      AppCompatTextView tvVpProfession = rootView.findViewById(id);
      if (tvVpProfession == null) {
        break missingId;
      }

      id = R.id.tv_vp_state;
      AppCompatTextView tvVpState = rootView.findViewById(id);
      if (tvVpState == null) {
        break missingId;
      }

      // From here on the locals are typed View, so these lookups cannot fail on a class mismatch;
      // only an absent ID breaks out.
      id = R.id.vv_vp_contact_person;
      View vvVpContactPerson = rootView.findViewById(id);
      if (vvVpContactPerson == null) {
        break missingId;
      }

      id = R.id.vv_vp_cp_alternative_email;
      View vvVpCpAlternativeEmail = rootView.findViewById(id);
      if (vvVpCpAlternativeEmail == null) {
        break missingId;
      }

      id = R.id.vv_vp_cp_designation;
      View vvVpCpDesignation = rootView.findViewById(id);
      if (vvVpCpDesignation == null) {
        break missingId;
      }

      id = R.id.vv_vp_gstin;
      View vvVpGstin = rootView.findViewById(id);
      if (vvVpGstin == null) {
        break missingId;
      }

      id = R.id.vv_vp_kyc_completed_date;
      View vvVpKycCompletedDate = rootView.findViewById(id);
      if (vvVpKycCompletedDate == null) {
        break missingId;
      }

      id = R.id.vv_vp_kyc_status;
      View vvVpKycStatus = rootView.findViewById(id);
      if (vvVpKycStatus == null) {
        break missingId;
      }

      // Last of forty-one lookups; passing this check means every required view exists.
      id = R.id.vv_vp_organization_name;
      View vvVpOrganizationName = rootView.findViewById(id);
      if (vvVpOrganizationName == null) {
        break missingId;
      }

      // The root cast runs only now, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child was found; the arguments must stay in constructor
      // order.
      return new FragmentViewProfileBinding((RelativeLayout) rootView, btnVpRetry, llVpErrorMsg,
          nsvViewProfile, pbViewProfile, tvVpAadhaarNo, tvVpAddress, tvVpAlternateContactNo,
          tvVpCity, tvVpContactPerson, tvVpContactPersonHeader, tvVpControllerId, tvVpCountry,
          tvVpCpAlternativeEmail, tvVpCpDesignation, tvVpCpDesignationHeader, tvVpDob, tvVpEmailId,
          tvVpErrorMsg, tvVpGender, tvVpGstin, tvVpGstinHeader, tvVpKycCompletedDate, tvVpKycStatus,
          tvVpLocality, tvVpLoginId, tvVpMobileNo, tvVpName, tvVpOrganizationName,
          tvVpOrganizationNameHeader, tvVpPanNo, tvVpPartnerType, tvVpPincode, tvVpProfession,
          tvVpState, vvVpContactPerson, vvVpCpAlternativeEmail, vvVpCpDesignation, vvVpGstin,
          vvVpKycCompletedDate, vvVpKycStatus, vvVpOrganizationName);
    }
    // Reached only through a break; getResourceName turns the stored ID into a package-qualified
    // name, so a missing vv_vp_gstin gives a message ending in id/vv_vp_gstin.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so nothing forces callers to catch it; the
    // first missing view aborts binding and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
