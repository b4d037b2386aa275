/*
 * Shows the payment details of one purchase request from values passed in the fragment arguments,
 * with no network call. onCreate copies five of those arguments into fields, and onCreateView
 * writes the fields into text views, revealing an extra offline section only when the payment mode
 * is "Offline". onResume and onPrepareOptionsMenu set up the host's toolbar and menu the same way
 * as the product list screen.
 */
package com.dalvetix.empartner.postlogin.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.DrawerLocker;

public class ProductKeysHistoryTransactionFragment extends Fragment {

    /**
     * Every detail field starts as an empty string; only the five read in onCreate are ever
     * replaced, and an absent argument key replaces its default with null.
     */
    private String purchaseReqId = "", paymentDate = "", totalPrice = "", paymentMode = "", paymentType = "",
            offlineRefNo = "", offlineRefDate = "", offlineBankName = "", remarks = "", emRemarks = "",
            paymentStatus = "";

    public ProductKeysHistoryTransactionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu runs for this fragment and can hide the host's two menu
        // items.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            purchaseReqId = getArguments().getString("purchaseReqId");
            paymentDate = getArguments().getString("paymentDate");
            totalPrice = getArguments().getString("totalPrice");
            paymentMode = getArguments().getString("paymentMode");
            paymentStatus = getArguments().getString("paymentStatus");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_keys_transaction, container, false);

        AppCompatTextView tvPkhPaymentReqId = view.findViewById(R.id.tv_pkpd_invoice_req_id);
        // Each view is null-checked so a layout without that id is skipped instead of throwing.
        if (tvPkhPaymentReqId != null) {
            tvPkhPaymentReqId.setText(String.format(getResources().getString(R.string.title_payment_req_id), purchaseReqId));
        }

        AppCompatTextView tvPkhPaymentDate = view.findViewById(R.id.tv_pkpd_payment_date);
        if (tvPkhPaymentDate != null) {
            tvPkhPaymentDate.setText(paymentDate);
        }

        AppCompatTextView tvPkhAmount = view.findViewById(R.id.tv_pkpd_amount);
        if (tvPkhAmount != null) {
            tvPkhAmount.setText(totalPrice);
        }

        AppCompatTextView tvPkhPaymentType = view.findViewById(R.id.tv_pkpd_payment_type);
        // The match is case-sensitive: "Offline" shows the payment type and the offline section,
        // while any other mode, for example "Online" or "offline", is written into the
        // payment-type view itself and the offline section is left as the layout defines it.
        if (paymentMode.equals("Offline")) {

            if (tvPkhPaymentType != null) {
                tvPkhPaymentType.setText(paymentType);
            }

            LinearLayoutCompat llOfflinePayment = view.findViewById(R.id.ll_pkpd_offline);
            if (llOfflinePayment != null) {
                llOfflinePayment.setVisibility(View.VISIBLE);
            }

            AppCompatTextView tvPkhTxnId = view.findViewById(R.id.tv_pkpd_txn_no_header);
            AppCompatTextView tvPkhTxnNo = view.findViewById(R.id.tv_pkpd_txn_no);
            View vwPkhTxnId = view.findViewById(R.id.vw_pkpd_txn_no);

            // Compared ignoring case, so "cash" or "CASH" hide the transaction-number header,
            // value and divider; any other type writes offlineRefNo into the value view.
            if (paymentType.equalsIgnoreCase("Cash")) {
                tvPkhTxnId.setVisibility(View.GONE);
                tvPkhTxnNo.setVisibility(View.GONE);
                vwPkhTxnId.setVisibility(View.GONE);
            } else {
                if (tvPkhTxnNo != null) {
                    tvPkhTxnNo.setText(offlineRefNo);
                }
            }

            AppCompatTextView tvPkhTxnDate = view.findViewById(R.id.tv_pkpd_txn_date);
            if (tvPkhTxnDate != null) {
                tvPkhTxnDate.setText(offlineRefDate);
            }

            AppCompatTextView tvPkhBankName = view.findViewById(R.id.tv_pkpd_bank_name);
            if (tvPkhBankName != null) {
                tvPkhBankName.setText(offlineBankName);
            }

            AppCompatTextView tvPkhRemarks = view.findViewById(R.id.tv_pkpd_remarks);
            if (tvPkhRemarks != null) {
                tvPkhRemarks.setText(remarks);
            }

            AppCompatTextView tvPkhEmRemarks = view.findViewById(R.id.tv_pkpd_dalvetix_remarks);
            if (tvPkhEmRemarks != null) {
                tvPkhEmRemarks.setText(emRemarks);
            }

        } else {
            if (tvPkhPaymentType != null) {
                tvPkhPaymentType.setText(paymentMode);
            }
        }

        // The status is written in both branches, after the mode-specific views.
        AppCompatTextView tvPkhStatus = view.findViewById(R.id.tv_pkpd_payment_status);
        if (tvPkhStatus != null) {
            tvPkhStatus.setText(paymentStatus);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity must implement DrawerLocker and be a Home, or these casts throw
        // ClassCastException.
        if (getActivity() != null) {
            ((DrawerLocker) getActivity()).setNavigationVisibility(false);
            ((Home) getActivity()).toolbarInitialize("Payment Details");
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Menu.findItem returns null for an id the menu lacks, so both items must exist in the
        // host menu or setVisible throws.
        MenuItem itemEdit = menu.findItem(R.id.action_edit_profile);
        MenuItem itemInfo = menu.findItem(R.id.action_info);

        itemEdit.setVisible(false);
        itemInfo.setVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
