/*
 * Binds the item_product_key_transfer layout, whose root is a CardView, to fields for a quantity
 * EditText, a delete ImageButton, six TextViews and a plain View. bind takes the root as
 * cdItemNewPurchaseProduct and finds the other nine views by id in a fixed order. It returns a
 * binding only when all nine exist, and otherwise throws an exception naming the first absent id.
 * inflate builds the tree and always goes through bind, so every binding has passed the same
 * checks.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemProductKeyTransferBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot. bind also stores it as cdItemNewPurchaseProduct, so the
   * two fields hold the same object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind fills it by casting the root view.
   */
  @NonNull
  public final CardView cdItemNewPurchaseProduct;

  @NonNull
  public final EditText etPktTransferQuantity;

  @NonNull
  public final ImageButton ibPktDelete;

  @NonNull
  public final TextView tvPktProductLabel;

  @NonNull
  public final TextView tvPktProductName;

  @NonNull
  public final TextView tvPktQuantity;

  @NonNull
  public final TextView tvPktQuantityLabel;

  @NonNull
  public final TextView tvPktTransferQuantity;

  @NonNull
  public final TextView tvPktTransferQuantityLabel;

  /**
   * Typed as plain View, so the lookup for this id accepts any view class.
   */
  @NonNull
  public final View viewPktGraybackground;

  /**
   * Private, so only bind creates instances, after its null checks.
   */
  private ItemProductKeyTransferBinding(@NonNull CardView rootView,
      @NonNull CardView cdItemNewPurchaseProduct, @NonNull EditText etPktTransferQuantity,
      @NonNull ImageButton ibPktDelete, @NonNull TextView tvPktProductLabel,
      @NonNull TextView tvPktProductName, @NonNull TextView tvPktQuantity,
      @NonNull TextView tvPktQuantityLabel, @NonNull TextView tvPktTransferQuantity,
      @NonNull TextView tvPktTransferQuantityLabel, @NonNull View viewPktGraybackground) {
    this.rootView = rootView;
    this.cdItemNewPurchaseProduct = cdItemNewPurchaseProduct;
    this.etPktTransferQuantity = etPktTransferQuantity;
    this.ibPktDelete = ibPktDelete;
    this.tvPktProductLabel = tvPktProductLabel;
    this.tvPktProductName = tvPktProductName;
    this.tvPktQuantity = tvPktQuantity;
    this.tvPktQuantityLabel = tvPktQuantityLabel;
    this.tvPktTransferQuantity = tvPktTransferQuantity;
    this.tvPktTransferQuantityLabel = tvPktTransferQuantityLabel;
    this.viewPktGraybackground = viewPktGraybackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKeyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductKeyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the CardView root rather than the parent. A non-null
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_product_key_transfer, parent, false);
    // Calls addView on parent, so a true flag needs a parent to be passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKeyTransferBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast to CardView throws ClassCastException if the layout root is another view class.
      // This happens before any id is checked.
      CardView cdItemNewPurchaseProduct = (CardView) rootView;

      // findViewById searches the root and its descendants. Assigning the result to an EditText
      // casts it, so a view of another class under this id throws ClassCastException.
      id = R.id.et_pkt_transfer_quantity;
      EditText etPktTransferQuantity = rootView.findViewById(id);
      if (etPktTransferQuantity == null) {
        break missingId;
      }

      // Lookups continue in this order. If ib_pkt_delete and tv_pkt_quantity are both absent, the
      // break here fires first, so the exception names ib_pkt_delete.
      id = R.id.ib_pkt_delete;
      ImageButton ibPktDelete = rootView.findViewById(id);
      if (ibPktDelete == null) {
        break missingId;
      }

      id = R.id.tv_pkt_product_label;
      TextView tvPktProductLabel = rootView.findViewById(id);
      if (tvPktProductLabel == null) {
        break missingId;
      }

      id = R.id.tv_pkt_product_name;
      TextView tvPktProductName = rootView.findViewById(id);
      if (tvPktProductName == null) {
        break missingId;
      }

      id = R.id.tv_pkt_quantity;
      TextView tvPktQuantity = rootView.findViewById(id);
      if (tvPktQuantity == null) {
        break missingId;
      }

      id = R.id.tv_pkt_quantity_label;
      TextView tvPktQuantityLabel = rootView.findViewById(id);
      if (tvPktQuantityLabel == null) {
        break missingId;
      }

      id = R.id.tv_pkt_transfer_quantity;
      TextView tvPktTransferQuantity = rootView.findViewById(id);
      if (tvPktTransferQuantity == null) {
        break missingId;
      }

      id = R.id.tv_pkt_transfer_quantity_label;
      TextView tvPktTransferQuantityLabel = rootView.findViewById(id);
      if (tvPktTransferQuantityLabel == null) {
        break missingId;
      }

      // Being a plain View, this lookup can fail only when no view carries the id.
      id = R.id.view_pkt_graybackground;
      View viewPktGraybackground = rootView.findViewById(id);
      if (viewPktGraybackground == null) {
        break missingId;
      }

      // rootView is passed twice: as the root and, through cdItemNewPurchaseProduct, as the card
      // field.
      return new ItemProductKeyTransferBinding((CardView) rootView, cdItemNewPurchaseProduct,
          etPktTransferQuantity, ibPktDelete, tvPktProductLabel, tvPktProductName, tvPktQuantity,
          tvPktQuantityLabel, tvPktTransferQuantity, tvPktTransferQuantityLabel,
          viewPktGraybackground);
    }
    // Reached only through a break, with id still holding the failed lookup's value.
    // getResourceName gives its full name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
