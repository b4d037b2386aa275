/*
 * Shows applications in a paged RecyclerView, one row per application with the applicant's name,
 * an initial drawn over a randomly tinted circle, and the application ID. While a page is loading,
 * addLoadingFooter appends a placeholder item and raises isLoadingAdded, which makes
 * getItemViewType report the last position as a progress row. removeLoadingFooter lowers the flag
 * and may drop that last item. add admits only items whose applicant name and application ID are
 * both non-null. Every change goes through the per-row notify calls except setApplications, which
 * only swaps the list.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.emPartner;
import com.dalvetix.empartner.webapi.models.postlogin.applicationlist.response.ManageApplicationItem;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class ManageApplicationPaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * While true, the last list position is rendered as the loading footer rather than as an
     * application.
     */
    private boolean isLoadingAdded = false;

    private Context context;
    private List<ManageApplicationItem> applicationResults;

    public ManageApplicationPaginationAdapter(Context context) {
        this.context = context;
        applicationResults = new ArrayList<>();
    }

    public List<ManageApplicationItem> getApplications() {
        return applicationResults;
    }

    public void setApplications(List<ManageApplicationItem> applications) {
        this.applicationResults = applications;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
            default:
                viewHolder = null;
        }

        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {

        View v1 = inflater.inflate(R.layout.item_application_list, parent, false);
        return new ApplicationListVH(v1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is fetched before the type check, so the footer position also reads its
        // placeholder item from the list.
        ManageApplicationItem applicationItem = applicationResults.get(position);

        switch (getItemViewType(position)) {
            case ITEM:

                ApplicationListVH applicationListVH = (ApplicationListVH) holder;

                if (applicationItem.getApplicantName() != null && !applicationItem.getApplicantName().equals("")) {
                    applicationListVH.tvApplicantName.setText(applicationItem.getApplicantName());
                    // The initial is the first character upper-cased, so the name "zed" shows "Z".
                    // An empty or null name leaves both views as they were bound earlier.
                    applicationListVH.tvIconTitle.setText(applicationItem.getApplicantName().substring(0, 1).toUpperCase());
                }

                if (applicationItem.getDscApplicationID() != null && !applicationItem.getDscApplicationID().equals(""))
                    applicationListVH.tvApplicationId.setText(applicationItem.getDscApplicationID());

                applicationListVH.imgProfile.setImageResource(R.drawable.bg_applicant_title_circle);
                // A new random tint is picked on every bind, so a row's circle color changes when
                // it is scrolled out and back.
                applicationListVH.imgProfile.setColorFilter(getColor());
                break;

            case LOADING:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return applicationResults == null ? 0 : applicationResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be a footer, and only while the flag is set.
        return (position == applicationResults.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(ManageApplicationItem res) {

        // Items with a null applicant name or a null application ID are dropped without
        // notification.
        if (res.getApplicantName() != null && res.getDscApplicationID() != null) {
            applicationResults.add(res);
            notifyItemInserted(applicationResults.size() - 1);
        }
    }

    public void addAll(List<ManageApplicationItem> applications) {
        for (ManageApplicationItem app : applications) {
            add(app);
        }
    }

    private void remove(ManageApplicationItem app) {
        int position = applicationResults.indexOf(app);
        if (position > -1) {
            applicationResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is lowered first so that no position is treated as the footer while rows are
        // removed.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
        // A full refresh follows the per-row removals.
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The footer is a blank item appended through add, so it is subject to the same non-null
        // name and ID check.
        add(new ManageApplicationItem());
    }

    public void removeLoadingFooter() {
        if (!isLoadingAdded) {
            return;
        }
        isLoadingAdded = false;
        // The last item is removed only when the shared counter emPartner.applicationCount is less
        // than the list size; otherwise only the flag is lowered and the item stays.
        if (emPartner.applicationCount < applicationResults.size()) {
            int position = applicationResults.size() - 1;
            ManageApplicationItem application = getItem(position);
            if (application != null) {
                applicationResults.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public ManageApplicationItem getItem(int position) {
        return applicationResults.get(position);
    }

    private int getColor() {
        SecureRandom rgen = new SecureRandom();
        // nextInt(235) yields 0 to 234 for each channel, so a tint never reaches full brightness
        // in any channel.
        return Color.rgb(rgen.nextInt(235), rgen.nextInt(235), rgen.nextInt(235));
    }


    protected class ApplicationListVH extends RecyclerView.ViewHolder {

        private AppCompatTextView tvApplicantName, tvApplicationId;
        private AppCompatTextView tvIconTitle;
        private AppCompatImageView imgProfile;

        ApplicationListVH(View itemView) {
            super(itemView);
            tvApplicantName = itemView.findViewById(R.id.tv_ma_applicant_name);
            tvApplicationId = itemView.findViewById(R.id.tv_ma_application_id);
            tvIconTitle = itemView.findViewById(R.id.tv_sp_item_icon_title);
            imgProfile = itemView.findViewById(R.id.iv_sp_item_icon_profile);
        }
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {
        LoadingVH(View itemView) {
            super(itemView);
        }
    }


}
