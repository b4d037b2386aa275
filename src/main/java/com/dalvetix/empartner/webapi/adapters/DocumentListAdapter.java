/*
 * Shows a list of document-detail items in a RecyclerView, one row per item. Each row gives the
 * document name, whether its type is required, and either a file-selection icon or the chosen file
 * name. Callers fill the list through add or addAll, which notify the RecyclerView for each
 * inserted row, or swap it wholesale through setDocsList, which does not notify. Every row's
 * action area forwards taps to the listener given at construction, together with the row's adapter
 * position, so the listener can look up the item through getItem.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.webapi.models.postlogin.getdocumentdetails.response.RejectedDocsItemDocumentDetails;

import java.util.ArrayList;
import java.util.List;

public class DocumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context uploadDocsContext;
    /**
     * Backing list read by every bind and count call. It starts empty and may be replaced by
     * setDocsList, including with null, which getItemCount treats as zero rows.
     */
    private List<RejectedDocsItemDocumentDetails> docDetailList;

    public interface UploadDocsAdapterListener {
        void proceedOnClick(View viewClicked, int adapterPosition);
    }

    public UploadDocsAdapterListener onClickListener;

    public DocumentListAdapter(Context context, UploadDocsAdapterListener listener) {
        this.uploadDocsContext = context;
        docDetailList = new ArrayList<>();
        this.onClickListener = listener;
    }

    /**
     * Returns the live backing list rather than a copy, so changes made through it bypass the
     * insert and remove notifications.
     */
    public List<RejectedDocsItemDocumentDetails> getDocDetailsList() {
        return docDetailList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh for the new rows to appear.
     */
    public void setDocsList(List<RejectedDocsItemDocumentDetails> docsList) {
        this.docDetailList = docsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return getViewHolder(parent, inflater);
    }


    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent,
                                                  LayoutInflater inflater) {

        View v1 = inflater.inflate(R.layout.component_upload_docs_item, parent, false);
        return new UploadDocsVH(v1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RejectedDocsItemDocumentDetails rejectedDocsItem = docDetailList.get(position);
        UploadDocsVH uploadDocsVH = (UploadDocsVH) holder;

        // An empty name falls back to the title_not_available string resource.
        if (!rejectedDocsItem.getDocumentName().equalsIgnoreCase("")) {
            uploadDocsVH.tvUdItemName.setText(rejectedDocsItem.getDocumentName());
        } else {
            uploadDocsVH.tvUdItemName.setText(uploadDocsContext.getResources().getString(R.string.title_not_available));
        }


        // "1" in any case reads as Required and any other non-empty value as Not Required; an
        // empty value leaves the text view as it was.
        if (!rejectedDocsItem.getIsDocumentTypeRequired().equalsIgnoreCase("")) {
            if (rejectedDocsItem.getIsDocumentTypeRequired().equalsIgnoreCase("1")) {
                uploadDocsVH.tvUdItemDocType.setText("Required");
            } else {
                uploadDocsVH.tvUdItemDocType.setText("Not Required");
            }
        }

        // A null or empty file name shows the select-files icon and hides the file name; otherwise
        // the two swap, so exactly one of them is visible per row.
        if (rejectedDocsItem.getFileName() == null || rejectedDocsItem.getFileName().equalsIgnoreCase("")) {
            uploadDocsVH.ivUdItemSelectFiles.setVisibility(View.VISIBLE);
            uploadDocsVH.tvUdItemFileName.setVisibility(View.GONE);
        } else {
            uploadDocsVH.ivUdItemSelectFiles.setVisibility(View.GONE);
            uploadDocsVH.tvUdItemFileName.setVisibility(View.VISIBLE);
            uploadDocsVH.tvUdItemFileName.setText(rejectedDocsItem.getFileName());
        }
    }

    @Override
    public int getItemCount() {
        return docDetailList == null ? 0 : docDetailList.size();
    }

    public void add(RejectedDocsItemDocumentDetails rejectedDocsItemDocDetails) {
        docDetailList.add(rejectedDocsItemDocDetails);
        // The new item sits at the end, so its position is size minus one; appending to a list of
        // three rows reports the insert at index 3.
        notifyItemInserted(docDetailList.size() - 1);
    }

    public void addAll(List<RejectedDocsItemDocumentDetails> rejectedDocsItemDocDetails) {
        // Delegates to add for each item, so each element is reported as a separate insertion.
        for (RejectedDocsItemDocumentDetails docsItemDocDetails : rejectedDocsItemDocDetails) {
            add(docsItemDocDetails);
        }
    }

    private void remove(RejectedDocsItemDocumentDetails docsItemDocDetails) {
        // indexOf finds the first element equal to the argument; an item not in the list is
        // ignored.
        int position = docDetailList.indexOf(docsItemDocDetails);
        if (position > -1) {
            docDetailList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Removes the head row until the count reaches zero, reporting each removal at index 0.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public RejectedDocsItemDocumentDetails getItem(int position) {
        return docDetailList.get(position);
    }

    protected class UploadDocsVH extends RecyclerView.ViewHolder {

        private AppCompatTextView tvUdItemName;
        private AppCompatTextView tvUdItemDocType;
        private FrameLayout flUdItemActions;
        private AppCompatImageView ivUdItemSelectFiles;
        private AppCompatTextView tvUdItemFileName;


        UploadDocsVH(View itemView) {
            super(itemView);
            tvUdItemName = itemView.findViewById(R.id.tv_ud_item_name);
            tvUdItemDocType = itemView.findViewById(R.id.tv_ud_item_doc_type);
            flUdItemActions = itemView.findViewById(R.id.fl_ud_item_actions);
            ivUdItemSelectFiles = itemView.findViewById(R.id.iv_ud_select_files);
            tvUdItemFileName = itemView.findViewById(R.id.tv_ud_item_file_name);

            // getAdapterPosition returns RecyclerView.NO_POSITION when the row has no current
            // position, for example while it is being removed, so the listener may receive -1.
            flUdItemActions.setOnClickListener(view -> onClickListener.proceedOnClick(view, getAdapterPosition()));

        }
    }


}
