/*
 * Lists countries with their ISD codes in a RecyclerView and filters them by a search string. Two
 * lists back it: countryISDCodeList is what is shown, and countryISDCodeListTemp is the master
 * copy that add and addAll fill and that filterSearchResult rebuilds the shown list from. remove
 * and clear touch only the shown list, so a later empty search brings back every country that was
 * added. Row taps reach the listener with the row's position in the shown list.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.webapi.models.prelogin.getcountrylist.response.CountryListItem;

import java.util.ArrayList;
import java.util.List;

public class CountryISDCodeAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    /**
     * The first list is displayed and indexed by row positions. The second list only grows through
     * add and is the source for filtering.
     */
    private List<CountryListItem> countryISDCodeList, countryISDCodeListTemp;
    public CountryISDCodeAdapterListener onClickListener;

    public CountryISDCodeAdapter(Context context, CountryISDCodeAdapterListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.countryISDCodeList = new ArrayList<>();
        this.countryISDCodeListTemp = new ArrayList<>();
    }

    public List<CountryListItem> getCountryISDCodeList() {
        return countryISDCodeList;
    }

    /**
     * Replaces only the displayed list and notifies nothing, so the caller has to refresh the
     * view. The master list is untouched, and later add calls change the passed list in place.
     */
    public void setCountryISDCodeList(List<CountryListItem> countryListSpinnerItems) {
        this.countryISDCodeList = countryListSpinnerItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    private ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.component_country_isd_codes, parent, false);
        return new CountryISDCodeVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountryListItem countryListItem = countryISDCodeList.get(position);

        CountryISDCodeVH countryISDCodeVH = (CountryISDCodeVH) holder;
        if (countryListItem != null) {
            countryISDCodeVH.tvCicItemCountryName.setText(countryListItem.getCountryName());
            // A "+" is prepended for display, so a stored code "44" shows as "+44".
            countryISDCodeVH.tvCicItemISDCode.setText("+" + countryListItem.getISDCode());
        } else {
            // A null entry stays in the list as a row and shows the not-available text in both
            // fields.
            countryISDCodeVH.tvCicItemCountryName.setText(context.getResources().getString(R.string.title_not_available));
            countryISDCodeVH.tvCicItemISDCode.setText(context.getResources().getString(R.string.title_not_available));
        }
    }

    public void add(CountryListItem item) {
        countryISDCodeList.add(item);
        countryISDCodeListTemp.add(item);
        // Notifies only the single row inserted at the end of the shown list, so addAll with n
        // items sends n insert notifications.
        notifyItemInserted(countryISDCodeList.size() - 1);
    }

    public void addAll(List<CountryListItem> moveResults) {
        for (CountryListItem result : moveResults) {
            add(result);
        }
    }

    private void remove(CountryListItem item) {
        int position = countryISDCodeList.indexOf(item);
        if (position > -1) {
            countryISDCodeList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Removes row 0 until the list is empty, sending one removal notification each time; the
        // master list keeps its items.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    // matches by country name (case-insensitive) or ISD code; empty query restores the full list
    public void filterSearchResult(String searchQuery) {
        // Lowercasing matters only for names. ISD codes are matched as stored, so "91" matches any
        // code that contains 91.
        searchQuery = searchQuery.toLowerCase();
        countryISDCodeList.clear();
        if (searchQuery.length() == 0) {
            countryISDCodeList.addAll(countryISDCodeListTemp);
        } else {
            for (CountryListItem country : countryISDCodeListTemp) {
                // Null entries in the master list are skipped here, so they disappear during a
                // search and return when the query is empty.
                if (country != null && (country.getCountryName().toLowerCase().contains(searchQuery) || country.getISDCode().contains(searchQuery))) {
                    countryISDCodeList.add(country);
                }
            }
        }
        // Full refresh, because the shown list was rebuilt as a whole rather than changed row by
        // row.
        notifyDataSetChanged();
    }

    public CountryListItem getItem(int position) {
        return countryISDCodeList.get(position);
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list passed to setCountryISDCodeList.
        return (countryISDCodeList == null) ? 0 : countryISDCodeList.size();
    }

    public class CountryISDCodeVH extends ViewHolder {
        private RelativeLayout rlCicItemMain;
        private AppCompatTextView tvCicItemCountryName, tvCicItemISDCode;

        CountryISDCodeVH(View view) {
            super(view);
            rlCicItemMain = view.findViewById(R.id.rl_cic_item_main);
            tvCicItemCountryName = view.findViewById(R.id.tv_cic_item_country_name);
            tvCicItemISDCode = view.findViewById(R.id.tv_cic_item_isd_code);

            // The position refers to the shown, possibly filtered list, so the listener should
            // resolve it with getItem rather than against the full list.
            rlCicItemMain.setOnClickListener(v -> onClickListener.proceedOnClick(v, getAdapterPosition()));
        }
    }

    public interface CountryISDCodeAdapterListener {
        void proceedOnClick(View view, int position);
    }
}
