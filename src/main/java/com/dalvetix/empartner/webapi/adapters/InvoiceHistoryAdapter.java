/*
 * Defines a RecyclerView adapter for invoice-history rows, with a second view type for a progress
 * row, and picks the layout to inflate from the view type.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;

public class InvoiceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private boolean isLoadingAdded = false;

    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // ITEM inflates the invoice-history row through getViewHolder and LOADING inflates the
        // shared progress layout; any other view type yields null.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
            default:
                viewHolder = null;
        }

        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {

        // Inflating with the parent but with attachToRoot false gives the row layout parameters
        // from the RecyclerView while leaving attachment to it.
        View v1 = inflater.inflate(R.layout.item_invoice_history, parent, false);
        return new InvoiceHistoryListVH(v1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Derived from getItemCount, so it reports true whenever that count is zero.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    protected class InvoiceHistoryListVH extends RecyclerView.ViewHolder {

        /**
         * Each reference is looked up once per holder, so binding code can set invoice number,
         * application number, status, description, date and amount without repeated findViewById
         * calls.
         */
        private AppCompatTextView tvIhInvoiceNo, tvIhApplicationNo, tvIhInvoiceStatus,
                tvIhDescription, tvIhInvoiceDate, tvIhInvoiceAmount;

        InvoiceHistoryListVH(View itemView) {
            super(itemView);
            tvIhInvoiceNo = itemView.findViewById(R.id.tv_ih_item_invoice_no);
            tvIhApplicationNo = itemView.findViewById(R.id.tv_ih_item_application_no);
            tvIhInvoiceStatus = itemView.findViewById(R.id.tv_ih_item_status);
            tvIhDescription = itemView.findViewById(R.id.tv_ih_item_desc);
            tvIhInvoiceDate = itemView.findViewById(R.id.tv_ih_item_date);
            tvIhInvoiceAmount = itemView.findViewById(R.id.tv_ih_item_amount);
        }
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {
        LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
