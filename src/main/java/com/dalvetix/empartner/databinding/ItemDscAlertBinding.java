/*
 * Holds the root LinearLayoutCompat of the item_dsc_alert layout and its title text view, found
 * once so callers need no further lookups. Both inflate overloads end in bind, which looks the
 * title up by ID under the given root. A missing title raises a NullPointerException that names
 * its resource.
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
 * A view binding class for the layout file {@code item_dsc_alert.xml}.
 */
@SuppressWarnings("unused")
public final class ItemDscAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvAlertTitle;

    private ItemDscAlertBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvAlertTitle) {
        this.rootView = rootView;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDscAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDscAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView below, so
        // passing attachToParent as true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.item_dsc_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDscAlertBinding bind(@NonNull View rootView) {
        int id;
        // The label lets a failed lookup jump past the constructor call to the shared error path,
        // with id still holding the ID that was not found.
        missingId: {
            id = R.id.tv_alert_title;
            AppCompatTextView tvAlertTitle = rootView.findViewById(id);
            if (tvAlertTitle == null) {
                break missingId;
            }

            return new ItemDscAlertBinding((LinearLayoutCompat) rootView, tvAlertTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
