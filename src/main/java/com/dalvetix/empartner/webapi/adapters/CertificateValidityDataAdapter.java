/*
 * Turns a list of strings into item_apply_for_certificate rows and highlights one selected entry.
 * getView recycles row views through a ViewHolder stored as each view's tag. It sets the row's
 * text, then applies selected or unselected colors by comparing the row's position with the public
 * selectedPosition field, which callers update from outside.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvetix.empartner.R;

import java.util.ArrayList;

public class CertificateValidityDataAdapter extends ArrayAdapter<String> {
    private ArrayList<String> certificateValidityList;
    private Context context;
    /**
     * -1 is outside the range of row positions, so no row is highlighted at first. Assigning a new
     * index does not redraw rows already shown, so the adapter must be notified after the change.
     */
    public int selectedPosition = -1;

    public CertificateValidityDataAdapter(Context context, int layoutResourceId, ArrayList<String> certificateValidityList) {
        // ArrayAdapter stores this layout id, but getView below ignores it and always inflates
        // item_apply_for_certificate.
        super(context, layoutResourceId, certificateValidityList);
        this.context = context;
        this.certificateValidityList = certificateValidityList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_apply_for_certificate, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag is always a ViewHolder on views this adapter inflated, so reusing one of
            // them casts safely here.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.certificateValidityName.setText(certificateValidityList.get(position));

        // Both paths write the text color and the background, because a recycled view could
        // otherwise keep the selected colors of a different row.
        if (position == selectedPosition) {
            holder.certificateValidityName.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.llAfcItemMain.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.certificateValidityName.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.llAfcItemMain.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        return convertView;
    }

    private static class ViewHolder {
        private LinearLayoutCompat llAfcItemMain;
        private AppCompatTextView certificateValidityName;

        public ViewHolder(View view) {
            llAfcItemMain = view.findViewById(R.id.ll_afc_item_main);
            certificateValidityName = view.findViewById(R.id.tv_afc_item_name);
        }
    }
}
