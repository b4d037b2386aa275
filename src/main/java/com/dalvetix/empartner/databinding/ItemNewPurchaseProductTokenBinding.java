/*
 * Binds the item_new_purchase_product_token layout. It is a CardView with the count field, buttons
 * and price, tax and total text views of item_new_purchase_product, but it selects the product
 * through an AppCompatSpinner with a dropdown image instead of a name text view. inflate passes
 * the tree to bind, which resolves twelve child views by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. The card itself fills both rootView and
 * cdItemNewPurchaseProduct. The views the two classes share use the same R.id values in both.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * A view binding class for the layout file {@code item_new_purchase_product_token.xml}.
 */
@SuppressWarnings("unused")
public final class ItemNewPurchaseProductTokenBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the same CardView as rootView. Besides getRoot, it is the public way to reach the
     * card.
     */
    @NonNull
    public final CardView cdItemNewPurchaseProduct;

    @NonNull
    public final EditText etNpProductCount;

    @NonNull
    public final ImageButton ibNpDelete;

    @NonNull
    public final ImageButton ibNpProductInfo;

    /**
     * Present only in this token variant, together with spNpProductName.
     */
    @NonNull
    public final AppCompatImageView ivNpProductItemDropdown;

    /**
     * Takes the place of the product name text view used by ItemNewPurchaseProductBinding. A
     * spinner shows a choice from its adapter rather than fixed text.
     */
    @NonNull
    public final AppCompatSpinner spNpProductName;

    @NonNull
    public final TextView tvNpFinalTotalPriceLabel;

    @NonNull
    public final TextView tvNpProductLabel;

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
     * Private: instances exist only through bind, after all twelve child views were found.
     */
    private ItemNewPurchaseProductTokenBinding(@NonNull CardView rootView,
            @NonNull CardView cdItemNewPurchaseProduct, @NonNull EditText etNpProductCount,
            @NonNull ImageButton ibNpDelete, @NonNull ImageButton ibNpProductInfo,
            @NonNull AppCompatImageView ivNpProductItemDropdown,
            @NonNull AppCompatSpinner spNpProductName,
            @NonNull TextView tvNpFinalTotalPriceLabel, @NonNull TextView tvNpProductLabel,
            @NonNull TextView tvNpSalePrice, @NonNull TextView tvNpSalePriceLabel,
            @NonNull TextView tvNpTax, @NonNull TextView tvNpTaxLabel,
            @NonNull TextView tvNpTotalPrice) {
        this.rootView = rootView;
        this.cdItemNewPurchaseProduct = cdItemNewPurchaseProduct;
        this.etNpProductCount = etNpProductCount;
        this.ibNpDelete = ibNpDelete;
        this.ibNpProductInfo = ibNpProductInfo;
        this.ivNpProductItemDropdown = ivNpProductItemDropdown;
        this.spNpProductName = spNpProductName;
        this.tvNpFinalTotalPriceLabel = tvNpFinalTotalPriceLabel;
        this.tvNpProductLabel = tvNpProductLabel;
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
    public static ItemNewPurchaseProductTokenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout_ attributes get no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewPurchaseProductTokenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to addView below. The parent, when given, still shapes
        // the root's layout params.
        View root = inflater.inflate(R.layout.item_new_purchase_product_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewPurchaseProductTokenBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still holds the failed ID.
        int id;
        missingId: {
            // The card is taken from rootView by cast, not by lookup, so bind throws
            // ClassCastException for a root of another type.
            CardView cdItemNewPurchaseProduct = (CardView) rootView;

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

            // The dropdown image and spinner are checked between the buttons and the text views.
            // If both are absent, the image's ID is reported.
            id = R.id.iv_np_product_item_dropdown;
            AppCompatImageView ivNpProductItemDropdown = rootView.findViewById(id);
            if (ivNpProductItemDropdown == null) {
                break missingId;
            }

            // AppCompatSpinner is a subclass of Spinner, so a plain Spinner under this ID fails
            // the cast rather than taking the missing-ID path.
            id = R.id.sp_np_product_name;
            AppCompatSpinner spNpProductName = rootView.findViewById(id);
            if (spNpProductName == null) {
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

            // Reached only when all twelve lookups succeed. The root object is passed for both
            // rootView and cdItemNewPurchaseProduct.
            return new ItemNewPurchaseProductTokenBinding((CardView) rootView,
                    cdItemNewPurchaseProduct, etNpProductCount, ibNpDelete, ibNpProductInfo,
                    ivNpProductItemDropdown, spNpProductName, tvNpFinalTotalPriceLabel,
                    tvNpProductLabel, tvNpSalePrice, tvNpSalePriceLabel, tvNpTax, tvNpTaxLabel,
                    tvNpTotalPrice);
        }
        // For example, a missing spinner yields a message ending in id/sp_np_product_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
