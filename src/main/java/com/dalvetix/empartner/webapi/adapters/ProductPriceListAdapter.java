/*
 * Shows DSC product price groups in a RecyclerView, one row per group with its id, its description
 * and a view-details text. Tapping that text asks the owning DSCProductPriceListFragment to fetch
 * the purchase price list for that group id. setData refills, in place, the same list the adapter
 * was built with.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.databinding.ItemProductPriceListBinding;
import com.dalvetix.empartner.postlogin.views.DSCProductPriceListFragment;
import com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.response.DSCProductPriceListItem;

import java.util.ArrayList;
import java.util.List;

public class ProductPriceListAdapter extends RecyclerView.Adapter<ProductPriceListAdapter.ProductPriceViewHolder> {

    /**
     * This is the caller's list. setData clears and refills this same object, so the caller also
     * sees the new contents.
     */
    private ArrayList<DSCProductPriceListItem> productList;
    private DSCProductPriceListFragment dscProductPriceListFragment;

    public ProductPriceListAdapter(ArrayList<DSCProductPriceListItem> productList, DSCProductPriceListFragment dscProductPriceListFragment) {
        this.productList = productList;
        this.dscProductPriceListFragment = dscProductPriceListFragment;
    }

    @NonNull
    @Override
    public ProductPriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View binding inflates the row against the parent without attaching it, as RecyclerView
        // expects.
        ItemProductPriceListBinding binding = ItemProductPriceListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductPriceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductPriceViewHolder holder, int position) {
        holder.bindData(productList.get(position));
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public void setData(List<DSCProductPriceListItem> list) {
        productList.clear();
        productList.addAll(list);
        // The new list may be longer or shorter, so every row is redrawn.
        notifyDataSetChanged();
    }

    class ProductPriceViewHolder extends RecyclerView.ViewHolder {

        private final ItemProductPriceListBinding binding;

        public ProductPriceViewHolder(ItemProductPriceListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(DSCProductPriceListItem item) {
            binding.tvPplGroupId.setText(item.getGroupID());
            binding.tvPplProductDesc.setText(item.getGroupDescription());
            // The lambda captures this bind's item, and the listener is replaced on every bind. A
            // recycled row therefore always requests the group it now shows.
            binding.tvPplViewDetails.setOnClickListener(view -> dscProductPriceListFragment.doCallGetProductPriceListForPurchase(item.getGroupID()));
        }
    }
}
