/*
 * Holds typed references to the views of the fragment_personal_info layout, so callers can reach
 * each one without their own findViewById calls. Either inflate overload turns the layout resource
 * into a view tree and passes its root to bind. bind looks up every required view by id under that
 * root and builds the binding only once all of them are found. If any lookup fails, it throws
 * instead, so every field is set once the object exists. getRoot hands back the root for the
 * caller to display.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPersonalInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayoutCompat; getRoot returns it, and the public fields
   * below all point at views inside it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public field is final and non-null because bind throws before calling the constructor if
   * any lookup misses, so callers can use these views without null checks.
   */
  @NonNull
  public final Button btnPrPiGetEmailOtp;

  @NonNull
  public final Button btnPrPiGetMobileOtp;

  @NonNull
  public final Button btnPrPiNext;

  @NonNull
  public final TextInputEditText edtPiDesiredLoginId;

  @NonNull
  public final TextInputEditText edtPiProfession;

  @NonNull
  public final TextInputLayout ilPiProfession;

  @NonNull
  public final NestedScrollView nsvPrPersonalInfo;

  @NonNull
  public final AppCompatRadioButton rbPrPiGenderFemale;

  @NonNull
  public final AppCompatRadioButton rbPrPiGenderMale;

  @NonNull
  public final AppCompatRadioButton rbPrPiGenderOthers;

  @NonNull
  public final AppCompatRadioButton rbPrPiGstinNo;

  @NonNull
  public final AppCompatRadioButton rbPrPiGstinYes;

  /**
   * The RadioGroup and AppCompatRadioButton fields are found separately by their own ids; bind
   * never checks which group, if any, contains which button.
   */
  @NonNull
  public final RadioGroup rgPrPiGender;

  @NonNull
  public final RadioGroup rgPrPiGstin;

  @NonNull
  public final TextInputEditText tiePrPiAlternateContactNo;

  @NonNull
  public final TextInputEditText tiePrPiContactPerson;

  @NonNull
  public final TextInputEditText tiePrPiDesignation;

  @NonNull
  public final TextInputEditText tiePrPiDob;

  @NonNull
  public final TextInputEditText tiePrPiEmailId;

  @NonNull
  public final TextInputEditText tiePrPiEmailOtp;

  @NonNull
  public final TextInputEditText tiePrPiGstin;

  @NonNull
  public final TextInputEditText tiePrPiMobileNo;

  @NonNull
  public final TextInputEditText tiePrPiMobileOtp;

  @NonNull
  public final TextInputEditText tiePrPiName;

  @NonNull
  public final TextInputEditText tiePrPiOrgName;

  @NonNull
  public final TextInputEditText tiePrPiOrgPan;

  @NonNull
  public final TextInputEditText tiePrPiPanNo;

  @NonNull
  public final TextInputLayout tilPrPiAlternateContactNo;

  @NonNull
  public final TextInputLayout tilPrPiContactPerson;

  @NonNull
  public final TextInputLayout tilPrPiDesignation;

  @NonNull
  public final TextInputLayout tilPrPiDesiredLoginId;

  @NonNull
  public final TextInputLayout tilPrPiDob;

  @NonNull
  public final TextInputLayout tilPrPiEmailId;

  @NonNull
  public final TextInputLayout tilPrPiEmailOtp;

  @NonNull
  public final TextInputLayout tilPrPiGstin;

  @NonNull
  public final TextInputLayout tilPrPiMobileOtp;

  @NonNull
  public final TextInputLayout tilPrPiName;

  @NonNull
  public final TextInputLayout tilPrPiOrgName;

  @NonNull
  public final TextInputLayout tilPrPiOrgPan;

  @NonNull
  public final TextInputLayout tilPrPiPanNo;

  @NonNull
  public final TextInputLayout tilQidAiMobileNo;

  /**
   * Only bind calls this private constructor. Its parameters include fifteen TextInputEditText and
   * fifteen TextInputLayout of the same type, so a swapped argument still compiles but wires a
   * field to the wrong view; keep the order in step with the call in bind.
   */
  private FragmentPersonalInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPrPiGetEmailOtp, @NonNull Button btnPrPiGetMobileOtp,
      @NonNull Button btnPrPiNext, @NonNull TextInputEditText edtPiDesiredLoginId,
      @NonNull TextInputEditText edtPiProfession, @NonNull TextInputLayout ilPiProfession,
      @NonNull NestedScrollView nsvPrPersonalInfo,
      @NonNull AppCompatRadioButton rbPrPiGenderFemale,
      @NonNull AppCompatRadioButton rbPrPiGenderMale,
      @NonNull AppCompatRadioButton rbPrPiGenderOthers,
      @NonNull AppCompatRadioButton rbPrPiGstinNo, @NonNull AppCompatRadioButton rbPrPiGstinYes,
      @NonNull RadioGroup rgPrPiGender, @NonNull RadioGroup rgPrPiGstin,
      @NonNull TextInputEditText tiePrPiAlternateContactNo,
      @NonNull TextInputEditText tiePrPiContactPerson, @NonNull TextInputEditText tiePrPiDesignation,
      @NonNull TextInputEditText tiePrPiDob, @NonNull TextInputEditText tiePrPiEmailId,
      @NonNull TextInputEditText tiePrPiEmailOtp, @NonNull TextInputEditText tiePrPiGstin,
      @NonNull TextInputEditText tiePrPiMobileNo, @NonNull TextInputEditText tiePrPiMobileOtp,
      @NonNull TextInputEditText tiePrPiName, @NonNull TextInputEditText tiePrPiOrgName,
      @NonNull TextInputEditText tiePrPiOrgPan, @NonNull TextInputEditText tiePrPiPanNo,
      @NonNull TextInputLayout tilPrPiAlternateContactNo,
      @NonNull TextInputLayout tilPrPiContactPerson, @NonNull TextInputLayout tilPrPiDesignation,
      @NonNull TextInputLayout tilPrPiDesiredLoginId, @NonNull TextInputLayout tilPrPiDob,
      @NonNull TextInputLayout tilPrPiEmailId, @NonNull TextInputLayout tilPrPiEmailOtp,
      @NonNull TextInputLayout tilPrPiGstin, @NonNull TextInputLayout tilPrPiMobileOtp,
      @NonNull TextInputLayout tilPrPiName, @NonNull TextInputLayout tilPrPiOrgName,
      @NonNull TextInputLayout tilPrPiOrgPan, @NonNull TextInputLayout tilPrPiPanNo,
      @NonNull TextInputLayout tilQidAiMobileNo) {
    // The fields keep references to the live views, not copies, so text or state set through a
    // field changes the view shown on screen.
    this.rootView = rootView;
    this.btnPrPiGetEmailOtp = btnPrPiGetEmailOtp;
    this.btnPrPiGetMobileOtp = btnPrPiGetMobileOtp;
    this.btnPrPiNext = btnPrPiNext;
    this.edtPiDesiredLoginId = edtPiDesiredLoginId;
    this.edtPiProfession = edtPiProfession;
    this.ilPiProfession = ilPiProfession;
    this.nsvPrPersonalInfo = nsvPrPersonalInfo;
    this.rbPrPiGenderFemale = rbPrPiGenderFemale;
    this.rbPrPiGenderMale = rbPrPiGenderMale;
    this.rbPrPiGenderOthers = rbPrPiGenderOthers;
    this.rbPrPiGstinNo = rbPrPiGstinNo;
    this.rbPrPiGstinYes = rbPrPiGstinYes;
    this.rgPrPiGender = rgPrPiGender;
    this.rgPrPiGstin = rgPrPiGstin;
    this.tiePrPiAlternateContactNo = tiePrPiAlternateContactNo;
    this.tiePrPiContactPerson = tiePrPiContactPerson;
    this.tiePrPiDesignation = tiePrPiDesignation;
    this.tiePrPiDob = tiePrPiDob;
    this.tiePrPiEmailId = tiePrPiEmailId;
    this.tiePrPiEmailOtp = tiePrPiEmailOtp;
    this.tiePrPiGstin = tiePrPiGstin;
    this.tiePrPiMobileNo = tiePrPiMobileNo;
    this.tiePrPiMobileOtp = tiePrPiMobileOtp;
    this.tiePrPiName = tiePrPiName;
    this.tiePrPiOrgName = tiePrPiOrgName;
    this.tiePrPiOrgPan = tiePrPiOrgPan;
    this.tiePrPiPanNo = tiePrPiPanNo;
    this.tilPrPiAlternateContactNo = tilPrPiAlternateContactNo;
    this.tilPrPiContactPerson = tilPrPiContactPerson;
    this.tilPrPiDesignation = tilPrPiDesignation;
    this.tilPrPiDesiredLoginId = tilPrPiDesiredLoginId;
    this.tilPrPiDob = tilPrPiDob;
    this.tilPrPiEmailId = tilPrPiEmailId;
    this.tilPrPiEmailOtp = tilPrPiEmailOtp;
    this.tilPrPiGstin = tilPrPiGstin;
    this.tilPrPiMobileOtp = tilPrPiMobileOtp;
    this.tilPrPiName = tilPrPiName;
    this.tilPrPiOrgName = tilPrPiOrgName;
    this.tilPrPiOrgPan = tilPrPiOrgPan;
    this.tilPrPiPanNo = tilPrPiPanNo;
    this.tilQidAiMobileNo = tilQidAiMobileNo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat. This is the view a caller passes
   * to setContentView or returns from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. The root therefore gets no LayoutParams from a parent,
   * and its layout_ attributes take effect only once the caller adds it to a container.
   */
  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, the inflater would return
    // the parent instead of the layout's own root, and bind would search the wrong view. The
    // parent is still passed so the root gets LayoutParams built from the parent's type.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated tree makes bind throw here, so a caller never
    // receives a half-filled binding.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, for example by a fragment. The view passed in
   * must be a LinearLayoutCompat, or the cast in the constructor call throws ClassCastException
   * after all lookups pass.
   */
  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and control reaches the return only when every lookup succeeds. For example, if
    // til_pr_pi_dob is absent, the lookups before it succeed, the break leaves id equal to
    // R.id.til_pr_pi_dob, and that name ends up in the exception message.
    missingId: {
      id = R.id.btn_pr_pi_get_email_otp;
      // findViewById searches rootView itself and all its descendants. If two views share an id,
      // the binding takes whichever the search meets first.
      Button btnPrPiGetEmailOtp = rootView.findViewById(id);
      if (btnPrPiGetEmailOtp == null) {
        break missingId;
      }

      id = R.id.btn_pr_pi_get_mobile_otp;
      Button btnPrPiGetMobileOtp = rootView.findViewById(id);
      if (btnPrPiGetMobileOtp == null) {
        break missingId;
      }

      id = R.id.btn_pr_pi_next;
      Button btnPrPiNext = rootView.findViewById(id);
      if (btnPrPiNext == null) {
        break missingId;
      }

      id = R.id.edt_pi_desired_loginId;
      TextInputEditText edtPiDesiredLoginId = rootView.findViewById(id);
      if (edtPiDesiredLoginId == null) {
        break missingId;
      }

      id = R.id.edt_pi_profession;
      TextInputEditText edtPiProfession = rootView.findViewById(id);
      if (edtPiProfession == null) {
        break missingId;
      }

      id = R.id.il_pi_profession;
      TextInputLayout ilPiProfession = rootView.findViewById(id);
      if (ilPiProfession == null) {
        break missingId;
      }

      id = R.id.nsv_pr_personal_info;
      NestedScrollView nsvPrPersonalInfo = rootView.findViewById(id);
      if (nsvPrPersonalInfo == null) {
        break missingId;
      }

      id = R.id.rb_pr_pi_gender_female;
      AppCompatRadioButton rbPrPiGenderFemale = rootView.findViewById(id);
      if (rbPrPiGenderFemale == null) {
        break missingId;
      }

      id = R.id.rb_pr_pi_gender_male;
      AppCompatRadioButton rbPrPiGenderMale = rootView.findViewById(id);
      if (rbPrPiGenderMale == null) {
        break missingId;
      }

      id = R.id.rb_pr_pi_gender_others;
      AppCompatRadioButton rbPrPiGenderOthers = rootView.findViewById(id);
      if (rbPrPiGenderOthers == null) {
        break missingId;
      }

      id = R.id.rb_pr_pi_gstin_no;
      AppCompatRadioButton rbPrPiGstinNo = rootView.findViewById(id);
      if (rbPrPiGstinNo == null) {
        break missingId;
      }

      id = R.id.rb_pr_pi_gstin_yes;
      AppCompatRadioButton rbPrPiGstinYes = rootView.findViewById(id);
      if (rbPrPiGstinYes == null) {
        break missingId;
      }

      // Only type and id are checked; a RadioGroup found here may hold none, some or all of the
      // radio buttons found above.
      id = R.id.rg_pr_pi_gender;
      RadioGroup rgPrPiGender = rootView.findViewById(id);
      if (rgPrPiGender == null) {
        break missingId;
      }

      id = R.id.rg_pr_pi_gstin;
      RadioGroup rgPrPiGstin = rootView.findViewById(id);
      if (rgPrPiGstin == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_alternate_contact_no;
      TextInputEditText tiePrPiAlternateContactNo = rootView.findViewById(id);
      if (tiePrPiAlternateContactNo == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_contact_person;
      TextInputEditText tiePrPiContactPerson = rootView.findViewById(id);
      if (tiePrPiContactPerson == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_designation;
      TextInputEditText tiePrPiDesignation = rootView.findViewById(id);
      if (tiePrPiDesignation == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_dob;
      TextInputEditText tiePrPiDob = rootView.findViewById(id);
      if (tiePrPiDob == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_email_id;
      TextInputEditText tiePrPiEmailId = rootView.findViewById(id);
      if (tiePrPiEmailId == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_email_otp;
      TextInputEditText tiePrPiEmailOtp = rootView.findViewById(id);
      if (tiePrPiEmailOtp == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_gstin;
      TextInputEditText tiePrPiGstin = rootView.findViewById(id);
      if (tiePrPiGstin == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_mobile_no;
      TextInputEditText tiePrPiMobileNo = rootView.findViewById(id);
      if (tiePrPiMobileNo == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_mobile_otp;
      TextInputEditText tiePrPiMobileOtp = rootView.findViewById(id);
      if (tiePrPiMobileOtp == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_name;
      TextInputEditText tiePrPiName = rootView.findViewById(id);
      if (tiePrPiName == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_org_name;
      TextInputEditText tiePrPiOrgName = rootView.findViewById(id);
      if (tiePrPiOrgName == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_org_pan;
      TextInputEditText tiePrPiOrgPan = rootView.findViewById(id);
      if (tiePrPiOrgPan == null) {
        break missingId;
      }

      id = R.id.tie_pr_pi_pan_no;
      TextInputEditText tiePrPiPanNo = rootView.findViewById(id);
      if (tiePrPiPanNo == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_alternate_contact_no;
      TextInputLayout tilPrPiAlternateContactNo = rootView.findViewById(id);
      if (tilPrPiAlternateContactNo == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_contact_person;
      TextInputLayout tilPrPiContactPerson = rootView.findViewById(id);
      if (tilPrPiContactPerson == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_designation;
      TextInputLayout tilPrPiDesignation = rootView.findViewById(id);
      if (tilPrPiDesignation == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_desired_loginId;
      TextInputLayout tilPrPiDesiredLoginId = rootView.findViewById(id);
      if (tilPrPiDesiredLoginId == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_dob;
      TextInputLayout tilPrPiDob = rootView.findViewById(id);
      if (tilPrPiDob == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_email_id;
      TextInputLayout tilPrPiEmailId = rootView.findViewById(id);
      if (tilPrPiEmailId == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_email_otp;
      TextInputLayout tilPrPiEmailOtp = rootView.findViewById(id);
      if (tilPrPiEmailOtp == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_gstin;
      TextInputLayout tilPrPiGstin = rootView.findViewById(id);
      if (tilPrPiGstin == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_mobile_otp;
      TextInputLayout tilPrPiMobileOtp = rootView.findViewById(id);
      if (tilPrPiMobileOtp == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_name;
      TextInputLayout tilPrPiName = rootView.findViewById(id);
      if (tilPrPiName == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_org_name;
      TextInputLayout tilPrPiOrgName = rootView.findViewById(id);
      if (tilPrPiOrgName == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_org_pan;
      TextInputLayout tilPrPiOrgPan = rootView.findViewById(id);
      if (tilPrPiOrgPan == null) {
        break missingId;
      }

      id = R.id.til_pr_pi_pan_no;
      TextInputLayout tilPrPiPanNo = rootView.findViewById(id);
      if (tilPrPiPanNo == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all locals below are non-null for the
      // constructor.
      id = R.id.til_qid_ai_mobile_no;
      TextInputLayout tilQidAiMobileNo = rootView.findViewById(id);
      if (tilQidAiMobileNo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast is where a root that
      // is not a LinearLayoutCompat fails.
      return new FragmentPersonalInfoBinding((LinearLayoutCompat) rootView, btnPrPiGetEmailOtp,
          btnPrPiGetMobileOtp, btnPrPiNext, edtPiDesiredLoginId, edtPiProfession, ilPiProfession,
          nsvPrPersonalInfo, rbPrPiGenderFemale, rbPrPiGenderMale, rbPrPiGenderOthers,
          rbPrPiGstinNo, rbPrPiGstinYes, rgPrPiGender, rgPrPiGstin, tiePrPiAlternateContactNo,
          tiePrPiContactPerson, tiePrPiDesignation, tiePrPiDob, tiePrPiEmailId, tiePrPiEmailOtp,
          tiePrPiGstin, tiePrPiMobileNo, tiePrPiMobileOtp, tiePrPiName, tiePrPiOrgName, tiePrPiOrgPan,
          tiePrPiPanNo, tilPrPiAlternateContactNo, tilPrPiContactPerson, tilPrPiDesignation,
          tilPrPiDesiredLoginId, tilPrPiDob, tilPrPiEmailId, tilPrPiEmailOtp, tilPrPiGstin,
          tilPrPiMobileOtp, tilPrPiName, tilPrPiOrgName, tilPrPiOrgPan, tilPrPiPanNo, tilQidAiMobileNo);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a layout that lacks a required id
    // fails at bind time, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
