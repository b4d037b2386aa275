/*
 * Turns the auth-and-sign screen layout into typed view references. inflate builds the tree from
 * R.layout.activity_auth_n_sign and passes its root to bind. bind looks up each required child by
 * ID, wraps the included toolbar in its own ToolbarMainBinding, and hands everything to the
 * private constructor. Callers either inflate a new tree or call bind on a tree they already hold,
 * and both paths go through bind's checks. The fields are final and set once, so an instance holds
 * fixed view references, not fixed view contents.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each public field is non-null in any instance, because bind throws instead of constructing one
 * when a lookup fails.
 */
public final class ActivityAuthNSignBinding implements ViewBinding {
  /**
   * Refers to the same object as clPdiSasMain; it is kept separately so getRoot can return it with
   * its LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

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
  public final LinearLayoutCompat clPdiSasMain;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextInputEditText tiePdiIndSuiPin;

  @NonNull
  public final TextInputEditText tiePdiSasMobileOtp;

  @NonNull
  public final TextInputLayout tilPdiAiPan;

  @NonNull
  public final TextInputLayout tilPdiIndSuiPin;

  /**
   * Holds a nested binding rather than a bare view, so the toolbar's children are reached through
   * toolbarAuthNSign's own fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbarAuthNSign;

  @NonNull
  public final AppCompatTextView tvPdiSasEsignInfo;

  private ActivityAuthNSignBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPdiSasGetMobileOtp, @NonNull Button btnPdiSasNext,
      @NonNull Button btnPdiSasSkipEsign, @NonNull MaterialCheckBox chkboxPdiSasAadhaarAgreement,
      @NonNull MaterialCheckBox chkboxPdiSasEsignAgreement, @NonNull LinearLayoutCompat clPdiSasMain,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextInputEditText tiePdiIndSuiPin,
      @NonNull TextInputEditText tiePdiSasMobileOtp, @NonNull TextInputLayout tilPdiAiPan,
      @NonNull TextInputLayout tilPdiIndSuiPin, @NonNull ToolbarMainBinding toolbarAuthNSign,
      @NonNull AppCompatTextView tvPdiSasEsignInfo) {
    this.rootView = rootView;
    this.btnPdiSasGetMobileOtp = btnPdiSasGetMobileOtp;
    this.btnPdiSasNext = btnPdiSasNext;
    this.btnPdiSasSkipEsign = btnPdiSasSkipEsign;
    this.chkboxPdiSasAadhaarAgreement = chkboxPdiSasAadhaarAgreement;
    this.chkboxPdiSasEsignAgreement = chkboxPdiSasEsignAgreement;
    this.clPdiSasMain = clPdiSasMain;
    this.nestedScrollView = nestedScrollView;
    this.tiePdiIndSuiPin = tiePdiIndSuiPin;
    this.tiePdiSasMobileOtp = tiePdiSasMobileOtp;
    this.tilPdiAiPan = tilPdiAiPan;
    this.tilPdiIndSuiPin = tilPdiIndSuiPin;
    this.toolbarAuthNSign = toolbarAuthNSign;
    this.tvPdiSasEsignInfo = tvPdiSasEsignInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthNSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthNSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only to build layout parameters. Attaching is
    // done explicitly below, so attachToParent=true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_auth_n_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthNSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // failed. Lookups run in this order and stop at the first missing view, and later views are
    // never checked.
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

      // This view is the root itself, so it is cast rather than searched for. A root of any other
      // type fails here with ClassCastException, not with the missing-ID message.
      LinearLayoutCompat clPdiSasMain = (LinearLayoutCompat) rootView;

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

      id = R.id.toolbar_auth_n_sign;
      View toolbarAuthNSign = rootView.findViewById(id);
      if (toolbarAuthNSign == null) {
        break missingId;
      }
      // Reached only after the include is found; ToolbarMainBinding.bind then checks the toolbar's
      // own children.
      ToolbarMainBinding binding_toolbarAuthNSign = ToolbarMainBinding.bind(toolbarAuthNSign);

      id = R.id.tv_pdi_sas_esign_info;
      AppCompatTextView tvPdiSasEsignInfo = rootView.findViewById(id);
      if (tvPdiSasEsignInfo == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already cast for
      // clPdiSasMain.
      return new ActivityAuthNSignBinding((LinearLayoutCompat) rootView, btnPdiSasGetMobileOtp,
          btnPdiSasNext, btnPdiSasSkipEsign, chkboxPdiSasAadhaarAgreement,
          chkboxPdiSasEsignAgreement, clPdiSasMain, nestedScrollView, tiePdiIndSuiPin,
          tiePdiSasMobileOtp, tilPdiAiPan, tilPdiIndSuiPin, binding_toolbarAuthNSign,
          tvPdiSasEsignInfo);
    }
    // Example: if tie_pdi_sas_mobile_otp is absent, id still holds R.id.tie_pdi_sas_mobile_otp,
    // and the message ends with a name of the form package:id/tie_pdi_sas_mobile_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
