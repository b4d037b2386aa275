/*
 * Binds a paged list of product key purchase records to a RecyclerView, with an optional loading
 * row at the end. Records arrive through add, addAll or the list setter. While isLoadingAdded is
 * true, the last list entry is an empty placeholder that getItemViewType reports as LOADING and
 * onBindViewHolder leaves alone. Every other row shows request ID, status, quantity, payment mode,
 * date, invoice number, address and three price lines, with "Not Available" for empty values. Taps
 * on the quantity, status, invoice number, Pay and Recheck views go to the listener given to the
 * constructor, along with the row's current adapter position.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.CustomTypefaceSpan;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.webapi.models.postlogin.getproductkeys.response.ProductKeyPurchaseHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class ProductKeysHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every tap forwarded from ProductKeysRequestListVH. It is called without a null
     * check, so it must be set before any row can be tapped.
     */
    public ProductKeysRequestAdapterListener onClickListener;
    /**
     * Used in onBindViewHolder to resolve color resources and the semibold font.
     */
    private Context context;
    // List to store all the product key purchase history items
    private List<ProductKeyPurchaseHistoryItem> productKeysRequestListItems;
    /**
     * View type for a data row, and the value getItemViewType returns for every position except a
     * trailing footer.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear. While it is set, the last
     * list entry is treated as the loading row rather than as data.
     */
    private boolean isLoadingAdded = false;

    /**
     * Starts with an empty ArrayList, so add and addLoadingFooter work before any list is set.
     */
    public ProductKeysHistoryAdapter(Context mContext, ProductKeysRequestAdapterListener productKeysHistoryAdapterListener) {
        context = mContext;
        productKeysRequestListItems = new ArrayList<>();
        this.onClickListener = productKeysHistoryAdapterListener;

    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it reach the
     * adapter with no notify call.
     */
    public List<ProductKeyPurchaseHistoryItem> getProductKeysRequestList() {
        return productKeysRequestListItems;
    }

    /**
     * Replaces the backing list reference without sending any change notification. The
     * RecyclerView learns of the new contents only when the caller notifies the adapter.
     */
    public void setProductKeysRequestList(List<ProductKeyPurchaseHistoryItem> productKeysRequestList) {
        productKeysRequestListItems = productKeysRequestList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for a view type other than ITEM or LOADING, but getItemViewType only returns
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                // Inflates the progress row. LoadingVH keeps no view references because nothing is
                // bound into it.
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);

                viewHolder = new LoadingVH(v2);
                break;
        }

        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // attachToRoot is false so RecyclerView can add the row itself. The parent is still passed
        // so the XML layout params apply.
        View v1 = inflater.inflate(R.layout.item_product_keys_request, parent, false);
        return new ProductKeysRequestListVH(v1);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read for every position, including the footer placeholder, before the view
        // type decides whether it is used.
        final ProductKeyPurchaseHistoryItem result = productKeysRequestListItems.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                final ProductKeysRequestListVH productKeysRequestListVH = (ProductKeysRequestListVH) holder;
                if (!result.getInvoiceRequestId().equals("")) {
                    productKeysRequestListVH.tvPkrInvoiceReqId.setText("Purchase Req. ID: " + result.getInvoiceRequestId());
                } else
                    productKeysRequestListVH.tvPkrInvoiceReqId.setText("Purchase Req. ID: Not Available");
                // Buttons and status color are reset before the status switch because holders are
                // recycled. Without the reset, a row could keep the buttons or color of the record
                // it showed before.
                productKeysRequestListVH.btnPkrRecheck.setVisibility(View.GONE);
                productKeysRequestListVH.btnPkrPay.setVisibility(View.GONE);
                productKeysRequestListVH.tvPkrProductStatus.setTextColor(context.getResources()
                        .getColor(android.R.color.black));
                if (!result.getPaymentStatus().equals("")) {
                    productKeysRequestListVH.tvPkrProductStatus.setText(result.getPaymentStatus());
                    // Matching is exact and case-sensitive. "Completed" hides both buttons and
                    // turns green. "Failed" and "Pending" show both buttons, in red and orange.
                    // "Rejected" and "Not Initiated" show only Pay, in red. Any other value, such
                    // as "completed", keeps the hidden buttons and black text set above.
                    switch (result.getPaymentStatus()) {
                        case "Completed":
                            productKeysRequestListVH.btnPkrRecheck.setVisibility(View.GONE);
                            productKeysRequestListVH.btnPkrPay.setVisibility(View.GONE);
                            productKeysRequestListVH.tvPkrProductStatus.setTextColor(context.getResources()
                                    .getColor(R.color.colorGreen));
                            break;
                        case "Failed":
                            productKeysRequestListVH.btnPkrRecheck.setVisibility(View.VISIBLE);
                            productKeysRequestListVH.btnPkrPay.setVisibility(View.VISIBLE);
                            productKeysRequestListVH.tvPkrProductStatus.setTextColor(context.getResources()
                                    .getColor(R.color.colorRed));
                            break;
                        case "Pending":
                            productKeysRequestListVH.btnPkrRecheck.setVisibility(View.VISIBLE);
                            productKeysRequestListVH.btnPkrPay.setVisibility(View.VISIBLE);
                            productKeysRequestListVH.tvPkrProductStatus.setTextColor(context.getResources()
                                    .getColor(R.color.colorOrange));
                            break;
                        case "Rejected":
                        case "Not Initiated":
                            productKeysRequestListVH.btnPkrPay.setVisibility(View.VISIBLE);
                            productKeysRequestListVH.btnPkrRecheck.setVisibility(View.GONE);
                            productKeysRequestListVH.tvPkrProductStatus.setTextColor(context.getResources()
                                    .getColor(R.color.colorRed));
                            break;
                    }
                } else {
                    // With no status, only the text is set. Both buttons stay hidden and the text
                    // stays black.
                    productKeysRequestListVH.tvPkrProductStatus.setText("Not Available");
                }

                // Unlike the other fields, a null quantity is also shown as "Not Available".
                if (result.getQuantity() != null && !result.getQuantity().equals("")) {
                    productKeysRequestListVH.tvPkrProduct.setText(result.getQuantity());
                } else {
                    productKeysRequestListVH.tvPkrProduct.setText("Not Available");
                }

                if (!result.getModeofpayment().equals("")) {
                    productKeysRequestListVH.tvPkrProductPaymentMode.setText(result.getModeofpayment());
                } else
                    productKeysRequestListVH.tvPkrProductPaymentMode.setText("Not Available");

                if (!result.getCreatedDate().equals("")) {
                    productKeysRequestListVH.tvPkrProductDate.setText(result.getCreatedDate());
                } else
                    productKeysRequestListVH.tvPkrProductDate.setText("Not Available");

                // The invoice number gets the primary color only when a document number exists
                // and is marked available. Otherwise it is shown in black.
                if (!result.getDocumentNo().equals("")) {
                    productKeysRequestListVH.tvPkrProductInvoiceNo.setText(result.getDocumentNo());
                    if (!result.getIsDocumentAvailable().equalsIgnoreCase("")) {
                        if (result.getIsDocumentAvailable().equalsIgnoreCase("1")) {
                            productKeysRequestListVH.tvPkrProductInvoiceNo.setTextColor(
                                    context.getResources().getColor(R.color.colorPrimary));
                        } else {
                            productKeysRequestListVH.tvPkrProductInvoiceNo.setTextColor(
                                    context.getResources().getColor(android.R.color.black));
                        }
                    } else {
                        productKeysRequestListVH.tvPkrProductInvoiceNo.setTextColor(
                                context.getResources().getColor(android.R.color.black));
                    }
                } else {
                    // Both text and color are set here so a recycled row does not keep an earlier
                    // invoice number or its primary color.
                    productKeysRequestListVH.tvPkrProductInvoiceNo.setText("Not Available");
                    productKeysRequestListVH.tvPkrProductInvoiceNo.setTextColor(
                            context.getResources().getColor(android.R.color.black));
                }

                if (!result.getDeliveryAddress().equals("")) {
                    productKeysRequestListVH.tvPkrProductDeliveryAddress.setText(result.getDeliveryAddress());
                } else
                    productKeysRequestListVH.tvPkrProductDeliveryAddress.setText("Not Available");

                // Each price line is built from two spans. setText places the dark grey label,
                // replacing whatever a recycled row showed, and append then adds the value in
                // black semibold. Example: a price of "1200" displays as "Price: ₹1200", with only
                // "1200" black and semibold.
                if (!result.getPriceExcludingTax().equals("")) {

                    Spannable wordtoSpan2 = new SpannableString("Price: \u20B9");
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.colorDarkGrey)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productKeysRequestListVH.tvPkrPriceExcludingTax.setText(wordtoSpan2);


                    wordtoSpan2 = new SpannableString(result.getPriceExcludingTax());
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(android.R.color.black)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // SPAN_EXCLUSIVE_INCLUSIVE lets the font span grow over text inserted at its
                    // end. Since append runs once per bind, nothing follows it in the row.
                    wordtoSpan2.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)),
                            0, wordtoSpan2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    productKeysRequestListVH.tvPkrPriceExcludingTax.append(wordtoSpan2);
                } else {
                    // With no price, the placeholder is appended in dark grey instead of black,
                    // still semibold, giving "Price: ₹Not Available".
                    Spannable wordtoSpan2 = new SpannableString("Price: \u20B9");
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.colorDarkGrey)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productKeysRequestListVH.tvPkrPriceExcludingTax.setText(wordtoSpan2);


                    wordtoSpan2 = new SpannableString("Not Available");
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.colorDarkGrey)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordtoSpan2.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)),
                            0, wordtoSpan2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    productKeysRequestListVH.tvPkrPriceExcludingTax.append(wordtoSpan2);
                }

                // Same two-span layout as the price line, applied to the tax value.
                if (!result.getTax().equals("")) {

                    Spannable wordtoSpan2 = new SpannableString("Tax: \u20B9");
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.colorDarkGrey)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productKeysRequestListVH.tvPkrProductTax.setText(wordtoSpan2);


                    wordtoSpan2 = new SpannableString(result.getTax());
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(android.R.color.black)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordtoSpan2.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)),
                            0, wordtoSpan2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    productKeysRequestListVH.tvPkrProductTax.append(wordtoSpan2);
                } else {
                    Spannable wordtoSpan2 = new SpannableString("Tax: \u20B9");
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.colorDarkGrey)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productKeysRequestListVH.tvPkrProductTax.setText(wordtoSpan2);


                    wordtoSpan2 = new SpannableString("Not Available");
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.colorDarkGrey)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordtoSpan2.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)),
                            0, wordtoSpan2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    productKeysRequestListVH.tvPkrProductTax.append(wordtoSpan2);
                }


                // Same two-span layout for the total. An empty total gives "Total: ₹Not Available"
                // in dark grey.
                if (!result.getTotalPrice().equals("")) {

                    Spannable wordtoSpan2 = new SpannableString("Total: \u20B9");
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.colorDarkGrey)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productKeysRequestListVH.tvPkrProductTotal.setText(wordtoSpan2);


                    wordtoSpan2 = new SpannableString(result.getTotalPrice());
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(android.R.color.black)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordtoSpan2.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)),
                            0, wordtoSpan2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    productKeysRequestListVH.tvPkrProductTotal.append(wordtoSpan2);
                } else {
                    Spannable wordtoSpan2 = new SpannableString("Total: \u20B9");
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.colorDarkGrey)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productKeysRequestListVH.tvPkrProductTotal.setText(wordtoSpan2);


                    wordtoSpan2 = new SpannableString("Not Available");
                    wordtoSpan2.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.colorDarkGrey)), 0, wordtoSpan2.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wordtoSpan2.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)),
                            0, wordtoSpan2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    productKeysRequestListVH.tvPkrProductTotal.append(wordtoSpan2);
                }


                break;
            // Footer rows get no binding, so the progress layout shows as inflated.
            case LOADING:
