/*
 * Binds the activity_splash_screen layout to typed fields: a retry button, a DotProgressBar, logo
 * and error images, two relative layouts and several text views. inflate creates the tree and
 * passes its root to bind. bind searches eleven IDs in order and builds the binding only when all
 * of them are found. Unlike the other screens here, there is no nested toolbar binding; every
 * field holds a view found directly under the root.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.custom.DotProgressBar;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSsRetry;

  /**
   * Typed RelativeLayout; the view under R.id.cl_ss_main must be a RelativeLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout clSsMain;

  /**
   * A custom view type; bind only finds it by ID and does not configure it.
   */
  @NonNull
  public final DotProgressBar dpbSplashScreen;

  @NonNull
  public final AppCompatImageView ivSsErrorMsg;

  @NonNull
  public final AppCompatImageView ivSsLogo;

  @NonNull
  public final RelativeLayout rlSsErrorMsg;

  @NonNull
  public final AppCompatTextView tvSsAppTagline;

  @NonNull
  public final AppCompatTextView tvSsCopyrights;

  @NonNull
  public final AppCompatTextView tvSsErrorMsg;

  @NonNull
  public final AppCompatTextView tvSsErrorTitle;

  @NonNull
  public final AppCompatTextView tvSsLoading;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSsRetry, @NonNull RelativeLayout clSsMain,
      @NonNull DotProgressBar dpbSplashScreen, @NonNull AppCompatImageView ivSsErrorMsg,
      @NonNull AppCompatImageView ivSsLogo, @NonNull RelativeLayout rlSsErrorMsg,
      @NonNull AppCompatTextView tvSsAppTagline, @NonNull AppCompatTextView tvSsCopyrights,
      @NonNull AppCompatTextView tvSsErrorMsg, @NonNull AppCompatTextView tvSsErrorTitle,
      @NonNull AppCompatTextView tvSsLoading) {
    this.rootView = rootView;
    this.btnSsRetry = btnSsRetry;
    this.clSsMain = clSsMain;
    this.dpbSplashScreen = dpbSplashScreen;
    this.ivSsErrorMsg = ivSsErrorMsg;
    this.ivSsLogo = ivSsLogo;
    this.rlSsErrorMsg = rlSsErrorMsg;
    this.tvSsAppTagline = tvSsAppTagline;
    this.tvSsCopyrights = tvSsCopyrights;
    this.tvSsErrorMsg = tvSsErrorMsg;
    this.tvSsErrorTitle = tvSsErrorTitle;
    this.tvSsLoading = tvSsLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false returns the layout's own root rather than the parent. Any attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched so the failure path can name it.
    int id;
    missingId: {
      // If the retry button is absent, the chain stops at this first check: id stays
      // R.id.btn_ss_retry and none of the ten later views is searched.
      id = R.id.btn_ss_retry;
      Button btnSsRetry = rootView.findViewById(id);
      if (btnSsRetry == null) {
        break missingId;
      }

      id = R.id.cl_ss_main;
      RelativeLayout clSsMain = rootView.findViewById(id);
      if (clSsMain == null) {
        break missingId;
      }

      id = R.id.dpb_splash_screen;
      // Assigned to DotProgressBar. A different view type under this ID throws ClassCastException
      // here instead of reaching the missing-ID path.
      DotProgressBar dpbSplashScreen = rootView.findViewById(id);
      if (dpbSplashScreen == null) {
        break missingId;
      }

      id = R.id.iv_ss_error_msg;
      AppCompatImageView ivSsErrorMsg = rootView.findViewById(id);
      if (ivSsErrorMsg == null) {
        break missingId;
      }

      id = R.id.iv_ss_logo;
      AppCompatImageView ivSsLogo = rootView.findViewById(id);
      if (ivSsLogo == null) {
        break missingId;
      }

      id = R.id.rl_ss_error_msg;
      RelativeLayout rlSsErrorMsg = rootView.findViewById(id);
      if (rlSsErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_ss_app_tagline;
      AppCompatTextView tvSsAppTagline = rootView.findViewById(id);
      if (tvSsAppTagline == null) {
        break missingId;
      }

      id = R.id.tv_ss_copyrights;
      AppCompatTextView tvSsCopyrights = rootView.findViewById(id);
      if (tvSsCopyrights == null) {
        break missingId;
      }

      id = R.id.tv_ss_error_msg;
      AppCompatTextView tvSsErrorMsg = rootView.findViewById(id);
      if (tvSsErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_ss_error_title;
      AppCompatTextView tvSsErrorTitle = rootView.findViewById(id);
      if (tvSsErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_ss_loading;
      AppCompatTextView tvSsLoading = rootView.findViewById(id);
      if (tvSsLoading == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must itself be a RelativeLayout
      // for the cast.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, btnSsRetry, clSsMain,
          dpbSplashScreen, ivSsErrorMsg, ivSsLogo, rlSsErrorMsg, tvSsAppTagline, tvSsCopyrights,
          tvSsErrorMsg, tvSsErrorTitle, tvSsLoading);
    }
    // Only a break from the block arrives here, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of that ID, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
