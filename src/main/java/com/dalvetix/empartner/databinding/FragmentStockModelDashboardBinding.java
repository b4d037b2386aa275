/*
 * Binds the views of the fragment_stock_model_dashboard layout to typed, final fields, so callers
 * can reach them without repeating lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up every required child by resource id, stops at
 * the first one that is absent, and reports that view's resource name in a NullPointerException.
 * The private constructor is called only when every lookup succeeds, so an instance never holds a
 * null view. The root must be a SwipeRefreshLayout, and that one object is exposed both by getRoot
 * and as srlStockDashboard.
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
 * Holds one reference per bound view plus the root. All fields are final and set once in the
 * constructor, so a binding describes exactly the tree it was bound to, and a newly inflated tree
 * needs a new binding.
 */
public final class FragmentStockModelDashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the very object passed to bind, cast to
   * SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnSdAddCredits;

  @NonNull
  public final Button btnSdBuyNow;

  @NonNull
  public final Button btnStockDashboardRetry;

  /**
   * Typed as the app's CircleImageView, so the layout must declare that class or a subclass under
   * civ_sd_ami_photo for bind to succeed.
   */
  @NonNull
  public final CircleImageView civSdAmiPhoto;

  @NonNull
  public final MaterialCardView cvSdAccountManagerInfo;

  @NonNull
  public final AppCompatImageView ivSdLowStockBalance;

  @NonNull
  public final AppCompatImageView ivSdLowWalletBalance;

  @NonNull
  public final LinearLayoutCompat llStockDashboardErrorMsg;

  @NonNull
  public final LinearLayoutCompat llStockDashboardMain;

  @NonNull
  public final LinearLayoutCompat llStockDashboardMyAccount;

  @NonNull
  public final NestedScrollView nsvStockDashboardMain;

  @NonNull
  public final ContentLoadingProgressBar pbStockDashboard;

  @NonNull
  public final RelativeLayout rlSdStockBalance;

  @NonNull
  public final RelativeLayout rlSdWalletBalance;

  /**
   * Same object as rootView: bind does not search for it but casts the root, so there is no
   * separate id check behind this field.
   */
  @NonNull
  public final SwipeRefreshLayout srlStockDashboard;

  @NonNull
  public final AppCompatTextView tvSdAmiEmailId;

  @NonNull
  public final AppCompatTextView tvSdAmiMobileNo;

  @NonNull
  public final AppCompatTextView tvSdAmiName;

  @NonNull
  public final AppCompatTextView tvSdAmiTitle;

  @NonNull
  public final AppCompatTextView tvSdDashboardWalletBalance;

  @NonNull
  public final AppCompatTextView tvSdDashboardWalletBalanceTitle;

  @NonNull
  public final AppCompatTextView tvSdLowStockBalance;

  @NonNull
  public final AppCompatTextView tvSdLowWalletBalance;

  @NonNull
  public final AppCompatTextView tvSdStockBalance;

  @NonNull
  public final AppCompatTextView tvSdStockBalanceTitle;

  @NonNull
  public final AppCompatTextView tvStockDashboardApplicationReceived;

  @NonNull
  public final AppCompatTextView tvStockDashboardApplicationReceivedCount;

  @NonNull
  public final AppCompatTextView tvStockDashboardApplicationsProcessed;

  @NonNull
  public final AppCompatTextView tvStockDashboardApplicationsProcessedCount;

  @NonNull
  public final AppCompatTextView tvStockDashboardErrorMsg;

  @NonNull
  public final AppCompatTextView tvStockDashboardMobileNo;

  @NonNull
  public final AppCompatTextView tvStockDashboardPartnerName;

  @NonNull
  public final AppCompatTextView tvStockDashboardPendingForApproval;

  @NonNull
  public final AppCompatTextView tvStockDashboardPendingForApprovalCount;

  @NonNull
  public final AppCompatTextView tvStockDashboardProductKeys;

  @NonNull
  public final AppCompatTextView tvStockDashboardProductKeysCount;

  @NonNull
  public final AppCompatTextView tvStockDashboardViewApplications;

  @NonNull
  public final AppCompatTextView tvStockDashboardViewKeys;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Many parameters share a type, so a swap in bind's final call would still compile but
   * wire the wrong view to a field; argument order there must match this list.
   */
  private FragmentStockModelDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnSdAddCredits, @NonNull Button btnSdBuyNow,
      @NonNull Button btnStockDashboardRetry, @NonNull CircleImageView civSdAmiPhoto,
      @NonNull MaterialCardView cvSdAccountManagerInfo,
      @NonNull AppCompatImageView ivSdLowStockBalance, @NonNull AppCompatImageView ivSdLowWalletBalance,
      @NonNull LinearLayoutCompat llStockDashboardErrorMsg,
      @NonNull LinearLayoutCompat llStockDashboardMain,
      @NonNull LinearLayoutCompat llStockDashboardMyAccount,
      @NonNull NestedScrollView nsvStockDashboardMain,
      @NonNull ContentLoadingProgressBar pbStockDashboard, @NonNull RelativeLayout rlSdStockBalance,
      @NonNull RelativeLayout rlSdWalletBalance, @NonNull SwipeRefreshLayout srlStockDashboard,
      @NonNull AppCompatTextView tvSdAmiEmailId, @NonNull AppCompatTextView tvSdAmiMobileNo,
      @NonNull AppCompatTextView tvSdAmiName, @NonNull AppCompatTextView tvSdAmiTitle,
      @NonNull AppCompatTextView tvSdDashboardWalletBalance,
      @NonNull AppCompatTextView tvSdDashboardWalletBalanceTitle,
      @NonNull AppCompatTextView tvSdLowStockBalance, @NonNull AppCompatTextView tvSdLowWalletBalance,
      @NonNull AppCompatTextView tvSdStockBalance, @NonNull AppCompatTextView tvSdStockBalanceTitle,
      @NonNull AppCompatTextView tvStockDashboardApplicationReceived,
      @NonNull AppCompatTextView tvStockDashboardApplicationReceivedCount,
      @NonNull AppCompatTextView tvStockDashboardApplicationsProcessed,
      @NonNull AppCompatTextView tvStockDashboardApplicationsProcessedCount,
      @NonNull AppCompatTextView tvStockDashboardErrorMsg,
      @NonNull AppCompatTextView tvStockDashboardMobileNo,
      @NonNull AppCompatTextView tvStockDashboardPartnerName,
      @NonNull AppCompatTextView tvStockDashboardPendingForApproval,
      @NonNull AppCompatTextView tvStockDashboardPendingForApprovalCount,
      @NonNull AppCompatTextView tvStockDashboardProductKeys,
      @NonNull AppCompatTextView tvStockDashboardProductKeysCount,
      @NonNull AppCompatTextView tvStockDashboardViewApplications,
      @NonNull AppCompatTextView tvStockDashboardViewKeys) {
    this.rootView = rootView;
    this.btnSdAddCredits = btnSdAddCredits;
    this.btnSdBuyNow = btnSdBuyNow;
    this.btnStockDashboardRetry = btnStockDashboardRetry;
    this.civSdAmiPhoto = civSdAmiPhoto;
    this.cvSdAccountManagerInfo = cvSdAccountManagerInfo;
    this.ivSdLowStockBalance = ivSdLowStockBalance;
    this.ivSdLowWalletBalance = ivSdLowWalletBalance;
    this.llStockDashboardErrorMsg = llStockDashboardErrorMsg;
    this.llStockDashboardMain = llStockDashboardMain;
    this.llStockDashboardMyAccount = llStockDashboardMyAccount;
    this.nsvStockDashboardMain = nsvStockDashboardMain;
    this.pbStockDashboard = pbStockDashboard;
    this.rlSdStockBalance = rlSdStockBalance;
    this.rlSdWalletBalance = rlSdWalletBalance;
    this.srlStockDashboard = srlStockDashboard;
    this.tvSdAmiEmailId = tvSdAmiEmailId;
    this.tvSdAmiMobileNo = tvSdAmiMobileNo;
    this.tvSdAmiName = tvSdAmiName;
    this.tvSdAmiTitle = tvSdAmiTitle;
    this.tvSdDashboardWalletBalance = tvSdDashboardWalletBalance;
    this.tvSdDashboardWalletBalanceTitle = tvSdDashboardWalletBalanceTitle;
    this.tvSdLowStockBalance = tvSdLowStockBalance;
    this.tvSdLowWalletBalance = tvSdLowWalletBalance;
    this.tvSdStockBalance = tvSdStockBalance;
    this.tvSdStockBalanceTitle = tvSdStockBalanceTitle;
    this.tvStockDashboardApplicationReceived = tvStockDashboardApplicationReceived;
    this.tvStockDashboardApplicationReceivedCount = tvStockDashboardApplicationReceivedCount;
    this.tvStockDashboardApplicationsProcessed = tvStockDashboardApplicationsProcessed;
    this.tvStockDashboardApplicationsProcessedCount = tvStockDashboardApplicationsProcessedCount;
    this.tvStockDashboardErrorMsg = tvStockDashboardErrorMsg;
    this.tvStockDashboardMobileNo = tvStockDashboardMobileNo;
    this.tvStockDashboardPartnerName = tvStockDashboardPartnerName;
    this.tvStockDashboardPendingForApproval = tvStockDashboardPendingForApproval;
    this.tvStockDashboardPendingForApprovalCount = tvStockDashboardPendingForApprovalCount;
    this.tvStockDashboardProductKeys = tvStockDashboardProductKeys;
    this.tvStockDashboardProductKeysCount = tvStockDashboardProductKeysCount;
    this.tvStockDashboardViewApplications = tvStockDashboardViewApplications;
    this.tvStockDashboardViewKeys = tvStockDashboardViewKeys;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, narrowed to SwipeRefreshLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: passing null and false means the root gets no layout parameters
   * from a container and is not attached anywhere, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentStockModelDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must not be
   * null, because the view is added to it by hand.
   */
  @NonNull
  public static FragmentStockModelDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attaching: a non-null parent still supplies layout
    // parameters, and the inflater returns the layout's own root rather than the parent, which is
    // what bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_stock_model_dashboard, parent, false);
    // Attachment happens after inflation, so the value passed to bind stays the layout root in
    // both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the NullPointerException thrown by bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Binds a tree that already exists; rootView must be the layout's root SwipeRefreshLayout.
   * findViewById searches it and all its descendants, so each id only needs to exist somewhere
   * inside it, and if an id occurs more than once, the first match found is bound.
   */
  @NonNull
  public static FragmentStockModelDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump past the constructor call to the error path
    // below, with id still holding the resource id that was being searched for. This is why each
    // id is assigned before its lookup; reversing that pair would report the wrong view.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so when several views
      // are missing, only the earliest one in this sequence is named in the error.
      id = R.id.btn_sd_add_credits;
      Button btnSdAddCredits = rootView.findViewById(id);
      if (btnSdAddCredits == null) {
        break missingId;
      }

      id = R.id.btn_sd_buy_now;
      Button btnSdBuyNow = rootView.findViewById(id);
      if (btnSdBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_stock_dashboard_retry;
      Button btnStockDashboardRetry = rootView.findViewById(id);
      if (btnStockDashboardRetry == null) {
        break missingId;
      }

      id = R.id.civ_sd_ami_photo;
      CircleImageView civSdAmiPhoto = rootView.findViewById(id);
      if (civSdAmiPhoto == null) {
        break missingId;
      }

      id = R.id.cv_sd_account_manager_info;
      MaterialCardView cvSdAccountManagerInfo = rootView.findViewById(id);
      if (cvSdAccountManagerInfo == null) {
        break missingId;
      }

      id = R.id.iv_sd_low_stock_balance;
      AppCompatImageView ivSdLowStockBalance = rootView.findViewById(id);
      if (ivSdLowStockBalance == null) {
        break missingId;
      }

      id = R.id.iv_sd_low_wallet_balance;
      AppCompatImageView ivSdLowWalletBalance = rootView.findViewById(id);
      if (ivSdLowWalletBalance == null) {
        break missingId;
      }

      id = R.id.ll_stock_dashboard_error_msg;
      LinearLayoutCompat llStockDashboardErrorMsg = rootView.findViewById(id);
      if (llStockDashboardErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_stock_dashboard_main;
      LinearLayoutCompat llStockDashboardMain = rootView.findViewById(id);
      if (llStockDashboardMain == null) {
        break missingId;
      }

      id = R.id.ll_stock_dashboard_my_account;
      LinearLayoutCompat llStockDashboardMyAccount = rootView.findViewById(id);
      if (llStockDashboardMyAccount == null) {
        break missingId;
      }

      id = R.id.nsv_stock_dashboard_main;
      NestedScrollView nsvStockDashboardMain = rootView.findViewById(id);
      if (nsvStockDashboardMain == null) {
        break missingId;
      }

      id = R.id.pb_stock_dashboard;
      ContentLoadingProgressBar pbStockDashboard = rootView.findViewById(id);
      if (pbStockDashboard == null) {
        break missingId;
      }

      id = R.id.rl_sd_stock_balance;
      RelativeLayout rlSdStockBalance = rootView.findViewById(id);
      if (rlSdStockBalance == null) {
        break missingId;
      }

      id = R.id.rl_sd_wallet_balance;
      RelativeLayout rlSdWalletBalance = rootView.findViewById(id);
      if (rlSdWalletBalance == null) {
        break missingId;
      }

      // No lookup here: the root itself is the SwipeRefreshLayout, so it is cast directly and id
      // is left unchanged. A root of any other type throws ClassCastException at this point,
      // before the constructor call's own cast is reached.
      SwipeRefreshLayout srlStockDashboard = (SwipeRefreshLayout) rootView;

      id = R.id.tv_sd_ami_email_id;
      AppCompatTextView tvSdAmiEmailId = rootView.findViewById(id);
      if (tvSdAmiEmailId == null) {
        break missingId;
      }

      id = R.id.tv_sd_ami_mobile_no;
      AppCompatTextView tvSdAmiMobileNo = rootView.findViewById(id);
      if (tvSdAmiMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_sd_ami_name;
      AppCompatTextView tvSdAmiName = rootView.findViewById(id);
      if (tvSdAmiName == null) {
        break missingId;
      }

      id = R.id.tv_sd_ami_title;
      AppCompatTextView tvSdAmiTitle = rootView.findViewById(id);
      if (tvSdAmiTitle == null) {
        break missingId;
      }

      id = R.id.tv_sd_dashboard_wallet_balance;
      AppCompatTextView tvSdDashboardWalletBalance = rootView.findViewById(id);
      if (tvSdDashboardWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_sd_dashboard_wallet_balance_title;
      AppCompatTextView tvSdDashboardWalletBalanceTitle = rootView.findViewById(id);
      if (tvSdDashboardWalletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_sd_low_stock_balance;
      AppCompatTextView tvSdLowStockBalance = rootView.findViewById(id);
      if (tvSdLowStockBalance == null) {
        break missingId;
      }

      id = R.id.tv_sd_low_wallet_balance;
      AppCompatTextView tvSdLowWalletBalance = rootView.findViewById(id);
      if (tvSdLowWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_sd_stock_balance;
      AppCompatTextView tvSdStockBalance = rootView.findViewById(id);
      if (tvSdStockBalance == null) {
        break missingId;
      }

      id = R.id.tv_sd_stock_balance_title;
      AppCompatTextView tvSdStockBalanceTitle = rootView.findViewById(id);
      if (tvSdStockBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_application_received;
      AppCompatTextView tvStockDashboardApplicationReceived = rootView.findViewById(id);
      if (tvStockDashboardApplicationReceived == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_application_received_count;
      AppCompatTextView tvStockDashboardApplicationReceivedCount = rootView.findViewById(id);
      if (tvStockDashboardApplicationReceivedCount == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_applications_processed;
      AppCompatTextView tvStockDashboardApplicationsProcessed = rootView.findViewById(id);
      if (tvStockDashboardApplicationsProcessed == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_applications_processed_count;
      AppCompatTextView tvStockDashboardApplicationsProcessedCount = rootView.findViewById(id);
      if (tvStockDashboardApplicationsProcessedCount == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_error_msg;
      AppCompatTextView tvStockDashboardErrorMsg = rootView.findViewById(id);
      if (tvStockDashboardErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_mobile_no;
      AppCompatTextView tvStockDashboardMobileNo = rootView.findViewById(id);
      if (tvStockDashboardMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_partner_name;
      AppCompatTextView tvStockDashboardPartnerName = rootView.findViewById(id);
      if (tvStockDashboardPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_pending_for_approval;
      AppCompatTextView tvStockDashboardPendingForApproval = rootView.findViewById(id);
      if (tvStockDashboardPendingForApproval == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_pending_for_approval_count;
      AppCompatTextView tvStockDashboardPendingForApprovalCount = rootView.findViewById(id);
      if (tvStockDashboardPendingForApprovalCount == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_product_keys;
      AppCompatTextView tvStockDashboardProductKeys = rootView.findViewById(id);
      if (tvStockDashboardProductKeys == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_product_keys_count;
      AppCompatTextView tvStockDashboardProductKeysCount = rootView.findViewById(id);
      if (tvStockDashboardProductKeysCount == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_view_applications;
      AppCompatTextView tvStockDashboardViewApplications = rootView.findViewById(id);
      if (tvStockDashboardViewApplications == null) {
        break missingId;
      }

      id = R.id.tv_stock_dashboard_view_keys;
      AppCompatTextView tvStockDashboardViewKeys = rootView.findViewById(id);
      if (tvStockDashboardViewKeys == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each argument is non-null. The
      // root goes in twice: once cast as the binding's root and once as srlStockDashboard.
      return new FragmentStockModelDashboardBinding((SwipeRefreshLayout) rootView, btnSdAddCredits,
          btnSdBuyNow, btnStockDashboardRetry, civSdAmiPhoto, cvSdAccountManagerInfo,
          ivSdLowStockBalance, ivSdLowWalletBalance, llStockDashboardErrorMsg,
          llStockDashboardMain, llStockDashboardMyAccount, nsvStockDashboardMain,
          pbStockDashboard, rlSdStockBalance, rlSdWalletBalance, srlStockDashboard,
          tvSdAmiEmailId, tvSdAmiMobileNo, tvSdAmiName, tvSdAmiTitle, tvSdDashboardWalletBalance,
          tvSdDashboardWalletBalanceTitle, tvSdLowStockBalance, tvSdLowWalletBalance,
          tvSdStockBalance, tvSdStockBalanceTitle, tvStockDashboardApplicationReceived,
          tvStockDashboardApplicationReceivedCount, tvStockDashboardApplicationsProcessed,
          tvStockDashboardApplicationsProcessedCount, tvStockDashboardErrorMsg,
          tvStockDashboardMobileNo, tvStockDashboardPartnerName, tvStockDashboardPendingForApproval,
          tvStockDashboardPendingForApprovalCount, tvStockDashboardProductKeys,
          tvStockDashboardProductKeysCount, tvStockDashboardViewApplications,
          tvStockDashboardViewKeys);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, of the form
    // package:id/entry. For example, if tv_sd_ami_name is absent, the block breaks there, id holds
    // R.id.tv_sd_ami_name, and the message ends with id/tv_sd_ami_name, pointing at the layout
    // element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws here, never returning null, so callers need
    // no null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
