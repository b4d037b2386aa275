/*
 * Binds the item_invoice_history layout: a LinearLayoutCompat root and six required text views.
 * inflate creates the view tree, and bind resolves each text view by ID in a fixed order, stopping
 * at the first one that is absent. The thrown NullPointerException names that ID, so only the
 * first missing view is reported even when several are absent. The instance keeps the views in
 * final fields, so it stays tied to one inflated tree for its whole life.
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

/**
 * A view binding class for the layout file {@code item_invoice_history.xml}.
 */
@SuppressWarnings("unused")
public final class ItemInvoiceHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvIhItemAmount;

    @NonNull
    public final AppCompatTextView tvIhItemApplicationNo;

    @NonNull
    public final AppCompatTextView tvIhItemDate;

    @NonNull
    public final AppCompatTextView tvIhItemDesc;

    @NonNull
    public final AppCompatTextView tvIhItemInvoiceNo;

    @NonNull
    public final AppCompatTextView tvIhItemStatus;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private ItemInvoiceHistoryBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvIhItemAmount,
            @NonNull AppCompatTextView tvIhItemApplicationNo,
            @NonNull AppCompatTextView tvIhItemDate, @NonNull AppCompatTextView tvIhItemDesc,
            @NonNull AppCompatTextView tvIhItemInvoiceNo,
            @NonNull AppCompatTextView tvIhItemStatus) {
        this.rootView = rootView;
        this.tvIhItemAmount = tvIhItemAmount;
        this.tvIhItemApplicationNo = tvIhItemApplicationNo;
        this.tvIhItemDate = tvIhItemDate;
        this.tvIhItemDesc = tvIhItemDesc;
        this.tvIhItemInvoiceNo = tvIhItemInvoiceNo;
        this.tvIhItemStatus = tvIhItemStatus;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root carries no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent is still used to build the
        // root's layout params, and the separate addView attaches the root when asked.
        View root = inflater.inflate(R.layout.item_invoice_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvoiceHistoryBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and names the
        // missing view in the exception.
        int id;
        missingId: {
            // Lookups search rootView and its descendants. The assignment casts the result to
            // AppCompatTextView, so a view of another type under this ID raises
            // ClassCastException.
            id = R.id.tv_ih_item_amount;
            AppCompatTextView tvIhItemAmount = rootView.findViewById(id);
            if (tvIhItemAmount == null) {
                break missingId;
            }

            id = R.id.tv_ih_item_application_no;
            AppCompatTextView tvIhItemApplicationNo = rootView.findViewById(id);
            if (tvIhItemApplicationNo == null) {
                break missingId;
            }

            id = R.id.tv_ih_item_date;
            AppCompatTextView tvIhItemDate = rootView.findViewById(id);
            if (tvIhItemDate == null) {
                break missingId;
            }

            id = R.id.tv_ih_item_desc;
            AppCompatTextView tvIhItemDesc = rootView.findViewById(id);
            if (tvIhItemDesc == null) {
                break missingId;
            }

            id = R.id.tv_ih_item_invoice_no;
            AppCompatTextView tvIhItemInvoiceNo = rootView.findViewById(id);
            if (tvIhItemInvoiceNo == null) {
                break missingId;
            }

            id = R.id.tv_ih_item_status;
            AppCompatTextView tvIhItemStatus = rootView.findViewById(id);
            if (tvIhItemStatus == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast requires the bound root to be a
            // LinearLayoutCompat.
            return new ItemInvoiceHistoryBinding((LinearLayoutCompat) rootView, tvIhItemAmount,
                    tvIhItemApplicationNo, tvIhItemDate, tvIhItemDesc, tvIhItemInvoiceNo,
                    tvIhItemStatus);
        }
        // Turns the integer ID into its full resource name: if the date view is the first absent,
        // the message ends in <package>:id/tv_ih_item_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
