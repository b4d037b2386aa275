/*
 * Keeps typed references to the five text views of the item_add_credits_summary layout, so a
 * caller can fill in one summary row without repeated lookups. Both inflate overloads inflate that
 * layout and hand the result to bind. bind finds every view by id and either builds the binding or
 * throws NullPointerException naming the first id it could not find. All fields are final and set
 * once in the private constructor, so every instance comes from a successful bind.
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

public final class ItemAddCreditsSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayoutCompat, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAcsItemAmount;

  @NonNull
  public final AppCompatTextView tvAcsItemDate;

  @NonNull
  public final AppCompatTextView tvAcsItemPaymentId;

  @NonNull
  public final AppCompatTextView tvAcsItemPaymentMode;

  @NonNull
  public final AppCompatTextView tvAcsItemStatus;

  private ItemAddCreditsSummaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvAcsItemAmount, @NonNull AppCompatTextView tvAcsItemDate,
      @NonNull AppCompatTextView tvAcsItemPaymentId,
      @NonNull AppCompatTextView tvAcsItemPaymentMode, @NonNull AppCompatTextView tvAcsItemStatus) {
    this.rootView = rootView;
    this.tvAcsItemAmount = tvAcsItemAmount;
    this.tvAcsItemDate = tvAcsItemDate;
    this.tvAcsItemPaymentId = tvAcsItemPaymentId;
    this.tvAcsItemPaymentMode = tvAcsItemPaymentMode;
    this.tvAcsItemStatus = tvAcsItemStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ItemAddCreditsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for it, and
   * attachment is left to addView. attachToParent true with a null parent therefore throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemAddCreditsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_credits_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing the message names the first. For
   * example, with amount present but date and status absent, the error reports tv_acs_item_date.
   */
  @NonNull
  public static ItemAddCreditsSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_acs_item_amount;
      AppCompatTextView tvAcsItemAmount = rootView.findViewById(id);
      if (tvAcsItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_acs_item_date;
      AppCompatTextView tvAcsItemDate = rootView.findViewById(id);
      if (tvAcsItemDate == null) {
        break missingId;
      }

      id = R.id.tv_acs_item_payment_id;
      AppCompatTextView tvAcsItemPaymentId = rootView.findViewById(id);
      if (tvAcsItemPaymentId == null) {
        break missingId;
      }

      id = R.id.tv_acs_item_payment_mode;
      AppCompatTextView tvAcsItemPaymentMode = rootView.findViewById(id);
      if (tvAcsItemPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_acs_item_status;
      AppCompatTextView tvAcsItemStatus = rootView.findViewById(id);
      if (tvAcsItemStatus == null) {
        break missingId;
      }

      return new ItemAddCreditsSummaryBinding((LinearLayoutCompat) rootView, tvAcsItemAmount,
          tvAcsItemDate, tvAcsItemPaymentId, tvAcsItemPaymentMode, tvAcsItemStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
