/*
 * Binds the item_navigation_header_latest layout, a LinearLayoutCompat root with text views for
 * partner ID and partner name. inflate builds the tree, optionally attaching it to the given
 * parent, and bind resolves the two text views in that order. A missing view stops bind with a
 * NullPointerException that names the first absent ID. Otherwise the instance holds both views for
 * the life of that tree.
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
 * A view binding class for the layout file {@code item_navigation_header_latest.xml}.
 */
@SuppressWarnings("unused")
public final class ItemNavigationHeaderLatestBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Public and final, so callers write to the view directly but cannot swap it for another.
     */
    @NonNull
    public final AppCompatTextView tvNavHeaderPartnerId;

    @NonNull
    public final AppCompatTextView tvNavHeaderPartnerName;

    private ItemNavigationHeaderLatestBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvNavHeaderPartnerId,
            @NonNull AppCompatTextView tvNavHeaderPartnerName) {
        this.rootView = rootView;
        this.tvNavHeaderPartnerId = tvNavHeaderPartnerId;
        this.tvNavHeaderPartnerName = tvNavHeaderPartnerName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNavigationHeaderLatestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNavigationHeaderLatestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView lets the root first take layout
        // params from the parent. A null parent works only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_navigation_header_latest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNavigationHeaderLatestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_nav_header_partner_id;
            AppCompatTextView tvNavHeaderPartnerId = rootView.findViewById(id);
            if (tvNavHeaderPartnerId == null) {
                break missingId;
            }

            id = R.id.tv_nav_header_partner_name;
            AppCompatTextView tvNavHeaderPartnerName = rootView.findViewById(id);
            if (tvNavHeaderPartnerName == null) {
                break missingId;
            }

            return new ItemNavigationHeaderLatestBinding((LinearLayoutCompat) rootView,
                    tvNavHeaderPartnerId, tvNavHeaderPartnerName);
        }
        // Reached only after a break, so id here is always the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
