/*
 * Gives typed, direct access to the views of the fragment_edit_billing_details layout. That layout
 * is a form with organization, address, pincode and GSTIN inputs, state and locality spinners, a
 * save button, a progress bar, and an error panel with a retry button. Control runs from either
 * inflate overload, which builds the view tree, into bind, which finds each of the 24 required
 * child views by id. Only when all 24 are found does bind call the private constructor that stores
 * them. If any view is missing, bind throws instead of returning, so an existing instance has
 * every public field set. The object holds no other state and adds no behaviour beyond getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for layout file {@code fragment_edit_billing_details.xml}.
 */
public final class FragmentEditBillingDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, reachable only through getRoot. bind casts the view it was
   * given to RelativeLayout and stores it here, so this is the very object passed to bind, not a
   * child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The retry button.
   */
  @NonNull
  public final Button btnEbaRetry;

  /**
   * The button for saving or updating the billing address.
   */
  @NonNull
  public final MaterialButton btnEbaSaveOrUpdate;

  /**
   * The text input field for entering or updating organization.
   */
  @NonNull
  public final TextInputEditText edtEbaApplicantOrg;

  /**
   * The text input layout for the organization field.
   */
  @NonNull
  public final TextInputLayout ilEbaApplicantOrg;

  /**
   * The linear layout for the organization name.
   */
  @NonNull
  public final LinearLayoutCompat llEbaApplicantOrg;

  /**
   * The linear layout holding the error message.
   */
  @NonNull
  public final LinearLayoutCompat llEbaErrorMsg;

  /**
   * The linear layout containing gstin of user.
   */
  @NonNull
  public final LinearLayoutCompat llEbaGstin;

  /**
   * The linear layout containing city field.
   */
  @NonNull
  public final LinearLayoutCompat llPrAiCity;

  /**
   * The linear layout containing state field.
   */
  @NonNull
  public final LinearLayoutCompat llPrAiState;

  /**
   * The nested scroll view containing the screen's content.
   */
  @NonNull
  public final NestedScrollView nsvEbaMain;

  /**
   * The progress bar for the edit billing address screen.
   */
  @NonNull
  public final ContentLoadingProgressBar pbEditBillingAddress;

  /**
   * The relative layout for the city field.
   */
  @NonNull
  public final RelativeLayout rlPrAiCity;

  /**
   * The relative layout for the state field.
   */
  @NonNull
  public final RelativeLayout rlPrAiState;

  /**
   * The Spinner used to select city from a list.
   */
  @NonNull
  public final AppCompatSpinner spinnerEbaLocalityName;

  /**
   * The Spinner used to select state from a list.
   */
  @NonNull
  public final AppCompatSpinner spinnerEbaStateName;

  /**
   * The text input field for entering applicant's address.
   */
  @NonNull
  public final TextInputEditText tieEbaApplicantAddress;

  /**
   * The text input field for entering applicant's pincode.
   */
  @NonNull
  public final TextInputEditText tieEbaApplicantPincode;

  /**
   * The text input field for entering applicant's GSTIN.
   */
  @NonNull
  public final TextInputEditText tieEbaGstin;

  /**
   * The text input layout for the applicant's address field.
   */
  @NonNull
  public final TextInputLayout tilEbaApplicantAddress;

  /**
   * The text input layout for the applicant's pincode field.
   */
  @NonNull
  public final TextInputLayout tilEbaApplicantPincode;

  /**
   * The text input layout for the GSTIN field.
   */
  @NonNull
  public final TextInputLayout tilEbaGstin;

  /**
   * The text view showing applicant's name.
   */
  @NonNull
  public final AppCompatTextView tvEbaApplicantName;

  /**
   * The text view for displaying organization.
   */
  @NonNull
  public final AppCompatTextView tvEbaApplicantOrg;

  /**
   * The text view for displaying the error message.
   */
  @NonNull
  public final AppCompatTextView tvEbaErrorMsg;

  private FragmentEditBillingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEbaRetry, @NonNull MaterialButton btnEbaSaveOrUpdate,
      @NonNull TextInputEditText edtEbaApplicantOrg, @NonNull TextInputLayout ilEbaApplicantOrg,
      @NonNull LinearLayoutCompat llEbaApplicantOrg, @NonNull LinearLayoutCompat llEbaErrorMsg,
      @NonNull LinearLayoutCompat llEbaGstin, @NonNull LinearLayoutCompat llPrAiCity,
      @NonNull LinearLayoutCompat llPrAiState, @NonNull NestedScrollView nsvEbaMain,
      @NonNull ContentLoadingProgressBar pbEditBillingAddress,
      @NonNull RelativeLayout rlPrAiCity, @NonNull RelativeLayout rlPrAiState,
      @NonNull AppCompatSpinner spinnerEbaLocalityName,
      @NonNull AppCompatSpinner spinnerEbaStateName,
      @NonNull TextInputEditText tieEbaApplicantAddress,
      @NonNull TextInputEditText tieEbaApplicantPincode, @NonNull TextInputEditText tieEbaGstin,
      @NonNull TextInputLayout tilEbaApplicantAddress,
      @NonNull TextInputLayout tilEbaApplicantPincode, @NonNull TextInputLayout tilEbaGstin,
      @NonNull AppCompatTextView tvEbaApplicantName,
      @NonNull AppCompatTextView tvEbaApplicantOrg, @NonNull AppCompatTextView tvEbaErrorMsg) {
    this.rootView = rootView;
    this.btnEbaRetry = btnEbaRetry;
    this.btnEbaSaveOrUpdate = btnEbaSaveOrUpdate;
    this.edtEbaApplicantOrg = edtEbaApplicantOrg;
    this.ilEbaApplicantOrg = ilEbaApplicantOrg;
    this.llEbaApplicantOrg = llEbaApplicantOrg;
    this.llEbaErrorMsg = llEbaErrorMsg;
    this.llEbaGstin = llEbaGstin;
    this.llPrAiCity = llPrAiCity;
    this.llPrAiState = llPrAiState;
    this.nsvEbaMain = nsvEbaMain;
    this.pbEditBillingAddress = pbEditBillingAddress;
    this.rlPrAiCity = rlPrAiCity;
    this.rlPrAiState = rlPrAiState;
    this.spinnerEbaLocalityName = spinnerEbaLocalityName;
    this.spinnerEbaStateName = spinnerEbaStateName;
    this.tieEbaApplicantAddress = tieEbaApplicantAddress;
    this.tieEbaApplicantPincode = tieEbaApplicantPincode;
    this.tieEbaGstin = tieEbaGstin;
    this.tilEbaApplicantAddress = tilEbaApplicantAddress;
    this.tilEbaApplicantPincode = tilEbaApplicantPincode;
    this.tilEbaGstin = tilEbaGstin;
    this.tvEbaApplicantName = tvEbaApplicantName;
    this.tvEbaApplicantOrg = tvEbaApplicantOrg;
    this.tvEbaErrorMsg = tvEbaErrorMsg;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBillingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the layout_
    // attributes on the root element of the XML are ignored. Use the three-argument overload when
    // the root will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params of the
    // parent's type from the root's XML attributes while still returning the layout root itself.
    // With true the inflater would return parent instead, which is not the view bind expects.
    View root = inflater.inflate(R.layout.fragment_edit_billing_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs, so if bind then throws for a missing view, the
    // root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind passes straight out of both inflate overloads, because neither
    // catches it.
    return bind(root);
  }

  @NonNull
  public static FragmentEditBillingDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup, which the code after the block turns into a name.
    int id;
    // The labeled block is the single exit for failures: each null check breaks out of it and
    // skips the constructor call. A full run returns from inside the block and never reaches the
    // throw.
    missingId: {
      // Each step assigns id before calling findViewById, so at a break id always matches the view
      // that was missing. The lookups run in alphabetical order of field names, so when several
      // views are missing only the first in that order is reported. findViewById is generic and
      // searches the root and all its descendants. A view with the right id but the wrong class
      // therefore fails with ClassCastException at the assignment rather than at the null check.
      id = R.id.btn_eba_retry;
      Button btnEbaRetry = rootView.findViewById(id);
      if (btnEbaRetry == null) {
        break missingId;
      }

      id = R.id.btn_eba_save_or_update;
      MaterialButton btnEbaSaveOrUpdate = rootView.findViewById(id);
      if (btnEbaSaveOrUpdate == null) {
        break missingId;
      }

      id = R.id.edt_eba_applicant_org;
      TextInputEditText edtEbaApplicantOrg = rootView.findViewById(id);
      if (edtEbaApplicantOrg == null) {
        break missingId;
      }

      id = R.id.il_eba_applicant_org;
      TextInputLayout ilEbaApplicantOrg = rootView.findViewById(id);
      if (ilEbaApplicantOrg == null) {
        break missingId;
      }

      id = R.id.ll_eba_applicant_org;
      LinearLayoutCompat llEbaApplicantOrg = rootView.findViewById(id);
      if (llEbaApplicantOrg == null) {
        break missingId;
      }

      id = R.id.ll_eba_error_msg;
      LinearLayoutCompat llEbaErrorMsg = rootView.findViewById(id);
      if (llEbaErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_eba_gstin;
      LinearLayoutCompat llEbaGstin = rootView.findViewById(id);
      if (llEbaGstin == null) {
        break missingId;
      }

      id = R.id.ll_pr_ai_city;
      LinearLayoutCompat llPrAiCity = rootView.findViewById(id);
      if (llPrAiCity == null) {
        break missingId;
      }

      id = R.id.ll_pr_ai_state;
      LinearLayoutCompat llPrAiState = rootView.findViewById(id);
      if (llPrAiState == null) {
        break missingId;
      }

      id = R.id.nsv_eba_main;
      NestedScrollView nsvEbaMain = rootView.findViewById(id);
      if (nsvEbaMain == null) {
        break missingId;
      }

      id = R.id.pb_edit_billing_address;
      ContentLoadingProgressBar pbEditBillingAddress = rootView.findViewById(id);
      if (pbEditBillingAddress == null) {
        break missingId;
      }

      id = R.id.rl_pr_ai_city;
      RelativeLayout rlPrAiCity = rootView.findViewById(id);
      if (rlPrAiCity == null) {
        break missingId;
      }

      id = R.id.rl_pr_ai_state;
      RelativeLayout rlPrAiState = rootView.findViewById(id);
      if (rlPrAiState == null) {
        break missingId;
      }

      id = R.id.spinner_eba_locality_name;
      AppCompatSpinner spinnerEbaLocalityName = rootView.findViewById(id);
      if (spinnerEbaLocalityName == null) {
        break missingId;
      }

      id = R.id.spinner_eba_state_name;
      AppCompatSpinner spinnerEbaStateName = rootView.findViewById(id);
      if (spinnerEbaStateName == null) {
        break missingId;
      }

      id = R.id.tie_eba_applicant_address;
      TextInputEditText tieEbaApplicantAddress = rootView.findViewById(id);
      if (tieEbaApplicantAddress == null) {
        break missingId;
      }

      id = R.id.tie_eba_applicant_pincode;
      TextInputEditText tieEbaApplicantPincode = rootView.findViewById(id);
      if (tieEbaApplicantPincode == null) {
        break missingId;
      }

      id = R.id.tie_eba_gstin;
      TextInputEditText tieEbaGstin = rootView.findViewById(id);
      if (tieEbaGstin == null) {
        break missingId;
      }

      id = R.id.til_eba_applicant_address;
      TextInputLayout tilEbaApplicantAddress = rootView.findViewById(id);
      if (tilEbaApplicantAddress == null) {
        break missingId;
      }

      id = R.id.til_eba_applicant_pincode;
      TextInputLayout tilEbaApplicantPincode = rootView.findViewById(id);
      if (tilEbaApplicantPincode == null) {
        break missingId;
      }

      id = R.id.til_eba_gstin;
      TextInputLayout tilEbaGstin = rootView.findViewById(id);
      if (tilEbaGstin == null) {
        break missingId;
      }

      id = R.id.tv_eba_applicant_name;
      AppCompatTextView tvEbaApplicantName = rootView.findViewById(id);
      if (tvEbaApplicantName == null) {
        break missingId;
      }

      id = R.id.tv_eba_applicant_org;
      AppCompatTextView tvEbaApplicantOrg = rootView.findViewById(id);
      if (tvEbaApplicantOrg == null) {
        break missingId;
      }

      id = R.id.tv_eba_error_msg;
      AppCompatTextView tvEbaErrorMsg = rootView.findViewById(id);
      if (tvEbaErrorMsg == null) {
        break missingId;
      }

      // Requires the view given to bind to be a RelativeLayout; any other root type throws
      // ClassCastException here even after all 24 lookups succeed.
      return new FragmentEditBillingDetailsBinding((RelativeLayout) rootView, btnEbaRetry,
          btnEbaSaveOrUpdate, edtEbaApplicantOrg, ilEbaApplicantOrg, llEbaApplicantOrg,
          llEbaErrorMsg, llEbaGstin, llPrAiCity, llPrAiState, nsvEbaMain, pbEditBillingAddress,
          rlPrAiCity, rlPrAiState, spinnerEbaLocalityName, spinnerEbaStateName, tieEbaApplicantAddress,
          tieEbaApplicantPincode, tieEbaGstin, tilEbaApplicantAddress, tilEbaApplicantPincode,
          tilEbaGstin, tvEbaApplicantName, tvEbaApplicantOrg, tvEbaErrorMsg);
    }
    // Turns the numeric id into its full resource name, such as
    // com.dalvetix.empartner:id/btn_eba_retry, so the message names the view. Throwing here means
    // callers never get a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
