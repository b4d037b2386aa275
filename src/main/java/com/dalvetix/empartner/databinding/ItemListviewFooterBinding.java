/*
 * Binds the item_listview_footer layout, whose root LinearLayoutCompat is also the only view
 * exposed, so no ID lookups happen. inflate creates the tree, and bind wraps the given root twice,
 * once as the root and once as llLvFooterMain, so both fields refer to the same object.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * A view binding class for the layout file {@code item_listview_footer.xml}.
 */
@SuppressWarnings("unused")
public final class ItemListviewFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat llLvFooterMain;

    private ItemListviewFooterBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat llLvFooterMain) {
        this.rootView = rootView;
        this.llLvFooterMain = llLvFooterMain;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_listview_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListviewFooterBinding bind(@NonNull View rootView) {
        // This is the only failure check here. With no child lookups there is no missing-ID path,
        // and the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting rather than looking up means any view passed to bind must itself be a
        // LinearLayoutCompat, or ClassCastException is thrown.
        LinearLayoutCompat llLvFooterMain = (LinearLayoutCompat) rootView;

        return new ItemListviewFooterBinding((LinearLayoutCompat) rootView, llLvFooterMain);
    }
}
