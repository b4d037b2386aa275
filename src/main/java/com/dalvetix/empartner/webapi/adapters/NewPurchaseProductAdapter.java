/*
 * Shows the products picked for a new purchase and lets the user change each row's quantity,
 * delete a row or open its price details. The adapter is a ListAdapter, so rows come from lists
 * submitted to it and the diff callback decides which rows change. Each row's holder looks its
 * item up again with getItem when an event fires, then passes product ids to the
 * DoOnProductChangeListener given at construction. A quantity edit is written into the item object
 * first, and only then is the listener called with the product id. NewPurchaseProductDataItem
 * holds a row's name, ids, count and prices, and PriceRange holds a quantity band with its price.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;

import java.io.Serializable;

public class NewPurchaseProductAdapter extends ListAdapter<NewPurchaseProductAdapter.NewPurchaseProductDataItem, NewPurchaseProductAdapter.ProductViewHolder> {

    /**
     * Receives every row event: quantity changes, info clicks and deletions. Each call carries
     * only ids, never the item itself.
     */
    private final DoOnProductChangeListener doOnProductChangeListener;
    /**
     * Used both for the Helper price formatting and for the error toasts.
     */
    private final Context context;

    public NewPurchaseProductAdapter(Context context, DoOnProductChangeListener doOnProductChangeListener) {
        super(diff);
        this.doOnProductChangeListener = doOnProductChangeListener;
        this.context = context;
    }

    /**
     * Static and shared by every instance, which is why the constructor can hand it to super
     * before the instance fields are set.
     */
    private final static DiffUtil.ItemCallback<NewPurchaseProductDataItem> diff = new DiffUtil.ItemCallback<NewPurchaseProductDataItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull NewPurchaseProductDataItem oldItem, @NonNull NewPurchaseProductDataItem newItem) {
            // Both callbacks run the same test. The product id must match, and the count and the
            // three prices must be exactly equal by ==. A row whose price changed therefore fails
            // areItemsTheSame, and DiffUtil handles it as a removal plus an insertion rather than
            // an in-place update.
            return oldItem.getSelectedProductId().equals(newItem.getSelectedProductId()) &&
                    oldItem.productCount == newItem.productCount &&
                    oldItem.getSalePrice() == newItem.getSalePrice() &&
                    oldItem.getTotalPrice() == newItem.getTotalPrice() &&
                    oldItem.getTaxForOneItem() == newItem.getTaxForOneItem();
        }

        @Override
        public boolean areContentsTheSame(@NonNull NewPurchaseProductDataItem oldItem, @NonNull NewPurchaseProductDataItem newItem) {
            return oldItem.getSelectedProductId().equals(newItem.getSelectedProductId()) &&
                    oldItem.productCount == newItem.productCount &&
                    oldItem.getSalePrice() == newItem.getSalePrice() &&
                    oldItem.getTotalPrice() == newItem.getTotalPrice() &&
                    oldItem.getTaxForOneItem() == newItem.getTaxForOneItem();
        }
    };

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_purchase_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        NewPurchaseProductDataItem newPurchaseProductDataItem = getItem(position);
        holder.bindData(newPurchaseProductDataItem);
    }

    /**
     * Inner, not static, so its listeners can reach getItem, context and the adapter's listener.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ImageButton ibProductInfo, ibDeleteProduct;
        private final TextView tvnpProductName;
        private final TextView tvnpSalePrice;
        private final TextView tvnpTax;
        private final TextView tvnpTotalPrice;
        private final EditText etnpProductCount;

        public ProductViewHolder(View view) {
            super(view);

            tvnpProductName = view.findViewById(R.id.tv_np_product_name);
            tvnpSalePrice = view.findViewById(R.id.tv_np_sale_price);
            tvnpTax = view.findViewById(R.id.tv_np_tax);
            tvnpTotalPrice = view.findViewById(R.id.tv_np_total_price);
            etnpProductCount = view.findViewById(R.id.et_np_product_count);

            ibDeleteProduct = view.findViewById(R.id.ib_np_delete);
            ibProductInfo = view.findViewById(R.id.ib_np_product_info);

            ibProductInfo.setOnClickListener(v -> {
                // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or is
                // not yet laid out. Such clicks are dropped rather than passed to getItem.
                if (getAdapterPosition() < 0) return;
                final NewPurchaseProductDataItem newPurchaseProductDataItem = getItem(getAdapterPosition());
                doOnProductChangeListener.onShowSlabClicked(newPurchaseProductDataItem.selectedProductGroupCategoryId, newPurchaseProductDataItem.selectedProductId);
            });

            ibDeleteProduct.setOnClickListener(v -> {
                if (getAdapterPosition() < 0) return;
                final NewPurchaseProductDataItem newPurchaseProductDataItem = getItem(getAdapterPosition());
                doOnProductChangeListener.onProductDeleted(newPurchaseProductDataItem.selectedProductId);
            });

            // The count is only read when the field loses focus, so typing alone never triggers a
            // recalculation.
            etnpProductCount.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    //do nothing
                } else {

                    final int adapterPosition = getAdapterPosition();
                    if (adapterPosition < 0) return;

                    // Read before the try, so a parse failure below still leaves the raw text in
                    // the field.
                    final String slectedProdCountString = etnpProductCount.getText().toString();

                    try {
                        int productCount;

                        // An empty field is treated as 1 and the field is rewritten to "1".
                        // Non-numeric text or text beyond int range, such as "abc" or
                        // "99999999999", makes parseInt throw. The catch then shows a toast and
                        // leaves the item's count unchanged.
                        if (!slectedProdCountString.equalsIgnoreCase("")) {
                            productCount = Integer.parseInt(slectedProdCountString);
                        } else {
                            productCount = 1;
                            etnpProductCount.setText(String.valueOf(productCount));
                        }

                        // Zero and negative counts are raised to 1 as well. For example, "0" and
                        // "-3" both end as 1, with the field rewritten.
                        if (productCount < 1) {
                            productCount = 1;
                            etnpProductCount.setText(String.valueOf(productCount));
                        }

                        final NewPurchaseProductDataItem item = getItem(adapterPosition);

                        // If the count is unchanged, for example the user focused and left without
                        // editing, the listener is not called.
                        if (item.getProductCount() == productCount) return;
                        // The item from the current list is mutated in place before the callback,
                        // so the listener is told only the id of an item that already holds the
                        // new count.
                        item.setProductCount(productCount);
                        doOnProductChangeListener.onProductChange(item.selectedProductId);

                    } catch (Exception exception) {
                        Helper.showDarkToastMsg(context, context.getResources().getString(R.string.msg_exception));
                    }
                }
            });
        }

        /**
         * Fills one row from its item. The sale price and total go through
         * getCustomPriceToDisplay, while the per-item tax goes through the WithPrecision variant.
         */
        public void bindData(NewPurchaseProductDataItem newPurchaseProductDataItem) {
            tvnpProductName.setText(newPurchaseProductDataItem.getProductName());
            tvnpSalePrice.setText(Helper.getCustomPriceToDisplay(context, newPurchaseProductDataItem.salePrice));
            tvnpTax.setText(Helper.getCustomPriceToDisplayWithPrecision(context, newPurchaseProductDataItem.taxForOneItem));

            tvnpTotalPrice.setText(Helper.getCustomPriceToDisplay(context, newPurchaseProductDataItem.getTotalPrice()));

            etnpProductCount.getSelectionEnd();

            final int newPurchaseProdCount = newPurchaseProductDataItem.getProductCount();

            // A count of 0 leaves the quantity field with whatever text it already had, which for
            // a recycled holder is the previous row's value.
            if (newPurchaseProdCount != 0) {
                etnpProductCount.setText(String.valueOf(newPurchaseProdCount));
                try {
                    // Moves the cursor after the last digit, so a count of 12 puts it at position
                    // 2 and further typing appends.
                    int pos = etnpProductCount.length();
                    Selection.setSelection(etnpProductCount.getText(), pos);
                } catch (Exception exception) {
                    Helper.showDarkToastMsg(context, context.getResources().getString(R.string.msg_exception));
                }
            }
        }
    }

    /**
     * An immutable quantity band from minQty to maxQty with its price. Serializable so it can
     * travel in a Bundle or Intent.
     */
    public static class PriceRange implements Serializable {
        private final int minQty;
        private final int maxQty;
        private final double price;

        public PriceRange(int minQty, int maxQty, double price) {
            this.minQty = minQty;
            this.maxQty = maxQty;
            this.price = price;
        }

        public int getMinQty() {
            return minQty;
        }

        public int getMaxQty() {
            return maxQty;
        }

        public double getPrice() {
            return price;
        }
    }

    /**
     * One purchase row. The name and the two ids are fixed at construction, while the count and
     * prices are set afterwards through setters.
     */
    public static class NewPurchaseProductDataItem implements Serializable {

        /**
         * New items start with a count of 5, not 1. The focus handler only clamps user input to a
         * minimum of 1.
         */
        private int productCount = 5;

        /**
         * Read and written only through its getter and setter here. It starts equal to the initial
         * count of 5.
         */
        private int lastProductCount = 5;

        public static final String TOKEN_ITEM_ID = "54";
        private final String productName;
        private final String selectedProductGroupCategoryId;
        private final String selectedProductId;

        private double salePrice = 0;
        private double taxForOneItem = 0;
        private double totalPrice = 0;


        public NewPurchaseProductDataItem(String productName, String selectedProductGroupCategoryId, String selectedProductId) {
            this.productName = productName;
            this.selectedProductGroupCategoryId = selectedProductGroupCategoryId;
            this.selectedProductId = selectedProductId;
        }

        /**
         * True only when the group category id is exactly "1". Both this and isTokenItem call
         * equals on a field, so a null id throws.
         */
        public boolean isDSCProduct() {
            return this.selectedProductGroupCategoryId.equals("1");
        }

        public boolean isTokenItem() {
            return this.selectedProductId.equals(TOKEN_ITEM_ID);
        }

        public int getProductCount() {
            return productCount;
        }

        public String getProductName() {
            return productName;
        }

        public String getSelectedProductId() {
            return selectedProductId;
        }

        public String getSelectedProductGroupCategoryId() {
            return selectedProductGroupCategoryId;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getTaxForOneItem() {
            return taxForOneItem;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public int getLastProductCount() {
            return lastProductCount;
        }

        public void setLastProductCount(int lastProductCount) {
            this.lastProductCount = lastProductCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public void setTaxForOneItem(double taxForOneItem) {
            this.taxForOneItem = taxForOneItem;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * Implemented by the screen that owns the purchase. Product ids are passed as Strings,
     * matching the item's id fields.
     */
    public interface DoOnProductChangeListener {
        void onProductChange(String productId);

        void onShowSlabClicked(String productCategoryId, String productId);

        void onProductDeleted(String productId);
    }
}
