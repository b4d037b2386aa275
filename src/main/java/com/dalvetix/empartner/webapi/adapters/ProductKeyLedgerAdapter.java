/*
 * Pages a product-key ledger into a RecyclerView, with an optional spinner row at the end while
 * more data loads. Callers append pages with add or addAll and wrap each load in addLoadingFooter
 * and removeLoadingFooter. The footer is a blank LedgerReport kept in the same list as real rows,
 * and the isLoadingAdded flag makes getItemViewType report the last position as LOADING. Real rows
 * show each report field, with a not-available string standing in for empty values.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.webapi.models.postlogin.productkeyledger.response.LedgerReport;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ProductKeyLedgerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private Context context;
    /**
     * True only between addLoadingFooter and removeLoadingFooter or clear. While it is set, the
     * list's last entry is the blank footer.
     */
    private boolean isLoadingAdded = false;
    private List<LedgerReport> ledgerReportList;

    public ProductKeyLedgerAdapter(Context context) {
        this.context = context;
        ledgerReportList = new ArrayList<>();
    }

    public List<LedgerReport> getProductKeyLedgerList() {
        return ledgerReportList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView. Later add and remove calls
     * work on this new list.
     */
    public void setProductKeyLedgerList(List<LedgerReport> ledgerReportsList) {
        this.ledgerReportList = ledgerReportsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }

        return viewHolder;
    }

    @NonNull
    private ProductKeyLedgerVH getViewHolder(@NonNull ViewGroup parent, LayoutInflater inflater) {
        final View v1 = inflater.inflate(R.layout.item_product_key_ledger, parent, false);
        return new ProductKeyLedgerVH(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fetched for every position, including the footer. The blank footer report is never read
        // because its view type is LOADING.
        LedgerReport ledgerReport = ledgerReportList.get(position);

        if (getItemViewType(position) == ITEM)
        {
            ProductKeyLedgerVH keyLedgerVH = (ProductKeyLedgerVH) holder;

            // The equals("") checks call methods on each getter's result, so every field read here
            // must be non-null. An empty string switches to title_not_available. Product and
            // quantity are shown as plain text, while the other fields are wrapped in their format
            // strings.
            if (!ledgerReport.getProduct().equals(""))
                keyLedgerVH.tvPklItemProduct.setText(ledgerReport.getProduct());
            else
                keyLedgerVH.tvPklItemProduct.setText(context.getResources().getString(R.string.title_not_available));

            try
            {
                // Both patterns use HH, the 0–23 hour field, so an hour of 14 is read and shown
                // as 14.
                SimpleDateFormat incomingSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                // The stored text is parsed with the first pattern and reformatted with the
                // second. Text that does not match, such as "12:30", throws ParseException and
                // takes the catch branch. The empty and failed cases use title_date_with_value,
                // while a parsed date uses title_pkl_date_with_value.
                SimpleDateFormat outgingSdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US);

                if (!ledgerReport.getDate().equals(""))
                    keyLedgerVH.tvPklItemDate.setText(String.format(context.getResources().getString(R.string.title_pkl_date_with_value), outgingSdf.format(Objects.requireNonNull(incomingSdf.parse(ledgerReport.getDate())))));
                else
                    keyLedgerVH.tvPklItemDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), context.getResources().getString(R.string.title_not_available)));
            }
            catch (ParseException parseException)
            {
                keyLedgerVH.tvPklItemDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), context.getResources().getString(R.string.title_not_available)));
            }

            if (!ledgerReport.getCategory().equals(""))
                keyLedgerVH.tvPklItemCategory.setText(String.format(context.getResources().getString(R.string.title_pkl_category_with_value), ledgerReport.getCategory()));
            else
                keyLedgerVH.tvPklItemCategory.setText(String.format(context.getResources().getString(R.string.title_pkl_category_with_value), context.getResources().getString(R.string.title_not_available)));

            if (!ledgerReport.getType().equals(""))
                keyLedgerVH.tvPklItemType.setText(String.format(context.getResources().getString(R.string.title_pkl_type_with_value), ledgerReport.getType()));
            else
                keyLedgerVH.tvPklItemType.setText(String.format(context.getResources().getString(R.string.title_pkl_type_with_value), context.getResources().getString(R.string.title_not_available)));

            if (!ledgerReport.getNarration().equals(""))
                keyLedgerVH.tvPklItemNarration.setText(String.format(context.getResources().getString(R.string.title_pkl_narration_with_value), ledgerReport.getNarration()));
            else
                keyLedgerVH.tvPklItemNarration.setText(String.format(context.getResources().getString(R.string.title_pkl_narration_with_value), context.getResources().getString(R.string.title_not_available)));

            if (!ledgerReport.getQuantity().equals(""))
                keyLedgerVH.tvPklItemQuantity.setText(ledgerReport.getQuantity());
            else
                keyLedgerVH.tvPklItemQuantity.setText(context.getResources().getString(R.string.title_not_available));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (ledgerReportList == null) ? 0 : ledgerReportList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 real rows plus a footer, the size is 11, so position 10 is LOADING while the
        // flag is set. Once the flag is cleared, that same position is bound as ITEM.
        return (position == ledgerReportList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    protected static class ProductKeyLedgerVH extends RecyclerView.ViewHolder {

        private AppCompatTextView tvPklItemType;
        private AppCompatTextView tvPklItemDate;
        private AppCompatTextView tvPklItemCategory;
        private AppCompatTextView tvPklItemProduct;
        private AppCompatTextView tvPklItemNarration;
        private AppCompatTextView tvPklItemQuantity;

        ProductKeyLedgerVH(View itemView) {
            super(itemView);

            tvPklItemType = itemView.findViewById(R.id.tv_pkl_item_type);
            tvPklItemDate = itemView.findViewById(R.id.tv_pkl_item_date);
            tvPklItemCategory = itemView.findViewById(R.id.tv_pkl_item_category);
            tvPklItemProduct = itemView.findViewById(R.id.tv_pkl_item_product);
            tvPklItemNarration = itemView.findViewById(R.id.tv_pkl_item_narration);
            tvPklItemQuantity = itemView.findViewById(R.id.tv_pkl_item_quantity);
        }
    }

    protected static class LoadingVH extends RecyclerView.ViewHolder {
        LoadingVH(View itemView) {
            super(itemView);
        }
    }

    public void add(LedgerReport ledgerReport) {
        ledgerReportList.add(ledgerReport);
        // Notifies the insertion at the new last index, so a list growing from 3 to 4 entries
        // reports position 3.
        notifyItemInserted(ledgerReportList.size() - 1);
    }

    public void addAll(List<LedgerReport> ledgerReports) {
        // Posts one insertion per report instead of a single range notification.
        for (LedgerReport ledgerReport : ledgerReports) {
            add(ledgerReport);
        }
    }

    public void remove(LedgerReport ledgerReport) {
        // indexOf uses LedgerReport.equals and removes only the first match. A report not in the
        // list is ignored.
        int position = ledgerReportList.indexOf(ledgerReport);
        if (position > -1) {
            ledgerReportList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is cleared first, so the footer entry is removed like any other row. Rows go
        // from the front one at a time, each with its own removal notification.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        // The flag is set before add so that the inserted blank entry already reports the LOADING
        // type when it is laid out.
        isLoadingAdded = true;
        add(new LedgerReport());
    }

    public void removeLoadingFooter() {
        // Without a footer there is nothing to remove, which makes repeated calls harmless.
        if (!isLoadingAdded) {
            return;
        }
        isLoadingAdded = false;

        // The blank entry is removed only when emPartner.ledgerReportCount is smaller than the
        // list size. Otherwise it stays in the list and, with the flag now false, is bound as an
        // ordinary row.
        if (emPartner.ledgerReportCount < ledgerReportList.size()) {
            int position = ledgerReportList.size() - 1;
            LedgerReport item = getItem(position);
            if (item != null) {
                ledgerReportList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public LedgerReport getItem(int position) {
        // Indexes the list directly, so an out-of-range position throws IndexOutOfBoundsException.
        return ledgerReportList.get(position);
    }
}
