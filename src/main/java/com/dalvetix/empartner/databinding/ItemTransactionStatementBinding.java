/*
 * Binds the item_transaction_statement layout, a LinearLayoutCompat holding six required text
 * views for one statement line: amount, balance amount, date, description, ID and transaction
 * type. Both inflate overloads end in bind, which verifies the six IDs in a fixed order and builds
 * the binding only after all are found. A missing view stops the checks at once and raises a
 * NullPointerException naming that view, so a returned binding never holds a null field.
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

public final class ItemTransactionStatementBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvTsItemAmount;

    @NonNull
    public final AppCompatTextView tvTsItemBalanceAmount;

    @NonNull
    public final AppCompatTextView tvTsItemDate;

    @NonNull
    public final AppCompatTextView tvTsItemDesc;

    @NonNull
    public final AppCompatTextView tvTsItemId;

    @NonNull
    public final AppCompatTextView tvTsItemTransType;

    /**
     * Parameter order here must match the argument order in bind: all six views share one type, so
     * a swap would compile but show values in the wrong views.
     */
    private ItemTransactionStatementBinding(@NonNull LinearLayoutCompat rootView,
                                            @NonNull AppCompatTextView tvTsItemAmount, @NonNull AppCompatTextView tvTsItemBalanceAmount,
                                            @NonNull AppCompatTextView tvTsItemDate, @NonNull AppCompatTextView tvTsItemDesc,
                                            @NonNull AppCompatTextView tvTsItemId, @NonNull AppCompatTextView tvTsItemTransType) {
        this.rootView = rootView;
        this.tvTsItemAmount = tvTsItemAmount;
        this.tvTsItemBalanceAmount = tvTsItemBalanceAmount;
        this.tvTsItemDate = tvTsItemDate;
        this.tvTsItemDesc = tvTsItemDesc;
        this.tvTsItemId = tvTsItemId;
        this.tvTsItemTransType = tvTsItemTransType;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionStatementBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent gives layout params while addView handles
        // attaching; attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_transaction_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionStatementBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order below, and id always tracks the view being checked, which is
        // what the failure path reports.
        missingId: {
            id = R.id.tv_ts_item_amount;
            AppCompatTextView tvTsItemAmount = rootView.findViewById(id);
            if (tvTsItemAmount == null) {
                break missingId;
            }

            id = R.id.tv_ts_item_balance_amount;
            AppCompatTextView tvTsItemBalanceAmount = rootView.findViewById(id);
            if (tvTsItemBalanceAmount == null) {
                break missingId;
            }

            id = R.id.tv_ts_item_date;
            AppCompatTextView tvTsItemDate = rootView.findViewById(id);
            if (tvTsItemDate == null) {
                break missingId;
            }

            id = R.id.tv_ts_item_desc;
            AppCompatTextView tvTsItemDesc = rootView.findViewById(id);
            if (tvTsItemDesc == null) {
                break missingId;
            }

            id = R.id.tv_ts_item_id;
            AppCompatTextView tvTsItemId = rootView.findViewById(id);
            if (tvTsItemId == null) {
                break missingId;
            }

            id = R.id.tv_ts_item_trans_type;
            AppCompatTextView tvTsItemTransType = rootView.findViewById(id);
            if (tvTsItemTransType == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is handed a view other than a
            // LinearLayoutCompat.
            return new ItemTransactionStatementBinding((LinearLayoutCompat) rootView,
                    tvTsItemAmount, tvTsItemBalanceAmount, tvTsItemDate, tvTsItemDesc, tvTsItemId,
                    tvTsItemTransType);
        }
        // For example, if the first five views exist but tv_ts_item_trans_type does not, id equals
        // R.id.tv_ts_item_trans_type here and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
