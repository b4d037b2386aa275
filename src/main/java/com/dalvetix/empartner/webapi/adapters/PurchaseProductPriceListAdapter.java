/*
 * Fills a list widget with quantity price tiers, one row per PriceRange giving the quantity span
 * and its price. The span reads "min to max", or "Above min" for an open-ended tier. The price
 * text comes from Helper.getCustomPriceToDisplay and is set as spannable text.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;

import java.util.List;

public class PurchaseProductPriceListAdapter extends BaseAdapter {

    private List<NewPurchaseProductAdapter.PriceRange> priceRangeList;
    private Context context;
    private LayoutInflater inflater;

    public PurchaseProductPriceListAdapter(Context context, List<NewPurchaseProductAdapter.PriceRange> priceRangeList) {
        this.context = context;
        this.priceRangeList = priceRangeList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return priceRangeList.size();
    }

    @Override
    public Object getItem(int position) {
        return priceRangeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NewPurchaseProductAdapter.PriceRange priceRange = priceRangeList.get(position);

        // Inflation happens only for fresh rows; a recycled convertView already contains both text
        // views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_token_price_list, parent, false);
        }

        AppCompatTextView tvTokenName = convertView.findViewById(R.id.tv_tpl_token_name);
        AppCompatTextView tvTokenPrice = convertView.findViewById(R.id.tv_tpl_token_price);

        String tokenName = priceRange.getMinQty() + " to " + priceRange.getMaxQty();

        // An upper bound of Integer.MAX_VALUE marks the open-ended top tier. Min 1 with max 10
        // reads "1 to 10", while min 100 with max Integer.MAX_VALUE reads "Above 100".
        if (priceRange.getMaxQty() == Integer.MAX_VALUE) {
            tokenName = "Above " + priceRange.getMinQty();
        }

        tvTokenName.setText(tokenName);

        // The price goes through a SpannableStringBuilder and is set as SPANNABLE, so any spans in
        // the helper's returned text stay on the text view.
        SpannableStringBuilder tokenPrice = new SpannableStringBuilder();
        tokenPrice.append(Helper.getCustomPriceToDisplay(context, priceRange.getPrice()));

        tvTokenPrice.setText(tokenPrice, TextView.BufferType.SPANNABLE);

        return convertView;
    }
}
