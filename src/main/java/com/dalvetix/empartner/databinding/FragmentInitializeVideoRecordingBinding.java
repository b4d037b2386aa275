/*
 * Looks up and holds the three views of the fragment_initialize_video_recording layout: an
 * application-ID text field, its enclosing input layout and a proceed button. Either inflate
 * overload builds the tree and passes its root to bind. bind finds each view by id and calls the
 * private constructor only when all three exist; otherwise it throws. getRoot returns the root as
 * a LinearLayoutCompat.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for layout file {@code fragment_initialize_video_recording.xml}.
 */
public final class FragmentInitializeVideoRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The button for proceeding to upload.
   */
  @NonNull
  public final Button btnIvrProceedToUpload;

  /**
   * The editable edit text for application ID.
   */
  @NonNull
  public final TextInputEditText tieIvrApplicationId;

  /**
   * The hint layout for application ID edit text.
   */
  @NonNull
  public final TextInputLayout tilIvrApplicationId;

  private FragmentInitializeVideoRecordingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnIvrProceedToUpload, @NonNull TextInputEditText tieIvrApplicationId,
      @NonNull TextInputLayout tilIvrApplicationId) {
    this.rootView = rootView;
    this.btnIvrProceedToUpload = btnIvrProceedToUpload;
    this.tieIvrApplicationId = tieIvrApplicationId;
    this.tilIvrApplicationId = tilIvrApplicationId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitializeVideoRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitializeVideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is done separately so that the inflater
    // returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_initialize_video_recording, parent, false);
    // attachToParent true requires a non-null parent, and the root is added even if bind later
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitializeVideoRecordingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field-name order, and id is set before each one so that it names the view
      // that is missing.
      id = R.id.btn_ivr_proceed_to_upload;
      Button btnIvrProceedToUpload = rootView.findViewById(id);
      if (btnIvrProceedToUpload == null) {
        break missingId;
      }

      id = R.id.tie_ivr_application_id;
      TextInputEditText tieIvrApplicationId = rootView.findViewById(id);
      if (tieIvrApplicationId == null) {
        break missingId;
      }

      id = R.id.til_ivr_application_id;
      TextInputLayout tilIvrApplicationId = rootView.findViewById(id);
      if (tilIvrApplicationId == null) {
        break missingId;
      }

      // The layout root itself must be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new FragmentInitializeVideoRecordingBinding((LinearLayoutCompat) rootView,
          btnIvrProceedToUpload, tieIvrApplicationId, tilIvrApplicationId);
    }
    // Reached only through a break, with id holding the first view that was not found.
    // getResourceName yields the full name, ending in :id/til_ivr_application_id when the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
