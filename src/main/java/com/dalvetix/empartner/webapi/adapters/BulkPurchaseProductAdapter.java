/*
 * Shows one editable row per product in a bulk purchase list and keeps each row's tax and total in
 * step with a price the user types. The adapter binds rows from a list of ProductDataItem objects
 * that the caller owns. The view holder's text watcher writes edits straight back into those same
 * objects, so the caller reads the edited prices and recomputed totals from its own list.
 * ProductDataItem recomputes tax and total whenever its expected price changes. A typed price
 * above the sale price is cut down to the sale price before it is stored.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;

import java.io.Serializable;
import java.util.List;

public class BulkPurchaseProductAdapter extends RecyclerView.Adapter<BulkPurchaseProductAdapter.BulkPurchaseViewHolder> {

    /**
     * Held by reference, not copied: rows read from it and the text watcher changes its items in
     * place, which is how edits reach the caller.
     */
    private final List<ProductDataItem> productDataItems;
    private final Context context;

    public BulkPurchaseProductAdapter(Context context, List<ProductDataItem> productDataItems) {
        this.context = context;
        this.productDataItems = productDataItems;
    }

    @NonNull
    @Override
    public BulkPurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bulk_purchase_product, parent, false);
        return new BulkPurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BulkPurchaseViewHolder holder, int position) {
        holder.bindData(context, productDataItems.get(position));
    }

    @Override
    public int getItemCount() {
        return productDataItems.size();
    }

    /**
     * Per-product line state. expectedPrice starts equal to salePrice and is the only value the UI
     * edits, while tax and totalPrice are always derived from it and quantity.
     */
    public static class ProductDataItem implements Serializable {
        private String productName, selectedProductGroupCategoryId, selectedProductId;
        private int quantity;
        private double salePrice, expectedPrice, tax, totalPrice;

        public ProductDataItem(String productName, String selectedProductGroupCategoryId, String selectedProductId, int quantity, double salePrice, double tax, double totalPrice) {
            this.productName = productName;
            this.selectedProductGroupCategoryId = selectedProductGroupCategoryId;
            this.selectedProductId = selectedProductId;
            this.quantity = quantity;
            this.salePrice = salePrice;
            this.tax = tax;
            this.totalPrice = totalPrice;
            this.expectedPrice = salePrice;
            // Runs last, so the tax and totalPrice arguments are overwritten. For example,
            // salePrice 100 and quantity 3 give tax 18 and totalPrice 354, whatever values were
            // passed in.
            calculateTaxAndTotal();
        }

        // tax is a flat 18% of the expected price
        public void calculateTaxAndTotal() {
            // Tax is for one unit and is not multiplied by quantity, while the total below covers
            // all units.
            this.tax = expectedPrice * 0.18;
            // Example: expectedPrice 250 and quantity 2 give 2 * (250 + 45) = 590; quantity 0
            // gives a total of 0.
            this.totalPrice = quantity * (expectedPrice + (expectedPrice * 0.18));
        }

        public String getProductName() {
            return productName;
        }

        public String getSelectedProductGroupCategoryId() {
            return selectedProductGroupCategoryId;
        }

        public String getSelectedProductId() {
            return selectedProductId;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getTax() {
            return tax;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getExpectedPrice() {
            return expectedPrice;
        }

        /**
         * The only way to change the price after construction; recomputing here keeps tax and
         * total consistent with the new price.
         */
        public void setExpectedPrice(double expectedPrice) {
            this.expectedPrice = expectedPrice;
            calculateTaxAndTotal();
        }
    }

    /**
     * Non-static so the watcher can reach the adapter's list and context. One watcher is attached
     * per holder and stays with it across rebinds, so it acts on whichever item sits at the
     * holder's current adapter position.
     */
    class BulkPurchaseViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvbpProductName, tvbpSalePrice, tvbpTax, tvbpTotalPrice, tvbpQuantity;
        private final EditText etbpExpectedPrice;
        /**
         * True only while bindData sets the price text, so the watcher ignores that programmatic
         * change instead of treating it as user input.
         */
        private boolean isBinding;

        public BulkPurchaseViewHolder(View view) {
            super(view);
            tvbpProductName = view.findViewById(R.id.tv_bp_product_name);
            tvbpSalePrice = view.findViewById(R.id.tv_bp_sale_price);
            tvbpTax = view.findViewById(R.id.tv_bp_tax);
            tvbpTotalPrice = view.findViewById(R.id.tv_bp_total_price);
            tvbpQuantity = view.findViewById(R.id.tv_bp_quantity);
            etbpExpectedPrice = view.findViewById(R.id.et_bp_expected_price);

            etbpExpectedPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // do nothing
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // do nothing
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (isBinding) {
                        return;
                    }
                    int expectedPrice;
                    // Any text that is not a whole number, such as an empty field, "12.5" or a
                    // value beyond int range, is treated as 0 and stored as 0.
                    try {
                        // check for integer value
                        expectedPrice = Integer.parseInt(editable.toString());
                    } catch (Exception e) {
                        // fall back to zero if not integer
                        expectedPrice = 0;
                    }

                    // Looked up by position on every edit because the holder is recycled across
                    // different items.
                    ProductDataItem productDataItem = productDataItems.get(getAdapterPosition());
                    // check old and entered price
                    if (productDataItem.getExpectedPrice() != expectedPrice) {
                        // check for sale price
                        if (productDataItem.getSalePrice() < expectedPrice) {
                            // Clamp: with salePrice 250.0, a typed 300 becomes 250. A fractional
                            // sale price is truncated, so 249.99 gives 249.
                            expectedPrice = (int) productDataItem.getSalePrice();
                            // set expected price to data model
                            productDataItem.setExpectedPrice(expectedPrice);
                            // set values of tax and total price
                            tvbpTax.setText(Helper.getCustomPriceToDisplay(context, productDataItem.getTax()));
                            tvbpTotalPrice.setText(Helper.getCustomPriceToDisplay(context, productDataItem.getTotalPrice()));
                            // Replacing the text re-enters afterTextChanged with isBinding false.
                            // The parsed value then equals the stored expected price, so the outer
                            // check is skipped and the recursion stops after one pass.
                            etbpExpectedPrice.setText(String.valueOf(expectedPrice));
                        } else {
                            // set expected price to data model
                            productDataItem.setExpectedPrice(expectedPrice);
                            // set values of tax and total price
                            tvbpTax.setText(Helper.getCustomPriceToDisplay(context, productDataItem.getTax()));
                            tvbpTotalPrice.setText(Helper.getCustomPriceToDisplay(context, productDataItem.getTotalPrice()));
                        }
                    }
                }
            });
        }

        public void bindData(Context context, ProductDataItem productDataItem) {
            // set data to views
            tvbpProductName.setText(productDataItem.getProductName());
            tvbpSalePrice.setText(Helper.getCustomPriceToDisplay(context, productDataItem.getSalePrice()));
            tvbpTax.setText(Helper.getCustomPriceToDisplay(context, productDataItem.getTax()));
            tvbpTotalPrice.setText(Helper.getCustomPriceToDisplay(context, productDataItem.getTotalPrice()));
            // set expected price, default as sale price
            isBinding = true;
            // Shows the expected price truncated to an int, so 249.99 appears as "249". Because
            // the watcher is suppressed here, the model keeps 249.99 until the user edits the
            // field.
            etbpExpectedPrice.setText(String.valueOf((int) productDataItem.getExpectedPrice()));
            isBinding = false;
            tvbpQuantity.setText(String.valueOf(productDataItem.getQuantity()));
        }
    }
}
