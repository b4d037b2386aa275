/*
 * Declares a RecyclerView adapter with the same view-type codes, layouts and holder shapes as the
 * online transaction-status adapter, but it holds no data. getItemCount is fixed at 0, so
 * RecyclerView never creates or binds a holder, and isEmpty always returns true.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;

public class AddCreditsTransactionStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private boolean isLoadingAdded = false;
    private Context context;

    /**
     * Only stores the context; no backing list is created.
     */
    public AddCreditsTransactionStatusAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Maps ITEM to the transaction row layout and LOADING to the progress layout; any other
        // code yields null.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.item_add_credits_transaction_status, parent, false);
        viewHolder = new AddCreditsTransactionStatusAdapter.AddCreditsTransactionStatusListVH(v1);
        return viewHolder;
    }

    /**
     * Has no body, so a holder would keep whatever text its layout defines.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A constant 0 means the RecyclerView shows no rows.
        return 0;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Unlike its counterpart in the online adapter, this holder is an inner, non-static class, so
     * each instance keeps a reference to the enclosing adapter.
     */
    protected class AddCreditsTransactionStatusListVH extends RecyclerView.ViewHolder {

        private AppCompatTextView tvAcsPaymentId, tvAcsPaymentMode, tvAcsPaymentStatus, tvAcsDate, tvAcsAmount;

        AddCreditsTransactionStatusListVH(View itemView) {
            super(itemView);
            tvAcsPaymentId = itemView.findViewById(R.id.tv_act_item_payment_id);
            tvAcsPaymentMode = itemView.findViewById(R.id.tv_act_item_payment_mode);
            tvAcsPaymentStatus = itemView.findViewById(R.id.tv_act_item_status);
            tvAcsDate = itemView.findViewById(R.id.tv_act_item_date);
            tvAcsAmount = itemView.findViewById(R.id.tv_act_item_amount);
        }
    }

    /**
     * Holder for the progress row; it caches no views.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        LoadingVH(View itemView) {
            super(itemView);
        }
    }


}
