/*
 * Gives typed access to the views of the activity_auth_esign layout under a RelativeLayout root.
 * These are three buttons, two MaterialCheckBoxes, a NestedScrollView, two TextInputEditText and
 * two TextInputLayout fields, two AppCompatTextViews and an included toolbar. inflate inflates the
 * layout and passes the root to bind, which looks up each of the thirteen children by id in field
 * order and throws on the first one absent. An instance only comes out of bind, so all of its
 * public fields are non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAuthEsignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three buttons are held as plain Button fields. bind checks only that a view exists under
   * each id and can be cast to Button, nothing about its state.
   */
  @NonNull
  public final Button btnPdiSasGetMobileOtp;

  @NonNull
  public final Button btnPdiSasNext;

  @NonNull
  public final Button btnPdiSasSkipEsign;

  @NonNull
  public final MaterialCheckBox chkboxPdiSasAadhaarAgreement;

  @NonNull
  public final MaterialCheckBox chkboxPdiSasEsignAgreement;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * bind looks up the two edit fields and the two input layouts separately and never checks which
   * layout wraps which field.
   */
  @NonNull
  public final TextInputEditText tiePdiIndSuiPin;

  @NonNull
  public final TextInputEditText tiePdiSasMobileOtp;

  @NonNull
  public final TextInputLayout tilPdiAiPan;

  @NonNull
  public final TextInputLayout tilPdiIndSuiPin;

  @NonNull
  public final ToolbarMainBinding toolbarPaperlessDscAuthEsign;

  @NonNull
  public final AppCompatTextView tvPdiSasEsignInfo;

  @NonNull
  public final AppCompatTextView userNameAuthEsign;

  /**
   * Private, so that only bind builds instances, and only after each argument has passed its null
   * check.
   */
  private ActivityAuthEsignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPdiSasGetMobileOtp, @NonNull Button btnPdiSasNext,
      @NonNull Button btnPdiSasSkipEsign, @NonNull MaterialCheckBox chkboxPdiSasAadhaarAgreement,
      @NonNull MaterialCheckBox chkboxPdiSasEsignAgreement,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextInputEditText tiePdiIndSuiPin,
      @NonNull TextInputEditText tiePdiSasMobileOtp, @NonNull TextInputLayout tilPdiAiPan,
      @NonNull TextInputLayout tilPdiIndSuiPin,
      @NonNull ToolbarMainBinding toolbarPaperlessDscAuthEsign,
      @NonNull AppCompatTextView tvPdiSasEsignInfo, @NonNull AppCompatTextView userNameAuthEsign) {
    this.rootView = rootView;
    this.btnPdiSasGetMobileOtp = btnPdiSasGetMobileOtp;
    this.btnPdiSasNext = btnPdiSasNext;
    this.btnPdiSasSkipEsign = btnPdiSasSkipEsign;
    this.chkboxPdiSasAadhaarAgreement = chkboxPdiSasAadhaarAgreement;
    this.chkboxPdiSasEsignAgreement = chkboxPdiSasEsignAgreement;
    this.nestedScrollView = nestedScrollView;
    this.tiePdiIndSuiPin = tiePdiIndSuiPin;
    this.tiePdiSasMobileOtp = tiePdiSasMobileOtp;
    this.tilPdiAiPan = tilPdiAiPan;
    this.tilPdiIndSuiPin = tilPdiIndSuiPin;
    this.toolbarPaperlessDscAuthEsign = toolbarPaperlessDscAuthEsign;
    this.tvPdiSasEsignInfo = tvPdiSasEsignInfo;
    this.userNameAuthEsign = userNameAuthEsign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthEsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthEsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // while still returning the root itself. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth_esign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthEsignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a failed check breaks out of this block with id
    // naming the absent view. For example, if only user_name_auth_esign is missing, all twelve
    // earlier checks pass and id is R.id.user_name_auth_esign.
    missingId: {
      id = R.id.btn_pdi_sas_get_mobile_otp;
      Button btnPdiSasGetMobileOtp = rootView.findViewById(id);
      if (btnPdiSasGetMobileOtp == null) {
        break missingId;
      }

      id = R.id.btn_pdi_sas_next;
      Button btnPdiSasNext = rootView.findViewById(id);
      if (btnPdiSasNext == null) {
        break missingId;
      }

      id = R.id.btn_pdi_sas_skip_esign;
      Button btnPdiSasSkipEsign = rootView.findViewById(id);
      if (btnPdiSasSkipEsign == null) {
        break missingId;
      }

      id = R.id.chkbox_pdi_sas_aadhaar_agreement;
      MaterialCheckBox chkboxPdiSasAadhaarAgreement = rootView.findViewById(id);
      if (chkboxPdiSasAadhaarAgreement == null) {
        break missingId;
      }

      id = R.id.chkbox_pdi_sas_esign_agreement;
      MaterialCheckBox chkboxPdiSasEsignAgreement = rootView.findViewById(id);
      if (chkboxPdiSasEsignAgreement == null) {
        break missingId;
      }

      // This id is nestedScrollView, in camel case unlike the others, and the field takes the same
      // name.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tie_pdi_ind_sui_pin;
      TextInputEditText tiePdiIndSuiPin = rootView.findViewById(id);
      if (tiePdiIndSuiPin == null) {
        break missingId;
      }

      id = R.id.tie_pdi_sas_mobile_otp;
      TextInputEditText tiePdiSasMobileOtp = rootView.findViewById(id);
      if (tiePdiSasMobileOtp == null) {
        break missingId;
      }

      id = R.id.til_pdi_ai_pan;
      TextInputLayout tilPdiAiPan = rootView.findViewById(id);
      if (tilPdiAiPan == null) {
        break missingId;
      }

      id = R.id.til_pdi_ind_sui_pin;
      TextInputLayout tilPdiIndSuiPin = rootView.findViewById(id);
      if (tilPdiIndSuiPin == null) {
        break missingId;
      }

      id = R.id.toolbar_paperless_dsc_auth_esign;
      // The included toolbar is found as a plain View and wrapped by ToolbarMainBinding.bind; the
      // field stores that binding, not the View.
      View toolbarPaperlessDscAuthEsign = rootView.findViewById(id);
      if (toolbarPaperlessDscAuthEsign == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarPaperlessDscAuthEsign = ToolbarMainBinding.bind(toolbarPaperlessDscAuthEsign);

      // Both text views are typed AppCompatTextView, so a view that is not one under either id
      // would fail the cast on assignment.
      id = R.id.tv_pdi_sas_esign_info;
      AppCompatTextView tvPdiSasEsignInfo = rootView.findViewById(id);
      if (tvPdiSasEsignInfo == null) {
        break missingId;
      }

      id = R.id.user_name_auth_esign;
      AppCompatTextView userNameAuthEsign = rootView.findViewById(id);
      if (userNameAuthEsign == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's RelativeLayout root; any other view type
      // throws ClassCastException here.
      return new ActivityAuthEsignBinding((RelativeLayout) rootView, btnPdiSasGetMobileOtp,
          btnPdiSasNext, btnPdiSasSkipEsign, chkboxPdiSasAadhaarAgreement,
          chkboxPdiSasEsignAgreement, nestedScrollView, tiePdiIndSuiPin, tiePdiSasMobileOtp,
          tilPdiAiPan, tilPdiIndSuiPin, binding_toolbarPaperlessDscAuthEsign, tvPdiSasEsignInfo,
          userNameAuthEsign);
    }
    // The message names the view as "com.dalvetix.empartner:id/user_name_auth_esign" when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
