/*
 * Looks up each view of the add-credits-online layout by id once and keeps them as typed final
 * fields. Callers then reach the pay, recheck and retry buttons, the amount and payment-id inputs,
 * the transaction list, the progress bar and the status texts without searching again. Both
 * inflate overloads build the tree from R.layout.fragment_add_credits_online and pass its root to
 * bind. bind can also be called directly on a tree that is already inflated. It checks every
 * required view in a fixed order and builds the instance through the private constructor, or
 * throws a NullPointerException that names the first id it could not find.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * non-null, so a binding either holds the root and all sixteen child views or is never created.
 */
public final class FragmentAddCreditsOnlineBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAcOnlinePay;

    @NonNull
    public final Button btnAcOnlineRecheck;

    @NonNull
    public final Button btnAcOnlineRetry;

    @NonNull
    public final LinearLayoutCompat llAcOnlineAmount;

    @NonNull
    public final LinearLayoutCompat llAcOnlinePaymentId;

    @NonNull
    public final NestedScrollView nsvAddCreditsOnline;

    @NonNull
    public final ContentLoadingProgressBar pbAddCreditsOnline;

    @NonNull
    public final RecyclerView rvAcOnlineTransactions;

    @NonNull
    public final TextInputEditText tieAcOnlineAmount;

    @NonNull
    public final TextInputEditText tieAcOnlinePaymentId;

    @NonNull
    public final TextInputLayout tilAcOnlineAmount;

    @NonNull
    public final TextInputLayout tilAcOnlinePaymentId;

    @NonNull
    public final AppCompatTextView tvAcOnlineErrorMsg;

    @NonNull
    public final AppCompatTextView tvAcOnlinePaymentGatewayCharges;

    @NonNull
    public final AppCompatTextView tvAcOnlineTransactionNoData;

    @NonNull
    public final AppCompatTextView tvAcOnlineWalletBalance;

    /**
     * Only stores references. All lookups and null checks happen in bind before this runs, so
     * every argument is already known to be present.
     */
    private FragmentAddCreditsOnlineBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAcOnlinePay,
            @NonNull Button btnAcOnlineRecheck, @NonNull Button btnAcOnlineRetry,
            @NonNull LinearLayoutCompat llAcOnlineAmount, @NonNull LinearLayoutCompat llAcOnlinePaymentId,
            @NonNull NestedScrollView nsvAddCreditsOnline, @NonNull ContentLoadingProgressBar pbAddCreditsOnline,
            @NonNull RecyclerView rvAcOnlineTransactions, @NonNull TextInputEditText tieAcOnlineAmount,
            @NonNull TextInputEditText tieAcOnlinePaymentId, @NonNull TextInputLayout tilAcOnlineAmount,
            @NonNull TextInputLayout tilAcOnlinePaymentId, @NonNull AppCompatTextView tvAcOnlineErrorMsg,
            @NonNull AppCompatTextView tvAcOnlinePaymentGatewayCharges,
            @NonNull AppCompatTextView tvAcOnlineTransactionNoData,
            @NonNull AppCompatTextView tvAcOnlineWalletBalance) {
        this.rootView = rootView;
        this.btnAcOnlinePay = btnAcOnlinePay;
        this.btnAcOnlineRecheck = btnAcOnlineRecheck;
        this.btnAcOnlineRetry = btnAcOnlineRetry;
        this.llAcOnlineAmount = llAcOnlineAmount;
        this.llAcOnlinePaymentId = llAcOnlinePaymentId;
        this.nsvAddCreditsOnline = nsvAddCreditsOnline;
        this.pbAddCreditsOnline = pbAddCreditsOnline;
        this.rvAcOnlineTransactions = rvAcOnlineTransactions;
        this.tieAcOnlineAmount = tieAcOnlineAmount;
        this.tieAcOnlinePaymentId = tieAcOnlinePaymentId;
        this.tilAcOnlineAmount = tilAcOnlineAmount;
        this.tilAcOnlinePaymentId = tilAcOnlinePaymentId;
        this.tvAcOnlineErrorMsg = tvAcOnlineErrorMsg;
        this.tvAcOnlinePaymentGatewayCharges = tvAcOnlinePaymentGatewayCharges;
        this.tvAcOnlineTransactionNoData = tvAcOnlineTransactionNoData;
        this.tvAcOnlineWalletBalance = tvAcOnlineWalletBalance;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from XML are not turned into LayoutParams,
     * because there is no container to generate them. The root is also left unattached for the
     * caller to add.
     */
    @NonNull
    public static FragmentAddCreditsOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddCreditsOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent generate LayoutParams for the
        // root while attachment stays under the control of this method. Attaching then happens
        // just below.
        View root = inflater.inflate(R.layout.fragment_add_credits_online, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root rather than the parent, so the lookups search only this
        // layout's own tree, even after it has been attached.
        return bind(root);
    }

    @NonNull
    public static FragmentAddCreditsOnlineBinding bind(@NonNull View rootView) {
        // id is written before each lookup, so when a break leaves the block it still holds the id
        // that failed. For example, if the pay and recheck buttons exist but the retry button does
        // not, id equals R.id.btn_ac_online_retry and that name is the one reported.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it. Only
        // the path on which all sixteen lookups succeed returns from inside the block.
        missingId: {
            id = R.id.btn_ac_online_pay;
            // findViewById searches the root and its descendants. The cast throws
            // ClassCastException if a view with this id exists but is not a Button, which is a
            // separate failure from the null check.
            Button btnAcOnlinePay = (Button) rootView.findViewById(id);
            if (btnAcOnlinePay == null) {
                break missingId;
            }

            id = R.id.btn_ac_online_recheck;
            Button btnAcOnlineRecheck = (Button) rootView.findViewById(id);
            if (btnAcOnlineRecheck == null) {
                break missingId;
            }

            id = R.id.btn_ac_online_retry;
            Button btnAcOnlineRetry = (Button) rootView.findViewById(id);
            if (btnAcOnlineRetry == null) {
                break missingId;
            }

            id = R.id.ll_ac_online_amount;
            LinearLayoutCompat llAcOnlineAmount = (LinearLayoutCompat) rootView.findViewById(id);
            if (llAcOnlineAmount == null) {
                break missingId;
            }

            id = R.id.ll_ac_online_payment_id;
            LinearLayoutCompat llAcOnlinePaymentId = (LinearLayoutCompat) rootView.findViewById(id);
            if (llAcOnlinePaymentId == null) {
                break missingId;
            }

            id = R.id.nsv_add_credits_online;
            NestedScrollView nsvAddCreditsOnline = (NestedScrollView) rootView.findViewById(id);
            if (nsvAddCreditsOnline == null) {
                break missingId;
            }

            id = R.id.pb_add_credits_online;
            ContentLoadingProgressBar pbAddCreditsOnline = (ContentLoadingProgressBar) rootView.findViewById(id);
            if (pbAddCreditsOnline == null) {
                break missingId;
            }

            id = R.id.rv_ac_online_transactions;
            RecyclerView rvAcOnlineTransactions = (RecyclerView) rootView.findViewById(id);
            if (rvAcOnlineTransactions == null) {
                break missingId;
            }

            id = R.id.tie_ac_online_amount;
            TextInputEditText tieAcOnlineAmount = (TextInputEditText) rootView.findViewById(id);
            if (tieAcOnlineAmount == null) {
                break missingId;
            }

            id = R.id.tie_ac_online_payment_id;
            TextInputEditText tieAcOnlinePaymentId = (TextInputEditText) rootView.findViewById(id);
            if (tieAcOnlinePaymentId == null) {
                break missingId;
            }

            id = R.id.til_ac_online_amount;
            TextInputLayout tilAcOnlineAmount = (TextInputLayout) rootView.findViewById(id);
            if (tilAcOnlineAmount == null) {
                break missingId;
            }

            id = R.id.til_ac_online_payment_id;
            TextInputLayout tilAcOnlinePaymentId = (TextInputLayout) rootView.findViewById(id);
            if (tilAcOnlinePaymentId == null) {
                break missingId;
            }

            id = R.id.tv_ac_online_error_msg;
            AppCompatTextView tvAcOnlineErrorMsg = (AppCompatTextView) rootView.findViewById(id);
            if (tvAcOnlineErrorMsg == null) {
                break missingId;
            }

            id = R.id.tv_ac_online_payment_gateway_charges;
            AppCompatTextView tvAcOnlinePaymentGatewayCharges = (AppCompatTextView) rootView.findViewById(id);
            if (tvAcOnlinePaymentGatewayCharges == null) {
                break missingId;
            }

            id = R.id.tv_ac_online_transaction_no_data;
            AppCompatTextView tvAcOnlineTransactionNoData = (AppCompatTextView) rootView.findViewById(id);
            if (tvAcOnlineTransactionNoData == null) {
                break missingId;
            }

            id = R.id.tv_ac_online_wallet_balance;
            AppCompatTextView tvAcOnlineWalletBalance = (AppCompatTextView) rootView.findViewById(id);
            if (tvAcOnlineWalletBalance == null) {
                break missingId;
            }

            // If the layout's top view is not a RelativeLayout, this cast throws
            // ClassCastException, even though every child lookup has already succeeded.
            return new FragmentAddCreditsOnlineBinding((RelativeLayout) rootView, btnAcOnlinePay, btnAcOnlineRecheck,
                    btnAcOnlineRetry, llAcOnlineAmount, llAcOnlinePaymentId, nsvAddCreditsOnline, pbAddCreditsOnline,
                    rvAcOnlineTransactions, tieAcOnlineAmount, tieAcOnlinePaymentId, tilAcOnlineAmount,
                    tilAcOnlinePaymentId, tvAcOnlineErrorMsg, tvAcOnlinePaymentGatewayCharges,
                    tvAcOnlineTransactionNoData, tvAcOnlineWalletBalance);
        }
        // getResourceName turns the numeric id into package:type/name form, so a missing pay
        // button is reported as "com.dalvetix.empartner:id/btn_ac_online_pay" rather than as a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked and no partly filled binding escapes. Both inflate overloads
        // pass it straight to their caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
