/*
 * Holds typed references to the views that the activity_qid_authenticate_and_esign layout must
 * contain, so callers reach them as fields instead of repeating findViewById. A caller either
 * inflates the layout through one of the two inflate methods or passes an already inflated root to
 * bind, and both paths end in bind. bind looks up each required id under the root in a fixed
 * order, stops at the first one it cannot find, and otherwise hands every result to the private
 * constructor. The resulting object does not change: every field is final and set once, and
 * getRoot returns the same RelativeLayout that bind received. The toolbar entry is held as a
 * nested ToolbarMainBinding rather than as a plain view.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements the ViewBinding interface, whose single requirement, getRoot, is met by returning
 * rootView. The class is final, so no subclass can add lookups or change how they are done.
 */
public final class ActivityQidAuthenticateAndEsignBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot. bind casts
   * whatever root it is given to RelativeLayout, so a layout whose root is another class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and assigned exactly once in the constructor. None of them
   * can be null, because bind throws before construction as soon as any lookup returns null.
   */
  @NonNull
  public final Button btnQidAnsAadhaarGetOtp;

  @NonNull
  public final Button btnQidAnsEsignSubmit;

  @NonNull
  public final Button btnQidAnsRetry;

  @NonNull
  public final MaterialCheckBox chkboxQidAnsAadhaarAgreement;

  @NonNull
  public final MaterialCheckBox chkboxQidAnsSubscriberAgreement;

  /**
   * The declared class matters: bind assigns the findViewById result to a local of this type,
   * which casts it. A view with this id but of an unrelated class therefore raises
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final ExpandableLinearLayout ellQidAnsApplicantDetails;

  @NonNull
  public final ExpandableLinearLayout erlQidAnsCertDetails;

  /**
   * Image and container fields are stored exactly as found. No state such as visibility or
   * expansion is read or set here.
   */
  @NonNull
  public final AppCompatImageView imgQidAnsApplicantDetails;

  @NonNull
  public final AppCompatImageView imgQidAnsCertDetails;

  @NonNull
  public final LinearLayoutCompat llQidAiAtOtp;

  @NonNull
  public final LinearLayoutCompat llQidAnsApplicantDetailsHeader;

  @NonNull
  public final LinearLayoutCompat llQidAnsCertDetailsHeader;

  /**
   * The error container and the tvQidAnsErrorMsg text view further down are separate ids, and both
   * must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llQidAnsErrorMsg;

  @NonNull
  public final NestedScrollView nsvQidAuthNSign;

  /**
   * As a ContentLoadingProgressBar this view offers show and hide methods from the AndroidX
   * library, which delay its appearance and keep it visible for a minimum time once shown.
   */
  @NonNull
  public final ContentLoadingProgressBar pbQidAuthNSign;

  @NonNull
  public final TextInputEditText tieQidAnsAadhaarOtp;

  /**
   * Both the TextInputLayout and the TextInputEditText inside it are kept. They have distinct ids,
   * and a layout missing either one fails in bind.
   */
  @NonNull
  public final TextInputLayout tilQidAnsAadhaarOtp;

  /**
   * This field is not a View but the binding object of the toolbar. bind builds it from the view
   * found under toolbar_qid_auth_n_sign, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarMainBinding toolbarQidAuthNSign;

  /**
   * The AppCompatTextView fields from here through tvQidAnsErrorMsg each require their id to
   * resolve to an AppCompatTextView or a subclass of it, because of the cast that bind performs.
   */
  @NonNull
  public final AppCompatTextView tvQidAnsAadhaarNo;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantAddress;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantAddressResult;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantDob;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantDobResult;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantEmailId;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantEmailIdResult;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantGender;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantGenderResult;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantMobileNo;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantMobileNoIsdCodeResult;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantMobileNoResult;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantName;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantNameResult;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantPan;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicantPanResult;

  @NonNull
  public final AppCompatTextView tvQidAnsApplicationNo;

  @NonNull
  public final AppCompatTextView tvQidAnsCertClass;

  @NonNull
  public final AppCompatTextView tvQidAnsCertClassResult;

  @NonNull
  public final AppCompatTextView tvQidAnsCertNewApplicationId;

  @NonNull
  public final AppCompatTextView tvQidAnsCertNewApplicationIdResult;

  @NonNull
  public final AppCompatTextView tvQidAnsCertType;

  @NonNull
  public final AppCompatTextView tvQidAnsCertTypeResult;

  @NonNull
  public final AppCompatTextView tvQidAnsCertUserType;

  @NonNull
  public final AppCompatTextView tvQidAnsCertUserTypeResult;

  @NonNull
  public final AppCompatTextView tvQidAnsCertValidity;

  @NonNull
  public final AppCompatTextView tvQidAnsCertValidityResult;

  @NonNull
  public final AppCompatTextView tvQidAnsErrorMsg;

  /**
   * The vw fields are typed as plain View, so any view class satisfies them. Only the absence of
   * the id can make their lookup fail.
   */
  @NonNull
  public final View vwAdCouponCode;

  @NonNull
  public final View vwAdUserType;

  @NonNull
  public final View vwQidAnsApplicantDob;

  @NonNull
  public final View vwQidAnsApplicantEmail;

  @NonNull
  public final View vwQidAnsApplicantGender;

  @NonNull
  public final View vwQidAnsApplicantMobileNo;

  @NonNull
  public final View vwQidAnsApplicantName;

  @NonNull
  public final View vwQidAnsApplicantPan;

  @NonNull
  public final View vwQidAnsCertClass;

  @NonNull
  public final View vwQidAnsCertValidity;

  /**
   * Private, so the only way to obtain an instance is through bind, either directly or via
   * inflate, and that path guarantees every argument was found. The constructor itself performs no
   * checks and only stores its arguments.
   */
  private ActivityQidAuthenticateAndEsignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnQidAnsAadhaarGetOtp, @NonNull Button btnQidAnsEsignSubmit,
      @NonNull Button btnQidAnsRetry, @NonNull MaterialCheckBox chkboxQidAnsAadhaarAgreement,
      @NonNull MaterialCheckBox chkboxQidAnsSubscriberAgreement,
      @NonNull ExpandableLinearLayout ellQidAnsApplicantDetails,
      @NonNull ExpandableLinearLayout erlQidAnsCertDetails,
      @NonNull AppCompatImageView imgQidAnsApplicantDetails,
      @NonNull AppCompatImageView imgQidAnsCertDetails, @NonNull LinearLayoutCompat llQidAiAtOtp,
      @NonNull LinearLayoutCompat llQidAnsApplicantDetailsHeader,
      @NonNull LinearLayoutCompat llQidAnsCertDetailsHeader,
      @NonNull LinearLayoutCompat llQidAnsErrorMsg, @NonNull NestedScrollView nsvQidAuthNSign,
      @NonNull ContentLoadingProgressBar pbQidAuthNSign,
      @NonNull TextInputEditText tieQidAnsAadhaarOtp,
      @NonNull TextInputLayout tilQidAnsAadhaarOtp, @NonNull ToolbarMainBinding toolbarQidAuthNSign,
      @NonNull AppCompatTextView tvQidAnsAadhaarNo,
      @NonNull AppCompatTextView tvQidAnsApplicantAddress,
      @NonNull AppCompatTextView tvQidAnsApplicantAddressResult,
      @NonNull AppCompatTextView tvQidAnsApplicantDob,
      @NonNull AppCompatTextView tvQidAnsApplicantDobResult,
      @NonNull AppCompatTextView tvQidAnsApplicantEmailId,
      @NonNull AppCompatTextView tvQidAnsApplicantEmailIdResult,
      @NonNull AppCompatTextView tvQidAnsApplicantGender,
      @NonNull AppCompatTextView tvQidAnsApplicantGenderResult,
      @NonNull AppCompatTextView tvQidAnsApplicantMobileNo,
      @NonNull AppCompatTextView tvQidAnsApplicantMobileNoIsdCodeResult,
      @NonNull AppCompatTextView tvQidAnsApplicantMobileNoResult,
      @NonNull AppCompatTextView tvQidAnsApplicantName,
      @NonNull AppCompatTextView tvQidAnsApplicantNameResult,
      @NonNull AppCompatTextView tvQidAnsApplicantPan,
      @NonNull AppCompatTextView tvQidAnsApplicantPanResult,
      @NonNull AppCompatTextView tvQidAnsApplicationNo, @NonNull AppCompatTextView tvQidAnsCertClass,
      @NonNull AppCompatTextView tvQidAnsCertClassResult,
      @NonNull AppCompatTextView tvQidAnsCertNewApplicationId,
      @NonNull AppCompatTextView tvQidAnsCertNewApplicationIdResult,
      @NonNull AppCompatTextView tvQidAnsCertType,
      @NonNull AppCompatTextView tvQidAnsCertTypeResult,
      @NonNull AppCompatTextView tvQidAnsCertUserType,
      @NonNull AppCompatTextView tvQidAnsCertUserTypeResult,
      @NonNull AppCompatTextView tvQidAnsCertValidity,
      @NonNull AppCompatTextView tvQidAnsCertValidityResult,
      @NonNull AppCompatTextView tvQidAnsErrorMsg, @NonNull View vwAdCouponCode,
      @NonNull View vwAdUserType, @NonNull View vwQidAnsApplicantDob,
      @NonNull View vwQidAnsApplicantEmail, @NonNull View vwQidAnsApplicantGender,
      @NonNull View vwQidAnsApplicantMobileNo, @NonNull View vwQidAnsApplicantName,
      @NonNull View vwQidAnsApplicantPan, @NonNull View vwQidAnsCertClass,
      @NonNull View vwQidAnsCertValidity) {
    // The argument order must match the call in bind exactly. Many parameters share a type, so
    // swapping two of the same type would still compile yet wire the wrong view to a field.
    this.rootView = rootView;
    this.btnQidAnsAadhaarGetOtp = btnQidAnsAadhaarGetOtp;
    this.btnQidAnsEsignSubmit = btnQidAnsEsignSubmit;
    this.btnQidAnsRetry = btnQidAnsRetry;
    this.chkboxQidAnsAadhaarAgreement = chkboxQidAnsAadhaarAgreement;
    this.chkboxQidAnsSubscriberAgreement = chkboxQidAnsSubscriberAgreement;
    this.ellQidAnsApplicantDetails = ellQidAnsApplicantDetails;
    this.erlQidAnsCertDetails = erlQidAnsCertDetails;
    this.imgQidAnsApplicantDetails = imgQidAnsApplicantDetails;
    this.imgQidAnsCertDetails = imgQidAnsCertDetails;
    this.llQidAiAtOtp = llQidAiAtOtp;
    this.llQidAnsApplicantDetailsHeader = llQidAnsApplicantDetailsHeader;
    this.llQidAnsCertDetailsHeader = llQidAnsCertDetailsHeader;
    this.llQidAnsErrorMsg = llQidAnsErrorMsg;
    this.nsvQidAuthNSign = nsvQidAuthNSign;
    this.pbQidAuthNSign = pbQidAuthNSign;
    this.tieQidAnsAadhaarOtp = tieQidAnsAadhaarOtp;
    this.tilQidAnsAadhaarOtp = tilQidAnsAadhaarOtp;
    // Stores the nested binding object that bind produced, not the toolbar view that was looked
    // up.
    this.toolbarQidAuthNSign = toolbarQidAuthNSign;
    this.tvQidAnsAadhaarNo = tvQidAnsAadhaarNo;
    this.tvQidAnsApplicantAddress = tvQidAnsApplicantAddress;
    this.tvQidAnsApplicantAddressResult = tvQidAnsApplicantAddressResult;
    this.tvQidAnsApplicantDob = tvQidAnsApplicantDob;
    this.tvQidAnsApplicantDobResult = tvQidAnsApplicantDobResult;
    this.tvQidAnsApplicantEmailId = tvQidAnsApplicantEmailId;
    this.tvQidAnsApplicantEmailIdResult = tvQidAnsApplicantEmailIdResult;
    this.tvQidAnsApplicantGender = tvQidAnsApplicantGender;
    this.tvQidAnsApplicantGenderResult = tvQidAnsApplicantGenderResult;
    this.tvQidAnsApplicantMobileNo = tvQidAnsApplicantMobileNo;
    this.tvQidAnsApplicantMobileNoIsdCodeResult = tvQidAnsApplicantMobileNoIsdCodeResult;
    this.tvQidAnsApplicantMobileNoResult = tvQidAnsApplicantMobileNoResult;
    this.tvQidAnsApplicantName = tvQidAnsApplicantName;
    this.tvQidAnsApplicantNameResult = tvQidAnsApplicantNameResult;
    this.tvQidAnsApplicantPan = tvQidAnsApplicantPan;
    this.tvQidAnsApplicantPanResult = tvQidAnsApplicantPanResult;
    this.tvQidAnsApplicationNo = tvQidAnsApplicationNo;
    this.tvQidAnsCertClass = tvQidAnsCertClass;
    this.tvQidAnsCertClassResult = tvQidAnsCertClassResult;
    this.tvQidAnsCertNewApplicationId = tvQidAnsCertNewApplicationId;
    this.tvQidAnsCertNewApplicationIdResult = tvQidAnsCertNewApplicationIdResult;
    this.tvQidAnsCertType = tvQidAnsCertType;
    this.tvQidAnsCertTypeResult = tvQidAnsCertTypeResult;
    this.tvQidAnsCertUserType = tvQidAnsCertUserType;
    this.tvQidAnsCertUserTypeResult = tvQidAnsCertUserTypeResult;
    this.tvQidAnsCertValidity = tvQidAnsCertValidity;
    this.tvQidAnsCertValidityResult = tvQidAnsCertValidityResult;
    this.tvQidAnsErrorMsg = tvQidAnsErrorMsg;
    this.vwAdCouponCode = vwAdCouponCode;
    this.vwAdUserType = vwAdUserType;
    this.vwQidAnsApplicantDob = vwQidAnsApplicantDob;
    this.vwQidAnsApplicantEmail = vwQidAnsApplicantEmail;
    this.vwQidAnsApplicantGender = vwQidAnsApplicantGender;
    this.vwQidAnsApplicantMobileNo = vwQidAnsApplicantMobileNo;
    this.vwQidAnsApplicantName = vwQidAnsApplicantName;
    this.vwQidAnsApplicantPan = vwQidAnsApplicantPan;
    this.vwQidAnsCertClass = vwQidAnsCertClass;
    this.vwQidAnsCertValidity = vwQidAnsCertValidity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored field rather than doing a fresh lookup, so every call yields the same
    // instance.
    return rootView;
  }

  /**
   * Inflates without a parent. The root then receives no layout params from a container, and the
   * caller has to attach it to a view hierarchy itself.
   */
  @NonNull
  public static ActivityQidAuthenticateAndEsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQidAuthenticateAndEsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is the view bind needs. When parent is non-null, the inflater still uses
    // it to create matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_qid_authenticate_and_esign, parent, false);
    // Attaching happens as a separate step afterwards. A true attachToParent needs a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout lacking any required id throws here. By this
    // point the root has already been added to parent if attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and builds the binding only if all
   * of them are found. Otherwise it throws a NullPointerException that names the first missing id.
   */
  @NonNull
  public static ActivityQidAuthenticateAndEsignBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block serves as a jump target. Each failed lookup breaks out of it to the
    // exception code below, while success returns from inside it, so the code after the block runs
    // only on a failure.
    missingId: {
      // findViewById searches rootView itself and all of its descendants. If two views share an
      // id, the first match in its traversal order is the one returned.
      id = R.id.btn_qid_ans_aadhaar_get_otp;
      Button btnQidAnsAadhaarGetOtp = rootView.findViewById(id);
      if (btnQidAnsAadhaarGetOtp == null) {
        break missingId;
      }

      // Worked case: if btn_qid_ans_esign_submit were absent, the first lookup succeeds and this
      // one returns null. id still holds R.id.btn_qid_ans_esign_submit, the break jumps past the
      // block, and the exception message names that resource.
      id = R.id.btn_qid_ans_esign_submit;
      Button btnQidAnsEsignSubmit = rootView.findViewById(id);
      if (btnQidAnsEsignSubmit == null) {
        break missingId;
      }

      id = R.id.btn_qid_ans_retry;
      Button btnQidAnsRetry = rootView.findViewById(id);
      if (btnQidAnsRetry == null) {
        break missingId;
      }

      id = R.id.chkbox_qid_ans_aadhaar_agreement;
      MaterialCheckBox chkboxQidAnsAadhaarAgreement = rootView.findViewById(id);
      if (chkboxQidAnsAadhaarAgreement == null) {
        break missingId;
      }

      id = R.id.chkbox_qid_ans_subscriber_agreement;
      MaterialCheckBox chkboxQidAnsSubscriberAgreement = rootView.findViewById(id);
      if (chkboxQidAnsSubscriberAgreement == null) {
        break missingId;
      }

      // Cast rule for this third-party layout class: the view with this id must be an
      // ExpandableLinearLayout, or the assignment throws ClassCastException.
      id = R.id.ell_qid_ans_applicant_details;
      ExpandableLinearLayout ellQidAnsApplicantDetails = rootView.findViewById(id);
      if (ellQidAnsApplicantDetails == null) {
        break missingId;
      }

      id = R.id.erl_qid_ans_cert_details;
      ExpandableLinearLayout erlQidAnsCertDetails = rootView.findViewById(id);
      if (erlQidAnsCertDetails == null) {
        break missingId;
      }

      id = R.id.img_qid_ans_applicant_details;
      AppCompatImageView imgQidAnsApplicantDetails = rootView.findViewById(id);
      if (imgQidAnsApplicantDetails == null) {
        break missingId;
      }

      id = R.id.img_qid_ans_cert_details;
      AppCompatImageView imgQidAnsCertDetails = rootView.findViewById(id);
      if (imgQidAnsCertDetails == null) {
        break missingId;
      }

      id = R.id.ll_qid_ai_at_otp;
      LinearLayoutCompat llQidAiAtOtp = rootView.findViewById(id);
      if (llQidAiAtOtp == null) {
        break missingId;
      }

      id = R.id.ll_qid_ans_applicant_details_header;
      LinearLayoutCompat llQidAnsApplicantDetailsHeader = rootView.findViewById(id);
      if (llQidAnsApplicantDetailsHeader == null) {
        break missingId;
      }

      id = R.id.ll_qid_ans_cert_details_header;
      LinearLayoutCompat llQidAnsCertDetailsHeader = rootView.findViewById(id);
      if (llQidAnsCertDetailsHeader == null) {
        break missingId;
      }

      id = R.id.ll_qid_ans_error_msg;
      LinearLayoutCompat llQidAnsErrorMsg = rootView.findViewById(id);
      if (llQidAnsErrorMsg == null) {
        break missingId;
      }

      id = R.id.nsv_qid_auth_n_sign;
      NestedScrollView nsvQidAuthNSign = rootView.findViewById(id);
      if (nsvQidAuthNSign == null) {
        break missingId;
      }

      // The declared type here is the AndroidX ContentLoadingProgressBar, so a plain ProgressBar
      // under this id fails the cast.
      id = R.id.pb_qid_auth_n_sign;
      ContentLoadingProgressBar pbQidAuthNSign = rootView.findViewById(id);
      if (pbQidAuthNSign == null) {
        break missingId;
      }

      id = R.id.tie_qid_ans_aadhaar_otp;
      TextInputEditText tieQidAnsAadhaarOtp = rootView.findViewById(id);
      if (tieQidAnsAadhaarOtp == null) {
        break missingId;
      }

      id = R.id.til_qid_ans_aadhaar_otp;
      TextInputLayout tilQidAnsAadhaarOtp = rootView.findViewById(id);
      if (tilQidAnsAadhaarOtp == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View, so any class is accepted. The view is then
      // passed to ToolbarMainBinding.bind, and it is that method's result, not the view, that the
      // constructor stores.
      id = R.id.toolbar_qid_auth_n_sign;
      View toolbarQidAuthNSign = rootView.findViewById(id);
      if (toolbarQidAuthNSign == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarMainBinding.bind always receives a non-null
      // view. Any exception thrown inside it propagates unchanged out of this method and is not
      // turned into the missing-id message below.
      ToolbarMainBinding binding_toolbarQidAuthNSign = ToolbarMainBinding.bind(toolbarQidAuthNSign);

      // Lookups resume on rootView, not on the toolbar, so the ids that follow are searched across
      // the whole layout, including inside the toolbar subtree.
      id = R.id.tv_qid_ans_aadhaar_no;
      AppCompatTextView tvQidAnsAadhaarNo = rootView.findViewById(id);
      if (tvQidAnsAadhaarNo == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_address;
      AppCompatTextView tvQidAnsApplicantAddress = rootView.findViewById(id);
      if (tvQidAnsApplicantAddress == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_address_result;
      AppCompatTextView tvQidAnsApplicantAddressResult = rootView.findViewById(id);
      if (tvQidAnsApplicantAddressResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_dob;
      AppCompatTextView tvQidAnsApplicantDob = rootView.findViewById(id);
      if (tvQidAnsApplicantDob == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_dob_result;
      AppCompatTextView tvQidAnsApplicantDobResult = rootView.findViewById(id);
      if (tvQidAnsApplicantDobResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_email_id;
      AppCompatTextView tvQidAnsApplicantEmailId = rootView.findViewById(id);
      if (tvQidAnsApplicantEmailId == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_email_id_result;
      AppCompatTextView tvQidAnsApplicantEmailIdResult = rootView.findViewById(id);
      if (tvQidAnsApplicantEmailIdResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_gender;
      AppCompatTextView tvQidAnsApplicantGender = rootView.findViewById(id);
      if (tvQidAnsApplicantGender == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_gender_result;
      AppCompatTextView tvQidAnsApplicantGenderResult = rootView.findViewById(id);
      if (tvQidAnsApplicantGenderResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_mobile_no;
      AppCompatTextView tvQidAnsApplicantMobileNo = rootView.findViewById(id);
      if (tvQidAnsApplicantMobileNo == null) {
        break missingId;
      }

      // This id is checked like all the others. A layout without it fails at this point even if
      // every earlier view was found.
      id = R.id.tv_qid_ans_applicant_mobile_no_isd_code_result;
      AppCompatTextView tvQidAnsApplicantMobileNoIsdCodeResult = rootView.findViewById(id);
      if (tvQidAnsApplicantMobileNoIsdCodeResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_mobile_no_result;
      AppCompatTextView tvQidAnsApplicantMobileNoResult = rootView.findViewById(id);
      if (tvQidAnsApplicantMobileNoResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_name;
      AppCompatTextView tvQidAnsApplicantName = rootView.findViewById(id);
      if (tvQidAnsApplicantName == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_name_result;
      AppCompatTextView tvQidAnsApplicantNameResult = rootView.findViewById(id);
      if (tvQidAnsApplicantNameResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_pan;
      AppCompatTextView tvQidAnsApplicantPan = rootView.findViewById(id);
      if (tvQidAnsApplicantPan == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_applicant_pan_result;
      AppCompatTextView tvQidAnsApplicantPanResult = rootView.findViewById(id);
      if (tvQidAnsApplicantPanResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_application_no;
      AppCompatTextView tvQidAnsApplicationNo = rootView.findViewById(id);
      if (tvQidAnsApplicationNo == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_cert_class;
      AppCompatTextView tvQidAnsCertClass = rootView.findViewById(id);
      if (tvQidAnsCertClass == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_cert_class_result;
      AppCompatTextView tvQidAnsCertClassResult = rootView.findViewById(id);
      if (tvQidAnsCertClassResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_cert_new_application_id;
      AppCompatTextView tvQidAnsCertNewApplicationId = rootView.findViewById(id);
      if (tvQidAnsCertNewApplicationId == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_cert_new_application_id_result;
      AppCompatTextView tvQidAnsCertNewApplicationIdResult = rootView.findViewById(id);
      if (tvQidAnsCertNewApplicationIdResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_cert_type;
      AppCompatTextView tvQidAnsCertType = rootView.findViewById(id);
      if (tvQidAnsCertType == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_cert_type_result;
      AppCompatTextView tvQidAnsCertTypeResult = rootView.findViewById(id);
      if (tvQidAnsCertTypeResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_cert_user_type;
      AppCompatTextView tvQidAnsCertUserType = rootView.findViewById(id);
      if (tvQidAnsCertUserType == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_cert_user_type_result;
      AppCompatTextView tvQidAnsCertUserTypeResult = rootView.findViewById(id);
      if (tvQidAnsCertUserTypeResult == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_cert_validity;
      AppCompatTextView tvQidAnsCertValidity = rootView.findViewById(id);
      if (tvQidAnsCertValidity == null) {
        break missingId;
      }

      id = R.id.tv_qid_ans_cert_validity_result;
      AppCompatTextView tvQidAnsCertValidityResult = rootView.findViewById(id);
      if (tvQidAnsCertValidityResult == null) {
        break missingId;
      }

      // The single error text view. It is looked up separately from the ll_qid_ans_error_msg
      // container found earlier, and the two are not checked to be nested.
      id = R.id.tv_qid_ans_error_msg;
      AppCompatTextView tvQidAnsErrorMsg = rootView.findViewById(id);
      if (tvQidAnsErrorMsg == null) {
        break missingId;
      }

      // Plain View lookups like this one accept any view class, so only a null result can make
      // them break out of the block.
      id = R.id.vw_ad_coupon_code;
      View vwAdCouponCode = rootView.findViewById(id);
      if (vwAdCouponCode == null) {
        break missingId;
      }

      id = R.id.vw_ad_user_type;
      View vwAdUserType = rootView.findViewById(id);
      if (vwAdUserType == null) {
        break missingId;
      }

      id = R.id.vw_qid_ans_applicant_dob;
      View vwQidAnsApplicantDob = rootView.findViewById(id);
      if (vwQidAnsApplicantDob == null) {
        break missingId;
      }

      id = R.id.vw_qid_ans_applicant_email;
      View vwQidAnsApplicantEmail = rootView.findViewById(id);
      if (vwQidAnsApplicantEmail == null) {
        break missingId;
      }

      id = R.id.vw_qid_ans_applicant_gender;
      View vwQidAnsApplicantGender = rootView.findViewById(id);
      if (vwQidAnsApplicantGender == null) {
        break missingId;
      }

      id = R.id.vw_qid_ans_applicant_mobile_no;
      View vwQidAnsApplicantMobileNo = rootView.findViewById(id);
      if (vwQidAnsApplicantMobileNo == null) {
        break missingId;
      }

      id = R.id.vw_qid_ans_applicant_name;
      View vwQidAnsApplicantName = rootView.findViewById(id);
      if (vwQidAnsApplicantName == null) {
        break missingId;
      }

      id = R.id.vw_qid_ans_applicant_pan;
      View vwQidAnsApplicantPan = rootView.findViewById(id);
      if (vwQidAnsApplicantPan == null) {
        break missingId;
      }

      id = R.id.vw_qid_ans_cert_class;
      View vwQidAnsCertClass = rootView.findViewById(id);
      if (vwQidAnsCertClass == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every required id was found under
      // rootView.
      id = R.id.vw_qid_ans_cert_validity;
      View vwQidAnsCertValidity = rootView.findViewById(id);
      if (vwQidAnsCertValidity == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout, so any other root class throws
      // ClassCastException even when every child lookup succeeded. The arguments follow the
      // constructor's parameter order and pass the toolbar's nested binding in place of its view.
      return new ActivityQidAuthenticateAndEsignBinding((RelativeLayout) rootView,
          btnQidAnsAadhaarGetOtp, btnQidAnsEsignSubmit, btnQidAnsRetry,
          chkboxQidAnsAadhaarAgreement, chkboxQidAnsSubscriberAgreement, ellQidAnsApplicantDetails,
          erlQidAnsCertDetails, imgQidAnsApplicantDetails, imgQidAnsCertDetails, llQidAiAtOtp,
          llQidAnsApplicantDetailsHeader, llQidAnsCertDetailsHeader, llQidAnsErrorMsg,
          nsvQidAuthNSign, pbQidAuthNSign, tieQidAnsAadhaarOtp, tilQidAnsAadhaarOtp,
          binding_toolbarQidAuthNSign, tvQidAnsAadhaarNo, tvQidAnsApplicantAddress,
          tvQidAnsApplicantAddressResult, tvQidAnsApplicantDob, tvQidAnsApplicantDobResult,
          tvQidAnsApplicantEmailId, tvQidAnsApplicantEmailIdResult, tvQidAnsApplicantGender,
          tvQidAnsApplicantGenderResult, tvQidAnsApplicantMobileNo,
          tvQidAnsApplicantMobileNoIsdCodeResult, tvQidAnsApplicantMobileNoResult,
          tvQidAnsApplicantName, tvQidAnsApplicantNameResult, tvQidAnsApplicantPan,
          tvQidAnsApplicantPanResult, tvQidAnsApplicationNo, tvQidAnsCertClass,
          tvQidAnsCertClassResult, tvQidAnsCertNewApplicationId,
          tvQidAnsCertNewApplicationIdResult, tvQidAnsCertType, tvQidAnsCertTypeResult,
          tvQidAnsCertUserType, tvQidAnsCertUserTypeResult, tvQidAnsCertValidity,
          tvQidAnsCertValidityResult, tvQidAnsErrorMsg, vwAdCouponCode, vwAdUserType,
          vwQidAnsApplicantDob, vwQidAnsApplicantEmail, vwQidAnsApplicantGender,
          vwQidAnsApplicantMobileNo, vwQidAnsApplicantName, vwQidAnsApplicantPan,
          vwQidAnsCertClass, vwQidAnsCertValidity);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, and it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. The message ends with the resource name, for example
    // one ending in id/btn_qid_ans_retry when that lookup was the one that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
