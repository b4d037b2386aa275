/*
 * Binds the item_market_place_product layout: a plain LinearLayout root and three TextViews for
 * market price, product description and purchase price. inflate produces the tree, and bind
 * resolves the three views in that order. bind then either builds the instance or throws a
 * NullPointerException naming the first missing ID. Unlike most bindings here, its types are the
 * framework LinearLayout and TextView, and its resource IDs use camel-case names.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * Implements ViewBinding, so code that takes any binding can reach this root through getRoot.
 */
public final class ItemMarketPlaceProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMppplMarketPrice;

    @NonNull
    public final TextView tvMppplProductDescription;

    @NonNull
    public final TextView tvMppplPurchasePrice;

    private ItemMarketPlaceProductBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvMppplMarketPrice, @NonNull TextView tvMppplProductDescription,
            @NonNull TextView tvMppplPurchasePrice) {
        this.rootView = rootView;
        this.tvMppplMarketPrice = tvMppplMarketPrice;
        this.tvMppplProductDescription = tvMppplProductDescription;
        this.tvMppplPurchasePrice = tvMppplPurchasePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketPlaceProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketPlaceProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_place_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketPlaceProductBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A lookup that matches a view of a type other than TextView raises ClassCastException
            // here instead of taking the missing-ID path.
            id = R.id.tvMppplMarketPrice;
            TextView tvMppplMarketPrice = rootView.findViewById(id);
            if (tvMppplMarketPrice == null) {
                break missingId;
            }

            id = R.id.tvMppplProductDescription;
            TextView tvMppplProductDescription = rootView.findViewById(id);
            if (tvMppplProductDescription == null) {
                break missingId;
            }

            id = R.id.tvMppplPurchasePrice;
            TextView tvMppplPurchasePrice = rootView.findViewById(id);
            if (tvMppplPurchasePrice == null) {
                break missingId;
            }

            return new ItemMarketPlaceProductBinding((LinearLayout) rootView, tvMppplMarketPrice,
                    tvMppplProductDescription, tvMppplPurchasePrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
