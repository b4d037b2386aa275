/*
 * Binds a list of partner entries to cards inflated from item_partner_details for a RecyclerView.
 * The adapter keeps the caller's list by reference and reads it on every bind and count, so add
 * and addAll change that same list and announce each insertion one at a time. Each card shows the
 * entry's name, the name's uppercased first letter as a badge, and its login ID. A null or empty
 * value leaves the matching text blank.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.webapi.models.prelogin.verifyotpforloginv2.response.PartnerListItem;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class SelectPartnerListAdapter extends RecyclerView.Adapter<SelectPartnerListAdapter.ViewHolder> {
  /**
   * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so it must
   * not be null.
   */
  private List<PartnerListItem> partnerDetailsListItems;
  private final Context contextSelectPartnerList;

  public SelectPartnerListAdapter(List<PartnerListItem> partnerDetailsListItems, Context contextSelectPartnerList) {
    this.partnerDetailsListItems = partnerDetailsListItems;
    this.contextSelectPartnerList = contextSelectPartnerList;
  }

  public List<PartnerListItem> getPartnerDetailsListItems() {
    return partnerDetailsListItems;
  }

  /**
   * Replaces the backing list without calling any notify method, so the caller has to refresh the
   * RecyclerView itself afterwards.
   */
  public void setPartnerDetailsListItems(List<PartnerListItem> partnerDetailsListItems) {
    this.partnerDetailsListItems = partnerDetailsListItems;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(contextSelectPartnerList).inflate(R.layout.item_partner_details, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    PartnerListItem partnerListItem = partnerDetailsListItems.get(position);

    // Checking for both null and empty keeps substring(0, 1) from failing on an empty name; for
    // the name "north" the badge becomes "N".
    if (partnerListItem.getCommanName() != null && !partnerListItem.getCommanName().equals("")) {
      holder.tvSpItemName.setText(partnerListItem.getCommanName());
      holder.tvSpItemTitle.setText(partnerListItem.getCommanName().substring(0, 1).toUpperCase());
    } else {
      // Both views are cleared because holders are recycled and would otherwise keep the previous
      // row's text.
      holder.tvSpItemName.setText("");
      holder.tvSpItemTitle.setText("");
    }

    if (partnerListItem.getLoginID() != null && !partnerListItem.getLoginID().equals("")) {
      holder.tvSpItemLoginID.setText(partnerListItem.getLoginID());
    } else {
      holder.tvSpItemLoginID.setText("");
    }

    // Every row gets the same blue background here, while the switch-account list picks green for
    // the current partner.
    holder.cvSpItemActions.setBackground(ResourcesCompat.getDrawable(contextSelectPartnerList.getResources(), R.drawable.bg_use_account_blue, null));

  }

  @Override
  public int getItemCount() {
    return partnerDetailsListItems.size();
  }

  public void add(PartnerListItem partnerListItem) {
    partnerDetailsListItems.add(partnerListItem);
    // The new item sits at the end, so its index is size minus one after the append.
    notifyItemInserted(partnerDetailsListItems.size() - 1);
  }

  /**
   * Each element goes through add, so each one triggers its own insertion notification rather than
   * one range update.
   */
  public void addAll(List<PartnerListItem> partnerDetailsListItems) {
    for (PartnerListItem partnerListItem : partnerDetailsListItems) {
      add(partnerListItem);
    }
  }

  public PartnerListItem getItem(int position) {
    return partnerDetailsListItems.get(position);
  }

  public boolean isEmpty() {
    return getItemCount() == 0;
  }

  /**
   * Looks up the card's views once per inflated row so binding does not repeat findViewById;
   * cvSpItemMain is looked up but not used when binding.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    MaterialCardView cvSpItemMain;
    AppCompatTextView tvSpItemTitle;
    AppCompatTextView tvSpItemName;
    AppCompatTextView tvSpItemLoginID;
    MaterialCardView cvSpItemActions;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      cvSpItemMain = itemView.findViewById(R.id.cv_sp_item_main);
      tvSpItemTitle = itemView.findViewById(R.id.tv_sp_item_icon_title);
      tvSpItemName = itemView.findViewById(R.id.tv_sp_item_partner_name);
      tvSpItemLoginID = itemView.findViewById(R.id.tv_sp_item_partner_login_id);
      cvSpItemActions = itemView.findViewById(R.id.cv_sp_item_actions);
    }
  }
}
