/*
 * Binds component_upload_docs_item, whose root is a CardView. bind looks up one frame layout, one
 * image view and four text views. The root itself is exposed twice: privately for getRoot and
 * publicly as rootView. A missing required view stops binding with an exception naming its id.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ComponentUploadDocsItemBinding implements ViewBinding {
  /**
   * Backs getRoot; the underscore separates it from the public field below, which refers to the
   * same CardView.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final FrameLayout flUdItemActions;

  @NonNull
  public final AppCompatImageView ivUdSelectFiles;

  /**
   * The same object as rootView_ and getRoot, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView tvUdItemDocType;

  @NonNull
  public final AppCompatTextView tvUdItemDocTypeTitle;

  @NonNull
  public final AppCompatTextView tvUdItemFileName;

  @NonNull
  public final AppCompatTextView tvUdItemName;

  private ComponentUploadDocsItemBinding(@NonNull CardView rootView_,
      @NonNull FrameLayout flUdItemActions, @NonNull AppCompatImageView ivUdSelectFiles,
      @NonNull CardView rootView, @NonNull AppCompatTextView tvUdItemDocType,
      @NonNull AppCompatTextView tvUdItemDocTypeTitle,
      @NonNull AppCompatTextView tvUdItemFileName, @NonNull AppCompatTextView tvUdItemName) {
    this.rootView_ = rootView_;
    this.flUdItemActions = flUdItemActions;
    this.ivUdSelectFiles = ivUdSelectFiles;
    this.rootView = rootView;
    this.tvUdItemDocType = tvUdItemDocType;
    this.tvUdItemDocTypeTitle = tvUdItemDocTypeTitle;
    this.tvUdItemFileName = tvUdItemFileName;
    this.tvUdItemName = tvUdItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ComponentUploadDocsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUploadDocsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the card get LayoutParams from it, while attachToRoot false keeps
    // this call returning the card itself.
    View root = inflater.inflate(R.layout.component_upload_docs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUploadDocsItemBinding bind(@NonNull View rootView) {
    // Left at the last id tried, which after a break is the id that failed.
    int id;
    // Any null lookup breaks here and skips to the throw; lookups go in the listed order, so the
    // first absent id in that order is the one reported.
    missingId: {
      id = R.id.fl_ud_item_actions;
      FrameLayout flUdItemActions = rootView.findViewById(id);
      if (flUdItemActions == null) {
        break missingId;
      }

      id = R.id.iv_ud_select_files;
      AppCompatImageView ivUdSelectFiles = rootView.findViewById(id);
      if (ivUdSelectFiles == null) {
        break missingId;
      }

      // cardUdItem is the root cast to CardView, not a lookup, so it needs no null check; placing
      // it between lookups does not affect which id is reported.
      CardView cardUdItem = (CardView) rootView;

      id = R.id.tv_ud_item_doc_type;
      AppCompatTextView tvUdItemDocType = rootView.findViewById(id);
      if (tvUdItemDocType == null) {
        break missingId;
      }

      id = R.id.tv_ud_item_doc_type_title;
      AppCompatTextView tvUdItemDocTypeTitle = rootView.findViewById(id);
      if (tvUdItemDocTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_ud_item_file_name;
      AppCompatTextView tvUdItemFileName = rootView.findViewById(id);
      if (tvUdItemFileName == null) {
        break missingId;
      }

      id = R.id.tv_ud_item_name;
      AppCompatTextView tvUdItemName = rootView.findViewById(id);
      if (tvUdItemName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; (CardView) rootView and cardUdItem are the
      // same reference.
      return new ComponentUploadDocsItemBinding((CardView) rootView, flUdItemActions,
          ivUdSelectFiles, cardUdItem, tvUdItemDocType, tvUdItemDocTypeTitle, tvUdItemFileName,
          tvUdItemName);
    }
    // Gives the exception a readable resource name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
