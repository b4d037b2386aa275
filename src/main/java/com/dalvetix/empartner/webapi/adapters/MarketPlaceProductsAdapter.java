/*
 * Shows marketplace product prices in a RecyclerView using view binding, each row holding a
 * product description, a market price and a purchase price. The list is supplied through setData,
 * which replaces it without notifying, and getAdapterDataSet returns that same list.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.databinding.ItemMarketPlaceProductBinding;
import com.dalvetix.empartner.webapi.models.postlogin.marketplaceproductspricelist.response.MarketPlaceProductsPriceListItem;

import java.util.ArrayList;
import java.util.List;

public class MarketPlaceProductsAdapter extends RecyclerView.Adapter<MarketPlaceProductsAdapter.MarketPlaceProductsViewHolder> {

    private List<MarketPlaceProductsPriceListItem> marketPlaceProducts = new ArrayList<>();

    @Override
    public MarketPlaceProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The generated binding inflates the row layout with attachToRoot false, so the
        // RecyclerView attaches the root view itself.
        ItemMarketPlaceProductBinding binding = ItemMarketPlaceProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MarketPlaceProductsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MarketPlaceProductsViewHolder holder, int position) {
        MarketPlaceProductsPriceListItem marketPlaceProducts = this.marketPlaceProducts.get(position);
        holder.bindData(marketPlaceProducts);
    }

    @Override
    public int getItemCount() {
        return marketPlaceProducts.size();
    }

    public void setData(List<MarketPlaceProductsPriceListItem> marketPlaceProductsPriceList) {
        this.marketPlaceProducts = marketPlaceProductsPriceList;
    }

    public List<MarketPlaceProductsPriceListItem> getAdapterDataSet() {
        return this.marketPlaceProducts;
    }

    /**
     * Being static, the holder keeps no reference to the adapter and works only through its
     * binding.
     */
    static class MarketPlaceProductsViewHolder extends RecyclerView.ViewHolder {

        private final ItemMarketPlaceProductBinding binding;

        public MarketPlaceProductsViewHolder(ItemMarketPlaceProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(MarketPlaceProductsPriceListItem marketPlaceProduct) {
            // Each value is set as text directly from the item's getters.
            this.binding.tvMppplProductDescription.setText(marketPlaceProduct.getProductDescription());
            this.binding.tvMppplMarketPrice.setText(marketPlaceProduct.getMarketPrice());
            this.binding.tvMppplPurchasePrice.setText(marketPlaceProduct.getPrice());
        }
    }
}