//                Do nothing
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which setProductKeysRequestList(null) can leave, counts as zero rows.
        return null == productKeysRequestListItems ? 0 : productKeysRequestListItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with four records and the footer added, the list holds five entries. Position 4
        // is LOADING and positions 0 to 3 are ITEM. When isLoadingAdded is false, every position
        // is ITEM, including a placeholder still in the list.
        return (position == productKeysRequestListItems.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
     * Helper methods to work with the adapter
     * */


    // Add a single item and notify the insertion
    public void add(ProductKeyPurchaseHistoryItem ukeRouteList) {
        // Notifies the index the item just took, which is the new last position.
        productKeysRequestListItems.add(ukeRouteList);
        notifyItemInserted(productKeysRequestListItems.size() - 1);
    }


    public void addAll(List<ProductKeyPurchaseHistoryItem> ukeRouteListList) {
        // Calls add for each element, so RecyclerView gets one insertion notice per item rather
        // than a single range notice.
        for (ProductKeyPurchaseHistoryItem result : ukeRouteListList) {
            add(result);
        }
    }

    /**
     * Removes the first entry equal to r by equals, and does nothing when no entry matches.
     */
    private void remove(ProductKeyPurchaseHistoryItem r) {
        int position = productKeysRequestListItems.indexOf(r);
        if (position > -1) {
            productKeysRequestListItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is cleared first, so the entries removed below, the footer placeholder
        // included, are no longer typed as LOADING.
        isLoadingAdded = false;
        // Removes from the front one entry at a time, sending notifyItemRemoved(0) for each.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The footer is a real list entry: an empty item added through add, so getItemCount counts it
     * and its insertion is notified. Calling this twice adds two placeholders, but only the last
     * one is typed LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new ProductKeyPurchaseHistoryItem());
    }


    public void removeLoadingFooter() {
        // Returns at once when no footer is marked, so a second call does nothing.
        if (!isLoadingAdded) {
            return;
        }
        isLoadingAdded = false;

        // The last entry is dropped only when the list is longer than the static
        // emPartner.addCreditsSummaryListCount. Otherwise only the flag is cleared, and the
        // placeholder stays in the list and is bound as an ITEM row.
        if (emPartner.addCreditsSummaryListCount < productKeysRequestListItems.size()) {
            int position = productKeysRequestListItems.size() - 1;
            ProductKeyPurchaseHistoryItem result = getItem(position);

            // getItem returns the stored entry at that index, so this test fails only when a null
            // was added to the list.
            if (result != null) {
                productKeysRequestListItems.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Has no bounds check, so an index outside the list makes List.get throw
     * IndexOutOfBoundsException.
     */
    public ProductKeyPurchaseHistoryItem getItem(int position) {
        return productKeysRequestListItems.get(position);
    }

    /**
     * Looks up each row view once, at creation, and wires its click listeners, so binding only
     * sets text, colors and visibility.
     */
    protected class ProductKeysRequestListVH extends RecyclerView.ViewHolder {

        private AppCompatTextView tvPkrInvoiceReqId, tvPkrProduct, tvPkrProductPaymentMode, tvPkrProductDate,
                tvPkrProductStatus, tvPkrProductInvoiceNo, tvPkrPriceExcludingTax, tvPkrProductTax, tvPkrProductTotal,
                tvPkrProductDeliveryAddress;

        private LinearLayoutCompat llPkrPayment;
        private Button btnPkrPay, btnPkrRecheck;

        ProductKeysRequestListVH(View itemView) {
            super(itemView);
            tvPkrInvoiceReqId = itemView.findViewById(R.id.tv_pkr_item_invoice_req_id);
            tvPkrProduct = itemView.findViewById(R.id.tv_pkr_item_product);
            tvPkrProductPaymentMode = itemView.findViewById(R.id.tv_pkr_item_product_payment_mode);
            tvPkrProductDate = itemView.findViewById(R.id.tv_pkr_item_product_date);
            tvPkrProductStatus = itemView.findViewById(R.id.tv_pkr_item_product_status);
            tvPkrProductInvoiceNo = itemView.findViewById(R.id.tv_pkr_item_product_invoice_no);
            tvPkrPriceExcludingTax = itemView.findViewById(R.id.tv_pkr_item_price_excluding_tax);
            tvPkrProductTax = itemView.findViewById(R.id.tv_pkr_item_product_tax);
            tvPkrProductTotal = itemView.findViewById(R.id.tv_pkr_item_product_total);
            tvPkrProductDeliveryAddress = itemView.findViewById(R.id.tv_pkr_item_product_delivery_address);

            llPkrPayment = itemView.findViewById(R.id.ll_pkr_payment);
            btnPkrPay = itemView.findViewById(R.id.btn_pkr_item_pay);
            btnPkrRecheck = itemView.findViewById(R.id.btn_pkr_item_recheck);

            // getAdapterPosition is read at tap time, not at creation, so the position follows the
            // row after inserts and removals. It can be RecyclerView.NO_POSITION while adapter
            // changes are pending or while the row is being removed.
            tvPkrProduct.setOnClickListener(view -> {
                onClickListener.productsOnClick(view, getAdapterPosition());
            });
            tvPkrProductStatus.setOnClickListener(view -> {
                onClickListener.paymentStatusOnClick(view, getAdapterPosition());
            });
            tvPkrProductInvoiceNo.setOnClickListener(view -> {
                onClickListener.invoiceNoOnClick(view, getAdapterPosition());
            });
            btnPkrPay.setOnClickListener(view -> {
                onClickListener.payOnClick(view, getAdapterPosition());
            });
            btnPkrRecheck.setOnClickListener(view -> {
                onClickListener.recheckOnClick(view, getAdapterPosition());
            });
        }
    }

    /**
     * Holder for the footer row. It keeps no views because nothing is bound into the progress
     * layout.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks for taps on a data row. Each one receives the tapped view and the adapter
     * position, which the implementer can pass to getItem.
     */
    public interface ProductKeysRequestAdapterListener {

        public void productsOnClick(View view, int position);

        public void paymentStatusOnClick(View view, int position);

        public void invoiceNoOnClick(View view, int position);

        public void payOnClick(View view, int position);

        public void recheckOnClick(View view, int position);
    }
}
