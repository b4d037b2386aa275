/*
 * Shows user type names in a list and highlights one chosen row. getView reuses a row's cached
 * ViewHolder through the view tag and sets the name. The row is painted white on the primary
 * colour when its position equals selectedPosition, and black on transparent otherwise.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvetix.empartner.R;

import java.util.ArrayList;

public class UserTypeDataAdapter extends ArrayAdapter<String> {

  private Context context;
  private ArrayList<String> userTypeList;
  /**
   * -1 matches no position, so nothing is highlighted; a new value shows only in rows that are
   * redrawn after it is set.
   */
  public int selectedPosition = -1;

  public UserTypeDataAdapter(@NonNull Context context, int resource, @NonNull ArrayList<String> userTypeList) {
    super(context, resource, userTypeList);
    this.context = context;
    this.userTypeList = userTypeList;
  }

  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    ViewHolder holder;
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_apply_for_certificate, parent, false);
      holder = new ViewHolder(convertView);
      // Storing the holder in the tag lets reused rows skip findViewById on later calls.
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.userTypeName.setText(userTypeList.get(position));

    // Both branches set the text colour and the background, so a recycled row that was highlighted
    // is reset when it shows another position.
    if (position == selectedPosition) {
      holder.userTypeName.setTextColor(context.getResources().getColor(android.R.color.white));
      holder.llAfcItemMain.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
    } else {
      holder.userTypeName.setTextColor(context.getResources().getColor(android.R.color.black));
      holder.llAfcItemMain.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
    }

    return convertView;
  }

  private static class ViewHolder {

    private LinearLayoutCompat llAfcItemMain;

    private AppCompatTextView userTypeName;

    public ViewHolder(View convertView) {
      llAfcItemMain = convertView.findViewById(R.id.ll_afc_item_main);
      userTypeName = convertView.findViewById(R.id.tv_afc_item_name);
    }
  }
}
