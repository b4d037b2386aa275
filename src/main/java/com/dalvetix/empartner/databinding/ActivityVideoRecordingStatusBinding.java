/*
 * Binds the activity_video_recording_status layout, whose root is a RelativeLayout, to typed
 * fields for a retry button, a progress bar, three LinearLayoutCompat containers, three text views
 * and an included toolbar. Each inflate overload routes through bind, and bind is the only caller
 * of the private constructor, so a returned binding has every field set. The toolbar is held as a
 * nested ToolbarMainBinding made from its view. Its inner views are reached through that object
 * rather than through fields here.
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
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ActivityVideoRecordingStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVrsRetry;

  @NonNull
  public final LinearLayoutCompat llVrsErrorMsg;

  @NonNull
  public final LinearLayoutCompat llVrsFailure;

  @NonNull
  public final LinearLayoutCompat llVrsSuccess;

  @NonNull
  public final ContentLoadingProgressBar pbVideoRecordingStatus;

  /**
   * Holds a binding object, not a View, so the toolbar's own views are read through its fields and
   * its root through its getRoot.
   */
  @NonNull
  public final ToolbarMainBinding toolbarVideoRecordingStatus;

  @NonNull
  public final AppCompatTextView tvVrsErrorMsg;

  @NonNull
  public final AppCompatTextView tvVrsFailureApplicationId;

  @NonNull
  public final AppCompatTextView tvVrsSuccessApplicationId;

  /**
   * Private and reached only from bind after every lookup succeeded, so no field can be null.
   */
  private ActivityVideoRecordingStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVrsRetry, @NonNull LinearLayoutCompat llVrsErrorMsg,
      @NonNull LinearLayoutCompat llVrsFailure, @NonNull LinearLayoutCompat llVrsSuccess,
      @NonNull ContentLoadingProgressBar pbVideoRecordingStatus,
      @NonNull ToolbarMainBinding toolbarVideoRecordingStatus, @NonNull AppCompatTextView tvVrsErrorMsg,
      @NonNull AppCompatTextView tvVrsFailureApplicationId,
      @NonNull AppCompatTextView tvVrsSuccessApplicationId) {
    this.rootView = rootView;
    this.btnVrsRetry = btnVrsRetry;
    this.llVrsErrorMsg = llVrsErrorMsg;
    this.llVrsFailure = llVrsFailure;
    this.llVrsSuccess = llVrsSuccess;
    this.pbVideoRecordingStatus = pbVideoRecordingStatus;
    this.toolbarVideoRecordingStatus = toolbarVideoRecordingStatus;
    this.tvVrsErrorMsg = tvVrsErrorMsg;
    this.tvVrsFailureApplicationId = tvVrsFailureApplicationId;
    this.tvVrsSuccessApplicationId = tvVrsSuccessApplicationId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not resolved against a container and the
   * tree stays unattached.
   */
  @NonNull
  public static ActivityVideoRecordingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root afterwards, so bind always receives the layout's own
   * RelativeLayout root. With attachToParent true and a null parent, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityVideoRecordingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_recording_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the views in a fixed order and breaks out at the first null, leaving id on that view so
   * the message names it. A view of the wrong class fails the assignment with ClassCastException.
   */
  @NonNull
  public static ActivityVideoRecordingStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_vrs_retry;
      Button btnVrsRetry = rootView.findViewById(id);
      if (btnVrsRetry == null) {
        break missingId;
      }

      id = R.id.ll_vrs_error_msg;
      LinearLayoutCompat llVrsErrorMsg = rootView.findViewById(id);
      if (llVrsErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_vrs_failure;
      LinearLayoutCompat llVrsFailure = rootView.findViewById(id);
      if (llVrsFailure == null) {
        break missingId;
      }

      id = R.id.ll_vrs_success;
      LinearLayoutCompat llVrsSuccess = rootView.findViewById(id);
      if (llVrsSuccess == null) {
        break missingId;
      }

      id = R.id.pb_video_recording_status;
      ContentLoadingProgressBar pbVideoRecordingStatus = rootView.findViewById(id);
      if (pbVideoRecordingStatus == null) {
        break missingId;
      }

      // The included toolbar is first fetched as a plain View and checked for null like the
      // others. Only then is it passed to ToolbarMainBinding.bind. Any exception from that call
      // leaves this bind directly, without the missing-view message below.
      id = R.id.toolbar_video_recording_status;
      View toolbarVideoRecordingStatus = rootView.findViewById(id);
      if (toolbarVideoRecordingStatus == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarVideoRecordingStatus = ToolbarMainBinding.bind(toolbarVideoRecordingStatus);

      id = R.id.tv_vrs_error_msg;
      AppCompatTextView tvVrsErrorMsg = rootView.findViewById(id);
      if (tvVrsErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_vrs_failure_application_id;
      AppCompatTextView tvVrsFailureApplicationId = rootView.findViewById(id);
      if (tvVrsFailureApplicationId == null) {
        break missingId;
      }

      id = R.id.tv_vrs_success_application_id;
      AppCompatTextView tvVrsSuccessApplicationId = rootView.findViewById(id);
      if (tvVrsSuccessApplicationId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ActivityVideoRecordingStatusBinding((RelativeLayout) rootView, btnVrsRetry,
          llVrsErrorMsg, llVrsFailure, llVrsSuccess, pbVideoRecordingStatus,
          binding_toolbarVideoRecordingStatus, tvVrsErrorMsg, tvVrsFailureApplicationId,
          tvVrsSuccessApplicationId);
    }
    // Only a break reaches here, and each break comes right after id is assigned, so this resolves
    // the first missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
