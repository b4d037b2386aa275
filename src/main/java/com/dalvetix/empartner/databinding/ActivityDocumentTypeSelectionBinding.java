/*
 * Binds the activity_document_type_selection layout to typed fields for its retry button, progress
 * bar, document list, toolbar and error message. Callers either inflate through one of the two
 * factories or pass an existing tree to bind. Both routes end in the same ordered lookup and the
 * private constructor, so every field is set exactly once and stays final.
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

public final class ActivityDocumentTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPdDtsRetry;

  @NonNull
  public final ContentLoadingProgressBar pbPdDocTypeSelection;

  @NonNull
  public final RecyclerView rvPdDocumentTypes;

  /**
   * Holds the toolbar as its own binding object, built in bind from the view found under the
   * toolbar id.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPdDocTypeSelection;

  @NonNull
  public final AppCompatTextView tvPdDtsErrorMsg;

  private ActivityDocumentTypeSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPdDtsRetry, @NonNull ContentLoadingProgressBar pbPdDocTypeSelection,
      @NonNull RecyclerView rvPdDocumentTypes,
      @NonNull ToolbarMainBinding toolbarPdDocTypeSelection,
      @NonNull AppCompatTextView tvPdDtsErrorMsg) {
    this.rootView = rootView;
    this.btnPdDtsRetry = btnPdDtsRetry;
    this.pbPdDocTypeSelection = pbPdDocTypeSelection;
    this.rvPdDocumentTypes = rvPdDocumentTypes;
    this.toolbarPdDocTypeSelection = toolbarPdDocTypeSelection;
    this.tvPdDtsErrorMsg = tvPdDtsErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view equal to the
    // layout root instead of the parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_document_type_selection, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but dereferenced here, so attachToParent may be true
      // only with a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentTypeSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run from the retry button to the error text; the first null stops the sequence, so
      // later views are not searched.
      id = R.id.btn_pd_dts_retry;
      Button btnPdDtsRetry = rootView.findViewById(id);
      if (btnPdDtsRetry == null) {
        break missingId;
      }

      id = R.id.pb_pd_doc_type_selection;
      ContentLoadingProgressBar pbPdDocTypeSelection = rootView.findViewById(id);
      if (pbPdDocTypeSelection == null) {
        break missingId;
      }

      id = R.id.rv_pd_document_types;
      RecyclerView rvPdDocumentTypes = rootView.findViewById(id);
      if (rvPdDocumentTypes == null) {
        break missingId;
      }

      id = R.id.toolbar_pd_doc_type_selection;
      View toolbarPdDocTypeSelection = rootView.findViewById(id);
      if (toolbarPdDocTypeSelection == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarPdDocTypeSelection = ToolbarMainBinding.bind(toolbarPdDocTypeSelection);

      id = R.id.tv_pd_dts_error_msg;
      AppCompatTextView tvPdDtsErrorMsg = rootView.findViewById(id);
      if (tvPdDtsErrorMsg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityDocumentTypeSelectionBinding((RelativeLayout) rootView, btnPdDtsRetry,
          pbPdDocTypeSelection, rvPdDocumentTypes, binding_toolbarPdDocTypeSelection,
          tvPdDtsErrorMsg);
    }
    // Example: a tree lacking both rv_pd_document_types and tv_pd_dts_error_msg reports only
    // rv_pd_document_types, because the list is checked first and id still holds its value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
