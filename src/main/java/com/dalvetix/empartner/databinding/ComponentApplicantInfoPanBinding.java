/*
 * Gives typed access to the inputs of the component_applicant_info_pan layout: three radio buttons
 * and their group, two spinners, seven text fields and seven text input layouts. Either inflate
 * overload builds the view tree and hands its root to bind, which finds all twenty views by id in
 * the same order as the fields are declared, then calls the private constructor. A lookup that
 * comes back null stops bind with an exception naming that id, so no instance is made with a
 * missing view. The binding stores only these references and keeps no other state.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ComponentApplicantInfoPanBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind casts whatever root it receives to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The radio buttons are bound one by one as well as through rgPdiAiPanGender, and bind requires
   * all three button ids plus the group id to be present.
   */
  @NonNull
  public final AppCompatRadioButton rbPdiAiPanGenderFemale;

  @NonNull
  public final AppCompatRadioButton rbPdiAiPanGenderMale;

  @NonNull
  public final AppCompatRadioButton rbPdiAiPanGenderOthers;

  @NonNull
  public final RadioGroup rgPdiAiPanGender;

  /**
   * Nothing in this class sets an adapter or selection on the two spinners; bind only finds them
   * and the caller fills them.
   */
  @NonNull
  public final AppCompatSpinner spinnerPdiAiPanCity;

  @NonNull
  public final AppCompatSpinner spinnerPdiAiPanState;

  @NonNull
  public final TextInputEditText tiePdiAiPanAddress;

  @NonNull
  public final TextInputEditText tiePdiAiPanCountry;

  @NonNull
  public final TextInputEditText tiePdiAiPanDob;

  @NonNull
  public final TextInputEditText tiePdiAiPanMobileNo;

  @NonNull
  public final TextInputEditText tiePdiAiPanNameOnPan;

  @NonNull
  public final TextInputEditText tiePdiAiPanPincode;

  /**
   * This field and tilPdiIndSuipEmailId use a pdi_ind_suip id prefix unlike the other fields, and
   * bind looks them up under exactly those ids, so the layout must define them with that prefix.
   */
  @NonNull
  public final TextInputEditText tiePdiIndSuipEmailId;

  @NonNull
  public final TextInputLayout tilPdiAiNameOnPan;

  @NonNull
  public final TextInputLayout tilPdiAiPanAddress;

  @NonNull
  public final TextInputLayout tilPdiAiPanCountry;

  @NonNull
  public final TextInputLayout tilPdiAiPanDob;

  @NonNull
  public final TextInputLayout tilPdiAiPanMobileNo;

  @NonNull
  public final TextInputLayout tilPdiAiPanPincode;

  @NonNull
  public final TextInputLayout tilPdiIndSuipEmailId;

  /**
   * Private, so every instance passes through bind's null checks first; the body only copies each
   * argument into its field.
   */
  private ComponentApplicantInfoPanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRadioButton rbPdiAiPanGenderFemale,
      @NonNull AppCompatRadioButton rbPdiAiPanGenderMale,
      @NonNull AppCompatRadioButton rbPdiAiPanGenderOthers, @NonNull RadioGroup rgPdiAiPanGender,
      @NonNull AppCompatSpinner spinnerPdiAiPanCity,
      @NonNull AppCompatSpinner spinnerPdiAiPanState,
      @NonNull TextInputEditText tiePdiAiPanAddress, @NonNull TextInputEditText tiePdiAiPanCountry,
      @NonNull TextInputEditText tiePdiAiPanDob, @NonNull TextInputEditText tiePdiAiPanMobileNo,
      @NonNull TextInputEditText tiePdiAiPanNameOnPan,
      @NonNull TextInputEditText tiePdiAiPanPincode,
      @NonNull TextInputEditText tiePdiIndSuipEmailId, @NonNull TextInputLayout tilPdiAiNameOnPan,
      @NonNull TextInputLayout tilPdiAiPanAddress, @NonNull TextInputLayout tilPdiAiPanCountry,
      @NonNull TextInputLayout tilPdiAiPanDob, @NonNull TextInputLayout tilPdiAiPanMobileNo,
      @NonNull TextInputLayout tilPdiAiPanPincode,
      @NonNull TextInputLayout tilPdiIndSuipEmailId) {
    this.rootView = rootView;
    this.rbPdiAiPanGenderFemale = rbPdiAiPanGenderFemale;
    this.rbPdiAiPanGenderMale = rbPdiAiPanGenderMale;
    this.rbPdiAiPanGenderOthers = rbPdiAiPanGenderOthers;
    this.rgPdiAiPanGender = rgPdiAiPanGender;
    this.spinnerPdiAiPanCity = spinnerPdiAiPanCity;
    this.spinnerPdiAiPanState = spinnerPdiAiPanState;
    this.tiePdiAiPanAddress = tiePdiAiPanAddress;
    this.tiePdiAiPanCountry = tiePdiAiPanCountry;
    this.tiePdiAiPanDob = tiePdiAiPanDob;
    this.tiePdiAiPanMobileNo = tiePdiAiPanMobileNo;
    this.tiePdiAiPanNameOnPan = tiePdiAiPanNameOnPan;
    this.tiePdiAiPanPincode = tiePdiAiPanPincode;
    this.tiePdiIndSuipEmailId = tiePdiIndSuipEmailId;
    this.tilPdiAiNameOnPan = tilPdiAiNameOnPan;
    this.tilPdiAiPanAddress = tilPdiAiPanAddress;
    this.tilPdiAiPanCountry = tilPdiAiPanCountry;
    this.tilPdiAiPanDob = tilPdiAiPanDob;
    this.tilPdiAiPanMobileNo = tilPdiAiPanMobileNo;
    this.tilPdiAiPanPincode = tilPdiAiPanPincode;
    this.tilPdiIndSuipEmailId = tilPdiIndSuipEmailId;
  }

  /**
   * Same root on every call; every bound field lies in the tree under it.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated detached and without layout params from any
   * container.
   */
  @NonNull
  public static ComponentApplicantInfoPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but without attaching lets the inflater size the root's layout
   * params for that parent; attaching, if asked for, happens afterwards through addView. A true
   * attachToParent with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static ComponentApplicantInfoPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_applicant_info_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, since its lookups only search under
    // that root.
    return bind(root);
  }

  /**
   * Looks up the twenty required ids in a fixed order and gives up at the first one missing, so a
   * layout missing several views reports only the earliest of them.
   */
  @NonNull
  public static ComponentApplicantInfoPanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // If the layout lacked R.id.spinner_pdi_ai_pan_state, the three radio buttons, the group and
      // the city spinner would all be found, then id would still hold the state spinner's id when
      // the break leaves the block, and that name would be reported.
      id = R.id.rb_pdi_ai_pan_gender_female;
      AppCompatRadioButton rbPdiAiPanGenderFemale = rootView.findViewById(id);
      if (rbPdiAiPanGenderFemale == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ai_pan_gender_male;
      AppCompatRadioButton rbPdiAiPanGenderMale = rootView.findViewById(id);
      if (rbPdiAiPanGenderMale == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ai_pan_gender_others;
      AppCompatRadioButton rbPdiAiPanGenderOthers = rootView.findViewById(id);
      if (rbPdiAiPanGenderOthers == null) {
        break missingId;
      }

      id = R.id.rg_pdi_ai_pan_gender;
      RadioGroup rgPdiAiPanGender = rootView.findViewById(id);
      if (rgPdiAiPanGender == null) {
        break missingId;
      }

      id = R.id.spinner_pdi_ai_pan_city;
      AppCompatSpinner spinnerPdiAiPanCity = rootView.findViewById(id);
      if (spinnerPdiAiPanCity == null) {
        break missingId;
      }

      id = R.id.spinner_pdi_ai_pan_state;
      AppCompatSpinner spinnerPdiAiPanState = rootView.findViewById(id);
      if (spinnerPdiAiPanState == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_pan_address;
      TextInputEditText tiePdiAiPanAddress = rootView.findViewById(id);
      if (tiePdiAiPanAddress == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_pan_country;
      TextInputEditText tiePdiAiPanCountry = rootView.findViewById(id);
      if (tiePdiAiPanCountry == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_pan_dob;
      TextInputEditText tiePdiAiPanDob = rootView.findViewById(id);
      if (tiePdiAiPanDob == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_pan_mobile_no;
      TextInputEditText tiePdiAiPanMobileNo = rootView.findViewById(id);
      if (tiePdiAiPanMobileNo == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_pan_name_on_pan;
      TextInputEditText tiePdiAiPanNameOnPan = rootView.findViewById(id);
      if (tiePdiAiPanNameOnPan == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_pan_pincode;
      TextInputEditText tiePdiAiPanPincode = rootView.findViewById(id);
      if (tiePdiAiPanPincode == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ind_suip_email_id;
      TextInputEditText tiePdiIndSuipEmailId = rootView.findViewById(id);
      if (tiePdiIndSuipEmailId == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_name_on_pan;
      TextInputLayout tilPdiAiNameOnPan = rootView.findViewById(id);
      if (tilPdiAiNameOnPan == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_pan_address;
      TextInputLayout tilPdiAiPanAddress = rootView.findViewById(id);
      if (tilPdiAiPanAddress == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_pan_country;
      TextInputLayout tilPdiAiPanCountry = rootView.findViewById(id);
      if (tilPdiAiPanCountry == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_pan_dob;
      TextInputLayout tilPdiAiPanDob = rootView.findViewById(id);
      if (tilPdiAiPanDob == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_pan_mobile_no;
      TextInputLayout tilPdiAiPanMobileNo = rootView.findViewById(id);
      if (tilPdiAiPanMobileNo == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_pan_pincode;
      TextInputLayout tilPdiAiPanPincode = rootView.findViewById(id);
      if (tilPdiAiPanPincode == null) {
        break missingId;
      }

      id = R.id.til_pdi_ind_suip_email_id;
      TextInputLayout tilPdiIndSuipEmailId = rootView.findViewById(id);
      if (tilPdiIndSuipEmailId == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ComponentApplicantInfoPanBinding((LinearLayoutCompat) rootView,
          rbPdiAiPanGenderFemale, rbPdiAiPanGenderMale, rbPdiAiPanGenderOthers, rgPdiAiPanGender,
          spinnerPdiAiPanCity, spinnerPdiAiPanState, tiePdiAiPanAddress, tiePdiAiPanCountry,
          tiePdiAiPanDob, tiePdiAiPanMobileNo, tiePdiAiPanNameOnPan, tiePdiAiPanPincode,
          tiePdiIndSuipEmailId, tilPdiAiNameOnPan, tilPdiAiPanAddress, tilPdiAiPanCountry,
          tilPdiAiPanDob, tilPdiAiPanMobileNo, tilPdiAiPanPincode, tilPdiIndSuipEmailId);
    }
    // Reached only by a break; getResourceName converts the kept id into its package:type/entry
    // name so the message points to the layout entry, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces at bind time as a NullPointerException with that name, not later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
