/*
 * Binds the item_new_purchase_product layout, a CardView holding an editable count field, delete
 * and info buttons, and text views for product name, sale price, tax, total price and their
 * labels. inflate builds the tree and hands it to bind, which resolves eleven child views by ID in
 * a fixed order. It stops at the first missing one with a NullPointerException naming it. The root
 * card is exposed twice, as the root and as cdItemNewPurchaseProduct, both set to the same object.
 * Every field is final, so one instance stays tied to a single inflated tree.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * A view binding class for the layout file {@code item_new_purchase_product.xml}.
 */
@SuppressWarnings("unused")
public final class ItemNewPurchaseProductBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView, exposed publicly because rootView is private and otherwise
     * reached only through getRoot.
     */
    @NonNull
    public final CardView cdItemNewPurchaseProduct;

    /**
     * An EditText rather than a TextView, so this is the only view here that accepts typed text.
     */
    @NonNull
    public final EditText etNpProductCount;

    @NonNull
    public final ImageButton ibNpDelete;

    @NonNull
    public final ImageButton ibNpProductInfo;

    @NonNull
    public final TextView tvNpFinalTotalPriceLabel;

    @NonNull
    public final TextView tvNpProductLabel;

    @NonNull
    public final TextView tvNpProductName;

    @NonNull
    public final TextView tvNpSalePrice;

    @NonNull
    public final TextView tvNpSalePriceLabel;

    @NonNull
    public final TextView tvNpTax;

    @NonNull
    public final TextView tvNpTaxLabel;

    @NonNull
    public final TextView tvNpTotalPrice;

    /**
     * Private: bind is the only caller, and it passes views already checked for null.
     */
    private ItemNewPurchaseProductBinding(@NonNull CardView rootView,
            @NonNull CardView cdItemNewPurchaseProduct, @NonNull EditText etNpProductCount,
            @NonNull ImageButton ibNpDelete, @NonNull ImageButton ibNpProductInfo,
            @NonNull TextView tvNpFinalTotalPriceLabel, @NonNull TextView tvNpProductLabel,
            @NonNull TextView tvNpProductName, @NonNull TextView tvNpSalePrice,
            @NonNull TextView tvNpSalePriceLabel, @NonNull TextView tvNpTax,
            @NonNull TextView tvNpTaxLabel, @NonNull TextView tvNpTotalPrice) {
        this.rootView = rootView;
        this.cdItemNewPurchaseProduct = cdItemNewPurchaseProduct;
        this.etNpProductCount = etNpProductCount;
        this.ibNpDelete = ibNpDelete;
        this.ibNpProductInfo = ibNpProductInfo;
        this.tvNpFinalTotalPriceLabel = tvNpFinalTotalPriceLabel;
        this.tvNpProductLabel = tvNpProductLabel;
        this.tvNpProductName = tvNpProductName;
        this.tvNpSalePrice = tvNpSalePrice;
        this.tvNpSalePriceLabel = tvNpSalePriceLabel;
        this.tvNpTax = tvNpTax;
        this.tvNpTaxLabel = tvNpTaxLabel;
        this.tvNpTotalPrice = tvNpTotalPrice;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is acted on by addView below rather than by the inflater. A null parent
        // with attachToParent true fails at that call.
        View root = inflater.inflate(R.layout.item_new_purchase_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewPurchaseProductBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so the error path can name the one that failed.
        int id;
        missingId: {
            // The root is cast rather than looked up, so bind needs a CardView root and throws
            // ClassCastException otherwise. No ID check applies to it.
            CardView cdItemNewPurchaseProduct = (CardView) rootView;

            // Lookups run in field order: if both the count field and a later view are missing,
            // only the count field's ID is reported.
            id = R.id.et_np_product_count;
            EditText etNpProductCount = rootView.findViewById(id);
            if (etNpProductCount == null) {
                break missingId;
            }

            id = R.id.ib_np_delete;
            ImageButton ibNpDelete = rootView.findViewById(id);
            if (ibNpDelete == null) {
                break missingId;
            }

            id = R.id.ib_np_product_info;
            ImageButton ibNpProductInfo = rootView.findViewById(id);
            if (ibNpProductInfo == null) {
                break missingId;
            }

            id = R.id.tv_np_final_total_price_label;
            TextView tvNpFinalTotalPriceLabel = rootView.findViewById(id);
            if (tvNpFinalTotalPriceLabel == null) {
                break missingId;
            }

            id = R.id.tv_np_product_label;
            TextView tvNpProductLabel = rootView.findViewById(id);
            if (tvNpProductLabel == null) {
                break missingId;
            }

            id = R.id.tv_np_product_name;
            TextView tvNpProductName = rootView.findViewById(id);
            if (tvNpProductName == null) {
                break missingId;
            }

            id = R.id.tv_np_sale_price;
            TextView tvNpSalePrice = rootView.findViewById(id);
            if (tvNpSalePrice == null) {
                break missingId;
            }

            id = R.id.tv_np_sale_price_label;
            TextView tvNpSalePriceLabel = rootView.findViewById(id);
            if (tvNpSalePriceLabel == null) {
                break missingId;
            }

            id = R.id.tv_np_tax;
            TextView tvNpTax = rootView.findViewById(id);
            if (tvNpTax == null) {
                break missingId;
            }

            id = R.id.tv_np_tax_label;
            TextView tvNpTaxLabel = rootView.findViewById(id);
            if (tvNpTaxLabel == null) {
                break missingId;
            }

            id = R.id.tv_np_total_price;
            TextView tvNpTotalPrice = rootView.findViewById(id);
            if (tvNpTotalPrice == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null. The root is passed twice,
            // once for each field that holds it.
            return new ItemNewPurchaseProductBinding((CardView) rootView, cdItemNewPurchaseProduct,
                    etNpProductCount, ibNpDelete, ibNpProductInfo, tvNpFinalTotalPriceLabel,
                    tvNpProductLabel, tvNpProductName, tvNpSalePrice, tvNpSalePriceLabel, tvNpTax,
                    tvNpTaxLabel, tvNpTotalPrice);
        }
        // getResourceName returns the package:type/entry form, so a missing tax view gives a
        // message ending in id/tv_np_tax.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
