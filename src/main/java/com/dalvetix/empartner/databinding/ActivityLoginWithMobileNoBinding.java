/*
 * Wraps the mobile-number login layout so that each of its eleven child views is a typed, non-null
 * field instead of a separate lookup. The inflate methods build the view tree and pass its root to
 * bind, which finds every child by id and then calls the private constructor. If any child is
 * absent, bind throws rather than returning a partly filled object. After that the fields never
 * change, and getRoot returns the root that bind received.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginWithMobileNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnLwmNext;

  @NonNull
  public final AppCompatImageView ivLwmLogo;

  @NonNull
  public final LinearLayoutCompat llLwmBecomePartner;

  @NonNull
  public final TextInputEditText tieLwmMobileNo;

  @NonNull
  public final TextInputLayout tilLwmMobileNo;

  @NonNull
  public final AppCompatTextView tvLwmAppTagline;

  @NonNull
  public final AppCompatTextView tvLwmBecomePartner;

  @NonNull
  public final AppCompatTextView tvLwmCopyrights;

  @NonNull
  public final AppCompatTextView tvLwmCurrentEnv;

  @NonNull
  public final AppCompatTextView tvLwmEnterMobileNo;

  @NonNull
  public final AppCompatTextView tvLwmEnterMobileNoDesc;

  /**
   * Private, so bind is the only way to create an instance, and every argument here has already
   * passed its null check there.
   */
  private ActivityLoginWithMobileNoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnLwmNext, @NonNull AppCompatImageView ivLwmLogo,
      @NonNull LinearLayoutCompat llLwmBecomePartner, @NonNull TextInputEditText tieLwmMobileNo,
      @NonNull TextInputLayout tilLwmMobileNo, @NonNull AppCompatTextView tvLwmAppTagline,
      @NonNull AppCompatTextView tvLwmBecomePartner, @NonNull AppCompatTextView tvLwmCopyrights,
      @NonNull AppCompatTextView tvLwmCurrentEnv, @NonNull AppCompatTextView tvLwmEnterMobileNo,
      @NonNull AppCompatTextView tvLwmEnterMobileNoDesc) {
    this.rootView = rootView;
    this.btnLwmNext = btnLwmNext;
    this.ivLwmLogo = ivLwmLogo;
    this.llLwmBecomePartner = llLwmBecomePartner;
    this.tieLwmMobileNo = tieLwmMobileNo;
    this.tilLwmMobileNo = tilLwmMobileNo;
    this.tvLwmAppTagline = tvLwmAppTagline;
    this.tvLwmBecomePartner = tvLwmBecomePartner;
    this.tvLwmCopyrights = tvLwmCopyrights;
    this.tvLwmCurrentEnv = tvLwmCurrentEnv;
    this.tvLwmEnterMobileNo = tvLwmEnterMobileNo;
    this.tvLwmEnterMobileNoDesc = tvLwmEnterMobileNoDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithMobileNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned alone and the caller must place it,
    // for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithMobileNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, and the parent serves only to build the root's
    // layout parameters. Attaching is done by hand on the next line. If attachToParent is true
    // while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_with_mobile_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so inflated and existing views are checked in the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithMobileNoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // If the button is found but the logo is not, the block exits with id equal to
    // R.id.iv_lwm_logo, and no later lookup runs. When several views are absent, only the first in
    // this order is reported.
    missingId: {
      id = R.id.btn_lwm_next;
      Button btnLwmNext = rootView.findViewById(id);
      if (btnLwmNext == null) {
        break missingId;
      }

      id = R.id.iv_lwm_logo;
      AppCompatImageView ivLwmLogo = rootView.findViewById(id);
      if (ivLwmLogo == null) {
        break missingId;
      }

      id = R.id.ll_lwm_become_partner;
      LinearLayoutCompat llLwmBecomePartner = rootView.findViewById(id);
      if (llLwmBecomePartner == null) {
        break missingId;
      }

      id = R.id.tie_lwm_mobile_no;
      TextInputEditText tieLwmMobileNo = rootView.findViewById(id);
      if (tieLwmMobileNo == null) {
        break missingId;
      }

      id = R.id.til_lwm_mobile_no;
      TextInputLayout tilLwmMobileNo = rootView.findViewById(id);
      if (tilLwmMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_lwm_app_tagline;
      AppCompatTextView tvLwmAppTagline = rootView.findViewById(id);
      if (tvLwmAppTagline == null) {
        break missingId;
      }

      id = R.id.tv_lwm_become_partner;
      AppCompatTextView tvLwmBecomePartner = rootView.findViewById(id);
      if (tvLwmBecomePartner == null) {
        break missingId;
      }

      id = R.id.tv_lwm_copyrights;
      AppCompatTextView tvLwmCopyrights = rootView.findViewById(id);
      if (tvLwmCopyrights == null) {
        break missingId;
      }

      id = R.id.tv_lwm_current_env;
      AppCompatTextView tvLwmCurrentEnv = rootView.findViewById(id);
      if (tvLwmCurrentEnv == null) {
        break missingId;
      }

      id = R.id.tv_lwm_enter_mobile_no;
      AppCompatTextView tvLwmEnterMobileNo = rootView.findViewById(id);
      if (tvLwmEnterMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_lwm_enter_mobile_no_desc;
      AppCompatTextView tvLwmEnterMobileNoDesc = rootView.findViewById(id);
      if (tvLwmEnterMobileNoDesc == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayoutCompat fails with a
      // ClassCastException even when every child was found.
      return new ActivityLoginWithMobileNoBinding((LinearLayoutCompat) rootView, btnLwmNext,
          ivLwmLogo, llLwmBecomePartner, tieLwmMobileNo, tilLwmMobileNo, tvLwmAppTagline,
          tvLwmBecomePartner, tvLwmCopyrights, tvLwmCurrentEnv, tvLwmEnterMobileNo,
          tvLwmEnterMobileNoDesc);
    }
    // Reached only by a break. It turns the integer id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws on the first absent view, so callers never get a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
