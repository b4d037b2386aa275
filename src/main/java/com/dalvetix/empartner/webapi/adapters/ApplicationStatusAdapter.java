/*
 * Feeds application status history rows to an AdapterView through BaseAdapter. Each row shows a
 * status, its date and time, an originator and originator details. The list is typed as List<?>,
 * and every entry is cast to ApplicantStatusListItem in getView, so callers must pass only items
 * of that type. Rows are recycled through convertView whenever one is offered.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.webapi.models.postlogin.applicationdetails.response.ApplicantStatusListItem;

import java.util.List;

public class ApplicationStatusAdapter extends BaseAdapter {

    private static final int TYPE_LIST = 0;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller's list directly drives getCount and getItem.
     */
    private List<?> applicationStatusListArray;

    public ApplicationStatusAdapter(Context ctx, List<?> applicationStatusListArray) {
        this.applicationStatusListArray = applicationStatusListArray;
        // The inflater is fetched once from the system service and reused for every row.
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return applicationStatusListArray.size();
    }

    @Override
    public Object getItem(int position) {
        return applicationStatusListArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are positions, so an ID does not follow its item when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every position is TYPE_LIST, so every row is enabled.
        return getItemViewType(position) == TYPE_LIST;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_LIST;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // get item viewType
        int viewType = getItemViewType(position);

        // inflate the layout
        if (convertView == null) {
            // A recycled view is reused as it is; the status layout is inflated only when no view
            // is offered.
            if (viewType == TYPE_LIST) {
                convertView = inflater.inflate(R.layout.item_application_status_details, parent, false);
            }
        }

        if (viewType == TYPE_LIST) {
            ApplicantStatusListItem applicantStatusListItemResponse = (ApplicantStatusListItem) getItem(position);
            // The four text views are looked up on every call instead of being cached in a holder.
            // Each one is set from the current item, so a recycled row shows no stale text.
            AppCompatTextView tvAdStatus = convertView.findViewById(R.id.tv_ad_status_result);
            AppCompatTextView tvAdDateTime = convertView.findViewById(R.id.tv_ad_date_time_result);
            AppCompatTextView tvAdOriginator = convertView.findViewById(R.id.tv_ad_originator_result);
            AppCompatTextView tvAdOriginatorDetails = convertView.findViewById(R.id.tv_ad_originator_details_result);
            tvAdStatus.setText(applicantStatusListItemResponse.getStatus());
            tvAdDateTime.setText(applicantStatusListItemResponse.getDateTime());
            tvAdOriginator.setText(applicantStatusListItemResponse.getOriginator());
            tvAdOriginatorDetails.setText(applicantStatusListItemResponse.getOriginatorDetails());
        }

        return convertView;
    }


}
