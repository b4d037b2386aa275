/*
 * Holds typed references to the item_progress layout: a FrameLayout root that contains one
 * ContentLoadingProgressBar. Both inflate overloads end in bind, which looks up the bar by ID and
 * builds the instance. Every binding, whether newly inflated or wrapped around an existing view,
 * therefore passes the same check.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar pbLoadmoreApplications;

    private ItemProgressBinding(@NonNull FrameLayout rootView,
                                @NonNull ContentLoadingProgressBar pbLoadmoreApplications) {
        this.rootView = rootView;
        this.pbLoadmoreApplications = pbLoadmoreApplications;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to it, but attaching is left
        // to the explicit addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProgressBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips the return and leaves id set to the lookup that
        // failed, which the error message below reports.
        missingId: {
            id = R.id.pb_loadmore_applications;
            ContentLoadingProgressBar pbLoadmoreApplications = rootView.findViewById(id);
            if (pbLoadmoreApplications == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so passing a view of another type throws
            // ClassCastException.
            return new ItemProgressBinding((FrameLayout) rootView, pbLoadmoreApplications);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
