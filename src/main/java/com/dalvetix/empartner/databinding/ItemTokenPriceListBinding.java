/*
 * Binds the item_token_price_list layout, a LinearLayoutCompat row with two required text views
 * for a token's name and price. inflate produces the root and defers to bind, which checks the
 * name view first, then the price view. It throws on the first one missing, so a returned binding
 * always has both fields set.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemTokenPriceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvTplTokenName;

    @NonNull
    public final AppCompatTextView tvTplTokenPrice;

    private ItemTokenPriceListBinding(@NonNull LinearLayoutCompat rootView,
                                      @NonNull AppCompatTextView tvTplTokenName, @NonNull AppCompatTextView tvTplTokenPrice) {
        this.rootView = rootView;
        this.tvTplTokenName = tvTplTokenName;
        this.tvTplTokenPrice = tvTplTokenPrice;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTokenPriceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTokenPriceListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_token_price_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTokenPriceListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, on break, it still holds the ID that
        // failed. For example, a layout with tv_tpl_token_name but no tv_tpl_token_price exits
        // here with id equal to R.id.tv_tpl_token_price.
        missingId: {
            id = R.id.tv_tpl_token_name;
            AppCompatTextView tvTplTokenName = rootView.findViewById(id);
            if (tvTplTokenName == null) {
                break missingId;
            }

            id = R.id.tv_tpl_token_price;
            AppCompatTextView tvTplTokenPrice = rootView.findViewById(id);
            if (tvTplTokenPrice == null) {
                break missingId;
            }

            return new ItemTokenPriceListBinding((LinearLayoutCompat) rootView, tvTplTokenName,
                    tvTplTokenPrice);
        }
        // getResourceName turns the numeric ID into its readable package:id/name form for the
        // message; it throws NotFoundException itself if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
