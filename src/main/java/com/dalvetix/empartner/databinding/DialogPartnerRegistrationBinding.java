/*
 * Inflates the dialog_partner_registration layout, or wraps a view already inflated from it, and
 * exposes its card root plus three required child views as final fields. Both inflate overloads
 * end in bind, which looks up each child by id and either builds the holder or throws a
 * NullPointerException naming the first absent id. A holder that is returned therefore never has a
 * null field.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogPartnerRegistrationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnPregProceed;

  @NonNull
  public final AppCompatImageView ivPregClose;

  @NonNull
  public final AppCompatTextView tvPregNoGstin;

  private DialogPartnerRegistrationBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnPregProceed, @NonNull AppCompatImageView ivPregClose,
      @NonNull AppCompatTextView tvPregNoGstin) {
    this.rootView = rootView;
    this.btnPregProceed = btnPregProceed;
    this.ivPregClose = ivPregClose;
    this.tvPregNoGstin = tvPregNoGstin;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartnerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartnerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, while the
    // flag below decides whether the view is actually attached.
    View root = inflater.inflate(R.layout.dialog_partner_registration, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartnerRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // The id variable records the id being tried, so a break out of this labelled block carries
    // the first missing view's id to the error below. Lookups run in field order: proceed button,
    // close image, then the text view.
    missingId: {
      id = R.id.btn_preg_proceed;
      Button btnPregProceed = rootView.findViewById(id);
      if (btnPregProceed == null) {
        break missingId;
      }

      id = R.id.iv_preg_close;
      AppCompatImageView ivPregClose = rootView.findViewById(id);
      if (ivPregClose == null) {
        break missingId;
      }

      id = R.id.tv_preg_no_gstin;
      AppCompatTextView tvPregNoGstin = rootView.findViewById(id);
      if (tvPregNoGstin == null) {
        break missingId;
      }

      // This cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new DialogPartnerRegistrationBinding((MaterialCardView) rootView, btnPregProceed,
          ivPregClose, tvPregNoGstin);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
