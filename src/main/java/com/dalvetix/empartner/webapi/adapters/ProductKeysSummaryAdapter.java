/*
 * Feeds a ListView-style widget with one row per product key summary, filling description,
 * quantity, utilized, shared and available text from each response object. Rows alternate their
 * background by position parity, and the available count turns red when it reads "0" and green
 * otherwise. The list is kept by reference, so changes to it show the next time the widget asks
 * for views.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.webapi.models.postlogin.showproductkeysummary.response.InfoProductKeySummaryResponse;

import java.util.List;

public class ProductKeysSummaryAdapter extends BaseAdapter {

    /**
     * This is the only value getItemViewType returns, and both isEnabled and getView compare
     * against it.
     */
    private static final int TYPE_LIST = 0;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Typed as List<?>, but getView casts each element to InfoProductKeySummaryResponse, so every
     * element must be of that type or the cast throws ClassCastException.
     */
    private List<?> productKeysSummaryListArray;

    public ProductKeysSummaryAdapter(Context context, List<?> productKeysSummaryListArray) {
        this.context = context;
        this.productKeysSummaryListArray = productKeysSummaryListArray;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return productKeysSummaryListArray.size();
    }

    @Override
    public Object getItem(int position) {
        return productKeysSummaryListArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow index rather than content when the
        // list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_LIST;
    }

    @Override
    public boolean isEnabled(int position) {
        // getItemViewType always yields TYPE_LIST, so every row is enabled.
        return getItemViewType(position) == TYPE_LIST;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int listViewItemType = getItemViewType(position);

        // A recycled convertView already holds the inflated row, so inflation happens only for
        // fresh rows, and the ids looked up below come from that layout.
        if (convertView == null) {
            if (listViewItemType == TYPE_LIST) {
                convertView = inflater.inflate(R.layout.item_product_key_summary, parent, false);
            }
        }

        if (listViewItemType == TYPE_LIST) {

            InfoProductKeySummaryResponse infoProductKeySummaryResponse = (InfoProductKeySummaryResponse) getItem(position);

            // No holder is cached on the row, so the text views are looked up again on every call.
            AppCompatTextView tvProductDescription = convertView.findViewById(R.id.tv_pks_item_product_description);
            AppCompatTextView tvQuantity = convertView.findViewById(R.id.tv_pks_item_quantity);
            AppCompatTextView tvUtilized = convertView.findViewById(R.id.tv_pks_item_utilized);
            AppCompatTextView tvSharedKeys = convertView.findViewById(R.id.tv_pks_item_shared_keys);
            AppCompatTextView tvAvailable = convertView.findViewById(R.id.tv_pks_item_available);

            tvProductDescription.setText(infoProductKeySummaryResponse.getProductDescription());
            tvQuantity.setText(infoProductKeySummaryResponse.getQuantity());
            tvUtilized.setText(infoProductKeySummaryResponse.getUtilized());
            tvSharedKeys.setText(infoProductKeySummaryResponse.getSharedKeys());

            // Odd positions such as 3 get colorCustomWhite and even ones such as 4 get
            // colorLayoutBackground. Both branches set a colour, so a recycled row never keeps its
            // old shade.
            if (position % 2 == 1) {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.colorCustomWhite));
            } else {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.colorLayoutBackground));
            }

            // The test is on the exact string "0", so "00" or " 0" still shows green. Both
            // branches set a colour, for the same recycling reason as the background.
            if (infoProductKeySummaryResponse.getAvailable().equals("0")) {
                tvAvailable.setTextColor(context.getResources().getColor(R.color.colorRed));
            } else {
                tvAvailable.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }

            tvAvailable.setText(infoProductKeySummaryResponse.getAvailable());

        }

        return convertView;
    }
}
