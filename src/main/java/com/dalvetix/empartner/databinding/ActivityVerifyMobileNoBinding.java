/*
 * Gives typed, non-null references to the views of the activity_verify_mobile_no layout, including
 * an OtpView, so callers need no findViewById calls of their own. Both inflate overloads inflate
 * that layout and hand the new tree to bind, and bind is the only caller of the private
 * constructor. bind looks up each required view once and either returns a complete binding or
 * throws. A binding keeps only the references it found, so it stays tied to the one view tree it
 * was made from.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.custom.otpview.OtpView;

/**
 * Every public field is final and is set only by the private constructor, so once bind returns,
 * none of them can be null or be swapped for another view.
 */
public final class ActivityVerifyMobileNoBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root view to that class; getRoot hands it
   * back with the same narrow type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnVmVerifyNProceed;

  @NonNull
  public final AppCompatImageView ivVmBack;

  @NonNull
  public final AppCompatImageView ivVmLogo;

  @NonNull
  public final LinearLayoutCompat llVmOtpCounterNResendOtp;

  @NonNull
  public final LinearLayoutCompat llVmResendMobileOtp;

  @NonNull
  public final OtpView otpVmMobileOtp;

  @NonNull
  public final LinearLayoutCompat rlVmTitleNavigation;

  @NonNull
  public final AppCompatTextView tvLwmVerifyMobileNo;

  @NonNull
  public final AppCompatTextView tvVmAppTagline;

  @NonNull
  public final AppCompatTextView tvVmCopyrights;

  @NonNull
  public final AppCompatTextView tvVmEnterOtpDesc;

  @NonNull
  public final AppCompatTextView tvVmMobileNo;

  @NonNull
  public final AppCompatTextView tvVmMobileNoTitle;

  @NonNull
  public final AppCompatTextView tvVmOtpCounter;

  @NonNull
  public final AppCompatTextView tvVmResendOtp;

  /**
   * Private so that bind is the only caller, and bind calls it only after all fifteen lookups
   * succeeded; it stores the references it is given and does nothing else.
   */
  private ActivityVerifyMobileNoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnVmVerifyNProceed, @NonNull AppCompatImageView ivVmBack,
      @NonNull AppCompatImageView ivVmLogo, @NonNull LinearLayoutCompat llVmOtpCounterNResendOtp,
      @NonNull LinearLayoutCompat llVmResendMobileOtp, @NonNull OtpView otpVmMobileOtp,
      @NonNull LinearLayoutCompat rlVmTitleNavigation, @NonNull AppCompatTextView tvLwmVerifyMobileNo,
      @NonNull AppCompatTextView tvVmAppTagline, @NonNull AppCompatTextView tvVmCopyrights,
      @NonNull AppCompatTextView tvVmEnterOtpDesc, @NonNull AppCompatTextView tvVmMobileNo,
      @NonNull AppCompatTextView tvVmMobileNoTitle, @NonNull AppCompatTextView tvVmOtpCounter,
      @NonNull AppCompatTextView tvVmResendOtp) {
    this.rootView = rootView;
    this.btnVmVerifyNProceed = btnVmVerifyNProceed;
    this.ivVmBack = ivVmBack;
    this.ivVmLogo = ivVmLogo;
    this.llVmOtpCounterNResendOtp = llVmOtpCounterNResendOtp;
    this.llVmResendMobileOtp = llVmResendMobileOtp;
    this.otpVmMobileOtp = otpVmMobileOtp;
    this.rlVmTitleNavigation = rlVmTitleNavigation;
    this.tvLwmVerifyMobileNo = tvLwmVerifyMobileNo;
    this.tvVmAppTagline = tvVmAppTagline;
    this.tvVmCopyrights = tvVmCopyrights;
    this.tvVmEnterOtpDesc = tvVmEnterOtpDesc;
    this.tvVmMobileNo = tvVmMobileNo;
    this.tvVmMobileNoTitle = tvVmMobileNoTitle;
    this.tvVmOtpCounter = tvVmOtpCounter;
    this.tvVmResendOtp = tvVmResendOtp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build the root's layout params from and
   * the tree is left unattached.
   */
  @NonNull
  public static ActivityVerifyMobileNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches afterwards. The inflater then returns the
   * layout's own root rather than the parent, and bind must search from that root. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityVerifyMobileNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_mobile_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order inside the labelled block, and the first null result
   * breaks out with id still set to that view's ID. Only the first missing view is reported, even
   * when several are absent. If a view with the right ID has another class, the assignment throws
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityVerifyMobileNoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_vm_verify_n_proceed;
      Button btnVmVerifyNProceed = rootView.findViewById(id);
      if (btnVmVerifyNProceed == null) {
        break missingId;
      }

      id = R.id.iv_vm_back;
      AppCompatImageView ivVmBack = rootView.findViewById(id);
      if (ivVmBack == null) {
        break missingId;
      }

      id = R.id.iv_vm_logo;
      AppCompatImageView ivVmLogo = rootView.findViewById(id);
      if (ivVmLogo == null) {
        break missingId;
      }

      id = R.id.ll_vm_otp_counter_n_resend_otp;
      LinearLayoutCompat llVmOtpCounterNResendOtp = rootView.findViewById(id);
      if (llVmOtpCounterNResendOtp == null) {
        break missingId;
      }

      id = R.id.ll_vm_resend_mobile_otp;
      LinearLayoutCompat llVmResendMobileOtp = rootView.findViewById(id);
      if (llVmResendMobileOtp == null) {
        break missingId;
      }

      id = R.id.otp_vm_mobile_otp;
      OtpView otpVmMobileOtp = rootView.findViewById(id);
      if (otpVmMobileOtp == null) {
        break missingId;
      }

      id = R.id.rl_vm_title_navigation;
      LinearLayoutCompat rlVmTitleNavigation = rootView.findViewById(id);
      if (rlVmTitleNavigation == null) {
        break missingId;
      }

      id = R.id.tv_lwm_verify_mobile_no;
      AppCompatTextView tvLwmVerifyMobileNo = rootView.findViewById(id);
      if (tvLwmVerifyMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_vm_app_tagline;
      AppCompatTextView tvVmAppTagline = rootView.findViewById(id);
      if (tvVmAppTagline == null) {
        break missingId;
      }

      id = R.id.tv_vm_copyrights;
      AppCompatTextView tvVmCopyrights = rootView.findViewById(id);
      if (tvVmCopyrights == null) {
        break missingId;
      }

      id = R.id.tv_vm_enter_otp_desc;
      AppCompatTextView tvVmEnterOtpDesc = rootView.findViewById(id);
      if (tvVmEnterOtpDesc == null) {
        break missingId;
      }

      id = R.id.tv_vm_mobile_no;
      AppCompatTextView tvVmMobileNo = rootView.findViewById(id);
      if (tvVmMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_vm_mobile_no_title;
      AppCompatTextView tvVmMobileNoTitle = rootView.findViewById(id);
      if (tvVmMobileNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_vm_otp_counter;
      AppCompatTextView tvVmOtpCounter = rootView.findViewById(id);
      if (tvVmOtpCounter == null) {
        break missingId;
      }

      id = R.id.tv_vm_resend_otp;
      AppCompatTextView tvVmResendOtp = rootView.findViewById(id);
      if (tvVmResendOtp == null) {
        break missingId;
      }

      // Reached only when no lookup came back null; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ActivityVerifyMobileNoBinding((LinearLayoutCompat) rootView, btnVmVerifyNProceed,
          ivVmBack, ivVmLogo, llVmOtpCounterNResendOtp, llVmResendMobileOtp, otpVmMobileOtp,
          rlVmTitleNavigation, tvLwmVerifyMobileNo, tvVmAppTagline, tvVmCopyrights, tvVmEnterOtpDesc,
          tvVmMobileNo, tvVmMobileNoTitle, tvVmOtpCounter, tvVmResendOtp);
    }
    // Reached only through a break, and every break follows an assignment to id, so the name
    // looked up here is always that of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified resource name, e.g. "Missing required view with
    // ID: com.dalvetix.empartner:id/tv_vm_otp_counter".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
