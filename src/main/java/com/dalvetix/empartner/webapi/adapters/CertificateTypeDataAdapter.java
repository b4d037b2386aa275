/*
 * Presents a string list as item_apply_for_certificate rows and marks a single row as selected.
 * getView reuses old row views through a ViewHolder kept in the view tag. It writes the row text,
 * then chooses highlighted or normal colors depending on whether the position equals the public
 * selectedPosition field that callers change.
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

public class CertificateTypeDataAdapter extends ArrayAdapter<String> {
    private ArrayList<String> certificateTypeList;
    private Context context;
    /**
     * -1 never equals a real position, so the list starts with no highlighted row. A new value
     * shows only after the adapter is told its data changed, because visible rows are not redrawn
     * by the field change alone.
     */
    public int selectedPosition = -1;

    public CertificateTypeDataAdapter(Context context, int layoutResourceId, ArrayList<String> certificateTypeList) {
        // The layout id given to ArrayAdapter is not what getView uses; rows always come from
        // item_apply_for_certificate.
        super(context, layoutResourceId, certificateTypeList);
        this.context = context;
        this.certificateTypeList = certificateTypeList;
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
            // Views built by this adapter always have a ViewHolder set as their tag, so this cast
            // is valid for recycled rows.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.certificateTypeName.setText(certificateTypeList.get(position));

        // Each branch sets both the text color and the background, since a reused view may still
        // show the selection colors of another position.
        if (position == selectedPosition) {
            holder.certificateTypeName.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.llAfcItemMain.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.certificateTypeName.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.llAfcItemMain.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        return convertView;
    }

    private static class ViewHolder {
        private LinearLayoutCompat llAfcItemMain;
        private AppCompatTextView certificateTypeName;

        public ViewHolder(View view) {
            llAfcItemMain = view.findViewById(R.id.ll_afc_item_main);
            certificateTypeName = view.findViewById(R.id.tv_afc_item_name);
        }
    }
}
