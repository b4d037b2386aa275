/*
 * Wraps the views of the activity_paperless_dsc_kyc_mode layout in one object, so callers reach
 * each child through a typed field instead of repeated lookups. Both inflate overloads end in
 * bind, and bind can also take a view that already exists. bind finds each required child by id,
 * binds the included toolbar through ToolbarMainBinding, and builds the instance through the
 * private constructor. If a child is absent, bind throws a NullPointerException naming its
 * resource, so no instance is created with a null field.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class ActivityPaperlessDscKycModeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so a root of any other type
   * fails with ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPdkmContinue;

  @NonNull
  public final LinearLayoutCompat llPdKycModeForeign;

  @NonNull
  public final LinearLayoutCompat llPdKycModeOrg;

  @NonNull
  public final LinearLayoutCompat llPdKycModePanAadhaar;

  @NonNull
  public final SegmentedControl scPaperlessDscKycMode;

  /**
   * A nested binding rather than a View; the toolbar's own children are reached through
   * ToolbarMainBinding's fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPaperlessDscKycMode;

  private ActivityPaperlessDscKycModeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPdkmContinue, @NonNull LinearLayoutCompat llPdKycModeForeign,
      @NonNull LinearLayoutCompat llPdKycModeOrg, @NonNull LinearLayoutCompat llPdKycModePanAadhaar,
      @NonNull SegmentedControl scPaperlessDscKycMode,
      @NonNull ToolbarMainBinding toolbarPaperlessDscKycMode) {
    this.rootView = rootView;
    this.btnPdkmContinue = btnPdkmContinue;
    this.llPdKycModeForeign = llPdKycModeForeign;
    this.llPdKycModeOrg = llPdKycModeOrg;
    this.llPdKycModePanAadhaar = llPdKycModePanAadhaar;
    this.scPaperlessDscKycMode = scPaperlessDscKycMode;
    this.toolbarPaperlessDscKycMode = toolbarPaperlessDscKycMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperlessDscKycModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperlessDscKycModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater return the layout root rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_paperless_dsc_kyc_mode, parent, false);
    // Attaching is done by hand here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperlessDscKycModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the first absent view's id in field order.
    missingId: {
      id = R.id.btn_pdkm_continue;
      Button btnPdkmContinue = rootView.findViewById(id);
      if (btnPdkmContinue == null) {
        break missingId;
      }

      id = R.id.ll_pd_kyc_mode_foreign;
      LinearLayoutCompat llPdKycModeForeign = rootView.findViewById(id);
      if (llPdKycModeForeign == null) {
        break missingId;
      }

      id = R.id.ll_pd_kyc_mode_org;
      LinearLayoutCompat llPdKycModeOrg = rootView.findViewById(id);
      if (llPdKycModeOrg == null) {
        break missingId;
      }

      id = R.id.ll_pd_kyc_mode_pan_aadhaar;
      LinearLayoutCompat llPdKycModePanAadhaar = rootView.findViewById(id);
      if (llPdKycModePanAadhaar == null) {
        break missingId;
      }

      id = R.id.sc_paperless_dsc_kyc_mode;
      SegmentedControl scPaperlessDscKycMode = rootView.findViewById(id);
      if (scPaperlessDscKycMode == null) {
        break missingId;
      }

      id = R.id.toolbar_paperless_dsc_kyc_mode;
      View toolbarPaperlessDscKycMode = rootView.findViewById(id);
      if (toolbarPaperlessDscKycMode == null) {
        break missingId;
      }
      // Only the toolbar's root is checked here; its children are resolved inside
      // ToolbarMainBinding.bind.
      ToolbarMainBinding binding_toolbarPaperlessDscKycMode = ToolbarMainBinding.bind(toolbarPaperlessDscKycMode);

      return new ActivityPaperlessDscKycModeBinding((RelativeLayout) rootView, btnPdkmContinue,
          llPdKycModeForeign, llPdKycModeOrg, llPdKycModePanAadhaar, scPaperlessDscKycMode,
          binding_toolbarPaperlessDscKycMode);
    }
    // getResourceName gives the package:id/entry form, e.g. an absent continue button is reported
    // with id/btn_pdkm_continue in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
