/*
 * Gives typed access to the five text views of the fragment_dialog_choose_upload_type layout under
 * a ConstraintLayout root. inflate turns the resource into a view tree and, when asked, adds it to
 * the parent before calling bind. bind finds each text view by ID and builds the object through
 * the private constructor, so every field is non-null and fixed once the object exists.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class FragmentDialogChooseUploadTypeBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCutBsCaptureAPhoto;

  @NonNull
  public final AppCompatTextView tvCutBsTakeASelfie;

  @NonNull
  public final AppCompatTextView tvCutBsUploadDocument;

  @NonNull
  public final AppCompatTextView tvCutBsUploadPhoto;

  @NonNull
  public final AppCompatTextView tvCutBsViewImage;

  private FragmentDialogChooseUploadTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCutBsCaptureAPhoto,
      @NonNull AppCompatTextView tvCutBsTakeASelfie,
      @NonNull AppCompatTextView tvCutBsUploadDocument,
      @NonNull AppCompatTextView tvCutBsUploadPhoto, @NonNull AppCompatTextView tvCutBsViewImage) {
    this.rootView = rootView;
    this.tvCutBsCaptureAPhoto = tvCutBsCaptureAPhoto;
    this.tvCutBsTakeASelfie = tvCutBsTakeASelfie;
    this.tvCutBsUploadDocument = tvCutBsUploadDocument;
    this.tvCutBsUploadPhoto = tvCutBsUploadPhoto;
    this.tvCutBsViewImage = tvCutBsViewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment; the returned root has no parent and no
   * LayoutParams from one.
   */
  @NonNull
  public static FragmentDialogChooseUploadTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChooseUploadTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; with true the inflater would return parent
    // instead, and bind would search the parent's tree and cast the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_choose_upload_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChooseUploadTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    // After a break, id still names the lookup that failed; for example, if only
    // tv_cut_bs_upload_photo is absent, the first three lookups pass, the message names that ID,
    // and tv_cut_bs_view_image is never checked.
    missingId: {
      id = R.id.tv_cut_bs_capture_a_photo;
      AppCompatTextView tvCutBsCaptureAPhoto = rootView.findViewById(id);
      if (tvCutBsCaptureAPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cut_bs_take_a_selfie;
      AppCompatTextView tvCutBsTakeASelfie = rootView.findViewById(id);
      if (tvCutBsTakeASelfie == null) {
        break missingId;
      }

      id = R.id.tv_cut_bs_upload_document;
      AppCompatTextView tvCutBsUploadDocument = rootView.findViewById(id);
      if (tvCutBsUploadDocument == null) {
        break missingId;
      }

      id = R.id.tv_cut_bs_upload_photo;
      AppCompatTextView tvCutBsUploadPhoto = rootView.findViewById(id);
      if (tvCutBsUploadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cut_bs_view_image;
      AppCompatTextView tvCutBsViewImage = rootView.findViewById(id);
      if (tvCutBsViewImage == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new FragmentDialogChooseUploadTypeBinding((ConstraintLayout) rootView,
          tvCutBsCaptureAPhoto, tvCutBsTakeASelfie, tvCutBsUploadDocument, tvCutBsUploadPhoto,
          tvCutBsViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
