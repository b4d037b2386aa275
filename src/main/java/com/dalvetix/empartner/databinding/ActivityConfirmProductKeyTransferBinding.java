/*
 * Gives the product-key-transfer confirmation screen typed access to its views: cancel, retry and
 * submit buttons, an error-message container and text, a scroll view, a progress bar, a list of
 * products and a nested toolbar binding. Both inflate overloads end in bind, which finds the ten
 * views by id in a fixed order and calls the private constructor only when all are present;
 * otherwise it throws naming the first absent id.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ActivityConfirmProductKeyTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCpktCancel;

  @NonNull
  public final Button btnCpktRetry;

  @NonNull
  public final Button btnCpktSubmit;

  @NonNull
  public final LinearLayoutCompat llCpktErrorMsg;

  @NonNull
  public final NestedScrollView nsvConfirmProductKeyTransfer;

  @NonNull
  public final ContentLoadingProgressBar pbCpktProgressBar;

  @NonNull
  public final RecyclerView rvCpktTransferProducts;

  /**
   * A binding wrapped around the toolbar view, giving access to the toolbar's own children.
   */
  @NonNull
  public final ToolbarMainBinding toolbarConfirmProductKeyTransfer;

  @NonNull
  public final AppCompatTextView tvCpktErrorMsg;

  @NonNull
  public final TextView tvCpktTransferToPartnerMsg;

  private ActivityConfirmProductKeyTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCpktCancel, @NonNull Button btnCpktRetry, @NonNull Button btnCpktSubmit,
      @NonNull LinearLayoutCompat llCpktErrorMsg,
      @NonNull NestedScrollView nsvConfirmProductKeyTransfer,
      @NonNull ContentLoadingProgressBar pbCpktProgressBar,
      @NonNull RecyclerView rvCpktTransferProducts,
      @NonNull ToolbarMainBinding toolbarConfirmProductKeyTransfer,
      @NonNull AppCompatTextView tvCpktErrorMsg, @NonNull TextView tvCpktTransferToPartnerMsg) {
    // Only stores references; bind has null-checked every one before calling.
    this.rootView = rootView;
    this.btnCpktCancel = btnCpktCancel;
    this.btnCpktRetry = btnCpktRetry;
    this.btnCpktSubmit = btnCpktSubmit;
    this.llCpktErrorMsg = llCpktErrorMsg;
    this.nsvConfirmProductKeyTransfer = nsvConfirmProductKeyTransfer;
    this.pbCpktProgressBar = pbCpktProgressBar;
    this.rvCpktTransferProducts = rvCpktTransferProducts;
    this.toolbarConfirmProductKeyTransfer = toolbarConfirmProductKeyTransfer;
    this.tvCpktErrorMsg = tvCpktErrorMsg;
    this.tvCpktTransferToPartnerMsg = tvCpktTransferToPartnerMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmProductKeyTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmProductKeyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root, which bind needs, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_confirm_product_key_transfer, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmProductKeyTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break from this block leaves id holding the view that could
    // not be found.
    missingId: {
      id = R.id.btn_cpkt_cancel;
      Button btnCpktCancel = rootView.findViewById(id);
      if (btnCpktCancel == null) {
        break missingId;
      }

      id = R.id.btn_cpkt_retry;
      Button btnCpktRetry = rootView.findViewById(id);
      if (btnCpktRetry == null) {
        break missingId;
      }

      id = R.id.btn_cpkt_submit;
      Button btnCpktSubmit = rootView.findViewById(id);
      if (btnCpktSubmit == null) {
        break missingId;
      }

      id = R.id.ll_cpkt_error_msg;
      LinearLayoutCompat llCpktErrorMsg = rootView.findViewById(id);
      if (llCpktErrorMsg == null) {
        break missingId;
      }

      id = R.id.nsv_confirm_product_key_transfer;
      NestedScrollView nsvConfirmProductKeyTransfer = rootView.findViewById(id);
      if (nsvConfirmProductKeyTransfer == null) {
        break missingId;
      }

      id = R.id.pb_cpkt_progress_bar;
      ContentLoadingProgressBar pbCpktProgressBar = rootView.findViewById(id);
      if (pbCpktProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_cpkt_transfer_products;
      RecyclerView rvCpktTransferProducts = rootView.findViewById(id);
      if (rvCpktTransferProducts == null) {
        break missingId;
      }

      id = R.id.toolbar_confirm_product_key_transfer;
      View toolbarConfirmProductKeyTransfer = rootView.findViewById(id);
      if (toolbarConfirmProductKeyTransfer == null) {
        break missingId;
      }
      // The toolbar is looked up between the list and the error text; if it is missing, the two
      // text views after it are never checked.
      ToolbarMainBinding binding_toolbarConfirmProductKeyTransfer = ToolbarMainBinding.bind(toolbarConfirmProductKeyTransfer);

      id = R.id.tv_cpkt_error_msg;
      AppCompatTextView tvCpktErrorMsg = rootView.findViewById(id);
      if (tvCpktErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_cpkt_transfer_to_partner_msg;
      TextView tvCpktTransferToPartnerMsg = rootView.findViewById(id);
      if (tvCpktTransferToPartnerMsg == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityConfirmProductKeyTransferBinding((RelativeLayout) rootView, btnCpktCancel,
          btnCpktRetry, btnCpktSubmit, llCpktErrorMsg, nsvConfirmProductKeyTransfer,
          pbCpktProgressBar, rvCpktTransferProducts, binding_toolbarConfirmProductKeyTransfer,
          tvCpktErrorMsg, tvCpktTransferToPartnerMsg);
    }
    // Example: if every lookup succeeds except the transfer-to-partner text, id equals
    // R.id.tv_cpkt_transfer_to_partner_msg and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named, however many are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
