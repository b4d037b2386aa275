/*
 * Holds typed references to the views of the item_partner_details layout, whose root is a
 * LinearLayoutCompat, so callers can reach its two cards, icon layers and text views without
 * looking them up again. Both inflate overloads pass the new view tree to bind. bind resolves all
 * ten child views by id and calls the private constructor only once every one of them was found.
 * The fields are final, so the references never change after construction.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemPartnerDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. bind gets it by casting the view it receives,
   * so the layout's top element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvSpItemActions;

  @NonNull
  public final MaterialCardView cvSpItemMain;

  @NonNull
  public final AppCompatImageView ivSpItemIconProfile;

  @NonNull
  public final RelativeLayout rlSpItemIconBackground;

  @NonNull
  public final RelativeLayout rlSpItemIconContainer;

  @NonNull
  public final RelativeLayout rlSpItemIconForeground;

  @NonNull
  public final AppCompatTextView tvSpItemIconTitle;

  @NonNull
  public final AppCompatTextView tvSpItemPartnerLoginId;

  @NonNull
  public final AppCompatTextView tvSpItemPartnerName;

  @NonNull
  public final AppCompatTextView tvSpaItemUseAccount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemPartnerDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvSpItemActions, @NonNull MaterialCardView cvSpItemMain,
      @NonNull AppCompatImageView ivSpItemIconProfile,
      @NonNull RelativeLayout rlSpItemIconBackground,
      @NonNull RelativeLayout rlSpItemIconContainer,
      @NonNull RelativeLayout rlSpItemIconForeground,
      @NonNull AppCompatTextView tvSpItemIconTitle,
      @NonNull AppCompatTextView tvSpItemPartnerLoginId,
      @NonNull AppCompatTextView tvSpItemPartnerName,
      @NonNull AppCompatTextView tvSpaItemUseAccount) {
    this.rootView = rootView;
    this.cvSpItemActions = cvSpItemActions;
    this.cvSpItemMain = cvSpItemMain;
    this.ivSpItemIconProfile = ivSpItemIconProfile;
    this.rlSpItemIconBackground = rlSpItemIconBackground;
    this.rlSpItemIconContainer = rlSpItemIconContainer;
    this.rlSpItemIconForeground = rlSpItemIconForeground;
    this.tvSpItemIconTitle = tvSpItemIconTitle;
    this.tvSpItemPartnerLoginId = tvSpItemPartnerLoginId;
    this.tvSpItemPartnerName = tvSpItemPartnerName;
    this.tvSpaItemUseAccount = tvSpaItemUseAccount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root instead of the parent,
    // while a non-null parent still supplies matching layout params. Attaching by hand below keeps
    // the returned view the one bind needs.
    View root = inflater.inflate(R.layout.item_partner_details, parent, false);
    // When this is true, addView is called on parent, so a parent must be passed along with it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break leaves this block early and skips the return, with id still set to the view that was
    // not found. For example, if both cards exist but iv_sp_item_icon_profile does not, the third
    // lookup breaks and the exception names that id.
    missingId: {
      id = R.id.cv_sp_item_actions;
      MaterialCardView cvSpItemActions = rootView.findViewById(id);
      if (cvSpItemActions == null) {
        break missingId;
      }

      id = R.id.cv_sp_item_main;
      MaterialCardView cvSpItemMain = rootView.findViewById(id);
      if (cvSpItemMain == null) {
        break missingId;
      }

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

      id = R.id.tv_sp_item_icon_title;
      AppCompatTextView tvSpItemIconTitle = rootView.findViewById(id);
      if (tvSpItemIconTitle == null) {
        break missingId;
      }

      id = R.id.tv_sp_item_partner_login_id;
      AppCompatTextView tvSpItemPartnerLoginId = rootView.findViewById(id);
      if (tvSpItemPartnerLoginId == null) {
        break missingId;
      }

      id = R.id.tv_sp_item_partner_name;
      AppCompatTextView tvSpItemPartnerName = rootView.findViewById(id);
      if (tvSpItemPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_spa_item_use_account;
      AppCompatTextView tvSpaItemUseAccount = rootView.findViewById(id);
      if (tvSpaItemUseAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even when all
      // ten children were found.
      return new ItemPartnerDetailsBinding((LinearLayoutCompat) rootView, cvSpItemActions,
          cvSpItemMain, ivSpItemIconProfile, rlSpItemIconBackground, rlSpItemIconContainer,
          rlSpItemIconForeground, tvSpItemIconTitle, tvSpItemPartnerLoginId, tvSpItemPartnerName,
          tvSpaItemUseAccount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
