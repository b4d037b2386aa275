/*
 * Collects typed references to the views of the fragment_quick_task layout, so code that uses this
 * screen looks each view up once instead of calling findViewById repeatedly. Control runs from
 * inflate, which builds the view tree, to bind, which finds every required child by ID and passes
 * them to the private constructor. The constructor stores each one in a final field, and getRoot
 * hands back the RelativeLayout root. Binding succeeds only when the root is a RelativeLayout and
 * every listed ID is present under it; otherwise no instance is created.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances can come only from bind, because the constructor is private, and every reference stays
 * fixed for the life of the binding.
 */
public final class FragmentQuickTaskBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout, and getRoot returns it; the other
   * fields are views below it in the tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnQtCesCheck;

  @NonNull
  public final MaterialButton btnQtCeslSend;

  @NonNull
  public final Button btnQtRetry;

  @NonNull
  public final MaterialButton btnQtRvProceed;

  /**
   * The cv, ell, iv and ll fields, and the application-id text views, come in parallel sets named
   * CheckEnrolmentStatus, RecordVideo and SendCesl; renaming an ID in one set means changing its
   * lookup in bind too.
   */
  @NonNull
  public final MaterialCardView cvQtCheckEnrolmentStatus;

  @NonNull
  public final MaterialCardView cvQtRecordVideo;

  @NonNull
  public final MaterialCardView cvQtSendCesl;

  @NonNull
  public final ExpandableLinearLayout ellQtCheckEnrolmentStatus;

  @NonNull
  public final ExpandableLinearLayout ellQtRecordVideoStatus;

  @NonNull
  public final ExpandableLinearLayout ellQtSendCeslStatus;

  @NonNull
  public final AppCompatImageView ivQtCheckEnrolmentStatus;

  @NonNull
  public final AppCompatImageView ivQtRecordVideoStatus;

  @NonNull
  public final AppCompatImageView ivQtSendCeslStatus;

  @NonNull
  public final LinearLayoutCompat llQtCheckEnrolmentStatus;

  @NonNull
  public final LinearLayoutCompat llQtErrorMsg;

  @NonNull
  public final LinearLayoutCompat llQtRecordVideo;

  @NonNull
  public final LinearLayoutCompat llQtSendCesl;

  @NonNull
  public final NestedScrollView nsvQuickTask;

  /**
   * ContentLoadingProgressBar delays showing and keeps itself visible for a minimum time, so its
   * visibility can lag behind calls to show or hide.
   */
  @NonNull
  public final ContentLoadingProgressBar pbQuickTask;

  @NonNull
  public final AppCompatTextView tvQtCesApplicationId;

  @NonNull
  public final AppCompatTextView tvQtErrorMsg;

  @NonNull
  public final AppCompatTextView tvQtRvApplicationId;

  @NonNull
  public final AppCompatTextView tvQtSendCeslApplicationId;

  /**
   * No null checks are made here because bind has already rejected any missing view before calling
   * this constructor.
   */
  private FragmentQuickTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnQtCesCheck, @NonNull MaterialButton btnQtCeslSend,
      @NonNull Button btnQtRetry, @NonNull MaterialButton btnQtRvProceed,
      @NonNull MaterialCardView cvQtCheckEnrolmentStatus,
      @NonNull MaterialCardView cvQtRecordVideo, @NonNull MaterialCardView cvQtSendCesl,
      @NonNull ExpandableLinearLayout ellQtCheckEnrolmentStatus,
      @NonNull ExpandableLinearLayout ellQtRecordVideoStatus,
      @NonNull ExpandableLinearLayout ellQtSendCeslStatus,
      @NonNull AppCompatImageView ivQtCheckEnrolmentStatus,
      @NonNull AppCompatImageView ivQtRecordVideoStatus,
      @NonNull AppCompatImageView ivQtSendCeslStatus,
      @NonNull LinearLayoutCompat llQtCheckEnrolmentStatus,
      @NonNull LinearLayoutCompat llQtErrorMsg, @NonNull LinearLayoutCompat llQtRecordVideo,
      @NonNull LinearLayoutCompat llQtSendCesl, @NonNull NestedScrollView nsvQuickTask,
      @NonNull ContentLoadingProgressBar pbQuickTask,
      @NonNull AppCompatTextView tvQtCesApplicationId,
      @NonNull AppCompatTextView tvQtErrorMsg,
      @NonNull AppCompatTextView tvQtRvApplicationId,
      @NonNull AppCompatTextView tvQtSendCeslApplicationId) {
    this.rootView = rootView;
    this.btnQtCesCheck = btnQtCesCheck;
    this.btnQtCeslSend = btnQtCeslSend;
    this.btnQtRetry = btnQtRetry;
    this.btnQtRvProceed = btnQtRvProceed;
    this.cvQtCheckEnrolmentStatus = cvQtCheckEnrolmentStatus;
    this.cvQtRecordVideo = cvQtRecordVideo;
    this.cvQtSendCesl = cvQtSendCesl;
    this.ellQtCheckEnrolmentStatus = ellQtCheckEnrolmentStatus;
    this.ellQtRecordVideoStatus = ellQtRecordVideoStatus;
    this.ellQtSendCeslStatus = ellQtSendCeslStatus;
    this.ivQtCheckEnrolmentStatus = ivQtCheckEnrolmentStatus;
    this.ivQtRecordVideoStatus = ivQtRecordVideoStatus;
    this.ivQtSendCeslStatus = ivQtSendCeslStatus;
    this.llQtCheckEnrolmentStatus = llQtCheckEnrolmentStatus;
    this.llQtErrorMsg = llQtErrorMsg;
    this.llQtRecordVideo = llQtRecordVideo;
    this.llQtSendCesl = llQtSendCesl;
    this.nsvQuickTask = nsvQuickTask;
    this.pbQuickTask = pbQuickTask;
    this.tvQtCesApplicationId = tvQtCesApplicationId;
    this.tvQtErrorMsg = tvQtErrorMsg;
    this.tvQtRvApplicationId = tvQtRvApplicationId;
    this.tvQtSendCeslApplicationId = tvQtSendCeslApplicationId;
  }

  /**
   * Declares RelativeLayout instead of ViewBinding's View return type, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, and the
   * returned tree is attached nowhere.
   */
  @NonNull
  public static FragmentQuickTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only supplies LayoutParams for the root, and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_quick_task, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was requested, the root is already in the parent before bind runs, so a
    // failed bind leaves that view added.
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants, so rootView must be the layout's top
   * view or an equal tree. The first missing ID ends the search, and later IDs are not checked.
   */
  @NonNull
  public static FragmentQuickTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block, which skips the return and falls through to
    // the throw while id still holds the failing ID. For example, if btn_qt_retry is absent, the
    // first two lookups succeed, id equals R.id.btn_qt_retry at the break, and the message names
    // that resource.
    missingId: {
      id = R.id.btn_qt_ces_check;
      MaterialButton btnQtCesCheck = rootView.findViewById(id);
      if (btnQtCesCheck == null) {
        break missingId;
      }

      id = R.id.btn_qt_cesl_send;
      MaterialButton btnQtCeslSend = rootView.findViewById(id);
      if (btnQtCeslSend == null) {
        break missingId;
      }

      // findViewById casts its result to the variable's type, so a view of the wrong class under
      // this ID throws ClassCastException here instead of taking the missing-view path.
      id = R.id.btn_qt_retry;
      Button btnQtRetry = rootView.findViewById(id);
      if (btnQtRetry == null) {
        break missingId;
      }

      id = R.id.btn_qt_rv_proceed;
      MaterialButton btnQtRvProceed = rootView.findViewById(id);
      if (btnQtRvProceed == null) {
        break missingId;
      }

      id = R.id.cv_qt_check_enrolment_status;
      MaterialCardView cvQtCheckEnrolmentStatus = rootView.findViewById(id);
      if (cvQtCheckEnrolmentStatus == null) {
        break missingId;
      }

      id = R.id.cv_qt_record_video;
      MaterialCardView cvQtRecordVideo = rootView.findViewById(id);
      if (cvQtRecordVideo == null) {
        break missingId;
      }

      id = R.id.cv_qt_send_cesl;
      MaterialCardView cvQtSendCesl = rootView.findViewById(id);
      if (cvQtSendCesl == null) {
        break missingId;
      }

      id = R.id.ell_qt_check_enrolment_status;
      ExpandableLinearLayout ellQtCheckEnrolmentStatus = rootView.findViewById(id);
      if (ellQtCheckEnrolmentStatus == null) {
        break missingId;
      }

      id = R.id.ell_qt_record_video_status;
      ExpandableLinearLayout ellQtRecordVideoStatus = rootView.findViewById(id);
      if (ellQtRecordVideoStatus == null) {
        break missingId;
      }

      id = R.id.ell_qt_send_cesl_status;
      ExpandableLinearLayout ellQtSendCeslStatus = rootView.findViewById(id);
      if (ellQtSendCeslStatus == null) {
        break missingId;
      }

      id = R.id.iv_qt_check_enrolment_status;
      AppCompatImageView ivQtCheckEnrolmentStatus = rootView.findViewById(id);
      if (ivQtCheckEnrolmentStatus == null) {
        break missingId;
      }

      id = R.id.iv_qt_record_video_status;
      AppCompatImageView ivQtRecordVideoStatus = rootView.findViewById(id);
      if (ivQtRecordVideoStatus == null) {
        break missingId;
      }

      id = R.id.iv_qt_send_cesl_status;
      AppCompatImageView ivQtSendCeslStatus = rootView.findViewById(id);
      if (ivQtSendCeslStatus == null) {
        break missingId;
      }

      id = R.id.ll_qt_check_enrolment_status;
      LinearLayoutCompat llQtCheckEnrolmentStatus = rootView.findViewById(id);
      if (llQtCheckEnrolmentStatus == null) {
        break missingId;
      }

      id = R.id.ll_qt_error_msg;
      LinearLayoutCompat llQtErrorMsg = rootView.findViewById(id);
      if (llQtErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_qt_record_video;
      LinearLayoutCompat llQtRecordVideo = rootView.findViewById(id);
      if (llQtRecordVideo == null) {
        break missingId;
      }

      id = R.id.ll_qt_send_cesl;
      LinearLayoutCompat llQtSendCesl = rootView.findViewById(id);
      if (llQtSendCesl == null) {
        break missingId;
      }

      id = R.id.nsv_quick_task;
      NestedScrollView nsvQuickTask = rootView.findViewById(id);
      if (nsvQuickTask == null) {
        break missingId;
      }

      id = R.id.pb_quick_task;
      ContentLoadingProgressBar pbQuickTask = rootView.findViewById(id);
      if (pbQuickTask == null) {
        break missingId;
      }

      id = R.id.tv_qt_ces_application_id;
      AppCompatTextView tvQtCesApplicationId = rootView.findViewById(id);
      if (tvQtCesApplicationId == null) {
        break missingId;
      }

      id = R.id.tv_qt_error_msg;
      AppCompatTextView tvQtErrorMsg = rootView.findViewById(id);
      if (tvQtErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_qt_rv_application_id;
      AppCompatTextView tvQtRvApplicationId = rootView.findViewById(id);
      if (tvQtRvApplicationId == null) {
        break missingId;
      }

      id = R.id.tv_qt_send_cesl_application_id;
      AppCompatTextView tvQtSendCeslApplicationId = rootView.findViewById(id);
      if (tvQtSendCeslApplicationId == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout fails here even when all children exist.
      return new FragmentQuickTaskBinding((RelativeLayout) rootView, btnQtCesCheck, btnQtCeslSend,
          btnQtRetry, btnQtRvProceed, cvQtCheckEnrolmentStatus, cvQtRecordVideo, cvQtSendCesl,
          ellQtCheckEnrolmentStatus, ellQtRecordVideoStatus, ellQtSendCeslStatus,
          ivQtCheckEnrolmentStatus, ivQtRecordVideoStatus, ivQtSendCeslStatus,
          llQtCheckEnrolmentStatus, llQtErrorMsg, llQtRecordVideo, llQtSendCesl, nsvQuickTask,
          pbQuickTask, tvQtCesApplicationId, tvQtErrorMsg, tvQtRvApplicationId,
          tvQtSendCeslApplicationId);
    }
    // The String local can reuse the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName turns the numeric ID into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class is reported to callers as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
