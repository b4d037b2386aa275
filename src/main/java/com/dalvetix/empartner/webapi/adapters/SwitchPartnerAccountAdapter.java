/*
 * Shows the partner accounts the signed-in user can switch between and marks the one currently in
 * use. The constructor reads the stored active partner ID from preferences once and decrypts it
 * through Helper. onBindViewHolder compares that ID with each row's partner ID to choose a green
 * "current account" style or a blue "use account" style. The list is kept by reference, so add and
 * addAll change the caller's list and announce each insertion. Rows reuse the item_partner_details
 * layout that the login-time partner picker also uses.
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
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.models.postlogin.getpartnerlist.response.GetPartnerListInfoItem;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Objects;

public class SwitchPartnerAccountAdapter extends RecyclerView.Adapter<SwitchPartnerAccountAdapter.ViewHolder> {
  private List<GetPartnerListInfoItem> partnerListInfoItems;
  private final Context contextSwitchPartnerAccount;
  /**
   * Computed only in the constructor, so a later change to the stored partner ID is not seen until
   * a new adapter is built.
   */
  private final String decryptedPartnerID;

  public SwitchPartnerAccountAdapter(List<GetPartnerListInfoItem> partnerListInfoItems, Context contextSwitchPartnerAccount) {
    this.partnerListInfoItems = partnerListInfoItems;
    this.contextSwitchPartnerAccount = contextSwitchPartnerAccount;
    // Helper.decrypt takes the package name as its first argument, together with the value stored
    // under the "__DPID__" preference key.
    decryptedPartnerID = Helper.decrypt(
        contextSwitchPartnerAccount.getPackageName(),
        PrefUtils.getDataFromPrefs(contextSwitchPartnerAccount, "__DPID__"));
  }

  public List<GetPartnerListInfoItem> getApplications() {
    return partnerListInfoItems;
  }

  /**
   * Swaps the list without notifying, so the caller must refresh the view after calling it.
   */
  public void setApplications(List<GetPartnerListInfoItem> partnerListInfoItems) {
    this.partnerListInfoItems = partnerListInfoItems;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(contextSwitchPartnerAccount).inflate(R.layout.item_partner_details, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    GetPartnerListInfoItem partnerListInfoItem = partnerListInfoItems.get(position);

    // Null and empty names both go to the else branch, which keeps substring(0, 1) from failing on
    // an empty string; the name "north" gives the badge "N".
    if (partnerListInfoItem.getPartnerName() != null && !partnerListInfoItem.getPartnerName().equals("")) {
      holder.tvSpItemName.setText(partnerListInfoItem.getPartnerName());
      holder.tvSpItemTitle.setText(partnerListInfoItem.getPartnerName().substring(0, 1).toUpperCase());
    } else {
      // Recycled holders keep old text, so every branch writes each view.
      holder.tvSpItemName.setText("");
      holder.tvSpItemTitle.setText("");
    }

    if (partnerListInfoItem.getLoginID() != null && !partnerListInfoItem.getLoginID().equals("")) {
      holder.tvSpItemLoginID.setText(partnerListInfoItem.getLoginID());
    } else {
      holder.tvSpItemLoginID.setText("");
    }

    // Objects.equals is null-safe, so a row is marked current only when the two IDs match, and
    // this includes the case where both are null.
    if (Objects.equals(decryptedPartnerID, partnerListInfoItem.getPartnerID())) {
      // Both branches set the background, the text colour and the label together; leaving one out
      // would let a recycled row mix its style with the previous binding's.
      holder.cvSpItemActions.setBackground(ResourcesCompat.getDrawable(contextSwitchPartnerAccount.getResources(), R.drawable.bg_use_account_green, null));
      holder.tvSpItemUseAccount.setTextColor(contextSwitchPartnerAccount.getResources().getColor(R.color.colorLayoutBackground));
      holder.tvSpItemUseAccount.setText(contextSwitchPartnerAccount.getResources().getString(R.string.title_current_account));
    } else {
      holder.cvSpItemActions.setBackground(ResourcesCompat.getDrawable(contextSwitchPartnerAccount.getResources(), R.drawable.bg_use_account_blue, null));
      holder.tvSpItemUseAccount.setTextColor(contextSwitchPartnerAccount.getResources().getColor(R.color.colorPrimaryDark));
      holder.tvSpItemUseAccount.setText(contextSwitchPartnerAccount.getResources().getString(R.string.title_use_account));
    }

  }

  @Override
  public int getItemCount() {
    return partnerListInfoItems.size();
  }

  public void add(GetPartnerListInfoItem partnerListInfoItem) {
    partnerListInfoItems.add(partnerListInfoItem);
    notifyItemInserted(partnerListInfoItems.size() - 1);
  }

  /**
   * Each element goes through add, which gives one insertion notification per item.
   */
  public void addAll(List<GetPartnerListInfoItem> partnerListInfoItemList) {
    for (GetPartnerListInfoItem partnerListInfoItem : partnerListInfoItemList) {
      add(partnerListInfoItem);
    }
  }

  public GetPartnerListInfoItem getItem(int position) {
    return partnerListInfoItems.get(position);
  }

  public boolean isEmpty() {
    return getItemCount() == 0;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    MaterialCardView cvSpItemMain;
    AppCompatTextView tvSpItemTitle;
    AppCompatTextView tvSpItemName;
    AppCompatTextView tvSpItemLoginID;
    MaterialCardView cvSpItemActions;
    /**
     * This label says whether the row is the current account; the select-partner list does not
     * look it up.
     */
    AppCompatTextView tvSpItemUseAccount;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      cvSpItemMain = itemView.findViewById(R.id.cv_sp_item_main);
      tvSpItemTitle = itemView.findViewById(R.id.tv_sp_item_icon_title);
      tvSpItemName = itemView.findViewById(R.id.tv_sp_item_partner_name);
      tvSpItemLoginID = itemView.findViewById(R.id.tv_sp_item_partner_login_id);
      cvSpItemActions = itemView.findViewById(R.id.cv_sp_item_actions);
      tvSpItemUseAccount = itemView.findViewById(R.id.tv_spa_item_use_account);
    }
  }
}
