/*
 * Exposes the views of the activity_edit_delivery_address layout as typed final fields: a submit
 * button, a progress bar, text inputs, city and state rows with their name labels, and a toolbar.
 * Both inflate overloads build the tree and call bind, which checks fourteen ids in a fixed order.
 * It either constructs the binding or throws, naming the first id that is absent. Nothing is
 * looked up after construction, and the fields are the only view references the object keeps.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEditDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEdaSubmit;

  /**
   * City and state each have both a LinearLayoutCompat and a RelativeLayout under separate ids;
   * bind requires all four, so removing either kind from the layout breaks binding.
   */
  @NonNull
  public final LinearLayoutCompat llEdaCity;

  @NonNull
  public final LinearLayoutCompat llEdaState;

  @NonNull
  public final LinearLayoutCompat llEditDeliveryAddress;

  @NonNull
  public final ContentLoadingProgressBar pbEditDeliveryAddress;

  @NonNull
  public final RelativeLayout rlEdaCity;

  @NonNull
  public final RelativeLayout rlEdaState;

  /**
   * TextInputEditText holds the typed text, while the matching TextInputLayout fields below are
   * the Material containers used for hints and error messages.
   */
  @NonNull
  public final TextInputEditText tieEdaDeliveryAddress;

  @NonNull
  public final TextInputEditText tieEdaPincode;

  @NonNull
  public final TextInputLayout tilEdaDeliveryAddress;

  @NonNull
  public final TextInputLayout tilEdaPincode;

  /**
   * Nested binding for the toolbar subtree rather than a plain view.
   */
  @NonNull
  public final ToolbarMainBinding toolbarEditDeliveryAddress;

  @NonNull
  public final AppCompatTextView tvEdaCityName;

  @NonNull
  public final AppCompatTextView tvEdaStateName;

  private ActivityEditDeliveryAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEdaSubmit, @NonNull LinearLayoutCompat llEdaCity,
      @NonNull LinearLayoutCompat llEdaState, @NonNull LinearLayoutCompat llEditDeliveryAddress,
      @NonNull ContentLoadingProgressBar pbEditDeliveryAddress, @NonNull RelativeLayout rlEdaCity,
      @NonNull RelativeLayout rlEdaState, @NonNull TextInputEditText tieEdaDeliveryAddress,
      @NonNull TextInputEditText tieEdaPincode, @NonNull TextInputLayout tilEdaDeliveryAddress,
      @NonNull TextInputLayout tilEdaPincode, @NonNull ToolbarMainBinding toolbarEditDeliveryAddress,
      @NonNull AppCompatTextView tvEdaCityName, @NonNull AppCompatTextView tvEdaStateName) {
    this.rootView = rootView;
    this.btnEdaSubmit = btnEdaSubmit;
    this.llEdaCity = llEdaCity;
    this.llEdaState = llEdaState;
    this.llEditDeliveryAddress = llEditDeliveryAddress;
    this.pbEditDeliveryAddress = pbEditDeliveryAddress;
    this.rlEdaCity = rlEdaCity;
    this.rlEdaState = rlEdaState;
    this.tieEdaDeliveryAddress = tieEdaDeliveryAddress;
    this.tieEdaPincode = tieEdaPincode;
    this.tilEdaDeliveryAddress = tilEdaDeliveryAddress;
    this.tilEdaPincode = tilEdaPincode;
    this.toolbarEditDeliveryAddress = toolbarEditDeliveryAddress;
    this.tvEdaCityName = tvEdaCityName;
    this.tvEdaStateName = tvEdaStateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters from the layout's root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the layout root itself rather than the
    // parent; the optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDeliveryAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The first check is the submit button and the last the state name; since every step reuses
      // id, its value at a break always identifies the view that was missing.
      id = R.id.btn_eda_submit;
      Button btnEdaSubmit = rootView.findViewById(id);
      if (btnEdaSubmit == null) {
        break missingId;
      }

      id = R.id.ll_eda_city;
      LinearLayoutCompat llEdaCity = rootView.findViewById(id);
      if (llEdaCity == null) {
        break missingId;
      }

      id = R.id.ll_eda_state;
      LinearLayoutCompat llEdaState = rootView.findViewById(id);
      if (llEdaState == null) {
        break missingId;
      }

      id = R.id.ll_edit_delivery_address;
      LinearLayoutCompat llEditDeliveryAddress = rootView.findViewById(id);
      if (llEditDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.pb_edit_delivery_address;
      ContentLoadingProgressBar pbEditDeliveryAddress = rootView.findViewById(id);
      if (pbEditDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.rl_eda_city;
      RelativeLayout rlEdaCity = rootView.findViewById(id);
      if (rlEdaCity == null) {
        break missingId;
      }

      id = R.id.rl_eda_state;
      RelativeLayout rlEdaState = rootView.findViewById(id);
      if (rlEdaState == null) {
        break missingId;
      }

      id = R.id.tie_eda_delivery_address;
      TextInputEditText tieEdaDeliveryAddress = rootView.findViewById(id);
      if (tieEdaDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tie_eda_pincode;
      TextInputEditText tieEdaPincode = rootView.findViewById(id);
      if (tieEdaPincode == null) {
        break missingId;
      }

      id = R.id.til_eda_delivery_address;
      TextInputLayout tilEdaDeliveryAddress = rootView.findViewById(id);
      if (tilEdaDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.til_eda_pincode;
      TextInputLayout tilEdaPincode = rootView.findViewById(id);
      if (tilEdaPincode == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_delivery_address;
      View toolbarEditDeliveryAddress = rootView.findViewById(id);
      if (toolbarEditDeliveryAddress == null) {
        break missingId;
      }
      // Twelve ids, the toolbar's included, have resolved by this point; the toolbar subtree
      // becomes a nested binding before the two name labels are checked.
      ToolbarMainBinding binding_toolbarEditDeliveryAddress = ToolbarMainBinding.bind(toolbarEditDeliveryAddress);

      id = R.id.tv_eda_city_name;
      AppCompatTextView tvEdaCityName = rootView.findViewById(id);
      if (tvEdaCityName == null) {
        break missingId;
      }

      id = R.id.tv_eda_state_name;
      AppCompatTextView tvEdaStateName = rootView.findViewById(id);
      if (tvEdaStateName == null) {
        break missingId;
      }

      // All fourteen references are passed in declaration order; the RelativeLayout cast fails
      // with ClassCastException if the layout root has another type.
      return new ActivityEditDeliveryAddressBinding((RelativeLayout) rootView, btnEdaSubmit,
          llEdaCity, llEdaState, llEditDeliveryAddress, pbEditDeliveryAddress, rlEdaCity, rlEdaState,
          tieEdaDeliveryAddress, tieEdaPincode, tilEdaDeliveryAddress, tilEdaPincode,
          binding_toolbarEditDeliveryAddress, tvEdaCityName, tvEdaStateName);
    }
    // Worked case: if only tie_eda_pincode is missing, eight lookups succeed, id is set to
    // R.id.tie_eda_pincode, the break skips the rest, and the message ends in id/tie_eda_pincode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
