/*
 * Gives the token-delivery-address screen typed access to its views: a submit button, a progress
 * bar, state and city spinners with their surrounding containers, delivery-address and pincode
 * fields with their input layouts, and a nested toolbar binding. Each inflate overload inflates
 * the layout and hands the root to bind, and bind finds all fourteen views by id before building
 * the object. No binding exists with a missing view; the first absent id raises an exception
 * naming it.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangeTokenDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCtdaSubmit;

  @NonNull
  public final LinearLayoutCompat llChangeTokenDeliveryAddress;

  @NonNull
  public final LinearLayoutCompat llCtdaCity;

  @NonNull
  public final LinearLayoutCompat llCtdaState;

  @NonNull
  public final ContentLoadingProgressBar pbChangeTokenDeliveryAddress;

  @NonNull
  public final RelativeLayout rlCtdaCity;

  @NonNull
  public final RelativeLayout rlCtdaState;

  @NonNull
  public final AppCompatSpinner spinnerCtdaCityName;

  @NonNull
  public final AppCompatSpinner spinnerCtdaStateName;

  @NonNull
  public final TextInputEditText tieCtdaDeliveryAddress;

  @NonNull
  public final TextInputEditText tieCtdaPincode;

  @NonNull
  public final TextInputLayout tilCtdaDeliveryAddress;

  @NonNull
  public final TextInputLayout tilCtdaPincode;

  /**
   * A nested binding built from the toolbar view, so the toolbar's own children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final ToolbarMainBinding toolbarChangeTokenDeliveryAddress;

  private ActivityChangeTokenDeliveryAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCtdaSubmit, @NonNull LinearLayoutCompat llChangeTokenDeliveryAddress,
      @NonNull LinearLayoutCompat llCtdaCity, @NonNull LinearLayoutCompat llCtdaState,
      @NonNull ContentLoadingProgressBar pbChangeTokenDeliveryAddress,
      @NonNull RelativeLayout rlCtdaCity, @NonNull RelativeLayout rlCtdaState,
      @NonNull AppCompatSpinner spinnerCtdaCityName, @NonNull AppCompatSpinner spinnerCtdaStateName,
      @NonNull TextInputEditText tieCtdaDeliveryAddress, @NonNull TextInputEditText tieCtdaPincode,
      @NonNull TextInputLayout tilCtdaDeliveryAddress, @NonNull TextInputLayout tilCtdaPincode,
      @NonNull ToolbarMainBinding toolbarChangeTokenDeliveryAddress) {
    // Stores references only; the null checks that justify the @NonNull parameters happen in bind.
    this.rootView = rootView;
    this.btnCtdaSubmit = btnCtdaSubmit;
    this.llChangeTokenDeliveryAddress = llChangeTokenDeliveryAddress;
    this.llCtdaCity = llCtdaCity;
    this.llCtdaState = llCtdaState;
    this.pbChangeTokenDeliveryAddress = pbChangeTokenDeliveryAddress;
    this.rlCtdaCity = rlCtdaCity;
    this.rlCtdaState = rlCtdaState;
    this.spinnerCtdaCityName = spinnerCtdaCityName;
    this.spinnerCtdaStateName = spinnerCtdaStateName;
    this.tieCtdaDeliveryAddress = tieCtdaDeliveryAddress;
    this.tieCtdaPincode = tieCtdaPincode;
    this.tilCtdaDeliveryAddress = tilCtdaDeliveryAddress;
    this.tilCtdaPincode = tilCtdaPincode;
    this.toolbarChangeTokenDeliveryAddress = toolbarChangeTokenDeliveryAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeTokenDeliveryAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTokenDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind expects, while the parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_change_token_delivery_address, parent, false);
    // A true flag with a null parent fails at addView, so callers asking for attachment must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTokenDeliveryAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and lands on the error path; because id is set
    // before every lookup, it names the view that was not found.
    missingId: {
      id = R.id.btn_ctda_submit;
      // A null here means no view under rootView carries this id, which ends binding immediately;
      // the views after it are never looked up.
      Button btnCtdaSubmit = rootView.findViewById(id);
      if (btnCtdaSubmit == null) {
        break missingId;
      }

      id = R.id.ll_change_token_delivery_address;
      LinearLayoutCompat llChangeTokenDeliveryAddress = rootView.findViewById(id);
      if (llChangeTokenDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.ll_ctda_city;
      LinearLayoutCompat llCtdaCity = rootView.findViewById(id);
      if (llCtdaCity == null) {
        break missingId;
      }

      id = R.id.ll_ctda_state;
      LinearLayoutCompat llCtdaState = rootView.findViewById(id);
      if (llCtdaState == null) {
        break missingId;
      }

      id = R.id.pb_change_token_delivery_address;
      ContentLoadingProgressBar pbChangeTokenDeliveryAddress = rootView.findViewById(id);
      if (pbChangeTokenDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.rl_ctda_city;
      RelativeLayout rlCtdaCity = rootView.findViewById(id);
      if (rlCtdaCity == null) {
        break missingId;
      }

      id = R.id.rl_ctda_state;
      RelativeLayout rlCtdaState = rootView.findViewById(id);
      if (rlCtdaState == null) {
        break missingId;
      }

      id = R.id.spinner_ctda_city_name;
      AppCompatSpinner spinnerCtdaCityName = rootView.findViewById(id);
      if (spinnerCtdaCityName == null) {
        break missingId;
      }

      id = R.id.spinner_ctda_state_name;
      AppCompatSpinner spinnerCtdaStateName = rootView.findViewById(id);
      if (spinnerCtdaStateName == null) {
        break missingId;
      }

      id = R.id.tie_ctda_delivery_address;
      TextInputEditText tieCtdaDeliveryAddress = rootView.findViewById(id);
      if (tieCtdaDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tie_ctda_pincode;
      TextInputEditText tieCtdaPincode = rootView.findViewById(id);
      if (tieCtdaPincode == null) {
        break missingId;
      }

      id = R.id.til_ctda_delivery_address;
      TextInputLayout tilCtdaDeliveryAddress = rootView.findViewById(id);
      if (tilCtdaDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.til_ctda_pincode;
      TextInputLayout tilCtdaPincode = rootView.findViewById(id);
      if (tilCtdaPincode == null) {
        break missingId;
      }

      id = R.id.toolbar_change_token_delivery_address;
      // Found as a plain View since it is exposed through ToolbarMainBinding rather than as a
      // widget field.
      View toolbarChangeTokenDeliveryAddress = rootView.findViewById(id);
      if (toolbarChangeTokenDeliveryAddress == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarChangeTokenDeliveryAddress = ToolbarMainBinding.bind(toolbarChangeTokenDeliveryAddress);

      // Runs only when all fourteen lookups succeeded; the cast needs the layout's root element to
      // be a RelativeLayout.
      return new ActivityChangeTokenDeliveryAddressBinding((RelativeLayout) rootView, btnCtdaSubmit,
          llChangeTokenDeliveryAddress, llCtdaCity, llCtdaState, pbChangeTokenDeliveryAddress,
          rlCtdaCity, rlCtdaState, spinnerCtdaCityName, spinnerCtdaStateName,
          tieCtdaDeliveryAddress, tieCtdaPincode, tilCtdaDeliveryAddress, tilCtdaPincode,
          binding_toolbarChangeTokenDeliveryAddress);
    }
    // Example: if every lookup through the state spinner succeeds but the delivery-address text
    // field is absent, id equals R.id.tie_ctda_delivery_address and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when more than one is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
