/*
 * Shows a paged transaction statement in a RecyclerView, with a loading row at the end while
 * another page is fetched. Statement rows and the loading row share one list: addLoadingFooter
 * appends a blank item and sets isLoadingAdded, and getItemViewType reports the last position as
 * LOADING only while that flag is set. removeLoadingFooter clears the flag and may drop the last
 * item, so it has to run before new items are appended; otherwise the placeholder is no longer
 * last and a real item would be shown as the spinner. Each statement row formats its ID,
 * description, date, credited or debited amount and running balance, with "Not Available" style
 * fallbacks.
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
import com.dalvetix.empartner.webapi.models.postlogin.transactionstatement.response.TransactionStatementItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TransactionStatementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * View type codes that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
   * switch on.
   */
  private static final int ITEM = 0;
  private static final int LOADING = 1;
  private final Context context;
  private List<TransactionStatementItem> transactionStatementsResults;
  /**
   * True only between addLoadingFooter and the next removeLoadingFooter or clear; while it is
   * true, the last list element is the placeholder rather than real data.
   */
  private boolean isLoadingAdded = false;

  public TransactionStatementAdapter(Context context) {
    this.context = context;
    transactionStatementsResults = new ArrayList<>();
  }

  public List<TransactionStatementItem> getTransactionStatementList() {
    return transactionStatementsResults;
  }

  /**
   * Replaces the list without notifying; getItemCount copes with null here, but getItemViewType
   * and add do not.
   */
  public void setTransactionStatementList(List<TransactionStatementItem> transactionStatementList) {
    this.transactionStatementsResults = transactionStatementList;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Stays null only for a view type other than the two known codes; getItemViewType returns only
    // ITEM or LOADING.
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
    View v1 = inflater.inflate(R.layout.item_transaction_statement, parent, false);
    viewHolder = new TransactionStatementListVH(v1);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Fetched before the switch, so the placeholder is also read from the list, though its fields
    // are used only in the ITEM branch.
    TransactionStatementItem transactionStatementItem = transactionStatementsResults.get(position);
    switch (getItemViewType(position)) {
      case ITEM:
        TransactionStatementListVH transactionStatementList = (TransactionStatementListVH) holder;
        // getTransactionId is dereferenced directly, so a null ID throws here; only an empty
        // string gets the fallback text.
        if (!transactionStatementItem.getTransactionId().equals("")) {
          // The exact text "Transaction ID: 0", in any letter case, is shown as "NA" instead of
          // the raw value.
          if (transactionStatementItem.getTransactionId().equalsIgnoreCase("Transaction ID: 0")) {
            transactionStatementList.tvTsTransactionId.setText("NA");
          } else {
            transactionStatementList.tvTsTransactionId.setText(transactionStatementItem.getTransactionId());
          }
        } else {
          transactionStatementList.tvTsTransactionId.setText("Invoice/Transaction ID: Not Available");
        }
        if (!transactionStatementItem.getDescription().equals("")) {
          transactionStatementList.tvTsDescription.setText("Description: " + transactionStatementItem.getDescription());
        } else {
          transactionStatementList.tvTsDescription.setText("Description: Not Available");
        }

        try {
          // The input pattern must match the stored text exactly; the output uses a three-letter
          // month name, and Locale.US keeps that name in English whatever the device language.
          SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
          SimpleDateFormat sdfOut = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.US);

          if (!transactionStatementItem.getTransactionDate().equals("")) {

            // requireNonNull turns a null parse result into an exception instead of passing null
            // to format.
            transactionStatementList.tvTsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), sdfOut.format(Objects.requireNonNull(sdfIn.parse(transactionStatementItem.getTransactionDate())))));
          } else {
            transactionStatementList.tvTsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), context.getResources().getString(R.string.title_not_available)));
          }
        } catch (ParseException e) {
          transactionStatementList.tvTsDate.setText(String.format(context.getResources().getString(R.string.title_date_with_value), context.getResources().getString(R.string.title_not_available)));
        }

        if (!transactionStatementItem.getAmount().equals("")) {
          SpannableStringBuilder amount = new SpannableStringBuilder();
          // Only the exact, case-sensitive value "Credit" is shown green as credited; every other
          // payment type is shown red as debited.
          if (transactionStatementItem.getPaymentType().equals("Credit")) {
            amount.append(Helper.getCustomPriceToDisplay(context, Double.parseDouble((transactionStatementItem.getAmount())), R.color.colorGreen));
            transactionStatementList.tvTsTransType.setText("Credited");
            transactionStatementList.tvTsTransType.setTextColor(context.getResources().getColor(R.color.colorGreen));
            transactionStatementList.tvTsAmount.setText(amount, TextView.BufferType.SPANNABLE);
          } else {
            amount.append(Helper.getCustomPriceToDisplay(context, Double.parseDouble((transactionStatementItem.getAmount())), R.color.colorRed));
            transactionStatementList.tvTsTransType.setText("Debited");
            transactionStatementList.tvTsTransType.setTextColor(context.getResources().getColor(R.color.colorRed));
            transactionStatementList.tvTsAmount.setText(amount, TextView.BufferType.SPANNABLE);
          }
        } else {
          transactionStatementList.tvTsAmount.setText("Not Available");
        }

        if (!transactionStatementItem.getCurrentBalance().equals("")) {
          SpannableStringBuilder availableBalance = new SpannableStringBuilder();
          // The label and the coloured price go into one SpannableStringBuilder, so the price's
          // styling is kept in the combined text.
          availableBalance.append("Current Balance : ").append(Helper.getCustomPriceToDisplay(context, Double.parseDouble(transactionStatementItem.getCurrentBalance()), R.color.colorDarkGrey));
          transactionStatementList.tvTsBalanceAmount.setText(availableBalance, TextView.BufferType.SPANNABLE);
        } else {
          transactionStatementList.tvTsBalanceAmount.setText("Not Available");
        }
        break;

      case LOADING:
        break;
    }

  }

  @Override
  public int getItemCount() {
    return transactionStatementsResults == null ? 0 : transactionStatementsResults.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Example: with five elements and the footer added, position 4 is LOADING and positions 0 to 3
    // are ITEM; without the flag, all five are ITEM.
    return (position == transactionStatementsResults.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
  }

  public void add(TransactionStatementItem r) {
    transactionStatementsResults.add(r);
    // The item is appended at the end, so the notified index is size minus one.
    notifyItemInserted(transactionStatementsResults.size() - 1);
  }

  public void addAll(List<TransactionStatementItem> moveResults) {
    for (TransactionStatementItem result : moveResults) {
      add(result);
    }
  }

  /**
   * indexOf finds the first element equal to r, so with duplicates the earliest one is removed; an
   * item not in the list is ignored.
   */
  private void remove(TransactionStatementItem r) {
    int position = transactionStatementsResults.indexOf(r);
    if (position > -1) {
      transactionStatementsResults.remove(position);
      notifyItemRemoved(position);
    }
  }

  public void clear() {
    // The flag is reset first so that, once the list is emptied, no later position is treated as
    // the footer.
    isLoadingAdded = false;
    // Removes element 0 over and over, sending one removal notification per item until the list is
    // empty.
    while (getItemCount() > 0) {
      remove(getItem(0));
    }
  }

  public boolean isEmpty() {
    return getItemCount() == 0;
  }

  public void addLoadingFooter() {
    isLoadingAdded = true;
    // The placeholder is a blank item and becomes the last element, which getItemViewType then
    // reports as LOADING.
    add(new TransactionStatementItem());
  }

  public void removeLoadingFooter() {
    // With no footer there is nothing to remove, and returning here keeps real data from being
    // dropped.
    if (!isLoadingAdded) {
      return;
    }
    isLoadingAdded = false;
    // The last element is dropped only when the list is longer than
    // emPartner.transactionStatementListCount; otherwise only the flag is cleared and the list is
    // left as it is.
    if (emPartner.transactionStatementListCount < transactionStatementsResults.size()) {
      int position = transactionStatementsResults.size() - 1;
      TransactionStatementItem item = getItem(position);
      if (item != null) {
        transactionStatementsResults.remove(position);
        notifyItemRemoved(position);
      }
    }
  }

  public TransactionStatementItem getItem(int position) {
    return transactionStatementsResults.get(position);
  }

  /**
   * Caches the six text views of a statement row so binding skips repeated lookups.
   */
  protected class TransactionStatementListVH extends RecyclerView.ViewHolder {
    private final AppCompatTextView tvTsTransactionId, tvTsBalanceAmount, tvTsDescription, tvTsDate, tvTsTransType, tvTsAmount;

    TransactionStatementListVH(View itemView) {
      super(itemView);
      tvTsTransactionId = itemView.findViewById(R.id.tv_ts_item_id);
      tvTsBalanceAmount = itemView.findViewById(R.id.tv_ts_item_balance_amount);
      tvTsDescription = itemView.findViewById(R.id.tv_ts_item_desc);
      tvTsDate = itemView.findViewById(R.id.tv_ts_item_date);
      tvTsTransType = itemView.findViewById(R.id.tv_ts_item_trans_type);
      tvTsAmount = itemView.findViewById(R.id.tv_ts_item_amount);
    }
  }

  /**
   * Holds the item_progress view; onBindViewHolder writes nothing to it.
   */
  protected class LoadingVH extends RecyclerView.ViewHolder {
    LoadingVH(View itemView) {
      super(itemView);
    }
  }
}
