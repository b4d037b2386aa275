/*
 * Turns the purchase-token layout into one object with a typed, final field for each of its views,
 * so a host reaches any widget without looking it up again. inflate builds the view tree from the
 * layout resource and passes the root to bind. bind looks up every required id under that root in
 * a fixed order and stops at the first one that is absent. When all are found, it hands them, with
 * the root cast to FrameLayout, to the private constructor. getRoot then gives the host the root
 * to display, while the fields stay fixed for the life of the instance.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPurchaseTokenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed FrameLayout because bind casts the view it is given; a layout
   * whose top element is another class fails with ClassCastException in bind instead of producing
   * a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPtPlaceOrder;

  @NonNull
  public final Button btnPtRetry;

  @NonNull
  public final ExpandableLinearLayout ellPtTokenPriceList;

  @NonNull
  public final AppCompatImageView ivPtEditTokenDeliveryAddress;

  @NonNull
  public final AppCompatImageView ivPtTokenDropdown;

  @NonNull
  public final LinearLayoutCompat llPtCgst;

  @NonNull
  public final LinearLayoutCompat llPtErrorMsg;

  @NonNull
  public final LinearLayoutCompat llPtIgst;

  @NonNull
  public final LinearLayoutCompat llPtSgst;

  @NonNull
  public final LinearLayoutCompat llPtTokenPrice;

  @NonNull
  public final LinearLayoutCompat llPtTotal;

  @NonNull
  public final ListView lvTokenPriceList;

  @NonNull
  public final NestedScrollView nsvPtMain;

  @NonNull
  public final ContentLoadingProgressBar pbPurchaseToken;

  @NonNull
  public final RadioButton rbPtGstinAvailableNo;

  @NonNull
  public final RadioButton rbPtGstinAvailableYes;

  @NonNull
  public final RadioGroup rgPtIsGstinAvailable;

  @NonNull
  public final RelativeLayout rlPtTokenDeliveryAddress;

  @NonNull
  public final RelativeLayout rlPtTokenProducts;

  /**
   * The only field whose layout id is camelCase (R.id.rvPurchasedTokens) rather than snake_case,
   * so renaming that id in the layout means updating the lookup in bind by hand, not following the
   * pattern of the others.
   */
  @NonNull
  public final RecyclerView rvPurchasedTokens;

  @NonNull
  public final AppCompatSpinner spinnerPtTokenProducts;

  @NonNull
  public final TextInputEditText tiePtGstin;

  @NonNull
  public final TextInputEditText tiePtTokenQuantity;

  @NonNull
  public final TextInputLayout tilPtGstin;

  @NonNull
  public final TextInputLayout tilPtTokenQuantity;

  @NonNull
  public final AppCompatTextView tvPtAddress;

  @NonNull
  public final AppCompatTextView tvPtCgst;

  @NonNull
  public final AppCompatTextView tvPtErrorMsg;

  /**
   * Typed as plain TextView while its neighbours are AppCompatTextView; the field type must match
   * the class the layout declares for tv_pt_gstin_available, because bind's assignment casts the
   * found view and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final TextView tvPtGstinAvailable;

  @NonNull
  public final AppCompatTextView tvPtIgst;

  @NonNull
  public final AppCompatTextView tvPtMinQtyInfo;

  @NonNull
  public final AppCompatTextView tvPtPthNoRecords;

  @NonNull
  public final AppCompatTextView tvPtSgst;

  @NonNull
  public final AppCompatTextView tvPtShowDevicePriceList;

  @NonNull
  public final AppCompatTextView tvPtTokenPrice;

  @NonNull
  public final AppCompatTextView tvPtTotal;

  @NonNull
  public final AppCompatTextView tvPtWalletBalance;

  private FragmentPurchaseTokenBinding(@NonNull FrameLayout rootView, @NonNull Button btnPtPlaceOrder,
      @NonNull Button btnPtRetry, @NonNull ExpandableLinearLayout ellPtTokenPriceList,
      @NonNull AppCompatImageView ivPtEditTokenDeliveryAddress,
      @NonNull AppCompatImageView ivPtTokenDropdown, @NonNull LinearLayoutCompat llPtCgst,
      @NonNull LinearLayoutCompat llPtErrorMsg, @NonNull LinearLayoutCompat llPtIgst,
      @NonNull LinearLayoutCompat llPtSgst, @NonNull LinearLayoutCompat llPtTokenPrice,
      @NonNull LinearLayoutCompat llPtTotal, @NonNull ListView lvTokenPriceList,
      @NonNull NestedScrollView nsvPtMain, @NonNull ContentLoadingProgressBar pbPurchaseToken,
      @NonNull RadioButton rbPtGstinAvailableNo, @NonNull RadioButton rbPtGstinAvailableYes,
      @NonNull RadioGroup rgPtIsGstinAvailable, @NonNull RelativeLayout rlPtTokenDeliveryAddress,
      @NonNull RelativeLayout rlPtTokenProducts, @NonNull RecyclerView rvPurchasedTokens,
      @NonNull AppCompatSpinner spinnerPtTokenProducts, @NonNull TextInputEditText tiePtGstin,
      @NonNull TextInputEditText tiePtTokenQuantity, @NonNull TextInputLayout tilPtGstin,
      @NonNull TextInputLayout tilPtTokenQuantity, @NonNull AppCompatTextView tvPtAddress,
      @NonNull AppCompatTextView tvPtCgst, @NonNull AppCompatTextView tvPtErrorMsg,
      @NonNull TextView tvPtGstinAvailable, @NonNull AppCompatTextView tvPtIgst,
      @NonNull AppCompatTextView tvPtMinQtyInfo, @NonNull AppCompatTextView tvPtPthNoRecords,
      @NonNull AppCompatTextView tvPtSgst, @NonNull AppCompatTextView tvPtShowDevicePriceList,
      @NonNull AppCompatTextView tvPtTokenPrice, @NonNull AppCompatTextView tvPtTotal,
      @NonNull AppCompatTextView tvPtWalletBalance) {
    // Parameters are matched purely by position, and many share a type (there are fourteen
    // AppCompatTextView parameters), so when adding or removing a view the parameter list, these
    // assignments and the argument list in bind must change together; swapping two same-typed
    // entries still compiles but wires the wrong widget to a field.
    this.rootView = rootView;
    this.btnPtPlaceOrder = btnPtPlaceOrder;
    this.btnPtRetry = btnPtRetry;
    this.ellPtTokenPriceList = ellPtTokenPriceList;
    this.ivPtEditTokenDeliveryAddress = ivPtEditTokenDeliveryAddress;
    this.ivPtTokenDropdown = ivPtTokenDropdown;
    this.llPtCgst = llPtCgst;
    this.llPtErrorMsg = llPtErrorMsg;
    this.llPtIgst = llPtIgst;
    this.llPtSgst = llPtSgst;
    this.llPtTokenPrice = llPtTokenPrice;
    this.llPtTotal = llPtTotal;
    this.lvTokenPriceList = lvTokenPriceList;
    this.nsvPtMain = nsvPtMain;
    this.pbPurchaseToken = pbPurchaseToken;
    this.rbPtGstinAvailableNo = rbPtGstinAvailableNo;
    this.rbPtGstinAvailableYes = rbPtGstinAvailableYes;
    this.rgPtIsGstinAvailable = rgPtIsGstinAvailable;
    this.rlPtTokenDeliveryAddress = rlPtTokenDeliveryAddress;
    this.rlPtTokenProducts = rlPtTokenProducts;
    this.rvPurchasedTokens = rvPurchasedTokens;
    this.spinnerPtTokenProducts = spinnerPtTokenProducts;
    this.tiePtGstin = tiePtGstin;
    this.tiePtTokenQuantity = tiePtTokenQuantity;
    this.tilPtGstin = tilPtGstin;
    this.tilPtTokenQuantity = tilPtTokenQuantity;
    this.tvPtAddress = tvPtAddress;
    this.tvPtCgst = tvPtCgst;
    this.tvPtErrorMsg = tvPtErrorMsg;
    this.tvPtGstinAvailable = tvPtGstinAvailable;
    this.tvPtIgst = tvPtIgst;
    this.tvPtMinQtyInfo = tvPtMinQtyInfo;
    this.tvPtPthNoRecords = tvPtPthNoRecords;
    this.tvPtSgst = tvPtSgst;
    this.tvPtShowDevicePriceList = tvPtShowDevicePriceList;
    this.tvPtTokenPrice = tvPtTokenPrice;
    this.tvPtTotal = tvPtTotal;
    this.tvPtWalletBalance = tvPtWalletBalance;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use frame-specific
   * APIs on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflater has no parent whose layout params it could
   * build for the root; the layout_ attributes on the root element are then not applied until the
   * host adds the view somewhere.
   */
  @NonNull
  public static FragmentPurchaseTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself afterwards, so the
    // returned root is the layout's own top view rather than the parent. Passing parent still lets
    // the inflater build layout params for the root from the parent's type. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_purchase_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a required view is absent the exception is
    // thrown with the root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by a fragment that inflated the layout
   * itself. It succeeds only if every id below resolves somewhere under rootView, and it never
   * creates views itself.
   */
  @NonNull
  public static FragmentPurchaseTokenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // The labeled block lets each failed lookup leave with a single break while id still holds the
    // id just tried. Example: if tie_pt_gstin is absent, every lookup through
    // spinner_pt_token_products succeeds, id is set to R.id.tie_pt_gstin, findViewById returns
    // null, and control jumps past the return to the error path with that id. Only the first
    // absent id in this order is reported, even when several are missing.
    missingId: {
      id = R.id.btn_pt_place_order;
      // findViewById searches rootView and its whole subtree, so a view may sit at any depth, such
      // as inside nsv_pt_main; if two views share an id, the first one the traversal meets is
      // taken.
      Button btnPtPlaceOrder = rootView.findViewById(id);
      if (btnPtPlaceOrder == null) {
        break missingId;
      }

      id = R.id.btn_pt_retry;
      Button btnPtRetry = rootView.findViewById(id);
      if (btnPtRetry == null) {
        break missingId;
      }

      id = R.id.ell_pt_token_price_list;
      ExpandableLinearLayout ellPtTokenPriceList = rootView.findViewById(id);
      if (ellPtTokenPriceList == null) {
        break missingId;
      }

      id = R.id.iv_pt_edit_token_delivery_address;
      AppCompatImageView ivPtEditTokenDeliveryAddress = rootView.findViewById(id);
      if (ivPtEditTokenDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.iv_pt_token_dropdown;
      AppCompatImageView ivPtTokenDropdown = rootView.findViewById(id);
      if (ivPtTokenDropdown == null) {
        break missingId;
      }

      id = R.id.ll_pt_cgst;
      LinearLayoutCompat llPtCgst = rootView.findViewById(id);
      if (llPtCgst == null) {
        break missingId;
      }

      id = R.id.ll_pt_error_msg;
      LinearLayoutCompat llPtErrorMsg = rootView.findViewById(id);
      if (llPtErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_pt_igst;
      LinearLayoutCompat llPtIgst = rootView.findViewById(id);
      if (llPtIgst == null) {
        break missingId;
      }

      id = R.id.ll_pt_sgst;
      LinearLayoutCompat llPtSgst = rootView.findViewById(id);
      if (llPtSgst == null) {
        break missingId;
      }

      id = R.id.ll_pt_token_price;
      LinearLayoutCompat llPtTokenPrice = rootView.findViewById(id);
      if (llPtTokenPrice == null) {
        break missingId;
      }

      id = R.id.ll_pt_total;
      LinearLayoutCompat llPtTotal = rootView.findViewById(id);
      if (llPtTotal == null) {
        break missingId;
      }

      id = R.id.lv_token_price_list;
      ListView lvTokenPriceList = rootView.findViewById(id);
      if (lvTokenPriceList == null) {
        break missingId;
      }

      id = R.id.nsv_pt_main;
      NestedScrollView nsvPtMain = rootView.findViewById(id);
      if (nsvPtMain == null) {
        break missingId;
      }

      id = R.id.pb_purchase_token;
      ContentLoadingProgressBar pbPurchaseToken = rootView.findViewById(id);
      if (pbPurchaseToken == null) {
        break missingId;
      }

      id = R.id.rb_pt_gstin_available_no;
      RadioButton rbPtGstinAvailableNo = rootView.findViewById(id);
      if (rbPtGstinAvailableNo == null) {
        break missingId;
      }

      id = R.id.rb_pt_gstin_available_yes;
      RadioButton rbPtGstinAvailableYes = rootView.findViewById(id);
      if (rbPtGstinAvailableYes == null) {
        break missingId;
      }

      id = R.id.rg_pt_is_gstin_available;
      RadioGroup rgPtIsGstinAvailable = rootView.findViewById(id);
      if (rgPtIsGstinAvailable == null) {
        break missingId;
      }

      id = R.id.rl_pt_token_delivery_address;
      RelativeLayout rlPtTokenDeliveryAddress = rootView.findViewById(id);
      if (rlPtTokenDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.rl_pt_token_products;
      RelativeLayout rlPtTokenProducts = rootView.findViewById(id);
      if (rlPtTokenProducts == null) {
        break missingId;
      }

      id = R.id.rvPurchasedTokens;
      RecyclerView rvPurchasedTokens = rootView.findViewById(id);
      if (rvPurchasedTokens == null) {
        break missingId;
      }

      id = R.id.spinner_pt_token_products;
      AppCompatSpinner spinnerPtTokenProducts = rootView.findViewById(id);
      if (spinnerPtTokenProducts == null) {
        break missingId;
      }

      id = R.id.tie_pt_gstin;
      TextInputEditText tiePtGstin = rootView.findViewById(id);
      if (tiePtGstin == null) {
        break missingId;
      }

      id = R.id.tie_pt_token_quantity;
      TextInputEditText tiePtTokenQuantity = rootView.findViewById(id);
      if (tiePtTokenQuantity == null) {
        break missingId;
      }

      id = R.id.til_pt_gstin;
      TextInputLayout tilPtGstin = rootView.findViewById(id);
      if (tilPtGstin == null) {
        break missingId;
      }

      id = R.id.til_pt_token_quantity;
      TextInputLayout tilPtTokenQuantity = rootView.findViewById(id);
      if (tilPtTokenQuantity == null) {
        break missingId;
      }

      id = R.id.tv_pt_address;
      AppCompatTextView tvPtAddress = rootView.findViewById(id);
      if (tvPtAddress == null) {
        break missingId;
      }

      id = R.id.tv_pt_cgst;
      AppCompatTextView tvPtCgst = rootView.findViewById(id);
      if (tvPtCgst == null) {
        break missingId;
      }

      id = R.id.tv_pt_error_msg;
      AppCompatTextView tvPtErrorMsg = rootView.findViewById(id);
      if (tvPtErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_pt_gstin_available;
      // Assigning the result to TextView inserts a cast, so a tv_pt_gstin_available that is not a
      // TextView fails here with ClassCastException rather than through the missing-view path.
      TextView tvPtGstinAvailable = rootView.findViewById(id);
      if (tvPtGstinAvailable == null) {
        break missingId;
      }

      id = R.id.tv_pt_igst;
      AppCompatTextView tvPtIgst = rootView.findViewById(id);
      if (tvPtIgst == null) {
        break missingId;
      }

      id = R.id.tv_pt_min_qty_info;
      AppCompatTextView tvPtMinQtyInfo = rootView.findViewById(id);
      if (tvPtMinQtyInfo == null) {
        break missingId;
      }

      id = R.id.tv_pt_pth_no_records;
      AppCompatTextView tvPtPthNoRecords = rootView.findViewById(id);
      if (tvPtPthNoRecords == null) {
        break missingId;
      }

      id = R.id.tv_pt_sgst;
      AppCompatTextView tvPtSgst = rootView.findViewById(id);
      if (tvPtSgst == null) {
        break missingId;
      }

      id = R.id.tv_pt_show_device_price_list;
      AppCompatTextView tvPtShowDevicePriceList = rootView.findViewById(id);
      if (tvPtShowDevicePriceList == null) {
        break missingId;
      }

      id = R.id.tv_pt_token_price;
      AppCompatTextView tvPtTokenPrice = rootView.findViewById(id);
      if (tvPtTokenPrice == null) {
        break missingId;
      }

      id = R.id.tv_pt_total;
      AppCompatTextView tvPtTotal = rootView.findViewById(id);
      if (tvPtTotal == null) {
        break missingId;
      }

      id = R.id.tv_pt_wallet_balance;
      AppCompatTextView tvPtWalletBalance = rootView.findViewById(id);
      if (tvPtWalletBalance == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned non-null. The cast requires the
      // layout's top element to be a FrameLayout (or subclass); otherwise ClassCastException is
      // thrown here after all lookups have succeeded.
      return new FragmentPurchaseTokenBinding((FrameLayout) rootView, btnPtPlaceOrder, btnPtRetry,
          ellPtTokenPriceList, ivPtEditTokenDeliveryAddress, ivPtTokenDropdown, llPtCgst,
          llPtErrorMsg, llPtIgst, llPtSgst, llPtTokenPrice, llPtTotal, lvTokenPriceList, nsvPtMain,
          pbPurchaseToken, rbPtGstinAvailableNo, rbPtGstinAvailableYes, rgPtIsGstinAvailable,
          rlPtTokenDeliveryAddress, rlPtTokenProducts, rvPurchasedTokens, spinnerPtTokenProducts,
          tiePtGstin, tiePtTokenQuantity, tilPtGstin, tilPtTokenQuantity, tvPtAddress, tvPtCgst,
          tvPtErrorMsg, tvPtGstinAvailable, tvPtIgst, tvPtMinQtyInfo, tvPtPthNoRecords, tvPtSgst,
          tvPtShowDevicePriceList, tvPtTokenPrice, tvPtTotal, tvPtWalletBalance);
    }
    // Turns the numeric id into its package:type/entry name, e.g.
    // com.dalvetix.empartner:id/tie_pt_gstin, so the message names the layout id rather than an
    // opaque integer; the ids come from R, so the lookup resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException keeps failure in line with the @NonNull contract of the fields: a
    // caller gets either a fully populated binding or this exception, never a binding with a null
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
