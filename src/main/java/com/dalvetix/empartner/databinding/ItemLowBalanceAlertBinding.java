/*
 * Binds the item_low_balance_alert layout: a LinearLayoutCompat root with a message text view and
 * a title text view. Both inflate overloads pass the new root to bind, which finds the message
 * first and then the title. The first one absent stops the lookups and is named in the
 * NullPointerException. Because the order is message then title, a layout missing both reports the
 * message ID.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * A view binding class for the layout file {@code item_low_balance_alert.xml}.
 */
@SuppressWarnings("unused")
public final class ItemLowBalanceAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvAlertMsg;

    @NonNull
    public final AppCompatTextView tvAlertTitle;

    private ItemLowBalanceAlertBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvAlertMsg, @NonNull AppCompatTextView tvAlertTitle) {
        this.rootView = rootView;
        this.tvAlertMsg = tvAlertMsg;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLowBalanceAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLowBalanceAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives the root its layout params. attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_low_balance_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLowBalanceAlertBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup so that, after a break, it is the ID that
            // failed.
            id = R.id.tv_alert_msg;
            AppCompatTextView tvAlertMsg = rootView.findViewById(id);
            if (tvAlertMsg == null) {
                break missingId;
            }

            id = R.id.tv_alert_title;
            AppCompatTextView tvAlertTitle = rootView.findViewById(id);
            if (tvAlertTitle == null) {
                break missingId;
            }

            // The root cast requires a LinearLayoutCompat, so any other root type raises
            // ClassCastException even when both children exist.
            return new ItemLowBalanceAlertBinding((LinearLayoutCompat) rootView, tvAlertMsg,
                    tvAlertTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
