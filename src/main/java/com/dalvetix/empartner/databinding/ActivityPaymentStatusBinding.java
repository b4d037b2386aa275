/*
 * Gives typed, non-null references to the views of the activity_payment_status layout so callers
 * skip repeated lookups. Both inflate overloads end in bind, which searches the tree under the
 * root for each required view, wraps the toolbar view in its own binding, and hands everything to
 * the private constructor. If any lookup returns null, bind throws instead of building a partial
 * binding. The fields are final and set once, so an instance stays tied to the one view tree it
 * was built from.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it runs only after
 * every view has been found.
 */
public final class ActivityPaymentStatusBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPsRetry;

  @NonNull
  public final Button btnPsTransactionHistory;

  @NonNull
  public final AppCompatImageView imgPsPaymentStatus;

  @NonNull
  public final NestedScrollView nsvPsPaymentDetails;

  @NonNull
  public final ContentLoadingProgressBar pbPaymentStatus;

  /**
   * Holds a nested binding, not a view: bind wraps the view found under the toolbar ID, and the
   * toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbarPaymentStatus;

  @NonNull
  public final AppCompatTextView tvPsAmount;

  @NonNull
  public final AppCompatTextView tvPsEmail;

  @NonNull
  public final AppCompatTextView tvPsErrorMsg;

  @NonNull
  public final AppCompatTextView tvPsPaymentStatus;

  @NonNull
  public final AppCompatTextView tvPsTxnid;

  private ActivityPaymentStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPsRetry, @NonNull Button btnPsTransactionHistory,
      @NonNull AppCompatImageView imgPsPaymentStatus, @NonNull NestedScrollView nsvPsPaymentDetails,
      @NonNull ContentLoadingProgressBar pbPaymentStatus,
      @NonNull ToolbarMainBinding toolbarPaymentStatus, @NonNull AppCompatTextView tvPsAmount,
      @NonNull AppCompatTextView tvPsEmail, @NonNull AppCompatTextView tvPsErrorMsg,
      @NonNull AppCompatTextView tvPsPaymentStatus, @NonNull AppCompatTextView tvPsTxnid) {
    this.rootView = rootView;
    this.btnPsRetry = btnPsRetry;
    this.btnPsTransactionHistory = btnPsTransactionHistory;
    this.imgPsPaymentStatus = imgPsPaymentStatus;
    this.nsvPsPaymentDetails = nsvPsPaymentDetails;
    this.pbPaymentStatus = pbPaymentStatus;
    this.toolbarPaymentStatus = toolbarPaymentStatus;
    this.tvPsAmount = tvPsAmount;
    this.tvPsEmail = tvPsEmail;
    this.tvPsErrorMsg = tvPsErrorMsg;
    this.tvPsPaymentStatus = tvPsPaymentStatus;
    this.tvPsTxnid = tvPsTxnid;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because inflating with attach set to true would return the
    // parent instead of the new root; attaching is done by hand below so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_payment_status, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path. Because id is assigned before each lookup, it still holds the failing ID when
    // the break happens.
    missingId: {
      id = R.id.btn_ps_retry;
      Button btnPsRetry = rootView.findViewById(id);
      if (btnPsRetry == null) {
        break missingId;
      }

      id = R.id.btn_ps_transaction_history;
      Button btnPsTransactionHistory = rootView.findViewById(id);
      if (btnPsTransactionHistory == null) {
        break missingId;
      }

      id = R.id.img_ps_payment_status;
      AppCompatImageView imgPsPaymentStatus = rootView.findViewById(id);
      if (imgPsPaymentStatus == null) {
        break missingId;
      }

      id = R.id.nsv_ps_payment_details;
      NestedScrollView nsvPsPaymentDetails = rootView.findViewById(id);
      if (nsvPsPaymentDetails == null) {
        break missingId;
      }

      id = R.id.pb_payment_status;
      ContentLoadingProgressBar pbPaymentStatus = rootView.findViewById(id);
      if (pbPaymentStatus == null) {
        break missingId;
      }

      id = R.id.toolbar_payment_status;
      // Looked up as a plain View and then passed to ToolbarMainBinding.bind; an exception thrown
      // inside that call propagates from there and does not pass through this block's error path.
      View toolbarPaymentStatus = rootView.findViewById(id);
      if (toolbarPaymentStatus == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarPaymentStatus = ToolbarMainBinding.bind(toolbarPaymentStatus);

      id = R.id.tv_ps_amount;
      AppCompatTextView tvPsAmount = rootView.findViewById(id);
      if (tvPsAmount == null) {
        break missingId;
      }

      id = R.id.tv_ps_email;
      AppCompatTextView tvPsEmail = rootView.findViewById(id);
      if (tvPsEmail == null) {
        break missingId;
      }

      id = R.id.tv_ps_error_msg;
      AppCompatTextView tvPsErrorMsg = rootView.findViewById(id);
      if (tvPsErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_ps_payment_status;
      AppCompatTextView tvPsPaymentStatus = rootView.findViewById(id);
      if (tvPsPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_ps_txnid;
      AppCompatTextView tvPsTxnid = rootView.findViewById(id);
      if (tvPsTxnid == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is some other view type.
      return new ActivityPaymentStatusBinding((LinearLayoutCompat) rootView, btnPsRetry,
          btnPsTransactionHistory, imgPsPaymentStatus, nsvPsPaymentDetails, pbPaymentStatus,
          binding_toolbarPaymentStatus, tvPsAmount, tvPsEmail, tvPsErrorMsg, tvPsPaymentStatus,
          tvPsTxnid);
    }
    // Reached only through a break. For example, if the first seven lookups succeed, id is
    // tv_ps_email, and getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
