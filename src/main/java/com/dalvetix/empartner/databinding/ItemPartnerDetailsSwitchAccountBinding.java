/*
 * Binds the item_partner_details_switch_account layout: its LinearLayoutCompat root plus one card,
 * three text views and an inner LinearLayoutCompat. inflate builds the view tree and hands it to
 * bind. bind finds the five children by id in a fixed order and returns a binding only when all of
 * them exist; otherwise it throws an exception naming the first absent id.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPartnerDetailsSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView accountTypeSwitchList;

  @NonNull
  public final MaterialCardView switchlistCardView;

  @NonNull
  public final AppCompatTextView tvPartnerNameSwitchList;

  @NonNull
  public final AppCompatTextView tvUseAccount;

  @NonNull
  public final LinearLayoutCompat useAccountCardViewSwitchList;

  /**
   * Private, so bind is the only way to create an instance, and only after all five lookups have
   * succeeded.
   */
  private ItemPartnerDetailsSwitchAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView accountTypeSwitchList,
      @NonNull MaterialCardView switchlistCardView,
      @NonNull AppCompatTextView tvPartnerNameSwitchList, @NonNull AppCompatTextView tvUseAccount,
      @NonNull LinearLayoutCompat useAccountCardViewSwitchList) {
    this.rootView = rootView;
    this.accountTypeSwitchList = accountTypeSwitchList;
    this.switchlistCardView = switchlistCardView;
    this.tvPartnerNameSwitchList = tvPartnerNameSwitchList;
    this.tvUseAccount = tvUseAccount;
    this.useAccountCardViewSwitchList = useAccountCardViewSwitchList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerDetailsSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerDetailsSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately below, so the
    // method always returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_partner_details_switch_account, parent, false);
    // Calls addView on parent, so a null parent with attachToParent true cannot be attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerDetailsSwitchAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The lookup order decides which id is reported. If switchlist_card_view and tv_use_account
    // are both absent, the break at the second lookup fires first, so only switchlist_card_view is
    // named.
    missingId: {
      id = R.id.account_type_switch_list;
      // findViewById checks the root and its descendants. Assigning the result to a typed local
      // casts it, so a view of another class under this id throws ClassCastException.
      AppCompatTextView accountTypeSwitchList = rootView.findViewById(id);
      if (accountTypeSwitchList == null) {
        break missingId;
      }

      id = R.id.switchlist_card_view;
      MaterialCardView switchlistCardView = rootView.findViewById(id);
      if (switchlistCardView == null) {
        break missingId;
      }

      id = R.id.tv_partner_name_switch_list;
      AppCompatTextView tvPartnerNameSwitchList = rootView.findViewById(id);
      if (tvPartnerNameSwitchList == null) {
        break missingId;
      }

      id = R.id.tv_use_account;
      AppCompatTextView tvUseAccount = rootView.findViewById(id);
      if (tvUseAccount == null) {
        break missingId;
      }

      id = R.id.use_account_card_view_switch_list;
      LinearLayoutCompat useAccountCardViewSwitchList = rootView.findViewById(id);
      if (useAccountCardViewSwitchList == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast fails after all the lookups
      // have passed.
      return new ItemPartnerDetailsSwitchAccountBinding((LinearLayoutCompat) rootView,
          accountTypeSwitchList, switchlistCardView, tvPartnerNameSwitchList, tvUseAccount,
          useAccountCardViewSwitchList);
    }
    // id still holds the value set just before the failed lookup, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
