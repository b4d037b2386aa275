/*
 * Provides typed, non-null references to the twenty views of the
 * component_applicant_info_aadhaar_offline layout. They are two buttons, two LinearLayoutCompat
 * containers, a RadioGroup, two AppCompatRadioButtons, six TextInputEditText fields each matched
 * by name to a TextInputLayout, and one AppCompatTextView. Callers get an instance through either
 * inflate overload, or through bind on a tree they already hold. Both paths reach the private
 * constructor only after bind has found every view. Once built, the binding holds only final
 * references and does no work of its own, so all behaviour lives in the code that reads these
 * fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All public fields are final and assigned once by the constructor, so a caller can read them
 * without null checks for as long as the binding lives.
 */
public final class ComponentApplicantInfoAadhaarOfflineBinding implements ViewBinding {
  /**
   * LinearLayoutCompat because bind casts the root to that class; a layout whose root is another
   * type fails that cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPdiAiAofBrowseFile;

  @NonNull
  public final Button btnPdiPdiAiAofGetEmailOtp;

  @NonNull
  public final LinearLayoutCompat llPdiAiAofEmailOtp;

  @NonNull
  public final LinearLayoutCompat llPdiAiAofNameInDsc;

  @NonNull
  public final AppCompatRadioButton rbPdiAiAofAsAadhaar;

  @NonNull
  public final AppCompatRadioButton rbPdiAiAofAsPan;

  /**
   * Held apart from the two radio buttons. bind finds each of the three by its own ID and never
   * checks that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgPdiAiAofNameInDsc;

  /**
   * Each TextInputEditText field has a TextInputLayout field with the same suffix. bind finds the
   * two separately by their own IDs, so dropping either one of a pair from the layout makes bind
   * fail on that ID alone.
   */
  @NonNull
  public final TextInputEditText tiePdiAiAofAadhaarOfflineXml;

  @NonNull
  public final TextInputEditText tiePdiAiAofAadhaarShareCode;

  @NonNull
  public final TextInputEditText tiePdiAiAofEmailId;

  @NonNull
  public final TextInputEditText tiePdiAiAofEmailOtp;

  @NonNull
  public final TextInputEditText tiePdiAiAofMobileNo;

  @NonNull
  public final TextInputEditText tiePdiAiAofNameOnPan;

  @NonNull
  public final TextInputLayout tilPdiAiAofAadhaarOfflineXml;

  @NonNull
  public final TextInputLayout tilPdiAiAofAadhaarShareCode;

  @NonNull
  public final TextInputLayout tilPdiAiAofEmailId;

  @NonNull
  public final TextInputLayout tilPdiAiAofEmailOtp;

  @NonNull
  public final TextInputLayout tilPdiAiAofMobileNo;

  @NonNull
  public final TextInputLayout tilPdiAiAofNameOnPan;

  @NonNull
  public final AppCompatTextView tvPdiAiAofDownloadAadhaarXml;

