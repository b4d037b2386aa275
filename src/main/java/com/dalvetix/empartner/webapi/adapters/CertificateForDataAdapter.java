/*
 * Shows a list of strings as rows from item_apply_for_certificate, with one row drawn as selected.
 * getView recycles row views by keeping a ViewHolder in each view's tag. It fills in the text,
 * then picks highlight or plain colors by checking the row's position against the public
 * selectedPosition field that callers write to.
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

public class CertificateForDataAdapter extends ArrayAdapter<String> {
    private ArrayList<String> certificateForList;
    private Context context;
    /**
     * Starts at -1, which no row position equals, so no row is highlighted at first. Setting it
     * does not repaint visible rows until the adapter is notified of a change.
     */
    public int selectedPosition = -1;

    public CertificateForDataAdapter(Context context, int layoutResourceId, ArrayList<String> certificateForList) {
        // ArrayAdapter receives this layout id, yet getView here always inflates
        // item_apply_for_certificate.
        super(context, layoutResourceId, certificateForList);
        this.context = context;
        this.certificateForList = certificateForList;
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
            // Only views inflated above get a ViewHolder tag, so a recycled view from this adapter
            // always casts cleanly.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.certificateForName.setText(certificateForList.get(position));

        // Colors are reset in both branches so that a reused view does not keep the highlight of
        // its earlier row.
        if (position == selectedPosition) {
            holder.certificateForName.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.llAfcItemMain.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.certificateForName.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.llAfcItemMain.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        return convertView;
    }

    private static class ViewHolder {
        private LinearLayoutCompat llAfcItemMain;
        private AppCompatTextView certificateForName;

        public ViewHolder(View view) {
            llAfcItemMain = view.findViewById(R.id.ll_afc_item_main);
            certificateForName = view.findViewById(R.id.tv_afc_item_name);
        }
    }
}
