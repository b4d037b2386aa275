/*
 * Inflates the given row layout for each entry of a raw ArrayList and keeps the row's image and
 * text views in a ViewHolder stored as the row's tag. A recycled row gets its holder back from the
 * tag instead of repeating findViewById.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalvetix.empartner.R;

import java.util.ArrayList;

public class PreCheckDocumentAdapter extends ArrayAdapter {
    private int layoutResourceId;
    private Context context;

    public PreCheckDocumentAdapter(Context context, int layoutResourceId, ArrayList data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            // The context is cast to Activity to get its inflater, so a non-Activity context
            // throws ClassCastException on the first new row.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.imageTitle = row.findViewById(R.id.text);
            holder.image = row.findViewById(R.id.image);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();

        }

        return row;
    }

    static class ViewHolder {
        AppCompatImageView image;
        AppCompatTextView imageTitle;
    }
}
