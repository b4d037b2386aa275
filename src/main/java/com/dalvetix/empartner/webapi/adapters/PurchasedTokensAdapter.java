/*
 * Shows purchased token orders in a RecyclerView, each row giving invoice number, order date,
 * product, quantity, status, delivery address and total price. The adapter owns its list:
 * setAdapterData replaces the contents and redraws, and getAdapterData hands back that same list.
 * API dates start with a year-month-day part. They are shown as day, abbreviated month and year
 * through the two shared SimpleDateFormat fields.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchasedtokenslist.response.PurchasedToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PurchasedTokensAdapter extends RecyclerView.Adapter<PurchasedTokensAdapter.PurchasedTokenViewHolder> {

    /**
     * Created here and never reassigned; setAdapterData only clears and refills it.
     */
    public ArrayList<PurchasedToken> purchasedTokenArrayList = new ArrayList<>();
    /**
     * The display pattern; MMM gives the month abbreviation in the device's default locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
    /**
     * The parse pattern, applied to the first ten characters of the API date.
     */
    public SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @NonNull
    @Override
    public PurchasedTokenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchased_token_details, parent, false);
        return new PurchasedTokenViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchasedTokenViewHolder holder, int position) {
        holder.bindData(purchasedTokenArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return purchasedTokenArrayList.size();
    }

    public void setAdapterData(List<PurchasedToken> list) {
        purchasedTokenArrayList.clear();
        purchasedTokenArrayList.addAll(list);
        notifyDataSetChanged();
    }

    public List<PurchasedToken> getAdapterData() {
        // Returns the backing list itself, so changes made through it show only after the adapter
        // is notified.
        return purchasedTokenArrayList;
    }

    class PurchasedTokenViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tvPurchasedDate, tvInvoiceNum, tvProductName, tvQuantity, tvStatus, tvAddress, tvTotalPrice;

        public PurchasedTokenViewHolder(@NonNull View itemView) {
            super(itemView);

            tvPurchasedDate = itemView.findViewById(R.id.tv_pt_item_purchased_date);
            tvInvoiceNum = itemView.findViewById(R.id.tv_pt_item_invoice_no);
            tvProductName = itemView.findViewById(R.id.tv_pt_item_product_name);
            tvQuantity = itemView.findViewById(R.id.tv_pt_item_quantity);
            tvStatus = itemView.findViewById(R.id.tv_pt_item_status);
            tvAddress = itemView.findViewById(R.id.tv_pt_item_address);
            tvTotalPrice = itemView.findViewById(R.id.tv_pt_item_total_price);
        }

        public void bindData(PurchasedToken purchasedToken) {
            String invoiceNo = "Invoice No: " + purchasedToken.getInvoiceNo();
            String date = "Date: " + formattedDateForDisplay(purchasedToken.getDateOfOrder());
            String productName = "Product Name: " + purchasedToken.getProductName();
            String qty = "Qty: " + purchasedToken.getQuantity();
            String status = "Status: " + purchasedToken.getStatus();

            String address = purchasedToken.getDeliveryAddress();

            // The total gets the Indian rupee sign (U+20B9) in front and no other formatting.
            String totalPrice = "\u20b9" + purchasedToken.getTotalPrice();

            tvInvoiceNum.setText(invoiceNo);
            tvPurchasedDate.setText(date);
            tvProductName.setText(productName);
            tvQuantity.setText(qty);
            tvStatus.setText(status);
            tvAddress.setText(address);
            tvTotalPrice.setText(totalPrice);
        }

        private String formattedDateForDisplay(String date) {
            try {
                // Keeps only the year-month-day prefix and drops any time part. A null date, or
                // one shorter than ten characters, throws here and ends in "Invalid Date".
                String dateStr = date.substring(0, 10);
                // parse throws ParseException on text that does not match the pattern. The null
                // check covers a null return, and both paths reach the catch.
                Date d = apiDateFormat.parse(dateStr);
                if (d != null) {
                    return dateFormat.format(d);
                } else {
                    throw new Exception("Invalid Date");
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "Invalid Date";
            }
        }
    }
}
