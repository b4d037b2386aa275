/*
 * Gives typed access to the retry button, progress bar, list, toolbar and error text of the
 * activity_country_isdcodes layout. Both inflate overloads create the view tree and pass its root
 * to bind, which looks up each required child once and hands them all to the private constructor.
 * bind also works on a tree inflated elsewhere, and afterwards the object holds only final
 * references.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ActivityCountryIsdcodesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPdiFiCicRetry;

  @NonNull
  public final ContentLoadingProgressBar pbPdiFiCountryIsdCode;

  @NonNull
  public final RecyclerView rvPdiFiCountryIsdCodes;

  /**
   * Nested binding built from the toolbar subtree, so the toolbar's own children are reached
   * through this field rather than by another search.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPdiFiCountryIsdCodes;

  @NonNull
  public final AppCompatTextView tvPdiFiCicErrorMsg;

  private ActivityCountryIsdcodesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPdiFiCicRetry, @NonNull ContentLoadingProgressBar pbPdiFiCountryIsdCode,
      @NonNull RecyclerView rvPdiFiCountryIsdCodes,
      @NonNull ToolbarMainBinding toolbarPdiFiCountryIsdCodes,
      @NonNull AppCompatTextView tvPdiFiCicErrorMsg) {
    this.rootView = rootView;
    this.btnPdiFiCicRetry = btnPdiFiCicRetry;
    this.pbPdiFiCountryIsdCode = pbPdiFiCountryIsdCode;
    this.rvPdiFiCountryIsdCodes = rvPdiFiCountryIsdCodes;
    this.toolbarPdiFiCountryIsdCodes = toolbarPdiFiCountryIsdCodes;
    this.tvPdiFiCicErrorMsg = tvPdiFiCicErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryIsdcodesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters derived from a container; the
    // caller places it itself, e.g. as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryIsdcodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // done separately, and when attachToParent is true parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_country_isdcodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryIsdcodesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.btn_pdi_fi_cic_retry;
      Button btnPdiFiCicRetry = rootView.findViewById(id);
      if (btnPdiFiCicRetry == null) {
        break missingId;
      }

      id = R.id.pb_pdi_fi_country_isd_code;
      ContentLoadingProgressBar pbPdiFiCountryIsdCode = rootView.findViewById(id);
      if (pbPdiFiCountryIsdCode == null) {
        break missingId;
      }

      id = R.id.rv_pdi_fi_country_isd_codes;
      RecyclerView rvPdiFiCountryIsdCodes = rootView.findViewById(id);
      if (rvPdiFiCountryIsdCodes == null) {
        break missingId;
      }

      id = R.id.toolbar_pdi_fi_country_isd_codes;
      View toolbarPdiFiCountryIsdCodes = rootView.findViewById(id);
      if (toolbarPdiFiCountryIsdCodes == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped by ToolbarMainBinding.bind, which
      // resolves the toolbar's own children from that subtree.
      ToolbarMainBinding binding_toolbarPdiFiCountryIsdCodes = ToolbarMainBinding.bind(toolbarPdiFiCountryIsdCodes);

      id = R.id.tv_pdi_fi_cic_error_msg;
      AppCompatTextView tvPdiFiCicErrorMsg = rootView.findViewById(id);
      if (tvPdiFiCicErrorMsg == null) {
        break missingId;
      }

      return new ActivityCountryIsdcodesBinding((RelativeLayout) rootView, btnPdiFiCicRetry,
          pbPdiFiCountryIsdCode, rvPdiFiCountryIsdCodes, binding_toolbarPdiFiCountryIsdCodes,
          tvPdiFiCicErrorMsg);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view in lookup order; e.g. a layout lacking only the list reports the entry
    // rv_pdi_fi_country_isd_codes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
