/*
 * Holds typed references to the views of a second login layout rooted in a ConstraintLayout. That
 * layout has fifteen required plain views and two included sub-layouts. bind looks up all
 * seventeen ids in a fixed order. Each included subtree is wrapped by its own binding class's
 * bind, and those nested bindings are stored in place of raw views. As in the other login binding,
 * both inflate overloads end in bind, and the first missing id stops construction with a
 * NullPointerException.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLoginV2Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot(); bind casts the view it receives to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLv2Next;

  @NonNull
  public final MaterialCheckBox chkboxLv2AgreementLatest;

  /**
   * Holds not a raw view but the nested binding made from the subtree with id
   * cl_login_with_mobile_no, so access to that part of the screen goes through that object.
   */
  @NonNull
  public final LayoutLoginWithMobileNoBinding clLoginWithMobileNo;

  @NonNull
  public final LayoutLoginWithUsernameBinding clLoginWithUsername;

  /**
   * Guideline is a View subclass, so it is looked up and null-checked like the visible widgets
   * even though it only positions them.
   */
  @NonNull
  public final Guideline gdLv2TopContentStartGuide;

  @NonNull
  public final AppCompatImageView ivLv2Logo;

  @NonNull
  public final LinearLayoutCompat llLv2Agreement;

  @NonNull
  public final LinearLayoutCompat llLv2BecomePartner;

  @NonNull
  public final ScrollView svLv2Login;

  @NonNull
  public final TabLayout tabsLv2LoginType;

  @NonNull
  public final AppCompatTextView tvLv2AppTagline;

  @NonNull
  public final AppCompatTextView tvLv2BecomePartner;

  @NonNull
  public final AppCompatTextView tvLv2Copyrights;

  @NonNull
  public final AppCompatTextView tvLv2CurrentEnv;

  @NonNull
  public final AppCompatTextView tvLv2EnterMobileNo;

  @NonNull
  public final AppCompatTextView tvLv2EnterMobileNoDesc;

  @NonNull
  public final AppCompatTextView tvLv2TermsAndConditionsLatest;

  /**
   * Private, so bind is the only way in; callers must keep this argument order, since eight
   * parameters share the type AppCompatTextView and two share LinearLayoutCompat.
   */
  private ActivityLoginV2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnLv2Next,
      @NonNull MaterialCheckBox chkboxLv2AgreementLatest,
      @NonNull LayoutLoginWithMobileNoBinding clLoginWithMobileNo,
      @NonNull LayoutLoginWithUsernameBinding clLoginWithUsername,
      @NonNull Guideline gdLv2TopContentStartGuide, @NonNull AppCompatImageView ivLv2Logo,
      @NonNull LinearLayoutCompat llLv2Agreement,
      @NonNull LinearLayoutCompat llLv2BecomePartner, @NonNull ScrollView svLv2Login,
      @NonNull TabLayout tabsLv2LoginType, @NonNull AppCompatTextView tvLv2AppTagline,
      @NonNull AppCompatTextView tvLv2BecomePartner,
      @NonNull AppCompatTextView tvLv2Copyrights,
      @NonNull AppCompatTextView tvLv2CurrentEnv,
      @NonNull AppCompatTextView tvLv2EnterMobileNo,
      @NonNull AppCompatTextView tvLv2EnterMobileNoDesc,
      @NonNull AppCompatTextView tvLv2TermsAndConditionsLatest) {
    this.rootView = rootView;
    this.btnLv2Next = btnLv2Next;
    this.chkboxLv2AgreementLatest = chkboxLv2AgreementLatest;
    this.clLoginWithMobileNo = clLoginWithMobileNo;
    this.clLoginWithUsername = clLoginWithUsername;
    this.gdLv2TopContentStartGuide = gdLv2TopContentStartGuide;
    this.ivLv2Logo = ivLv2Logo;
    this.llLv2Agreement = llLv2Agreement;
    this.llLv2BecomePartner = llLv2BecomePartner;
    this.svLv2Login = svLv2Login;
    this.tabsLv2LoginType = tabsLv2LoginType;
    this.tvLv2AppTagline = tvLv2AppTagline;
    this.tvLv2BecomePartner = tvLv2BecomePartner;
    this.tvLv2Copyrights = tvLv2Copyrights;
    this.tvLv2CurrentEnv = tvLv2CurrentEnv;
    this.tvLv2EnterMobileNo = tvLv2EnterMobileNo;
    this.tvLv2EnterMobileNoDesc = tvLv2EnterMobileNoDesc;
    this.tvLv2TermsAndConditionsLatest = tvLv2TermsAndConditionsLatest;
  }

  /**
   * Returns the ConstraintLayout passed to bind, the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached and gets no parent-derived layout params.
   */
  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout's own top view even when a parent is
    // given; bind depends on that.
    View root = inflater.inflate(R.layout.activity_login_v2, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first, so a break leaves the failing id in place; the cast before
   * the constructor requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityLoginV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_lv2_next;
      Button btnLv2Next = rootView.findViewById(id);
      if (btnLv2Next == null) {
        break missingId;
      }

      id = R.id.chkbox_lv2_agreement_latest;
      MaterialCheckBox chkboxLv2AgreementLatest = rootView.findViewById(id);
      if (chkboxLv2AgreementLatest == null) {
        break missingId;
      }

      // The included layout is found as a plain View first and null-checked like any other
      // required view.
      id = R.id.cl_login_with_mobile_no;
      View clLoginWithMobileNo = rootView.findViewById(id);
      if (clLoginWithMobileNo == null) {
        break missingId;
      }
      // Wraps that subtree in its own binding. Later ids are looked up only after this call
      // returns, and anything it throws leaves this method uncaught.
      LayoutLoginWithMobileNoBinding binding_clLoginWithMobileNo = LayoutLoginWithMobileNoBinding
          .bind(clLoginWithMobileNo);

      // The username sub-layout is checked after the mobile-number one, so if both are absent the
      // reported id is cl_login_with_mobile_no.
      id = R.id.cl_login_with_username;
      View clLoginWithUsername = rootView.findViewById(id);
      if (clLoginWithUsername == null) {
        break missingId;
      }
      LayoutLoginWithUsernameBinding binding_clLoginWithUsername = LayoutLoginWithUsernameBinding
          .bind(clLoginWithUsername);

      id = R.id.gd_lv2_top_content_start_guide;
      Guideline gdLv2TopContentStartGuide = rootView.findViewById(id);
      if (gdLv2TopContentStartGuide == null) {
        break missingId;
      }

      id = R.id.iv_lv2_logo;
      AppCompatImageView ivLv2Logo = rootView.findViewById(id);
      if (ivLv2Logo == null) {
        break missingId;
      }

      id = R.id.ll_lv2_agreement;
      LinearLayoutCompat llLv2Agreement = rootView.findViewById(id);
      if (llLv2Agreement == null) {
        break missingId;
      }

      id = R.id.ll_lv2_become_partner;
      LinearLayoutCompat llLv2BecomePartner = rootView.findViewById(id);
      if (llLv2BecomePartner == null) {
        break missingId;
      }

      id = R.id.sv_lv2_login;
      ScrollView svLv2Login = rootView.findViewById(id);
      if (svLv2Login == null) {
        break missingId;
      }

      id = R.id.tabs_lv2_login_type;
      TabLayout tabsLv2LoginType = rootView.findViewById(id);
      if (tabsLv2LoginType == null) {
        break missingId;
      }

      id = R.id.tv_lv2_app_tagline;
      AppCompatTextView tvLv2AppTagline = rootView.findViewById(id);
      if (tvLv2AppTagline == null) {
        break missingId;
      }

      id = R.id.tv_lv2_become_partner;
      AppCompatTextView tvLv2BecomePartner = rootView.findViewById(id);
      if (tvLv2BecomePartner == null) {
        break missingId;
      }

      id = R.id.tv_lv2_copyrights;
      AppCompatTextView tvLv2Copyrights = rootView.findViewById(id);
      if (tvLv2Copyrights == null) {
        break missingId;
      }

      id = R.id.tv_lv2_current_env;
      AppCompatTextView tvLv2CurrentEnv = rootView.findViewById(id);
      if (tvLv2CurrentEnv == null) {
        break missingId;
      }

      id = R.id.tv_lv2_enter_mobile_no;
      AppCompatTextView tvLv2EnterMobileNo = rootView.findViewById(id);
      if (tvLv2EnterMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_lv2_enter_mobile_no_desc;
      AppCompatTextView tvLv2EnterMobileNoDesc = rootView.findViewById(id);
      if (tvLv2EnterMobileNoDesc == null) {
        break missingId;
      }

      id = R.id.tv_lv2_terms_and_conditions_latest;
      AppCompatTextView tvLv2TermsAndConditionsLatest = rootView.findViewById(id);
      if (tvLv2TermsAndConditionsLatest == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. Nested bindings are passed in place of
      // the raw included views.
      return new ActivityLoginV2Binding((ConstraintLayout) rootView, btnLv2Next,
          chkboxLv2AgreementLatest, binding_clLoginWithMobileNo, binding_clLoginWithUsername,
          gdLv2TopContentStartGuide, ivLv2Logo, llLv2Agreement, llLv2BecomePartner, svLv2Login,
          tabsLv2LoginType, tvLv2AppTagline, tvLv2BecomePartner, tvLv2Copyrights, tvLv2CurrentEnv,
          tvLv2EnterMobileNo, tvLv2EnterMobileNoDesc, tvLv2TermsAndConditionsLatest);
    }
    // Runs only after a break. It names the first missing id as a package:type/entry string, for
    // example one ending in id/btn_lv2_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