  /**
   * Private so that bind is the only caller; by the time it runs, all twenty references have been
   * checked for null.
   */
  private ComponentApplicantInfoAadhaarOfflineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPdiAiAofBrowseFile, @NonNull Button btnPdiPdiAiAofGetEmailOtp,
      @NonNull LinearLayoutCompat llPdiAiAofEmailOtp, @NonNull LinearLayoutCompat llPdiAiAofNameInDsc,
      @NonNull AppCompatRadioButton rbPdiAiAofAsAadhaar,
      @NonNull AppCompatRadioButton rbPdiAiAofAsPan, @NonNull RadioGroup rgPdiAiAofNameInDsc,
      @NonNull TextInputEditText tiePdiAiAofAadhaarOfflineXml,
      @NonNull TextInputEditText tiePdiAiAofAadhaarShareCode,
      @NonNull TextInputEditText tiePdiAiAofEmailId, @NonNull TextInputEditText tiePdiAiAofEmailOtp,
      @NonNull TextInputEditText tiePdiAiAofMobileNo, @NonNull TextInputEditText tiePdiAiAofNameOnPan,
      @NonNull TextInputLayout tilPdiAiAofAadhaarOfflineXml,
      @NonNull TextInputLayout tilPdiAiAofAadhaarShareCode,
      @NonNull TextInputLayout tilPdiAiAofEmailId, @NonNull TextInputLayout tilPdiAiAofEmailOtp,
      @NonNull TextInputLayout tilPdiAiAofMobileNo, @NonNull TextInputLayout tilPdiAiAofNameOnPan,
      @NonNull AppCompatTextView tvPdiAiAofDownloadAadhaarXml) {
    this.rootView = rootView;
    this.btnPdiAiAofBrowseFile = btnPdiAiAofBrowseFile;
    this.btnPdiPdiAiAofGetEmailOtp = btnPdiPdiAiAofGetEmailOtp;
    this.llPdiAiAofEmailOtp = llPdiAiAofEmailOtp;
    this.llPdiAiAofNameInDsc = llPdiAiAofNameInDsc;
    this.rbPdiAiAofAsAadhaar = rbPdiAiAofAsAadhaar;
    this.rbPdiAiAofAsPan = rbPdiAiAofAsPan;
    this.rgPdiAiAofNameInDsc = rgPdiAiAofNameInDsc;
    this.tiePdiAiAofAadhaarOfflineXml = tiePdiAiAofAadhaarOfflineXml;
    this.tiePdiAiAofAadhaarShareCode = tiePdiAiAofAadhaarShareCode;
    this.tiePdiAiAofEmailId = tiePdiAiAofEmailId;
    this.tiePdiAiAofEmailOtp = tiePdiAiAofEmailOtp;
    this.tiePdiAiAofMobileNo = tiePdiAiAofMobileNo;
    this.tiePdiAiAofNameOnPan = tiePdiAiAofNameOnPan;
    this.tilPdiAiAofAadhaarOfflineXml = tilPdiAiAofAadhaarOfflineXml;
    this.tilPdiAiAofAadhaarShareCode = tilPdiAiAofAadhaarShareCode;
    this.tilPdiAiAofEmailId = tilPdiAiAofEmailId;
    this.tilPdiAiAofEmailOtp = tilPdiAiAofEmailOtp;
    this.tilPdiAiAofMobileNo = tilPdiAiAofMobileNo;
    this.tilPdiAiAofNameOnPan = tilPdiAiAofNameOnPan;
    this.tvPdiAiAofDownloadAadhaarXml = tvPdiAiAofDownloadAadhaarXml;
  }

  /**
   * Returns the same LinearLayoutCompat that bind cast and passed in, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout params against a container, and
   * the returned tree is unattached.
   */
  @NonNull
  public static ComponentApplicantInfoAadhaarOfflineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root itself. inflate therefore returns the layout's
   * own root rather than the parent, and bind must search from that root. Passing attachToParent
   * true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ComponentApplicantInfoAadhaarOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_applicant_info_aadhaar_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order inside the labelled block. The first null result breaks
   * out with id still naming that view. A view found with the right ID but a different class makes
   * the assignment throw ClassCastException rather than reaching the message below.
   */
  @NonNull
  public static ComponentApplicantInfoAadhaarOfflineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing. The buttons come
      // first, so if both btn_pdi_ai_aof_browse_file and til_pdi_ai_aof_email_otp were absent,
      // only the button's name would appear.
      id = R.id.btn_pdi_ai_aof_browse_file;
      Button btnPdiAiAofBrowseFile = rootView.findViewById(id);
      if (btnPdiAiAofBrowseFile == null) {
        break missingId;
      }

      id = R.id.btn_pdi_pdi_ai_aof_get_email_otp;
      Button btnPdiPdiAiAofGetEmailOtp = rootView.findViewById(id);
      if (btnPdiPdiAiAofGetEmailOtp == null) {
        break missingId;
      }

      id = R.id.ll_pdi_ai_aof_email_otp;
      LinearLayoutCompat llPdiAiAofEmailOtp = rootView.findViewById(id);
      if (llPdiAiAofEmailOtp == null) {
        break missingId;
      }

      id = R.id.ll_pdi_ai_aof_name_in_dsc;
      LinearLayoutCompat llPdiAiAofNameInDsc = rootView.findViewById(id);
      if (llPdiAiAofNameInDsc == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ai_aof_as_aadhaar;
      AppCompatRadioButton rbPdiAiAofAsAadhaar = rootView.findViewById(id);
      if (rbPdiAiAofAsAadhaar == null) {
        break missingId;
      }

      id = R.id.rb_pdi_ai_aof_as_pan;
      AppCompatRadioButton rbPdiAiAofAsPan = rootView.findViewById(id);
      if (rbPdiAiAofAsPan == null) {
        break missingId;
      }

      id = R.id.rg_pdi_ai_aof_name_in_dsc;
      RadioGroup rgPdiAiAofNameInDsc = rootView.findViewById(id);
      if (rgPdiAiAofNameInDsc == null) {
        break missingId;
      }

      // All six edit-text IDs are checked before any of the six layout IDs. A broken pair is
      // therefore reported by its edit-text ID whenever both halves are missing.
      id = R.id.tie_pdi_ai_aof_aadhaar_offline_xml;
      TextInputEditText tiePdiAiAofAadhaarOfflineXml = rootView.findViewById(id);
      if (tiePdiAiAofAadhaarOfflineXml == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_aof_aadhaar_share_code;
      TextInputEditText tiePdiAiAofAadhaarShareCode = rootView.findViewById(id);
      if (tiePdiAiAofAadhaarShareCode == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_aof_email_id;
      TextInputEditText tiePdiAiAofEmailId = rootView.findViewById(id);
      if (tiePdiAiAofEmailId == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_aof_email_otp;
      TextInputEditText tiePdiAiAofEmailOtp = rootView.findViewById(id);
      if (tiePdiAiAofEmailOtp == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_aof_mobile_no;
      TextInputEditText tiePdiAiAofMobileNo = rootView.findViewById(id);
      if (tiePdiAiAofMobileNo == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ai_aof_name_on_pan;
      TextInputEditText tiePdiAiAofNameOnPan = rootView.findViewById(id);
      if (tiePdiAiAofNameOnPan == null) {
        break missingId;
      }

      // The TextInputLayout lookups run in the same suffix order as the edit-text lookups above.
      id = R.id.til_pdi_ai_aof_aadhaar_offline_xml;
      TextInputLayout tilPdiAiAofAadhaarOfflineXml = rootView.findViewById(id);
      if (tilPdiAiAofAadhaarOfflineXml == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_aof_aadhaar_share_code;
      TextInputLayout tilPdiAiAofAadhaarShareCode = rootView.findViewById(id);
      if (tilPdiAiAofAadhaarShareCode == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_aof_email_id;
      TextInputLayout tilPdiAiAofEmailId = rootView.findViewById(id);
      if (tilPdiAiAofEmailId == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_aof_email_otp;
      TextInputLayout tilPdiAiAofEmailOtp = rootView.findViewById(id);
      if (tilPdiAiAofEmailOtp == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_aof_mobile_no;
      TextInputLayout tilPdiAiAofMobileNo = rootView.findViewById(id);
      if (tilPdiAiAofMobileNo == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_aof_name_on_pan;
      TextInputLayout tilPdiAiAofNameOnPan = rootView.findViewById(id);
      if (tilPdiAiAofNameOnPan == null) {
        break missingId;
      }

      id = R.id.tv_pdi_ai_aof_download_aadhaar_xml;
      AppCompatTextView tvPdiAiAofDownloadAadhaarXml = rootView.findViewById(id);
      if (tvPdiAiAofDownloadAadhaarXml == null) {
        break missingId;
      }

      // Reached only when no lookup came back null; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ComponentApplicantInfoAadhaarOfflineBinding((LinearLayoutCompat) rootView,
          btnPdiAiAofBrowseFile, btnPdiPdiAiAofGetEmailOtp, llPdiAiAofEmailOtp, llPdiAiAofNameInDsc,
          rbPdiAiAofAsAadhaar, rbPdiAiAofAsPan, rgPdiAiAofNameInDsc, tiePdiAiAofAadhaarOfflineXml,
          tiePdiAiAofAadhaarShareCode, tiePdiAiAofEmailId, tiePdiAiAofEmailOtp, tiePdiAiAofMobileNo,
          tiePdiAiAofNameOnPan, tilPdiAiAofAadhaarOfflineXml, tilPdiAiAofAadhaarShareCode,
          tilPdiAiAofEmailId, tilPdiAiAofEmailOtp, tilPdiAiAofMobileNo, tilPdiAiAofNameOnPan,
          tvPdiAiAofDownloadAadhaarXml);
    }
    // getResourceName gives the package-qualified name, e.g.
    // "com.dalvetix.empartner:id/til_pdi_ai_aof_email_otp", which identifies the missing view more
    // clearly than the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return of bind true. A caller
    // binding a tree that may lack any of these views has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
