/*
 * Gives typed access to the component_permission_information layout: a NestedScrollView root
 * holding three image views for camera, microphone and storage. inflate creates the tree and
 * passes it to bind, and bind can also take a tree that is already inflated. bind looks up the
 * images in that order and throws on the first one missing, so a returned binding always has all
 * three.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ComponentPermissionInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Checked first, so a missing camera image is reported before the other two.
   */
  @NonNull
  public final AppCompatImageView ivPiCamera;

  @NonNull
  public final AppCompatImageView ivPiMicrophone;

  @NonNull
  public final AppCompatImageView ivPiStorage;

  private ComponentPermissionInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivPiCamera, @NonNull AppCompatImageView ivPiMicrophone,
      @NonNull AppCompatImageView ivPiStorage) {
    this.rootView = rootView;
    this.ivPiCamera = ivPiCamera;
    this.ivPiMicrophone = ivPiMicrophone;
    this.ivPiStorage = ivPiStorage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPermissionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPermissionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.component_permission_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPermissionInformationBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first missing required view.
    int id;
    // Each lookup writes id first, so after an early exit id identifies the image that was not
    // found.
    missingId: {
      id = R.id.iv_pi_camera;
      AppCompatImageView ivPiCamera = rootView.findViewById(id);
      if (ivPiCamera == null) {
        break missingId;
      }

      // Reached only if the camera image exists. For example, with microphone and storage both
      // missing, only tv_pi... no, only iv_pi_microphone is named.
      id = R.id.iv_pi_microphone;
      AppCompatImageView ivPiMicrophone = rootView.findViewById(id);
      if (ivPiMicrophone == null) {
        break missingId;
      }

      id = R.id.iv_pi_storage;
      AppCompatImageView ivPiStorage = rootView.findViewById(id);
      if (ivPiStorage == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout with any other root type throws
      // ClassCastException here.
      return new ComponentPermissionInformationBinding((NestedScrollView) rootView, ivPiCamera,
          ivPiMicrophone, ivPiStorage);
    }
    // Converts the failed numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
