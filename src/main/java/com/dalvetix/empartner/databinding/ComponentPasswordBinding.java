/*
 * Gives typed access to the component_password layout: a LinearLayoutCompat root with a text input
 * layout and its edit field, both with pdf_password ids. inflate creates the tree and passes it to
 * bind. bind can also take a tree that is already inflated; it checks the edit field, then the
 * layout, and throws on the first one missing.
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

public final class ComponentPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The editable field, checked first; read the entered password from this view.
   */
  @NonNull
  public final TextInputEditText tiePdfPassword;

  /**
   * The wrapper around the field, checked second, so it is reported only when the edit field was
   * found.
   */
  @NonNull
  public final TextInputLayout tilPdfPassword;

  private ComponentPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText tiePdfPassword, @NonNull TextInputLayout tilPdfPassword) {
    this.rootView = rootView;
    this.tiePdfPassword = tiePdfPassword;
    this.tilPdfPassword = tilPdfPassword;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout parameters here. Attaching happens below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPasswordBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing required view.
    int id;
    // When a lookup returns null, control jumps past the return, and id still holds that view's
    // id.
    missingId: {
      id = R.id.tie_pdf_password;
      TextInputEditText tiePdfPassword = rootView.findViewById(id);
      if (tiePdfPassword == null) {
        break missingId;
      }

      id = R.id.til_pdf_password;
      TextInputLayout tilPdfPassword = rootView.findViewById(id);
      if (tilPdfPassword == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a LinearLayoutCompat, or the cast
      // throws ClassCastException.
      return new ComponentPasswordBinding((LinearLayoutCompat) rootView, tiePdfPassword,
          tilPdfPassword);
    }
    // Resolves id to its resource name, for example one ending in id/til_pdf_password, so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
