package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for dialog_partner_kyc_track_n_expedite, with a MaterialCardView root and a single
 * required button.
 */
public final class DialogPartnerKycTrackNExpediteBinding implements ViewBinding {
  /**
   * The root view. This view matches the visibility of {@link #getRoot()}.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnPkteTrackAndExpedite;

  private DialogPartnerKycTrackNExpediteBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnPkteTrackAndExpedite) {
    this.rootView = rootView;
    this.btnPkteTrackAndExpedite = btnPkteTrackAndExpedite;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link DialogPartnerKycTrackNExpediteBinding} instance from the layout resource.
   */
  @NonNull
  public static DialogPartnerKycTrackNExpediteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@link DialogPartnerKycTrackNExpediteBinding} instance from the layout resource,
   * and optionally as a child of {@code parent}.
   */
  @NonNull
  public static DialogPartnerKycTrackNExpediteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root. Attaching, if asked,
    // happens next.
    View root = inflater.inflate(R.layout.dialog_partner_kyc_track_n_expedite, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view into a resource representation.  If a required child view is
   * missing, a {@link NullPointerException NullPointerException} is thrown.
   *
   * @param view The root view.
   * @return A resource representation of the provided view.
   */
  @NonNull
  public static DialogPartnerKycTrackNExpediteBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.btn_pkte_trackAndExpedite;
      Button btnPkteTrackAndExpedite = view.findViewById(id);
      if (btnPkteTrackAndExpedite == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView.
      return new DialogPartnerKycTrackNExpediteBinding((MaterialCardView) view,
          btnPkteTrackAndExpedite);
    }
    // Only reached when btn_pkte_trackAndExpedite is missing. The message ends in
    // ":id/btn_pkte_trackAndExpedite".
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
