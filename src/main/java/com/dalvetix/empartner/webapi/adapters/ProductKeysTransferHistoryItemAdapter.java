/*
 * Lists product key transfer history in a RecyclerView and can add a progress row at the end while
 * more data loads. The state field drives both getItemCount and getItemViewType; changeState flips
 * it and redraws all rows. onCreateViewHolder then inflates either item_progress or the history
 * layout by view type. Content rows replace null or empty fields with "Not Available" and
 * alternate their background by position. The caller's list is kept by reference, so new items
 * appear once the caller notifies or calls changeState.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ItemProductKeyTransferHistoryBinding;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeytransferhistory.response.ProductKeyTransferHistoryItem;

import java.util.List;

public class ProductKeysTransferHistoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ProductKeyTransferHistoryItem> list;
    final int VIEW_TYPE_CONTENT = 1;
    final int VIEW_TYPE_LOADING_INDICATOR = 2;
    Context context;
    /**
     * Starts hidden, so a new adapter shows only content rows until changeState is called.
     */
    State state = State.HIDE_LOADING_INDICATOR;

    public ProductKeysTransferHistoryItemAdapter(Context context, List<ProductKeyTransferHistoryItem> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_LOADING_INDICATOR) {
            View v = inflater.inflate(R.layout.item_progress, parent, false);
            return new LoadingVH(v);
        } else {
            View v = inflater.inflate(R.layout.item_product_key_transfer_history, parent, false);
            return new ContentViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        // The loading row has nothing to bind, so only content holders are filled.
        if (type == VIEW_TYPE_CONTENT) {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            viewHolder.bind(list.get(position), position % 2 == 0);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the loading row, placed after the last content item.
        if (state == State.SHOW_LOADING_INDICATOR) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (state == State.HIDE_LOADING_INDICATOR) {
            return VIEW_TYPE_CONTENT;
        } else {
            // With the indicator shown, only the index one past the data is the loading row. With
            // 10 items the count is 11: positions 0 to 9 are content and position 10 is
            // VIEW_TYPE_LOADING_INDICATOR.
            if (state == State.SHOW_LOADING_INDICATOR && position != list.size()) {
                return VIEW_TYPE_CONTENT;
            } else {
                return VIEW_TYPE_LOADING_INDICATOR;
            }
        }
    }

    public void changeState(State state) {
        this.state = state;
        // A full refresh is used because both the count and the type of the last slot change with
        // the state.
        notifyDataSetChanged();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        private final ItemProductKeyTransferHistoryBinding binding;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProductKeyTransferHistoryBinding.bind(itemView);
        }

        public void bind(ProductKeyTransferHistoryItem item, boolean isEvenItem) {

            // Each field falls back to "Not Available" when null or empty, so a partial record
            // still fills every text view.
            String name = item.getName() != null && !item.getName().isEmpty() ? item.getName() : "Not Available";
            String loginId = item.getLoginID() != null && !item.getLoginID().isEmpty() ? item.getLoginID() : "Not Available";
            String stockRefId = item.getStockRefID() != null && !item.getStockRefID().isEmpty() ? item.getStockRefID() : "Not Available";
            String date = item.getDate() != null && !item.getDate().isEmpty() ? item.getDate() : "Not Available";
            String qty = item.getQty() != null && !item.getQty().isEmpty() ? item.getQty() : "Not Available";

            binding.tvIpkthName.setText(name);
            binding.tvIpkthLoginId.setText(loginId);
            binding.tvIpkthStockRefId.setText(stockRefId);
            binding.tvIpkthDate.setText(date);
            binding.tvIpkthProductQty.setText(qty);

            // Positions 0, 2 and 4 get colorCustomWhite and odd positions plain white. Both
            // branches set a colour, so recycled rows never keep the old one.
            if (isEvenItem) {
                binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.colorCustomWhite));
            } else {
                binding.getRoot().setBackgroundColor(context.getResources().getColor(android.R.color.white));
            }
        }
    }

    /**
     * Holds the progress layout only; it has no fields and nothing to bind.
     */
    class LoadingVH extends RecyclerView.ViewHolder {

        LoadingVH(View itemView) {
            super(itemView);
        }
    }

    public enum State {
        SHOW_LOADING_INDICATOR,
        HIDE_LOADING_INDICATOR
    }
}
