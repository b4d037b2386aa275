/*
 * Feeds token price tiers to a list widget through BaseAdapter. getView reuses a passed-in row
 * when one exists, then writes the tier's range label and its price as formatted by
 * Helper.getCustomPriceToDisplay.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.response.TokenListItem;

import java.util.ArrayList;

public class TokenPriceListAdapter extends BaseAdapter {

  private Context context;
  private LayoutInflater inflater;
  private ArrayList<TokenListItem> tokenList;

  public TokenPriceListAdapter(Context c, ArrayList<TokenListItem> tokenList) {
    this.context = c;
    this.tokenList = tokenList;
    this.inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return tokenList.size();
  }

  @Override
  public Object getItem(int position) {
    return tokenList.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the ID, so IDs change when the list order changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    TokenListItem tokenListItem = tokenList.get(position);

    // The recycled row is reused when one is given; only a null convertView leads to inflation.
    if (convertView == null)
      convertView = inflater.inflate(R.layout.item_token_price_list,
          parent, false);

    AppCompatTextView tvTokenName = convertView.findViewById(R.id.tv_tpl_token_name);
    AppCompatTextView tvTokenPrice = convertView.findViewById(R.id.tv_tpl_token_price);
    String tplName = tokenListItem.getMinRange() + " - " + tokenListItem.getMaxRange();
    // Matches only when the max range renders as empty: min "500" with max "" gives "500 - ",
    // shown as "Above 500", while a null max gives "500 - null" and does not match.
    if (tplName.matches("^[0-9]+\\s+-\\s+$")) {
      tplName = "Above " + tokenListItem.getMinRange();
    }
    tvTokenName.setText(tplName);
    SpannableStringBuilder tokenPrice = new SpannableStringBuilder();
    // The price string is parsed as a double, so a non-numeric value throws NumberFormatException
    // out of getView.
    tokenPrice.append(Helper.getCustomPriceToDisplay(context, Double.parseDouble(tokenListItem.getTokenPrice())));
    tvTokenPrice.setText(tokenPrice, TextView.BufferType.SPANNABLE);

    return convertView;
  }
}
