/*
 * Shows a RecyclerView list of products picked for a key transfer, each with its name, stock on
 * hand and transfer quantity. In editable mode the quantity is typed into an EditText, and its
 * watcher writes the parsed number straight back into the matching Product. A delete button in
 * that mode hands the Product to the ItemClickListener. In read-only mode the quantity is shown as
 * plain text and delete is hidden. The caller owns the list, so removing items and notifying the
 * adapter are its job, and its Products carry the entered quantities.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;

import java.io.Serializable;
import java.util.List;

public class ProductKeysTransferAdapter extends RecyclerView.Adapter<ProductKeysTransferAdapter.ProductKeysTransferViewHolder> {

    /**
     * This is the caller's list, not a copy: holders read and change these same Product objects by
     * adapter position.
     */
    private final List<Product> products;
    private final ItemClickListener itemClickListener;
    /**
     * Fixed for the adapter's life and applied once per holder in its constructor, not on each
     * bind.
     */
    private final boolean editable;

    public ProductKeysTransferAdapter(List<Product> products, boolean editable, ItemClickListener itemClickListener) {
        this.products = products;
        this.itemClickListener = itemClickListener;
        this.editable = editable;
    }

    @NonNull
    @Override
    public ProductKeysTransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_key_transfer, parent, false);
        return new ProductKeysTransferViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductKeysTransferViewHolder holder, int position) {
        holder.bindData(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class ProductKeysTransferViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvProductName, tvAvailableProductQuantity, tvTransferQuantity;
        private final EditText etTransferQuantity;
        private final ImageButton ibDeleteProduct;

        public ProductKeysTransferViewHolder(@NonNull View itemView) {
            super(itemView);

            tvProductName = itemView.findViewById(R.id.tv_pkt_product_name);
            tvAvailableProductQuantity = itemView.findViewById(R.id.tv_pkt_quantity);
            etTransferQuantity = itemView.findViewById(R.id.et_pkt_transfer_quantity);
            tvTransferQuantity = itemView.findViewById(R.id.tv_pkt_transfer_quantity);
            ibDeleteProduct = itemView.findViewById(R.id.ib_pkt_delete);

            // The listener is attached once per holder and looks up the product at click time, so
            // after recycling it acts on the row now shown. NO_POSITION occurs while the item is
            // being removed or the data is changing, and the click is then dropped.
            ibDeleteProduct.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                itemClickListener.onDeleteButtonClicked(products.get(position));
            });

            etTransferQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    /* NOT USED */
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    /* NOT USED */
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Blank or non-numeric text leaves transferQty at 0: "" gives 0 and "12" gives
                    // 12. Text like "12a", or a number beyond int range, makes parseInt throw and
                    // also gives 0.
                    int transferQty = 0;
                    try {
                        transferQty = Integer.parseInt(editable.toString());
                    } catch (Exception ignored) { }

                    Product product = products.get(getAdapterPosition());

                    // bindData's setText fires this watcher. When the text equals the stored
                    // quantity nothing is written, so binding does not rewrite the Product.
                    if (transferQty == product.getTransferQuantity()) {
                        return;
                    }

                    product.setTransferQuantity(transferQty);
                }
            });

            // Read-only rows show tvTransferQuantity and hide the EditText and delete button, and
            // editable rows do the reverse. bindData fills both views, so either mode shows the
            // current quantity.
            if (!editable) {
                ibDeleteProduct.setVisibility(View.GONE);
                tvTransferQuantity.setVisibility(View.VISIBLE);
                etTransferQuantity.setVisibility(View.GONE);
            } else {
                ibDeleteProduct.setVisibility(View.VISIBLE);
                tvTransferQuantity.setVisibility(View.GONE);
                etTransferQuantity.setVisibility(View.VISIBLE);
            }
        }

        public void bindData(Product product) {
            tvProductName.setText(product.getProductName());
            tvAvailableProductQuantity.setText(String.valueOf(product.getExistingStockQuantity()));
            etTransferQuantity.setText(String.valueOf(product.getTransferQuantity()));
            tvTransferQuantity.setText(String.valueOf(product.getTransferQuantity()));
        }
    }

    public interface ItemClickListener {
        void onDeleteButtonClicked(Product product);
    }

    /**
     * Serializable, so a Product or a list of them can be put into a Bundle or Intent as a
     * serializable extra.
     */
    public static class Product implements Serializable {

        private final String productName;
        private final String productGroupId;
        private final int existingStockQuantity;
        /**
         * Starts at 0 and changes only through setTransferQuantity. The value is stored as typed,
         * with no comparison against existingStockQuantity in this class.
         */
        private int transferQuantity = 0;

        public Product(String productName, String productGroupId, int existingStockQuantity) {
            this.productName = productName;
            this.productGroupId = productGroupId;
            this.existingStockQuantity = existingStockQuantity;
        }

        public void setTransferQuantity(int transferQuantity) {
            this.transferQuantity = transferQuantity;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductGroupId() {
            return productGroupId;
        }

        public int getExistingStockQuantity() {
            return existingStockQuantity;
        }

        public int getTransferQuantity() {
            return transferQuantity;
        }
    }
}
