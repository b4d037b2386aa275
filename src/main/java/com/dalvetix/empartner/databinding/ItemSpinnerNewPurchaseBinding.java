/*
 * Binds the item_spinner_new_purchase layout, a lone TextView with no child views, so the binding
 * exposes only the root through getRoot.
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

public final class ItemSpinnerNewPurchaseBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemSpinnerNewPurchaseBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerNewPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerNewPurchaseBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; attachToParent
        // true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_spinner_new_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerNewPurchaseBinding bind(@NonNull View rootView) {
        // The null check is the only validation: any non-null view is accepted until the cast,
        // which throws ClassCastException if it is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSpinnerNewPurchaseBinding((TextView) rootView);
    }
}
