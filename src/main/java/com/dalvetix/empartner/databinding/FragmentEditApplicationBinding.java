/*
 * Collects typed references to the views of the edit-application form layout, so callers can use
 * them without repeated ID lookups or casts. Callers get an instance from either inflate overload,
 * which inflates R.layout.fragment_edit_application and passes the root to bind, or by calling
 * bind on a view that is already inflated. bind looks up each required view by ID in a fixed order
 * inside a labeled block. The first view that is absent stops it with a NullPointerException
 * naming that ID; otherwise the private constructor stores every reference in a final field. After
 * construction an instance never changes, and getRoot hands back the layout's RelativeLayout root.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditApplicationBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed only through getRoot. bind casts the view it
   * is given to RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEaRetry;

  @NonNull
  public final Button btnEaUpdate;

  @NonNull
  public final MaterialCheckBox chkboxEaIncludeEmailIdInCert;

  /**
   * Each edtEa field is a TextInputEditText, and each has an ilEa TextInputLayout field with the
   * same suffix. Each of the two is looked up by its own ID, so both IDs must be present in the
   * layout.
   */
  @NonNull
  public final TextInputEditText edtEaAadhaarNo;

  @NonNull
  public final TextInputEditText edtEaAddress;

  @NonNull
  public final TextInputEditText edtEaBranchCode;

  @NonNull
  public final TextInputEditText edtEaCommonName;

  @NonNull
  public final TextInputEditText edtEaDepartmentName;

  @NonNull
  public final TextInputEditText edtEaDob;

  @NonNull
  public final TextInputEditText edtEaEmailId;

  @NonNull
  public final TextInputEditText edtEaIecCode;

  @NonNull
  public final TextInputEditText edtEaMobileNo;

  @NonNull
  public final TextInputEditText edtEaOrganisationName;

  @NonNull
  public final TextInputEditText edtEaPan;

  @NonNull
  public final TextInputEditText edtEaPostalCode;

  @NonNull
  public final TextInputLayout ilEaAadhaarNo;

  @NonNull
  public final TextInputLayout ilEaAddress;

  @NonNull
  public final TextInputLayout ilEaBranchCode;

  @NonNull
  public final TextInputLayout ilEaCommonName;

  @NonNull
  public final TextInputLayout ilEaDepartmentName;

  @NonNull
  public final TextInputLayout ilEaDob;

  @NonNull
  public final TextInputLayout ilEaEmailId;

  @NonNull
  public final TextInputLayout ilEaIecCode;

  @NonNull
  public final TextInputLayout ilEaMobileNo;

  @NonNull
  public final TextInputLayout ilEaOrganisationName;

  @NonNull
  public final TextInputLayout ilEaPan;

  @NonNull
  public final TextInputLayout ilEaPostalCode;

  /**
   * The error container, the text view and the retry button are separate fields. Showing or hiding
   * one of them does not change the others unless the caller does it.
   */
  @NonNull
  public final LinearLayoutCompat llEaErrorMsg;

  @NonNull
  public final ContentLoadingProgressBar pbEditApplication;

  @NonNull
  public final AppCompatRadioButton rbEaFemale;

  @NonNull
  public final AppCompatRadioButton rbEaMale;

  /**
   * Stored apart from rbEaFemale and rbEaMale. Those buttons are looked up by their own IDs, not
   * reached through this group.
   */
  @NonNull
  public final RadioGroup rgEaGender;

  @NonNull
  public final RelativeLayout rlEaOrganisationType;

  @NonNull
  public final AppCompatSpinner spinnerEaCountry;

  @NonNull
  public final AppCompatSpinner spinnerEaNationality;

  @NonNull
  public final AppCompatSpinner spinnerEaOrganisationType;

  @NonNull
  public final NestedScrollView svEaMain;

  @NonNull
  public final AppCompatTextView tvEaErrorMsg;

  @NonNull
  public final AppCompatTextView tvEaLocality;

  @NonNull
  public final AppCompatTextView tvEaOrganisationType;

  @NonNull
  public final AppCompatTextView tvEaState;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, for
   * example twelve TextInputEditText arguments in a row. If two positions here or in the call in
   * bind are swapped, the code still compiles, but each field then holds the other's view.
   */
  private FragmentEditApplicationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEaRetry,
      @NonNull Button btnEaUpdate, @NonNull MaterialCheckBox chkboxEaIncludeEmailIdInCert,
      @NonNull TextInputEditText edtEaAadhaarNo, @NonNull TextInputEditText edtEaAddress,
      @NonNull TextInputEditText edtEaBranchCode, @NonNull TextInputEditText edtEaCommonName,
      @NonNull TextInputEditText edtEaDepartmentName, @NonNull TextInputEditText edtEaDob,
      @NonNull TextInputEditText edtEaEmailId, @NonNull TextInputEditText edtEaIecCode,
      @NonNull TextInputEditText edtEaMobileNo, @NonNull TextInputEditText edtEaOrganisationName,
      @NonNull TextInputEditText edtEaPan, @NonNull TextInputEditText edtEaPostalCode,
      @NonNull TextInputLayout ilEaAadhaarNo, @NonNull TextInputLayout ilEaAddress,
      @NonNull TextInputLayout ilEaBranchCode, @NonNull TextInputLayout ilEaCommonName,
      @NonNull TextInputLayout ilEaDepartmentName, @NonNull TextInputLayout ilEaDob,
      @NonNull TextInputLayout ilEaEmailId, @NonNull TextInputLayout ilEaIecCode,
      @NonNull TextInputLayout ilEaMobileNo, @NonNull TextInputLayout ilEaOrganisationName,
      @NonNull TextInputLayout ilEaPan, @NonNull TextInputLayout ilEaPostalCode,
      @NonNull LinearLayoutCompat llEaErrorMsg, @NonNull ContentLoadingProgressBar pbEditApplication,
      @NonNull AppCompatRadioButton rbEaFemale, @NonNull AppCompatRadioButton rbEaMale,
      @NonNull RadioGroup rgEaGender, @NonNull RelativeLayout rlEaOrganisationType,
      @NonNull AppCompatSpinner spinnerEaCountry, @NonNull AppCompatSpinner spinnerEaNationality,
      @NonNull AppCompatSpinner spinnerEaOrganisationType, @NonNull NestedScrollView svEaMain,
      @NonNull AppCompatTextView tvEaErrorMsg, @NonNull AppCompatTextView tvEaLocality,
      @NonNull AppCompatTextView tvEaOrganisationType, @NonNull AppCompatTextView tvEaState) {
    // Simple assignments with no checks. bind has already rejected null for every argument before
    // this runs.
    this.rootView = rootView;
    this.btnEaRetry = btnEaRetry;
    this.btnEaUpdate = btnEaUpdate;
    this.chkboxEaIncludeEmailIdInCert = chkboxEaIncludeEmailIdInCert;
    this.edtEaAadhaarNo = edtEaAadhaarNo;
    this.edtEaAddress = edtEaAddress;
    this.edtEaBranchCode = edtEaBranchCode;
    this.edtEaCommonName = edtEaCommonName;
    this.edtEaDepartmentName = edtEaDepartmentName;
    this.edtEaDob = edtEaDob;
    this.edtEaEmailId = edtEaEmailId;
    this.edtEaIecCode = edtEaIecCode;
    this.edtEaMobileNo = edtEaMobileNo;
    this.edtEaOrganisationName = edtEaOrganisationName;
    this.edtEaPan = edtEaPan;
    this.edtEaPostalCode = edtEaPostalCode;
    this.ilEaAadhaarNo = ilEaAadhaarNo;
    this.ilEaAddress = ilEaAddress;
    this.ilEaBranchCode = ilEaBranchCode;
    this.ilEaCommonName = ilEaCommonName;
    this.ilEaDepartmentName = ilEaDepartmentName;
    this.ilEaDob = ilEaDob;
    this.ilEaEmailId = ilEaEmailId;
    this.ilEaIecCode = ilEaIecCode;
    this.ilEaMobileNo = ilEaMobileNo;
    this.ilEaOrganisationName = ilEaOrganisationName;
    this.ilEaPan = ilEaPan;
    this.ilEaPostalCode = ilEaPostalCode;
    this.llEaErrorMsg = llEaErrorMsg;
    this.pbEditApplication = pbEditApplication;
    this.rbEaFemale = rbEaFemale;
    this.rbEaMale = rbEaMale;
    this.rgEaGender = rgEaGender;
    this.rlEaOrganisationType = rlEaOrganisationType;
    this.spinnerEaCountry = spinnerEaCountry;
    this.spinnerEaNationality = spinnerEaNationality;
    this.spinnerEaOrganisationType = spinnerEaOrganisationType;
    this.svEaMain = svEaMain;
    this.tvEaErrorMsg = tvEaErrorMsg;
    this.tvEaLocality = tvEaLocality;
    this.tvEaOrganisationType = tvEaOrganisationType;
    this.tvEaState = tvEaState;
  }

  /**
   * Returns the stored root with its exact type, RelativeLayout. This narrows the View return type
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The inflated root is therefore detached, and LayoutInflater
   * does not resolve its XML layout parameters against any parent.
   */
  @NonNull
  public static FragmentEditApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, LayoutInflater can build layout parameters for the root. A true
   * attachToParent with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentEditApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always asks LayoutInflater not to attach. When it attaches, LayoutInflater returns the
    // parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_edit_application, parent, false);
    // Attaching by hand happens after inflation and before bind. The returned binding's root is
    // therefore already a child of parent when the caller receives it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares bind's failure modes: a missing ID throws a NullPointerException, and a wrong view
    // type throws a ClassCastException.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a RelativeLayout that contains every required ID.
   * Otherwise bind throws. findViewById searches rootView and its descendants, so a required view
   * can sit at any depth.
   */
  @NonNull
  public static FragmentEditApplicationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. The error message after the block uses it.
    int id;
    // Each break jumps past the return to the lines after this block. Control reaches those lines
    // only when a lookup returned null, because the block otherwise always ends in the return.
    missingId: {
      // The lookups run in a fixed order and stop at the first failure, so only one missing view
      // is reported per call. For example, if btn_ea_retry is found but btn_ea_update is not, id
      // holds R.id.btn_ea_update when the break happens.
      id = R.id.btn_ea_retry;
      // The cast is unchecked until runtime. If the layout puts a different widget class under
      // this ID, the call throws a ClassCastException instead of the missing-view error.
      Button btnEaRetry = (Button) rootView.findViewById(id);
      if (btnEaRetry == null) {
        break missingId;
      }

      id = R.id.btn_ea_update;
      Button btnEaUpdate = (Button) rootView.findViewById(id);
      if (btnEaUpdate == null) {
        break missingId;
      }

      id = R.id.chkbox_ea_include_email_id_in_cert;
      MaterialCheckBox chkboxEaIncludeEmailIdInCert = (MaterialCheckBox) rootView.findViewById(id);
      if (chkboxEaIncludeEmailIdInCert == null) {
        break missingId;
      }

      // The edit texts are looked up one by one. Removing any of these IDs from the layout makes
      // bind throw, even if the form never uses that field.
      id = R.id.edt_ea_aadhaar_no;
      TextInputEditText edtEaAadhaarNo = (TextInputEditText) rootView.findViewById(id);
      if (edtEaAadhaarNo == null) {
        break missingId;
      }

      id = R.id.edt_ea_address;
      TextInputEditText edtEaAddress = (TextInputEditText) rootView.findViewById(id);
      if (edtEaAddress == null) {
        break missingId;
      }

      id = R.id.edt_ea_branch_code;
      TextInputEditText edtEaBranchCode = (TextInputEditText) rootView.findViewById(id);
      if (edtEaBranchCode == null) {
        break missingId;
      }

      id = R.id.edt_ea_common_name;
      TextInputEditText edtEaCommonName = (TextInputEditText) rootView.findViewById(id);
      if (edtEaCommonName == null) {
        break missingId;
      }

      id = R.id.edt_ea_department_name;
      TextInputEditText edtEaDepartmentName = (TextInputEditText) rootView.findViewById(id);
      if (edtEaDepartmentName == null) {
        break missingId;
      }

      id = R.id.edt_ea_dob;
      TextInputEditText edtEaDob = (TextInputEditText) rootView.findViewById(id);
      if (edtEaDob == null) {
        break missingId;
      }

      id = R.id.edt_ea_email_id;
      TextInputEditText edtEaEmailId = (TextInputEditText) rootView.findViewById(id);
      if (edtEaEmailId == null) {
        break missingId;
      }

      id = R.id.edt_ea_iec_code;
      TextInputEditText edtEaIecCode = (TextInputEditText) rootView.findViewById(id);
      if (edtEaIecCode == null) {
        break missingId;
      }

      id = R.id.edt_ea_mobile_no;
      TextInputEditText edtEaMobileNo = (TextInputEditText) rootView.findViewById(id);
      if (edtEaMobileNo == null) {
        break missingId;
      }

      id = R.id.edt_ea_organisation_name;
      TextInputEditText edtEaOrganisationName = (TextInputEditText) rootView.findViewById(id);
      if (edtEaOrganisationName == null) {
        break missingId;
      }

      id = R.id.edt_ea_pan;
      TextInputEditText edtEaPan = (TextInputEditText) rootView.findViewById(id);
      if (edtEaPan == null) {
        break missingId;
      }

      id = R.id.edt_ea_postal_code;
      TextInputEditText edtEaPostalCode = (TextInputEditText) rootView.findViewById(id);
      if (edtEaPostalCode == null) {
        break missingId;
      }

      // The TextInputLayout lookups follow all the edit texts. A layout missing both an edit text
      // and its layout therefore reports the edit text's ID.
      id = R.id.il_ea_aadhaar_no;
      TextInputLayout ilEaAadhaarNo = (TextInputLayout) rootView.findViewById(id);
      if (ilEaAadhaarNo == null) {
        break missingId;
      }

      id = R.id.il_ea_address;
      TextInputLayout ilEaAddress = (TextInputLayout) rootView.findViewById(id);
      if (ilEaAddress == null) {
        break missingId;
      }

      id = R.id.il_ea_branch_code;
      TextInputLayout ilEaBranchCode = (TextInputLayout) rootView.findViewById(id);
      if (ilEaBranchCode == null) {
        break missingId;
      }

      id = R.id.il_ea_common_name;
      TextInputLayout ilEaCommonName = (TextInputLayout) rootView.findViewById(id);
      if (ilEaCommonName == null) {
        break missingId;
      }

      id = R.id.il_ea_department_name;
      TextInputLayout ilEaDepartmentName = (TextInputLayout) rootView.findViewById(id);
      if (ilEaDepartmentName == null) {
        break missingId;
      }

      id = R.id.il_ea_dob;
      TextInputLayout ilEaDob = (TextInputLayout) rootView.findViewById(id);
      if (ilEaDob == null) {
        break missingId;
      }

      id = R.id.il_ea_email_id;
      TextInputLayout ilEaEmailId = (TextInputLayout) rootView.findViewById(id);
      if (ilEaEmailId == null) {
        break missingId;
      }

      id = R.id.il_ea_iec_code;
      TextInputLayout ilEaIecCode = (TextInputLayout) rootView.findViewById(id);
      if (ilEaIecCode == null) {
        break missingId;
      }

      id = R.id.il_ea_mobile_no;
      TextInputLayout ilEaMobileNo = (TextInputLayout) rootView.findViewById(id);
      if (ilEaMobileNo == null) {
        break missingId;
      }

      id = R.id.il_ea_organisation_name;
      TextInputLayout ilEaOrganisationName = (TextInputLayout) rootView.findViewById(id);
      if (ilEaOrganisationName == null) {
        break missingId;
      }

      id = R.id.il_ea_pan;
      TextInputLayout ilEaPan = (TextInputLayout) rootView.findViewById(id);
      if (ilEaPan == null) {
        break missingId;
      }

      id = R.id.il_ea_postal_code;
      TextInputLayout ilEaPostalCode = (TextInputLayout) rootView.findViewById(id);
      if (ilEaPostalCode == null) {
        break missingId;
      }

      // The error-area views are required like the form fields, so they must exist in the layout
      // even when no error is shown.
      id = R.id.ll_ea_error_msg;
      LinearLayoutCompat llEaErrorMsg = (LinearLayoutCompat) rootView.findViewById(id);
      if (llEaErrorMsg == null) {
        break missingId;
      }

      // The cast requires the view under this ID to be a ContentLoadingProgressBar or a subclass,
      // not a plain ProgressBar.
      id = R.id.pb_edit_application;
      ContentLoadingProgressBar pbEditApplication = (ContentLoadingProgressBar) rootView.findViewById(id);
      if (pbEditApplication == null) {
        break missingId;
      }

      // The radio buttons are checked before their group. A layout that lacks a button and the
      // group reports the button's ID first.
      id = R.id.rb_ea_female;
      AppCompatRadioButton rbEaFemale = (AppCompatRadioButton) rootView.findViewById(id);
      if (rbEaFemale == null) {
        break missingId;
      }

      id = R.id.rb_ea_male;
      AppCompatRadioButton rbEaMale = (AppCompatRadioButton) rootView.findViewById(id);
      if (rbEaMale == null) {
        break missingId;
      }

      id = R.id.rg_ea_gender;
      RadioGroup rgEaGender = (RadioGroup) rootView.findViewById(id);
      if (rgEaGender == null) {
        break missingId;
      }

      id = R.id.rl_ea_organisation_type;
      RelativeLayout rlEaOrganisationType = (RelativeLayout) rootView.findViewById(id);
      if (rlEaOrganisationType == null) {
        break missingId;
      }

      // The three spinners are required views. Any adapter or selection state is set outside this
      // class, after bind returns.
      id = R.id.spinner_ea_country;
      AppCompatSpinner spinnerEaCountry = (AppCompatSpinner) rootView.findViewById(id);
      if (spinnerEaCountry == null) {
        break missingId;
      }

      id = R.id.spinner_ea_nationality;
      AppCompatSpinner spinnerEaNationality = (AppCompatSpinner) rootView.findViewById(id);
      if (spinnerEaNationality == null) {
        break missingId;
      }

      id = R.id.spinner_ea_organisation_type;
      AppCompatSpinner spinnerEaOrganisationType = (AppCompatSpinner) rootView.findViewById(id);
      if (spinnerEaOrganisationType == null) {
        break missingId;
      }

      // The scroll container is looked up after the controls, even if it contains them in the
      // layout. Lookup order depends only on this sequence, not on nesting.
      id = R.id.sv_ea_main;
      NestedScrollView svEaMain = (NestedScrollView) rootView.findViewById(id);
      if (svEaMain == null) {
        break missingId;
      }

      // The four text views are the last lookups. A layout missing only tv_ea_state passes every
      // earlier check before failing here.
      id = R.id.tv_ea_error_msg;
      AppCompatTextView tvEaErrorMsg = (AppCompatTextView) rootView.findViewById(id);
      if (tvEaErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_ea_locality;
      AppCompatTextView tvEaLocality = (AppCompatTextView) rootView.findViewById(id);
      if (tvEaLocality == null) {
        break missingId;
      }

      id = R.id.tv_ea_organisation_type;
      AppCompatTextView tvEaOrganisationType = (AppCompatTextView) rootView.findViewById(id);
      if (tvEaOrganisationType == null) {
        break missingId;
      }

      id = R.id.tv_ea_state;
      AppCompatTextView tvEaState = (AppCompatTextView) rootView.findViewById(id);
      if (tvEaState == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout is the
      // last check, so a non-RelativeLayout root with all IDs present throws a ClassCastException
      // here.
      return new FragmentEditApplicationBinding((RelativeLayout) rootView, btnEaRetry, btnEaUpdate,
          chkboxEaIncludeEmailIdInCert, edtEaAadhaarNo, edtEaAddress, edtEaBranchCode,
          edtEaCommonName, edtEaDepartmentName, edtEaDob, edtEaEmailId, edtEaIecCode,
          edtEaMobileNo, edtEaOrganisationName, edtEaPan, edtEaPostalCode, ilEaAadhaarNo,
          ilEaAddress, ilEaBranchCode, ilEaCommonName, ilEaDepartmentName, ilEaDob, ilEaEmailId,
          ilEaIecCode, ilEaMobileNo, ilEaOrganisationName, ilEaPan, ilEaPostalCode, llEaErrorMsg,
          pbEditApplication, rbEaFemale, rbEaMale, rgEaGender, rlEaOrganisationType,
          spinnerEaCountry, spinnerEaNationality, spinnerEaOrganisationType, svEaMain,
          tvEaErrorMsg, tvEaLocality, tvEaOrganisationType, tvEaState);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message shows the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null. Callers of bind and inflate
    // receive either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
