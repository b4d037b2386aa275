/*
 * Binds the approved-applications layout, whose top view is a SwipeRefreshLayout, to typed fields
 * for a retry button, a progress bar, a RecyclerView and an error text. inflate builds the tree
 * from R.layout.fragment_approved_applications and hands the root to bind. bind finds three
 * children by id and takes the refresh layout from the root itself. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class FragmentApprovedApplicationsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final Button btnApprovedApplicationsRetry;

    @NonNull
    public final ContentLoadingProgressBar pbApprovedApplications;

    @NonNull
    public final RecyclerView rvApprovedApplications;

    /**
     * Holds the same object as rootView, so this field and getRoot() are interchangeable.
     */
    @NonNull
    public final SwipeRefreshLayout srlApprovedApplications;

    @NonNull
    public final AppCompatTextView tvApprovedApplicationsErrorMsg;

    private FragmentApprovedApplicationsBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull Button btnApprovedApplicationsRetry,
            @NonNull ContentLoadingProgressBar pbApprovedApplications,
            @NonNull RecyclerView rvApprovedApplications,
            @NonNull SwipeRefreshLayout srlApprovedApplications,
            @NonNull AppCompatTextView tvApprovedApplicationsErrorMsg) {
        this.rootView = rootView;
        this.btnApprovedApplicationsRetry = btnApprovedApplicationsRetry;
        this.pbApprovedApplications = pbApprovedApplications;
        this.rvApprovedApplications = rvApprovedApplications;
        this.srlApprovedApplications = srlApprovedApplications;
        this.tvApprovedApplicationsErrorMsg = tvApprovedApplicationsErrorMsg;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApprovedApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApprovedApplicationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root here. Attachment is done explicitly
        // below.
        View root = inflater.inflate(R.layout.fragment_approved_applications, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApprovedApplicationsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_approved_applications_retry;
            Button btnApprovedApplicationsRetry = (Button) rootView.findViewById(id);
            if (btnApprovedApplicationsRetry == null) {
                break missingId;
            }

            id = R.id.pb_approved_applications;
            ContentLoadingProgressBar pbApprovedApplications = (ContentLoadingProgressBar) rootView.findViewById(id);
            if (pbApprovedApplications == null) {
                break missingId;
            }

            id = R.id.rv_approved_applications;
            RecyclerView rvApprovedApplications = (RecyclerView) rootView.findViewById(id);
            if (rvApprovedApplications == null) {
                break missingId;
            }

            // The root view itself is the swipe refresh layout
            SwipeRefreshLayout srlApprovedApplications = (SwipeRefreshLayout) rootView;

            // The refresh layout needs no lookup, so a break can only follow one of the three
            // findViewById calls, and id then always names the view that call looked for.
            id = R.id.tv_approved_applications_error_msg;
            AppCompatTextView tvApprovedApplicationsErrorMsg = (AppCompatTextView) rootView.findViewById(id);
            if (tvApprovedApplicationsErrorMsg == null) {
                break missingId;
            }

            // The root was already cast once to obtain srlApprovedApplications. A root of another
            // type has therefore failed with ClassCastException before the error text was looked
            // up, and this second cast cannot fail.
            return new FragmentApprovedApplicationsBinding((SwipeRefreshLayout) rootView,
                    btnApprovedApplicationsRetry, pbApprovedApplications, rvApprovedApplications,
                    srlApprovedApplications, tvApprovedApplicationsErrorMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The unchecked exception reaches the caller of bind or inflate, and no binding is
        // created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
