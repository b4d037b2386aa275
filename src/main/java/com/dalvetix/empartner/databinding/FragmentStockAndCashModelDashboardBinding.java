/*
 * Holds a typed, final reference to each view in the fragment_stock_and_cash_model_dashboard
 * layout, so callers can reach them without searching the view tree again. Work flows one way:
 * either inflate overload builds the view tree and hands it to bind, bind finds and null-checks
 * each required view, and only then calls the private constructor. A lookup that fails stops
 * construction with a NullPointerException naming the resource of the first missing view. The root
 * is a SwipeRefreshLayout that is returned by getRoot and also stored as srlScDashboard, so both
 * refer to one object.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.CircleImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances are built only through bind, because the constructor is private, so every field has
 * passed bind's checks before anyone can read it.
 */
public final class FragmentStockAndCashModelDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind stores the same object here and in
   * srlScDashboard.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so the references stay fixed for
   * the life of this object even if the views inside the tree change.
   */
  @NonNull
  public final Button btnScDashboardRetry;

  @NonNull
  public final Button btnScdAddCredits;

  @NonNull
  public final Button btnScdBuyNow;

  @NonNull
  public final CircleImageView civScdAmiPhoto;

  @NonNull
  public final MaterialCardView cvScdAccountManagerInfo;

  @NonNull
  public final AppCompatImageView ivScdLowStockBalance;

  @NonNull
  public final AppCompatImageView ivScdLowWalletBalance;

  @NonNull
  public final LinearLayoutCompat llScDashboardErrorMsg;

  @NonNull
  public final LinearLayoutCompat llScDashboardMain;

  @NonNull
  public final LinearLayoutCompat llScDashboardMtd;

  @NonNull
  public final LinearLayoutCompat llScDashboardMyAccount;

  @NonNull
  public final LinearLayoutCompat llScDashboardPendingApplication;

  @NonNull
  public final LinearLayoutCompat llScDashboardViewPriceList;

  @NonNull
  public final LinearLayoutCompat llScDashboardYtd;

  /**
   * The scrolling container found inside the root by its own id.
   */
  @NonNull
  public final NestedScrollView nsvScDashboardMain;

  /**
   * ContentLoadingProgressBar's show and hide calls apply a minimum delay and a minimum display
   * time, so visibility may change later than the call.
   */
  @NonNull
  public final ContentLoadingProgressBar pbScDashboard;

  @NonNull
  public final RelativeLayout rlScdStockBalance;

  @NonNull
  public final RelativeLayout rlScdWalletBalance;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout srlScDashboard;

  @NonNull
  public final AppCompatTextView tvDashboardPendingCountTitle;

  @NonNull
  public final AppCompatTextView tvScDashboardErrorMsg;

  @NonNull
  public final AppCompatTextView tvScDashboardMobileNo;

  @NonNull
  public final AppCompatTextView tvScDashboardMtdResult;

  @NonNull
  public final AppCompatTextView tvScDashboardPartnerName;

  @NonNull
  public final AppCompatTextView tvScDashboardPendingApplicationCount;

  @NonNull
  public final AppCompatTextView tvScDashboardWalletBalance;

  @NonNull
  public final AppCompatTextView tvScDashboardWalletBalanceTitle;

  @NonNull
  public final AppCompatTextView tvScDashboardYtdResult;

  @NonNull
  public final AppCompatTextView tvScdAmiEmailId;

  @NonNull
  public final AppCompatTextView tvScdAmiMobileNo;

  @NonNull
  public final AppCompatTextView tvScdAmiName;

  @NonNull
  public final AppCompatTextView tvScdAmiTitle;

  @NonNull
  public final AppCompatTextView tvScdLowStockBalance;

  @NonNull
  public final AppCompatTextView tvScdLowWalletBalance;

  @NonNull
  public final AppCompatTextView tvScdStockBalance;

  @NonNull
  public final AppCompatTextView tvScdStockBalanceTitle;

  private FragmentStockAndCashModelDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnScDashboardRetry, @NonNull Button btnScdAddCredits,
      @NonNull Button btnScdBuyNow, @NonNull CircleImageView civScdAmiPhoto,
      @NonNull MaterialCardView cvScdAccountManagerInfo, @NonNull AppCompatImageView ivScdLowStockBalance,
      @NonNull AppCompatImageView ivScdLowWalletBalance,
      @NonNull LinearLayoutCompat llScDashboardErrorMsg,
      @NonNull LinearLayoutCompat llScDashboardMain,
      @NonNull LinearLayoutCompat llScDashboardMtd,
      @NonNull LinearLayoutCompat llScDashboardMyAccount,
      @NonNull LinearLayoutCompat llScDashboardPendingApplication,
      @NonNull LinearLayoutCompat llScDashboardViewPriceList,
      @NonNull LinearLayoutCompat llScDashboardYtd, @NonNull NestedScrollView nsvScDashboardMain,
      @NonNull ContentLoadingProgressBar pbScDashboard, @NonNull RelativeLayout rlScdStockBalance,
      @NonNull RelativeLayout rlScdWalletBalance, @NonNull SwipeRefreshLayout srlScDashboard,
      @NonNull AppCompatTextView tvDashboardPendingCountTitle,
      @NonNull AppCompatTextView tvScDashboardErrorMsg,
      @NonNull AppCompatTextView tvScDashboardMobileNo,
      @NonNull AppCompatTextView tvScDashboardMtdResult,
      @NonNull AppCompatTextView tvScDashboardPartnerName,
      @NonNull AppCompatTextView tvScDashboardPendingApplicationCount,
      @NonNull AppCompatTextView tvScDashboardWalletBalance,
      @NonNull AppCompatTextView tvScDashboardWalletBalanceTitle,
      @NonNull AppCompatTextView tvScDashboardYtdResult,
      @NonNull AppCompatTextView tvScdAmiEmailId, @NonNull AppCompatTextView tvScdAmiMobileNo,
      @NonNull AppCompatTextView tvScdAmiName, @NonNull AppCompatTextView tvScdAmiTitle,
      @NonNull AppCompatTextView tvScdLowStockBalance,
      @NonNull AppCompatTextView tvScdLowWalletBalance, @NonNull AppCompatTextView tvScdStockBalance,
      @NonNull AppCompatTextView tvScdStockBalanceTitle) {
    // The root is kept separately from srlScDashboard even though bind passes the same object for
    // both.
    this.rootView = rootView;
    this.btnScDashboardRetry = btnScDashboardRetry;
    this.btnScdAddCredits = btnScdAddCredits;
    this.btnScdBuyNow = btnScdBuyNow;
    this.civScdAmiPhoto = civScdAmiPhoto;
    this.cvScdAccountManagerInfo = cvScdAccountManagerInfo;
    this.ivScdLowStockBalance = ivScdLowStockBalance;
    this.ivScdLowWalletBalance = ivScdLowWalletBalance;
    this.llScDashboardErrorMsg = llScDashboardErrorMsg;
    this.llScDashboardMain = llScDashboardMain;
    this.llScDashboardMtd = llScDashboardMtd;
    this.llScDashboardMyAccount = llScDashboardMyAccount;
    this.llScDashboardPendingApplication = llScDashboardPendingApplication;
    this.llScDashboardViewPriceList = llScDashboardViewPriceList;
    this.llScDashboardYtd = llScDashboardYtd;
    this.nsvScDashboardMain = nsvScDashboardMain;
    this.pbScDashboard = pbScDashboard;
    this.rlScdStockBalance = rlScdStockBalance;
    this.rlScdWalletBalance = rlScdWalletBalance;
    this.srlScDashboard = srlScDashboard;
    this.tvDashboardPendingCountTitle = tvDashboardPendingCountTitle;
    this.tvScDashboardErrorMsg = tvScDashboardErrorMsg;
    this.tvScDashboardMobileNo = tvScDashboardMobileNo;
    this.tvScDashboardMtdResult = tvScDashboardMtdResult;
    this.tvScDashboardPartnerName = tvScDashboardPartnerName;
    this.tvScDashboardPendingApplicationCount = tvScDashboardPendingApplicationCount;
    this.tvScDashboardWalletBalance = tvScDashboardWalletBalance;
    this.tvScDashboardWalletBalanceTitle = tvScDashboardWalletBalanceTitle;
    this.tvScDashboardYtdResult = tvScDashboardYtdResult;
    this.tvScdAmiEmailId = tvScdAmiEmailId;
    this.tvScdAmiMobileNo = tvScdAmiMobileNo;
    this.tvScdAmiName = tvScdAmiName;
    this.tvScdAmiTitle = tvScdAmiTitle;
    this.tvScdLowStockBalance = tvScdLowStockBalance;
    this.tvScdLowWalletBalance = tvScdLowWalletBalance;
    this.tvScdStockBalance = tvScdStockBalance;
    this.tvScdStockBalanceTitle = tvScdStockBalanceTitle;
  }

  /**
   * Returns the SwipeRefreshLayout at the top of the layout, the single view a caller places in
   * its own hierarchy.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree is not attached anywhere, and layout_
   * attributes on the layout's root element are not resolved against a parent.
   */
  @NonNull
  public static FragmentStockAndCashModelDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the tree is added to it
   * directly.
   */
  @NonNull
  public static FragmentStockAndCashModelDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is wanted, so the returned
    // View is the layout's own root rather than the parent; bind needs that root to do its cast
    // and lookups.
    View root = inflater.inflate(R.layout.fragment_stock_and_cash_model_dashboard, parent, false);
    // Attaching by hand after inflating gives the same result as letting the inflater attach,
    // while keeping root pointed at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent here when attachToParent was true, so a missing-view
    // exception from bind leaves that partly built tree attached.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose root is a SwipeRefreshLayout holding all the ids
   * below; findViewById searches the root and its descendants and returns the first match.
   */
  @NonNull
  public static FragmentStockAndCashModelDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // only the first failure is reported, and views after it are never checked.
      id = R.id.btn_sc_dashboard_retry;
      Button btnScDashboardRetry = rootView.findViewById(id);
      if (btnScDashboardRetry == null) {
        break missingId;
      }

      // Same pattern as above for each view: set id first, then look up, then stop on null, so id
      // always matches the view just tried.
      id = R.id.btn_scd_add_credits;
      Button btnScdAddCredits = rootView.findViewById(id);
      if (btnScdAddCredits == null) {
        break missingId;
      }

      id = R.id.btn_scd_buy_now;
      Button btnScdBuyNow = rootView.findViewById(id);
      if (btnScdBuyNow == null) {
        break missingId;
      }

      id = R.id.civ_scd_ami_photo;
      CircleImageView civScdAmiPhoto = rootView.findViewById(id);
      if (civScdAmiPhoto == null) {
        break missingId;
      }

      id = R.id.cv_scd_account_manager_info;
      MaterialCardView cvScdAccountManagerInfo = rootView.findViewById(id);
      if (cvScdAccountManagerInfo == null) {
        break missingId;
      }

      id = R.id.iv_scd_low_stock_balance;
      AppCompatImageView ivScdLowStockBalance = rootView.findViewById(id);
      if (ivScdLowStockBalance == null) {
        break missingId;
      }

      id = R.id.iv_scd_low_wallet_balance;
      AppCompatImageView ivScdLowWalletBalance = rootView.findViewById(id);
      if (ivScdLowWalletBalance == null) {
        break missingId;
      }

      id = R.id.ll_sc_dashboard_error_msg;
      LinearLayoutCompat llScDashboardErrorMsg = rootView.findViewById(id);
      if (llScDashboardErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_sc_dashboard_main;
      LinearLayoutCompat llScDashboardMain = rootView.findViewById(id);
      if (llScDashboardMain == null) {
        break missingId;
      }

      id = R.id.ll_sc_dashboard_mtd;
      LinearLayoutCompat llScDashboardMtd = rootView.findViewById(id);
      if (llScDashboardMtd == null) {
        break missingId;
      }

      id = R.id.ll_sc_dashboard_my_account;
      LinearLayoutCompat llScDashboardMyAccount = rootView.findViewById(id);
      if (llScDashboardMyAccount == null) {
        break missingId;
      }

      id = R.id.ll_sc_dashboard_pending_application;
      LinearLayoutCompat llScDashboardPendingApplication = rootView.findViewById(id);
      if (llScDashboardPendingApplication == null) {
        break missingId;
      }

      id = R.id.ll_sc_dashboard_view_price_list;
      LinearLayoutCompat llScDashboardViewPriceList = rootView.findViewById(id);
      if (llScDashboardViewPriceList == null) {
        break missingId;
      }

      id = R.id.ll_sc_dashboard_ytd;
      LinearLayoutCompat llScDashboardYtd = rootView.findViewById(id);
      if (llScDashboardYtd == null) {
        break missingId;
      }

      id = R.id.nsv_sc_dashboard_main;
      NestedScrollView nsvScDashboardMain = rootView.findViewById(id);
      if (nsvScDashboardMain == null) {
        break missingId;
      }

      id = R.id.pb_sc_dashboard;
      ContentLoadingProgressBar pbScDashboard = rootView.findViewById(id);
      if (pbScDashboard == null) {
        break missingId;
      }

      id = R.id.rl_scd_stock_balance;
      RelativeLayout rlScdStockBalance = rootView.findViewById(id);
      if (rlScdStockBalance == null) {
        break missingId;
      }

      id = R.id.rl_scd_wallet_balance;
      RelativeLayout rlScdWalletBalance = rootView.findViewById(id);
      if (rlScdWalletBalance == null) {
        break missingId;
      }

      // The root needs no null check because it is the argument itself; if the root is not a
      // SwipeRefreshLayout, this cast throws ClassCastException instead of the missing-view error,
      // but only after every lookup above has succeeded.
      SwipeRefreshLayout srlScDashboard = (SwipeRefreshLayout) rootView;

      // The id checks resume after the cast, so a missing view listed below is only reported once
      // the root type has been accepted.
      id = R.id.tv_dashboard_pending_count_title;
      AppCompatTextView tvDashboardPendingCountTitle = rootView.findViewById(id);
      if (tvDashboardPendingCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_sc_dashboard_error_msg;
      AppCompatTextView tvScDashboardErrorMsg = rootView.findViewById(id);
      if (tvScDashboardErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_sc_dashboard_mobile_no;
      AppCompatTextView tvScDashboardMobileNo = rootView.findViewById(id);
      if (tvScDashboardMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_sc_dashboard_mtd_result;
      AppCompatTextView tvScDashboardMtdResult = rootView.findViewById(id);
      if (tvScDashboardMtdResult == null) {
        break missingId;
      }

      id = R.id.tv_sc_dashboard_partner_name;
      AppCompatTextView tvScDashboardPartnerName = rootView.findViewById(id);
      if (tvScDashboardPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_sc_dashboard_pending_application_count;
      AppCompatTextView tvScDashboardPendingApplicationCount = rootView.findViewById(id);
      if (tvScDashboardPendingApplicationCount == null) {
        break missingId;
      }

      id = R.id.tv_sc_dashboard_wallet_balance;
      AppCompatTextView tvScDashboardWalletBalance = rootView.findViewById(id);
      if (tvScDashboardWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_sc_dashboard_wallet_balance_title;
      AppCompatTextView tvScDashboardWalletBalanceTitle = rootView.findViewById(id);
      if (tvScDashboardWalletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_sc_dashboard_ytd_result;
      AppCompatTextView tvScDashboardYtdResult = rootView.findViewById(id);
      if (tvScDashboardYtdResult == null) {
        break missingId;
      }

      id = R.id.tv_scd_ami_email_id;
      AppCompatTextView tvScdAmiEmailId = rootView.findViewById(id);
      if (tvScdAmiEmailId == null) {
        break missingId;
      }

      id = R.id.tv_scd_ami_mobile_no;
      AppCompatTextView tvScdAmiMobileNo = rootView.findViewById(id);
      if (tvScdAmiMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_scd_ami_name;
      AppCompatTextView tvScdAmiName = rootView.findViewById(id);
      if (tvScdAmiName == null) {
        break missingId;
      }

      id = R.id.tv_scd_ami_title;
      AppCompatTextView tvScdAmiTitle = rootView.findViewById(id);
      if (tvScdAmiTitle == null) {
        break missingId;
      }

      id = R.id.tv_scd_low_stock_balance;
      AppCompatTextView tvScdLowStockBalance = rootView.findViewById(id);
      if (tvScdLowStockBalance == null) {
        break missingId;
      }

      id = R.id.tv_scd_low_wallet_balance;
      AppCompatTextView tvScdLowWalletBalance = rootView.findViewById(id);
      if (tvScdLowWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_scd_stock_balance;
      AppCompatTextView tvScdStockBalance = rootView.findViewById(id);
      if (tvScdStockBalance == null) {
        break missingId;
      }

      id = R.id.tv_scd_stock_balance_title;
      AppCompatTextView tvScdStockBalanceTitle = rootView.findViewById(id);
      if (tvScdStockBalanceTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again here and passed
      // both as rootView and as srlScDashboard.
      return new FragmentStockAndCashModelDashboardBinding((SwipeRefreshLayout) rootView,
          btnScDashboardRetry, btnScdAddCredits, btnScdBuyNow, civScdAmiPhoto,
          cvScdAccountManagerInfo, ivScdLowStockBalance, ivScdLowWalletBalance,
          llScDashboardErrorMsg, llScDashboardMain, llScDashboardMtd, llScDashboardMyAccount,
          llScDashboardPendingApplication, llScDashboardViewPriceList, llScDashboardYtd,
          nsvScDashboardMain, pbScDashboard, rlScdStockBalance, rlScdWalletBalance,
          srlScDashboard, tvDashboardPendingCountTitle, tvScDashboardErrorMsg,
          tvScDashboardMobileNo, tvScDashboardMtdResult, tvScDashboardPartnerName,
          tvScDashboardPendingApplicationCount, tvScDashboardWalletBalance,
          tvScDashboardWalletBalanceTitle, tvScDashboardYtdResult, tvScdAmiEmailId,
          tvScdAmiMobileNo, tvScdAmiName, tvScdAmiTitle, tvScdLowStockBalance,
          tvScdLowWalletBalance, tvScdStockBalance, tvScdStockBalanceTitle);
    }
    // Reached only through a break, so id holds the resource of the one view that came back null;
    // for example, if the first three lookups succeed and the add-credits button is absent, the
    // break happens at the second check and id is still R.id.btn_scd_add_credits.
    String missingId =
        rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form
    // "com.dalvetix.empartner:id/btn_sc_dashboard_retry" when the retry button is the first one
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
