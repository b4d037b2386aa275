/*
 * Wraps the inflated upload-documents screen layout and holds a typed reference to each required
 * view. These are the retry and upload buttons, the user photo in a CircleImageView with its
 * container and add-or-edit label, the document list, the error panel and text, the size-limit
 * note, the loading bar, the scroll container and the toolbar. inflate produces the root and
 * passes it to bind. bind looks each ID up in a fixed order and constructs the holder only when
 * all are present. The first ID not found stops binding with a NullPointerException carrying that
 * ID's resource name.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.CircleImageView;

public final class ActivityUploadDocumentsBinding implements ViewBinding {
  /**
   * Private, reachable through getRoot, which returns the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUdRetry;

  @NonNull
  public final Button btnUploadDocs;

  /**
   * Typed as the app's own CircleImageView class, so bind's cast needs that exact class, or a
   * subclass, at civ_ud_user_photo.
   */
  @NonNull
  public final CircleImageView civUdUserPhoto;

  @NonNull
  public final LinearLayoutCompat llUdErrorMsg;

  @NonNull
  public final LinearLayoutCompat llUdUserPhoto;

  @NonNull
  public final NestedScrollView nsvUploadDocumentsMain;

  @NonNull
  public final ContentLoadingProgressBar pbUploadDocuments;

  @NonNull
  public final RecyclerView rvUploadDocs;

  /**
   * A nested binding for the included toolbar rather than a view. Its field name does not follow
   * this screen's ud prefix, which matters only when matching it to the layout ID
   * toolbar_pdi_individual_upload_docs.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPdiIndividualUploadDocs;

  @NonNull
  public final AppCompatTextView tvUdAddOrEditPhoto;

  @NonNull
  public final AppCompatTextView tvUdErrorMsg;

  @NonNull
  public final AppCompatTextView tvUdSizeLimitNote;

  private ActivityUploadDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUdRetry, @NonNull Button btnUploadDocs,
      @NonNull CircleImageView civUdUserPhoto, @NonNull LinearLayoutCompat llUdErrorMsg,
      @NonNull LinearLayoutCompat llUdUserPhoto, @NonNull NestedScrollView nsvUploadDocumentsMain,
      @NonNull ContentLoadingProgressBar pbUploadDocuments, @NonNull RecyclerView rvUploadDocs,
      @NonNull ToolbarMainBinding toolbarPdiIndividualUploadDocs,
      @NonNull AppCompatTextView tvUdAddOrEditPhoto, @NonNull AppCompatTextView tvUdErrorMsg,
      @NonNull AppCompatTextView tvUdSizeLimitNote) {
    this.rootView = rootView;
    this.btnUdRetry = btnUdRetry;
    this.btnUploadDocs = btnUploadDocs;
    this.civUdUserPhoto = civUdUserPhoto;
    this.llUdErrorMsg = llUdErrorMsg;
    this.llUdUserPhoto = llUdUserPhoto;
    this.nsvUploadDocumentsMain = nsvUploadDocumentsMain;
    this.pbUploadDocuments = pbUploadDocuments;
    this.rvUploadDocs = rvUploadDocs;
    this.toolbarPdiIndividualUploadDocs = toolbarPdiIndividualUploadDocs;
    this.tvUdAddOrEditPhoto = tvUdAddOrEditPhoto;
    this.tvUdErrorMsg = tvUdErrorMsg;
    this.tvUdSizeLimitNote = tvUdSizeLimitNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the returned root detached, so the caller must add it to the window or a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root that bind
    // expects. When attachToParent is true, the root is then added by hand.
    View root = inflater.inflate(R.layout.activity_upload_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw after this block. The id variable holds the ID
    // that failed, which is how the error message knows which view was missing.
    missingId: {
      id = R.id.btn_ud_retry;
      Button btnUdRetry = (Button) rootView.findViewById(id);
      if (btnUdRetry == null) {
        break missingId;
      }

      id = R.id.btn_upload_docs;
      Button btnUploadDocs = (Button) rootView.findViewById(id);
      if (btnUploadDocs == null) {
        break missingId;
      }

      id = R.id.civ_ud_user_photo;
      CircleImageView civUdUserPhoto = (CircleImageView) rootView.findViewById(id);
      if (civUdUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_ud_error_msg;
      LinearLayoutCompat llUdErrorMsg = (LinearLayoutCompat) rootView.findViewById(id);
      if (llUdErrorMsg == null) {
        break missingId;
      }

      // Both ll_ud_error_msg and ll_ud_user_photo must be present. Finding only one of them still
      // ends in the missing-ID exception.
      id = R.id.ll_ud_user_photo;
      LinearLayoutCompat llUdUserPhoto = (LinearLayoutCompat) rootView.findViewById(id);
      if (llUdUserPhoto == null) {
        break missingId;
      }

      id = R.id.nsv_upload_documents_main;
      NestedScrollView nsvUploadDocumentsMain = (NestedScrollView) rootView.findViewById(id);
      if (nsvUploadDocumentsMain == null) {
        break missingId;
      }

      id = R.id.pb_upload_documents;
      ContentLoadingProgressBar pbUploadDocuments = (ContentLoadingProgressBar) rootView.findViewById(id);
      if (pbUploadDocuments == null) {
        break missingId;
      }

      id = R.id.rv_upload_docs;
      RecyclerView rvUploadDocs = (RecyclerView) rootView.findViewById(id);
      if (rvUploadDocs == null) {
        break missingId;
      }

      id = R.id.toolbar_pdi_individual_upload_docs;
      View toolbarPdiIndividualUploadDocs = rootView.findViewById(id);
      if (toolbarPdiIndividualUploadDocs == null) {
        break missingId;
      }
      // Reached only after the toolbar view was found non-null. The remaining three text views are
      // checked after this nested bind.
      ToolbarMainBinding binding_toolbarPdiIndividualUploadDocs = ToolbarMainBinding.bind(toolbarPdiIndividualUploadDocs);

      id = R.id.tv_ud_add_or_edit_photo;
      AppCompatTextView tvUdAddOrEditPhoto = (AppCompatTextView) rootView.findViewById(id);
      if (tvUdAddOrEditPhoto == null) {
        break missingId;
      }

      id = R.id.tv_ud_error_msg;
      AppCompatTextView tvUdErrorMsg = (AppCompatTextView) rootView.findViewById(id);
      if (tvUdErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_ud_size_limit_note;
      AppCompatTextView tvUdSizeLimitNote = (AppCompatTextView) rootView.findViewById(id);
      if (tvUdSizeLimitNote == null) {
        break missingId;
      }

      // Built only after every lookup above succeeded, so no field of the new holder is null. The
      // root must be a RelativeLayout for the cast to succeed.
      return new ActivityUploadDocumentsBinding((RelativeLayout) rootView, btnUdRetry,
          btnUploadDocs, civUdUserPhoto, llUdErrorMsg, llUdUserPhoto, nsvUploadDocumentsMain,
          pbUploadDocuments, rvUploadDocs, binding_toolbarPdiIndividualUploadDocs,
          tvUdAddOrEditPhoto, tvUdErrorMsg, tvUdSizeLimitNote);
    }
    // For example, if rv_upload_docs is missing, the block exits at that check, and this line
    // reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
