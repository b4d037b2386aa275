/*
 * Shows a paged list of bulk purchase history entries in a RecyclerView, with a progress row at
 * the end while more pages load. Callers fill the shared list through addAll or add, and call
 * addLoadingFooter and removeLoadingFooter around each page fetch. getItemViewType checks each
 * entry against the shared loadingItem with equals to pick the progress layout or the history row.
 * onBindViewHolder turns the item's strings into text, colours, spans and button visibility.
 * Clicks on a row are passed to the listener with the row's current adapter position, which
 * callers resolve through getItem.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.CustomTypefaceSpan;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.webapi.models.postlogin.getpendingbulkpurchasereport.response.BulkPurchaseHistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Each history row is bound field by field, and every branch sets both the visible and the hidden
 * state, so a recycled holder drops the previous item's values.
 */
public class BulkPurchasePKAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for colour lookups, fonts and toasts while binding. Row layouts are inflated from the
     * parent's context instead.
     */
    private Context context;
    /**
     * The only data store. The list position equals the adapter position, and the loading footer,
     * when present, is an entry in this list.
     */
    private List<BulkPurchaseHistoryItem> productKeysRequestListItems;
    /**
     * View type for a real history entry. It is inflated from item_bulk_purchase_history.
     */
    private static final int ITEM = 0;
    /**
     * View type for the footer entry that equals loadingItem. It is inflated from item_progress.
     */
    private static final int LOADING = 1;
    /**
     * Receives every row click. It is not null-checked, so it must be set before the user can tap
     * a row.
     */
    public BulkPurchasePKAdapterListener onClickListener;
    /**
     * Set true by addLoadingFooter, and false by removeLoadingFooter and clear.
     */
    private boolean isLoadingAdded = false;
    /**
     * Marker entry for the footer. addLoadingFooter inserts this instance, and removeLoadingFooter
     * and getItemViewType find it through equals.
     */
    public BulkPurchaseHistoryItem loadingItem = new BulkPurchaseHistoryItem();

    /**
     * Starts with an empty mutable list, so add and addAll work right away.
     */
    public BulkPurchasePKAdapter(Context context, BulkPurchasePKAdapterListener onClickListener) {
        this.context = context;
        this.productKeysRequestListItems = new ArrayList<>();
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the live list, not a copy. Changes made through it reach the adapter without any
     * notify call.
     */
    public List<BulkPurchaseHistoryItem> getProductKeysRequestList() {
        return productKeysRequestListItems;
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so the caller must call a notify
     * method afterwards. getItemCount treats a null list as zero items.
     */
    public void setProductKeysRequestList(List<BulkPurchaseHistoryItem> productKeysRequestListItems) {
        this.productKeysRequestListItems = productKeysRequestListItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);

                break;
            case LOADING:
                View loadingView = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(loadingView);

                break;
        }
        return viewHolder;
    }

    /**
     * Inflates the history row and wraps it in a holder. The holder looks up its child views and
     * wires the click listeners once, at creation.
     */
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View loadingView = inflater.inflate(R.layout.item_bulk_purchase_history, parent, false);
        viewHolder = new ProductKeysRequestListVH(loadingView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            if (getItemViewType(position) == ITEM) {
                BulkPurchaseHistoryItem bulkPurchaseHistoryItem = productKeysRequestListItems.get(position);
                ProductKeysRequestListVH vh = (ProductKeysRequestListVH) holder;


                // Null and empty both give the "Not Available" label, for example "" becomes "Bulk
                // Req. ID : Not Available".
                if (bulkPurchaseHistoryItem.getBulkReqID() != null && !bulkPurchaseHistoryItem.getBulkReqID().equals("")) {
                    vh.tvPkrInvoiceReqId.setText("Bulk Req. ID : " + bulkPurchaseHistoryItem.getBulkReqID());
                } else {
                    vh.tvPkrInvoiceReqId.setText("Bulk Req. ID : Not Available");
                }

                // Order status colour is matched case-insensitively: "APPROVED" is green,
                // "pending" is orange, and any other non-empty text is red. The text shown is
                // trimmed.
                if (!bulkPurchaseHistoryItem.getStatus().equals("")) {
                    if (bulkPurchaseHistoryItem.getStatus().equalsIgnoreCase("approved")) {
                        vh.tvPkrProductStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    } else if (bulkPurchaseHistoryItem.getStatus().equalsIgnoreCase("pending")) {
                        vh.tvPkrProductStatus.setTextColor(context.getResources().getColor(R.color.colorOrange));

                    } else {
                        vh.tvPkrProductStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
                    }
                    vh.tvPkrProductStatus.setText(bulkPurchaseHistoryItem.getStatus().trim());
                } else {
                    vh.tvPkrProductStatus.setTextColor(context.getResources().getColor(R.color.black));
                    vh.tvPkrProductStatus.setText("N/A");
                }

                // The purchase request row is hidden when the ID is missing, and its text is
                // cleared so a recycled view shows nothing stale.
                if (bulkPurchaseHistoryItem.getPurchaseReqID() != null && !bulkPurchaseHistoryItem.getPurchaseReqID().isEmpty()) {
                    vh.llPkrPurchaseReqID.setVisibility(View.VISIBLE);
                    vh.tvPkrPurchaseReqID.setText(bulkPurchaseHistoryItem.getPurchaseReqID().trim());
                } else {
                    vh.llPkrPurchaseReqID.setVisibility(View.GONE);
                    vh.tvPkrPurchaseReqID.setText("");
                }

                // The label shows the trimmed payment text, but the switch matches the untrimmed
                // text exactly and case-sensitively. For example, "success" or "Success " falls to
                // default, which hides both buttons and greys the label.
                if (!bulkPurchaseHistoryItem.getPayment().equals("")) {
                    vh.tvPkrPaymentStatus.setText(bulkPurchaseHistoryItem.getPayment().trim());
                    switch (bulkPurchaseHistoryItem.getPayment()) {
                        // Payment not started: offer Pay only.
                        case "Not Initiated":
                            vh.btnPkrPay.setVisibility(View.VISIBLE);
                            vh.btnPkrRecheck.setVisibility(View.GONE);
                            vh.tvPkrPaymentStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
                            break;
                        // Payment in progress: offer both Pay and Recheck.
                        case "Pending":
                            vh.btnPkrRecheck.setVisibility(View.VISIBLE);
                            vh.btnPkrPay.setVisibility(View.VISIBLE);
                            vh.tvPkrPaymentStatus.setTextColor(context.getResources().getColor(R.color.colorOrange));
                            break;
                        // Paid: no actions are offered.
                        case "Success":
                            vh.btnPkrRecheck.setVisibility(View.GONE);
                            vh.btnPkrPay.setVisibility(View.GONE);
                            vh.tvPkrPaymentStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));
                            break;
                        // Failed payment: offer both Pay and Recheck so the user can retry or
                        // re-query.
                        case "Failed":
                            vh.btnPkrRecheck.setVisibility(View.VISIBLE);
                            vh.btnPkrPay.setVisibility(View.VISIBLE);
                            vh.tvPkrPaymentStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
                            break;
                        // Rejected: no actions, shown in grey.
                        case "Rejected":
                            vh.btnPkrPay.setVisibility(View.GONE);
                            vh.btnPkrRecheck.setVisibility(View.GONE);
                            vh.tvPkrPaymentStatus.setTextColor(context.getResources().getColor(R.color.colorGrey));
                            break;
                        default:
                            vh.btnPkrRecheck.setVisibility(View.GONE);
                            vh.btnPkrPay.setVisibility(View.GONE);
                            vh.tvPkrPaymentStatus.setTextColor(context.getResources().getColor(R.color.colorGrey));
                            break;
                    }
                } else {
                    // Clearing the text lets the " - " hint show in place of a payment status.
                    vh.tvPkrPaymentStatus.setText(null);
                    vh.tvPkrPaymentStatus.setHint(" - ");
                    vh.tvPkrPaymentStatus.setTextColor(context.getResources().getColor(R.color.colorDarkGrey));
                    vh.btnPkrRecheck.setVisibility(View.GONE);
                    vh.btnPkrPay.setVisibility(View.GONE);
                }

                if (bulkPurchaseHistoryItem.getProduct() != null && !bulkPurchaseHistoryItem.getProduct().equals("")) {
                    vh.tvPkrProduct.setText(bulkPurchaseHistoryItem.getProduct());
                } else {
                    vh.tvPkrProduct.setText("Not Available");
                }

                // Product text is highlighted in the primary colour under the same condition that
                // shows the purchase request row.
                if (bulkPurchaseHistoryItem.getPurchaseReqID() != null && !bulkPurchaseHistoryItem.getPurchaseReqID().isEmpty()) {
                    vh.tvPkrProduct.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                } else {
                    vh.tvPkrProduct.setTextColor(context.getResources().getColor(R.color.black));
                }

                // A payment mode of "" or "-" (after trimming) is blanked so the " - " hint shows
                // instead.
                if (!bulkPurchaseHistoryItem.getPaymentMode().equals("") && !bulkPurchaseHistoryItem.getPaymentMode().trim().equalsIgnoreCase("-")) {
                    vh.tvPkrProductPaymentMode.setText(bulkPurchaseHistoryItem.getPaymentMode());
                } else {
                    vh.tvPkrProductPaymentMode.setText(null);
                    vh.tvPkrProductPaymentMode.setHint(" - ");
                }

                if (!bulkPurchaseHistoryItem.getCreatedDate().equals("")) {
                    vh.tvPkrProductDate.setText(bulkPurchaseHistoryItem.getCreatedDate());
                } else {
                    vh.tvPkrProductDate.setText("Not Available");
                }

                // The hint is set before the branch so that a null or empty document number still
                // shows a dash.
                vh.tvPkrProductInvoiceNo.setHint(" - ");
                // The document number is shown only when the bulk request ID is non-empty.
                // Otherwise a dark grey dash is set as spannable text.
                if (!bulkPurchaseHistoryItem.getBulkReqID().equals("")) {
                    vh.tvPkrProductInvoiceNo.setText(bulkPurchaseHistoryItem.getDocumentNumber());
                } else {
                    SpannableStringBuilder SS = new SpannableStringBuilder();
                    SS.append(Helper.getCustomStringToDisplay(context, " - ", R.color.colorDarkGrey));
                    vh.tvPkrProductInvoiceNo.setText(SS, TextView.BufferType.SPANNABLE);
                }

                // Each amount line is built from two spans: a dark grey label set with setText,
                // then the value appended in black semibold. For example, "1500" gives "Price:
                // ₹1500". An empty value appends a dark grey "Not Available" after the same label.
                if (!bulkPurchaseHistoryItem.getPriceExcludingTax().equals("")) {
                    Spannable prodPrice = new SpannableString("Price: ₹");
                    prodPrice.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorDarkGrey)), 0, prodPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.tvPkrPriceExcludingTax.setText(prodPrice);

                    Spannable priceExTax = new SpannableString(bulkPurchaseHistoryItem.getPriceExcludingTax());
                    priceExTax.setSpan(new ForegroundColorSpan(context.getResources().getColor(android.R.color.black)), 0, priceExTax.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // EXCLUSIVE_INCLUSIVE lets the semibold span grow over text inserted at its
                    // end.
                    priceExTax.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)), 0, priceExTax.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    vh.tvPkrPriceExcludingTax.append(priceExTax);

                } else {
                    Spannable prodPrice = new SpannableString("Price: ₹");
                    prodPrice.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorDarkGrey)), 0, prodPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.tvPkrPriceExcludingTax.setText(prodPrice);

                    Spannable naPrice = new SpannableString("Not Available");
                    naPrice.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorDarkGrey)), 0, naPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    naPrice.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)), 0, naPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    vh.tvPkrPriceExcludingTax.append(naPrice);
                }

                // Same two-part build as the price line, using the tax value.
                if (!bulkPurchaseHistoryItem.getTax().equals("")) {
                    Spannable prodPrice = new SpannableString("Tax: ₹");
                    prodPrice.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorDarkGrey)), 0, prodPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.tvPkrProductTax.setText(prodPrice);

                    Spannable priceExTax = new SpannableString(bulkPurchaseHistoryItem.getTax());
                    priceExTax.setSpan(new ForegroundColorSpan(context.getResources().getColor(android.R.color.black)), 0, priceExTax.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceExTax.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)), 0, priceExTax.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    vh.tvPkrProductTax.append(priceExTax);

                } else {
                    Spannable prodPrice = new SpannableString("Tax: ₹");
                    prodPrice.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorDarkGrey)), 0, prodPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.tvPkrProductTax.setText(prodPrice);

                    Spannable naPrice = new SpannableString("Not Available");
                    naPrice.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorDarkGrey)), 0, naPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    naPrice.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)), 0, naPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    vh.tvPkrProductTax.append(naPrice);
                }

                // Same two-part build as the price line, using the total amount.
                if (!bulkPurchaseHistoryItem.getTotalAmount().equals("")) {
                    Spannable prodPrice = new SpannableString("Total: ₹");
                    prodPrice.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorDarkGrey)), 0, prodPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.tvPkrProductTotal.setText(prodPrice);

                    Spannable priceExTax = new SpannableString(bulkPurchaseHistoryItem.getTotalAmount());
                    priceExTax.setSpan(new ForegroundColorSpan(context.getResources().getColor(android.R.color.black)), 0, priceExTax.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceExTax.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)), 0, priceExTax.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    vh.tvPkrProductTotal.append(priceExTax);

                } else {
                    Spannable prodPrice = new SpannableString("Total: ₹");
                    prodPrice.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorDarkGrey)), 0, prodPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.tvPkrProductTotal.setText(prodPrice);

                    Spannable naPrice = new SpannableString("Not Available");
                    naPrice.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorDarkGrey)), 0, naPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    naPrice.setSpan(new CustomTypefaceSpan(Helper.getSemiBoldFontType(context)), 0, naPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    vh.tvPkrProductTotal.append(naPrice);
                }
            }
        } catch (Exception e) {
            // The message comes from a string resource, so the toast says nothing about which
            // field failed.
            Helper.showDarkToastMsg(context, context.getString(R.string.msg_exception));
        }


    }

    @Override
    public int getItemCount() {
        // A null list, possible through setProductKeysRequestList, counts as zero rows.
        return productKeysRequestListItems == null ? 0 : productKeysRequestListItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry is the footer whenever it equals loadingItem. For example, after ten items and
        // addLoadingFooter, position 10 returns LOADING.
        return (productKeysRequestListItems.get(position).equals(loadingItem) ? LOADING : ITEM);
    }

    /**
     * Appends without notifying. Direct callers must notify RecyclerView themselves.
     */
    public void add(BulkPurchaseHistoryItem r) {
        productKeysRequestListItems.add(r);
    }

    /**
     * Appends every item and then does one full refresh, not one insert notification per item.
     */
    public void addAll(List<BulkPurchaseHistoryItem> bulkPurchaseHistoryItems) {
        for (BulkPurchaseHistoryItem bulkPurchaseHistoryItem : bulkPurchaseHistoryItems) {
            add(bulkPurchaseHistoryItem);
        }

        notifyDataSetChanged();
    }

    /**
     * Removes the first entry equal to r and animates its removal. An entry that is not found is
     * ignored.
     */
    private void remove(BulkPurchaseHistoryItem r) {
        int position = productKeysRequestListItems.indexOf(r);
        if (position > -1) {
            productKeysRequestListItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes position 0 until the list is empty. Each pass fires notifyItemRemoved(0), because
     * getItem(0) is always the first match that indexOf finds.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * True when the list is null or has no entries, loading footer included.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The footer becomes the last entry. With n entries already present, it lands at index n,
     * which is the position passed to notifyItemInserted.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(loadingItem);
        notifyItemInserted(productKeysRequestListItems.size() - 1);
    }

    /**
     * List.remove(Object) removes only the first entry equal to loadingItem, so calling
     * addLoadingFooter twice leaves one footer behind. A full refresh follows.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        productKeysRequestListItems.remove(loadingItem);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list.
     */
    public BulkPurchaseHistoryItem getItem(int position) {
        return productKeysRequestListItems.get(position);
    }


    /**
     * Holder for the progress footer. It carries no bound state.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Finds the row's views once per inflated layout. Each listener reads getAdapterPosition at
     * click time, so the position follows later inserts and removals.
     */
    protected class ProductKeysRequestListVH extends RecyclerView.ViewHolder {
        private AppCompatTextView tvPkrInvoiceReqId, tvPkrProduct, tvPkrProductPaymentMode, tvPkrProductDate,
                tvPkrProductStatus, tvPkrProductInvoiceNo, tvPkrPaymentStatus, tvPkrPurchaseReqID,
                tvPkrPriceExcludingTax, tvPkrProductTax, tvPkrProductTotal;
        private LinearLayoutCompat llPkrPayment, llPkrPaymentStatus, llPkrPurchaseReqID;
        private Button btnPkrPay, btnPkrRecheck;

        ProductKeysRequestListVH(View view) {
            super(view);

            tvPkrInvoiceReqId = view.findViewById(R.id.tv_pkr_item_invoice_req_id);
            tvPkrProduct = view.findViewById(R.id.tv_pkr_item_product);
            tvPkrProductPaymentMode = view.findViewById(R.id.tv_pkr_item_product_payment_mode);
            tvPkrProductDate = view.findViewById(R.id.tv_pkr_item_product_date);
            tvPkrProductStatus = view.findViewById(R.id.tv_pkr_item_product_status);
            tvPkrProductInvoiceNo = view.findViewById(R.id.tv_pkr_item_product_invoice_no);
            tvPkrPaymentStatus = view.findViewById(R.id.tv_pkr_item_product_payment_status);
            llPkrPaymentStatus = view.findViewById(R.id.ll_pkr_item_product_payment_status);
            // Forced visible on every new holder, whatever the layout's default is.
            llPkrPaymentStatus.setVisibility(View.VISIBLE);
            llPkrPurchaseReqID = view.findViewById(R.id.ll_pkr_item_product_purchase_req_id);
            tvPkrPurchaseReqID = view.findViewById(R.id.tv_pkr_item_product_purchase_req_id);
            tvPkrPriceExcludingTax = view.findViewById(R.id.tv_pkr_item_price_excluding_tax);
            tvPkrProductTax = view.findViewById(R.id.tv_pkr_item_product_tax);
            tvPkrProductTotal = view.findViewById(R.id.tv_pkr_item_product_total);
            llPkrPayment = view.findViewById(R.id.ll_pkr_payment);
            btnPkrPay = view.findViewById(R.id.btn_pkr_item_pay);
            btnPkrRecheck = view.findViewById(R.id.btn_pkr_item_recheck);

            // RecyclerView reports NO_POSITION (-1) for a holder that is no longer in the adapter,
            // so implementations should check the position before calling getItem.
            tvPkrProduct.setOnClickListener(v -> onClickListener.productsOnClick(v, getAdapterPosition()));
            tvPkrProductStatus.setOnClickListener(v -> onClickListener.paymentStatusOnClick(v, getAdapterPosition()));
            tvPkrProductInvoiceNo.setOnClickListener(v -> onClickListener.invoiceNoOnClick(v, getAdapterPosition()));
            btnPkrPay.setOnClickListener(v -> onClickListener.payOnClick(v, getAdapterPosition()));
            btnPkrRecheck.setOnClickListener(v -> onClickListener.recheckOnClick(v, getAdapterPosition()));

        }
    }

    /**
     * Callbacks for taps on a history row. Each one receives the tapped view and the row's current
     * adapter position.
     */
    public interface BulkPurchasePKAdapterListener {
        /**
         * Fired by a tap on the product text.
         */
        void productsOnClick(View view, int position);

        /**
         * Fired by a tap on the order status text, not on the payment status label.
         */
        void paymentStatusOnClick(View view, int position);

        /**
         * Fired by a tap on the document number text.
         */
        void invoiceNoOnClick(View view, int position);

        /**
         * Fired by Pay, which is visible only for Not Initiated, Pending and Failed payments.
         */
        void payOnClick(View view, int position);

        /**
         * Fired by Recheck, which is visible only for Pending and Failed payments.
         */
        void recheckOnClick(View view, int position);
    }
}
