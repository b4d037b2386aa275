/*
 * Lists document types by name in a RecyclerView and filters them by a search string. Items added
 * through add or addAll go both into the displayed list and into a second list that holds every
 * added item. filterSearchResult rebuilds the displayed list from that second list on each call.
 * Taps on a row reach the listener with the row's adapter position, which indexes the displayed,
 * possibly filtered, list.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumenttypelist.response.RejectedDocsItemDocumentType;

import java.util.ArrayList;
import java.util.List;

public class DocumentTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Rows currently shown; filterSearchResult empties and refills this list in place.
     */
    private List<RejectedDocsItemDocumentType> documentTypeItems;
    /**
     * Every item passed to add, kept so filtering can restore rows. remove and clear never touch
     * it, so a cleared item reappears on the next filter call.
     */
    private List<RejectedDocsItemDocumentType> documentTypeItemsTemp;

    public interface DocumentTypeAdapterListener {
        void proceedOnClick(View viewClicked, int adapterPosition);
    }

    public DocumentTypeAdapterListener onClickListener;

    public DocumentTypeAdapter(Context context, DocumentTypeAdapterListener listener) {
        this.context = context;
        documentTypeItems = new ArrayList<>();
        documentTypeItemsTemp = new ArrayList<>();
        this.onClickListener = listener;
    }

    public List<RejectedDocsItemDocumentType> getDocumentTypeList() {
        return documentTypeItems;
    }

    /**
     * Swaps only the displayed list and does not notify. The search source list is unchanged, so
     * the next filter call replaces these rows with matches from previously added items.
     */
    public void setDocumentTypeList(List<RejectedDocsItemDocumentType> documentTypeList) {
        this.documentTypeItems = documentTypeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return getViewHolder(parent, inflater);
    }


    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent,
                                                  LayoutInflater inflater) {

        View v1 = inflater.inflate(R.layout.component_document_type, parent, false);
        return new DocumentTypeVH(v1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RejectedDocsItemDocumentType documentType = documentTypeItems.get(position);
        DocumentTypeVH documentTypeVH = (DocumentTypeVH) holder;

        // A null entry shows the title_not_available string instead of a name.
        if (documentType != null) {
            documentTypeVH.tvDtItemDocTypeName.setText(documentType.getName());
        } else {
            documentTypeVH.tvDtItemDocTypeName.setText(context.getResources().getString(R.string.title_not_available));
        }

    }

    @Override
    public int getItemCount() {
        return documentTypeItems == null ? 0 : documentTypeItems.size();
    }

    public void add(RejectedDocsItemDocumentType documentTypeItem) {
        documentTypeItems.add(documentTypeItem);
        documentTypeItemsTemp.add(documentTypeItem);
        notifyItemInserted(documentTypeItems.size() - 1);
    }

    /**
     * The parameter shadows the field of the same name: the loop reads the argument, while add
     * writes to both adapter lists.
     */
    public void addAll(List<RejectedDocsItemDocumentType> documentTypeItems) {
        for (RejectedDocsItemDocumentType documentTypeItem : documentTypeItems) {
            add(documentTypeItem);
        }
    }

    private void remove(RejectedDocsItemDocumentType docsItemDocType) {
        int position = documentTypeItems.indexOf(docsItemDocType);
        if (position > -1) {
            documentTypeItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public void filterSearchResult(String searchString) {
        // Lower-casing both the query and each name makes the match case-insensitive; the query
        // "Card" becomes "card" and matches a type named "ID Card".
        searchString = searchString.toLowerCase();
        // Clearing in place also empties any list object that was handed to setDocumentTypeList.
        documentTypeItems.clear();
        if (searchString.length() == 0) {
            // An empty query restores every added item, null ones included, in insertion order.
            documentTypeItems.addAll(documentTypeItemsTemp);
        } else {
            for (RejectedDocsItemDocumentType documentTypeItem : documentTypeItemsTemp) {
                // Null entries are skipped when a query is present.
                if (documentTypeItem != null && documentTypeItem.getName().toLowerCase().contains(searchString)) {
                    documentTypeItems.add(documentTypeItem);
                }
            }
        }
        // The whole list may have changed, so a full refresh is reported instead of per-row
        // events.
        notifyDataSetChanged();
    }

    public RejectedDocsItemDocumentType getItem(int position) {
        return documentTypeItems.get(position);
    }

    class DocumentTypeVH extends RecyclerView.ViewHolder {

        private RelativeLayout rlDtItemMain;
        private AppCompatTextView tvDtItemDocTypeName;


        DocumentTypeVH(View itemView) {
            super(itemView);
            rlDtItemMain = itemView.findViewById(R.id.rl_dt_item_main);
            tvDtItemDocTypeName = itemView.findViewById(R.id.tv_dt_item_document_type_name);

            rlDtItemMain.setOnClickListener(view -> onClickListener.proceedOnClick(view, getAdapterPosition()));

        }
    }
}
