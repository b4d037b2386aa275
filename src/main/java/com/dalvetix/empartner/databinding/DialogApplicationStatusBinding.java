/*
 * Binds dialog_application_status. bind looks up a LinearLayoutCompat under ll_appl_id and two
 * text views under the root, then builds the binding. Both inflate overloads pass their root to
 * bind. A missing id ends in an exception that names it, so each public field is non-null in any
 * binding that exists.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class DialogApplicationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Unlike the root-reusing field in the alert binding, this is a separate child found by id, so
   * it can differ from getRoot.
   */
  @NonNull
  public final LinearLayoutCompat llApplId;

  /**
   * tvApplIdResult and tvApplStatus are plain references; this class writes no text to them.
   */
  @NonNull
  public final AppCompatTextView tvApplIdResult;

  @NonNull
  public final AppCompatTextView tvApplStatus;

  private DialogApplicationStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llApplId, @NonNull AppCompatTextView tvApplIdResult,
      @NonNull AppCompatTextView tvApplStatus) {
    this.rootView = rootView;
    this.llApplId = llApplId;
    this.tvApplIdResult = tvApplIdResult;
    this.tvApplStatus = tvApplStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplicationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_application_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplicationStatusBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the code after the block can report which one was missing.
    int id;
    // Three lookups in order ll_appl_id, tv_appl_id_result, tv_appl_status; the first one that
    // returns null breaks out. If, for example, only tv_appl_status is missing, the first two
    // succeed and the message names tv_appl_status.
    missingId: {
      id = R.id.ll_appl_id;
      LinearLayoutCompat llApplId = rootView.findViewById(id);
      if (llApplId == null) {
        break missingId;
      }

      id = R.id.tv_appl_id_result;
      AppCompatTextView tvApplIdResult = rootView.findViewById(id);
      if (tvApplIdResult == null) {
        break missingId;
      }

      id = R.id.tv_appl_status;
      AppCompatTextView tvApplStatus = rootView.findViewById(id);
      if (tvApplStatus == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayoutCompat for
      // the cast.
      return new DialogApplicationStatusBinding((LinearLayoutCompat) rootView, llApplId,
          tvApplIdResult, tvApplStatus);
    }
    // getResourceName maps the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
