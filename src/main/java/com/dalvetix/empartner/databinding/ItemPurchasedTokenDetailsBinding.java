/*
 * Binds the item_purchased_token_details layout, a ConstraintLayout holding one Guideline and
 * seven text views for a purchased item's address, invoice number, product name, purchase date,
 * quantity, status and total price. Both inflate overloads inflate the layout and hand the root to
 * bind. bind checks each required ID in turn and either returns a fully populated binding or
 * throws. Once construction succeeds, all eight child references are final and non-null, so
 * callers can set text without null checks.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemPurchasedTokenDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The guideline is bound because the layout gives it an ID; it only positions other views and
     * carries no data, but without that ID bind fails.
     */
    @NonNull
    public final Guideline guidelinePurchaseToken;

    @NonNull
    public final AppCompatTextView tvPtItemAddress;

    @NonNull
    public final AppCompatTextView tvPtItemInvoiceNo;

    @NonNull
    public final AppCompatTextView tvPtItemProductName;

    @NonNull
    public final AppCompatTextView tvPtItemPurchasedDate;

    @NonNull
    public final AppCompatTextView tvPtItemQuantity;

    @NonNull
    public final AppCompatTextView tvPtItemStatus;

    @NonNull
    public final AppCompatTextView tvPtItemTotalPrice;

    /**
     * The constructor is private, so bind is the only way to create a binding, and it assigns the
     * fields straight from bind's checked lookups, which keeps the non-null guarantee.
     */
    private ItemPurchasedTokenDetailsBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull Guideline guidelinePurchaseToken,
                                             @NonNull AppCompatTextView tvPtItemAddress, @NonNull AppCompatTextView tvPtItemInvoiceNo,
                                             @NonNull AppCompatTextView tvPtItemProductName,
                                             @NonNull AppCompatTextView tvPtItemPurchasedDate, @NonNull AppCompatTextView tvPtItemQuantity,
                                             @NonNull AppCompatTextView tvPtItemStatus, @NonNull AppCompatTextView tvPtItemTotalPrice) {
        this.rootView = rootView;
        this.guidelinePurchaseToken = guidelinePurchaseToken;
        this.tvPtItemAddress = tvPtItemAddress;
        this.tvPtItemInvoiceNo = tvPtItemInvoiceNo;
        this.tvPtItemProductName = tvPtItemProductName;
        this.tvPtItemPurchasedDate = tvPtItemPurchasedDate;
        this.tvPtItemQuantity = tvPtItemQuantity;
        this.tvPtItemStatus = tvPtItemStatus;
        this.tvPtItemTotalPrice = tvPtItemTotalPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPurchasedTokenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPurchasedTokenDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root against the parent's
        // layout params; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_purchased_token_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPurchasedTokenDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit: each lookup first stores its ID in id,
        // so breaking out leaves id naming the first missing view. Lookups run in the fixed order
        // below and stop at the first absence.
        missingId: {
            id = R.id.guideline_purchase_token;
            Guideline guidelinePurchaseToken = rootView.findViewById(id);
            if (guidelinePurchaseToken == null) {
                break missingId;
            }

            id = R.id.tv_pt_item_address;
            AppCompatTextView tvPtItemAddress = rootView.findViewById(id);
            if (tvPtItemAddress == null) {
                break missingId;
            }

            id = R.id.tv_pt_item_invoice_no;
            AppCompatTextView tvPtItemInvoiceNo = rootView.findViewById(id);
            if (tvPtItemInvoiceNo == null) {
                break missingId;
            }

            id = R.id.tv_pt_item_product_name;
            AppCompatTextView tvPtItemProductName = rootView.findViewById(id);
            if (tvPtItemProductName == null) {
                break missingId;
            }

            id = R.id.tv_pt_item_purchased_date;
            AppCompatTextView tvPtItemPurchasedDate = rootView.findViewById(id);
            if (tvPtItemPurchasedDate == null) {
                break missingId;
            }

            id = R.id.tv_pt_item_quantity;
            AppCompatTextView tvPtItemQuantity = rootView.findViewById(id);
            if (tvPtItemQuantity == null) {
                break missingId;
            }

            id = R.id.tv_pt_item_status;
            AppCompatTextView tvPtItemStatus = rootView.findViewById(id);
            if (tvPtItemStatus == null) {
                break missingId;
            }

            id = R.id.tv_pt_item_total_price;
            AppCompatTextView tvPtItemTotalPrice = rootView.findViewById(id);
            if (tvPtItemTotalPrice == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if bind is given a
            // root of another type.
            return new ItemPurchasedTokenDetailsBinding((ConstraintLayout) rootView,
                    guidelinePurchaseToken, tvPtItemAddress, tvPtItemInvoiceNo, tvPtItemProductName,
                    tvPtItemPurchasedDate, tvPtItemQuantity, tvPtItemStatus, tvPtItemTotalPrice);
        }
        // For example, if only tv_pt_item_address is missing, the guideline check passes and id
        // becomes R.id.tv_pt_item_address before the break fires. The message then reads "Missing
        // required view with ID: " followed by that resource name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
