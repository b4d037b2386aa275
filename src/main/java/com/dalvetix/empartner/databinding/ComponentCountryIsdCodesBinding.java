/*
 * Binds the component_country_isd_codes layout: its root RelativeLayout, exposed both through
 * getRoot and as the field rlCicItemMain, plus two text views found by ID. inflate builds the tree
 * and calls bind. bind throws a NullPointerException naming the first text view it cannot find.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ComponentCountryIsdCodesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference act on one
   * view.
   */
  @NonNull
  public final RelativeLayout rlCicItemMain;

  @NonNull
  public final AppCompatTextView tvCicItemCountryName;

  @NonNull
  public final AppCompatTextView tvCicItemIsdCode;

  private ComponentCountryIsdCodesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCicItemMain, @NonNull AppCompatTextView tvCicItemCountryName,
      @NonNull AppCompatTextView tvCicItemIsdCode) {
    this.rootView = rootView;
    this.rlCicItemMain = rlCicItemMain;
    this.tvCicItemCountryName = tvCicItemCountryName;
    this.tvCicItemIsdCode = tvCicItemIsdCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCountryIsdCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCountryIsdCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams; any attachment is done through addView
    // so that the view passed to bind stays the layout's own root.
    View root = inflater.inflate(R.layout.component_country_isd_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCountryIsdCodesBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before a missing child can be reported. No findViewById is needed,
    // because this field is the root itself.
    RelativeLayout rlCicItemMain = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_cic_item_country_name;
      AppCompatTextView tvCicItemCountryName = rootView.findViewById(id);
      if (tvCicItemCountryName == null) {
        break missingId;
      }

      id = R.id.tv_cic_item_isd_code;
      AppCompatTextView tvCicItemIsdCode = rootView.findViewById(id);
      if (tvCicItemIsdCode == null) {
        break missingId;
      }

      // Both text views were found; the root is passed twice, once as rootView and once as
      // rlCicItemMain.
      return new ComponentCountryIsdCodesBinding((RelativeLayout) rootView, rlCicItemMain,
          tvCicItemCountryName, tvCicItemIsdCode);
    }
    // Reports the missing view by resource name, for example one ending in id/tv_cic_item_isd_code
    // when only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
