/*
 * Holds typed references to the views of the login layout, whose top view is a RelativeLayout
 * holding twenty-five required child views: one card, one text-input field, three images, two
 * linear layouts and eighteen text views. Both inflate overloads end in bind. bind looks up every
 * required view by id and only then calls the private constructor, so a binding exists only when
 * all of them were found. If any lookup fails, construction stops with a NullPointerException that
 * names the first missing id. Callers use the public final fields to reach widgets and getRoot()
 * to place the whole layout.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot(); bind stores the very
   * view it was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind reaches the
   * constructor only after each lookup returned a view from rootView's own tree.
   */
  @NonNull
  public final MaterialCardView cvLoginCredentials;

  @NonNull
  public final TextInputEditText edtLoginPinLatest;

  @NonNull
  public final AppCompatImageView ivLoginAppLogo;

  @NonNull
  public final AppCompatImageView ivLoginFingerPrintLatest;

  @NonNull
  public final AppCompatImageView ivLoginKeyBackSpaceLatest;

  @NonNull
  public final LinearLayoutCompat llLoginCredentials;

  @NonNull
  public final LinearLayout llLoginFingerPrintLatest;

  @NonNull
  public final AppCompatTextView tvCpEmployeeName;

  @NonNull
  public final AppCompatTextView tvLoginAppTagline;

  @NonNull
  public final AppCompatTextView tvLoginCircleFourLatest;

  @NonNull
  public final AppCompatTextView tvLoginCircleOne;

  @NonNull
  public final AppCompatTextView tvLoginCircleThreeLatest;

  @NonNull
  public final AppCompatTextView tvLoginCircleTwoLatest;

  @NonNull
  public final AppCompatTextView tvLoginFingerPrintMsg;

  @NonNull
  public final AppCompatTextView tvLoginKeyEight;

  @NonNull
  public final AppCompatTextView tvLoginKeyFive;

  @NonNull
  public final AppCompatTextView tvLoginKeyFour;

  @NonNull
  public final AppCompatTextView tvLoginKeyNine;

  @NonNull
  public final AppCompatTextView tvLoginKeyOne;

  @NonNull
  public final AppCompatTextView tvLoginKeySeven;

  @NonNull
  public final AppCompatTextView tvLoginKeySix;

  @NonNull
  public final AppCompatTextView tvLoginKeyThree;

  @NonNull
  public final AppCompatTextView tvLoginKeyTwo;

  @NonNull
  public final AppCompatTextView tvLoginKeyZero;

  @NonNull
  public final AppCompatTextView tvLoginPartnerName;

  /**
   * Private, so instances come only from bind. Arguments are stored exactly as passed, so bind's
   * call must keep this parameter order. Eighteen parameters share the type AppCompatTextView, so
   * a swapped pair would still compile but wire the wrong view to a field.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvLoginCredentials, @NonNull TextInputEditText edtLoginPinLatest,
      @NonNull AppCompatImageView ivLoginAppLogo, @NonNull AppCompatImageView ivLoginFingerPrintLatest,
      @NonNull AppCompatImageView ivLoginKeyBackSpaceLatest,
      @NonNull LinearLayoutCompat llLoginCredentials,
      @NonNull LinearLayout llLoginFingerPrintLatest, @NonNull AppCompatTextView tvCpEmployeeName,
      @NonNull AppCompatTextView tvLoginAppTagline,
      @NonNull AppCompatTextView tvLoginCircleFourLatest,
      @NonNull AppCompatTextView tvLoginCircleOne,
      @NonNull AppCompatTextView tvLoginCircleThreeLatest,
      @NonNull AppCompatTextView tvLoginCircleTwoLatest,
      @NonNull AppCompatTextView tvLoginFingerPrintMsg, @NonNull AppCompatTextView tvLoginKeyEight,
      @NonNull AppCompatTextView tvLoginKeyFive, @NonNull AppCompatTextView tvLoginKeyFour,
      @NonNull AppCompatTextView tvLoginKeyNine, @NonNull AppCompatTextView tvLoginKeyOne,
      @NonNull AppCompatTextView tvLoginKeySeven, @NonNull AppCompatTextView tvLoginKeySix,
      @NonNull AppCompatTextView tvLoginKeyThree, @NonNull AppCompatTextView tvLoginKeyTwo,
      @NonNull AppCompatTextView tvLoginKeyZero,
      @NonNull AppCompatTextView tvLoginPartnerName) {
    this.rootView = rootView;
    this.cvLoginCredentials = cvLoginCredentials;
    this.edtLoginPinLatest = edtLoginPinLatest;
    this.ivLoginAppLogo = ivLoginAppLogo;
    this.ivLoginFingerPrintLatest = ivLoginFingerPrintLatest;
    this.ivLoginKeyBackSpaceLatest = ivLoginKeyBackSpaceLatest;
    this.llLoginCredentials = llLoginCredentials;
    this.llLoginFingerPrintLatest = llLoginFingerPrintLatest;
    this.tvCpEmployeeName = tvCpEmployeeName;
    this.tvLoginAppTagline = tvLoginAppTagline;
    this.tvLoginCircleFourLatest = tvLoginCircleFourLatest;
    this.tvLoginCircleOne = tvLoginCircleOne;
    this.tvLoginCircleThreeLatest = tvLoginCircleThreeLatest;
    this.tvLoginCircleTwoLatest = tvLoginCircleTwoLatest;
    this.tvLoginFingerPrintMsg = tvLoginFingerPrintMsg;
    this.tvLoginKeyEight = tvLoginKeyEight;
    this.tvLoginKeyFive = tvLoginKeyFive;
    this.tvLoginKeyFour = tvLoginKeyFour;
    this.tvLoginKeyNine = tvLoginKeyNine;
    this.tvLoginKeyOne = tvLoginKeyOne;
    this.tvLoginKeySeven = tvLoginKeySeven;
    this.tvLoginKeySix = tvLoginKeySix;
    this.tvLoginKeyThree = tvLoginKeyThree;
    this.tvLoginKeyTwo = tvLoginKeyTwo;
    this.tvLoginKeyZero = tvLoginKeyZero;
    this.tvLoginPartnerName = tvLoginPartnerName;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the top of the inflated tree and
   * the view to hand to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * unattached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the layout's own top view rather
    // than parent, which is what bind needs. A parent given here is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attachment is done here instead of by the inflater. When attachToParent is true, parent is
    // dereferenced, so a parent must be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Checks the twenty-five ids in a fixed order and stops at the first lookup that returns null.
   * rootView must itself be a RelativeLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block know which lookup failed. The
      // check order also decides which id is reported: with both cv_login_credentials and
      // tv_login_partner_name absent, the message names cv_login_credentials.
      id = R.id.cv_login_credentials;
      MaterialCardView cvLoginCredentials = rootView.findViewById(id);
      if (cvLoginCredentials == null) {
        break missingId;
      }

      id = R.id.edt_login_pin_latest;
      TextInputEditText edtLoginPinLatest = rootView.findViewById(id);
      if (edtLoginPinLatest == null) {
        break missingId;
      }

      id = R.id.iv_login_app_logo;
      AppCompatImageView ivLoginAppLogo = rootView.findViewById(id);
      if (ivLoginAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_finger_print_latest;
      AppCompatImageView ivLoginFingerPrintLatest = rootView.findViewById(id);
      if (ivLoginFingerPrintLatest == null) {
        break missingId;
      }

      id = R.id.iv_login_key_back_space_latest;
      AppCompatImageView ivLoginKeyBackSpaceLatest = rootView.findViewById(id);
      if (ivLoginKeyBackSpaceLatest == null) {
        break missingId;
      }

      id = R.id.ll_login_credentials;
      LinearLayoutCompat llLoginCredentials = rootView.findViewById(id);
      if (llLoginCredentials == null) {
        break missingId;
      }

      id = R.id.ll_login_finger_print_latest;
      LinearLayout llLoginFingerPrintLatest = rootView.findViewById(id);
      if (llLoginFingerPrintLatest == null) {
        break missingId;
      }

      id = R.id.tv_cp_employee_name;
      AppCompatTextView tvCpEmployeeName = rootView.findViewById(id);
      if (tvCpEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_login_app_tagline;
      AppCompatTextView tvLoginAppTagline = rootView.findViewById(id);
      if (tvLoginAppTagline == null) {
        break missingId;
      }

      id = R.id.tv_login_circle_four_latest;
      AppCompatTextView tvLoginCircleFourLatest = rootView.findViewById(id);
      if (tvLoginCircleFourLatest == null) {
        break missingId;
      }

      id = R.id.tv_login_circle_one;
      AppCompatTextView tvLoginCircleOne = rootView.findViewById(id);
      if (tvLoginCircleOne == null) {
        break missingId;
      }

      id = R.id.tv_login_circle_three_latest;
      AppCompatTextView tvLoginCircleThreeLatest = rootView.findViewById(id);
      if (tvLoginCircleThreeLatest == null) {
        break missingId;
      }

      id = R.id.tv_login_circle_two_latest;
      AppCompatTextView tvLoginCircleTwoLatest = rootView.findViewById(id);
      if (tvLoginCircleTwoLatest == null) {
        break missingId;
      }

      id = R.id.tv_login_finger_print_msg;
      AppCompatTextView tvLoginFingerPrintMsg = rootView.findViewById(id);
      if (tvLoginFingerPrintMsg == null) {
        break missingId;
      }

      id = R.id.tv_login_key_eight;
      AppCompatTextView tvLoginKeyEight = rootView.findViewById(id);
      if (tvLoginKeyEight == null) {
        break missingId;
      }

      id = R.id.tv_login_key_five;
      AppCompatTextView tvLoginKeyFive = rootView.findViewById(id);
      if (tvLoginKeyFive == null) {
        break missingId;
      }

      id = R.id.tv_login_key_four;
      AppCompatTextView tvLoginKeyFour = rootView.findViewById(id);
      if (tvLoginKeyFour == null) {
        break missingId;
      }

      id = R.id.tv_login_key_nine;
      AppCompatTextView tvLoginKeyNine = rootView.findViewById(id);
      if (tvLoginKeyNine == null) {
        break missingId;
      }

      id = R.id.tv_login_key_one;
      AppCompatTextView tvLoginKeyOne = rootView.findViewById(id);
      if (tvLoginKeyOne == null) {
        break missingId;
      }

      id = R.id.tv_login_key_seven;
      AppCompatTextView tvLoginKeySeven = rootView.findViewById(id);
      if (tvLoginKeySeven == null) {
        break missingId;
      }

      id = R.id.tv_login_key_six;
      AppCompatTextView tvLoginKeySix = rootView.findViewById(id);
      if (tvLoginKeySix == null) {
        break missingId;
      }

      id = R.id.tv_login_key_three;
      AppCompatTextView tvLoginKeyThree = rootView.findViewById(id);
      if (tvLoginKeyThree == null) {
        break missingId;
      }

      id = R.id.tv_login_key_two;
      AppCompatTextView tvLoginKeyTwo = rootView.findViewById(id);
      if (tvLoginKeyTwo == null) {
        break missingId;
      }

      id = R.id.tv_login_key_zero;
      AppCompatTextView tvLoginKeyZero = rootView.findViewById(id);
      if (tvLoginKeyZero == null) {
        break missingId;
      }

      id = R.id.tv_login_partner_name;
      AppCompatTextView tvLoginPartnerName = rootView.findViewById(id);
      if (tvLoginPartnerName == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null views, so the constructor
      // never receives a null.
      return new ActivityLoginBinding((RelativeLayout) rootView, cvLoginCredentials,
          edtLoginPinLatest, ivLoginAppLogo, ivLoginFingerPrintLatest, ivLoginKeyBackSpaceLatest,
          llLoginCredentials, llLoginFingerPrintLatest, tvCpEmployeeName, tvLoginAppTagline,
          tvLoginCircleFourLatest, tvLoginCircleOne, tvLoginCircleThreeLatest,
          tvLoginCircleTwoLatest, tvLoginFingerPrintMsg, tvLoginKeyEight, tvLoginKeyFive,
          tvLoginKeyFour, tvLoginKeyNine, tvLoginKeyOne, tvLoginKeySeven, tvLoginKeySix,
          tvLoginKeyThree, tvLoginKeyTwo, tvLoginKeyZero, tvLoginPartnerName);
    }
    // Runs only after a break. getResourceName turns the failing id into a package:type/entry name
    // ending in, for example, id/tv_login_key_zero, and throws Resources.NotFoundException if the
    // id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
