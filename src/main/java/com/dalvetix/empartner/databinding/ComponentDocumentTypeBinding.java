/*
 * Gives typed access to the views of the component_document_type layout so callers skip repeated
 * lookups. inflate builds the view tree and passes it to bind, and bind can also take a tree that
 * is already inflated. bind looks up the one required text view and throws if it is absent, so a
 * returned binding always holds non-null views.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ComponentDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field rather
   * than searching for a child.
   */
  @NonNull
  public final RelativeLayout rlDtItemMain;

  @NonNull
  public final AppCompatTextView tvDtItemDocumentTypeName;

  private ComponentDocumentTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDtItemMain,
      @NonNull AppCompatTextView tvDtItemDocumentTypeName) {
    this.rootView = rootView;
    this.rlDtItemMain = rlDtItemMain;
    this.tvDtItemDocumentTypeName = tvDtItemDocumentTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so parent only supplies layout parameters and the
    // view is added by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDocumentTypeBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing required view.
    RelativeLayout rlDtItemMain = (RelativeLayout) rootView;

    int id;
    // A null lookup leaves the block with id still set to the failed resource id, and the code
    // after the block reads that id.
    missingId: {
      id = R.id.tv_dt_item_document_type_name;
      AppCompatTextView tvDtItemDocumentTypeName = rootView.findViewById(id);
      if (tvDtItemDocumentTypeName == null) {
        break missingId;
      }

      return new ComponentDocumentTypeBinding((RelativeLayout) rootView, rlDtItemMain,
          tvDtItemDocumentTypeName);
    }
    // Turns the numeric id into its full resource name, such as one ending in
    // id/tv_dt_item_document_type_name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
