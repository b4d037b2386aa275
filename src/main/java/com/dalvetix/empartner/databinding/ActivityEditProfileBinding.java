/*
 * Wraps the views of the activity_edit_profile layout in one object whose public final fields hold
 * direct references to its buttons, gender radio controls, country spinner, text inputs with their
 * layouts, name text view and toolbar. Callers get an instance through inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a view already inflated from
 * that layout. bind looks up every required ID under the root in a fixed order and stops at the
 * first one not found, throwing a NullPointerException that names it. The toolbar is exposed as a
 * nested ToolbarMainBinding rather than a plain view, so its inner views are reached through that
 * object.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and is assigned once in the private constructor, so an instance can only
 * come from bind or inflate and its references never change afterwards; none of the fields is null
 * once construction succeeds.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEpUpdateDetails;

  @NonNull
  public final NestedScrollView nsvEditProfile;

  @NonNull
  public final AppCompatRadioButton rbEpGenderFemale;

  @NonNull
  public final AppCompatRadioButton rbEpGenderMale;

  @NonNull
  public final AppCompatRadioButton rbEpGenderOthers;

  @NonNull
  public final RadioGroup rgEpGender;

  @NonNull
  public final AppCompatSpinner spinnerEpCountryName;

  @NonNull
  public final TextInputEditText tieEpAadhaarNo;

  @NonNull
  public final TextInputEditText tieEpAddress;

  @NonNull
  public final TextInputEditText tieEpAlternateEmail;

  @NonNull
  public final TextInputEditText tieEpAlternateNo;

  @NonNull
  public final TextInputEditText tieEpCity;

  @NonNull
  public final TextInputEditText tieEpDesignation;

  @NonNull
  public final TextInputEditText tieEpDob;

  @NonNull
  public final TextInputEditText tieEpGstin;

  @NonNull
  public final TextInputEditText tieEpLocality;

  @NonNull
  public final TextInputEditText tieEpPincode;

  @NonNull
  public final TextInputEditText tieEpState;

  @NonNull
  public final TextInputLayout tilEpAadhaarNo;

  @NonNull
  public final TextInputLayout tilEpAddress;

  @NonNull
  public final TextInputLayout tilEpAlternateEmail;

  @NonNull
  public final TextInputLayout tilEpAlternateNo;

  @NonNull
  public final TextInputLayout tilEpCity;

  @NonNull
  public final TextInputLayout tilEpCpDesignation;

  @NonNull
  public final TextInputLayout tilEpDob;

  @NonNull
  public final TextInputLayout tilEpGstin;

  @NonNull
  public final TextInputLayout tilEpLocality;

  @NonNull
  public final TextInputLayout tilEpPincode;

  @NonNull
  public final TextInputLayout tilEpState;

  /**
   * Holds a binding built from the included toolbar's root view, not the view itself, so the
   * toolbar's own views are accessed through the fields of that binding.
   */
  @NonNull
  public final ToolbarMainBinding toolbarEditProfile;

  @NonNull
  public final AppCompatTextView tvEpName;

  /**
   * Only bind calls this constructor, after all its lookups have succeeded; it stores the
   * references without checking them, so the non-null guarantee rests entirely on bind.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEpUpdateDetails, @NonNull NestedScrollView nsvEditProfile,
      @NonNull AppCompatRadioButton rbEpGenderFemale, @NonNull AppCompatRadioButton rbEpGenderMale,
      @NonNull AppCompatRadioButton rbEpGenderOthers, @NonNull RadioGroup rgEpGender,
      @NonNull AppCompatSpinner spinnerEpCountryName, @NonNull TextInputEditText tieEpAadhaarNo,
      @NonNull TextInputEditText tieEpAddress, @NonNull TextInputEditText tieEpAlternateEmail,
      @NonNull TextInputEditText tieEpAlternateNo, @NonNull TextInputEditText tieEpCity,
      @NonNull TextInputEditText tieEpDesignation, @NonNull TextInputEditText tieEpDob,
      @NonNull TextInputEditText tieEpGstin, @NonNull TextInputEditText tieEpLocality,
      @NonNull TextInputEditText tieEpPincode, @NonNull TextInputEditText tieEpState,
      @NonNull TextInputLayout tilEpAadhaarNo, @NonNull TextInputLayout tilEpAddress,
      @NonNull TextInputLayout tilEpAlternateEmail, @NonNull TextInputLayout tilEpAlternateNo,
      @NonNull TextInputLayout tilEpCity, @NonNull TextInputLayout tilEpCpDesignation,
      @NonNull TextInputLayout tilEpDob, @NonNull TextInputLayout tilEpGstin,
      @NonNull TextInputLayout tilEpLocality, @NonNull TextInputLayout tilEpPincode,
      @NonNull TextInputLayout tilEpState, @NonNull ToolbarMainBinding toolbarEditProfile,
      @NonNull AppCompatTextView tvEpName) {
    this.rootView = rootView;
    this.btnEpUpdateDetails = btnEpUpdateDetails;
    this.nsvEditProfile = nsvEditProfile;
    this.rbEpGenderFemale = rbEpGenderFemale;
    this.rbEpGenderMale = rbEpGenderMale;
    this.rbEpGenderOthers = rbEpGenderOthers;
    this.rgEpGender = rgEpGender;
    this.spinnerEpCountryName = spinnerEpCountryName;
    this.tieEpAadhaarNo = tieEpAadhaarNo;
    this.tieEpAddress = tieEpAddress;
    this.tieEpAlternateEmail = tieEpAlternateEmail;
    this.tieEpAlternateNo = tieEpAlternateNo;
    this.tieEpCity = tieEpCity;
    this.tieEpDesignation = tieEpDesignation;
    this.tieEpDob = tieEpDob;
    this.tieEpGstin = tieEpGstin;
    this.tieEpLocality = tieEpLocality;
    this.tieEpPincode = tieEpPincode;
    this.tieEpState = tieEpState;
    this.tilEpAadhaarNo = tilEpAadhaarNo;
    this.tilEpAddress = tilEpAddress;
    this.tilEpAlternateEmail = tilEpAlternateEmail;
    this.tilEpAlternateNo = tilEpAlternateNo;
    this.tilEpCity = tilEpCity;
    this.tilEpCpDesignation = tilEpCpDesignation;
    this.tilEpDob = tilEpDob;
    this.tilEpGstin = tilEpGstin;
    this.tilEpLocality = tilEpLocality;
    this.tilEpPincode = tilEpPincode;
    this.tilEpState = tilEpState;
    this.toolbarEditProfile = toolbarEditProfile;
    this.tvEpName = tvEpName;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached and the caller
   * must add it to a view hierarchy itself.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, because with true LayoutInflater.inflate would
    // return the parent instead of the layout's root, and bind would then search and cast the
    // wrong view; attaching is done by hand afterwards for that reason.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the error path with id still holding the ID that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest is reported; for example, if both tie_ep_city and tv_ep_name are
      // missing, the exception names tie_ep_city.
      id = R.id.btn_ep_update_details;
      Button btnEpUpdateDetails = rootView.findViewById(id);
      if (btnEpUpdateDetails == null) {
        break missingId;
      }

      id = R.id.nsv_edit_profile;
      NestedScrollView nsvEditProfile = rootView.findViewById(id);
      if (nsvEditProfile == null) {
        break missingId;
      }

      id = R.id.rb_ep_gender_female;
      AppCompatRadioButton rbEpGenderFemale = rootView.findViewById(id);
      if (rbEpGenderFemale == null) {
        break missingId;
      }

      id = R.id.rb_ep_gender_male;
      AppCompatRadioButton rbEpGenderMale = rootView.findViewById(id);
      if (rbEpGenderMale == null) {
        break missingId;
      }

      id = R.id.rb_ep_gender_others;
      AppCompatRadioButton rbEpGenderOthers = rootView.findViewById(id);
      if (rbEpGenderOthers == null) {
        break missingId;
      }

      id = R.id.rg_ep_gender;
      RadioGroup rgEpGender = rootView.findViewById(id);
      if (rgEpGender == null) {
        break missingId;
      }

      id = R.id.spinner_ep_country_name;
      AppCompatSpinner spinnerEpCountryName = rootView.findViewById(id);
      if (spinnerEpCountryName == null) {
        break missingId;
      }

      id = R.id.tie_ep_aadhaar_no;
      TextInputEditText tieEpAadhaarNo = rootView.findViewById(id);
      if (tieEpAadhaarNo == null) {
        break missingId;
      }

      id = R.id.tie_ep_address;
      TextInputEditText tieEpAddress = rootView.findViewById(id);
      if (tieEpAddress == null) {
        break missingId;
      }

      id = R.id.tie_ep_alternate_email;
      TextInputEditText tieEpAlternateEmail = rootView.findViewById(id);
      if (tieEpAlternateEmail == null) {
        break missingId;
      }

      id = R.id.tie_ep_alternate_no;
      TextInputEditText tieEpAlternateNo = rootView.findViewById(id);
      if (tieEpAlternateNo == null) {
        break missingId;
      }

      id = R.id.tie_ep_city;
      TextInputEditText tieEpCity = rootView.findViewById(id);
      if (tieEpCity == null) {
        break missingId;
      }

      id = R.id.tie_ep_designation;
      TextInputEditText tieEpDesignation = rootView.findViewById(id);
      if (tieEpDesignation == null) {
        break missingId;
      }

      id = R.id.tie_ep_dob;
      TextInputEditText tieEpDob = rootView.findViewById(id);
      if (tieEpDob == null) {
        break missingId;
      }

      id = R.id.tie_ep_gstin;
      TextInputEditText tieEpGstin = rootView.findViewById(id);
      if (tieEpGstin == null) {
        break missingId;
      }

      id = R.id.tie_ep_locality;
      TextInputEditText tieEpLocality = rootView.findViewById(id);
      if (tieEpLocality == null) {
        break missingId;
      }

      id = R.id.tie_ep_pincode;
      TextInputEditText tieEpPincode = rootView.findViewById(id);
      if (tieEpPincode == null) {
        break missingId;
      }

      id = R.id.tie_ep_state;
      TextInputEditText tieEpState = rootView.findViewById(id);
      if (tieEpState == null) {
        break missingId;
      }

      id = R.id.til_ep_aadhaar_no;
      TextInputLayout tilEpAadhaarNo = rootView.findViewById(id);
      if (tilEpAadhaarNo == null) {
        break missingId;
      }

      id = R.id.til_ep_address;
      TextInputLayout tilEpAddress = rootView.findViewById(id);
      if (tilEpAddress == null) {
        break missingId;
      }

      id = R.id.til_ep_alternate_email;
      TextInputLayout tilEpAlternateEmail = rootView.findViewById(id);
      if (tilEpAlternateEmail == null) {
        break missingId;
      }

      id = R.id.til_ep_alternate_no;
      TextInputLayout tilEpAlternateNo = rootView.findViewById(id);
      if (tilEpAlternateNo == null) {
        break missingId;
      }

      id = R.id.til_ep_city;
      TextInputLayout tilEpCity = rootView.findViewById(id);
      if (tilEpCity == null) {
        break missingId;
      }

      id = R.id.til_ep_cp_designation;
      TextInputLayout tilEpCpDesignation = rootView.findViewById(id);
      if (tilEpCpDesignation == null) {
        break missingId;
      }

      id = R.id.til_ep_dob;
      TextInputLayout tilEpDob = rootView.findViewById(id);
      if (tilEpDob == null) {
        break missingId;
      }

      id = R.id.til_ep_gstin;
      TextInputLayout tilEpGstin = rootView.findViewById(id);
      if (tilEpGstin == null) {
        break missingId;
      }

      id = R.id.til_ep_locality;
      TextInputLayout tilEpLocality = rootView.findViewById(id);
      if (tilEpLocality == null) {
        break missingId;
      }

      id = R.id.til_ep_pincode;
      TextInputLayout tilEpPincode = rootView.findViewById(id);
      if (tilEpPincode == null) {
        break missingId;
      }

      id = R.id.til_ep_state;
      TextInputLayout tilEpState = rootView.findViewById(id);
      if (tilEpState == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_profile;
      // Fetched as a plain View because its concrete type is not needed here;
      // ToolbarMainBinding.bind on the next step takes it as the root of the nested binding.
      View toolbarEditProfile = rootView.findViewById(id);
      if (toolbarEditProfile == null) {
        break missingId;
      }
      // The nested binding is built before tv_ep_name is checked, so if that last lookup fails,
      // this binding is discarded along with the rest.
      ToolbarMainBinding binding_toolbarEditProfile = ToolbarMainBinding.bind(toolbarEditProfile);

      id = R.id.tv_ep_name;
      AppCompatTextView tvEpName = rootView.findViewById(id);
      if (tvEpName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup; if the layout root is
      // some other type, this throws ClassCastException rather than the missing-view exception.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, btnEpUpdateDetails,
          nsvEditProfile, rbEpGenderFemale, rbEpGenderMale, rbEpGenderOthers, rgEpGender,
          spinnerEpCountryName, tieEpAadhaarNo, tieEpAddress, tieEpAlternateEmail, tieEpAlternateNo,
          tieEpCity, tieEpDesignation, tieEpDob, tieEpGstin, tieEpLocality, tieEpPincode,
          tieEpState, tilEpAadhaarNo, tilEpAddress, tilEpAlternateEmail, tilEpAlternateNo,
          tilEpCity, tilEpCpDesignation, tilEpDob, tilEpGstin, tilEpLocality, tilEpPincode,
          tilEpState, binding_toolbarEditProfile, tvEpName);
    }
    // Reached only through a break, so id is the first ID for which findViewById returned null;
    // its resource name is resolved here to make the message readable. The local String may share
    // the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_ep_name, the message is the fixed prefix followed by the resource name
    // Android returns for that ID, which ends with tv_ep_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
