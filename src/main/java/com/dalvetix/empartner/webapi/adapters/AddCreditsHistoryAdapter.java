/*
 * Shows a paged history of credit top-ups in a RecyclerView, one row per AddCreditsReportListItem.
 * The backing list is the only data store, and add, remove and clear each pair a list change with
 * the matching notify call so the view updates row by row. Paging is driven by the caller: addAll
 * appends a page, addLoadingFooter appends a blank placeholder that renders as a progress row, and
 * removeLoadingFooter takes it away once the next page arrives. The row type comes from the
 * position and the isLoadingAdded flag, so the flag and the trailing placeholder must be added and
 * removed together.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.webapi.models.postlogin.addcreditssummary.response.AddCreditsReportListItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AddCreditsHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private Context context;

    private List<AddCreditsReportListItem> addCreditsSummaryListItemResults;

    /**
     * True while the last list entry is the placeholder added by addLoadingFooter; getItemViewType
     * reads it to render that entry as a progress row.
     */
    private boolean isLoadingAdded = false;

    public AddCreditsHistoryAdapter(Context context) {
        this.context = context;
        addCreditsSummaryListItemResults = new ArrayList<>();

    }

    /**
     * Returns the live backing list, not a copy, so changes made through it bypass the notify
     * calls.
     */
    public List<AddCreditsReportListItem> getAddCreditsSummaryList() {

        return addCreditsSummaryListItemResults;

    }

    /**
     * Swaps in a new backing list without notifying the view; the caller must refresh the adapter,
     * and later add calls go into this list.
     */
    public void setAddCreditsSummaryList(List<AddCreditsReportListItem> addCreditsSummaryListItemResults) {

        this.addCreditsSummaryListItemResults = addCreditsSummaryListItemResults;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than ITEM or LOADING leaves this null.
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
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.item_add_credits_summary, parent, false);
        viewHolder = new AddCreditsSummaryListVH(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is fetched for every position, including the footer placeholder, though only
        // ITEM rows read its fields.
        AddCreditsReportListItem result = addCreditsSummaryListItemResults.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final AddCreditsSummaryListVH addCreditsSummaryListVH = (AddCreditsSummaryListVH) holder;

                // Each text field falls back to the "not available" string when the value is
                // empty; the getters must not return null, since equals is called on the result.
                if (!result.getPaymentID().equals(""))

                    addCreditsSummaryListVH.tvAcsPaymentId.setText(String.format(context.getResources().getString(R.string.title_payment_id_with_value), result.getPaymentID()));
                else
                    addCreditsSummaryListVH.tvAcsPaymentId.setText(String.format(context.getResources().getString(R.string.title_payment_id_with_value), context.getResources().getString(R.string.title_not_available)));

                if (!result.getPaymentType().equals(""))

                    addCreditsSummaryListVH.tvAcsPaymentMode.setText(String.format(context.getResources().getString(R.string.title_payment_mode_with_value), result.getPaymentType()));
                else
                    addCreditsSummaryListVH.tvAcsPaymentMode.setText(String.format(context.getResources().getString(R.string.title_payment_mode_with_value), context.getResources().getString(R.string.title_not_available)));

                if (!result.getPaymentStatus().equals(""))

                    addCreditsSummaryListVH.tvAcsPaymentStatus.setText(String.format(context.getResources().getString(R.string.title_status_with_value), result.getPaymentStatus()));
                else
                    addCreditsSummaryListVH.tvAcsPaymentStatus.setText(String.format(context.getResources().getString(R.string.title_status_with_value), context.getResources().getString(R.string.title_not_available)));

                try {
                    // Locale.US keeps month names in English whatever the device locale. For
                    // example, month 03 in "yyyy-MM-dd HH:mm:ss" is shown as "Mar" in "dd-MMM-yyyy
                    // HH:mm:ss".
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    SimpleDateFormat newFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US);

                    // Parsing happens inside the try so that a created date not matching the input
                    // pattern shows "not available" instead of failing the bind.
                    if (!result.getCreatedDate().equals(""))
                        addCreditsSummaryListVH.tvAcsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), newFormat.format(Objects.requireNonNull(dateFormat.parse(result.getCreatedDate())))));
                    else
                        addCreditsSummaryListVH.tvAcsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), context.getResources().getString(R.string.title_not_available)));

                } catch (ParseException e) {
                    addCreditsSummaryListVH.tvAcsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), context.getResources().getString(R.string.title_not_available)));
                }


                // A non-empty amount must be a decimal number for Double.parseDouble;
                // Helper.getCustomPriceToDisplay turns it into display text, which is kept
                // spannable so any styling it carries survives.
                if (!result.getAmount().equals("")) {
                    SpannableStringBuilder pinSpannableString;

                    pinSpannableString = new SpannableStringBuilder();

                    pinSpannableString.append(Helper.getCustomPriceToDisplay(context, Double.parseDouble(result.getAmount())));

                    addCreditsSummaryListVH.tvAcsAmount.setText(pinSpannableString, TextView.BufferType.SPANNABLE);

                }
                else
                    addCreditsSummaryListVH.tvAcsAmount.setText(context.getResources().getString(R.string.title_not_available));



                break;

            case LOADING:

                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setAddCreditsSummaryList(null), counts as zero rows.
        return addCreditsSummaryListItemResults == null ? 0 : addCreditsSummaryListItemResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while the flag is set; with 5 entries
        // and a footer, position 4 is LOADING and positions 0 to 3 are ITEM.
        return (position == addCreditsSummaryListItemResults.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    /**
     * Appends at the end and notifies that single index, so addAll sends one insert notice per
     * item rather than one range.
     */
    public void add(AddCreditsReportListItem r) {
        addCreditsSummaryListItemResults.add(r);
        notifyItemInserted(addCreditsSummaryListItemResults.size() - 1);
    }

    public void addAll(List<AddCreditsReportListItem> moveResults) {
        for (AddCreditsReportListItem result : moveResults) {
            add(result);
        }
    }

    /**
     * Finds the item by equals and removes its first match; an item not in the list is ignored.
     */
    public void remove(AddCreditsReportListItem r) {
        int position = addCreditsSummaryListItemResults.indexOf(r);
        if (position > -1) {
            addCreditsSummaryListItemResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Resets the footer flag first, then removes from the front one by one, sending a removal
     * notice for each row.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The placeholder is a blank item; setting the flag before add makes the new last position
     * render as LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new AddCreditsReportListItem());
    }

    /**
     * Does nothing unless a footer was added.
     */
    public void removeLoadingFooter() {
        if (!isLoadingAdded) {
            return;
        }
        isLoadingAdded = false;

        // The trailing entry is removed only when emPartner.addCreditsSummaryListCount is below
        // the current list size; otherwise the list stays as is and only the flag is cleared.
        if(emPartner.addCreditsSummaryListCount<addCreditsSummaryListItemResults.size()) {
            int position = addCreditsSummaryListItemResults.size() - 1;
            AddCreditsReportListItem result = getItem(position);

            // A null entry in the last slot is left in place.
            if (result != null) {
                addCreditsSummaryListItemResults.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public AddCreditsReportListItem getItem(int position) {
        return addCreditsSummaryListItemResults.get(position);
    }

    /**
     * Holds the five text views of one history row, looked up once when the row is inflated so
     * binding does not search the layout again.
     */
    protected static class AddCreditsSummaryListVH extends RecyclerView.ViewHolder {

        private AppCompatTextView tvAcsPaymentId,tvAcsPaymentMode,tvAcsPaymentStatus,tvAcsDate,tvAcsAmount;

        AddCreditsSummaryListVH(View itemView) {

            super(itemView);

            tvAcsPaymentId = itemView.findViewById(R.id.tv_acs_item_payment_id);
            tvAcsPaymentMode = itemView.findViewById(R.id.tv_acs_item_payment_mode);
            tvAcsPaymentStatus = itemView.findViewById(R.id.tv_acs_item_status);
            tvAcsDate = itemView.findViewById(R.id.tv_acs_item_date);
            tvAcsAmount = itemView.findViewById(R.id.tv_acs_item_amount);
        }


    }

    /**
     * Holds the progress row; it needs no view references because onBindViewHolder leaves it
     * untouched.
     */
    protected static class LoadingVH extends RecyclerView.ViewHolder {
        LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
