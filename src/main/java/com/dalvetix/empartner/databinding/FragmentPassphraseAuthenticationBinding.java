/*
 * Finds and holds the views of the fragment_passphrase_authentication layout: a passphrase input
 * with its layout, a submit button, a cancel text view and a title. Either inflate overload builds
 * the tree and hands it to bind. bind checks all five views in order and builds the object only if
 * each exists. Otherwise it throws with the missing view's resource name. getRoot returns the
 * ConstraintLayout root.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for layout file {@code fragment_passphrase_authentication.xml}.
 */
public final class FragmentPassphraseAuthenticationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. It is never replaced, so getRoot always
   * returns the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button for submitting the passphrase.
   */
  @NonNull
  public final Button btnPafSubmit;

  /**
   * The text input field for entering passphrase.
   */
  @NonNull
  public final TextInputEditText tiePafPassphrase;

  /**
   * The hint layout for enter passphrase input edit text
   */
  @NonNull
  public final TextInputLayout tilPafPassphrase;

  /**
   * The text view for cancelling the dialog.
   */
  @NonNull
  public final AppCompatTextView tvPafDialogCancel;

  /**
   * The title text.
   */
  @NonNull
  public final AppCompatTextView tvPafTitle;

  private FragmentPassphraseAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPafSubmit, @NonNull TextInputEditText tiePafPassphrase,
      @NonNull TextInputLayout tilPafPassphrase, @NonNull AppCompatTextView tvPafDialogCancel,
      @NonNull AppCompatTextView tvPafTitle) {
    this.rootView = rootView;
    this.btnPafSubmit = btnPafSubmit;
    this.tiePafPassphrase = tiePafPassphrase;
    this.tilPafPassphrase = tilPafPassphrase;
    this.tvPafDialogCancel = tvPafDialogCancel;
    this.tvPafTitle = tvPafTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassphraseAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassphraseAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the inflater's return value as the layout root,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_passphrase_authentication, parent, false);
    // attachToParent true needs a non-null parent. The root is attached before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassphraseAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so whichever check breaks leaves id naming that missing view.
      // Checks stop at the first missing view in this order.
      id = R.id.btn_paf_submit;
      Button btnPafSubmit = rootView.findViewById(id);
      if (btnPafSubmit == null) {
        break missingId;
      }

      id = R.id.tie_paf_passphrase;
      TextInputEditText tiePafPassphrase = rootView.findViewById(id);
      if (tiePafPassphrase == null) {
        break missingId;
      }

      id = R.id.til_paf_passphrase;
      TextInputLayout tilPafPassphrase = rootView.findViewById(id);
      if (tilPafPassphrase == null) {
        break missingId;
      }

      id = R.id.tv_paf_dialog_cancel;
      AppCompatTextView tvPafDialogCancel = rootView.findViewById(id);
      if (tvPafDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_paf_title;
      AppCompatTextView tvPafTitle = rootView.findViewById(id);
      if (tvPafTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after
      // the lookups succeed.
      return new FragmentPassphraseAuthenticationBinding((ConstraintLayout) rootView, btnPafSubmit,
          tiePafPassphrase, tilPafPassphrase, tvPafDialogCancel, tvPafTitle);
    }
    // Converts the id to its resource name for the message, such as
    // com.dalvetix.empartner:id/tv_paf_title. Callers never receive a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
