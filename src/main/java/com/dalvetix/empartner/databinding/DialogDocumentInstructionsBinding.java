/*
 * Binds the dialog_document_instructions layout, rooted at a LinearLayoutCompat, to a holder that
 * exposes three instruction sections, a NestedScrollView and two text views. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each child by ID and
 * throws if one is absent, so a returned holder always has every field set.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class DialogDocumentInstructionsBinding implements ViewBinding {
  /**
   * The root view. This view matches the visibility of {@link #getRoot()}.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Field names are camelCase forms of the snake_case IDs in the layout, such as
   * ll_ddi_ap_instructions for this field, so renaming an ID in the XML means updating the lookup
   * in bind as well.
   */
  @NonNull
  public final LinearLayoutCompat llDdiApInstructions;

  @NonNull
  public final LinearLayoutCompat llDdiPanOrIdproofInstructions;

  @NonNull
  public final LinearLayoutCompat llDdiPhotoInstructions;

  @NonNull
  public final NestedScrollView nsvAlertDialogMain;

  @NonNull
  public final AppCompatTextView tvDdiPanOrIdproofHeading;

  @NonNull
  public final AppCompatTextView tvDdiPanOrIdproofInfo;

  /**
   * Private; instances come only from bind, after every child view has been found.
   */
  private DialogDocumentInstructionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llDdiApInstructions,
      @NonNull LinearLayoutCompat llDdiPanOrIdproofInstructions,
      @NonNull LinearLayoutCompat llDdiPhotoInstructions,
      @NonNull NestedScrollView nsvAlertDialogMain,
      @NonNull AppCompatTextView tvDdiPanOrIdproofHeading,
      @NonNull AppCompatTextView tvDdiPanOrIdproofInfo) {
    this.rootView = rootView;
    this.llDdiApInstructions = llDdiApInstructions;
    this.llDdiPanOrIdproofInstructions = llDdiPanOrIdproofInstructions;
    this.llDdiPhotoInstructions = llDdiPhotoInstructions;
    this.nsvAlertDialogMain = nsvAlertDialogMain;
    this.tvDdiPanOrIdproofHeading = tvDdiPanOrIdproofHeading;
    this.tvDdiPanOrIdproofInfo = tvDdiPanOrIdproofInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link DialogDocumentInstructionsBinding} instance from the layout resource.
   */
  @NonNull
  public static DialogDocumentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@link DialogDocumentInstructionsBinding} instance from the layout resource, and
   * optionally as a child of {@code parent}.
   */
  @NonNull
  public static DialogDocumentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent. The view is added to
    // parent separately only when asked, and a null parent with attachToParent true would fail
    // when addView is called on it.
    View root = inflater.inflate(R.layout.dialog_document_instructions, parent, false);
    if (attachToParent) {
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
  public static DialogDocumentInstructionsBinding bind(@NonNull View view) {
    // Keeps the last ID tried, so after a break the thrown message names the exact view that was
    // not found.
    int id;
    missingId:
    {
      // Checks stop at the first missing view. If ll_ddi_photo_instructions and
      // nsv_alert_dialog_main are both absent, only ll_ddi_photo_instructions is reported.
      id = R.id.ll_ddi_ap_instructions;
      LinearLayoutCompat llDdiApInstructions = view.findViewById(id);
      if (llDdiApInstructions == null) {
        break missingId;
      }

      id = R.id.ll_ddi_pan_or_idproof_instructions;
      LinearLayoutCompat llDdiPanOrIdproofInstructions = view.findViewById(id);
      if (llDdiPanOrIdproofInstructions == null) {
        break missingId;
      }

      id = R.id.ll_ddi_photo_instructions;
      LinearLayoutCompat llDdiPhotoInstructions = view.findViewById(id);
      if (llDdiPhotoInstructions == null) {
        break missingId;
      }

      id = R.id.nsv_alert_dialog_main;
      NestedScrollView nsvAlertDialogMain = view.findViewById(id);
      if (nsvAlertDialogMain == null) {
        break missingId;
      }

      id = R.id.tv_ddi_pan_or_idproof_heading;
      AppCompatTextView tvDdiPanOrIdproofHeading = view.findViewById(id);
      if (tvDdiPanOrIdproofHeading == null) {
        break missingId;
      }

      id = R.id.tv_ddi_pan_or_idproof_info;
      AppCompatTextView tvDdiPanOrIdproofInfo = view.findViewById(id);
      if (tvDdiPanOrIdproofInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat. If bind is given a view of another type, a
      // ClassCastException is thrown here once the lookups pass.
      return new DialogDocumentInstructionsBinding((LinearLayoutCompat) view, llDdiApInstructions,
          llDdiPanOrIdproofInstructions, llDdiPhotoInstructions, nsvAlertDialogMain,
          tvDdiPanOrIdproofHeading, tvDdiPanOrIdproofInfo);
    }
    // Resolves the numeric ID to its resource name for a readable error message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
