/*
 * Lists offline credit top-up transactions in a RecyclerView, one row per
 * AddCreditsTransOfflineListItem, with the same paging pattern as the history adapter: addAll
 * appends a page, addLoadingFooter appends a blank placeholder shown as a progress row, and
 * removeLoadingFooter takes it away. Besides the isLoadingAdded flag, the backing list is the only
 * state, and add, remove and clear each pair a list change with the matching notify call. Binding
 * differs from the history list in two ways: the payment type code UI is shown as UPI, and created
 * dates arrive as day/month/two-digit year with no time.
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
import com.dalvetix.empartner.webapi.models.postlogin.addcreditstransoffline.response.AddCreditsTransOfflineListItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AddCreditsOfflineTransactionStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes; LOADING is only ever returned for the last position.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private Context context;

    private List<AddCreditsTransOfflineListItem> addCreditsOfflineTransactionStatusListItemResults;

    /**
     * Set by addLoadingFooter and cleared by clear and removeLoadingFooter; while true, the last
     * entry is treated as the progress placeholder.
     */
    private boolean isLoadingAdded = false;

    public AddCreditsOfflineTransactionStatusAdapter(Context context){
        this.context=context;
        addCreditsOfflineTransactionStatusListItemResults=new ArrayList<>();
    }

    /**
     * Returns the live list, so edits made through it reach the screen only after the caller
     * notifies the adapter.
     */
    public List<AddCreditsTransOfflineListItem> getAddCreditsOfflineTransactionStatusList(){
        return addCreditsOfflineTransactionStatusListItemResults;
    }

    /**
     * Replaces the backing list with no notify call; the caller must refresh the view.
     */
    public void setAddCreditsOfflineTransactionStatusList(List<AddCreditsTransOfflineListItem> addCreditsOfflineTransactionStatusListItemResults){
        this.addCreditsOfflineTransactionStatusListItemResults=addCreditsOfflineTransactionStatusListItemResults;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Left null for any view type other than the two handled below.
        RecyclerView.ViewHolder viewHolder=null;
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        switch (viewType){
            case ITEM:viewHolder=getViewHolder(parent,layoutInflater);
                break;
            case LOADING:
                View v2 = layoutInflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return  viewHolder;
    }
    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        RecyclerView.ViewHolder viewHolder;
        // Inflates the transaction-status row layout, whose view ids differ from the history row.
        View v = layoutInflater.inflate(R.layout.item_add_credits_transaction_status, parent, false);
        viewHolder = new AddCreditsOfflineTransactionStatusListVH(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Read before the type switch, so the placeholder entry is fetched too, but its fields are
        // not used.
        AddCreditsTransOfflineListItem result = addCreditsOfflineTransactionStatusListItemResults.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final AddCreditsOfflineTransactionStatusListVH addCreditsOfflineTransactionStatusListVH = (AddCreditsOfflineTransactionStatusListVH) holder;

                // Empty values show the "not available" text; every getter used here must return a
                // non-null string because equals is called on it.
                if (!result.getPaymentID().equals(""))
                    addCreditsOfflineTransactionStatusListVH.tvAcsPaymentId.setText(String.format(context.getResources().getString(R.string.title_payment_id_with_value), result.getPaymentID()));
                else
                    addCreditsOfflineTransactionStatusListVH.tvAcsPaymentId.setText(String.format(context.getResources().getString(R.string.title_payment_id_with_value), context.getResources().getString(R.string.title_not_available)));

                if (!result.getPaymentType().equals("")) {

                    // The code UI is matched ignoring case, so ui or Ui also show as UPI; any
                    // other code is shown unchanged.
                    if (result.getPaymentType().equalsIgnoreCase("UI"))
                        addCreditsOfflineTransactionStatusListVH.tvAcsPaymentMode.setText(String.format(context.getResources().getString(R.string.title_payment_mode_with_value), "UPI"));
                    else
                        addCreditsOfflineTransactionStatusListVH.tvAcsPaymentMode.setText(String.format(context.getResources().getString(R.string.title_payment_mode_with_value), result.getPaymentType()));
                } else
                    addCreditsOfflineTransactionStatusListVH.tvAcsPaymentMode.setText(String.format(context.getResources().getString(R.string.title_payment_mode_with_value), context.getResources().getString(R.string.title_not_available)));

                if (!result.getPaymentStatus().equals(""))
                    addCreditsOfflineTransactionStatusListVH.tvAcsPaymentStatus.setText(String.format(context.getResources().getString(R.string.title_status_with_value), result.getPaymentStatus()));
                else
                    addCreditsOfflineTransactionStatusListVH.tvAcsPaymentStatus.setText(String.format(context.getResources().getString(R.string.title_status_with_value), context.getResources().getString(R.string.title_not_available)));

                // Parsing sits in the try so that an unparseable date falls back to "not
                // available" rather than breaking the bind.
                try {
                    // The yy pattern parses a two-digit year, which SimpleDateFormat places within
                    // the 80 years before and 20 years after the formatter's creation; the output
                    // spells out the four-digit year and an English month abbreviation, so month
                    // 03 becomes Mar.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.US);
                    SimpleDateFormat newFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                    if (!result.getCreatedDate().equals(""))
                        addCreditsOfflineTransactionStatusListVH.tvAcsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), newFormat.format(Objects.requireNonNull(dateFormat.parse(result.getCreatedDate())))));
                    else
                        addCreditsOfflineTransactionStatusListVH.tvAcsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), context.getResources().getString(R.string.title_not_available)));

                } catch (ParseException e) {
                    addCreditsOfflineTransactionStatusListVH.tvAcsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), context.getResources().getString(R.string.title_not_available)));
                }


                // A non-empty amount must parse as a double; Helper.getCustomPriceToDisplay
                // formats it, and the text is kept spannable for any styling it adds.
                if (!result.getAmount().equals("")) {
                    SpannableStringBuilder pinSpannableString;

                    pinSpannableString = new SpannableStringBuilder();

                    pinSpannableString.append(Helper.getCustomPriceToDisplay(context, Double.parseDouble(result.getAmount())));

                    addCreditsOfflineTransactionStatusListVH.tvAcsAmount.setText(pinSpannableString, TextView.BufferType.SPANNABLE);

                }
                else
                    addCreditsOfflineTransactionStatusListVH.tvAcsAmount.setText(context.getResources().getString(R.string.title_not_available));

                break;

            case LOADING:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when the list was set to null through the setter.
        return addCreditsOfflineTransactionStatusListItemResults==null?0:addCreditsOfflineTransactionStatusListItemResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries and a footer, position 2 is LOADING and positions 0 and 1 are ITEM;
        // without the footer all three are ITEM.
        return (position == addCreditsOfflineTransactionStatusListItemResults.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Appends and notifies only the new last index.
     */
    public void add(AddCreditsTransOfflineListItem addCreditsTransOfflineListItem) {
        addCreditsOfflineTransactionStatusListItemResults.add(addCreditsTransOfflineListItem);
        notifyItemInserted(addCreditsOfflineTransactionStatusListItemResults.size() - 1);
    }

    /**
     * Adds one item at a time, so each item gets its own insert notification.
     */
    public void addAll(List<AddCreditsTransOfflineListItem> addCreditsTransOfflineListItems) {
        for (AddCreditsTransOfflineListItem result : addCreditsTransOfflineListItems) {
            add(result);
        }
    }
    /**
     * Private here and used only by clear; removes the first entry equal to the argument and
     * ignores items not found.
     */
    private void remove(AddCreditsTransOfflineListItem addCreditsTransOfflineListItem) {
        int position = addCreditsOfflineTransactionStatusListItemResults.indexOf(addCreditsTransOfflineListItem);
        if (position > -1) {
            addCreditsOfflineTransactionStatusListItemResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the footer flag before emptying the list so no row is taken as the footer during
     * removal; each removal is notified separately, always at index 0.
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
     * The flag must be set before add so the blank entry, once it is last, binds as the progress
     * row.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new AddCreditsTransOfflineListItem());
    }

    /**
     * The flag is cleared on every call, whether or not a footer was present.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // The last entry is dropped only when emPartner.addCreditsSummaryListCount, the same
        // counter the history adapter reads, is below the list size.
        if(emPartner.addCreditsSummaryListCount<addCreditsOfflineTransactionStatusListItemResults.size()){
            int position = addCreditsOfflineTransactionStatusListItemResults.size() - 1;
            AddCreditsTransOfflineListItem result = getItem(position);

            // Leaves a null last entry in place.
            if (result != null) {
                addCreditsOfflineTransactionStatusListItemResults.remove(position);
                notifyItemRemoved(position);
            }
        }

    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public AddCreditsTransOfflineListItem getItem(int position) {
        return addCreditsOfflineTransactionStatusListItemResults.get(position);
    }

    /**
     * Caches the five text views of a transaction row at inflation; the fields keep the history
     * row's names but are bound to the tv_act_ ids.
     */
    protected static class AddCreditsOfflineTransactionStatusListVH extends RecyclerView.ViewHolder {

        private AppCompatTextView tvAcsPaymentId,tvAcsPaymentMode,tvAcsPaymentStatus,tvAcsDate,tvAcsAmount;

        AddCreditsOfflineTransactionStatusListVH(View itemView) {

            super(itemView);

            tvAcsPaymentId = itemView.findViewById(R.id.tv_act_item_payment_id);
            tvAcsPaymentMode = itemView.findViewById(R.id.tv_act_item_payment_mode);
            tvAcsPaymentStatus = itemView.findViewById(R.id.tv_act_item_status);
            tvAcsDate = itemView.findViewById(R.id.tv_act_item_date);
            tvAcsAmount = itemView.findViewById(R.id.tv_act_item_amount);
        }


    }

    /**
     * Wraps the progress row inflated from item_progress; binding leaves it unchanged.
     */
    protected static class LoadingVH extends RecyclerView.ViewHolder {
        LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
