/*
 * Holds typed references to the five required views of the fragment_product_keys_product_list
 * layout, rooted at a RelativeLayout. Either inflate overload turns the layout into a view tree
 * and hands its root to bind. bind finds each view by id and builds the binding only when all five
 * exist; otherwise it throws with the missing id's name.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class FragmentProductKeysProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPkrQuantityRetry;

  @NonNull
  public final ListView lvPkrQuantity;

  @NonNull
  public final ContentLoadingProgressBar pbPkrQuantity;

  @NonNull
  public final AppCompatTextView tvPkrQuantityErrorMsg;

  @NonNull
  public final AppCompatTextView tvPkrQuantityInvoiceReqId;

  /**
   * Only bind calls this. The two AppCompatTextView parameters share a type, so swapping them
   * compiles but wires each field to the other view.
   */
  private FragmentProductKeysProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPkrQuantityRetry, @NonNull ListView lvPkrQuantity,
      @NonNull ContentLoadingProgressBar pbPkrQuantity,
      @NonNull AppCompatTextView tvPkrQuantityErrorMsg,
      @NonNull AppCompatTextView tvPkrQuantityInvoiceReqId) {
    this.rootView = rootView;
    this.btnPkrQuantityRetry = btnPkrQuantityRetry;
    this.lvPkrQuantity = lvPkrQuantity;
    this.pbPkrQuantity = pbPkrQuantity;
    this.tvPkrQuantityErrorMsg = tvPkrQuantityErrorMsg;
    this.tvPkrQuantityInvoiceReqId = tvPkrQuantityInvoiceReqId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductKeysProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductKeysProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root rather than parent; the
    // parent still supplies LayoutParams. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_product_keys_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductKeysProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup breaks out with id set to that view's id. For example, a missing
    // pb_pkr_quantity stops here after two successful lookups.
    missingId: {
      id = R.id.btn_pkr_quantity_retry;
      Button btnPkrQuantityRetry = rootView.findViewById(id);
      if (btnPkrQuantityRetry == null) {
        break missingId;
      }

      id = R.id.lv_pkr_quantity;
      ListView lvPkrQuantity = rootView.findViewById(id);
      if (lvPkrQuantity == null) {
        break missingId;
      }

      id = R.id.pb_pkr_quantity;
      ContentLoadingProgressBar pbPkrQuantity = rootView.findViewById(id);
      if (pbPkrQuantity == null) {
        break missingId;
      }

      id = R.id.tv_pkr_quantity_error_msg;
      AppCompatTextView tvPkrQuantityErrorMsg = rootView.findViewById(id);
      if (tvPkrQuantityErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_pkr_quantity_invoice_req_id;
      AppCompatTextView tvPkrQuantityInvoiceReqId = rootView.findViewById(id);
      if (tvPkrQuantityInvoiceReqId == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentProductKeysProductListBinding((RelativeLayout) rootView, btnPkrQuantityRetry,
          lvPkrQuantity, pbPkrQuantity, tvPkrQuantityErrorMsg, tvPkrQuantityInvoiceReqId);
    }
    // Reached only through a break; the resource name of the first missing id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
