/*
 * Binds the views of the activity_product_key_transfer layout to typed final fields, so callers
 * reach them without doing their own findViewById lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each required view by ID in a fixed order and
 * passes them all to the private constructor. The included toolbar is stored as its own
 * ToolbarMainBinding rather than as a plain View. If any view is absent, bind throws a
 * NullPointerException naming the first missing ID, so every field of a returned instance is set.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProductKeyTransferBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the given root to RelativeLayout, so a
   * layout whose root is some other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPktAddProduct;

  @NonNull
  public final Button btnPktConfirmTransfer;

  @NonNull
  public final Button btnPktProceed;

  @NonNull
  public final Button btnPktRetry;

  @NonNull
  public final Button btnPktSearch;

  @NonNull
  public final ConstraintLayout clPktAddProduct;

  @NonNull
  public final ConstraintLayout clPktPartnerDetails;

  @NonNull
  public final ImageButton ibPktDeletePartnerDetails;

  @NonNull
  public final AppCompatImageView ivPktProductDropdown;

  @NonNull
  public final LinearLayoutCompat llPktErrorMsg;

  @NonNull
  public final LinearLayout llPktSearchPartner;

  @NonNull
  public final NestedScrollView nsvProductKeyTransfer;

  @NonNull
  public final ContentLoadingProgressBar pbPktProgressBar;

  @NonNull
  public final RelativeLayout rlPktProduct;

  @NonNull
  public final RelativeLayout rlPktProductCategory;

  @NonNull
  public final RecyclerView rvPktTransferProducts;

  @NonNull
  public final AppCompatSpinner spinnerPktProduct;

  @NonNull
  public final AppCompatSpinner spinnerPktProductCategory;

  @NonNull
  public final TextInputEditText tiePktSearchLoginid;

  @NonNull
  public final TextInputEditText tiePktSearchMobileno;

  @NonNull
  public final TextInputLayout tilPktSearchLoginid;

  @NonNull
  public final TextInputLayout tilPktSearchMobileno;

  /**
   * Holds the result of ToolbarMainBinding.bind for the view found under
   * toolbar_product_key_transfer, not that View itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbarProductKeyTransfer;

  @NonNull
  public final AppCompatTextView tvPktErrorMsg;

  @NonNull
  public final TextView tvPktPartnerEmail;

  @NonNull
  public final TextView tvPktPartnerEmailLabel;

  @NonNull
  public final TextView tvPktPartnerLoginId;

  @NonNull
  public final TextView tvPktPartnerLoginIdLabel;

  @NonNull
  public final TextView tvPktPartnerMobile;

  @NonNull
  public final TextView tvPktPartnerMobileLabel;

  @NonNull
  public final TextView tvPktPartnerName;

  @NonNull
  public final TextView tvPktPartnerNameLabel;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. The
   * constructor itself just stores the references.
   */
  private ActivityProductKeyTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPktAddProduct, @NonNull Button btnPktConfirmTransfer,
      @NonNull Button btnPktProceed, @NonNull Button btnPktRetry, @NonNull Button btnPktSearch,
      @NonNull ConstraintLayout clPktAddProduct, @NonNull ConstraintLayout clPktPartnerDetails,
      @NonNull ImageButton ibPktDeletePartnerDetails,
      @NonNull AppCompatImageView ivPktProductDropdown, @NonNull LinearLayoutCompat llPktErrorMsg,
      @NonNull LinearLayout llPktSearchPartner, @NonNull NestedScrollView nsvProductKeyTransfer,
      @NonNull ContentLoadingProgressBar pbPktProgressBar, @NonNull RelativeLayout rlPktProduct,
      @NonNull RelativeLayout rlPktProductCategory, @NonNull RecyclerView rvPktTransferProducts,
      @NonNull AppCompatSpinner spinnerPktProduct,
      @NonNull AppCompatSpinner spinnerPktProductCategory,
      @NonNull TextInputEditText tiePktSearchLoginid, @NonNull TextInputEditText tiePktSearchMobileno,
      @NonNull TextInputLayout tilPktSearchLoginid, @NonNull TextInputLayout tilPktSearchMobileno,
      @NonNull ToolbarMainBinding toolbarProductKeyTransfer,
      @NonNull AppCompatTextView tvPktErrorMsg, @NonNull TextView tvPktPartnerEmail,
      @NonNull TextView tvPktPartnerEmailLabel, @NonNull TextView tvPktPartnerLoginId,
      @NonNull TextView tvPktPartnerLoginIdLabel, @NonNull TextView tvPktPartnerMobile,
      @NonNull TextView tvPktPartnerMobileLabel, @NonNull TextView tvPktPartnerName,
      @NonNull TextView tvPktPartnerNameLabel) {
    this.rootView = rootView;
    this.btnPktAddProduct = btnPktAddProduct;
    this.btnPktConfirmTransfer = btnPktConfirmTransfer;
    this.btnPktProceed = btnPktProceed;
    this.btnPktRetry = btnPktRetry;
    this.btnPktSearch = btnPktSearch;
    this.clPktAddProduct = clPktAddProduct;
    this.clPktPartnerDetails = clPktPartnerDetails;
    this.ibPktDeletePartnerDetails = ibPktDeletePartnerDetails;
    this.ivPktProductDropdown = ivPktProductDropdown;
    this.llPktErrorMsg = llPktErrorMsg;
    this.llPktSearchPartner = llPktSearchPartner;
    this.nsvProductKeyTransfer = nsvProductKeyTransfer;
    this.pbPktProgressBar = pbPktProgressBar;
    this.rlPktProduct = rlPktProduct;
    this.rlPktProductCategory = rlPktProductCategory;
    this.rvPktTransferProducts = rvPktTransferProducts;
    this.spinnerPktProduct = spinnerPktProduct;
    this.spinnerPktProductCategory = spinnerPktProductCategory;
    this.tiePktSearchLoginid = tiePktSearchLoginid;
    this.tiePktSearchMobileno = tiePktSearchMobileno;
    this.tilPktSearchLoginid = tilPktSearchLoginid;
    this.tilPktSearchMobileno = tilPktSearchMobileno;
    this.toolbarProductKeyTransfer = toolbarProductKeyTransfer;
    this.tvPktErrorMsg = tvPktErrorMsg;
    this.tvPktPartnerEmail = tvPktPartnerEmail;
    this.tvPktPartnerEmailLabel = tvPktPartnerEmailLabel;
    this.tvPktPartnerLoginId = tvPktPartnerLoginId;
    this.tvPktPartnerLoginIdLabel = tvPktPartnerLoginIdLabel;
    this.tvPktPartnerMobile = tvPktPartnerMobile;
    this.tvPktPartnerMobileLabel = tvPktPartnerMobileLabel;
    this.tvPktPartnerName = tvPktPartnerName;
    this.tvPktPartnerNameLabel = tvPktPartnerNameLabel;
  }

  /**
   * Returns the same view that was passed to bind. The return type is narrowed from ViewBinding's
   * View, so callers get the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent. The
   * caller must place the root, for example through getRoot.
   */
  @NonNull
  public static ActivityProductKeyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachRoot false and then adds the root by hand when asked. Passing
   * parent still lets the inflater build layout params that fit the parent's type.
   */
  @NonNull
  public static ActivityProductKeyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_key_transfer, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. The lookups in bind search only the inflated root and its
    // descendants, never the rest of parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants and returns null when nothing matches. bind
   * works on any already-inflated tree, not only one from inflate, as long as its root is a
   * RelativeLayout and it holds every ID below.
   */
  @NonNull
  public static ActivityProductKeyTransferBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Any null lookup breaks out of this block to the error path below, and only a full pass
    // reaches the return inside it. Lookups run in the order shown, so if both btn_pkt_proceed and
    // btn_pkt_retry are absent, only btn_pkt_proceed is reported.
    missingId: {
      // Each step sets id before its lookup. A lookup placed above its id assignment would make
      // the error message name the previous view instead of the missing one.
      id = R.id.btn_pkt_add_product;
      Button btnPktAddProduct = rootView.findViewById(id);
      if (btnPktAddProduct == null) {
        break missingId;
      }

      id = R.id.btn_pkt_confirm_transfer;
      Button btnPktConfirmTransfer = rootView.findViewById(id);
      if (btnPktConfirmTransfer == null) {
        break missingId;
      }

      id = R.id.btn_pkt_proceed;
      Button btnPktProceed = rootView.findViewById(id);
      if (btnPktProceed == null) {
        break missingId;
      }

      id = R.id.btn_pkt_retry;
      Button btnPktRetry = rootView.findViewById(id);
      if (btnPktRetry == null) {
        break missingId;
      }

      id = R.id.btn_pkt_search;
      Button btnPktSearch = rootView.findViewById(id);
      if (btnPktSearch == null) {
        break missingId;
      }

      id = R.id.cl_pkt_add_product;
      ConstraintLayout clPktAddProduct = rootView.findViewById(id);
      if (clPktAddProduct == null) {
        break missingId;
      }

      id = R.id.cl_pkt_partner_details;
      ConstraintLayout clPktPartnerDetails = rootView.findViewById(id);
      if (clPktPartnerDetails == null) {
        break missingId;
      }

      id = R.id.ib_pkt_delete_partner_details;
      ImageButton ibPktDeletePartnerDetails = rootView.findViewById(id);
      if (ibPktDeletePartnerDetails == null) {
        break missingId;
      }

      id = R.id.iv_pkt_product_dropdown;
      AppCompatImageView ivPktProductDropdown = rootView.findViewById(id);
      if (ivPktProductDropdown == null) {
        break missingId;
      }

      id = R.id.ll_pkt_error_msg;
      LinearLayoutCompat llPktErrorMsg = rootView.findViewById(id);
      if (llPktErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_pkt_search_partner;
      LinearLayout llPktSearchPartner = rootView.findViewById(id);
      if (llPktSearchPartner == null) {
        break missingId;
      }

      id = R.id.nsv_product_key_transfer;
      NestedScrollView nsvProductKeyTransfer = rootView.findViewById(id);
      if (nsvProductKeyTransfer == null) {
        break missingId;
      }

      id = R.id.pb_pkt_progress_bar;
      ContentLoadingProgressBar pbPktProgressBar = rootView.findViewById(id);
      if (pbPktProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_pkt_product;
      RelativeLayout rlPktProduct = rootView.findViewById(id);
      if (rlPktProduct == null) {
        break missingId;
      }

      id = R.id.rl_pkt_product_category;
      RelativeLayout rlPktProductCategory = rootView.findViewById(id);
      if (rlPktProductCategory == null) {
        break missingId;
      }

      id = R.id.rv_pkt_transfer_products;
      RecyclerView rvPktTransferProducts = rootView.findViewById(id);
      if (rvPktTransferProducts == null) {
        break missingId;
      }

      id = R.id.spinner_pkt_product;
      AppCompatSpinner spinnerPktProduct = rootView.findViewById(id);
      if (spinnerPktProduct == null) {
        break missingId;
      }

      id = R.id.spinner_pkt_product_category;
      AppCompatSpinner spinnerPktProductCategory = rootView.findViewById(id);
      if (spinnerPktProductCategory == null) {
        break missingId;
      }

      id = R.id.tie_pkt_search_loginid;
      TextInputEditText tiePktSearchLoginid = rootView.findViewById(id);
      if (tiePktSearchLoginid == null) {
        break missingId;
      }

      id = R.id.tie_pkt_search_mobileno;
      TextInputEditText tiePktSearchMobileno = rootView.findViewById(id);
      if (tiePktSearchMobileno == null) {
        break missingId;
      }

      id = R.id.til_pkt_search_loginid;
      TextInputLayout tilPktSearchLoginid = rootView.findViewById(id);
      if (tilPktSearchLoginid == null) {
        break missingId;
      }

      id = R.id.til_pkt_search_mobileno;
      TextInputLayout tilPktSearchMobileno = rootView.findViewById(id);
      if (tilPktSearchMobileno == null) {
        break missingId;
      }

      id = R.id.toolbar_product_key_transfer;
      // Looked up as a plain View, since only the included layout's root is needed here. The views
      // inside it are handled by ToolbarMainBinding.bind.
      View toolbarProductKeyTransfer = rootView.findViewById(id);
      if (toolbarProductKeyTransfer == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarMainBinding.bind never receives null. Any
      // exception it throws leaves this method before the text views below are looked up.
      ToolbarMainBinding binding_toolbarProductKeyTransfer = ToolbarMainBinding.bind(toolbarProductKeyTransfer);

      id = R.id.tv_pkt_error_msg;
      AppCompatTextView tvPktErrorMsg = rootView.findViewById(id);
      if (tvPktErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_pkt_partner_email;
      TextView tvPktPartnerEmail = rootView.findViewById(id);
      if (tvPktPartnerEmail == null) {
        break missingId;
      }

      id = R.id.tv_pkt_partner_email_label;
      TextView tvPktPartnerEmailLabel = rootView.findViewById(id);
      if (tvPktPartnerEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_pkt_partner_login_id;
      TextView tvPktPartnerLoginId = rootView.findViewById(id);
      if (tvPktPartnerLoginId == null) {
        break missingId;
      }

      id = R.id.tv_pkt_partner_login_id_label;
      TextView tvPktPartnerLoginIdLabel = rootView.findViewById(id);
      if (tvPktPartnerLoginIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_pkt_partner_mobile;
      TextView tvPktPartnerMobile = rootView.findViewById(id);
      if (tvPktPartnerMobile == null) {
        break missingId;
      }

      id = R.id.tv_pkt_partner_mobile_label;
      TextView tvPktPartnerMobileLabel = rootView.findViewById(id);
      if (tvPktPartnerMobileLabel == null) {
        break missingId;
      }

      id = R.id.tv_pkt_partner_name;
      TextView tvPktPartnerName = rootView.findViewById(id);
      if (tvPktPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_pkt_partner_name_label;
      TextView tvPktPartnerNameLabel = rootView.findViewById(id);
      if (tvPktPartnerNameLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, to match the rootView field. Any
      // other root type throws ClassCastException here, after all lookups have succeeded.
      return new ActivityProductKeyTransferBinding((RelativeLayout) rootView, btnPktAddProduct,
          btnPktConfirmTransfer, btnPktProceed, btnPktRetry, btnPktSearch, clPktAddProduct,
          clPktPartnerDetails, ibPktDeletePartnerDetails, ivPktProductDropdown, llPktErrorMsg,
          llPktSearchPartner, nsvProductKeyTransfer, pbPktProgressBar, rlPktProduct,
          rlPktProductCategory, rvPktTransferProducts, spinnerPktProduct, spinnerPktProductCategory,
          tiePktSearchLoginid, tiePktSearchMobileno, tilPktSearchLoginid, tilPktSearchMobileno,
          binding_toolbarProductKeyTransfer, tvPktErrorMsg, tvPktPartnerEmail,
          tvPktPartnerEmailLabel, tvPktPartnerLoginId, tvPktPartnerLoginIdLabel, tvPktPartnerMobile,
          tvPktPartnerMobileLabel, tvPktPartnerName, tvPktPartnerNameLabel);
    }
    // getResourceName returns the full "package:type/entry" name, so a missing retry button reads
    // "Missing required view with ID: com.dalvetix.empartner:id/btn_pkt_retry".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still set to the failing lookup. Because the checks
    // stop at the first null, a layout missing several views needs one run per view to find them
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
