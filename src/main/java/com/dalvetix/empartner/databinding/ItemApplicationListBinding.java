/*
 * Binds the item_application_list layout, a LinearLayoutCompat root whose children include an
 * image view, three RelativeLayouts and three text views. Callers inflate it, or pass an existing
 * view to bind, and then work through the public fields instead of calling findViewById. bind
 * checks all seven children in a fixed order and throws NullPointerException with the first
 * missing id, so a partly matching layout never yields a binding.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemApplicationListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayoutCompat because bind casts the
   * passed view to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSpItemIconProfile;

  @NonNull
  public final RelativeLayout rlSpItemIconBackground;

  @NonNull
  public final RelativeLayout rlSpItemIconContainer;

  @NonNull
  public final RelativeLayout rlSpItemIconForeground;

  @NonNull
  public final AppCompatTextView tvMaApplicantName;

  @NonNull
  public final AppCompatTextView tvMaApplicationId;

  @NonNull
  public final AppCompatTextView tvSpItemIconTitle;

  private ItemApplicationListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivSpItemIconProfile,
      @NonNull RelativeLayout rlSpItemIconBackground,
      @NonNull RelativeLayout rlSpItemIconContainer,
      @NonNull RelativeLayout rlSpItemIconForeground,
      @NonNull AppCompatTextView tvMaApplicantName, @NonNull AppCompatTextView tvMaApplicationId,
      @NonNull AppCompatTextView tvSpItemIconTitle) {
    this.rootView = rootView;
    this.ivSpItemIconProfile = ivSpItemIconProfile;
    this.rlSpItemIconBackground = rlSpItemIconBackground;
    this.rlSpItemIconContainer = rlSpItemIconContainer;
    this.rlSpItemIconForeground = rlSpItemIconForeground;
    this.tvMaApplicantName = tvMaApplicantName;
    this.tvMaApplicationId = tvMaApplicationId;
    this.tvSpItemIconTitle = tvSpItemIconTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached row, leaving it to the caller to place getRoot() in a container.
   */
  @NonNull
  public static ItemApplicationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater size the root for that parent while
   * attachment stays under this method's control. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemApplicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_application_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is cast on assignment to the field's type. A view with the right id
   * but a different class therefore throws ClassCastException here rather than reaching the
   * missing-view path.
   */
  @NonNull
  public static ItemApplicationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run image, three layouts, then three text views. For example, with both
      // tv_ma_applicant_name and tv_sp_item_icon_title absent, the error names
      // tv_ma_applicant_name because it is checked first.
      id = R.id.iv_sp_item_icon_profile;
      AppCompatImageView ivSpItemIconProfile = rootView.findViewById(id);
      if (ivSpItemIconProfile == null) {
        break missingId;
      }

      id = R.id.rl_sp_item_icon_background;
      RelativeLayout rlSpItemIconBackground = rootView.findViewById(id);
      if (rlSpItemIconBackground == null) {
        break missingId;
      }

      id = R.id.rl_sp_item_icon_container;
      RelativeLayout rlSpItemIconContainer = rootView.findViewById(id);
      if (rlSpItemIconContainer == null) {
        break missingId;
      }

      id = R.id.rl_sp_item_icon_foreground;
      RelativeLayout rlSpItemIconForeground = rootView.findViewById(id);
      if (rlSpItemIconForeground == null) {
        break missingId;
      }

      id = R.id.tv_ma_applicant_name;
      AppCompatTextView tvMaApplicantName = rootView.findViewById(id);
      if (tvMaApplicantName == null) {
        break missingId;
      }

      id = R.id.tv_ma_application_id;
      AppCompatTextView tvMaApplicationId = rootView.findViewById(id);
      if (tvMaApplicationId == null) {
        break missingId;
      }

      id = R.id.tv_sp_item_icon_title;
      AppCompatTextView tvSpItemIconTitle = rootView.findViewById(id);
      if (tvSpItemIconTitle == null) {
        break missingId;
      }

      return new ItemApplicationListBinding((LinearLayoutCompat) rootView, ivSpItemIconProfile,
          rlSpItemIconBackground, rlSpItemIconContainer, rlSpItemIconForeground, tvMaApplicantName,
          tvMaApplicationId, tvSpItemIconTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
