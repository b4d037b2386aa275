/*
 * Lists DSC applications made with a mobile number in a RecyclerView backed by view binding. Each
 * LedgerReportItem shows certificate details, application ID, mobile, status and date. Each row
 * shows at most one action button, chosen from the item's display flags. Taps go to the UserAction
 * callback with the item's id for cancel or its application ID for manage. Click listeners are set
 * once per holder and look up the current item at click time, so a recycled holder acts on the row
 * it shows.
 */
package com.dalvetix.empartner.webapi.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.ItemApplyDscUsingMobileBinding;
import com.dalvetix.empartner.webapi.models.postlogin.getdsclistapplyiedusingmobile.response.LedgerReportItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AppliedDscUsingMobileNumberAdapter extends RecyclerView.Adapter<AppliedDscUsingMobileNumberAdapter.ViewHolder> {


    /**
     * Server timestamps are parsed with this 24-hour pattern and shown with the 12-hour pattern
     * below; for example, 14:05:00 appears as (02:05 PM) after the day. Locale.ENGLISH fixes the
     * month names and AM/PM markers.
     */
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy (hh:mm a)", Locale.ENGLISH);
    /**
     * Held by reference, so getItemCount, bind and the click handlers all read the caller's list
     * directly.
     */
    List<LedgerReportItem> itemList;

    /**
     * Receives cancel and manage taps; it is set once in the constructor.
     */
    UserAction userAction;

    public AppliedDscUsingMobileNumberAdapter(List<LedgerReportItem> itemList, UserAction userAction) {
        this.itemList = itemList;
        this.userAction = userAction;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemApplyDscUsingMobileBinding binding = ItemApplyDscUsingMobileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public interface UserAction {
        void cancelApplication(String id);

        void manageApplication(String applicationId);


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemApplyDscUsingMobileBinding binding;

        public ViewHolder(ItemApplyDscUsingMobileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.btnAdumCancel.setOnClickListener(view -> {
                // The position is read when the tap happens, not when the row is bound.
                // NO_POSITION, which RecyclerView reports while the row is being removed or before
                // its layout is updated, ends the click without a callback.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                LedgerReportItem ledgerReportItem = itemList.get(position);
                userAction.cancelApplication(ledgerReportItem.getId());

            });
            binding.btnAdumManage.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                LedgerReportItem ledgerReportItem = itemList.get(position);
                userAction.manageApplication(ledgerReportItem.getApplicationID());

            });
        }

        public void bind(int position) {
            LedgerReportItem ledgerReportItem = itemList.get(position);
            binding.tvAdumCertificateDetail.setText(ledgerReportItem.getCertificateDetails());
            binding.tvAdumApplicantId.setText(ledgerReportItem.getApplicationID());
            binding.tvAdumApplicantMobile.setText(ledgerReportItem.getApplicantMobile());
            // The label comes from a string resource and is joined to the status text with a
            // single space.
            binding.tvAdumApplicationStatusLabel.setText(binding.getRoot().getContext().getResources().getString(R.string.sub_title_application_status) + " " + ledgerReportItem.getApplicationStatus());

            // Cancel takes precedence: when displayCancel is "1", manage is hidden even if
            // displayManage is also "1", and with neither flag set both buttons are hidden. Every
            // branch sets both visibilities, so a recycled row never keeps a button from a
            // previous item.
            if (ledgerReportItem.getDisplayCancel().equalsIgnoreCase("1")) {
                binding.btnAdumCancel.setVisibility(View.VISIBLE);
                binding.btnAdumManage.setVisibility(View.GONE);
            } else if (ledgerReportItem.getDisplayManage().equalsIgnoreCase("1")) {
                binding.btnAdumCancel.setVisibility(View.GONE);
                binding.btnAdumManage.setVisibility(View.VISIBLE);

            } else {
                binding.btnAdumCancel.setVisibility(View.GONE);
                binding.btnAdumManage.setVisibility(View.GONE);

            }
            String formattedDate;
            // If the timestamp does not match the API pattern, the raw string is shown instead.
            try {
                Date date = apiDateFormat.parse(ledgerReportItem.getDateAndTime());
                formattedDate = displayDateFormat.format(Objects.requireNonNull(date));
            } catch (ParseException e) {
                formattedDate = ledgerReportItem.getDateAndTime();
            }
            binding.tvAdumApplicantDate.setText(formattedDate);

        }
    }


}
