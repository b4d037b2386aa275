/*
 * Wraps the consent screen layout so callers get typed, non-null references to its views instead
 * of repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an existing root straight to bind. bind searches the root for
 * each required child id in a fixed order. Only when all are present does it hand them to the
 * private constructor; the first missing id aborts with an exception naming it. The included
 * toolbar is wrapped in its own ToolbarMainBinding, so its inner children follow that class's
 * rules.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * Holds one final reference per required view, set once at construction, so a binding stays tied
 * to the view tree it was built from.
 */
public final class ActivityAadhaarConsentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCacAcceptConsent;

  @NonNull
  public final SeekBar consentSeekBar;

  @NonNull
  public final AppCompatImageView ivCacConsentPlayStop;

  @NonNull
  public final NestedScrollView nsvAadhaarConsent;

  @NonNull
  public final ContentLoadingProgressBar pbAadhaarConsent;

  @NonNull
  public final RelativeLayout rlCacConsentDetails;

  @NonNull
  public final RelativeLayout rlCacConsentLanguage;

  @NonNull
  public final AppCompatSpinner spinnerCacConsentLanguage;

  /**
   * Not a view but the binding of the included toolbar, built in bind from the view found under
   * the include's id.
   */
  @NonNull
  public final ToolbarMainBinding toolbarAadhaarConsent;

  @NonNull
  public final AppCompatTextView tvCacConsentLanguage;

  @NonNull
  public final AppCompatTextView tvCacConsentText;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument passed
   * its null check first.
   */
  private ActivityAadhaarConsentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCacAcceptConsent, @NonNull SeekBar consentSeekBar,
      @NonNull AppCompatImageView ivCacConsentPlayStop, @NonNull NestedScrollView nsvAadhaarConsent,
      @NonNull ContentLoadingProgressBar pbAadhaarConsent,
      @NonNull RelativeLayout rlCacConsentDetails, @NonNull RelativeLayout rlCacConsentLanguage,
      @NonNull AppCompatSpinner spinnerCacConsentLanguage,
      @NonNull ToolbarMainBinding toolbarAadhaarConsent,
      @NonNull AppCompatTextView tvCacConsentLanguage, @NonNull AppCompatTextView tvCacConsentText) {
    this.rootView = rootView;
    this.btnCacAcceptConsent = btnCacAcceptConsent;
    this.consentSeekBar = consentSeekBar;
    this.ivCacConsentPlayStop = ivCacConsentPlayStop;
    this.nsvAadhaarConsent = nsvAadhaarConsent;
    this.pbAadhaarConsent = pbAadhaarConsent;
    this.rlCacConsentDetails = rlCacConsentDetails;
    this.rlCacConsentLanguage = rlCacConsentLanguage;
    this.spinnerCacConsentLanguage = spinnerCacConsentLanguage;
    this.toolbarAadhaarConsent = toolbarAadhaarConsent;
    this.tvCacConsentLanguage = tvCacConsentLanguage;
    this.tvCacConsentText = tvCacConsentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAadhaarConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no container: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadhaarConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching is left
    // to the inflater as false and done by hand below. With attachToParent true and a null parent,
    // the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_aadhaar_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadhaarConsentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so the lookups stop at the first gap. For
    // example, if the accept button is found but the seek bar is not, id ends as
    // R.id.consent_seek_bar and the later ids are never tried.
    missingId: {
      id = R.id.btn_cac_accept_consent;
      Button btnCacAcceptConsent = rootView.findViewById(id);
      if (btnCacAcceptConsent == null) {
        break missingId;
      }

      id = R.id.consent_seek_bar;
      SeekBar consentSeekBar = rootView.findViewById(id);
      if (consentSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_cac_consent_play_stop;
      AppCompatImageView ivCacConsentPlayStop = rootView.findViewById(id);
      if (ivCacConsentPlayStop == null) {
        break missingId;
      }

      id = R.id.nsv_aadhaar_consent;
      NestedScrollView nsvAadhaarConsent = rootView.findViewById(id);
      if (nsvAadhaarConsent == null) {
        break missingId;
      }

      id = R.id.pb_aadhaar_consent;
      ContentLoadingProgressBar pbAadhaarConsent = rootView.findViewById(id);
      if (pbAadhaarConsent == null) {
        break missingId;
      }

      id = R.id.rl_cac_consent_details;
      RelativeLayout rlCacConsentDetails = rootView.findViewById(id);
      if (rlCacConsentDetails == null) {
        break missingId;
      }

      id = R.id.rl_cac_consent_language;
      RelativeLayout rlCacConsentLanguage = rootView.findViewById(id);
      if (rlCacConsentLanguage == null) {
        break missingId;
      }

      id = R.id.spinner_cac_consent_language;
      AppCompatSpinner spinnerCacConsentLanguage = rootView.findViewById(id);
      if (spinnerCacConsentLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar_aadhaar_consent;
      View toolbarAadhaarConsent = rootView.findViewById(id);
      if (toolbarAadhaarConsent == null) {
        break missingId;
      }
      // Only the included view's presence is checked here; its inner children are left to
      // ToolbarMainBinding.bind.
      ToolbarMainBinding binding_toolbarAadhaarConsent = ToolbarMainBinding.bind(toolbarAadhaarConsent);

      id = R.id.tv_cac_consent_language;
      AppCompatTextView tvCacConsentLanguage = rootView.findViewById(id);
      if (tvCacConsentLanguage == null) {
        break missingId;
      }

      id = R.id.tv_cac_consent_text;
      AppCompatTextView tvCacConsentText = rootView.findViewById(id);
      if (tvCacConsentText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root gets past all
      // lookups and then fails here with a ClassCastException.
      return new ActivityAadhaarConsentBinding((RelativeLayout) rootView, btnCacAcceptConsent,
          consentSeekBar, ivCacConsentPlayStop, nsvAadhaarConsent, pbAadhaarConsent,
          rlCacConsentDetails, rlCacConsentLanguage, spinnerCacConsentLanguage,
          binding_toolbarAadhaarConsent, tvCacConsentLanguage, tvCacConsentText);
    }
    // Reached only through a break, so id holds the first required id for which findViewById
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.dalvetix.empartner:id/consent_seek_bar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
