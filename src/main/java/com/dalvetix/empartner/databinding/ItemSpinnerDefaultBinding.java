/*
 * Binds the item_spinner_default layout, whose root is itself a TextView; there are no child
 * lookups, so bind only casts the root.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemSpinnerDefaultBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * text1 is the same object as the root, so changes made through either reference affect one
     * view.
     */
    @NonNull
    public final TextView text1;

    private ItemSpinnerDefaultBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerDefaultBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated view becomes both fields of the binding once bind has cast it.
        View root = inflater.inflate(R.layout.item_spinner_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerDefaultBinding bind(@NonNull View rootView) {
        // This explicit null check takes the place of the missing-ID path used by layouts with
        // children; a root that is not a TextView fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView text1 = (TextView) rootView;

        return new ItemSpinnerDefaultBinding((TextView) rootView, text1);
    }
}
