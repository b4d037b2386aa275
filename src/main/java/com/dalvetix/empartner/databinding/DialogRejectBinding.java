/*
 * Inflates or binds the dialog_reject layout and holds its LinearLayoutCompat root, a
 * TextInputEditText, a TextInputLayout and a layoutRoot reference. bind looks up the two input
 * views in order and throws a NullPointerException naming the first absent id. layoutRoot is not
 * looked up: it is the root itself, so getRoot() and layoutRoot return the same object.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText editRejectReason;

  @NonNull
  public final TextInputLayout inputLayoutUsername;

  @NonNull
  public final LinearLayoutCompat layoutRoot;

  private DialogRejectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText editRejectReason,
      @NonNull TextInputLayout inputLayoutUsername, @NonNull LinearLayoutCompat layoutRoot) {
    this.rootView = rootView;
    this.editRejectReason = editRejectReason;
    this.inputLayoutUsername = inputLayoutUsername;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editRejectReason;
      TextInputEditText editRejectReason = rootView.findViewById(id);
      if (editRejectReason == null) {
        break missingId;
      }

      id = R.id.input_layout_username;
      TextInputLayout inputLayoutUsername = rootView.findViewById(id);
      if (inputLayoutUsername == null) {
        break missingId;
      }

      // layoutRoot needs no lookup and cannot be missing, because it is the root view itself; it
      // aliases rootView and shares its cast.
      LinearLayoutCompat layoutRoot = (LinearLayoutCompat) rootView;

      return new DialogRejectBinding((LinearLayoutCompat) rootView, editRejectReason,
          inputLayoutUsername, layoutRoot);
    }
    // id holds whichever of the two lookups failed. For example, if the edit text was found but
    // the layout was not, the message names input_layout_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
