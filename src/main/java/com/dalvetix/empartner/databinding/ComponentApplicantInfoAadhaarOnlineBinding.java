/*
 * Holds typed references to the views of the component_applicant_info_aadhaar_online layout, so
 * callers can reach each widget without looking it up again. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up thirty-one child ids in a fixed order and builds an
 * instance only when every one is found. The first absent id stops the search and raises a
 * NullPointerException naming that id. getRoot hands back the same root view that bind received.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose contract asks only for getRoot; every other member is specific to
 * this layout.
 */
public final class ComponentApplicantInfoAadhaarOnlineBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the view it is given to LinearLayoutCompat, so
   * the layout's top element must be of that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Two buttons found by id under the root. Like every field here they are final, so an instance
   * always points at the views found when it was built.
   */
  @NonNull
  public final Button btnPdiAiAoAtGetOtp;

  @NonNull
  public final Button btnPdiAiAoSaveContinue;

  /**
   * A single MaterialCheckBox; its checked state lives in the view, not in this binding.
   */
  @NonNull
  public final MaterialCheckBox chkboxPdiAiAoAadhaarAgreement;

  /**
   * Five LinearLayoutCompat containers nested under the root, each a separate view from rootView
   * itself.
   */
  @NonNull
  public final LinearLayoutCompat llPdiAiAoAadhaarMain;

  @NonNull
  public final LinearLayoutCompat llPdiAiAoAdditionalInfo;

  @NonNull
  public final LinearLayoutCompat llPdiAiAoAtBio;

  @NonNull
  public final LinearLayoutCompat llPdiAiAoAtOtp;

  @NonNull
  public final LinearLayoutCompat llPdiAiAoNameInDsc;

  /**
   * Four radio buttons: an AppCompat pair and a Material pair. The generic findViewById in bind is
   * cast to the declared class when assigned, so the layout must use a matching class for each id
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton rbPdiAiAoAsAadhaar;

  @NonNull
  public final AppCompatRadioButton rbPdiAiAoAsPan;

  @NonNull
  public final MaterialRadioButton rbPdiAiAoAtBiometric;

  @NonNull
  public final MaterialRadioButton rbPdiAiAoAtOtp;

  /**
   * The two RadioGroup containers, looked up separately from the radio buttons above.
   */
  @NonNull
  public final RadioGroup rgPdiAiAoAuthType;

  @NonNull
  public final RadioGroup rgPdiAiAoNameInDsc;

  /**
   * A spinner found by id. Its adapter and selection are not set here and must be supplied by the
   * caller.
   */
  @NonNull
  public final AppCompatSpinner spinnerPdiAiAoAtBioDevices;

  /**
   * Seven TextInputEditText fields. They are looked up independently of the TextInputLayout fields
   * below, so each edit text and its wrapper are two distinct references.
   */
  @NonNull
  public final TextInputEditText tiePdiAiAoAadhaarEmailId;

  @NonNull
  public final TextInputEditText tiePdiAiAoAadhaarMobileNumber;

  @NonNull
  public final TextInputEditText tiePdiAiAoAadhaarNo;

  @NonNull
  public final TextInputEditText tiePdiAiAoAadhaarNumberDisabled;

  @NonNull
  public final TextInputEditText tiePdiAiAoAtOtp;

  @NonNull
  public final TextInputEditText tiePdiAiAoName;

  @NonNull
  public final TextInputEditText tiePdiAiAoNameOnPan;

  /**
   * Seven TextInputLayout wrappers, each found by its own id.
   */
  @NonNull
  public final TextInputLayout tilPdiAiAoAadhaarNo;

  @NonNull
  public final TextInputLayout tilPdiAiAoAadhaarNumberDisabled;

  @NonNull
  public final TextInputLayout tilPdiAiAoAtOtp;

  @NonNull
  public final TextInputLayout tilPdiAiAoEmailId;

  @NonNull
  public final TextInputLayout tilPdiAiAoMobileNumber;

  @NonNull
  public final TextInputLayout tilPdiAiAoName;

  @NonNull
  public final TextInputLayout tilPdiAiAoNameOnPan;

  /**
   * Two text views found by id; their text and visibility are left as the layout declares them.
   */
  @NonNull
  public final AppCompatTextView tvPdiAiAoAuthSuccess;

  @NonNull
  public final AppCompatTextView tvPdiAiAoSuccessAadhaarOtp;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null. The constructor itself only stores the references and does no checks.
   */
  private ComponentApplicantInfoAadhaarOnlineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPdiAiAoAtGetOtp, @NonNull Button btnPdiAiAoSaveContinue,
      @NonNull MaterialCheckBox chkboxPdiAiAoAadhaarAgreement,
      @NonNull LinearLayoutCompat llPdiAiAoAadhaarMain,
      @NonNull LinearLayoutCompat llPdiAiAoAdditionalInfo, @NonNull LinearLayoutCompat llPdiAiAoAtBio,
      @NonNull LinearLayoutCompat llPdiAiAoAtOtp, @NonNull LinearLayoutCompat llPdiAiAoNameInDsc,
      @NonNull AppCompatRadioButton rbPdiAiAoAsAadhaar, @NonNull AppCompatRadioButton rbPdiAiAoAsPan,
      @NonNull MaterialRadioButton rbPdiAiAoAtBiometric,
      @NonNull MaterialRadioButton rbPdiAiAoAtOtp, @NonNull RadioGroup rgPdiAiAoAuthType,
      @NonNull RadioGroup rgPdiAiAoNameInDsc,
      @NonNull AppCompatSpinner spinnerPdiAiAoAtBioDevices,
      @NonNull TextInputEditText tiePdiAiAoAadhaarEmailId,
      @NonNull TextInputEditText tiePdiAiAoAadhaarMobileNumber,
      @NonNull TextInputEditText tiePdiAiAoAadhaarNo,
      @NonNull TextInputEditText tiePdiAiAoAadhaarNumberDisabled,
      @NonNull TextInputEditText tiePdiAiAoAtOtp, @NonNull TextInputEditText tiePdiAiAoName,
      @NonNull TextInputEditText tiePdiAiAoNameOnPan, @NonNull TextInputLayout tilPdiAiAoAadhaarNo,
      @NonNull TextInputLayout tilPdiAiAoAadhaarNumberDisabled,
      @NonNull TextInputLayout tilPdiAiAoAtOtp, @NonNull TextInputLayout tilPdiAiAoEmailId,
      @NonNull TextInputLayout tilPdiAiAoMobileNumber, @NonNull TextInputLayout tilPdiAiAoName,
      @NonNull TextInputLayout tilPdiAiAoNameOnPan,
      @NonNull AppCompatTextView tvPdiAiAoAuthSuccess,
      @NonNull AppCompatTextView tvPdiAiAoSuccessAadhaarOtp) {
    this.rootView = rootView;
    this.btnPdiAiAoAtGetOtp = btnPdiAiAoAtGetOtp;
    this.btnPdiAiAoSaveContinue = btnPdiAiAoSaveContinue;
    this.chkboxPdiAiAoAadhaarAgreement = chkboxPdiAiAoAadhaarAgreement;
    this.llPdiAiAoAadhaarMain = llPdiAiAoAadhaarMain;
    this.llPdiAiAoAdditionalInfo = llPdiAiAoAdditionalInfo;
    this.llPdiAiAoAtBio = llPdiAiAoAtBio;
    this.llPdiAiAoAtOtp = llPdiAiAoAtOtp;
    this.llPdiAiAoNameInDsc = llPdiAiAoNameInDsc;
    this.rbPdiAiAoAsAadhaar = rbPdiAiAoAsAadhaar;
    this.rbPdiAiAoAsPan = rbPdiAiAoAsPan;
    this.rbPdiAiAoAtBiometric = rbPdiAiAoAtBiometric;
    this.rbPdiAiAoAtOtp = rbPdiAiAoAtOtp;
    this.rgPdiAiAoAuthType = rgPdiAiAoAuthType;
    this.rgPdiAiAoNameInDsc = rgPdiAiAoNameInDsc;
    this.spinnerPdiAiAoAtBioDevices = spinnerPdiAiAoAtBioDevices;
    this.tiePdiAiAoAadhaarEmailId = tiePdiAiAoAadhaarEmailId;
    this.tiePdiAiAoAadhaarMobileNumber = tiePdiAiAoAadhaarMobileNumber;
    this.tiePdiAiAoAadhaarNo = tiePdiAiAoAadhaarNo;
    this.tiePdiAiAoAadhaarNumberDisabled = tiePdiAiAoAadhaarNumberDisabled;
    this.tiePdiAiAoAtOtp = tiePdiAiAoAtOtp;
    this.tiePdiAiAoName = tiePdiAiAoName;
    this.tiePdiAiAoNameOnPan = tiePdiAiAoNameOnPan;
    this.tilPdiAiAoAadhaarNo = tilPdiAiAoAadhaarNo;
    this.tilPdiAiAoAadhaarNumberDisabled = tilPdiAiAoAadhaarNumberDisabled;
    this.tilPdiAiAoAtOtp = tilPdiAiAoAtOtp;
    this.tilPdiAiAoEmailId = tilPdiAiAoEmailId;
    this.tilPdiAiAoMobileNumber = tilPdiAiAoMobileNumber;
    this.tilPdiAiAoName = tilPdiAiAoName;
    this.tilPdiAiAoNameOnPan = tilPdiAiAoNameOnPan;
    this.tvPdiAiAoAuthSuccess = tvPdiAiAoAuthSuccess;
    this.tvPdiAiAoSuccessAadhaarOtp = tvPdiAiAoSuccessAadhaarOtp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the exact view bind was given, not a copy. Adding this view to a parent, here or in
    // inflate, is what puts the layout on screen.
    return rootView;
  }

  @NonNull
  public static ComponentApplicantInfoAadhaarOnlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the root's layout_* attributes get no parent
    // to resolve against. The caller then adds the returned root wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentApplicantInfoAadhaarOnlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout's own root rather than parent,
    // which is the view bind expects. A non-null parent still supplies layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.component_applicant_info_aadhaar_online, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is added before bind
      // runs, so if bind throws for a missing id the half-bound view stays attached to parent.
      parent.addView(root);
    }
    // Freshly inflated views go through the same id checks as any root passed directly to bind.
    return bind(root);
  }

  @NonNull
  public static ComponentApplicantInfoAadhaarOnlineBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that failed, and the
    // error message below is built from it.
    int id;
    // A labeled block stands in for early returns. Each failed lookup breaks out past the return
    // at the end of the block, so control reaches the exception only when a view is missing.
    missingId: {
      id = R.id.btn_pdi_ai_ao_at_get_otp;
      // findViewById searches rootView and all its descendants on each call. Keep the binding and
      // reuse it rather than calling bind again.
      Button btnPdiAiAoAtGetOtp = rootView.findViewById(id);
      if (btnPdiAiAoAtGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_pdi_ai_ao_save_continue;
      Button btnPdiAiAoSaveContinue = rootView.findViewById(id);
      if (btnPdiAiAoSaveContinue == null) {
        break missingId;
      }

      id = R.id.chkbox_pdi_ai_ao_aadhaar_agreement;
      MaterialCheckBox chkboxPdiAiAoAadhaarAgreement = rootView.findViewById(id);
      if (chkboxPdiAiAoAadhaarAgreement == null) {
        break missingId;
      }

      id = R.id.ll_pdi_ai_ao_aadhaar_main;
      LinearLayoutCompat llPdiAiAoAadhaarMain = rootView.findViewById(id);
      if (llPdiAiAoAadhaarMain == null) {
        break missingId;
      }

      id = R.id.ll_pdi_ai_ao_additional_info;
      LinearLayoutCompat llPdiAiAoAdditionalInfo = rootView.findViewById(id);
      if (llPdiAiAoAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.ll_pdi_ai_ao_at_bio;
      LinearLayoutCompat llPdiAiAoAtBio = rootView.findViewById(id);
      if (llPdiAiAoAtBio == null) {
        break missingId;
      }

      id = R.id.ll_pdi_ai_ao_at_otp;
      LinearLayoutCompat llPdiAiAoAtOtp = rootView.findViewById(id);
      if (llPdiAiAoAtOtp == null) {
        break missingId;
      }

      id = R.id.ll_pdi_ai_ao_name_in_dsc;
      LinearLayoutCompat llPdiAiAoNameInDsc = rootView.findViewById(id);
      if (llPdiAiAoNameInDsc == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ai_ao_as_aadhaar;
      AppCompatRadioButton rbPdiAiAoAsAadhaar = rootView.findViewById(id);
      if (rbPdiAiAoAsAadhaar == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ai_ao_as_pan;
      AppCompatRadioButton rbPdiAiAoAsPan = rootView.findViewById(id);
      if (rbPdiAiAoAsPan == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ai_ao_at_biometric;
      MaterialRadioButton rbPdiAiAoAtBiometric = rootView.findViewById(id);
      if (rbPdiAiAoAtBiometric == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ai_ao_at_otp;
      MaterialRadioButton rbPdiAiAoAtOtp = rootView.findViewById(id);
      if (rbPdiAiAoAtOtp == null) {
        break missingId;
      }

      id = R.id.rg_pdi_ai_ao_auth_type;
      RadioGroup rgPdiAiAoAuthType = rootView.findViewById(id);
      if (rgPdiAiAoAuthType == null) {
        break missingId;
      }

      id = R.id.rg_pdi_ai_ao_name_in_dsc;
      RadioGroup rgPdiAiAoNameInDsc = rootView.findViewById(id);
      if (rgPdiAiAoNameInDsc == null) {
        break missingId;
      }

      // Looked up like every other view. A missing spinner id fails the whole bind even if later
      // ids would have been found.
      id = R.id.spinner_pdi_ai_ao_at_bio_devices;
      AppCompatSpinner spinnerPdiAiAoAtBioDevices = rootView.findViewById(id);
      if (spinnerPdiAiAoAtBioDevices == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_ao_aadhaar_email_id;
      TextInputEditText tiePdiAiAoAadhaarEmailId = rootView.findViewById(id);
      if (tiePdiAiAoAadhaarEmailId == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_ao_aadhaar_mobile_number;
      TextInputEditText tiePdiAiAoAadhaarMobileNumber = rootView.findViewById(id);
      if (tiePdiAiAoAadhaarMobileNumber == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_ao_aadhaar_no;
      TextInputEditText tiePdiAiAoAadhaarNo = rootView.findViewById(id);
      if (tiePdiAiAoAadhaarNo == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_ao_aadhaar_number_disabled;
      TextInputEditText tiePdiAiAoAadhaarNumberDisabled = rootView.findViewById(id);
      if (tiePdiAiAoAadhaarNumberDisabled == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_ao_at_otp;
      TextInputEditText tiePdiAiAoAtOtp = rootView.findViewById(id);
      if (tiePdiAiAoAtOtp == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_ao_name;
      TextInputEditText tiePdiAiAoName = rootView.findViewById(id);
      if (tiePdiAiAoName == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_ao_name_on_pan;
      TextInputEditText tiePdiAiAoNameOnPan = rootView.findViewById(id);
      if (tiePdiAiAoNameOnPan == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_ao_aadhaar_no;
      TextInputLayout tilPdiAiAoAadhaarNo = rootView.findViewById(id);
      if (tilPdiAiAoAadhaarNo == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_ao_aadhaar_number_disabled;
      TextInputLayout tilPdiAiAoAadhaarNumberDisabled = rootView.findViewById(id);
      if (tilPdiAiAoAadhaarNumberDisabled == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_ao_at_otp;
      TextInputLayout tilPdiAiAoAtOtp = rootView.findViewById(id);
      if (tilPdiAiAoAtOtp == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_ao_email_id;
      TextInputLayout tilPdiAiAoEmailId = rootView.findViewById(id);
      if (tilPdiAiAoEmailId == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_ao_mobile_number;
      TextInputLayout tilPdiAiAoMobileNumber = rootView.findViewById(id);
      if (tilPdiAiAoMobileNumber == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_ao_name;
      TextInputLayout tilPdiAiAoName = rootView.findViewById(id);
      if (tilPdiAiAoName == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_ao_name_on_pan;
      TextInputLayout tilPdiAiAoNameOnPan = rootView.findViewById(id);
      if (tilPdiAiAoNameOnPan == null) {
        break missingId;
      }

      id = R.id.tv_pdi_ai_ao_auth_success;
      AppCompatTextView tvPdiAiAoAuthSuccess = rootView.findViewById(id);
      if (tvPdiAiAoAuthSuccess == null) {
        break missingId;
      }

      id = R.id.tv_pdi_ai_ao_success_aadhaar_otp;
      AppCompatTextView tvPdiAiAoSuccessAadhaarOtp = rootView.findViewById(id);
      if (tvPdiAiAoSuccessAadhaarOtp == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed. The cast throws ClassCastException when
      // rootView is not a LinearLayoutCompat, even if every child was found.
      return new ComponentApplicantInfoAadhaarOnlineBinding((LinearLayoutCompat) rootView,
          btnPdiAiAoAtGetOtp, btnPdiAiAoSaveContinue, chkboxPdiAiAoAadhaarAgreement,
          llPdiAiAoAadhaarMain, llPdiAiAoAdditionalInfo, llPdiAiAoAtBio, llPdiAiAoAtOtp,
          llPdiAiAoNameInDsc, rbPdiAiAoAsAadhaar, rbPdiAiAoAsPan, rbPdiAiAoAtBiometric,
          rbPdiAiAoAtOtp, rgPdiAiAoAuthType, rgPdiAiAoNameInDsc, spinnerPdiAiAoAtBioDevices,
          tiePdiAiAoAadhaarEmailId, tiePdiAiAoAadhaarMobileNumber, tiePdiAiAoAadhaarNo,
          tiePdiAiAoAadhaarNumberDisabled, tiePdiAiAoAtOtp, tiePdiAiAoName, tiePdiAiAoNameOnPan,
          tilPdiAiAoAadhaarNo, tilPdiAiAoAadhaarNumberDisabled, tilPdiAiAoAtOtp, tilPdiAiAoEmailId,
          tilPdiAiAoMobileNumber, tilPdiAiAoName, tilPdiAiAoNameOnPan, tvPdiAiAoAuthSuccess,
          tvPdiAiAoSuccessAadhaarOtp);
    }
    // getResourceName returns the full "package:type/entry" form. Example: if the first button is
    // found but the second is not, id still holds R.id.btn_pdi_ai_ao_save_continue, and the
    // message ends in ":id/btn_pdi_ai_ao_save_continue".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order. Any later ids that are also absent go
    // unreported until this one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
