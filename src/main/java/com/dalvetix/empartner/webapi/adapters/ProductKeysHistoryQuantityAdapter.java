/*
 * Supplies rows for an AdapterView that lists purchased quantity lines, each showing product
 * description, quantity, price excluding tax, tax and total. Every position has the single
 * TYPE_LIST type. getView reuses the recycled view when one is passed, otherwise inflates the row
 * layout, and then fills it. The three amounts are held as strings, parsed to double and formatted
 * through Helper.getCustomPriceToDisplay before display.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.webapi.models.postlogin.purchasedquantitylist.response.ProductPurchasedQuantityListItem;

import java.util.List;

public class ProductKeysHistoryQuantityAdapter extends BaseAdapter {

    private static final int TYPE_LIST = 0;
    private Context context;
    private LayoutInflater inflater;
    // List to store all the purchased quantity items
    private List<ProductPurchasedQuantityListItem> productKeysRequestQuantityListArray;

    /**
     * Keeps the caller's list reference and takes the inflater from the context's system service.
     * Later list changes show only after the adapter is notified.
     */
    public ProductKeysHistoryQuantityAdapter(Context context,
                                      List<ProductPurchasedQuantityListItem> productKeysRequestQuantityListArray) {
        this.context = context;
        this.productKeysRequestQuantityListArray = productKeysRequestQuantityListArray;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return productKeysRequestQuantityListArray.size();
    }

    @Override
    public Object getItem(int i) {
        return productKeysRequestQuantityListArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs shift when entries are added or removed.
        return i;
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
        // Always true, because getItemViewType returns TYPE_LIST for every position, so each row
        // is enabled.
        return getItemViewType(position) == TYPE_LIST;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);

        // A passed-in view is reused as it is. This adapter only ever creates this row layout, so
        // the lookups below find their IDs in it.
        if (null == view) {
            if (type == TYPE_LIST) {
                view = inflater.inflate(R.layout.item_product_keys_request_quantity, viewGroup, false);
            }
        }

        if (type == TYPE_LIST) {
            ProductPurchasedQuantityListItem subList = (ProductPurchasedQuantityListItem) getItem(i);

            // Views are looked up on every call rather than cached in a holder.
            final AppCompatTextView tvPkrqItemProductDescription = view.findViewById(R.id.tv_pkrq_item_product_description);
            final AppCompatTextView tvPkrqItemQuantity = view.findViewById(R.id.tv_pkrq_item_quantity);
            final AppCompatTextView tvPkrqItemPriceExcludingTax = view.findViewById(R.id.tv_pkrq_item_price_excl_tax);
            final AppCompatTextView tvPkrqItemProductTax = view.findViewById(R.id.tv_pkrq_item_tax);
            final AppCompatTextView tvPkrqItemTotal = view.findViewById(R.id.tv_pkrq_item_total_amount);

            tvPkrqItemProductDescription.setText(subList.getProductDescription());
            tvPkrqItemQuantity.setText(subList.getQuantity());
            // Double.parseDouble throws NumberFormatException for an empty or non-numeric string
            // and NullPointerException for null, so the price, tax and total fields must hold
            // numbers.
            tvPkrqItemPriceExcludingTax.setText(Helper.getCustomPriceToDisplay(context,
                    Double.parseDouble(subList.getPriceExcludingTax())));
            tvPkrqItemProductTax.setText(Helper.getCustomPriceToDisplay(context,Double.parseDouble(subList.getTax())));
            tvPkrqItemTotal.setText(Helper.getCustomPriceToDisplay(context,Double.parseDouble(subList.getTotalAmount())));
        }

        return view;
    }

    public interface AdapterOnClickListener {

        void onInvoiceNoClicked(String s);
    }
}
