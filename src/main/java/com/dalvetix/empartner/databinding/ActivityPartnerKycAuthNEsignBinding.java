/*
 * Holds typed references to every view of the activity_partner_kyc_auth_n_esign layout, so screen
 * code can work with the buttons, check boxes, sign-type radio group, OTP and PIN inputs, progress
 * bars and text views without its own lookups. Both inflate overloads inflate the layout detached,
 * attach it by hand if asked, and pass the root to bind. bind checks twenty-seven ids in field
 * order, binds the included toolbar through ToolbarMainBinding, and stops at the first absent view
 * with a NullPointerException naming that id. Only bind calls the private constructor, so a built
 * instance has no null field.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds references only: nothing here sets text, visibility, checked state or listeners on any
 * view.
 */
public final class ActivityPartnerKycAuthNEsignBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayoutCompat, so a layout whose root has another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The two OTP buttons use camel-case ids such as btnPkaneAadhaarOTP, while most other views use
   * snake_case ids, so a field name does not reliably spell its layout id; check bind before
   * renaming either side.
   */
  @NonNull
  public final Button btnPkaneAadhaarOTP;

  @NonNull
  public final Button btnPkaneMobileOTP;

  @NonNull
  public final Button btnPkanePerformEsign;

  @NonNull
  public final MaterialCheckBox chkboxPkaneAadharConsent;

  @NonNull
  public final MaterialCheckBox chkboxPkaneAgreement;

  @NonNull
  public final MaterialCheckBox chkboxPkaneAuthNEsign;

  @NonNull
  public final LinearLayoutCompat llPkaneAadhaarESignBlock;

  @NonNull
  public final LinearLayoutCompat llPkaneDalveTixESignBlock;

  @NonNull
  public final LinearLayoutCompat llPkaneEsignOTP;

  @NonNull
  public final LinearLayoutCompat llPkaneOTP;

  @NonNull
  public final ProgressBar pbPkaneAadhaarOTP;

  @NonNull
  public final ProgressBar pbPkaneMobileOTP;

  /**
   * To tell which of the two radio buttons is selected, compare rgPkaneSignType's checked id with
   * their ids, or read isChecked on the button fields.
   */
  @NonNull
  public final RadioButton rbPkaneAadhaarEsign;

  @NonNull
  public final RadioButton rbPkaneDalveTixEsign;

  @NonNull
  public final RadioGroup rgPkaneSignType;

  /**
   * Each TextInputEditText here has a TextInputLayout partner with the same suffix; the layout
   * shows hint and error text while the edit text holds what was typed.
   */
  @NonNull
  public final TextInputEditText tiePkaneAadhaarNumber;

  @NonNull
  public final TextInputEditText tiePkaneAadhaarOTP;

  @NonNull
  public final TextInputEditText tiePkaneMobileOTP;

  @NonNull
  public final TextInputEditText tiePkanePin;

  @NonNull
  public final TextInputLayout tilPkaneAadhaarNumber;

  @NonNull
  public final TextInputLayout tilPkaneAadhaarOTP;

  @NonNull
  public final TextInputLayout tilPkaneMobileOTP;

  @NonNull
  public final TextInputLayout tilPkanePin;

  /**
   * A nested binding, not a View; its own children are reached through ToolbarMainBinding's
   * fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPartnerKycAuthNEsign;

  @NonNull
  public final TextView tvPkaneMobileNumber;

  @NonNull
  public final TextView tvPkaneOtpMsg;

  @NonNull
  public final TextView tvPkaneUserName;

  /**
   * Many parameters share a type, so swapping two in the call at the end of bind compiles and
   * silently points fields at the wrong views; keep the argument order in step with that call.
   */
  private ActivityPartnerKycAuthNEsignBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPkaneAadhaarOTP, @NonNull Button btnPkaneMobileOTP,
      @NonNull Button btnPkanePerformEsign, @NonNull MaterialCheckBox chkboxPkaneAadharConsent,
      @NonNull MaterialCheckBox chkboxPkaneAgreement, @NonNull MaterialCheckBox chkboxPkaneAuthNEsign,
      @NonNull LinearLayoutCompat llPkaneAadhaarESignBlock,
      @NonNull LinearLayoutCompat llPkaneDalveTixESignBlock,
      @NonNull LinearLayoutCompat llPkaneEsignOTP, @NonNull LinearLayoutCompat llPkaneOTP,
      @NonNull ProgressBar pbPkaneAadhaarOTP, @NonNull ProgressBar pbPkaneMobileOTP,
      @NonNull RadioButton rbPkaneAadhaarEsign, @NonNull RadioButton rbPkaneDalveTixEsign,
      @NonNull RadioGroup rgPkaneSignType, @NonNull TextInputEditText tiePkaneAadhaarNumber,
      @NonNull TextInputEditText tiePkaneAadhaarOTP, @NonNull TextInputEditText tiePkaneMobileOTP,
      @NonNull TextInputEditText tiePkanePin, @NonNull TextInputLayout tilPkaneAadhaarNumber,
      @NonNull TextInputLayout tilPkaneAadhaarOTP, @NonNull TextInputLayout tilPkaneMobileOTP,
      @NonNull TextInputLayout tilPkanePin,
      @NonNull ToolbarMainBinding toolbarPartnerKycAuthNEsign, @NonNull TextView tvPkaneMobileNumber,
      @NonNull TextView tvPkaneOtpMsg, @NonNull TextView tvPkaneUserName) {
    this.rootView = rootView;
    this.btnPkaneAadhaarOTP = btnPkaneAadhaarOTP;
    this.btnPkaneMobileOTP = btnPkaneMobileOTP;
    this.btnPkanePerformEsign = btnPkanePerformEsign;
    this.chkboxPkaneAadharConsent = chkboxPkaneAadharConsent;
    this.chkboxPkaneAgreement = chkboxPkaneAgreement;
    this.chkboxPkaneAuthNEsign = chkboxPkaneAuthNEsign;
    this.llPkaneAadhaarESignBlock = llPkaneAadhaarESignBlock;
    this.llPkaneDalveTixESignBlock = llPkaneDalveTixESignBlock;
    this.llPkaneEsignOTP = llPkaneEsignOTP;
    this.llPkaneOTP = llPkaneOTP;
    this.pbPkaneAadhaarOTP = pbPkaneAadhaarOTP;
    this.pbPkaneMobileOTP = pbPkaneMobileOTP;
    this.rbPkaneAadhaarEsign = rbPkaneAadhaarEsign;
    this.rbPkaneDalveTixEsign = rbPkaneDalveTixEsign;
    this.rgPkaneSignType = rgPkaneSignType;
    this.tiePkaneAadhaarNumber = tiePkaneAadhaarNumber;
    this.tiePkaneAadhaarOTP = tiePkaneAadhaarOTP;
    this.tiePkaneMobileOTP = tiePkaneMobileOTP;
    this.tiePkanePin = tiePkanePin;
    this.tilPkaneAadhaarNumber = tilPkaneAadhaarNumber;
    this.tilPkaneAadhaarOTP = tilPkaneAadhaarOTP;
    this.tilPkaneMobileOTP = tilPkaneMobileOTP;
    this.tilPkanePin = tilPkanePin;
    this.toolbarPartnerKycAuthNEsign = toolbarPartnerKycAuthNEsign;
    this.tvPkaneMobileNumber = tvPkaneMobileNumber;
    this.tvPkaneOtpMsg = tvPkaneOtpMsg;
    this.tvPkaneUserName = tvPkaneUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root on every call; add this to a parent or pass it to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityPartnerKycAuthNEsignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerKycAuthNEsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent, which is the view
    // bind must be given.
    View root = inflater.inflate(R.layout.activity_partner_kyc_auth_n_esign, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerKycAuthNEsignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block to the throw, so id holds the first absent view's
    // id and later views are not looked up.
    missingId: {
      id = R.id.btnPkaneAadhaarOTP;
      Button btnPkaneAadhaarOTP = rootView.findViewById(id);
      if (btnPkaneAadhaarOTP == null) {
        break missingId;
      }

      id = R.id.btnPkaneMobileOTP;
      Button btnPkaneMobileOTP = rootView.findViewById(id);
      if (btnPkaneMobileOTP == null) {
        break missingId;
      }

      id = R.id.btn_pkane_perform_esign;
      Button btnPkanePerformEsign = rootView.findViewById(id);
      if (btnPkanePerformEsign == null) {
        break missingId;
      }

      id = R.id.chkbox_pkane_aadhar_consent;
      MaterialCheckBox chkboxPkaneAadharConsent = rootView.findViewById(id);
      if (chkboxPkaneAadharConsent == null) {
        break missingId;
      }

      id = R.id.chkbox_pkane_agreement;
      MaterialCheckBox chkboxPkaneAgreement = rootView.findViewById(id);
      if (chkboxPkaneAgreement == null) {
        break missingId;
      }

      id = R.id.chkbox_pkane_auth_n_esign;
      MaterialCheckBox chkboxPkaneAuthNEsign = rootView.findViewById(id);
      if (chkboxPkaneAuthNEsign == null) {
        break missingId;
      }

      // These ids mix cases, e.g. ll_pkane_aadhaar_eSign_block, and must match the layout exactly.
      id = R.id.ll_pkane_aadhaar_eSign_block;
      LinearLayoutCompat llPkaneAadhaarESignBlock = rootView.findViewById(id);
      if (llPkaneAadhaarESignBlock == null) {
        break missingId;
      }

      id = R.id.ll_pkane_dalveTix_eSign_block;
      LinearLayoutCompat llPkaneDalveTixESignBlock = rootView.findViewById(id);
      if (llPkaneDalveTixESignBlock == null) {
        break missingId;
      }

      id = R.id.llPkaneEsignOTP;
      LinearLayoutCompat llPkaneEsignOTP = rootView.findViewById(id);
      if (llPkaneEsignOTP == null) {
        break missingId;
      }

      id = R.id.llPkaneOTP;
      LinearLayoutCompat llPkaneOTP = rootView.findViewById(id);
      if (llPkaneOTP == null) {
        break missingId;
      }

      id = R.id.pbPkaneAadhaarOTP;
      ProgressBar pbPkaneAadhaarOTP = rootView.findViewById(id);
      if (pbPkaneAadhaarOTP == null) {
        break missingId;
      }

      id = R.id.pbPkaneMobileOTP;
      ProgressBar pbPkaneMobileOTP = rootView.findViewById(id);
      if (pbPkaneMobileOTP == null) {
        break missingId;
      }

      id = R.id.rb_pkane_aadhaarEsign;
      RadioButton rbPkaneAadhaarEsign = rootView.findViewById(id);
      if (rbPkaneAadhaarEsign == null) {
        break missingId;
      }

      id = R.id.rb_pkane_dalveTixEsign;
      RadioButton rbPkaneDalveTixEsign = rootView.findViewById(id);
      if (rbPkaneDalveTixEsign == null) {
        break missingId;
      }

      id = R.id.rg_pkane_signType;
      RadioGroup rgPkaneSignType = rootView.findViewById(id);
      if (rgPkaneSignType == null) {
        break missingId;
      }

      id = R.id.tie_pkane_aadhaar_number;
      TextInputEditText tiePkaneAadhaarNumber = rootView.findViewById(id);
      if (tiePkaneAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.tiePkaneAadhaarOTP;
      TextInputEditText tiePkaneAadhaarOTP = rootView.findViewById(id);
      if (tiePkaneAadhaarOTP == null) {
        break missingId;
      }

      id = R.id.tiePkaneMobileOTP;
      TextInputEditText tiePkaneMobileOTP = rootView.findViewById(id);
      if (tiePkaneMobileOTP == null) {
        break missingId;
      }

      id = R.id.tie_pkane_pin;
      TextInputEditText tiePkanePin = rootView.findViewById(id);
      if (tiePkanePin == null) {
        break missingId;
      }

      id = R.id.til_pkane_aadhaar_number;
      TextInputLayout tilPkaneAadhaarNumber = rootView.findViewById(id);
      if (tilPkaneAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.tilPkaneAadhaarOTP;
      TextInputLayout tilPkaneAadhaarOTP = rootView.findViewById(id);
      if (tilPkaneAadhaarOTP == null) {
        break missingId;
      }

      id = R.id.tilPkaneMobileOTP;
      TextInputLayout tilPkaneMobileOTP = rootView.findViewById(id);
      if (tilPkaneMobileOTP == null) {
        break missingId;
      }

      id = R.id.til_pkane_pin;
      TextInputLayout tilPkanePin = rootView.findViewById(id);
      if (tilPkanePin == null) {
        break missingId;
      }

      // The included toolbar is found as a plain View first; only its root is checked at this
      // step.
      id = R.id.toolbar_partner_kyc_auth_n_esign;
      View toolbarPartnerKycAuthNEsign = rootView.findViewById(id);
      if (toolbarPartnerKycAuthNEsign == null) {
        break missingId;
      }
      // Its children are resolved inside ToolbarMainBinding.bind, so an absence there is reported
      // from that call rather than by this block.
      ToolbarMainBinding binding_toolbarPartnerKycAuthNEsign = ToolbarMainBinding.bind(toolbarPartnerKycAuthNEsign);

      id = R.id.tv_pkane_mobile_number;
      TextView tvPkaneMobileNumber = rootView.findViewById(id);
      if (tvPkaneMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_pkane_otp_msg;
      TextView tvPkaneOtpMsg = rootView.findViewById(id);
      if (tvPkaneOtpMsg == null) {
        break missingId;
      }

      id = R.id.tv_pkane_user_name;
      TextView tvPkaneUserName = rootView.findViewById(id);
      if (tvPkaneUserName == null) {
        break missingId;
      }

      // Reached only after all checks pass; the cast here is the one that fails on a root of the
      // wrong type.
      return new ActivityPartnerKycAuthNEsignBinding((LinearLayoutCompat) rootView,
          btnPkaneAadhaarOTP, btnPkaneMobileOTP, btnPkanePerformEsign, chkboxPkaneAadharConsent,
          chkboxPkaneAgreement, chkboxPkaneAuthNEsign, llPkaneAadhaarESignBlock,
          llPkaneDalveTixESignBlock, llPkaneEsignOTP, llPkaneOTP, pbPkaneAadhaarOTP, pbPkaneMobileOTP,
          rbPkaneAadhaarEsign, rbPkaneDalveTixEsign, rgPkaneSignType, tiePkaneAadhaarNumber,
          tiePkaneAadhaarOTP, tiePkaneMobileOTP, tiePkanePin, tilPkaneAadhaarNumber, tilPkaneAadhaarOTP,
          tilPkaneMobileOTP, tilPkanePin, binding_toolbarPartnerKycAuthNEsign, tvPkaneMobileNumber,
          tvPkaneOtpMsg, tvPkaneUserName);
    }
    // getResourceName turns the numeric id into package:id/entry form, e.g. an absent PIN field is
    // reported with id/tie_pkane_pin in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
