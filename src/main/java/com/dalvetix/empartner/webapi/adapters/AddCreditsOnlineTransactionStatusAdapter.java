/*
 * Shows a paged list of online credit-purchase transactions in a RecyclerView, with an optional
 * progress row at the end. Callers append rows through add or addAll. They call addLoadingFooter
 * before fetching the next page and removeLoadingFooter after it. The isLoadingAdded flag and the
 * blank placeholder item it appends together make the last position report the LOADING view type.
 * Binding turns each item's payment ID, mode, status, date and amount into labelled texts, and
 * substitutes a not-available string for empty fields.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.annotation.SuppressLint;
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
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransonline.response.AddCreditsTransOnlineListItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AddCreditsOnlineTransactionStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder to pick
     * the row layout.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Backing rows; while the footer is showing, the last entry is a blank placeholder item rather
     * than a transaction.
     */
    private List<AddCreditsTransOnlineListItem> addCreditsTransactionStatusListItemResults;
    /**
     * True while the last entry of the list is the loading placeholder; getItemViewType reads it
     * to type that position as LOADING.
     */
    private boolean isLoadingAdded = false;
    /**
     * Used during binding to read the labelled format strings and the not-available text.
     */
    private Context context;

    public AddCreditsOnlineTransactionStatusAdapter(Context context) {
        this.context = context;
        addCreditsTransactionStatusListItemResults = new ArrayList<>();
    }

    public List<AddCreditsTransOnlineListItem> getAddCreditsTransactionStatusList() {
        return addCreditsTransactionStatusListItemResults;
    }

    /**
     * Replaces the list reference without sending any change notification, so the caller must
     * notify the adapter; a null list makes getItemCount return 0.
     */
    public void setAddCreditsTransactionStatusList(List<AddCreditsTransOnlineListItem> addCreditsTransactionStatusListItemResults) {
        this.addCreditsTransactionStatusListItemResults = addCreditsTransactionStatusListItemResults;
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

    /**
     * Inflates the transaction row layout and wraps it in the holder that caches its five text
     * views.
     */
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.item_add_credits_transaction_status, parent, false);
        viewHolder = new AddCreditsTransactionStatusListVH(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read before the view type is checked, so a loading position also fetches its
        // blank placeholder, which is then left unbound.
        AddCreditsTransOnlineListItem result = addCreditsTransactionStatusListItemResults.get(position);
        if (getItemViewType(position) == ITEM) {
            AddCreditsTransactionStatusListVH actVH = (AddCreditsTransactionStatusListVH) holder;

            // Each field below follows the same rule: a non-empty value goes into its labelled
            // format string, and an empty one is replaced by the not-available text in the same
            // format.
            if (!result.getPaymentID().equals("")) {
                actVH.tvAcsPaymentId.setText(String.format(context.getResources().getString(R.string.title_payment_id_with_value), result.getPaymentID()));
            } else {
                actVH.tvAcsPaymentId.setText(String.format(context.getResources().getString(R.string.title_payment_id_with_value), context.getResources().getString(R.string.title_not_available)));
            }

            if (!result.getPaymentType().equals("")) {
                actVH.tvAcsPaymentMode.setText(String.format(context.getResources().getString(R.string.title_payment_mode_with_value), result.getPaymentType()));
            } else {
                actVH.tvAcsPaymentMode.setText(String.format(context.getResources().getString(R.string.title_payment_mode_with_value), context.getResources().getString(R.string.title_not_available)));
            }

            if (!result.getPaymentStatus().equals("")) {
                actVH.tvAcsPaymentStatus.setText(String.format(context.getResources().getString(R.string.title_status_with_value), result.getPaymentStatus()));
            } else {
                actVH.tvAcsPaymentStatus.setText(String.format(context.getResources().getString(R.string.title_status_with_value), context.getResources().getString(R.string.title_not_available)));
            }

            // The API date is read as day/month/two-digit-year and shown with a three-letter
            // English month and a four-digit year; Locale.US keeps month names and digits
            // independent of the device locale.
            try {
                // SimpleDateFormat maps a two-digit yy year into the window from 80 years before
                // to 20 years after the moment this formatter is created.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat originalSDF = new SimpleDateFormat("dd/MM/yy", Locale.US);
                SimpleDateFormat targetedSDF = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                if (!result.getCreatedDate().equals("")) {
                    actVH.tvAcsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), targetedSDF.format(Objects.requireNonNull(originalSDF.parse(result.getCreatedDate())))));
                } else {
                    actVH.tvAcsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), context.getResources().getString(R.string.title_not_available)));
                }
            } catch (ParseException e) {
                actVH.tvAcsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), context.getResources().getString(R.string.title_not_available)));
            }

            // The amount string is parsed as a double and formatted by
            // Helper.getCustomPriceToDisplay. Appending the result to a SpannableStringBuilder and
            // setting it as SPANNABLE keeps any styling spans the returned text carries.
            if (!result.getAmount().equals("")) {
                final SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(Helper.getCustomPriceToDisplay(context, Double.parseDouble(result.getAmount())));
                actVH.tvAcsAmount.setText(sb, TextView.BufferType.SPANNABLE);
            } else {
                // Unlike the other fields, an empty amount shows the bare not-available text
                // without a label.
                actVH.tvAcsAmount.setText(context.getResources().getString(R.string.title_not_available));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe because the setter can install a null list.
        return addCreditsTransactionStatusListItemResults == null ? 0 : addCreditsTransactionStatusListItemResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be LOADING, and only while the footer flag is set. For
        // example, with 10 entries and the flag on, position 9 is the progress row and positions 0
        // to 8 are transactions.
        return (position == addCreditsTransactionStatusListItemResults.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Appends one entry and notifies only the inserted position, so existing rows are not rebound.
     */
    public void add(AddCreditsTransOnlineListItem r) {
        addCreditsTransactionStatusListItemResults.add(r);
        notifyItemInserted(addCreditsTransactionStatusListItemResults.size() - 1);
    }

    /**
     * Adds entries one at a time, which produces one insert notification per item.
     */
    public void addAll(List<AddCreditsTransOnlineListItem> addCreditsTransactionStatusListItemResults) {
        for (AddCreditsTransOnlineListItem result : addCreditsTransactionStatusListItemResults) {
            add(result);
        }
    }

    /**
     * Removes the first entry equal to r and notifies its position; an entry that is not found is
     * ignored and nothing is notified.
     */
    private void remove(AddCreditsTransOnlineListItem r) {
        int position = addCreditsTransactionStatusListItemResults.indexOf(r);
        if (position > -1) {
            addCreditsTransactionStatusListItemResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The footer flag is cleared first. Entries are then removed from the front one at a time,
     * each with its own removal notification, until getItemCount reaches zero.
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
     * The flag is set before the blank item is appended, so the newly added last position is typed
     * as LOADING. The placeholder stays last only if removeLoadingFooter runs before the next
     * addAll.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new AddCreditsTransOnlineListItem());
    }

    /**
     * Clears the flag, but drops the last entry only when the list holds more entries than
     * emPartner.addCreditsSummaryListCount. For example, with a count of 20 and 21 entries, index
     * 20 is removed; with 20 entries, nothing is removed.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        if (emPartner.addCreditsSummaryListCount < addCreditsTransactionStatusListItemResults.size()) {
            int position = addCreditsTransactionStatusListItemResults.size() - 1;
            AddCreditsTransOnlineListItem result = getItem(position);
            if (result != null) {
                addCreditsTransactionStatusListItemResults.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public AddCreditsTransOnlineListItem getItem(int position) {
        return addCreditsTransactionStatusListItemResults.get(position);
    }

    /**
     * Holds the five text views, looked up once per inflated row, so binding does not repeat
     * findViewById.
     */
    protected static class AddCreditsTransactionStatusListVH extends RecyclerView.ViewHolder {

        private AppCompatTextView tvAcsPaymentId, tvAcsPaymentMode, tvAcsPaymentStatus, tvAcsDate, tvAcsAmount;

        AddCreditsTransactionStatusListVH(View itemView) {
            super(itemView);
            tvAcsPaymentId = itemView.findViewById(R.id.tv_act_item_payment_id);
            tvAcsPaymentMode = itemView.findViewById(R.id.tv_act_item_payment_mode);
            tvAcsPaymentStatus = itemView.findViewById(R.id.tv_act_item_status);
            tvAcsDate = itemView.findViewById(R.id.tv_act_item_date);
            tvAcsAmount = itemView.findViewById(R.id.tv_act_item_amount);
        }
    }

    /**
     * Holder for the progress row; it keeps no view references because nothing is bound into it.
     */
    protected static class LoadingVH extends RecyclerView.ViewHolder {
        LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
