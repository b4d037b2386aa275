/*
 * Gives typed access to the five text views of the item_add_credits_transaction_status layout, one
 * row of transaction details. Inflation and binding are split: inflate creates the view tree, then
 * always delegates to bind. bind resolves each child by id and refuses to build a binding unless
 * all five exist. A failed lookup surfaces as NullPointerException carrying the missing view's
 * resource name.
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

public final class ItemAddCreditsTransactionStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvActItemAmount;

  @NonNull
  public final AppCompatTextView tvActItemDate;

  @NonNull
  public final AppCompatTextView tvActItemPaymentId;

  @NonNull
  public final AppCompatTextView tvActItemPaymentMode;

  @NonNull
  public final AppCompatTextView tvActItemStatus;

  private ItemAddCreditsTransactionStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvActItemAmount, @NonNull AppCompatTextView tvActItemDate,
      @NonNull AppCompatTextView tvActItemPaymentId,
      @NonNull AppCompatTextView tvActItemPaymentMode, @NonNull AppCompatTextView tvActItemStatus) {
    this.rootView = rootView;
    this.tvActItemAmount = tvActItemAmount;
    this.tvActItemDate = tvActItemDate;
    this.tvActItemPaymentId = tvActItemPaymentId;
    this.tvActItemPaymentMode = tvActItemPaymentMode;
    this.tvActItemStatus = tvActItemStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached row; with a null parent the inflater ignores the root's layout_
   * attributes, and nothing is attached.
   */
  @NonNull
  public static ItemAddCreditsTransactionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemAddCreditsTransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_credits_transaction_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants in the order amount, date, payment id,
   * payment mode, status. So if only the payment mode view is missing, the error names
   * tv_act_item_payment_mode after three successful lookups.
   */
  @NonNull
  public static ItemAddCreditsTransactionStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_act_item_amount;
      AppCompatTextView tvActItemAmount = rootView.findViewById(id);
      if (tvActItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_act_item_date;
      AppCompatTextView tvActItemDate = rootView.findViewById(id);
      if (tvActItemDate == null) {
        break missingId;
      }

      id = R.id.tv_act_item_payment_id;
      AppCompatTextView tvActItemPaymentId = rootView.findViewById(id);
      if (tvActItemPaymentId == null) {
        break missingId;
      }

      id = R.id.tv_act_item_payment_mode;
      AppCompatTextView tvActItemPaymentMode = rootView.findViewById(id);
      if (tvActItemPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_act_item_status;
      AppCompatTextView tvActItemStatus = rootView.findViewById(id);
      if (tvActItemStatus == null) {
        break missingId;
      }

      return new ItemAddCreditsTransactionStatusBinding((LinearLayoutCompat) rootView, tvActItemAmount,
          tvActItemDate, tvActItemPaymentId, tvActItemPaymentMode, tvActItemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
