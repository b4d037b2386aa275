/*
 * Binds the item_spinner_purchase_token layout, a single TextView root with nothing to look up, so
 * getRoot is the one view callers reach through this binding.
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

public final class ItemSpinnerPurchaseTokenBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemSpinnerPurchaseTokenBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerPurchaseTokenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerPurchaseTokenBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only here; attaching happens through addView when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_spinner_purchase_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerPurchaseTokenBinding bind(@NonNull View rootView) {
        // With no child IDs to check, bind fails only on a null root or, at the cast, on a root
        // that is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSpinnerPurchaseTokenBinding((TextView) rootView);
    }
}
