/*
 * Gives typed, non-null references to the views of the activity_applicant_information_foreign
 * layout, so callers avoid repeated ID lookups and casts. Control runs from either inflate
 * overload into bind, which looks up each required view by ID and only then calls the private
 * constructor. A caller that already holds an inflated view tree can call bind directly. Because
 * the constructor is reachable only from bind, and bind throws instead of returning a partial
 * result, every field of a returned instance holds a view. The toolbar is the exception to plain
 * views: it is wrapped in its own ToolbarMainBinding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityApplicantInformationForeignBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed back by getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's outermost element must stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is final and assigned once in the constructor, so a caller
   * may keep the reference for the lifetime of the binding but cannot swap the view afterwards.
   */
  @NonNull
  public final Button btnPdiFiAiCredentialsGetMobileOtp;

  @NonNull
  public final Button btnPdiFiAiMobileNoProceed;

  @NonNull
  public final Button btnPdiFiAiRetry;

  @NonNull
  public final Button btnPdiFiAiSubmit;

  /**
   * Container views are exposed alongside the widgets inside them, so a caller can show or hide a
   * whole group by changing one container's visibility.
   */
  @NonNull
  public final LinearLayoutCompat llPdiFiAiCredentialsMain;

  @NonNull
  public final LinearLayoutCompat llPdiFiAiErrorMsg;

  @NonNull
  public final LinearLayoutCompat llPdiFiAiMain;

  @NonNull
  public final NestedScrollView nsvPdiFiApplicantInfo;

  /**
   * A ContentLoadingProgressBar rather than a plain ProgressBar: its show and hide calls apply a
   * short delay and a minimum display time instead of switching visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar pbPdiFiApplicantInfo;

  @NonNull
  public final AppCompatRadioButton rbPdiFiAiGenderFemale;

  @NonNull
  public final AppCompatRadioButton rbPdiFiAiGenderMale;

  @NonNull
  public final AppCompatRadioButton rbPdiFiAiGenderOthers;

  /**
   * The group and each of the three radio buttons above are looked up independently, so the
   * group's checked-id state and the individual buttons can both be reached from here.
   */
  @NonNull
  public final RadioGroup rgPdiFiAiGender;

  @NonNull
  public final RelativeLayout rlPdiFiAiSkipCredentials;

  @NonNull
  public final AppCompatSpinner spinnerPdiFiAiCountry;

  @NonNull
  public final SwitchCompat swPdiFiAiSkipCredentials;

  /**
   * First of fourteen TextInputEditText fields; each has a TextInputLayout field further down with
   * the same suffix after the "tie"/"til" prefix, and bind requires all twenty-eight views to be
   * present.
   */
  @NonNull
  public final TextInputEditText tiePdiFiAiAddress;

  @NonNull
  public final TextInputEditText tiePdiFiAiCity;

  @NonNull
  public final TextInputEditText tiePdiFiAiCredentialsConfirmPin;

  @NonNull
  public final TextInputEditText tiePdiFiAiCredentialsMobileOtp;

  @NonNull
  public final TextInputEditText tiePdiFiAiCredentialsPin;

  @NonNull
  public final TextInputEditText tiePdiFiAiCredentialsUsername;

  @NonNull
  public final TextInputEditText tiePdiFiAiDob;

  @NonNull
  public final TextInputEditText tiePdiFiAiEmailId;

  @NonNull
  public final TextInputEditText tiePdiFiAiIsdCode;

  @NonNull
  public final TextInputEditText tiePdiFiAiMobileNo;

  @NonNull
  public final TextInputEditText tiePdiFiAiPan;

  @NonNull
  public final TextInputEditText tiePdiFiAiPanName;

  @NonNull
  public final TextInputEditText tiePdiFiAiPincode;

  @NonNull
  public final TextInputEditText tiePdiFiAiState;

  /**
   * The TextInputLayout counterparts of the edit texts above, in the same suffix order; in the
   * Material library, hints and error messages are normally set on the layout rather than on the
   * edit text.
   */
  @NonNull
  public final TextInputLayout tilPdiFiAiAddress;

  @NonNull
  public final TextInputLayout tilPdiFiAiCity;

  @NonNull
  public final TextInputLayout tilPdiFiAiCredentialsConfirmPin;

  @NonNull
  public final TextInputLayout tilPdiFiAiCredentialsMobileOtp;

  @NonNull
  public final TextInputLayout tilPdiFiAiCredentialsPin;

  @NonNull
  public final TextInputLayout tilPdiFiAiCredentialsUsername;

  @NonNull
  public final TextInputLayout tilPdiFiAiDob;

  @NonNull
  public final TextInputLayout tilPdiFiAiEmailId;

  @NonNull
  public final TextInputLayout tilPdiFiAiIsdCode;

  @NonNull
  public final TextInputLayout tilPdiFiAiMobileNo;

  @NonNull
  public final TextInputLayout tilPdiFiAiPan;

  @NonNull
  public final TextInputLayout tilPdiFiAiPanName;

  @NonNull
  public final TextInputLayout tilPdiFiAiPincode;

  @NonNull
  public final TextInputLayout tilPdiFiAiState;

  /**
   * Holds a nested binding, not a view: bind finds the view under the toolbar ID and passes it to
   * ToolbarMainBinding.bind, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPdiFiApplicantInfo;

  @NonNull
  public final AppCompatTextView tvPdiFiAiErrorMsg;

  @NonNull
  public final AppCompatTextView tvPdiFiAiNameOnPan;

  /**
   * Private, so bind is the only way in. The parameter list runs in the same order as the argument
   * list at the single call in bind, and long runs share one type (fourteen TextInputEditText in a
   * row, then fourteen TextInputLayout). Swapping two such arguments would still compile but would
   * wire a field to the wrong view, so the order of fields, parameters and arguments has to be
   * kept in step when a view is added or removed.
   */
  private ActivityApplicantInformationForeignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPdiFiAiCredentialsGetMobileOtp, @NonNull Button btnPdiFiAiMobileNoProceed,
      @NonNull Button btnPdiFiAiRetry, @NonNull Button btnPdiFiAiSubmit,
      @NonNull LinearLayoutCompat llPdiFiAiCredentialsMain,
      @NonNull LinearLayoutCompat llPdiFiAiErrorMsg, @NonNull LinearLayoutCompat llPdiFiAiMain,
      @NonNull NestedScrollView nsvPdiFiApplicantInfo,
      @NonNull ContentLoadingProgressBar pbPdiFiApplicantInfo,
      @NonNull AppCompatRadioButton rbPdiFiAiGenderFemale,
      @NonNull AppCompatRadioButton rbPdiFiAiGenderMale,
      @NonNull AppCompatRadioButton rbPdiFiAiGenderOthers, @NonNull RadioGroup rgPdiFiAiGender,
      @NonNull RelativeLayout rlPdiFiAiSkipCredentials,
      @NonNull AppCompatSpinner spinnerPdiFiAiCountry,
      @NonNull SwitchCompat swPdiFiAiSkipCredentials,
      @NonNull TextInputEditText tiePdiFiAiAddress, @NonNull TextInputEditText tiePdiFiAiCity,
      @NonNull TextInputEditText tiePdiFiAiCredentialsConfirmPin,
      @NonNull TextInputEditText tiePdiFiAiCredentialsMobileOtp,
      @NonNull TextInputEditText tiePdiFiAiCredentialsPin,
      @NonNull TextInputEditText tiePdiFiAiCredentialsUsername,
      @NonNull TextInputEditText tiePdiFiAiDob, @NonNull TextInputEditText tiePdiFiAiEmailId,
      @NonNull TextInputEditText tiePdiFiAiIsdCode, @NonNull TextInputEditText tiePdiFiAiMobileNo,
      @NonNull TextInputEditText tiePdiFiAiPan, @NonNull TextInputEditText tiePdiFiAiPanName,
      @NonNull TextInputEditText tiePdiFiAiPincode, @NonNull TextInputEditText tiePdiFiAiState,
      @NonNull TextInputLayout tilPdiFiAiAddress, @NonNull TextInputLayout tilPdiFiAiCity,
      @NonNull TextInputLayout tilPdiFiAiCredentialsConfirmPin,
      @NonNull TextInputLayout tilPdiFiAiCredentialsMobileOtp,
      @NonNull TextInputLayout tilPdiFiAiCredentialsPin,
      @NonNull TextInputLayout tilPdiFiAiCredentialsUsername,
      @NonNull TextInputLayout tilPdiFiAiDob, @NonNull TextInputLayout tilPdiFiAiEmailId,
      @NonNull TextInputLayout tilPdiFiAiIsdCode, @NonNull TextInputLayout tilPdiFiAiMobileNo,
      @NonNull TextInputLayout tilPdiFiAiPan, @NonNull TextInputLayout tilPdiFiAiPanName,
      @NonNull TextInputLayout tilPdiFiAiPincode, @NonNull TextInputLayout tilPdiFiAiState,
      @NonNull ToolbarMainBinding toolbarPdiFiApplicantInfo,
      @NonNull AppCompatTextView tvPdiFiAiErrorMsg,
      @NonNull AppCompatTextView tvPdiFiAiNameOnPan) {
    // Plain field copies only; the constructor does no lookup or checking, because bind has
    // already proved that every argument is non-null.
    this.rootView = rootView;
    this.btnPdiFiAiCredentialsGetMobileOtp = btnPdiFiAiCredentialsGetMobileOtp;
    this.btnPdiFiAiMobileNoProceed = btnPdiFiAiMobileNoProceed;
    this.btnPdiFiAiRetry = btnPdiFiAiRetry;
    this.btnPdiFiAiSubmit = btnPdiFiAiSubmit;
    this.llPdiFiAiCredentialsMain = llPdiFiAiCredentialsMain;
    this.llPdiFiAiErrorMsg = llPdiFiAiErrorMsg;
    this.llPdiFiAiMain = llPdiFiAiMain;
    this.nsvPdiFiApplicantInfo = nsvPdiFiApplicantInfo;
    this.pbPdiFiApplicantInfo = pbPdiFiApplicantInfo;
    this.rbPdiFiAiGenderFemale = rbPdiFiAiGenderFemale;
    this.rbPdiFiAiGenderMale = rbPdiFiAiGenderMale;
    this.rbPdiFiAiGenderOthers = rbPdiFiAiGenderOthers;
    this.rgPdiFiAiGender = rgPdiFiAiGender;
    this.rlPdiFiAiSkipCredentials = rlPdiFiAiSkipCredentials;
    this.spinnerPdiFiAiCountry = spinnerPdiFiAiCountry;
    this.swPdiFiAiSkipCredentials = swPdiFiAiSkipCredentials;
    this.tiePdiFiAiAddress = tiePdiFiAiAddress;
    this.tiePdiFiAiCity = tiePdiFiAiCity;
    this.tiePdiFiAiCredentialsConfirmPin = tiePdiFiAiCredentialsConfirmPin;
    this.tiePdiFiAiCredentialsMobileOtp = tiePdiFiAiCredentialsMobileOtp;
    this.tiePdiFiAiCredentialsPin = tiePdiFiAiCredentialsPin;
    this.tiePdiFiAiCredentialsUsername = tiePdiFiAiCredentialsUsername;
    this.tiePdiFiAiDob = tiePdiFiAiDob;
    this.tiePdiFiAiEmailId = tiePdiFiAiEmailId;
    this.tiePdiFiAiIsdCode = tiePdiFiAiIsdCode;
    this.tiePdiFiAiMobileNo = tiePdiFiAiMobileNo;
    this.tiePdiFiAiPan = tiePdiFiAiPan;
    this.tiePdiFiAiPanName = tiePdiFiAiPanName;
    this.tiePdiFiAiPincode = tiePdiFiAiPincode;
    this.tiePdiFiAiState = tiePdiFiAiState;
    this.tilPdiFiAiAddress = tilPdiFiAiAddress;
    this.tilPdiFiAiCity = tilPdiFiAiCity;
    this.tilPdiFiAiCredentialsConfirmPin = tilPdiFiAiCredentialsConfirmPin;
    this.tilPdiFiAiCredentialsMobileOtp = tilPdiFiAiCredentialsMobileOtp;
    this.tilPdiFiAiCredentialsPin = tilPdiFiAiCredentialsPin;
    this.tilPdiFiAiCredentialsUsername = tilPdiFiAiCredentialsUsername;
    this.tilPdiFiAiDob = tilPdiFiAiDob;
    this.tilPdiFiAiEmailId = tilPdiFiAiEmailId;
    this.tilPdiFiAiIsdCode = tilPdiFiAiIsdCode;
    this.tilPdiFiAiMobileNo = tilPdiFiAiMobileNo;
    this.tilPdiFiAiPan = tilPdiFiAiPan;
    this.tilPdiFiAiPanName = tilPdiFiAiPanName;
    this.tilPdiFiAiPincode = tilPdiFiAiPincode;
    this.tilPdiFiAiState = tilPdiFiAiState;
    this.toolbarPdiFiApplicantInfo = toolbarPdiFiApplicantInfo;
    this.tvPdiFiAiErrorMsg = tvPdiFiAiErrorMsg;
    this.tvPdiFiAiNameOnPan = tvPdiFiAiNameOnPan;
  }

  /**
   * Satisfies the ViewBinding interface; the return type is narrowed from View to RelativeLayout,
   * which is allowed because bind already cast the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view to attach to the screen; the public fields all refer to descendants of it,
    // or in the toolbar's case to a binding over one of its descendants.
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known, as when an activity builds its whole content
   * from this layout.
   */
  @NonNull
  public static ActivityApplicantInformationForeignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build LayoutParams for the root, so layout_width,
    // layout_height and other layout_* attributes on the root element are ignored until something
    // attaches the view.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply a parent for correct LayoutParams and choose whether the new view is
   * added to it. Passing attachToParent as true with a null parent fails with a
   * NullPointerException at the addView call.
   */
  @NonNull
  public static ActivityApplicantInformationForeignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when the caller asked to attach. LayoutInflater.inflate returns
    // the parent, not the new view, when it attaches, and bind needs the new root. Passing the
    // parent still lets the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.activity_applicant_information_foreign, parent, false);
    // Attaching by hand after inflation gives the same end state as letting the inflater attach,
    // but keeps root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after the optional attach, so a failing lookup in bind throws with the
    // view already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains the required IDs, not only one made by inflate; the
   * lookups search rootView and its descendants. Each lookup assigns through the generic
   * findViewById, so a view that has the right ID but an incompatible type throws
   * ClassCastException here rather than the missing-view exception below. The views are looked up
   * in a fixed order, and the first absent one ends the search.
   */
  @NonNull
  public static ActivityApplicantInformationForeignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block: any break jumps straight past the return statement to the error reporting
    // after the block. The id variable is declared outside it so that, after a break, it still
    // holds the ID that failed.
    missingId: {
      // Trace: if the layout lacked btn_pdi_fi_ai_retry, the first two lookups succeed, id is then
      // set to R.id.btn_pdi_fi_ai_retry, findViewById returns null and the break fires. The
      // exception message then ends in the resource name for that ID, in the package:id/entry
      // form, and no later view is looked up.
      id = R.id.btn_pdi_fi_ai_credentials_get_mobile_otp;
      // findViewById returns the first match it meets while searching the tree, so if two views
      // share an ID the field gets whichever is found first.
      Button btnPdiFiAiCredentialsGetMobileOtp = rootView.findViewById(id);
      if (btnPdiFiAiCredentialsGetMobileOtp == null) {
        break missingId;
      }

      id = R.id.btn_pdi_fi_ai_mobile_no_proceed;
      Button btnPdiFiAiMobileNoProceed = rootView.findViewById(id);
      if (btnPdiFiAiMobileNoProceed == null) {
        break missingId;
      }

      id = R.id.btn_pdi_fi_ai_retry;
      Button btnPdiFiAiRetry = rootView.findViewById(id);
      if (btnPdiFiAiRetry == null) {
        break missingId;
      }

      id = R.id.btn_pdi_fi_ai_submit;
      Button btnPdiFiAiSubmit = rootView.findViewById(id);
      if (btnPdiFiAiSubmit == null) {
        break missingId;
      }

      id = R.id.ll_pdi_fi_ai_credentials_main;
      LinearLayoutCompat llPdiFiAiCredentialsMain = rootView.findViewById(id);
      if (llPdiFiAiCredentialsMain == null) {
        break missingId;
      }

      id = R.id.ll_pdi_fi_ai_error_msg;
      LinearLayoutCompat llPdiFiAiErrorMsg = rootView.findViewById(id);
      if (llPdiFiAiErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_pdi_fi_ai_main;
      LinearLayoutCompat llPdiFiAiMain = rootView.findViewById(id);
      if (llPdiFiAiMain == null) {
        break missingId;
      }

      id = R.id.nsv_pdi_fi_applicant_info;
      NestedScrollView nsvPdiFiApplicantInfo = rootView.findViewById(id);
      if (nsvPdiFiApplicantInfo == null) {
        break missingId;
      }

      id = R.id.pb_pdi_fi_applicant_info;
      ContentLoadingProgressBar pbPdiFiApplicantInfo = rootView.findViewById(id);
      if (pbPdiFiApplicantInfo == null) {
        break missingId;
      }

      id = R.id.rb_pdi_fi_ai_gender_female;
      AppCompatRadioButton rbPdiFiAiGenderFemale = rootView.findViewById(id);
      if (rbPdiFiAiGenderFemale == null) {
        break missingId;
      }

      id = R.id.rb_pdi_fi_ai_gender_male;
      AppCompatRadioButton rbPdiFiAiGenderMale = rootView.findViewById(id);
      if (rbPdiFiAiGenderMale == null) {
        break missingId;
      }

      id = R.id.rb_pdi_fi_ai_gender_others;
      AppCompatRadioButton rbPdiFiAiGenderOthers = rootView.findViewById(id);
      if (rbPdiFiAiGenderOthers == null) {
        break missingId;
      }

      id = R.id.rg_pdi_fi_ai_gender;
      RadioGroup rgPdiFiAiGender = rootView.findViewById(id);
      if (rgPdiFiAiGender == null) {
        break missingId;
      }

      id = R.id.rl_pdi_fi_ai_skip_credentials;
      RelativeLayout rlPdiFiAiSkipCredentials = rootView.findViewById(id);
      if (rlPdiFiAiSkipCredentials == null) {
        break missingId;
      }

      id = R.id.spinner_pdi_fi_ai_country;
      AppCompatSpinner spinnerPdiFiAiCountry = rootView.findViewById(id);
      if (spinnerPdiFiAiCountry == null) {
        break missingId;
      }

      id = R.id.sw_pdi_fi_ai_skip_credentials;
      SwitchCompat swPdiFiAiSkipCredentials = rootView.findViewById(id);
      if (swPdiFiAiSkipCredentials == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_address;
      TextInputEditText tiePdiFiAiAddress = rootView.findViewById(id);
      if (tiePdiFiAiAddress == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_city;
      TextInputEditText tiePdiFiAiCity = rootView.findViewById(id);
      if (tiePdiFiAiCity == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_credentials_confirm_pin;
      TextInputEditText tiePdiFiAiCredentialsConfirmPin = rootView.findViewById(id);
      if (tiePdiFiAiCredentialsConfirmPin == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_credentials_mobile_otp;
      TextInputEditText tiePdiFiAiCredentialsMobileOtp = rootView.findViewById(id);
      if (tiePdiFiAiCredentialsMobileOtp == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_credentials_pin;
      TextInputEditText tiePdiFiAiCredentialsPin = rootView.findViewById(id);
      if (tiePdiFiAiCredentialsPin == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_credentials_username;
      TextInputEditText tiePdiFiAiCredentialsUsername = rootView.findViewById(id);
      if (tiePdiFiAiCredentialsUsername == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_dob;
      TextInputEditText tiePdiFiAiDob = rootView.findViewById(id);
      if (tiePdiFiAiDob == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_email_id;
      TextInputEditText tiePdiFiAiEmailId = rootView.findViewById(id);
      if (tiePdiFiAiEmailId == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_isd_code;
      TextInputEditText tiePdiFiAiIsdCode = rootView.findViewById(id);
      if (tiePdiFiAiIsdCode == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_mobile_no;
      TextInputEditText tiePdiFiAiMobileNo = rootView.findViewById(id);
      if (tiePdiFiAiMobileNo == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_pan;
      TextInputEditText tiePdiFiAiPan = rootView.findViewById(id);
      if (tiePdiFiAiPan == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_pan_name;
      TextInputEditText tiePdiFiAiPanName = rootView.findViewById(id);
      if (tiePdiFiAiPanName == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_pincode;
      TextInputEditText tiePdiFiAiPincode = rootView.findViewById(id);
      if (tiePdiFiAiPincode == null) {
        break missingId;
      }

      id = R.id.tie_pdi_fi_ai_state;
      TextInputEditText tiePdiFiAiState = rootView.findViewById(id);
      if (tiePdiFiAiState == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_address;
      TextInputLayout tilPdiFiAiAddress = rootView.findViewById(id);
      if (tilPdiFiAiAddress == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_city;
      TextInputLayout tilPdiFiAiCity = rootView.findViewById(id);
      if (tilPdiFiAiCity == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_credentials_confirm_pin;
      TextInputLayout tilPdiFiAiCredentialsConfirmPin = rootView.findViewById(id);
      if (tilPdiFiAiCredentialsConfirmPin == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_credentials_mobile_otp;
      TextInputLayout tilPdiFiAiCredentialsMobileOtp = rootView.findViewById(id);
      if (tilPdiFiAiCredentialsMobileOtp == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_credentials_pin;
      TextInputLayout tilPdiFiAiCredentialsPin = rootView.findViewById(id);
      if (tilPdiFiAiCredentialsPin == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_credentials_username;
      TextInputLayout tilPdiFiAiCredentialsUsername = rootView.findViewById(id);
      if (tilPdiFiAiCredentialsUsername == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_dob;
      TextInputLayout tilPdiFiAiDob = rootView.findViewById(id);
      if (tilPdiFiAiDob == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_email_id;
      TextInputLayout tilPdiFiAiEmailId = rootView.findViewById(id);
      if (tilPdiFiAiEmailId == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_isd_code;
      TextInputLayout tilPdiFiAiIsdCode = rootView.findViewById(id);
      if (tilPdiFiAiIsdCode == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_mobile_no;
      TextInputLayout tilPdiFiAiMobileNo = rootView.findViewById(id);
      if (tilPdiFiAiMobileNo == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_pan;
      TextInputLayout tilPdiFiAiPan = rootView.findViewById(id);
      if (tilPdiFiAiPan == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_pan_name;
      TextInputLayout tilPdiFiAiPanName = rootView.findViewById(id);
      if (tilPdiFiAiPanName == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_pincode;
      TextInputLayout tilPdiFiAiPincode = rootView.findViewById(id);
      if (tilPdiFiAiPincode == null) {
        break missingId;
      }

      id = R.id.til_pdi_fi_ai_state;
      TextInputLayout tilPdiFiAiState = rootView.findViewById(id);
      if (tilPdiFiAiState == null) {
        break missingId;
      }

      id = R.id.toolbar_pdi_fi_applicant_info;
      // Looked up as a plain View, with no cast, since only the view is needed to hand to the
      // nested binding.
      View toolbarPdiFiApplicantInfo = rootView.findViewById(id);
      if (toolbarPdiFiApplicantInfo == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so the toolbar binding is built before the two text
      // views below are checked. Nothing here catches what ToolbarMainBinding.bind may throw, so a
      // problem inside the toolbar surfaces from that call, not through the labeled block.
      ToolbarMainBinding binding_toolbarPdiFiApplicantInfo = ToolbarMainBinding.bind(toolbarPdiFiApplicantInfo);

      // Lookups go on after the toolbar in the same pattern; id is reassigned before each one, so
      // it always names the view currently being looked for.
      id = R.id.tv_pdi_fi_ai_error_msg;
      AppCompatTextView tvPdiFiAiErrorMsg = rootView.findViewById(id);
      if (tvPdiFiAiErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_pdi_fi_ai_name_on_pan;
      AppCompatTextView tvPdiFiAiNameOnPan = rootView.findViewById(id);
      if (tvPdiFiAiNameOnPan == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast comes last, so a root that is not a
      // RelativeLayout fails with ClassCastException only after all child views were found.
      return new ActivityApplicantInformationForeignBinding((RelativeLayout) rootView,
          btnPdiFiAiCredentialsGetMobileOtp, btnPdiFiAiMobileNoProceed, btnPdiFiAiRetry,
          btnPdiFiAiSubmit, llPdiFiAiCredentialsMain, llPdiFiAiErrorMsg, llPdiFiAiMain,
          nsvPdiFiApplicantInfo, pbPdiFiApplicantInfo, rbPdiFiAiGenderFemale, rbPdiFiAiGenderMale,
          rbPdiFiAiGenderOthers, rgPdiFiAiGender, rlPdiFiAiSkipCredentials, spinnerPdiFiAiCountry,
          swPdiFiAiSkipCredentials, tiePdiFiAiAddress, tiePdiFiAiCity, tiePdiFiAiCredentialsConfirmPin,
          tiePdiFiAiCredentialsMobileOtp, tiePdiFiAiCredentialsPin, tiePdiFiAiCredentialsUsername,
          tiePdiFiAiDob, tiePdiFiAiEmailId, tiePdiFiAiIsdCode, tiePdiFiAiMobileNo, tiePdiFiAiPan,
          tiePdiFiAiPanName, tiePdiFiAiPincode, tiePdiFiAiState, tilPdiFiAiAddress, tilPdiFiAiCity,
          tilPdiFiAiCredentialsConfirmPin, tilPdiFiAiCredentialsMobileOtp, tilPdiFiAiCredentialsPin,
          tilPdiFiAiCredentialsUsername, tilPdiFiAiDob, tilPdiFiAiEmailId, tilPdiFiAiIsdCode,
          tilPdiFiAiMobileNo, tilPdiFiAiPan, tilPdiFiAiPanName, tilPdiFiAiPincode, tilPdiFiAiState,
          binding_toolbarPdiFiApplicantInfo, tvPdiFiAiErrorMsg, tvPdiFiAiNameOnPan);
    }
    // Turns the numeric ID back into its resource name, so the error names the view instead of
    // showing an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull promise on bind; a caller gets
    // either a complete binding or this exception, never an instance with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
